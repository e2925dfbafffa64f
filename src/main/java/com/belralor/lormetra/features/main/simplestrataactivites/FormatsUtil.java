/*
 * Holds formatting and parsing helpers that callers reach through one shared instance. Timestamp
 * strings are parsed by trying a fixed list of patterns in turn. Some methods then shift the
 * result by the default zone's offset before rendering it for display. Hour and minute pairs
 * become labelled or bare-number duration text, and large counts get K to E suffixes. Getters hand
 * out new DecimalFormat and SimpleDateFormat objects. Display locale comes from the application's
 * or a passed Context's resource configuration, or from the default locale, while API patterns are
 * pinned to Locale.US. Static state is the instance and the suffix table, which the static block
 * fills once and later code only reads, so no call order is required.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class FormatsUtil {
    /**
     * Created when the class loads. The class declares no instance fields, so this single object
     * carries no state of its own and can be shared by every caller.
     */
    private static final FormatsUtil instance = new FormatsUtil();
    /**
     * Maps each power of 1000 to its suffix, from 1,000 (K) to 10^18 (E). Being a TreeMap lets
     * format(long) use floorEntry to pick the largest threshold not above a value. 10^18 is the
     * highest power of 1000 that fits in a long, whose maximum is about 9.22 × 10^18.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap();
    static {
        suffixes.put(1_000L, "K");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static FormatsUtil getInstance(){
        return instance;
    }


    /**
     * Parses each string with Integer.parseInt and keeps the successes in input order. Some
     * entries are not a plain base-10 int: letters, spaces, a decimal point, a value beyond the
     * int range, or a null element, for which parseInt also throws NumberFormatException. Such an
     * entry is logged and dropped, so the result can be shorter than the input and its indices
     * need not match. A null list itself throws NullPointerException from the loop.
     */
    public ArrayList<Integer> getIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for(String stringValue : stringArray) {
            try {
                //Convert String to Integer, and store it into integer array list.
                result.add(Integer.parseInt(stringValue));
            } catch(NumberFormatException nfe) {
                Log.w("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }
        return result;
    }

    /**
     * Formats an API timestamp as "dd MMM" after the zone-offset shift. It accepts the four layouts
     * tried below.
     */
    public String utcToLocalConverterMonth(String time){
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Each parser reads the wall-clock fields as time in the device's default zone. The offset
        // added below then moves that instant forward by the same zone's offset.
        simpleDateFormatAPI.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI1.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI2.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI3.setTimeZone(TimeZone.getDefault());

        // parse reads only as much text as the pattern needs and ignores the rest, so the first
        // pattern that fits the leading part wins. Text with a fractional-second part therefore
        // already matches this first pattern and loses its milliseconds. A mismatch throws
        // ParseException, which is printed and leaves date null, so the next pattern is tried.
        try {
            date = simpleDateFormatAPI.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(time);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(time);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        SimpleDateFormat simpleDateFormat;
        // No locale is passed, so month abbreviations follow the JVM default locale rather than
        // the app resource locale that utcToLocalConverter uses.
        simpleDateFormat = new SimpleDateFormat("dd MMM");

        Calendar calendar = Calendar.getInstance();
        // If no pattern matched, date is still null and setTime throws NullPointerException. The
        // add below shifts by the zone's full offset at that instant, so +5:30 adds 5 hours 30
        // minutes and daylight saving is included.
        calendar.setTime(date);
        // Now we have a localtime
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(date.getTime()));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Parses with the same four-pattern cascade as utcToLocalConverterMonth. It formats the parsed
     * instant as "dd MMM yyyy" with no zone-offset shift, so the day shown is the one written in
     * the text. The parsers use the default zone, and the output formatter uses the default zone
     * and default locale. Text that matches no pattern leaves date null, and Calendar.setTime then
     * throws NullPointerException.
     */
    public String utcToLocalConverterEfforts(String time, Context context){
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);


        try {
            date = simpleDateFormatAPI.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(time);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(time);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return simpleDateFormat.format(date);
    }

    /**
     * Single-argument variant with the same cascade and offset shift. Its output is numeric
     * "dd/MM/yy", and it reads the locale through AndroidApplication instead of a passed Context.
     * A parsed 23:00 with a +2 hour offset becomes 01:00, so the printed date moves forward by one
     * day.
     */
    public String utcToLocalConverter(String time) {
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI1.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI2.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI3.setTimeZone(TimeZone.getDefault());

        try {
            date = simpleDateFormatAPI.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = simpleDateFormatAPI1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = simpleDateFormatAPI2.parse(time);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        if (date == null) {
            try {
                date = simpleDateFormatAPI3.parse(time);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        SimpleDateFormat simpleDateFormat;

        // The configuration's locale is read on every call, so a language change in the app's
        // resources shows up in later results. The pattern has no month or weekday names, so only
        // the digit glyphs can vary with the locale.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Now we have a localtime
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(date.getTime()));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Context variant with the same cascade and offset shift. It formats as "dd MMM yyyy" with
     * month abbreviations from the passed Context's resource locale.
     */
    public String utcToLocalConverter(String time, Context context){
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI1.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI2.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI3.setTimeZone(TimeZone.getDefault());

        try {
            date = simpleDateFormatAPI.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(time);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(time);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Now we have a localtime
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(date.getTime()));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Parses with the shared four-pattern cascade (default zone, no offset shift) and renders the
     * time of day as an unpadded 12-hour hour, minutes and marker. It then lower-cases the marker.
     * A parsed 09:05 gives "9:05AM" from the formatter and "9:05am" as the result; 14:30 gives
     * "2:30pm".
     */
    public String utcToLocalConverterHHEfforts(String time, Context context){
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);


        try {
            date = simpleDateFormatAPI.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(time);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(time);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        SimpleDateFormat simpleDateFormat;
        // The pattern has no space before the marker and no locale, so the marker text comes from
        // the default locale. The split below takes the last two characters, which is the whole
        // marker when it is two letters long, as AM and PM are.
        simpleDateFormat = new SimpleDateFormat("h:mmaa");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
        String formatted = simpleDateFormat.format(date);

        // Lower-case the AM/PM marker
        return formatted.substring(0, formatted.length() - 2) + formatted.substring(formatted.length() - 2).toLowerCase();
    }

    /**
     * Returns zero-padded 12-hour time after the zone-offset shift. 09:05 with a 4-hour offset
     * gives "01:05 PM" in an English default locale.
     */
    public String utcToLocalConverterHH(String time, Context context){
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI1.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI2.setTimeZone(TimeZone.getDefault());
        simpleDateFormatAPI3.setTimeZone(TimeZone.getDefault());

        try {
            date = simpleDateFormatAPI.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(time);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(time);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        // Applies the same shift as the other converters. Unlike utcToLocalConverterHHEfforts,
        // this keeps a leading zero on the hour and a space before the marker.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Now we have a localtime
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(date.getTime()));
        SimpleDateFormat localtimeFormate = new SimpleDateFormat("hh:mm aa");
        return localtimeFormate.format(calendar.getTime());
    }

    /**
     * Builds a labelled duration from optional hour and minute values with the hr and mins string
     * resources. Both null gives an empty string, and only minutes gives the number without
     * padding. Only hours pads the number to width two, so 5 becomes " 5" followed by the hr text.
     */
    public String effortsFormatCreatActivity(Context context, Integer hr, Integer min) {
        if (hr!=null) {
            // Strips leading zeros from the decimal text of hr and parses it back. 0 strips to an
            // empty string, and the emptiness check keeps hr at 0 instead of passing "" to
            // parseInt, which would throw.
            String zeros = StringUtils.stripStart("" + hr, "0");
            if (zeros != null && !zeros.isEmpty()) {
                hr = Integer.parseInt(zeros);
            }
        }
        if(hr==null && min == null){
            return "";
        }
        else if(hr==null) {
            return String.format("%d%s", min, context.getString(R.string.mins));
        }
        else if(min==null){
            if (hr>9){
                return String.format("%2d%s", hr, context.getString(R.string.hr));
            }
            else{
                return String.format("%2d%s", hr, context.getString(R.string.hr));
            }
        }

        else {
            // Both parts present: 2 and 45 give " 2 " + hr + " 45 " + mins, with a space between
            // every piece.
            if (hr>9)
                return String.format("%2d %s %d %s", hr, context.getString(R.string.hr), min, context.getString(R.string.mins));
            else
                return String.format("%2d %s %d %s", hr, context.getString(R.string.hr), min, context.getString(R.string.mins));
        }
    }

    /**
     * Always prints both parts: hours with no padding, then a space, then minutes padded to width
     * two. So 3 and 5 give "3" + hr + "  5" + min, with two spaces before the 5. Formatter prints
     * a null argument as the text "null" rather than failing.
     */
    public String effortsFormat(Integer hr, Integer min, Context context){
        return String.format("%d%s %2d%s", hr, context.getString(R.string.hr),min, context.getString(R.string.min));
    }

    /**
     * Works like effortsFormatCreatActivity, with two differences. An hour value above 9 takes
     * the hrs string. The combined form has a comma, so 12 and 15 give "12" + hrs + ", 15" +
     * mins.
     */
    public String effortsFormat(Context context, Integer hr, Integer min) {
        // Same leading-zero step as effortsFormatCreatActivity.
        if (hr!=null) {
            String zeros = StringUtils.stripStart("" + hr, "0");
            if (zeros != null && !zeros.isEmpty()) {
                hr = Integer.parseInt(zeros);
            }
        }
        if(hr==null && min == null){
            return "";
        }
        else if(hr==null) {
            return String.format("%d%s", min, context.getString(R.string.mins));
        }
        else if(min==null){
            // From 10 hours the hrs resource replaces hr: 10 gives "10" + hrs, while 9 gives " 9"
            // + hr.
            if (hr>9){
                return String.format("%2d%s", hr, context.getString(R.string.hrs));
            }
            else{
                return String.format("%2d%s", hr, context.getString(R.string.hr));
            }
        }

        else {
            // Comma-separated form for the lower branch: 9 and 5 give " 9" + hr + ", 5" + mins.
            if (hr>9)
                return String.format("%2d%s, %d%s", hr, context.getString(R.string.hrs), min, context.getString(R.string.mins));
            else
                return String.format("%2d%s, %d%s", hr, context.getString(R.string.hr), min, context.getString(R.string.mins));
        }
    }

    /**
     * Returns hours as a decimal number without units. Examples: 3 h 30 m gives " 3.5", since
     * ".##" of 0.5 is ".5". 45 h 20 m gives "45.3", since "#.#" of 45.333 is "45.3". 150 h 40 m turns
     * 0.7, which is above 0.5, into format(151), which is "151". A min of 60 adds one hour, and a
     * min of 0 shows the hour alone.
     */
    public String effortsFormatDigitsOnly(Integer hr, Integer min){
        // Same leading-zero step as the labelled variants. The output below carries no unit text
        // at all.
        if (hr!=null) {
            String zeros = StringUtils.stripStart("" + hr, "0");
            if (zeros != null && !zeros.isEmpty()) {
                hr = Integer.parseInt(zeros);
            }
        }
        if(hr==null && min == null){
            return "";
        }
        else if(hr==null) {
            // Only minutes: returned without padding, so 7 gives "7".
            return String.format("%d", min);
        }
        else if(min==null){
            // Only hours: padded to width two, so 4 gives " 4" and 12 gives "12".
            if (hr>9){
                return String.format("%2d", hr);
            }
            else{
                return String.format("%2d", hr);
            }
        }
        else {
            // Above one hour the minutes become a fraction of an hour whose precision falls as the
            // hour grows. It keeps two fraction digits up to 9 hours and one from 10 to 99, and
            // rounds to a whole number from 100. So 5 h 20 m gives " 5" + ".33", that is " 5.33".
            if (hr>1){
                if (min == 60)
                    return String.format("%2d", hr + 1);
                else if (min == 0)
                    return String.format("%2d", hr);
                else {
                    // The displayed DecimalFormats are built without symbols, so the decimal separator
                    // follows the default locale.
                    if (hr <= 9)
                        return String.format("%2d%s", hr, new DecimalFormat(".##").format((Float.parseFloat(min.toString())) / 60));
                    else if(hr <=99)
                        return new DecimalFormat("#.#").format(hr + (Float.parseFloat(min.toString())) / 60);
                    else {
                        // The fraction is rounded to one digit with US symbols, so
                        // Float.parseFloat always sees a dot, and is then compared with 0.5. 30
                        // minutes gives ".5", which is not above 0.5, so 150 h 30 m stays at
                        // format(150), "150". Hours from 1000 go through the suffix logic, so 1200
                        // h 10 m gives "1K".
                        if(Float.parseFloat(new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US)).format((Float.parseFloat(min.toString()))/60))>0.5)
                            return format(hr + 1);
                        else
                            return format(hr);
                    }
                }
            } else {
                // Zero hours returns the minute count itself, padded to width two: 45 gives "45",
                // 5 gives " 5" and 0 gives " 0". 60 minutes is turned into " 1".
                if(hr==0) {
                    if (min == 0)
                        return String.format("%2d", min);
                    else if (min == 1)
                        return String.format("%2d", min);
                    else if (min == 60)
                        return String.format("%2d", 1);
                    else
                        return String.format("%2d", min);
                }
                else {
                    // Reached for an hour of 1. 60 minutes rolls over to hr + 1, and 0 minutes
                    // shows the hour alone. Other minutes append two fraction digits, so 1 h 15 m
                    // gives " 1.25".
                    if (min == 60)
                        return String.format("%2d", hr + 1);
                    else if (min == 0)
                        return String.format("%2d", hr);
                    else {
                        if (hr <= 9)
                            return String.format("%2d%s", hr, new DecimalFormat(".##").format((Float.parseFloat(min.toString())) / 60));
                        else
                            return format(hr);
                    }
                }
            }
        }
    }

    /**
     * Shortens a count with a suffix. Values from 1000 up are divided by their power of 1000,
     * rounded to a whole number and suffixed: 1,234 gives "1K", 1,500 gives "2K", 12,345 gives
     * "12K" and 999,999 gives "999K". Values from 10 to 999 are printed as they are.
     */
    public String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        // A negative value prints as a minus sign followed by the text for its magnitude.
        // Long.MIN_VALUE arrives here as MIN_VALUE + 1, whose magnitude is Long.MAX_VALUE, so it
        // gives "-9E".
        if (value < 0) return "-" + format(-value);
        // 0 to 9 are formatted with the app resource locale's symbols, so the digit glyph comes
        // from that locale's zero digit. The Long.toString path for 10 to 999 always yields ASCII
        // digits.
        if (value <= 9) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale));
            decimalFormat.setMaximumFractionDigits(1);
            decimalFormat.setMinimumIntegerDigits(1);
            return decimalFormat.format(value);
        }
        if (value < 1000) return Long.toString(value); //deal with easy case

        // value is at least 1000 here and the smallest key is 1000, so floorEntry always finds an
        // entry. 45,000 picks 1,000 and K, and 3,000,000 picks 1,000,000 and M.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the threshold keeps one extra digit, and integer division
        // truncates: 45,000 / 100 = 450 and 1,234 / 100 = 12.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A fraction is kept only for results under 10 units with a non-zero tenths digit. 12
        // gives 1.2 against 1, so true. 450 fails the < 100 test. 20 gives 2.0, equal to 2, so
        // false.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        // With a fraction, Math.round rounds the tenths half up, so 1.2 becomes 1 and 1.5 becomes
        // 2. Otherwise integer division drops the extra digit: 450 / 10 = 45, giving "45K".
        return hasDecimal ? Math.round(truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Returns a new grouped display formatter with up to two fraction digits and at least one
     * integer digit. Grouping and decimal symbols come from the Context's resource locale. In a
     * US-style locale 1234567.891 gives "1,234,567.89" and 0.5 gives "0.5". The default HALF_EVEN
     * rounding turns 0.125 into "0.12".
     */
    public DecimalFormat valuesFormat(Context context){
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }

    /**
     * Same formatter as valuesFormat(Context), but it reads the locale from the application
     * context through AndroidApplication.
     */
    public DecimalFormat valuesFormat(){
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }

    /**
     * Uses no grouping and US symbols, so the decimal separator is a dot whatever the device
     * locale. 1234.5 gives "1234.5" and 2.0 gives "2".
     */
    public DecimalFormat valuesFormatWithOutComma(){
        DecimalFormat decimalFormat = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }

    /**
     * Every date-format getter builds a new SimpleDateFormat, so each caller owns its instance. A
     * caller may change its zone or leniency, or use it on its own thread, without touching
     * another caller's. This one prints the full weekday name, a space and a comma, then day,
     * abbreviated month and year, in the app resource locale.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("EEEE ,dd MMM yyyy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatMonth;
    }

    public SimpleDateFormat getTextViewFormatDateWithSpace() {
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("EEE,dd/MM/yy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatMonth;
    }


    /**
     * Time of day in 24-hour form with seconds and no date part.
     */
    public SimpleDateFormat getHistoryDateFormatBelow(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormat;
    }

    public SimpleDateFormat getHistoryDateFormat(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormat;
    }

    /**
     * Locale.US keeps the digits ASCII and the field text fixed for strings exchanged with the
     * API. getApiFormatDateOld returns the same pattern.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Date only, with no time fields; parsing with it gives midnight in the default zone.
     */
    public SimpleDateFormat getApiFormatDayDate(){
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public SimpleDateFormat getDayFormat(){
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEEE", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatDay;
    }

    /**
     * Locale.US gives English month abbreviations whatever the device language.
     * getTextViewFormatDateSec has the same pattern in the app locale.
     */
    public SimpleDateFormat getRecurrenceStartDate() {
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("dd MMM yyyy",  Locale.US);
        return dateFormatDay;
    }

    public SimpleDateFormat getApiFormatDateSecond(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.US);
        return dateFormat;
    }

    public SimpleDateFormat getApiFormatDateOld(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        return dateFormat;
    }

    /**
     * Full English month name followed by the year, whatever the device language.
     */
    public SimpleDateFormat getTitleFormatKeyPointDate(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
        return dateFormat;
    }

    /**
     * Prints only the last two digits of the year.
     */
    public SimpleDateFormat getYearFormat(){
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("yy",  AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatMonth;
    }

    /**
     * getMonthFormat and getMonthYearXFormat share this full-month pattern in the app resource
     * locale.
     */
    public SimpleDateFormat getMonthFormat(){
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd MMMM yyyy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatMonth;
    }

    public SimpleDateFormat getMonthYearFormat(){
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd MMM yy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatMonth;
    }

    /**
     * A literal comma follows the abbreviated month.
     */
    public SimpleDateFormat getEPMMonthYearFormat(){
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd MMM, yyyy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatMonth;
    }

    public SimpleDateFormat getMonthYearXFormat(){
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd MMMM yyyy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return  dateFormatMonth;
    }

    public SimpleDateFormat getTextViewFormatDateSec(){
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd MMM yyyy", AndroidApplication.Companion.applicationContext().getResources().getConfiguration().locale);
        return dateFormatMonth;
    }

    /**
     * Returns elapsed time since _datenow as a bare number whose unit depends on size. From 360
     * days it is fractional years (400 days gives about 1.1). From 30 days it is fractional months
     * (45 days gives 1.5). Below that it is whole days (10.8 gives 10). Math.abs makes a future
     * date count like a past one.
     */
    public float timeSinceMySpaceNumber(Date _datenow){
        float result = 0;
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormatAPI.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI1.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormatAPI2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI3.setTimeZone(TimeZone.getDefault());

        // The incoming Date is printed to text and read back with these seconds-precision
        // patterns. Formatting a non-null Date does not throw, so the first pattern supplies
        // datum. The round trip drops milliseconds and leaves the instant on a whole second.
        String datum = null;
        try {
            datum = simpleDateFormatAPI.format(_datenow);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (datum==null) {
            try {
                datum = simpleDateFormatAPI1.format(_datenow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (datum==null) {
            try {
                datum = simpleDateFormatAPI2.format(_datenow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (datum==null) {
            try {
                datum = simpleDateFormatAPI3.format(_datenow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            date = simpleDateFormatAPI.parse(datum);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(datum);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(datum);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(datum);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        // Takes the difference to now in whole seconds, then gets minutes, hours and days by float
        // division; 129,600 seconds is 1.5 days.
        long seconds = Math.abs((System.currentTimeMillis() - date.getTime()) / 1000L);
        float minutes = Math.abs(seconds / 60.0F);
        float hours = Math.abs(minutes / 60.0F);
        float days = Math.abs(hours / 24.0F);

        // 360 days lands in the year branch as 360 / 365, about 0.99, while 30 days gives exactly
        // 1.0 month. These are the same 30 and 360 day limits at which timeSinceMySpaceCalendar
        // switches its unit label.
        if(days>=360){
            result = Math.abs(days/365);
        }
        else if(days>=30){
            result = Math.abs(days/30);
        }
        else{
            result = (int) days;
        }
        return result;
    }

    /**
     * Picks the unit label for the same elapsed time as timeSinceMySpaceNumber, with the same
     * round trip through the API patterns and the same seconds-to-days division. The label starts
     * as the days string. A month label replaces it from 30 days, and a year label from 360 days,
     * since months / 12 ≥ 1 exactly when days ≥ 360.
     */
    public String timeSinceMySpaceCalendar(Date _datenow , Context context){
        String result_day;
        Date date = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormatAPI.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI1.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormatAPI2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI3.setTimeZone(TimeZone.getDefault());


        String datum = null;
        try {
            datum = simpleDateFormatAPI.format(_datenow);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (datum==null) {
            try {
                datum = simpleDateFormatAPI1.format(_datenow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (datum==null) {
            try {
                datum = simpleDateFormatAPI2.format(_datenow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (datum==null) {
            try {
                datum = simpleDateFormatAPI3.format(_datenow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            date = simpleDateFormatAPI.parse(datum);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(datum);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(datum);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(datum);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        long seconds = Math.abs((System.currentTimeMillis() - date.getTime()) / 1000L);
        float minutes = Math.abs(seconds / 60.0F);
        float hours = Math.abs(minutes / 60.0F);
        float days = Math.abs(hours / 24.0F);

        // Every branch here assigns result_day, so it holds a days label before the larger-unit
        // checks run. Days below 1 also end up with it.
        if(days >= 1 && days < 365){
            if(days == 1)
                result_day = String.format(context.getResources().getString(R.string.days_));
            else
                result_day = String.format(context.getResources().getString(R.string.days_));
        }
        else{
            result_day = String.format(context.getResources().getString(R.string.days_));
        }

        // Larger units override the smaller ones when they apply
        float months = Math.abs(days/30);
        // The month label applies from 30 days. For 400 days, months is about 13.3, so the months
        // label is set here and the year test below then replaces it.
        if(months >= 1 && months < 365){
            if(months == 1)
                result_day = String.format(context.getResources().getString(R.string.month));
            else
                result_day = String.format(context.getResources().getString(R.string.months));
        }

        float years = Math.abs(months/12);
        // Years from 1 up to below 100 cover 360 to under 36,000 days, and 400 days gives about
        // 1.11 years and the years label. From 36,000 days, months is at least 1,200, so neither
        // override applies and the days label stays.
        if(years >= 1 && years < 100){
            if(years == 1)
                result_day = String.format(context.getResources().getString(R.string.year));
            else
                result_day = String.format(context.getResources().getString(R.string.years));
        }
        return result_day;

    }


    /**
     * Turns API timestamp text into a Date by trying five patterns in order in the default zone
     * and returning the first success. It returns null when the input is null or no pattern fits,
     * and prints failures instead of throwing them. As parse reads only a prefix, the first
     * pattern takes text with milliseconds and drops them.
     */
    public Date getDate(String datum){

        Date date = null;

        SimpleDateFormat simpleDateFormatAPI_1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI_2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat simpleDateFormatAPI_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormatAPI_4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Reads US-style month/day/year with a 1-12 hour and an AM or PM marker. The earlier
        // patterns reject such text because a slash stands where they expect a hyphen.
        SimpleDateFormat simpleDateFormatAPI_5 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);


        if(datum == null)
            return null;


        try {
            date = simpleDateFormatAPI_1.parse(datum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI_2.parse(datum);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI_3.parse(datum);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI_4.parse(datum);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI_5.parse(datum);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        return  date;
    }


    /**
     * New "dd MMM yyyy" formatter in the Context's resource locale, the same layout
     * getFormatedDate prints.
     */
    public SimpleDateFormat getDetailsFormat(Context context){
        SimpleDateFormat result = new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);

        return result;
    }

    /**
     * Parses with getDate's five-pattern cascade and reprints the result as day, abbreviated month
     * and year in the Context's locale, with no zone-offset shift.
     */
    public String getFormatedDate(Context context, String datum){
        SimpleDateFormat result = new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);

        return result.format(getDate(datum));
    }


    /**
     * formateerd naar het format van de Api
     */
    public String formatDate(Date _date) {
        // Prints the Date with the first API pattern, "yyyy-MM-dd'T'HH:mm:ss", in the default
        // zone, so milliseconds are dropped and no zone designator is written. The later patterns
        // run only if an earlier attempt left result null.
        String result = null;
        SimpleDateFormat simpleDateFormatAPI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormatAPI.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI1.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormatAPI2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormatAPI3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        simpleDateFormatAPI3.setTimeZone(TimeZone.getDefault());

        Date date = null;
        try {
            result = simpleDateFormatAPI.format(_date);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (result==null) {
            try {
                result = simpleDateFormatAPI1.format(_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result==null) {
            try {
                result = simpleDateFormatAPI2.format(_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result==null) {
            try {
                result = simpleDateFormatAPI3.format(_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            date = simpleDateFormatAPI.parse(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI1.parse(result);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI2.parse(result);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        if (date==null) {
            try {
                date = simpleDateFormatAPI3.parse(result);
            } catch (ParseException e3) {
                e3.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Loads a drawable resource through the application context, rotates its bitmap by deg degrees
     * and wraps the copy in a new BitmapDrawable. The cast requires a resource that loads as a
     * BitmapDrawable; any other drawable type throws ClassCastException.
     */
    public Drawable rotate(int deg,int icon) {
        Bitmap bmp = ((BitmapDrawable)AndroidApplication.Companion.applicationContext().getResources().getDrawable(icon)).getBitmap();

        int width= bmp.getWidth();
        int height= bmp.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(deg);

        // createBitmap with a matrix sizes the new bitmap to the rotated bounds, so 90 degrees
        // turns a 40 × 20 image into 20 × 40, and other angles grow it to fit the corners. The
        // true flag filters pixels during the transform.
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

        // Passing the resources gives the drawable the display density of those resources.
        BitmapDrawable d2 = new BitmapDrawable( AndroidApplication.Companion.applicationContext().getResources(), resizedBitmap );

        return d2;
    }
}
