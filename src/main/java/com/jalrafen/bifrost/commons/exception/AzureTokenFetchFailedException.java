/*
 * Unchecked exception offering a message-only constructor and one that also keeps the underlying
 * cause.
 */
package com.jalrafen.bifrost.commons.exception;

public class AzureTokenFetchFailedException extends RuntimeException {
  public AzureTokenFetchFailedException(String message) {
    super(message);
  }

  public AzureTokenFetchFailedException(String message, Throwable ex) {
    super(message, ex);
  }
}
