/*
 * Five constants used only as identifiers; the enum holds no logic.
 */
package com.jalrafen.bifrost.commons.model;

public enum BifrostUDF {
    FROM_DATETIME_TO_DATE,
    FROM_SECS_TO_DATE,
    FROM_SECS_TO_MONTH,
    FROM_MILLIS_TO_MONTH,
    FROM_MILLIS_TO_DATE
}
