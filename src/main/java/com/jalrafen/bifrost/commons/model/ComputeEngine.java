package com.jalrafen.bifrost.commons.model;

public enum ComputeEngine {
  PRESTO,
  HIVE,
  SPARK,
  TRINO
}
