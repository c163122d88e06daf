/*
 * Immutable description of one group of cluster nodes: its node type, how many instances it has
 * and their VM size. Lombok generates the getters and toString. The constructor stores the values
 * as given, with no validation.
 */
package com.jalrafen.bifrost.commons.model;

import com.jalrafen.bifrost.commons.model.cluster.VMSize;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class ClusterNode {
  private final ClusterNodeType type;
  private final int instanceCount;
  private final VMSize vmSize;

  public ClusterNode(ClusterNodeType type, int instanceCount, VMSize vmSize) {
    this.type = type;
    this.instanceCount = instanceCount;
    this.vmSize = vmSize;
  }
}
