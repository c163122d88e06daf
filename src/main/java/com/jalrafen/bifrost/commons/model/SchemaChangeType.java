/*
 * Schema change kinds, each carrying a string value that equals its constant name and is returned
 * by getValue.
 */
package com.jalrafen.bifrost.commons.model;

public enum SchemaChangeType {

    ADD("ADD"),

    UPDATE("UPDATE");

    private final String value;

    SchemaChangeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
