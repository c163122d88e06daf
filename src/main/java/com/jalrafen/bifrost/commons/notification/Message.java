/*
 * Carries one notification to the notifiers; NotifierTest shows MailNotifier putting the bracketed
 * level before the subject and using the body as the mail text.
 */
package com.jalrafen.bifrost.commons.notification;

/**
 * One notification: a subject, its level and a body. Immutable.
 */
public class Message {

    private final String subject;
    private final Level level;
    private final String body;

    public Message(String subject, Level level, String body) {
        this.subject = subject;
        this.level = level;
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public Level getLevel() {
        return level;
    }

    public String getBody() {
        return body;
    }
}
