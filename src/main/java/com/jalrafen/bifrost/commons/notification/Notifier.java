/*
 * Contract for sending a Message without blocking, with delivery reported through the returned
 * future.
 */
package com.jalrafen.bifrost.commons.notification;

import java.util.concurrent.CompletableFuture;

public interface Notifier {

    CompletableFuture<Void> sendNotification(Message message);
}
