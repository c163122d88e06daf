/*
 * Implements Notifier by throwing UnsupportedOperationException from every call, before any future
 * is returned.
 */
package com.jalrafen.bifrost.commons.notification;

import java.util.concurrent.CompletableFuture;

public class SlackNotifier implements Notifier {

    public SlackNotifier() {

    }

    @Override
    public CompletableFuture<Void> sendNotification(Message message) {
        throw new UnsupportedOperationException("Slack webhook notification not supported yet");
    }

}
