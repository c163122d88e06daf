package com.jalrafen.bifrost.commons.exception;

/**
 * Unchecked. Thrown by the Redis checkpoint store for missing entries and connection setup errors.
 */
public class CacheException extends RuntimeException {
  public CacheException(String message) {
    super(message);
  }

  public CacheException(String message, Throwable ex) {
    super(message, ex);
  }
}
