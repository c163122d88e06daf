/*
 * Groups the properties block of a cluster resource: versions, OS type, cluster definition,
 * compute and storage profiles, in-transit encryption, and provisioning and cluster state. It is a
 * plain holder with no defaults or checks, so every field stays null until it is set. Each setter
 * returns this, so a full block is assembled in one chained expression and then attached with
 * ClusterResource.setProperties.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class ClusterCreateProperties {
  private String clusterVersion;
  private String clusterHdpVersion;
  private OsType osType;
  /**
   * Built through ClusterDefinition.Builder, because that class has a private constructor.
   */
  private ClusterDefinition clusterDefinition;
  /**
   * Holds the list of node roles, each with its own hardware, OS and network settings.
   */
  private ComputeProfile computeProfile;
  /**
   * Holds the storage accounts for the cluster; the StorageAccount.isDefault flag marks which one
   * is the default.
   */
  private StorageProfile storageProfile;
  private EncryptionInTransitProperties encryptionInTransitProperties;
  /**
   * Takes one of the ClusterProvisioningState values, such as InProgress or Succeeded; the value
   * is stored exactly as set, and the class never changes it itself.
   */
  private ClusterProvisioningState provisioningState;
  /**
   * Takes one of the ClusterState values; it is independent of provisioningState, and nothing here
   * keeps the two consistent.
   */
  private ClusterState clusterState;

  public String getClusterVersion() {
    return clusterVersion;
  }

  public String getClusterHdpVersion() {
    return clusterHdpVersion;
  }

  public OsType getOsType() {
    return osType;
  }

  public ClusterDefinition getClusterDefinition() {
    return clusterDefinition;
  }

  public ComputeProfile getComputeProfile() {
    return computeProfile;
  }

  public StorageProfile getStorageProfile() {
    return storageProfile;
  }

  public EncryptionInTransitProperties getEncryptionInTransitProperties() {
    return encryptionInTransitProperties;
  }

  public ClusterProvisioningState getProvisioningState() {
    return provisioningState;
  }

  public ClusterState getClusterState() {
    return clusterState;
  }

  /**
   * All setters store references as given, so nested objects can still be changed after they are
   * attached.
   */
  public ClusterCreateProperties setClusterVersion(final String clusterVersion) {
    this.clusterVersion = clusterVersion;
    return this;
  }

  public ClusterCreateProperties setClusterHdpVersion(final String clusterHdpVersion) {
    this.clusterHdpVersion = clusterHdpVersion;
    return this;
  }

  public ClusterCreateProperties setOsType(final OsType osType) {
    this.osType = osType;
    return this;
  }

  public ClusterCreateProperties setClusterDefinition(final ClusterDefinition clusterDefinition) {
    this.clusterDefinition = clusterDefinition;
    return this;
  }

  public ClusterCreateProperties setComputeProfile(final ComputeProfile computeProfile) {
    this.computeProfile = computeProfile;
    return this;
  }

  public ClusterCreateProperties setStorageProfile(final StorageProfile storageProfile) {
    this.storageProfile = storageProfile;
    return this;
  }

  public ClusterCreateProperties setEncryptionInTransitProperties(
    final EncryptionInTransitProperties encryptionInTransitProperties) {
    this.encryptionInTransitProperties = encryptionInTransitProperties;
    return this;
  }

  public ClusterCreateProperties setProvisioningState(final ClusterProvisioningState provisioningState) {
    this.provisioningState = provisioningState;
    return this;
  }

  public ClusterCreateProperties setClusterState(final ClusterState clusterState) {
    this.clusterState = clusterState;
    return this;
  }

  @Override
  public String toString() {
    // Calls each nested object's toString, so the output nests their field listings; an unset
    // field prints as null.
    return "ClusterCreateProperties(clusterVersion=" + this.getClusterVersion() + ", clusterHdpVersion=" + this
      .getClusterHdpVersion() + ", osType=" + this.getOsType() + ", clusterDefinition=" + this.getClusterDefinition() + ", computeProfile=" + this
      .getComputeProfile() + ", storageProfile=" + this.getStorageProfile() + ", encryptionInTransitProperties=" + this
      .getEncryptionInTransitProperties() + ", provisioningState=" + this.getProvisioningState() + ", clusterState=" + this
      .getClusterState() + ")";
  }
}
