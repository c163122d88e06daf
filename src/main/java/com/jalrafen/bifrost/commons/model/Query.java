/*
 * Collects a save mode, delta, partition keys, clustering key and bucket count, per-column sort
 * types, bloom filter and merge strings, meta columns and conditions. Null fields are omitted from
 * JSON, but the primitive buckets is always written, defaulting to 0.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Setter
@ToString
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Query {
    private SaveMode saveMode;
    private Delta delta;
    private Set<PartitionKey> partitionKey;
    private String clusteredKey;
    private int buckets;
    private Map<String, SortType> sortedKey;
    private String bloomFilter;
    private String mergeColumns;
    private String[] metaColumns;
    private List<Condition> condition;
}
