/*
 * Immutable storage entry holding a name, a file system and a default flag. Lombok generates the
 * getters, and for the boolean flag the getter is isDefault().
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class ClusterStorage {
  private final String name;
  private final String fileSystem;
  private final boolean isDefault;

  public ClusterStorage(String name, String fileSystem, boolean isDefault) {
    this.name = name;
    this.fileSystem = fileSystem;
    this.isDefault = isDefault;
  }
}
