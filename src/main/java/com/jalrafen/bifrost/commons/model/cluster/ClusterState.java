/*
 * Operational states stored in ClusterCreateProperties.clusterState; there are seven values.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public enum ClusterState {
  Running,
  Deleting,
  Operational,
  AzureVMConfiguration,
  HdInsightConfiguration,
  ClusterStorageConfiguration,
  Error
}
