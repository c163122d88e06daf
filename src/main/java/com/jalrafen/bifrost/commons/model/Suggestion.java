/*
 * Suggestion text for a configuration id and version; the Lombok accessors keep the field's
 * underscore.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Getter
@Setter
public class Suggestion {
    private int configuration_id;
    private int version;
    private String suggestion;
}
