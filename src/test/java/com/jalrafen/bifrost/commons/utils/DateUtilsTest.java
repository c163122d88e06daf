/*
 * Checks DateUtils conversions between Instant and text for several DateFormat values: round trips
 * through the millis and pattern formats, the exception type for unparseable text, and the fixed
 * India-time display string.
 */
package com.jalrafen.bifrost.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrafen.bifrost.commons.model.DateFormat;

import java.time.DateTimeException;
import java.time.Instant;

import org.junit.jupiter.api.Test;

class DateUtilsTest {

    @Test
    void millisRoundTrip() {
        Instant instant = Instant.ofEpochMilli(1500);
        assertEquals("1500", DateUtils.stringify(instant, DateFormat.MILLIS));
        // The millis format is the bare epoch-millisecond count, so 1500 ms prints as "1500" and
        // parses back to the same instant.
        assertEquals(instant, DateUtils.parseDate("1500", DateFormat.MILLIS));
    }

    @Test
    void patternRoundTrip() {
        String text = "2026-03-01 10:15:30";
        // The round trip holds only if the DATE_TIME pattern keeps every field of this text, down
        // to seconds.
        assertEquals(text, DateUtils.stringify(DateUtils.parseDate(text, DateFormat.DATE_TIME), DateFormat.DATE_TIME));
    }

    @Test
    void badTextThrowsDateTimeException() {
        // Both wrong-shape inputs must fail with DateTimeException: a date string under MILLIS,
        // and a word under DATE.
        assertThrows(DateTimeException.class, () -> DateUtils.parseDate("2026-03-01", DateFormat.MILLIS));
        assertThrows(DateTimeException.class, () -> DateUtils.parseDate("yesterday", DateFormat.DATE));
    }

    @Test
    void formatsInIndiaTime() {
        // 10:00 UTC plus the five and a half hour IST offset gives 03:30 PM, printed day-first
        // with an "at" separator and a zone label.
        assertEquals("01/03/2026 at 03:30 PM IST",
                DateUtils.formatDateToLocalTimeZone(Instant.parse("2026-03-01T10:00:00Z")));
    }
}
