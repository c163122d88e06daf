/*
 * Describes one storage account attached to a cluster: its name, resource id, the resource id
 * given as msiResourceId, the file system and whether it is the default account. Chained setters
 * fill it in; the string fields start null and isDefault starts false.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public class StorageAccount {
  private String name;
  private String resourceId;
  private String msiResourceId;
  private String fileSystem;
  /**
   * A primitive boolean, so an account that is never marked has the value false; nothing here
   * stops several accounts in one list from being marked default.
   */
  private boolean isDefault;

  public String getName() {
    return name;
  }

  public String getResourceId() {
    return resourceId;
  }

  public String getMsiResourceId() {
    return msiResourceId;
  }

  public String getFileSystem() {
    return fileSystem;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public StorageAccount setName(final String name) {
    this.name = name;
    return this;
  }

  public StorageAccount setResourceId(final String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  public StorageAccount setMsiResourceId(final String msiResourceId) {
    this.msiResourceId = msiResourceId;
    return this;
  }

  public StorageAccount setFileSystem(final String fileSystem) {
    this.fileSystem = fileSystem;
    return this;
  }

  /**
   * The parameter name avoids clashing with the field, which setDefault assigns directly.
   */
  public StorageAccount setDefault(final boolean aDefault) {
    isDefault = aDefault;
    return this;
  }

  @Override
  public String toString() {
    return "StorageAccount(name=" + this.getName() + ", resourceId=" + this.getResourceId() + ", msiResourceId=" + this
      .getMsiResourceId() + ", fileSystem=" + this.getFileSystem() + ", isDefault=" + this.isDefault() + ")";
  }
}
