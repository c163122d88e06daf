package com.jalrafen.bifrost.commons.model.cluster;

/**
 * getValue returns the lowercase form, which differs from name(): SPARK gives "spark".
 */
public enum ClusterType {
  SPARK("spark"),
  HADOOP("hadoop");

  private final String value;

  ClusterType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
