package com.jalrafen.bifrost.commons.model.cluster;

/**
 * Both fields are set only in the constructor. toString leaves the password out.
 */
public class LinuxOperatingSystemProfile {
  private String username;
  private String password;

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public LinuxOperatingSystemProfile(String username, String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public String toString() {
    return "LinuxOperatingSystemProfile(username=" + this.getUsername() + ")";
  }
}
