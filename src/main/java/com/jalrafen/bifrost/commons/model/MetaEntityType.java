/*
 * Names the three meta entity kinds: ADW, HIVE and BLOB.
 */
package com.jalrafen.bifrost.commons.model;

public enum  MetaEntityType {
    ADW,
    HIVE,
    BLOB
}
