/*
 * Unchecked exception whose only constructor requires both a message and a cause.
 */
package com.jalrafen.bifrost.commons.exception;

public class BlobStoreObjectAccessException extends RuntimeException {

  public BlobStoreObjectAccessException(String message, Throwable ex) {
    super(message, ex);
  }

}
