/*
 * Runs an ordered list of Runnable tasks for one named stage, optionally retrying each through a
 * TransactionHandler and checkpointing progress in a cache keyed by runId, batchId and name.
 * Callers set it up with the chaining setters and addTask, then call execute. After each task
 * finishes, its list index is saved, so a later execute with the same keys resumes after the last
 * finished task. A fully successful run deletes the checkpoint. Failures surface as
 * LineageExecutionException, except SparkPartitionException, which passes through unchanged.
 */
package com.jalrafen.bifrost.commons.lineage;

import com.google.common.annotations.VisibleForTesting;
import com.jalrafen.bifrost.commons.exception.LineageExecutionException;
import com.jalrafen.bifrost.commons.exception.MaxRetryExhaustedException;
import com.jalrafen.bifrost.commons.exception.SparkPartitionException;
import com.jalrafen.bifrost.commons.model.LineageMeta;
import com.jalrafen.bifrost.commons.model.RetryPolicy;
import com.jalrafen.bifrost.commons.redis.ICacheManager;
import com.jalrafen.bifrost.commons.retry.TransactionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Lineage {
  private static final Logger log = LoggerFactory.getLogger(Lineage.class);
  private final String name;
  /**
   * Tasks run in insertion order, and their indices in this list are the values the checkpoint
   * stores.
   */
  private final List<Runnable> tasks = new ArrayList<>();
  private long runId;
  private long batchId;
  /**
   * When null there is no checkpointing: nothing is read, saved or deleted.
   */
  private ICacheManager cacheManager;
  /**
   * When null, each task runs once directly with no retry.
   */
  private TransactionHandler transactionHandler;

  public Lineage(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public long getRunId() {
    return runId;
  }

  public Lineage setRunId(long runId) {
    this.runId = runId;
    return this;
  }

  public long getBatchId() {
    return batchId;
  }

  public Lineage setBatchId(long batchId) {
    this.batchId = batchId;
    return this;
  }

  public Lineage withRetryPolicy(RetryPolicy retryPolicy) {
    this.transactionHandler = new TransactionHandler.Builder().withRetryPolicy(retryPolicy).build();
    return this;
  }

  public Lineage withCheckpoint(ICacheManager cacheManager) {
    this.cacheManager = cacheManager;
    return this;
  }

  public Lineage addTask(Runnable task) {
    this.tasks.add(task);
    return this;
  }

  /**
   * Returns the internal list itself, not a copy, so changes made through it alter what execute
   * runs.
   */
  @VisibleForTesting
  public List<Runnable> getTasks() {
    return this.tasks;
  }

  public void execute() throws LineageExecutionException {
    try {
      log.info("started executing tasks for stage name {} with runId {} and batchId {}", name, runId, batchId);
      AtomicInteger counter = new AtomicInteger(0);
      // The resume branch is only reached with a non-null cacheManager, because checkLineageExists
      // returns false otherwise. That is why cacheManager can be called directly below.
      if(checkLineageExists(runId, batchId, name)) {
        // resume after the last checkpointed task
        int taskSerialId = getLineageMeta(runId, batchId, name).getTaskId();
        log.info("starting task from {}", taskSerialId);
        // Example: stored id 1 with 5 tasks gives subList(2, 5), which runs indices 2, 3 and 4.
        // Stored id 4 gives an empty list, so nothing runs. A stored id above size minus one makes
        // subList throw, and that exception is wrapped in the generic catch.
        List<Runnable> tasksToComplete = tasks.subList(taskSerialId+1, tasks.size());
        for(int i = 0; i < tasksToComplete.size(); i++ ) {
          Runnable task = tasksToComplete.get(i);
          log.info("executing i-th task {} with task {} for runId {} for batchId {}", i, task, runId, batchId);
          runTask(task);
          log.info("execution completed i-th task {} with task {} for runId {} for batchId {}", i, task, runId, batchId);
          // Saves the absolute list index, not i: after the first resumed task with stored id 1 it
          // saves 1 + 1 + 0 = 2, so a second resume still lines up.
          cacheManager.saveLineageMetaData(runId, batchId, name, new LineageMeta().setTaskId(taskSerialId + 1 + i));
          counter.incrementAndGet();
          // 100L forces long arithmetic; with 3 of 4 tasks done this logs 300 / 4 = 75.
          log.info("Lineage completed {} % ...",counter.get() * 100L / tasksToComplete.size());
        }
      } else {
        executeAllTasks();
      }
      // Reached only when every remaining task succeeded. A failure skips the delete and leaves
      // the last checkpoint in place for the next run.
      delLineageMetaData(runId, batchId, name);
    } catch(SparkPartitionException e) {
      throw e;
    } catch(MaxRetryExhaustedException ex) {
      log.error(ex.getMessage(), ex);
      // Prefers the cause so the resulting message reflects the task's own failure rather than the
      // retry wrapper.
      if(ex.getCause() != null) {
        throw new LineageExecutionException(ex.getCause().getMessage(), ex.getCause());
      } else {
        throw new LineageExecutionException(ex.getMessage(), ex);
      }
    }
    catch(Exception ex) {
      throw new LineageExecutionException(ex.getMessage(), ex);
    }
  }

  public int length() {
    return tasks.size();
  }

  /**
   * Checkpoints after each task. If task i fails, index i minus one stays stored (nothing is
   * stored if the first task fails), and task i reruns on resume.
   */
  private void executeAllTasks() {
    AtomicInteger counter = new AtomicInteger(0);
    for(int i = 0; i < tasks.size(); i++ ) {
      Runnable task = tasks.get(i);
      log.info("executing i-th task {} with task {} for runId {} for batchId {}", i, task, runId, batchId);
      runTask(task);
      log.info("execution completed i-th task {} with task {} for runId {} for batchId {}", i, task, runId, batchId);
      saveLineageMetaData(runId, batchId, name, i);
      counter.incrementAndGet();
      log.info("Lineage completed {} % ...",counter.get() * 100L / tasks.size());
    }
  }

  private boolean checkLineageExists(long runId, long batchId, String name) {
    if (Objects.isNull(cacheManager)) {
      return false;
    }
    return cacheManager.checkLineageExists(runId, batchId, name);
  }

  /**
   * Returning -1 would make a resume start at index 0 via subList(0, size). In execute this method
   * is only reached when a cacheManager is present.
   */
  private LineageMeta getLineageMeta(long runId, long batchId, String name) {
    if (Objects.isNull(cacheManager)) {
      return new LineageMeta().setTaskId(-1);
    }
    return cacheManager.getLineageMetaData(runId, batchId, name);
  }

  private void saveLineageMetaData(long runId, long batchId, String name, int taskSerialId) {
    if (Objects.nonNull(cacheManager)) {
      cacheManager.saveLineageMetaData(runId, batchId, name, new LineageMeta().setTaskId(taskSerialId));
    }
  }

  private void delLineageMetaData(long runId, long batchId, String name) {
    if (Objects.nonNull(cacheManager)) {
      cacheManager.delLineageMetaData(runId, batchId, name);
    }
  }

  /**
   * Any exception from the task, or from the retry handler, propagates to execute's catch blocks.
   */
  private void runTask(Runnable task) {
    if (Objects.nonNull(transactionHandler)) {
      transactionHandler.runTaskWithRetry(task);
    } else {
      task.run();
    }
  }

}
