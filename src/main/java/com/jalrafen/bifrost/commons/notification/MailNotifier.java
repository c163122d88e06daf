/*
 * Adapts EmailService to the asynchronous Notifier contract, passing on the subject, level and
 * body of each message.
 */
package com.jalrafen.bifrost.commons.notification;

import java.util.concurrent.CompletableFuture;

public class MailNotifier implements Notifier {

    private final EmailService emailService;

    public MailNotifier(String[] recipients) {
        emailService = new EmailService(recipients);
    }

    @Override
    public CompletableFuture<Void> sendNotification(Message message) {
        // Runs the blocking send on the common ForkJoinPool. A NotificationException from sending
        // completes the returned future exceptionally instead of reaching the caller.
        return CompletableFuture.runAsync(() -> send(message));
    }

    private void send(Message message) {
        emailService.sendEmail(message.getSubject(), message.getLevel(), message.getBody());
    }
}
