/*
 * Implements ICacheManager on one Lettuce connection, issuing every command through the blocking
 * sync API. Batch and lineage metadata are stored as Gson JSON strings in two fixed hashes,
 * batch_meta_map and lineage_meta_map, under keys built from the ids joined by underscores. The
 * generic methods pass caller keys straight to Redis hash, list and key commands.
 */
package com.jalrafen.bifrost.commons.redis;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrafen.bifrost.commons.exception.CacheException;
import com.jalrafen.bifrost.commons.model.BatchMetaState;
import com.jalrafen.bifrost.commons.model.LineageMeta;

import io.lettuce.core.api.StatefulRedisConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedisConnection implements ICacheManager {
    /**
     * Private monitor shared by incrementAndGet and decrementAndGet. An empty Object array serves
     * here just as an object to lock on.
     */
    private final Object lock = new Object[0];
    /**
     * Set once by initializeConnection and shared by every command in this instance.
     */
    private StatefulRedisConnection<String, String> connect;

    /**
     * One Gson instance serves every serialise and parse call; Gson instances can be used from
     * several threads.
     */
    private static final Gson GSON = new GsonBuilder().create();


    /**
     * A null connection means the process-wide connection from RedisConnectionFactory is used.
     */
    public RedisConnection(StatefulRedisConnection<String, String> connection) {
        initializeConnection(connection);
    }


    /**
     * Only the first call has an effect: once connect is set, later calls leave it unchanged. The
     * fallback to RedisConnectionFactory is what first triggers that factory's static connect, so
     * configuration errors can surface here.
     */
    protected void initializeConnection(StatefulRedisConnection<String, String> connection) {
        if (connect == null) {
            synchronized (RedisConnection.class) {
                if (connection != null) {
                    connect = connection;
                } else {
                    connect = RedisConnectionFactory.getConnectionInstance();
                }
            }
        }
    }

    @Override
    public List<BatchMetaState> getAllBatchMetaData() {
        // Reads the whole hash in one HGETALL, and an empty hash yields an empty list. An empty
        // value throws CacheException and discards the entries already parsed. The list order
        // follows the returned map's iteration order.
        Map<String, String> resp = connect.sync().hgetall("batch_meta_map");
        List<BatchMetaState> batchMetaStates = new ArrayList<>();
        resp.forEach((key, json) -> {
            if (json != null && !json.isEmpty()) {
                batchMetaStates.add(GSON.fromJson(json, BatchMetaState.class));
            } else {
                throw new CacheException("metadata not found");
            }
        });

        return batchMetaStates;
    }

    @Override
    public BatchMetaState getBatchMetaData(long runId, long batchId) {
        // Keys join the ids with an underscore, so runId 7 and batchId 42 give "7_42". A missing
        // or empty field throws CacheException instead of returning null.
        String redisKey = String.format("%s_%s", runId, batchId);
        String json = connect.sync().hget("batch_meta_map", redisKey);

        if (json != null && !json.isEmpty()) {
            return GSON.fromJson(json, BatchMetaState.class);
        }

        throw new CacheException("metadata not found");
    }

    @Override
    public void saveBatchMetaData(BatchMetaState batchMetaState) {
        // A null state is ignored without error, and HSET overwrites any entry already stored
        // under the same run and batch.
        if (batchMetaState != null) {
            String redisKey = String.format("%s_%s", batchMetaState.getRunId(), batchMetaState.getBatchId());
            String json = GSON.toJson(batchMetaState);
            connect.sync().hset("batch_meta_map", redisKey, json);
        }

    }

    @Override
    public void delBatchMetaData(long runId, long batchId) {
        String batchMetaKey = String.format("%s_%s", runId, batchId);
        connect.sync().hdel("batch_meta_map", batchMetaKey);
    }

    @Override
    public LineageMeta getLineageMetaData(long runId, long batchId, String stageName) {
        // Stage 7, batch 42, stage "s1" gives "7_42_s1". A null stageName is formatted as the text
        // "null".
        String redisKey = String.format("%s_%s_%s", runId, batchId, stageName);
        String json = connect.sync().hget("lineage_meta_map", redisKey);

        if (json != null && !json.isEmpty()) {
            return GSON.fromJson(json, LineageMeta.class);
        }

        throw new CacheException("lineageData not found");
    }


    @Override
    public void delLineageMetaData(long runId, long batchId, String stageName) {
        String lineageKey = String.format("%s_%s_%s", runId, batchId, stageName);
        connect.sync().hdel("lineage_meta_map", lineageKey);
    }


    @Override
    public void saveLineageMetaData(long runId, long batchId, String stageName, LineageMeta lineageMeta) {
        if (lineageMeta != null) {
            String redisKey = String.format("%s_%s_%s", runId, batchId, stageName);
            String json = GSON.toJson(lineageMeta);
            connect.sync().hset("lineage_meta_map", redisKey, json);
        }

    }

    /**
     * Removes the batch entry and only the named stage's lineage entry, so other stages of the
     * same batch remain. The two HDELs are separate commands.
     */
    @Override
    public void cleanUp(long runId, long batchId, String stageName) {
        String lineageKey = String.format("%s_%s_%s", runId, batchId, stageName);
        String batchMetaKey = String.format("%s_%s", runId, batchId);

        connect.sync().hdel("batch_meta_map", batchMetaKey);
        connect.sync().hdel("lineage_meta_map", lineageKey);
    }

    @Override
    public boolean checkMetaExists(long runId, long batchId) {
        String batchMetaKey = String.format("%s_%s", runId, batchId);
        return connect.sync().hexists("batch_meta_map", batchMetaKey);
    }

    @Override
    public boolean checkLineageExists(long runId, long batchId, String stageName) {
        String lineageKey = String.format("%s_%s_%s", runId, batchId, stageName);
        return connect.sync().hexists("lineage_meta_map", lineageKey);
    }

    /**
     * The lock orders calls made through this instance only. A missing or empty field is set to
     * "1", and otherwise HINCRBY adds one, so "4" becomes "5". The result is read back with a
     * separate HGET after the write.
     */
    @Override
    public String incrementAndGet(String key, String field) {
        synchronized (lock) {
            String val = connect.sync().hget(key, field);
            if (Strings.isNullOrEmpty(val)) {
                connect.sync().hset(key, field, String.valueOf(1));
            } else {
                connect.sync().hincrby(key, field, 1L);
            }
            return get(key, field);
        }
    }

    /**
     * Unlike incrementAndGet, a missing or empty field throws CacheException and is not created.
     * There is no lower bound, so "0" becomes "-1".
     */
    @Override
    public String decrementAndGet(String key, String field) {
        synchronized (lock) {
            String val = connect.sync().hget(key, field);
            if (!Strings.isNullOrEmpty(val)) {
                connect.sync().hincrby(key, field, -1L);
                return get(key, field);
            } else {
                throw new CacheException("Field doesn't exist");
            }
        }
    }

    @Override
    public String get(String key, String field) {
        // Returns null when the key or the field is absent.
        return connect.sync().hget(key, field);
    }

    @Override
    public void delete(String key, String field) {
        connect.sync().hdel(key, field);
    }

    @Override
    public void deleteAll(String key) {
        // Deletes the whole key, whatever its type, not a single field.
        connect.sync().del(key);
    }

    @Override
    public void push(String key, List<String> data) {
        // Appends the values to the tail of the list in their given order.
        connect.sync().rpush(key, data.toArray(new String[0]));
    }

    @Override
    public List<String> pop(String queue, int start, int end) {
        // LRANGE reads the inclusive range start..end without removing anything, and negative
        // indexes count from the end. Start 0 with end 9 returns up to ten items.
        return connect.sync().lrange(queue, start, end);
    }

    @Override
    public boolean put(String key, String field, String value) {
        // HSET returns true when the field is new and false when an existing value was
        // overwritten.
        return connect.sync().hset(key, field, value);
    }

    @Override
    public void setExpire(String key, long seconds) {
        // The expiry applies to the whole key, with every field in it, not to one field.
        connect.sync().expire(key, seconds);
    }

    @Override
    public String ping() {
        return connect.sync().ping();
    }
}
