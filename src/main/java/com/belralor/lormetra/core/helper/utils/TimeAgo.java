/*
 * Turns a past moment into a short label measured from the device clock: fixed strings under two
 * minutes and for one to two hours, a count of minutes or hours, "yesterday", then an English
 * date. Day checks use the default calendar's year and day of year.
 */
package com.belralor.lormetra.core.helper.utils;

import android.content.Context;

import com.belralor.lormetra.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * How long ago a local time was, as the lists show it: a moment, minutes, hours, yesterday, then
 * the date (with the time when withTime is set).
 */
public class TimeAgo {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public String getTimeAgoForConversation(Context context, Date date, CommonActions ca, boolean withTime) {
        if (date == null) return "";
        long diff = System.currentTimeMillis() - date.getTime();
        // A future date gives a negative diff and so also reads as a moment ago.
        if (diff < MINUTE) {
            return context.getString(R.string.moment_ago);
        } else if (diff < 2 * MINUTE) {
            return context.getString(R.string.minute_ago);
        } else if (diff < HOUR) {
            // Whole minutes, truncated: 150 seconds gives "2" plus the minutes string.
            return diff / MINUTE + " " + context.getString(R.string.minutes_ago);
        } else if (diff < 2 * HOUR) {
            return context.getString(R.string.an_hour_ago);
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        if (sameDay(then, today)) {
            // Reached only for two hours or more on the same calendar day: 5h 40m gives "5".
            return diff / HOUR + " " + context.getString(R.string.hours_ago);
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, today)) {
            return context.getString(R.string.yesterday);
        }
        String pattern = withTime ? "dd MMM yyyy, hh:mm a" : "dd MMM yyyy";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
