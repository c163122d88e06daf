/*
 * Answers questions about a set of partition keys: whether any are present, which are derived
 * through a UDF, and the ordered lower-case column names, where each derived key is named by its
 * part_ column.
 */
package com.jalrafen.bifrost.commons.utils;

import com.google.common.collect.Sets;
import com.jalrafen.bifrost.commons.model.PartitionKey;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class PartitionUtils {

    private PartitionUtils() {
    }

    public static boolean isPartitionMetadataPresent(Set<PartitionKey> partitionKeys) {
        return Objects.nonNull(partitionKeys) && !partitionKeys.isEmpty();
    }

    public static String getDerivedName(String colName) {
        return "part_" + colName;
    }

    public static boolean isDerived(PartitionKey partitionKey) {
        if (partitionKey == null) {
            return false;
        }
        return Objects.nonNull(partitionKey.getUdf());
    }

    /**
     * Order follows the input set's iteration order. Example: ts with a UDF then Region without
     * give part_ts, region. Names that differ only in case collapse into one entry.
     */
    public static Set<String> orderedPartitionKeys(Set<PartitionKey> partitionKeys) {
        if (Objects.isNull(partitionKeys)) {
            return Sets.newLinkedHashSet();
        }
        return partitionKeys
                .stream()
                // derived fields are calculated by creating a separate col with prefix
                .map(part -> isDerived(part) ? getDerivedName(part.getColName()) : part.getColName())
                .map(String::toLowerCase)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    public static boolean derivedPartitionKeyExists(Set<PartitionKey> partitionKeys) {
        if (Objects.isNull(partitionKeys)) {
            return false;
        }
        boolean status = false;
        // Unlike isDerived, a null element here throws NullPointerException; otherwise the result
        // is true when any key is derived.
        for (PartitionKey partitionKey : partitionKeys) {
            status = status || Objects.nonNull(partitionKey.getUdf());
        }
        return status;
    }

    public static boolean multipleDerivedPartitionKeyExists(Set<PartitionKey> partitionKeys) {
        if (Objects.isNull(partitionKeys)) {
            return false;
        }
        // True only for two or more derived keys; null elements count as not derived.
        return partitionKeys.stream().filter(PartitionUtils::isDerived).count() > 1 ;
    }

}
