/*
 * Top-level description of a cluster resource. It ties a location, id, type, name and API version
 * to the ClusterCreateProperties block and the ClusterIdentity. Chained setters build it; every
 * field starts null, and the class checks no field.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class ClusterResource {
  /**
   * Restricted to the ClusterLocation constants, unlike the free-form string fields.
   */
  private ClusterLocation location;
  private String id;
  private String type;
  private String name;
  private String apiVersion;
  /**
   * The nested block that carries the definition, the compute and storage profiles, and the state.
   */
  private ClusterCreateProperties properties;
  private ClusterIdentity identity;

  public ClusterLocation getLocation() {
    return location;
  }

  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getApiVersion() {
    return apiVersion;
  }

  public ClusterCreateProperties getProperties() {
    return properties;
  }

  public ClusterIdentity getIdentity() {
    return identity;
  }

  public ClusterResource setLocation(final ClusterLocation location) {
    this.location = location;
    return this;
  }

  public ClusterResource setId(final String id) {
    this.id = id;
    return this;
  }

  public ClusterResource setType(final String type) {
    this.type = type;
    return this;
  }

  public ClusterResource setName(final String name) {
    this.name = name;
    return this;
  }

  public ClusterResource setApiVersion(final String apiVersion) {
    this.apiVersion = apiVersion;
    return this;
  }

  public ClusterResource setProperties(final ClusterCreateProperties properties) {
    this.properties = properties;
    return this;
  }

  public ClusterResource setIdentity(final ClusterIdentity identity) {
    this.identity = identity;
    return this;
  }

  /**
   * Delegates to the nested toString methods, so printing one resource prints the whole tree of
   * nested objects.
   */
  @Override
  public String toString() {
    return "ClusterResource(location=" + this.getLocation() + ", id=" + this.getId() + ", type=" + this.getType() + ", name=" + this
      .getName() + ", apiVersion=" + this.getApiVersion() + ", properties=" + this.getProperties() + ", identity=" + this
      .getIdentity() + ")";
  }
}
