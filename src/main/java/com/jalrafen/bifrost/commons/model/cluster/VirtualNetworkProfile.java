/*
 * A network id and subnet pair that is fixed at construction. It has no setters, so a changed
 * network requires a new instance.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class VirtualNetworkProfile {
  private String id;
  private String subnet;

  public String getId() {
    return id;
  }

  public String getSubnet() {
    return subnet;
  }

  public VirtualNetworkProfile(String id, String subnet) {
    this.id = id;
    this.subnet = subnet;
  }

  @Override
  public String toString() {
    return "VirtualNetworkProfile(id=" + this.getId() + ", subnet=" + this.getSubnet() + ")";
  }
}
