/*
 * Operating system families for a cluster's osType property.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public enum OsType {
  Linux,
  Windows
}
