/*
 * Compression choices, none or gzip, that an Output can carry.
 */
package com.jalrafen.bifrost.commons.query;

public enum Compression {
    NONE,GZIP
}
