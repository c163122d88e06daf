/*
 * Checked exception, declared by Lineage.execute, which wraps task and retry failures into it.
 */
package com.jalrafen.bifrost.commons.exception;

public class LineageExecutionException extends Exception {
  public LineageExecutionException(String message) {
    super(message);
  }

  public LineageExecutionException(String message, Throwable ex) {
    super(message, ex);
  }
}
