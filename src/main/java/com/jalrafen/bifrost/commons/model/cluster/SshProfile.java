/*
 * Has no fields, so every instance prints the same constant text.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class SshProfile {
  public SshProfile() {
  }

  @Override
  public String toString() {
    return "SshProfile()";
  }
}
