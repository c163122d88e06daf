/*
 * Wraps the VMSize chosen for a compute role; the value is null until setVmSize is called.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class HardwareProfile {
  private VMSize vmSize;

  public VMSize getVmSize() {
    return vmSize;
  }

  public HardwareProfile setVmSize(final VMSize vmSize) {
    this.vmSize = vmSize;
    return this;
  }

  @Override
  public String toString() {
    return "HardwareProfile(vmSize=" + this.getVmSize() + ")";
  }
}
