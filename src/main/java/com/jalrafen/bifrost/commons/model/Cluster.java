/*
 * Two cluster identifiers, with no fields or behavior attached.
 */
package com.jalrafen.bifrost.commons.model;

public enum Cluster {
    MYNTRA_COMMERCE,
    MYNTRA_CLICKSTREAM
}
