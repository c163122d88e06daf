/*
 * Unchecked exception. Lineage.execute unwraps its cause, when one is present, into a
 * LineageExecutionException.
 */
package com.jalrafen.bifrost.commons.exception;

public class MaxRetryExhaustedException extends RuntimeException {
  public MaxRetryExhaustedException(String message) {
    super(message);
  }

  public MaxRetryExhaustedException(String message, Throwable ex) {
    super(message, ex);
  }
}
