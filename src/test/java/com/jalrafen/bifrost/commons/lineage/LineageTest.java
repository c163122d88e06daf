/*
 * Checks three things about Lineage: tasks run in insertion order, a Redis checkpoint lets a
 * failed run resume at the failing task, and the retry policy retries RetriableException and
 * reports failures. Tasks record their names in ran, and each test compares that list.
 */
package com.jalrafen.bifrost.commons.lineage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrafen.bifrost.commons.exception.LineageExecutionException;
import com.jalrafen.bifrost.commons.exception.RetriableException;
import com.jalrafen.bifrost.commons.exception.SparkPartitionException;
import com.jalrafen.bifrost.commons.model.RetryPolicy;
import com.jalrafen.bifrost.commons.redis.ICacheManager;
import com.jalrafen.bifrost.commons.redis.RedisConnection;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class LineageTest {
  /**
   * JUnit builds a new test instance per method by default, so each test starts with an empty
   * list.
   */
  private final List<String> ran = new ArrayList<>();

  private Runnable task(String name) {
    return () -> ran.add(name);
  }

  @Test
  void runsEveryTaskInOrderWithoutCheckpoint() throws Exception {
    new Lineage("plain").addTask(task("a")).addTask(task("b")).addTask(task("c")).execute();
    assertEquals(List.of("a", "b", "c"), ran);
  }

  @Test
  void resumesAfterTheLastCheckpointedTask() throws Exception {
    // The config is loaded before the RedisConnection is built, because the connection takes its
    // settings from it.
    AppConfigHandler.loadPropertiesFromPath("src/test/resources/app.properties");
    ICacheManager cache = new RedisConnection(null);
    AtomicInteger calls = new AtomicInteger();
    Lineage lineage = new Lineage("resume").setRunId(30).setBatchId(1).withCheckpoint(cache)
        .addTask(task("a"))
        .addTask(task("b"))
        .addTask(() -> {
          if (calls.incrementAndGet() == 1) {
            throw new IllegalStateException("first run fails");
          }
          ran.add("c");
        })
        .addTask(task("d"));

    // First run: a and b finish and c throws, so the checkpoint holds taskId 1, the index of b,
    // the last completed task.
    assertThrows(LineageExecutionException.class, lineage::execute);
    assertEquals(1, cache.getLineageMetaData(30, 1, "resume").getTaskId());

    // The second run skips a and b and resumes at c, which now succeeds; ran ends as a, b, c, d
    // with no repeats, and success removes the checkpoint entry.
    lineage.execute();
    assertEquals(List.of("a", "b", "c", "d"), ran);
    assertFalse(cache.checkLineageExists(30, 1, "resume"));
  }

  @Test
  void retriesAndReportsFailures() throws Exception {
    RetryPolicy policy = new RetryPolicy(2, 1, TimeUnit.MILLISECONDS);
    AtomicInteger calls = new AtomicInteger();
    new Lineage("retry").withRetryPolicy(policy).addTask(() -> {
      // Calls 1 and 2 throw and call 3 succeeds, so two failures fit within the two retries the
      // policy allows.
      if (calls.incrementAndGet() <= 2) {
        throw new RetriableException("not yet");
      }
      ran.add("done");
    }).execute();
    assertEquals(List.of("done"), ran);

    SparkPartitionException partition = new SparkPartitionException("bad partition");
    // Not wrapped in LineageExecutionException: execute lets out the very same
    // SparkPartitionException object.
    assertSame(partition, assertThrows(SparkPartitionException.class,
        () -> new Lineage("spark").addTask(() -> { throw partition; }).execute()));

    RetriableException cause = new RetriableException("always");
    LineageExecutionException exhausted = assertThrows(LineageExecutionException.class,
        () -> new Lineage("exhausted").withRetryPolicy(policy).addTask(() -> { throw cause; }).execute());
    // Once retries run out, the cause is the task's own RetriableException instance.
    assertSame(cause, exhausted.getCause());
  }
}
