/*
 * Read-only view of a query's status. It gives the id, the columns, and the error, warnings and
 * statistics as Trino client types. It also gives the update type and count, the isNext flag and
 * the columns as a JSON string.
 */
package com.jalrafen.bifrost.commons.query;

import com.jalrafen.bifrost.commons.model.Column;

import io.trino.client.QueryError;
import io.trino.client.StatementStats;
import io.trino.client.Warning;

import java.util.List;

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
