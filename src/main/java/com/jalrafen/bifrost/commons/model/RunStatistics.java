/*
 * Row and partition statistics for one run, exposed as a Spring HATEOAS model so links can be
 * attached.
 */
package com.jalrafen.bifrost.commons.model;

import org.springframework.hateoas.RepresentationModel;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RunStatistics extends RepresentationModel<RunStatistics> {
    private long runId;
    private Statistics statistics;
    private String finishedAt;
}
