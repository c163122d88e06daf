/*
 * Describes what a cluster runs: a blueprint, a cluster kind with its component version, and the
 * configuration maps. Only the nested Builder can create an instance, because the constructor is
 * private and there are no setters. The builder fills in a fresh ClusterConfiguration when none is
 * given, so the configurations of a built definition are never null.
 */
package com.jalrafen.bifrost.commons.model.cluster;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ClusterDefinition {
  private String blueprint;
  private ClusterType kind;
  private Map<String, String> componentVersion;
  private ClusterConfiguration configurations;

  public String getBlueprint() {
    return blueprint;
  }

  public ClusterType getKind() {
    return kind;
  }

  public Map<String, String> getComponentVersion() {
    return componentVersion;
  }

  public ClusterConfiguration getConfigurations() {
    return configurations;
  }

  private ClusterDefinition(
    String blueprint,
    ClusterType kind,
    Map<String, String> componentVersion,
    ClusterConfiguration configurations) {
    this.blueprint = blueprint;
    this.kind = kind;
    this.componentVersion = componentVersion;
    this.configurations = configurations;
  }

  @Override
  public String toString() {
    return "ClusterDefinition(blueprint=" + this.getBlueprint() + ", kind=" + this.getKind() + ", componentVersion=" + this
      .getComponentVersion() + ", configurations=" + this.getConfigurations() + ")";
  }

  /**
   * Each setter overwrites the previous value, and build may be called more than once.
   */
  public static class Builder {
    private String blueprint;
    private ClusterType kind;
    private Map<String, String> componentVersion;
    private ClusterConfiguration configurations;

    public Builder setBlueprint(final String blueprint) {
      this.blueprint = blueprint;
      return this;
    }

    public Builder setConfigurations(final ClusterConfiguration configurations) {
      this.configurations = configurations;
      return this;
    }

    /**
     * Replaces any earlier kind and map with a one-entry map, so only the last call survives; for
     * example, setComponent(k, "2.4") gives {k.getValue() = "2.4"}. A null kind throws
     * NullPointerException.
     */
    public Builder setComponent(final ClusterType kind, final String version) {
      this.kind = kind;
      this.componentVersion = new HashMap<>();
      this.componentVersion.put(kind.getValue(), version);
      return this;
    }

    public ClusterDefinition build() {
      // The default constructor reads the application properties, so building without
      // configurations pulls in the livy settings at that moment.
      ClusterConfiguration clusterConfiguration =
        Objects.isNull(configurations) ? new ClusterConfiguration() : configurations;
      // If setComponent was never called, kind and componentVersion are both null.
      return new ClusterDefinition(blueprint, kind, componentVersion, clusterConfiguration);
    }
  }
}
