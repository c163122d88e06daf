/*
 * Severity levels that EmailService puts into the mail subject tag.
 */
package com.jalrafen.bifrost.commons.notification;

public enum Level {
    INFO,
    WARN,
    ERROR;
}
