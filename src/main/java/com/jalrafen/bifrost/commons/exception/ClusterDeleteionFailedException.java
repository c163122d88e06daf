/*
 * Checked exception, so methods throwing it must declare it; it carries only a message.
 */
package com.jalrafen.bifrost.commons.exception;

public class ClusterDeleteionFailedException extends Exception {
  public ClusterDeleteionFailedException(String message) {
    super(message);
  }
}
