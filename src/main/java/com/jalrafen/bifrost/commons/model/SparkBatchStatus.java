/*
 * Batch statuses written in lower case, so name() and valueOf match only lower-case text.
 */
package com.jalrafen.bifrost.commons.model;

public enum SparkBatchStatus {
    success, dead, starting, running
}
