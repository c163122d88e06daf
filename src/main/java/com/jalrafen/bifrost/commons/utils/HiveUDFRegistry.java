/*
 * Builds a Hive SQL expression that turns an epoch-time column named by a PartitionKey into a
 * yyyyMMdd or yyyyMM string. Millisecond variants divide by 1000 before the BIGINT cast and second
 * variants cast directly; the two overloads differ only in whether the column is qualified by a
 * table alias.
 */
package com.jalrafen.bifrost.commons.utils;

import com.jalrafen.bifrost.commons.model.PartitionKey;

public class HiveUDFRegistry {

    private HiveUDFRegistry() {
    }

    public static String udf(PartitionKey partitionKey, String tableAlias) {
        String col;
        // Example: FROM_MILLIS_TO_DATE, column ts and alias t give from_unixtime(CAST(t.`ts`/1000
        // as BIGINT), 'yyyyMMdd'). A null UDF throws NullPointerException at the switch, before
        // the default branch.
        switch (partitionKey.getUdf()) {
            case FROM_MILLIS_TO_DATE:
                col = String.format("from_unixtime(CAST(%s.`%s`/1000 as BIGINT), 'yyyyMMdd')", tableAlias, partitionKey.getColName());
                break;
            case FROM_SECS_TO_DATE:
                col = String.format("from_unixtime(CAST(%s.`%s` as BIGINT), 'yyyyMMdd')",tableAlias, partitionKey.getColName());
                break;
            case FROM_MILLIS_TO_MONTH:
                col = String.format("from_unixtime(CAST(%s.`%s`/1000 as BIGINT), 'yyyyMM')", tableAlias, partitionKey.getColName());
                break;
            case FROM_SECS_TO_MONTH:
                col = String.format("from_unixtime(CAST(%s.`%s` as BIGINT), 'yyyyMM')", tableAlias, partitionKey.getColName());
                break;
            default:
                throw new UnsupportedOperationException("Unknown UDF :: " + partitionKey.getUdf());
        }
        return col;
    }
    public static String udf(PartitionKey partitionKey) {
        String col;
        // Same four templates without an alias: ts with FROM_SECS_TO_MONTH gives
        // from_unixtime(CAST(`ts` as BIGINT), 'yyyyMM').
        switch (partitionKey.getUdf()) {
            case FROM_MILLIS_TO_DATE:
                col = String.format("from_unixtime(CAST(`%s`/1000 as BIGINT), 'yyyyMMdd')", partitionKey.getColName());
                break;
            case FROM_SECS_TO_DATE:
                col = String.format("from_unixtime(CAST(`%s` as BIGINT), 'yyyyMMdd')", partitionKey.getColName());
                break;
            case FROM_MILLIS_TO_MONTH:
                col = String.format("from_unixtime(CAST(`%s`/1000 as BIGINT), 'yyyyMM')", partitionKey.getColName());
                break;
            case FROM_SECS_TO_MONTH:
                col = String.format("from_unixtime(CAST(`%s` as BIGINT), 'yyyyMM')", partitionKey.getColName());
                break;
            default:
                throw new UnsupportedOperationException("Unknown UDF :: " + partitionKey.getUdf());
        }
        return col;
    }
}
