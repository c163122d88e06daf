/*
 * Holds one freshness reading as an indicator name and its value, both strings; null fields are
 * omitted from JSON.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataFreshnessMetrics {
    private String indicator;
    private String value;
}
