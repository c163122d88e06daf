/*
 * Exposes query results as an iterable of rows, each row a list of column values.
 */
package com.jalrafen.bifrost.commons.query;

import java.util.List;

public interface QueryData {
    Iterable<List<Object>> getData();
}
