/*
 * Adds a query name to QueryContext. The inherited setters return QueryContext, so call
 * setQueryName first when chaining.
 */
package com.jalrafen.bifrost.commons.query;

public class QueryContextExtended extends QueryContext {

    private String queryName;

    public String getQueryName() {
        return queryName;
    }

    public QueryContextExtended setQueryName(String queryName) {
        this.queryName = queryName;
        return this;
    }
}
