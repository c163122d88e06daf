/*
 * Pairs a partition column name with a BifrostUDF that is omitted from JSON when null; @Data gives
 * equality over both.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PartitionKey {
    private String colName;
    private BifrostUDF udf;
}
