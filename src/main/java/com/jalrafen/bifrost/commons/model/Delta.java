/*
 * Groups a column name with its date format and look-back span; null fields are left out of JSON,
 * and toString lists all three.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Delta {
    private String column;
    private DateFormat format;
    private LookBack lookBack;
}
