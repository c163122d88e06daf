/*
 * Name and data type of one column as plain strings, built empty or with both values at once.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Getter
@Setter
public class SchemaDefinition {
    private String name;
    private String dataType;
}
