/*
 * Node types, each mapped to a lowercase string returned by getValue.
 */
package com.jalrafen.bifrost.commons.model;

public enum ClusterNodeType {
  HEADNODE("headnode"),
  WORKERNODE("workernode"),
  ZOOKEEPERNODE("zookeepernode");

  private final String value;

  ClusterNodeType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
