package com.belralor.lormetra.core.helper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. The server speaks ISO-8601 in UTC; a Date here holds wall-clock fields: iso8601ToJavaDate reads the
 * fields as written, UTCDateToLocal / localDateToUTC move them by the device's zone offset at that instant.
 */
public class DateTimeUtils {

    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss";

    public static Date iso8601ToJavaDate(String iso) {
        if (CommonObjects.testEmpty(iso)) {
            return null;
        }
        String value = iso.trim();
        // the zone suffix (Z or +hh:mm) is dropped: the fields are read as they stand
        if (value.endsWith("Z") || value.endsWith("z")) {
            value = value.substring(0, value.length() - 1);
        } else if (value.length() > 19 && (value.lastIndexOf('+') > 18 || value.lastIndexOf('-') > 18)) {
            value = value.substring(0, Math.max(value.lastIndexOf('+'), value.lastIndexOf('-')));
        }
        int millis = 0;
        int dot = value.indexOf('.');
        if (dot > 0) {
            String fraction = (value.substring(dot + 1) + "000").substring(0, 3);
            try {
                millis = Integer.parseInt(fraction);
            } catch (NumberFormatException ignored) {
            }
            value = value.substring(0, dot);
        }
        String pattern = value.length() > 16 ? ISO_8601 : value.length() > 10 ? "yyyy-MM-dd'T'HH:mm" : "yyyy-MM-dd";
        try {
            Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
            return date == null ? null : new Date(date.getTime() + millis);
        } catch (ParseException e) {
            AppLogger.INSTANCE.e("DateTimeUtils", "not an ISO-8601 date: " + iso);
            return null;
        }
    }

    public static String javaDateToIso8601(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(ISO_8601, Locale.ENGLISH).format(date);
    }

    public static String javaDateToIso8601WithZ(Date date) {
        if (date == null) {
            return null;
        }
        return javaDateToIso8601(date) + "Z";
    }

    public static Date UTCDateToLocal(Date utc) {
        if (utc == null) {
            return null;
        }
        return new Date(utc.getTime() + TimeZone.getDefault().getOffset(utc.getTime()));
    }

    public static Date localDateToUTC(Date local) {
        if (local == null) {
            return null;
        }
        return new Date(local.getTime() - TimeZone.getDefault().getOffset(local.getTime()));
    }

    /** The current UTC wall-clock time. */
    public static Date nowUTC() {
        return localDateToUTC(new Date());
    }

    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = calendar(first), b = calendar(second);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(date, yesterday.getTime());
    }

    /** True when the first date's day is before the second's (times of day are ignored). */
    public static boolean isBeforeDay(Date first, Date second) {
        if (first == null || second == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return getStart(first).before(getStart(second));
    }

    /** True when the first date's day is after the second's (times of day are ignored). */
    public static boolean isAfterDay(Date first, Date second) {
        if (first == null || second == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return getStart(first).after(getStart(second));
    }

    /** The day's first millisecond. */
    public static Date getStart(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** The day's last millisecond. */
    public static Date getEnd(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /** The weekday's name in the device's language, e.g. "Monday". */
    public static String getDayOfWeek(Date date) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }
}
