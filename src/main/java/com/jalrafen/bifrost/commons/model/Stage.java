/*
 * Four stages, CREATED, APPROVAL_PENDING, CONFIGURED and REJECTED, with no data per constant.
 */
package com.jalrafen.bifrost.commons.model;

public enum Stage {
    CREATED, APPROVAL_PENDING, CONFIGURED, REJECTED
}
