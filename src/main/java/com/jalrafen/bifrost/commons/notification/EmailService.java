/*
 * Sends plain-text mail over SMTP to a recipient list that is fixed at construction. The
 * constructor builds the session from configured host and port settings and parses every recipient
 * up front. Each sendEmail call builds a new message from the shared sender, the recipients and a
 * subject tagged with the level. It then sends the message synchronously. Every failure surfaces
 * as NotificationException.
 */
package com.jalrafen.bifrost.commons.notification;

import com.jalrafen.bifrost.commons.exception.NotificationException;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailService {

    private static final Logger log = LoggerFactory.getLogger(EmailService.class);

    private static final String SENDER_MAIL_ADDRESS = "no-reply@notify.example";

    private final Session session;

    private final List<InternetAddress> recipients = new ArrayList<>();

    public EmailService(String[] recipientUserNames) {
        // Authentication is off, STARTTLS is on and implicit SSL is off. Only the host and the
        // port come from configuration.
        Properties properties = new Properties();
        properties.put("mail.smtp.auth", "false");
        properties.put("mail.smtp.starttls.enable", "true");
        properties.put("mail.smtp.ssl.enable", "false");
        properties.put("mail.smtp.host", AppConfigHandler.getPropertyValue("smtp.server.host"));
        properties.put("mail.smtp.port", AppConfigHandler.getPropertyValue("smtp.server.port"));
        // getDefaultInstance returns one session shared across the JVM, so the properties given on
        // the first call there are the ones that stay in effect.
        session = Session.getDefaultInstance(properties);
        session.setDebug(true);
        // An unparseable recipient makes the constructor throw NotificationException, so no
        // half-built service exists.
        for (String recipientUserName : recipientUserNames) {
            recipients.add(getAddress(recipientUserName));
        }
    }

    /**
     * Blocks until the transport accepts or rejects the message. Address, message-building and
     * transport errors are all wrapped in NotificationException with the subject in its text.
     */
    public void sendEmail(String subject, Level level, String body) {
        try {
            javax.mail.Message message = new MimeMessage(session);
            message.setFrom(getAddress(SENDER_MAIL_ADDRESS));
            message.setRecipients(javax.mail.Message.RecipientType.TO, recipients.toArray(new Address[0]));
            message.setSubject(getSubject(level, subject));
            message.setText(body);
            Transport.send(message);
        } catch (Exception ex) {
            throw new NotificationException(String.format("Can't send notification for subject [%s]", subject), ex);
        }
    }

    /**
     * The tag is the level name in brackets. Only subjects longer than 256 characters are cut: a
     * 300-character subject at ERROR becomes 308 characters tagged, is cut to 252, and gains "
     * ..." for 256 in all. A 256-character subject keeps its full 264-character tagged form.
     */
    private String getSubject(Level level, String subject) {
        String taggedSubject = String.format("[%s] %s", level.name(), subject);
        if (subject.length() > 256) {
            return taggedSubject.substring(0, 252) + " ...";
        } else {
            return taggedSubject;
        }
    }

    private InternetAddress getAddress(String emailAddress) {
        try {
            return new InternetAddress(emailAddress);
        } catch (AddressException e) {
            throw new NotificationException(emailAddress + " not a valid email id", e);
        }
    }
}
