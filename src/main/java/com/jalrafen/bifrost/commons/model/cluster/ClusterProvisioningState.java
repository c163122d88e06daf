/*
 * Lifecycle values stored in ClusterCreateProperties.provisioningState.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public enum ClusterProvisioningState {
  Canceled,
  Deleting,
  Failed,
  InProgress,
  Succeeded
}
