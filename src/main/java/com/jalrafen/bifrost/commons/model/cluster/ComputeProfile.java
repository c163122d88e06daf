/*
 * Collects the node roles of a cluster in one list that grows through chained add calls.
 */
package com.jalrafen.bifrost.commons.model.cluster;

import java.util.ArrayList;
import java.util.List;

public class ComputeProfile {
  /**
   * Starts empty; addRoles with null throws NullPointerException, and getRoles returns this live
   * list.
   */
  List<ComputeProfileRole> roles = new ArrayList<>();

  public ComputeProfile addRole(final ComputeProfileRole role) {
    roles.add(role);
    return this;
  }

  public ComputeProfile addRoles(final List<ComputeProfileRole> roles) {
    this.roles.addAll(roles);
    return this;
  }

  public List<ComputeProfileRole> getRoles() {
    return roles;
  }

  @Override
  public String toString() {
    return "ComputeProfile(roles=" + this.getRoles() + ")";
  }
}
