/*
 * Converts between Instant and text in formats named by DateFormat, where MILLIS means epoch
 * milliseconds and other values supply SimpleDateFormat patterns read in the JVM default time
 * zone.
 */
package com.jalrafen.bifrost.commons.utils;

import com.jalrafen.bifrost.commons.model.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDateToLocalTimeZone(Instant instant) {
        // ZoneId.SHORT_IDS maps IST to Asia/Kolkata, five and a half hours ahead of UTC, so
        // midnight UTC prints as 05:30 AM on the 12-hour hh clock.
        ZonedDateTime dt = ZonedDateTime.ofInstant(
                instant,
                ZoneId.of(ZoneId.SHORT_IDS.get("IST"))
        );

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy 'at' hh:mm a z");
        return formatter.format(dt);
    }

    public static Instant parseDate(String time, DateFormat format) {
        try {
            if (format == DateFormat.MILLIS) {
                // MILLIS input is epoch milliseconds as decimal text, as stringify writes it.
                return Instant.ofEpochMilli(Long.parseLong(time));
            }
            SimpleDateFormat df = new SimpleDateFormat(format.getFormat());
            // parse reads from the start of the text and may ignore trailing characters. A null
            // time with MILLIS also ends in DateTimeException, since Long.parseLong rejects null
            // with NumberFormatException.
            return df.parse(time).toInstant();
        } catch (ParseException | NumberFormatException e) {
            throw new DateTimeException("Error while parsing date ", e);
        }
    }

    public static String stringify(Instant time, DateFormat format) {
        // Inverse of the MILLIS branch in parseDate: 1500 ms after the epoch gives 1500, which
        // parses back to the same instant; patterned formats drop any precision the pattern omits.
        if (format == DateFormat.MILLIS) {
            return Long.toString(time.toEpochMilli());
        }
        SimpleDateFormat df = new SimpleDateFormat(format.getFormat());
        Date date = Date.from(time);
        return df.format(date);
    }
}
