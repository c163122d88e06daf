/*
 * Save modes APPEND, SNAPSHOT, OVERWRITE and APPEND_EXTERNAL, with no extra data per constant.
 */
package com.jalrafen.bifrost.commons.model;

public enum SaveMode {
    APPEND, SNAPSHOT, OVERWRITE, APPEND_EXTERNAL
}
