package com.jalrafen.bifrost.commons.query;

import java.util.List;

/**
 * Read-only view of one query's status, columns, errors and stats.
 */
public interface QueryStatusInfo {

    String getId();

    List<Column> getColumns();

    QueryError getError();

    List<Warning> getWarnings();

    StatementStats getStats();

    String getUpdateType();

    Long getUpdateCount();

    boolean isNext();

    String getColJsonString();
}
