/*
 * Checks TransactionHandler's three modes: retry, timeout, and a timeout around the retries.
 * failingTimes counts calls in a per-test counter, so each test can assert how many attempts ran.
 */
package com.jalrafen.bifrost.commons.retry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrafen.bifrost.commons.exception.MaxRetryExhaustedException;
import com.jalrafen.bifrost.commons.exception.RetriableException;
import com.jalrafen.bifrost.commons.exception.TimeoutExhaustedException;
import com.jalrafen.bifrost.commons.model.Duration;
import com.jalrafen.bifrost.commons.model.RetryPolicy;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class TransactionHandlerTest {
    private final AtomicInteger calls = new AtomicInteger();

    /**
     * The first RetryPolicy argument is the retry count, and the Duration sets the timeout in
     * milliseconds.
     */
    private static TransactionHandler handler(int maxRetries, int timeoutMillis) {
        return new TransactionHandler.Builder()
                .withRetryPolicy(new RetryPolicy(maxRetries, 1, TimeUnit.MILLISECONDS))
                .withDuration(new Duration().setDelay(timeoutMillis).setTimeUnit(TimeUnit.MILLISECONDS))
                .build();
    }

    private Runnable failingTimes(int failures) {
        return () -> {
            // Throws RetriableException for the first failures calls and succeeds after that.
            if (calls.incrementAndGet() <= failures) {
                throw new RetriableException("attempt " + calls.get());
            }
        };
    }

    @Test
    void retriesUntilTheTaskSucceeds() {
        handler(3, 1000).runTaskWithRetry(failingTimes(3));
        // Three failures with three retries: one first attempt plus three retries makes four
        // calls.
        assertEquals(4, calls.get());
    }

    @Test
    void exhaustionCarriesTheLastFailure() {
        MaxRetryExhaustedException ex = assertThrows(MaxRetryExhaustedException.class,
                () -> handler(2, 1000).runTaskWithRetry(failingTimes(Integer.MAX_VALUE)));
        // Two retries allow three calls, and the exhaustion error carries a RetriableException as
        // its cause.
        assertInstanceOf(RetriableException.class, ex.getCause());
        assertEquals(3, calls.get());

        calls.set(0);
        // Zero retries means a single attempt, so one failure is already fatal.
        assertThrows(MaxRetryExhaustedException.class, () -> handler(0, 1000).runTaskWithRetry(failingTimes(1)));
        assertEquals(1, calls.get());
    }

    @Test
    void slowTaskTimesOutAndIsStopped() throws InterruptedException {
        AtomicReference<Thread> worker = new AtomicReference<>();
        TimeoutExhaustedException ex = assertThrows(TimeoutExhaustedException.class,
                () -> handler(1, 200).runTaskWithTimeout(() -> {
                    worker.set(Thread.currentThread());
                    sleep(2000);
                }));
        // The 200 ms timeout ends the wait on the 2 s task, with TimeoutException as the cause.
        assertInstanceOf(TimeoutException.class, ex.getCause());
        worker.get().join(1000);
        // The worker thread must end within a second of the timeout, long before its sleep would
        // finish, so the handler stops it instead of leaving it running.
        assertFalse(worker.get().isAlive());
    }

    @Test
    void modesNeedTheirSetting() {
        TransactionHandler none = new TransactionHandler.Builder().build();
        // A handler built with no settings refuses both modes with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> none.runTaskWithRetry(() -> { }));
        assertThrows(IllegalStateException.class, () -> none.runTaskWithTimeout(() -> { }));
    }

    @Test
    void timeoutBoundsAllRetries() {
        handler(3, 1000).runTaskWithTimeoutAndRetry(failingTimes(2));
        // Two failures within three retries take three calls, all inside the 1 s bound.
        assertEquals(3, calls.get());
        assertThrows(TimeoutExhaustedException.class,
                () -> handler(3, 50).runTaskWithTimeoutAndRetry(() -> {
                    sleep(2000);
                    throw new RetriableException("slow");
                }));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so the interruption
            // stays visible after the task returns.
            Thread.currentThread().interrupt();
        }
    }
}
