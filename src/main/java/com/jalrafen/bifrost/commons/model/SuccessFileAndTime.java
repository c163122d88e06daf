/*
 * File path paired with a time that carries its zone; there is no no-args constructor, so both
 * values come in through the constructor or the setters.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.ZonedDateTime;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SuccessFileAndTime {
    private String fullPath;
    private ZonedDateTime time;

    /**
     * Written by hand so that the path appears in quotes.
     */
    @Override
    public String toString() {
        return "SuccessFileAndTime{fullPath='" + fullPath + '\'' + ", time=" + time + '}';
    }
}
