package com.jalrafen.bifrost.commons.model;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A source or sink of a Meta. Equal when the types are equal.
 */
@Data
@Accessors(chain = true)
public class MetaEntity {
    private MetaEntityType type;
}
