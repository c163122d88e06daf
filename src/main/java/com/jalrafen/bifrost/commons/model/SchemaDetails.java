/*
 * Schema and table names, a source file format and a map of Column entries keyed by String.
 */
package com.jalrafen.bifrost.commons.model;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
public class SchemaDetails {
    private String schemaName;
    private String tableName;
    private IngestionSourceFormat fileFormat;
    private Map<String, Column> schema;
}
