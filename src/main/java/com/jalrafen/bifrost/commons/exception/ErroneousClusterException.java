/*
 * Subclass of RetriableException, so any handler catching RetriableException also catches this; it
 * takes a message and an optional cause.
 */
package com.jalrafen.bifrost.commons.exception;

public class ErroneousClusterException extends RetriableException {
  public ErroneousClusterException(String message) {
    super(message);
  }

  public ErroneousClusterException(String message, Throwable ex) {
    super(message, ex);
  }
}
