/*
 * Pairs one change kind, ADD or UPDATE, with the column definitions it applies to; null fields are
 * dropped from the JSON.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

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
public class SchemaChangeEntity {
    private SchemaChangeType schemaChangeType;
    /**
     * Each entry holds a column name and a data type.
     */
    private List<SchemaDefinition> schemaDefinitions;
}
