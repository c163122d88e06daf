/*
 * Two constants, with no fields or behavior attached.
 */
package com.jalrafen.bifrost.commons.model;

public enum BifrostDatasetType {
    IMMUTABLE,
    TRANSACTIONAL
}
