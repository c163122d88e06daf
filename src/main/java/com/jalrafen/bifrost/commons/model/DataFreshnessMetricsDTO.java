/*
 * Freshness result for one dataset, named by schema, table, dataset type and partition values,
 * with the metrics and inherited hypermedia links; nulls are omitted from JSON.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.springframework.hateoas.RepresentationModel;

@Getter
@Setter
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataFreshnessMetricsDTO extends RepresentationModel<DataFreshnessMetricsDTO> {
    private String schemaName;
    private String tableName;
    private BifrostDatasetType type;
    private String[] partition;
    private DataFreshnessMetrics metrics;
}
