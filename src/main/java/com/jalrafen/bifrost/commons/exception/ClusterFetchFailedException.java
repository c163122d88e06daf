/*
 * Unchecked exception built from a message, optionally wrapping the cause of the failure.
 */
package com.jalrafen.bifrost.commons.exception;

public class ClusterFetchFailedException extends RuntimeException {
  public ClusterFetchFailedException(String message) {
    super(message);
  }

  public ClusterFetchFailedException(String message, Throwable ex) {
    super(message, ex);
  }

}
