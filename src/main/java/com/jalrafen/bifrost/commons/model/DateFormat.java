package com.jalrafen.bifrost.commons.model;

/**
 * getFormat is a SimpleDateFormat pattern. MILLIS has none: DateUtils reads and writes it as epoch
 * milliseconds.
 */
public enum DateFormat {
    MILLIS(null),
    DATE("yyyy-MM-dd"),
    DATE_TIME("yyyy-MM-dd HH:mm:ss");

    private final String format;

    DateFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
