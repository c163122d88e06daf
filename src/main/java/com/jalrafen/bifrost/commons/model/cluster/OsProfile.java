/*
 * Holds the Linux operating system settings for a compute role, using a setter that returns this
 * for chaining.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class OsProfile {
  /**
   * A null value is printed as null by toString; the class neither checks nor defaults it.
   */
  private LinuxOperatingSystemProfile linuxOperatingSystemProfile;

  public LinuxOperatingSystemProfile getLinuxOperatingSystemProfile() {
    return linuxOperatingSystemProfile;
  }

  public OsProfile setLinuxOperatingSystemProfile(final LinuxOperatingSystemProfile linuxOperatingSystemProfile) {
    this.linuxOperatingSystemProfile = linuxOperatingSystemProfile;
    return this;
  }

  @Override
  public String toString() {
    return "OsProfile(linuxOperatingSystemProfile=" + this.getLinuxOperatingSystemProfile() + ")";
  }
}
