/*
 * Cache operations over two kinds of typed entries. Batch metadata is keyed by run id and batch
 * id, and lineage metadata additionally by stage name. Each kind has get, save, delete and exists
 * calls, and cleanUp removes both kinds. Generic operations cover hash fields, counters, list
 * append and range reads, key expiry and a ping.
 */
package com.jalrafen.bifrost.commons.redis;

import com.jalrafen.bifrost.commons.model.BatchMetaState;
import com.jalrafen.bifrost.commons.model.LineageMeta;

import java.util.List;

public interface ICacheManager {

    List<BatchMetaState> getAllBatchMetaData();

    BatchMetaState getBatchMetaData(long runId, long batchId);

    void saveBatchMetaData(BatchMetaState batchMetaState);

    void delBatchMetaData(long runId, long batchId);

    LineageMeta getLineageMetaData(long runId, long batchId, String stageName);

    void delLineageMetaData(long runId, long batchId, String stageName);

    void saveLineageMetaData(long runId, long batchId, String stageName, LineageMeta lineageMeta);

    void cleanUp(long runId, long batchId, String stageName);

    boolean checkMetaExists(long runId, long batchId);

    boolean checkLineageExists(long runId, long batchId, String stageName);


    String incrementAndGet(String key, String field);

    String decrementAndGet(String key, String field);

    String get(String key, String field);

    void delete(String key, String field);

    boolean put(String key, String field, String value);

    void setExpire(String key, long seconds);

    void deleteAll(String key);

    void push(String key, List<String> data);

    List<String> pop(String queue, int start, int end);

    String ping();
}
