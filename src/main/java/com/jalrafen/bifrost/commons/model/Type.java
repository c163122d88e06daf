package com.jalrafen.bifrost.commons.model;

/**
 * Tells callers how to read the raw text of Value.val.
 */
public enum Type {
    STRING,
    NUMBER,
    DATE
}
