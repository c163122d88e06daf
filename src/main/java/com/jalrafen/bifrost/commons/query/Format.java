/*
 * Output formats CSV, ORC and Parquet that an Output can carry.
 */
package com.jalrafen.bifrost.commons.query;

public enum Format {
    CSV,ORC,PARQUET
}
