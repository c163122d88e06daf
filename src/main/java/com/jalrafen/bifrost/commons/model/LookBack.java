/*
 * A look-back span as an amount and a ChronoUnit, such as 7 and DAYS; the boxed value may be null.
 */
package com.jalrafen.bifrost.commons.model;

import java.time.temporal.ChronoUnit;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
public class LookBack {
    private Integer value;
    private ChronoUnit granularity;
}
