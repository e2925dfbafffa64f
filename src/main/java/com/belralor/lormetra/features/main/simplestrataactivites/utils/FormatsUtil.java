/*
 * Formats dates, durations and numbers for display, and parses timestamps, all through one shared
 * instance from getInstance. Most date-pattern getters build a new SimpleDateFormat on each call.
 * They use the app's configured locale for text shown to users and the US locale for layouts
 * exchanged with an API. The getters that use the app locale read it through Global.getAppContext,
 * so they need Global.onCreate to have run. The timestamp helpers try several layouts in turn,
 * keep the first that parses, and then shift it by the zone offset or measure the time elapsed
 * since it. The number helpers shorten large counts with a suffix, group digits, or turn hour and
 * minute pairs into short strings.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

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
     * Entries that fail Integer.parseInt, null included, are logged and skipped, so the result can
     * be shorter than the input and indices need not line up: ["1", "x", "3"] gives [1, 3].
     */
    public ArrayList<Integer> getIntegerArray(ArrayList<String> stringArray) {

        ArrayList<Integer> result = new ArrayList<>();

        for (String stringValue : stringArray) {
            try {
                //Convert String to Integer, and store it into integer array list.
                result.add(Integer.parseInt(stringValue));
            } catch (NumberFormatException nfe) {
                Log.w("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }

        return result;
    }

    /**
     * Created eagerly when the class loads. Apart from the read-only suffix table the class keeps
     * no state between calls, so this one instance serves every caller.
     */
    private static final FormatsUtil instance = new FormatsUtil();

    /**
     * Thresholds for format(long), each key being the power of 1000 its suffix stands for.
     * floorEntry picks the largest key not above the value, so 1,500 finds 1,000 and "K", and
     * 2,500,000 finds 1,000,000 and "M".
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    static {
        suffixes.put(1_000L, "K");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static FormatsUtil getInstance() {
        return instance;
    }

    /**
     * Each getter returns a fresh SimpleDateFormat. SimpleDateFormat is not safe to share across
     * threads, and a fresh one also lets a caller set a zone or leniency without affecting anyone
     * else.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("EEEE ,dd MMM yyyy", Global.getAppContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getTextViewFormatDateWithSpace() {
        return new SimpleDateFormat("EEE,dd/MM/yy", Global.getAppContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getHistoryDateFormat() {

        return new SimpleDateFormat("dd/MM/yy", Global.getAppContext().getResources().getConfiguration().locale);
    }
	public SimpleDateFormat getHistoryDateFormatBelow() {

		return new SimpleDateFormat("HH:mm:ss", Global.getAppContext().getResources().getConfiguration().locale);
	}
	
    public SimpleDateFormat getRecurrenceDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", Global.getAppContext().getResources().getConfiguration().locale);
    }

    /**
     * The US locale keeps digits and month names fixed whatever the device language, so text
     * written in this layout reads back the same.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }
    public SimpleDateFormat getApiFormatDateSecond() {
        // Hours use the 24-hour HH field together with the "a" AM/PM marker.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.US);
    }

    public SimpleDateFormat getApiFormatDateOld() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    public SimpleDateFormat getTitleFormatKeyPointDate() {
        return new SimpleDateFormat("MMMM yyyy", Locale.US);

    }

    public SimpleDateFormat getYearFormat() {
        return new SimpleDateFormat("yy", Global.getAppContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getMonthFormat() {
        return new SimpleDateFormat("dd MMM", Global.getAppContext().getResources().getConfiguration().locale);
    }
    public SimpleDateFormat getMonthYearFormat() {
        return new SimpleDateFormat("dd MMM yy", Global.getAppContext().getResources().getConfiguration().locale);
    }
	/**
	 * This getter and the next two pass no locale, so month names follow the JVM default locale
	 * rather than the app's configured one.
	 */
	public SimpleDateFormat getEPMMonthYearFormat() {
		return new SimpleDateFormat("dd MMM, yyyy");
	}
    public SimpleDateFormat getMonthYearXFormat() {
        return new SimpleDateFormat("dd MMMM yyyy");
    }
    public SimpleDateFormat getAbbrMonthYearXFormat() {
        return new SimpleDateFormat("d MMM yyyy");
    }
    /**
     * Parses a timestamp in up to four layouts, shifts it by the zone's offset and prints it
     * as "dd MMM yy".
     */
    public String utcToLocalConverterMonth(String utc_datetime) {
        // Setting the default zone reads the text as wall-clock time in the device zone. The
        // offset added further down comes on top of that reading.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatter4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        formatter1.setTimeZone(TimeZone.getDefault());
        formatter2.setTimeZone(TimeZone.getDefault());
        formatter3.setTimeZone(TimeZone.getDefault());
        formatter4.setTimeZone(TimeZone.getDefault());

        Date date = null;
        // Layouts are tried from the plain form with 'T' to the space-separated form with
        // milliseconds, and each later one runs only while date is still null.
        // DateFormat.parse(String) may stop before the end of the text. So an input ending in
        // seconds plus ".250" already matches the first layout, and its milliseconds are dropped.
        try {
            date = formatter1.parse(utc_datetime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = formatter2.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatter3.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatter4.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
		// The output has a two-digit day, the month abbreviated in the app locale and a two-digit
		// year.
		SimpleDateFormat sdftime = new SimpleDateFormat("dd MMM yy", Global.getAppContext().getResources().getConfiguration().locale);

        Calendar calendar = Calendar.getInstance();
        // The zone's full offset at that instant is added, daylight saving included: UTC+04:00
        // turns 10:00 into 14:00, and UTC+05:30 turns it into 15:30.
        calendar.setTime(date);
        /**Add hours from timeZone*/
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(date.getTime()));

        return sdftime.format(calendar.getTime());
    }

	public SimpleDateFormat getTextViewFormatDateSec() {
		return new SimpleDateFormat("MMM dd yyyy", Global.getAppContext().getResources().getConfiguration().locale);
	}

    /**
     * Same parse-and-shift steps as utcToLocalConverterMonth, printed as day/month/two-digit year.
     */
    public String utcToLocalConverter(String utc_datetime) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatter4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        formatter1.setTimeZone(TimeZone.getDefault());
        formatter2.setTimeZone(TimeZone.getDefault());
        formatter3.setTimeZone(TimeZone.getDefault());
        formatter4.setTimeZone(TimeZone.getDefault());

        Date date = null;
        try {
            date = formatter1.parse(utc_datetime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = formatter2.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatter3.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatter4.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        SimpleDateFormat sdftime = new SimpleDateFormat("dd/MM/yy", Global.getAppContext().getResources().getConfiguration().locale);

        Calendar calendar = Calendar.getInstance();
        // The shift uses the offset in force at the parsed instant. A zone two hours ahead moves
        // 23:30 to 01:30, so the printed day rolls forward by one.
        calendar.setTime(date);
        /**Add hours from timeZone*/
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(date.getTime()));

        return sdftime.format(calendar.getTime());
    }

    /**
     * Same parse-and-shift steps again, but only the shifted time of day is kept, as 24-hour
     * HH:mm:ss. A day rollover caused by the shift does not show in this result.
     */
    public String utcToLocalConverterHH(String utc_datetime) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatter4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        formatter1.setTimeZone(TimeZone.getDefault());
        formatter2.setTimeZone(TimeZone.getDefault());
        formatter3.setTimeZone(TimeZone.getDefault());
        formatter4.setTimeZone(TimeZone.getDefault());

        Date date = null;
        try {
            date = formatter1.parse(utc_datetime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = formatter2.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatter3.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatter4.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        SimpleDateFormat sdftime = new SimpleDateFormat("HH:mm:ss", Global.getAppContext().getResources().getConfiguration().locale);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        /**Add hours from timeZone*/
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(date.getTime()));

        return sdftime.format(calendar.getTime());
    }

    /**
     * Parses a timestamp by trying five layouts in order and returns the first result, or null
     * when none fits. No zone is set, so the text is read as wall-clock time in the JVM default
     * zone. Unlike the converters above, no offset is added afterwards.
     */
    public Date getDate(String utc_datetime) {
        SimpleDateFormat formatteri = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formattera = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatterb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatterc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // The last layout is the US month/day/year form with a 12-hour clock. "hh" takes values 1
        // to 12, and the AM/PM marker decides morning or afternoon.
        SimpleDateFormat formatterd = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);


        Date date = null;
        try {
            date = formatteri.parse(utc_datetime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = formattera.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatterb.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatterc.parse(utc_datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatterd.parse(utc_datetime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Builds a labeled duration from localized unit strings. Minutes only gives the number plus
     * the mins label; hours only gives the hours padded to width two plus an hour label; both give
     * "hours label, minutes label". Both null returns an empty string.
     */
    public String effortsFormat(Context context, Integer hours, Integer minutes) {
        {
            if (hours != null) {
                String newString;

                // Turning hours into text and stripping leading zeros leaves nonzero values
                // unchanged. For 0 the stripped text is empty, so the parse is skipped and hours
                // stays 0.
                newString = StringUtils.stripStart("" + hours, "0");

                if (newString != null && !newString.isEmpty())
                    hours = Integer.parseInt(newString);
            }
            if (hours == null && minutes == null) {
                return "";
            } else if (hours == null)
                return String.format("%d%s", minutes, context.getString(R.string.mins));
            else if (minutes == null) {
                // Above 9 hours the plural label is used, and from 0 to 9 the singular one. With
                // width two, 3 hours prints as " 3" and 12 as "12".
                if (hours > 9) {
                    return String.format("%2d%s", hours, context.getString(R.string.hrs));
                } else {
                    return String.format("%2d%s", hours, context.getString(R.string.hr));
                }
            } else {
                if (hours > 9) {
                    return String.format("%2d%s, %d%s", hours, context.getString(R.string.hrs), minutes, context.getString(R.string.mins));
                } else {
                    return String.format("%2d%s, %d%s", hours, context.getString(R.string.hr), minutes, context.getString(R.string.mins));
                }
            }
        }
    }

    /**
     * Returns digits only, expressing hours plus minutes as decimal hours where it can. Width-two
     * padding applies to the whole-hour part, and null inputs are handled as in effortsFormat.
     */
    public String effortsFormatDigitsOnly(Integer hours, Integer minutes) {
        {
            if (hours != null) {
                String newString;

                newString = StringUtils.stripStart("" + hours, "0");

                if (newString != null && !newString.isEmpty())
                    hours = Integer.parseInt(newString);
            }
            if (hours == null && minutes == null) {
                return "";
            } else if (hours == null)
                return String.format("%d", minutes);
            else if (minutes == null) {
                if (hours > 9) {
                    return String.format("%2d", hours);
                } else {
                    return String.format("%2d", hours);
                }
            } else {
                {
                    // For two or more hours, 60 minutes rounds up to the next hour and 0 minutes
                    // prints the hours alone. Any other minute count becomes a fraction of an hour
                    // appended after the hours.
                    if (hours>1)
                    {
                        if (minutes==60){
                            return String.format("%2d", hours+1);
                        }else if(minutes==0){
                            return String.format("%2d", hours);
                        }else
                         { try {
                          // Keep two decimals only when the hundredths digit is a multiple of 5
                          if (Integer.parseInt(new DecimalFormat(".##").format(Float.parseFloat(minutes.toString()) / 60f).substring(2,3))%5==0)
                          {
                              // Traced: 15 minutes is 0.25, formatted ".25"; its third character
                              // "5" passes, so 2 hours gives " 2.25". 20 minutes is 0.3333,
                              // formatted ".33"; "3" fails, so the one-decimal branch gives "
                              // 2.3". The decimal separator follows the default locale.
                              return String.format("%2d%s", hours, new DecimalFormat(".##").format(Float.parseFloat(minutes.toString()) / 60f));

                          }
                          else { return String.format("%2d%s", hours, new DecimalFormat(".#").format(Float.parseFloat(minutes.toString()) / 60f)); }}
                         catch (Exception e){
                          // When the two-decimal text has only two characters, substring(2,3)
                          // throws and this branch prints one decimal. For example, 30 minutes
                          // gives ".5", so 2 hours 30 minutes becomes " 2.5".
                          return String.format("%2d%s", hours, new DecimalFormat(".#").format(Float.parseFloat(minutes.toString()) / 60f));
                          }
                        }
                    }
                    else if (hours==0){
                         if (minutes == 0) {
                            return String.format("%2d", minutes);
                        }else if (minutes == 1) {
                            return String.format("%2d", minutes);
                        }
                        else
                             {
                             if (minutes==60){
                                 return String.format("%2d", 1 );

                             }else {

                                 return String.format("%2d", minutes);}

                         }
                    }else
                    {
                        // Reached for 1 hour or a negative count. The steps repeat those for two
                        // or more hours, so 1 hour 45 minutes gives " 1.75".
                        if (minutes==60){
                            return String.format("%2d", hours+1 );

                        }else if(minutes==0){
                            return String.format("%2d", hours);
                        }else
                            { try {
                            if (Integer.parseInt(new DecimalFormat(".##").format(Float.parseFloat(minutes.toString()) / 60f).substring(2,3))%5==0)
                            {
                                return String.format("%2d%s", hours, new DecimalFormat(".##").format(Float.parseFloat(minutes.toString()) / 60f));

                            }
                            else { return String.format("%2d%s", hours, new DecimalFormat(".#").format(Float.parseFloat(minutes.toString()) / 60f)); }}
                        catch (Exception e){
                            return String.format("%2d%s", hours, new DecimalFormat(".#").format(Float.parseFloat(minutes.toString()) / 60f));
                        }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shortens a count to at most one decimal plus a magnitude suffix. Values from -999 to 999
     * come back unchanged, and negatives are formatted by their absolute value with a leading
     * minus.
     */
    public String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // truncated is the value in tenths of the chosen unit, cut down rather than rounded. For
        // example, 1,560 / 100 = 15 and 23,000 / 100 = 230.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only below 10 units and only when the tenths digit is nonzero. So 15
        // shows as 1.5, 10 as 1 with no ".0", and 230 as 23 because it is not below 100.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        // Double division prints the tenth, while long division keeps the whole part. So 1,000,000
        // yields "1M", 999,999 yields "999K", and Long.MAX_VALUE yields "9.2E".
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Groups digits in threes with the app locale's separators and keeps up to two fraction
     * digits, rounding half-even by DecimalFormat's default. In a US-style locale 1234567.891
     * prints as "1,234,567.89", and 0.5 prints as "0.5" because at least one integer digit is
     * required.
     */
    public DecimalFormat valuesFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(Global.getAppContext().getResources().getConfiguration().locale));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);

        return decimalFormat;
    }
    public DecimalFormat valuesFormatWithOutComma() {
        // No grouping and fixed US symbols, so the same number prints as "1234567.89" with a
        // period whatever the device language.
        DecimalFormat decimalFormat = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);

        return decimalFormat;
    }

    /***
     *
     * @param time the date to measure the elapsed time from
     * @return the elapsed time in years, months or whole days
     */
    public float timeSinceMySpaceNumber(Date time) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        sdf2.setTimeZone(TimeZone.getDefault());


        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf3.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        sdf4.setTimeZone(TimeZone.getDefault());


        // The date is formatted to text and parsed back with the same second-precision layout,
        // which drops its milliseconds. The later layouts run only if an earlier step throws.
        String dateString = null;

        try {
            dateString = sdf.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dateString == null) {
            try {
                dateString = sdf2.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateString == null) {
            try {
                dateString = sdf3.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (dateString == null) {
            try {
                dateString = sdf4.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        try {
            date = sdf.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = sdf2.parse(dateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = sdf3.parse(dateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = sdf4.parse(dateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //define a start date
        long milliseconds1 = date.getTime();

        //create an end date
        long milliseconds2 = System.currentTimeMillis();

        //calculate difference
        long diff = milliseconds2 - milliseconds1;

        //difference in seconds
        long diffSeconds = Math.abs(diff / 1000);

        float diffMinutes;

        // The elapsed time is already absolute, so future dates measure the same as past ones. It
        // is then scaled to fractional minutes, hours and days.
        diffMinutes = (float) Math.abs(((float) diffSeconds / 60f));
        float hours;
        hours = (float) Math.abs(((float) diffMinutes / 60f));
        float days;
        days = Math.abs(((float) hours / 24f));

        // From 360 days the result is in years of 365 days, so 360 to 364 days give just under 1
        // (362 gives about 0.99). From 30 days it is in 30-day months, so 45 days gives 1.5. Below
        // that it is whole days, truncated, so 2.9 days gives 2.
        if (days >= 360) {
            float abs = Math.abs(days / 365f);
            return abs;
        } else if (days >= 30) {
            float abs = Math.abs(days / 30f);
            return abs;
        } else {
            return (int) days;
        }
    }

    /**
     * Picks the unit label for the time elapsed since the given date, using the same
     * format-and-parse round trip and absolute difference as timeSinceMySpaceNumber. Only the
     * label is returned, not the count.
     */
    public String timeSinceMySpaceCalendar(Date time, Context context) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        sdf2.setTimeZone(TimeZone.getDefault());


        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf3.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        sdf4.setTimeZone(TimeZone.getDefault());


        String dateString = null;

        try {
            dateString = sdf.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dateString == null) {
            try {
                dateString = sdf2.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateString == null) {
            try {
                dateString = sdf3.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (dateString == null) {
            try {
                dateString = sdf4.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        try {
            date = sdf.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = sdf2.parse(dateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = sdf3.parse(dateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = sdf4.parse(dateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //define a start date
        long milliseconds1 = date.getTime();

        //create an end date
        long milliseconds2 = System.currentTimeMillis();

        //calculate difference
        long diff = milliseconds2 - milliseconds1;

        //difference in seconds
        long diffSeconds = Math.abs(diff / 1000);

        float diffMinutes;

        diffMinutes = (float) Math.abs(((float) diffSeconds / 60f));
        float hours;
        hours = (float) Math.abs(((float) diffMinutes / 60f));
        float days;
        days = Math.abs(((float) hours / 24f));
        String time1 = "";
        // Starts from the days label. The month and year checks below run afterwards and overwrite
        // it, so the last matching unit wins.
        if (days < 365 && days >= 1) {
            if (days == 1) {
                time1 = String.format(context.getResources().getString(R.string.days));
            } else {
                time1 = String.format(context.getResources().getString(R.string.days));
            }
        } else {
            time1 = String.format(context.getResources().getString(R.string.days));

        }
        float months = Math.abs(days / 30f);
        // Months are days divided by 30. From 30 days on, the month labels replace the days label,
        // and the singular is used only when the quotient is exactly 1.
        if (months < 365 && months >= 1) {
            if (months == 1) {
                time1 = String.format(context.getResources().getString(R.string.month));

            } else {
                time1 = String.format(context.getResources().getString(R.string.months));
            }

        }
        float years = Math.abs(months / 12f);
        // Years are months divided by 12, which is 360 days each. From 360 days the year labels
        // take over, so 400 days gives the plural years label because 400 / 360 is about 1.11.
        if (years < 100 && years >= 1) {
            if (years == 1) {
                time1 = String.format(context.getResources().getString(R.string.year));

            } else {
                time1 = String.format(context.getResources().getString(R.string.years));
            }

        }
        return time1;


    }


    /**
     * Returns the drawable resource turned by the given number of degrees, as a new filtered
     * bitmap whose size fits the turned image, so 90 degrees swaps width and height. The resource
     * must be a BitmapDrawable, or the cast throws.
     */
    public Drawable rotate(int direction, int resource) {
        Drawable dummyDrawable = null;

        dummyDrawable = Global.getAppContext().getResources().getDrawable(resource);

        Bitmap bitmap = ((BitmapDrawable) dummyDrawable).getBitmap();

        Matrix matrix = new Matrix();
        matrix.postRotate(direction);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(Global.getAppContext().getResources(), bitmap);

    }

}
