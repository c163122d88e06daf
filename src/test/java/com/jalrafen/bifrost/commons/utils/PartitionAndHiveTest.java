/*
 * Checks how partition keys become Hive SQL and ordered column names. HiveUDFRegistry turns a
 * key's column and BifrostUDF into a from_unixtime expression. PartitionUtils orders key names and
 * detects keys that carry a UDF, which count as derived. The key helper builds each key through
 * chained setters, and a null UDF marks a plain column.
 */
package com.jalrafen.bifrost.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrafen.bifrost.commons.model.BifrostUDF;
import com.jalrafen.bifrost.commons.model.PartitionKey;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PartitionAndHiveTest {

    /**
     * Sets only the column name and UDF; passing null for udf gives a non-derived key.
     */
    private static PartitionKey key(String colName, BifrostUDF udf) {
        return new PartitionKey().setColName(colName).setUdf(udf);
    }

    @Test
    void udfBuildsHiveExpressions() {
        // Millis variants divide by 1000 before the BIGINT cast because from_unixtime takes
        // seconds. DATE variants use yyyyMMdd and MONTH variants use yyyyMM. The second argument
        // prefixes the backquoted column with a table alias.
        assertEquals("from_unixtime(CAST(t.`ts`/1000 as BIGINT), 'yyyyMMdd')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_MILLIS_TO_DATE), "t"));
        assertEquals("from_unixtime(CAST(t.`ts` as BIGINT), 'yyyyMMdd')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_SECS_TO_DATE), "t"));
        assertEquals("from_unixtime(CAST(t.`ts`/1000 as BIGINT), 'yyyyMM')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_MILLIS_TO_MONTH), "t"));
        assertEquals("from_unixtime(CAST(t.`ts` as BIGINT), 'yyyyMM')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_SECS_TO_MONTH), "t"));

        // Without the alias argument, the same expressions come out with the column unqualified.
        assertEquals("from_unixtime(CAST(`ts`/1000 as BIGINT), 'yyyyMMdd')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_MILLIS_TO_DATE)));
        assertEquals("from_unixtime(CAST(`ts` as BIGINT), 'yyyyMMdd')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_SECS_TO_DATE)));
        assertEquals("from_unixtime(CAST(`ts`/1000 as BIGINT), 'yyyyMM')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_MILLIS_TO_MONTH)));
        assertEquals("from_unixtime(CAST(`ts` as BIGINT), 'yyyyMM')",
                HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_SECS_TO_MONTH)));

        // FROM_DATETIME_TO_DATE has no Hive expression here and is rejected rather than mapped.
        assertThrows(UnsupportedOperationException.class,
                () -> HiveUDFRegistry.udf(key("ts", BifrostUDF.FROM_DATETIME_TO_DATE)));
    }

    @Test
    void orderedPartitionKeysPrefixesDerivedAndLowersCase() {
        // A LinkedHashSet keeps insertion order, so the expected list checks that output follows
        // input order. Names are lower-cased, and the UDF key gains a part_ prefix, so EventTs
        // becomes part_eventts.
        Set<PartitionKey> keys = new LinkedHashSet<>(List.of(
                key("Region", null), key("EventTs", BifrostUDF.FROM_MILLIS_TO_DATE), key("hour", null)));
        assertEquals(List.of("region", "part_eventts", "hour"), List.copyOf(PartitionUtils.orderedPartitionKeys(keys)));
        // A null key set yields an empty result instead of an exception.
        assertTrue(PartitionUtils.orderedPartitionKeys(null).isEmpty());
    }

    @Test
    void derivedKeyChecks() {
        Set<PartitionKey> oneDerived = Set.of(key("a", null), key("b", BifrostUDF.FROM_SECS_TO_DATE));
        // Set.of has no defined order, so these checks depend only on how many keys carry a UDF.
        Set<PartitionKey> twoDerived = Set.of(key("b", BifrostUDF.FROM_SECS_TO_DATE), key("c", BifrostUDF.FROM_SECS_TO_MONTH));

        assertTrue(PartitionUtils.derivedPartitionKeyExists(oneDerived));
        assertFalse(PartitionUtils.derivedPartitionKeyExists(Set.of(key("a", null))));
        // Null input counts as having no derived key.
        assertFalse(PartitionUtils.derivedPartitionKeyExists(null));
        // A single UDF key is not "multiple"; two UDF keys are.
        assertFalse(PartitionUtils.multipleDerivedPartitionKeyExists(oneDerived));
        assertTrue(PartitionUtils.multipleDerivedPartitionKeyExists(twoDerived));
    }
}
