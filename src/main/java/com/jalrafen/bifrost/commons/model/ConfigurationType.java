/*
 * Enumerates the two configuration kinds, FULL and INCREMENTAL, with no extra state.
 */
package com.jalrafen.bifrost.commons.model;

public enum  ConfigurationType {
    FULL,
    INCREMENTAL
}
