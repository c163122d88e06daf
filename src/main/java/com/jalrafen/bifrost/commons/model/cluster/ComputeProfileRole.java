/*
 * Describes one node role of a cluster: its name, how many instances it should have, and its
 * hardware, OS and virtual network profiles. Instances are built with chained setters and added to
 * a ComputeProfile. Apart from targetInstanceCount, which starts at 0, each field is null until
 * set, and the class checks no field.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class ComputeProfileRole {
  private String name;
  /**
   * A primitive int, so a role that is never given a count carries 0; negative values are accepted
   * too.
   */
  private int targetInstanceCount;
  /**
   * Wraps the VMSize choice for the nodes in this role.
   */
  private HardwareProfile hardwareProfile;
  private OsProfile osProfile;
  /**
   * Its id and subnet are fixed when that object is created, because VirtualNetworkProfile has no
   * setters.
   */
  private VirtualNetworkProfile virtualNetworkProfile;

  public String getName() {
    return name;
  }

  public int getTargetInstanceCount() {
    return targetInstanceCount;
  }

  public HardwareProfile getHardwareProfile() {
    return hardwareProfile;
  }

  public OsProfile getOsProfile() {
    return osProfile;
  }

  public VirtualNetworkProfile getVirtualNetworkProfile() {
    return virtualNetworkProfile;
  }

  public ComputeProfileRole setName(final String name) {
    this.name = name;
    return this;
  }

  public ComputeProfileRole setTargetInstanceCount(final int targetInstanceCount) {
    this.targetInstanceCount = targetInstanceCount;
    return this;
  }

  public ComputeProfileRole setHardwareProfile(final HardwareProfile hardwareProfile) {
    this.hardwareProfile = hardwareProfile;
    return this;
  }

  public ComputeProfileRole setOsProfile(final OsProfile osProfile) {
    this.osProfile = osProfile;
    return this;
  }

  public ComputeProfileRole setVirtualNetworkProfile(final VirtualNetworkProfile virtualNetworkProfile) {
    this.virtualNetworkProfile = virtualNetworkProfile;
    return this;
  }

  @Override
  public String toString() {
    return "ComputeProfileRole(name=" + this.getName() + ", targetInstanceCount=" + this
      .getTargetInstanceCount() + ", hardwareProfile=" + this.getHardwareProfile() + ", osProfile=" + this
      .getOsProfile() + ", virtualNetworkProfile=" + this.getVirtualNetworkProfile() + ")";
  }
}
