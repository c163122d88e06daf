/*
 * Holds a single flag saying whether in-transit encryption is on. The flag defaults to false until
 * it is set.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class EncryptionInTransitProperties {
  private boolean isEncryptionInTransitEnabled;

  public boolean isEncryptionInTransitEnabled() {
    return isEncryptionInTransitEnabled;
  }

  /**
   * The accessor names drop the field's "is" prefix, so the boolean getter reads
   * isEncryptionInTransitEnabled.
   */
  public EncryptionInTransitProperties setEncryptionInTransitEnabled(final boolean encryptionInTransitEnabled) {
    isEncryptionInTransitEnabled = encryptionInTransitEnabled;
    return this;
  }

  @Override
  public String toString() {
    return "EncryptionInTransitProperties(isEncryptionInTransitEnabled=" + this.isEncryptionInTransitEnabled() + ")";
  }
}
