/*
 * Lists the three source formats: ADW, ORC and PARQUET.
 */
package com.jalrafen.bifrost.commons.model;

public enum IngestionSourceFormat {
  ADW,
  ORC,
  PARQUET,
}
