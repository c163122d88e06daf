/*
 * Lifecycle states a run can report: failed, in progress or finished.
 */
package com.jalrafen.bifrost.commons.model;

public enum RunState {
    FAILED,
    IN_PROGRESS,
    FINISHED;
}
