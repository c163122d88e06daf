/*
 * Per-run summary returned as a Spring HATEOAS model; Jackson omits null fields, so unset strings,
 * state and statistics are left out of the JSON.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.springframework.hateoas.RepresentationModel;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RunSummary extends RepresentationModel<RunSummary> {
    /**
     * Primitive ids can never be null, so they are always serialized, zero included.
     */
    private long runId;
    private int batchId;
    private int configurationId;
    private int version;
    private String createdAt;
    private String lastUpdatedAt;
    private RunState state;
    private Statistics statistics;
    private String status;
    private String reason;
    private String maxPullColumnValue;
}
