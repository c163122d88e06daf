/*
 * Lists the path strings for a table in a Hive schema, with a boxed data source id that may be
 * null.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
public class PartitionLocation {
    private String tableName;
    private String hiveSchemaName;
    private String[] paths;
    private Integer dataSourceId;
}
