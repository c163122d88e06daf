/*
 * Serializable configuration record with chained Lombok setters; null fields are left out of JSON.
 * Equality and hash use version and id plus the links held by the RepresentationModel base.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.springframework.hateoas.RepresentationModel;

@Getter
@Setter
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Configuration extends RepresentationModel<Configuration> {
    private int version;
    private int id;

    private Stage stage;
    private Query query;
    private Tag tag;
    private Meta meta;
    private User creator;
    private String suggestion;
    private RetryPolicy retry;
    private String subscription;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Configuration)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Configuration that = (Configuration) o;
        // Only version and id are compared here, so two records that differ only in stage, query,
        // tag or any other field are equal; hashCode uses the same fields.
        return version == that.version && id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), version, id);
    }
}
