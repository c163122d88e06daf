/*
 * Sends mail through MailNotifier, both alone and inside CompositeNotifier, to an in-memory
 * GreenMail SMTP server. The tests check what arrives, how long subjects are cut, and how address
 * and delivery errors surface.
 */
package com.jalrafen.bifrost.commons.notification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.jalrafen.bifrost.commons.exception.NotificationException;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import java.util.concurrent.CompletionException;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NotifierTest {
    private final GreenMail greenMail = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp"));

    @BeforeEach
    void start() {
        AppConfigHandler.loadPropertiesFromPath("src/test/resources/app.properties");
        greenMail.start();
    }

    @AfterEach
    void stop() {
        greenMail.stop();
    }

    @Test
    void compositeDeliversMailToEveryRecipient() throws Exception {
        Notifier notifier = new CompositeNotifier(new MailNotifier(new String[] {"a@example.com", "b@example.com"}));
        // join waits for the send, so the received messages are counted only after delivery.
        notifier.sendNotification(new Message("disk low", Level.WARN, "90% used")).join();

        MimeMessage[] received = greenMail.getReceivedMessages();
        // One message arrives per recipient: two addresses give two messages.
        assertEquals(2, received.length);
        for (MimeMessage message : received) {
            assertEquals("[WARN] disk low", message.getSubject());
            assertEquals("90% used", GreenMailUtil.getBody(message));
        }
    }

    @Test
    void longSubjectIsCutAndBadRecipientFails() throws Exception {
        new MailNotifier(new String[] {"a@example.com"})
                .sendNotification(new Message("x".repeat(300), Level.INFO, "body")).join();
        // A 300-character subject arrives cut to 256 characters.
        assertEquals(256, greenMail.getReceivedMessages()[0].getSubject().length());

        // The bad address is rejected in the constructor, before any send.
        assertThrows(NotificationException.class, () -> new MailNotifier(new String[] {"not an address"}));
    }

    @Test
    void failedDeliveryCompletesTheFutureExceptionally() {
        // With the server stopped the send fails, and join wraps the NotificationException in
        // CompletionException.
        greenMail.stop();
        CompletionException ex = assertThrows(CompletionException.class, () -> new MailNotifier(new String[] {"a@example.com"})
                .sendNotification(new Message("down", Level.ERROR, "body")).join());
        assertInstanceOf(NotificationException.class, ex.getCause());
    }
}
