/*
 * Five execution states: accepted, completed, failed, in progress and queued.
 */
package com.jalrafen.bifrost.commons.query;

public enum ExecutionStatus {

    ACCEPTED,COMPLETED,FAILED,IN_PROGRESS,QUEUED;
}
