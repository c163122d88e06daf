/*
 * Identity types for a cluster; UserAssigned is the only constant.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public enum ClusterIdentityType {
  UserAssigned
}
