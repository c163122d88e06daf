/*
 * Sends one message through several notifiers and joins their results into one future. Delegates
 * are kept in a HashSet, so a notifier that is already present (by equals) is called only once,
 * and the call order is unspecified. The returned future completes when every delegate's future
 * has completed, and it completes exceptionally if any of them did.
 */
package com.jalrafen.bifrost.commons.notification;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompositeNotifier implements Notifier {

    private static final Logger log = LoggerFactory.getLogger(CompositeNotifier.class);

    private final Set<Notifier> delegateNotifiers = new HashSet<>();

    public CompositeNotifier(Notifier... notifiers) {
        delegateNotifiers.addAll(Arrays.asList(notifiers));
    }

    /**
     * Adds to the same set the constructor filled and returns this, so calls can be chained.
     */
    public CompositeNotifier withNotifier(Notifier notifier) {
        delegateNotifiers.add(notifier);
        return this;
    }

    @Override
    public CompletableFuture<Void> sendNotification(Message message) {
        // A delegate that throws directly, instead of failing its future, ends the stream, so
        // delegates not yet reached are not called. With no delegates, allOf returns a future that
        // is already complete.
        CompletableFuture[] futures = delegateNotifiers.stream()
                .map(notifier -> notifier.sendNotification(message))
                .toArray(CompletableFuture[]::new);
        return CompletableFuture.allOf(futures);
    }

}
