/*
 * Holds three integers, id, taskId and retryTaskCount, with chained setters and toString.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@ToString
@Getter
@Setter
public class LineageMeta {
    private int id;
    private int taskId;
    private int retryTaskCount;
}
