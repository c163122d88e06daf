/*
 * Pairs an integer delay with a java.util.concurrent TimeUnit, for example 5 and SECONDS.
 */
package com.jalrafen.bifrost.commons.model;

import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class Duration {
    private int delay;
    private TimeUnit timeUnit;
}
