/*
 * Retry settings made of a maximum retry count and a delay measured in the unit held by timeUnit.
 */
package com.jalrafen.bifrost.commons.model;

import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class RetryPolicy {
    private int maxRetries;
    /**
     * A bare count that only means a duration when read with timeUnit.
     */
    private int delay;
    private TimeUnit timeUnit;
}
