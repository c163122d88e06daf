/*
 * Mutable state for one batch, identified by a runId and batchId fixed at construction. Every
 * other field starts at its Java default and is filled in through setters that return this, so
 * calls can be chained. Values are stored exactly as passed, with no validation or copying.
 */
package com.jalrafen.bifrost.commons.model;

import java.util.Map;

public class BatchMetaState {
  private final long runId;
  private final long batchId;
  private Configuration configuration;
  /**
   * Stored by reference, so changes the caller makes to the map after setSchema are visible here.
   * The field is null until set.
   */
  private Map<String, Column> schema;
  private String fullyQualifiedBlobLocation;
  private boolean isInitialLoad;
  private boolean disableMergeQuery ;
  /**
   * Null until setTransientMaxValue is called, so readers must handle its absence.
   */
  private ColumnValue transientMaxValue;
  private String batchFilter;
  private boolean isDataStagingRequired;
  /**
   * Zero until set; no range is enforced.
   */
  private int numberOfBatches;
  private boolean dedupEnabled;
  /**
   * Boxed and defaulting to false, but setIsStale accepts null, so getIsStale can return null and
   * unboxing that value would throw NullPointerException.
   */
  private Boolean isStale = false;
  /**
   * Null until set; no unit or range is enforced here.
   */
  private Long batchGenerationTimestamp;

  public BatchMetaState(long runId, long batchId) {
    this.runId = runId;
    this.batchId = batchId;
  }

  public long getRunId() {
    return runId;
  }

  public long getBatchId() {
    return batchId;
  }

  public Configuration getConfiguration() {
    return configuration;
  }

  public Map<String, Column> getSchema() {
    return schema;
  }

  public String getFullyQualifiedBlobLocation() {
    return fullyQualifiedBlobLocation;
  }

  public boolean isInitialLoad() {
    return isInitialLoad;
  }

  public boolean isDisableMergeQuery() {
    return disableMergeQuery;
  }

  public ColumnValue getTransientMaxValue() {
    return transientMaxValue;
  }

  public String getBatchFilter() {
    return batchFilter;
  }

  public boolean isDataStagingRequired() {
    return isDataStagingRequired;
  }

  public int getNumberOfBatches() {
    return numberOfBatches;
  }

  public boolean isDedupEnabled() {
    return dedupEnabled;
  }

  public Boolean getIsStale() {return isStale;}

  public Long getBatchGenerationTimestamp() { return batchGenerationTimestamp; }

  public BatchMetaState setConfiguration(Configuration configuration) {
    this.configuration = configuration;
    return this;
  }

  public BatchMetaState setSchema(Map<String, Column> schema) {
    this.schema = schema;
    return this;
  }

  public BatchMetaState setFullyQualifiedBlobLocation(String fullyQualifiedBlobLocation) {
    this.fullyQualifiedBlobLocation = fullyQualifiedBlobLocation;
    return this;
  }

  public BatchMetaState setInitialLoad(boolean initialLoad) {
    isInitialLoad = initialLoad;
    return this;
  }

  public BatchMetaState setDisableMergeQuery(boolean disableMergeQuery) {
    this.disableMergeQuery = disableMergeQuery;
    return this;
  }

  public BatchMetaState setTransientMaxValue(ColumnValue transientMaxValue) {
    this.transientMaxValue = transientMaxValue;
    return this;
  }

  public BatchMetaState setBatchFilter(String batchFilter) {
    this.batchFilter = batchFilter;
    return this;
  }

  public BatchMetaState setDataStagingRequired(boolean dataStagingRequired) {
    isDataStagingRequired = dataStagingRequired;
    return this;
  }

  public BatchMetaState setNumberOfBatches(int numberOfBatches) {
    this.numberOfBatches = numberOfBatches;
    return this;
  }

  public BatchMetaState setDedupEnabled(boolean dedupEnabled) {
    this.dedupEnabled = dedupEnabled;
    return this;
  }

  public BatchMetaState setIsStale(Boolean isStale) {
    this.isStale = isStale;
    return this;
  }

  public BatchMetaState setBatchGenerationTimestamp(Long batchGenerationTimestamp) {
    this.batchGenerationTimestamp = batchGenerationTimestamp;
    return this;
  }
}
