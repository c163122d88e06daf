/*
 * Holds certificate data as a string, with a setter that returns this; it has no toString.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class PublicKey {
  private String certificateData;

  public String getCertificateData() {
    return certificateData;
  }

  public PublicKey setCertificateData(final String certificateData) {
    this.certificateData = certificateData;
    return this;
  }
}
