/*
 * Summary of one run: run and batch ids, the time of the last run, a status string and a raw byte
 * reason, plus hypermedia links. Lombok supplies chained getters, setters and toString; equals and
 * hashCode cover every field together with the inherited links.
 */
package com.jalrafen.bifrost.commons.model;

import com.google.common.base.Objects;

import java.sql.Timestamp;
import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.hateoas.RepresentationModel;

@ToString
@Getter
@Setter
@Accessors(chain = true)
public class ImmutableRunSummaryDTO extends RepresentationModel<ImmutableRunSummaryDTO> {
    private long runId;
    private int batchId;
    private Timestamp lastRunAt;
    private String status;
    private byte[] reason;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImmutableRunSummaryDTO)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ImmutableRunSummaryDTO that = (ImmutableRunSummaryDTO) o;
        // Because reason is a byte array, Arrays.equals compares its contents; a reference
        // comparison would treat two equal copies as different.
        return runId == that.runId && batchId == that.batchId && Objects.equal(lastRunAt, that.lastRunAt)
                && Objects.equal(status, that.status) && Arrays.equals(reason, that.reason);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes reason by content, keeping the hash consistent with equals.
        return Objects.hashCode(super.hashCode(), runId, batchId, lastRunAt, status, Arrays.hashCode(reason));
    }
}
