/*
 * Unchecked exception built from a message, optionally with the cause that triggered it.
 */
package com.jalrafen.bifrost.commons.exception;

public class BifrostMetaException extends RuntimeException {
    public BifrostMetaException(String message) {
        super(message);
    }

    public BifrostMetaException(String message, Throwable ex) {
        super(message, ex);
    }
}
