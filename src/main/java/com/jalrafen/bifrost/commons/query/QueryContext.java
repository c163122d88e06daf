/*
 * Carries the query text, the user name, the compute engine and the output settings in one mutable
 * object. Each setter returns this, so a whole context can be built in one chained expression.
 * Fields left unset stay null, and no value is checked here.
 */
package com.jalrafen.bifrost.commons.query;

import com.jalrafen.bifrost.commons.model.ComputeEngine;

public class QueryContext {

    private String query;
    private String username;
    private ComputeEngine engine;
    private Output output;

    public String getQuery() {
        return query;
    }

    public String getUsername() {
        return username;
    }

    public ComputeEngine getEngine() {
        return engine;
    }

    public Output getOutput() {
        return output;
    }

    public QueryContext setQuery(String query) {
        this.query = query;
        return this;
    }

    public QueryContext setUsername(String username) {
        this.username = username;
        return this;
    }

    public QueryContext setEngine(ComputeEngine engine) {
        this.engine = engine;
        return this;
    }

    public QueryContext setOutput(Output output) {
        this.output = output;
        return this;
    }
}
