/*
 * Names the identity attached to a cluster: its type and a map of user-assigned identities, set
 * through chained setters.
 */
package com.jalrafen.bifrost.commons.model.cluster;

import java.util.Map;

public class ClusterIdentity {
  private ClusterIdentityType type;
  /**
   * Stored by reference as given; the values are typed Object, so the map can hold any content.
   */
  private Map<String, Object> userAssignedIdentities;


  public ClusterIdentityType getType() {
    return type;
  }

  public Map<String, Object> getUserAssignedIdentities() {
    return userAssignedIdentities;
  }

  public ClusterIdentity setType(final ClusterIdentityType type) {
    this.type = type;
    return this;
  }

  public ClusterIdentity setUserAssignedIdentities(final Map<String, Object> userAssignedIdentities) {
    this.userAssignedIdentities = userAssignedIdentities;
    return this;
  }

  @Override
  public String toString() {
    return "ClusterIdentity(type=" + this.getType() + ", userAssignedIdentities=" + this.getUserAssignedIdentities() + ")";
  }
}
