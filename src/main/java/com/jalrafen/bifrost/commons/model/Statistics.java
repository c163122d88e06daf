/*
 * Row count and distinct partition count, used by RunStatistics and RunSummary; both default to
 * zero.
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
public class Statistics {
    private long numberOfRows;
    private int distinctPartitions;
}
