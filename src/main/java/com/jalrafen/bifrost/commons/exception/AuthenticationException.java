/*
 * Unchecked exception that only carries a message to its superclass.
 */
package com.jalrafen.bifrost.commons.exception;

public class AuthenticationException extends RuntimeException {

  public AuthenticationException(String message) {
    super(message);
  }

}
