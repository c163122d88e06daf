/*
 * Unchecked exception that Lineage.execute rethrows unchanged instead of wrapping, so it reaches
 * callers by its own type.
 */
package com.jalrafen.bifrost.commons.exception;

public class SparkPartitionException extends RuntimeException{

  public SparkPartitionException(String message) {
    super(message);
  }

  public SparkPartitionException(String message, Throwable cause) {
    super(message, cause);
  }
}
