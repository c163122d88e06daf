package com.jalrafen.bifrost.commons.exception;

/**
 * Unchecked. Thrown when a config path cannot be loaded at all.
 */
public class PropertyFileException extends RuntimeException {
  public PropertyFileException(String message) {
    super(message);
  }
}
