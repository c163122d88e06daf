/*
 * Lists the storage accounts of a cluster in a list that is null until set.
 */
package com.jalrafen.bifrost.commons.model.cluster;

import java.util.List;

public class StorageProfile {
  private List<StorageAccount> storageaccounts;

  public List<StorageAccount> getStorageaccounts() {
    return storageaccounts;
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show up here.
   */
  public StorageProfile setStorageaccounts(final List<StorageAccount> storageaccounts) {
    this.storageaccounts = storageaccounts;
    return this;
  }

  @Override
  public String toString() {
    return "StorageProfile(storageaccounts=" + this.getStorageaccounts() + ")";
  }
}
