/*
 * Wraps an array of schema change entries, and Jackson leaves the array out when it is null.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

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
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SchemaChange {
    /**
     * Package-private, yet Lombok still generates its getter and setter.
     */
    SchemaChangeEntity[] schemaChangeEntities;
}
