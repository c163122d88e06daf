/*
 * Unchecked base type for retriable failures; ErroneousClusterException extends it, so catching
 * this type catches both.
 */
package com.jalrafen.bifrost.commons.exception;

public class RetriableException extends RuntimeException {
  public RetriableException(String message) {
    super(message);
  }

  public RetriableException(String message, Throwable ex) {
    super(message, ex);
  }
}
