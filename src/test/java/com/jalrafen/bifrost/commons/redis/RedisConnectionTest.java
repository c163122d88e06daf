/*
 * Runs ICacheManager operations against a live Redis configured in app.properties: batch and
 * lineage metadata, counters, hash fields, lists, expiry and ping. One connection is made before
 * all tests and shared. Each test uses its own keys or ids, so no test reads another's data.
 */
package com.jalrafen.bifrost.commons.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrafen.bifrost.commons.exception.CacheException;
import com.jalrafen.bifrost.commons.model.BatchMetaState;
import com.jalrafen.bifrost.commons.model.Column;
import com.jalrafen.bifrost.commons.model.LineageMeta;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RedisConnectionTest {
    static ICacheManager cache;

    @BeforeAll
    static void connect() {
        AppConfigHandler.loadPropertiesFromPath("src/test/resources/app.properties");
        cache = new RedisConnection(null);
    }

    @Test
    void keepsBatchMetadata() {
        // BatchMetaState takes the run id, then the batch id, as the getRunId and getBatchId check
        // below confirms.
        BatchMetaState state = new BatchMetaState(12, 3).setInitialLoad(true)
                .setSchema(Map.of("amt", new Column("amt", "BIGINT")));
        cache.saveBatchMetaData(state);

        assertTrue(cache.checkMetaExists(12, 3));
        BatchMetaState read = cache.getBatchMetaData(12, 3);
        assertTrue(read.isInitialLoad());
        assertEquals("BIGINT", read.getSchema().get("amt").getDataType());
        assertTrue(cache.getAllBatchMetaData().stream().anyMatch(s -> s.getRunId() == 12 && s.getBatchId() == 3));

        cache.delBatchMetaData(12, 3);
        assertFalse(cache.checkMetaExists(12, 3));
        // After deletion, reading batch metadata throws CacheException instead of returning null.
        assertThrows(CacheException.class, () -> cache.getBatchMetaData(12, 3));
    }

    @Test
    void keepsLineageMetadataAndCleansUpOneStage() {
        cache.saveLineageMetaData(20, 1, "load", new LineageMeta().setTaskId(4));
        assertEquals(4, cache.getLineageMetaData(20, 1, "load").getTaskId());
        cache.delLineageMetaData(20, 1, "load");
        assertFalse(cache.checkLineageExists(20, 1, "load"));
        assertThrows(CacheException.class, () -> cache.getLineageMetaData(20, 1, "load"));

        cache.saveBatchMetaData(new BatchMetaState(21, 1));
        cache.saveLineageMetaData(21, 1, "load", new LineageMeta().setTaskId(0));
        cache.saveLineageMetaData(21, 1, "merge", new LineageMeta().setTaskId(0));
        // cleanUp removes the batch metadata and only the named stage's lineage entry; the merge
        // entry stays.
        cache.cleanUp(21, 1, "load");
        assertFalse(cache.checkMetaExists(21, 1));
        assertFalse(cache.checkLineageExists(21, 1, "load"));
        assertTrue(cache.checkLineageExists(21, 1, "merge"));
    }

    @Test
    void countersAndHashFields() {
        // Counters come back as strings, and the first increment yields 1 only if the field is
        // absent when the test starts.
        assertEquals("1", cache.incrementAndGet("counters", "runs"));
        assertEquals("2", cache.incrementAndGet("counters", "runs"));
        assertEquals("1", cache.decrementAndGet("counters", "runs"));
        // Decrementing a missing field throws instead of creating it at -1.
        assertThrows(CacheException.class, () -> cache.decrementAndGet("counters", "missing"));

        assertTrue(cache.put("fields", "f", "a"));
        // put returns true when it creates the field and false when it overwrites one, like HSET.
        assertFalse(cache.put("fields", "f", "b"));
        assertEquals("b", cache.get("fields", "f"));
        cache.delete("fields", "f");
        // A missing hash field reads as null, unlike missing metadata.
        assertNull(cache.get("fields", "f"));
    }

    @Test
    void listsExpiryAndPing() throws InterruptedException {
        cache.push("queue", List.of("a", "b", "c"));
        // pop takes an inclusive index range, with -1 meaning the last element, and reads without
        // removing: the second call still sees all three.
        assertEquals(List.of("a", "b"), cache.pop("queue", 0, 1));
        assertEquals(List.of("a", "b", "c"), cache.pop("queue", 0, -1));
        cache.deleteAll("queue");
        assertEquals(List.of(), cache.pop("queue", 0, -1));

        cache.put("expiring", "f", "v");
        cache.setExpire("expiring", 1);
        Thread.sleep(1500);
        assertNull(cache.get("expiring", "f"));

        assertEquals("PONG", cache.ping());
    }
}
