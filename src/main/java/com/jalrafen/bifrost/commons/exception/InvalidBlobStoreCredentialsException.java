/*
 * Unchecked exception with a message-only constructor and a second constructor that also preserves
 * the original cause.
 */
package com.jalrafen.bifrost.commons.exception;

public class InvalidBlobStoreCredentialsException extends RuntimeException {

  public InvalidBlobStoreCredentialsException(String message) {
    super(message);
  }

  public InvalidBlobStoreCredentialsException(String message, Throwable ex) {
    super(message, ex);
  }

}
