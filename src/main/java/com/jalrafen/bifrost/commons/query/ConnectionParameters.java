/*
 * String key names for the auto-commit, catalog and schema connection settings.
 */
package com.jalrafen.bifrost.commons.query;

public final class ConnectionParameters {

    public static final String AUTO_COMMIT = "autoCommit";

    public static final String CATALOG = "catalog";

    public static final String SCHEMA = "schema";
}
