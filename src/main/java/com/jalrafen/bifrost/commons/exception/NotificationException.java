/*
 * Unchecked exception whose only constructor requires both a message and a cause.
 */
package com.jalrafen.bifrost.commons.exception;

public class NotificationException extends RuntimeException {
  public NotificationException(String message, Throwable ex) {
    super(message, ex);
  }
}
