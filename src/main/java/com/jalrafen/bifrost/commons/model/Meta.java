/*
 * Links a source and a sink entity with a free-form attribute map; @Data supplies accessors and
 * toString.
 */
package com.jalrafen.bifrost.commons.model;

import com.google.common.base.Objects;

import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class Meta {
    private MetaEntity source;
    private MetaEntity sink;
    private Map<String,Object> attributes;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Meta)) {
            return false;
        }
        Meta meta = (Meta) o;
        // The attributes map is not compared, so two objects that differ only in attributes are
        // equal and hash alike; these methods replace the ones Lombok would generate.
        return Objects.equal(source, meta.source) && Objects.equal(sink, meta.sink);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(source, sink);
    }
}
