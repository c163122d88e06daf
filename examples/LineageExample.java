/*
 * Runs the library end to end. The config is loaded first, then a Redis checkpoint store is built
 * and pinged, and a Lineage of three tasks runs under a retry policy. The second task throws
 * RetriableException on its first call only, so one retry happens. Either outcome becomes a
 * Message, which is mailed before main ends.
 */
import com.jalrafen.bifrost.commons.exception.LineageExecutionException;
import com.jalrafen.bifrost.commons.exception.RetriableException;
import com.jalrafen.bifrost.commons.lineage.Lineage;
import com.jalrafen.bifrost.commons.model.RetryPolicy;
import com.jalrafen.bifrost.commons.notification.CompositeNotifier;
import com.jalrafen.bifrost.commons.notification.Level;
import com.jalrafen.bifrost.commons.notification.MailNotifier;
import com.jalrafen.bifrost.commons.notification.Message;
import com.jalrafen.bifrost.commons.redis.ICacheManager;
import com.jalrafen.bifrost.commons.redis.RedisConnection;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the app config, runs three tasks checkpointed in Redis with retry, and mails the outcome.
 * Usage: LineageExample CONFIG_PATH RECIPIENT...
 */
public class LineageExample {

    public static void main(String[] args) {
        // args[0] is read first, so main needs at least the config path; an empty args array ends
        // it with ArrayIndexOutOfBoundsException.
        AppConfigHandler.loadPropertiesFromPath(args[0]);
        System.out.println("config loaded from " + args[0] + " for environment " + AppConfigHandler.getEnvironment());

        // Built only after the config is loaded: RedisConfigErrorTest shows a bad checkpoint URL
        // failing RedisConnection's class initialization.
        ICacheManager checkpoint = new RedisConnection(null);
        System.out.println("redis checkpoint store answers " + checkpoint.ping());

        AtomicInteger transformAttempts = new AtomicInteger();
        Lineage lineage = new Lineage("example").setRunId(1).setBatchId(1)
                .withRetryPolicy(new RetryPolicy(2, 100, TimeUnit.MILLISECONDS))
                .withCheckpoint(checkpoint)
                .addTask(() -> System.out.println("task 1: extract"))
                .addTask(() -> {
                    // The counter lives outside the lambda, so it survives the retry: call 1 sees
                    // 1 and throws, and call 2 sees 2 and prints.
                    if (transformAttempts.incrementAndGet() == 1) {
                        System.out.println("task 2: transform failed once, retrying");
                        throw new RetriableException("transient failure");
                    }
                    System.out.println("task 2: transform");
                })
                .addTask(() -> System.out.println("task 3: load"));

        Message message;
        try {
            lineage.execute();
            message = new Message("lineage example finished", Level.INFO, lineage.length() + " tasks ran");
        } catch (LineageExecutionException e) {
            message = new Message("lineage example failed", Level.ERROR, e.getMessage());
        }
        System.out.println("lineage: " + message.getSubject());

        String[] recipients = Arrays.copyOfRange(args, 1, args.length);
        // join waits for delivery; NotifierTest shows a failed send surfacing as
        // CompletionException, so the next line prints only after success.
        new CompositeNotifier(new MailNotifier(recipients)).sendNotification(message).join();
        System.out.println("mail sent to " + String.join(", ", recipients));
    }
}
