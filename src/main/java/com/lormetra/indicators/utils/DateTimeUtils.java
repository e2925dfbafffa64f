/*
 * Parses and formats the server's date text and does small Date arithmetic, all in the device's
 * default zone.
 */
package com.lormetra.indicators.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the indicators module. The server speaks ISO-8601 in UTC; iso8601ToJavaDate reads the fields as
 * written, UTCDateToLocal moves them by the device's zone offset at that instant.
 */
public class DateTimeUtils {

    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss";

    public static Date iso8601ToJavaDate(String iso) {
        if (iso == null || iso.trim().isEmpty()) {
            return null;
        }
        String value = iso.trim();
        // A trailing Z is cut, or else an offset such as +02:00 past index 18 is cut at the later
        // sign; the date's own hyphens sit at indexes 4 and 7, so they never match.
        if (value.endsWith("Z") || value.endsWith("z")) {
            value = value.substring(0, value.length() - 1);
        } else if (value.length() > 19 && (value.lastIndexOf('+') > 18 || value.lastIndexOf('-') > 18)) {
            value = value.substring(0, Math.max(value.lastIndexOf('+'), value.lastIndexOf('-')));
        }
        // Fractional seconds go next, so ...:30.123 parses as ...:30.
        int dot = value.indexOf('.');
        if (dot > 0) {
            value = value.substring(0, dot);
        }
        // The length picks the pattern: 19 characters take seconds, 11 to 16 take minutes, 10 or
        // fewer the bare date; the fields are read as device local time.
        String pattern = value.length() > 16 ? ISO_8601 : value.length() > 10 ? "yyyy-MM-dd'T'HH:mm" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String javaDateToIso8601(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(ISO_8601, Locale.ENGLISH).format(date);
    }

    public static Date UTCDateToLocal(Date utc) {
        if (utc == null) {
            return null;
        }
        // Adds the zone's offset at that instant: at UTC+2 the result is 7,200,000 ms later.
        return new Date(utc.getTime() + TimeZone.getDefault().getOffset(utc.getTime()));
    }

    /** Whole days from start to end (negative when end comes first). */
    public static long daysBetween(Date start, Date end) {
        // toDays truncates toward zero: 47 hours gives 1, minus 47 hours gives -1.
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    public static int minutesBetween(Date start, Date end) {
        // Truncates toward zero, then narrows to int; 90.5 minutes gives 90.
        return (int) TimeUnit.MILLISECONDS.toMinutes(end.getTime() - start.getTime());
    }
}
