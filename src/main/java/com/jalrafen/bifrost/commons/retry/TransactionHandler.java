/*
 * Runs a Runnable under a retry policy, a time limit, or both. Instances come only from Builder,
 * and either setting may be left null; the run method that needs it then throws
 * IllegalStateException, so the check happens at call time, not at build time. A retry run makes
 * the first attempt itself and hands further attempts to retry, which sleeps the policy delay
 * after each failed retry and ends in MaxRetryExhaustedException. The timed run executes the task
 * on a fresh single-thread executor, and the combined run puts the whole retry loop, sleeps
 * included, under one time limit.
 */
package com.jalrafen.bifrost.commons.retry;

import com.jalrafen.bifrost.commons.exception.MaxRetryExhaustedException;
import com.jalrafen.bifrost.commons.exception.RetriableException;
import com.jalrafen.bifrost.commons.exception.TimeoutExhaustedException;
import com.jalrafen.bifrost.commons.model.Duration;
import com.jalrafen.bifrost.commons.model.RetryPolicy;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionHandler {

    private static final Logger log = LoggerFactory.getLogger(TransactionHandler.class);

    private RetryPolicy retryPolicy;
    private Duration duration;

    private TransactionHandler(RetryPolicy retryPolicy, Duration duration) {
        this.retryPolicy = retryPolicy;
        this.duration = duration;
    }

    /**
     * Only RetriableException leads to retries; any other runtime exception from the task
     * propagates unchanged.
     */
    public void runTaskWithRetry(Runnable func) {
        if (retryPolicy == null) {
            throw new IllegalStateException("Retry policy is not configured for run with retry");
        }

        try {
            func.run();
        } catch (RetriableException ex) {
            log.info(ex.getMessage(), ex);
            // With maxRetries of 0, the first failure ends the run and retry is never entered.
            if (retryPolicy.getMaxRetries() == 0) {
                throw new MaxRetryExhaustedException(ex.getMessage(), ex);
            }
            retry(func);
        }
    }

    public void runTaskWithTimeout(Runnable task) {
        if (duration == null) {
            throw new IllegalStateException("Duration is not configured for run with timeout");
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> future = executor.submit(task);
        Throwable cause;
        try {
            // Blocks at most the configured delay in its unit. A task that throws arrives as
            // ExecutionException and, like a slow task or an interrupted caller, is rethrown as
            // TimeoutExhaustedException with that exception as cause.
            future.get(duration.getDelay(), duration.getTimeUnit());
            return;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            cause = e;
        } finally {
            // A task still running after the timeout is interrupted, and the worker thread ends.
            future.cancel(true);
            executor.shutdown();
        }

        throw new TimeoutExhaustedException(cause.getMessage(), cause);
    }

    public void runTaskWithTimeoutAndRetry(Runnable task) {
        // Example: maxRetries 2 and a one second retry delay mean up to three runs and two seconds
        // of sleep, all of which must fit inside the duration.
        runTaskWithTimeout(() -> runTaskWithRetry(task));
    }

    /**
     * Makes up to maxRetries more attempts after the first run. Returns how many attempts failed
     * before the one that succeeded, so 0 means the first retry worked.
     */
    int retry(Runnable func) {
        int attempt = 0;
        Throwable cause = null;
        // Example with maxRetries 2: the initial failure leads straight to attempt 0 with no
        // sleep; if it fails, attempt becomes 1 and the thread sleeps, and if attempt 1 fails it
        // sleeps again before the loop exits and throws with the last cause.
        while (attempt < retryPolicy.getMaxRetries()) {
            try {
                log.info("attempted {}th retry for task.", attempt);
                func.run();
                return attempt;
            } catch (RetriableException ex) {
                try {
                    log.error("Error ::{}" ,ex.getMessage());
                    cause = ex;
                    attempt++;
                    retryPolicy.getTimeUnit().sleep(retryPolicy.getDelay());
                } catch (InterruptedException e) {
                    // Thrown from inside a catch block, so it leaves retry and runTaskWithRetry at
                    // once as a RetriableException rather than counting as another attempt.
                    throw new RetriableException("Error while retrying", e);
                }
            }
        }

        if (cause != null) {
            throw new MaxRetryExhaustedException(cause.getMessage(), cause);
        } else {
            throw new MaxRetryExhaustedException("Maximum retry finished");
        }
    }

    public static class Builder {
        private RetryPolicy retryPolicy;
        private Duration duration;

        public Builder withRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder withDuration(Duration duration) {
            this.duration = duration;
            return this;
        }

        public TransactionHandler build() {
            return new TransactionHandler(retryPolicy, duration);
        }
    }
}
