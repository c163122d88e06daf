/*
 * Settings made of a resource group, a refresh cron expression, an optional SLA in minutes and a
 * wmPool string.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
@ToString
public class Tag {
    private int resourceGroup;
    private String refreshCronExpression;
    private Integer slaInMinutes;
    private String wmPool;
}
