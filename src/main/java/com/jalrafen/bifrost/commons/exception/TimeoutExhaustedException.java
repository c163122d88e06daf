/*
 * Unchecked exception built from a message, optionally wrapping the cause of the failure.
 */
package com.jalrafen.bifrost.commons.exception;

public class TimeoutExhaustedException extends RuntimeException {
  public TimeoutExhaustedException(String message) {
    super(message);
  }

  public TimeoutExhaustedException(String message, Throwable ex) {
    super(message, ex);
  }
}
