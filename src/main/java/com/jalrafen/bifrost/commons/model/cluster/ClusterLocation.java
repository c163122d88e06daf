/*
 * Locations a ClusterResource can be placed in; there are two constants.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public enum ClusterLocation {
  southindia,
  eastus2
}
