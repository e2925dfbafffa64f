/*
 * Converts server timestamps into display strings, formats effort durations and large counts, and
 * builds the number and date formatters used on screen. The timestamp converters share one flow:
 * four patterns (with or without 'T', with or without milliseconds) are tried in order until one
 * parses. The resulting Date is then either shifted by the default zone offset or left alone, and
 * printed in a display pattern. Locale-aware formatters read their locale from a passed Context or
 * from IndicatorConfig's context, and each getter builds a new formatter per call. format(long)
 * reads the static suffix table and is reused by effortsFormatDigitsOnly for large first values.
 */
package com.lormetra.indicators.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lormetra.indicators.R;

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
     * Created eagerly when the class loads, and getInstance always hands back this object. The
     * class keeps no per-instance fields, so every method depends only on its arguments, the
     * static suffix table and the app context.
     */
    private static final FormatsUtil instance = new FormatsUtil();

    /**
     * Keys are powers of 1000 from a thousand up to 10^18, each mapped to a one-letter suffix.
     * format uses floorEntry to take the largest key not above the value, so 2,500,000 maps to
     * 1,000,000 and "M". The table is filled only in the static block below.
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

    /**
     * Uses the JVM default locale for the month abbreviation, unlike the getters further down that
     * read the locale of IndicatorConfig's context.
     */
    public SimpleDateFormat getAbbrMonthYearXFormat() {
        return new SimpleDateFormat("d MMM yyyy");
    }

    public static FormatsUtil getInstance() {
        return instance;
    }

    /**
     * Parses each string with Integer.parseInt and keeps only the ones that succeed, in input
     * order. Failures are logged and skipped, including null elements, padded text and decimals.
     * For example ["3", "x", "7"] gives [3, 7], and an empty list gives an empty list.
     */
    public ArrayList<Integer> getIntegerArray(ArrayList<String> listOfcolumnName) {
        ArrayList<Integer> listOfcolumnNames = new ArrayList<>();

        for (String s : listOfcolumnName) {
            try {
                int num = Integer.parseInt(s);
                listOfcolumnNames.add(num);
            } catch (NumberFormatException nfe) {
                Log.w("NumberFormat", "Parsing failed! " + s + " can not be an integer");
            }
        }

        return listOfcolumnNames;
    }

    /**
     * Returns day and abbreviated month after adding the zone offset, with the month name in the
     * default locale.
     */
    public String utcToLocalConverterMonth(String dateStr) {
        // parse reads from the start of the text and may stop before its end. Text with
        // milliseconds after the seconds therefore already matches this whole-second pattern, and
        // its milliseconds are dropped. The same holds in every converter below.
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // The parsers use the default zone, so the input wall-clock time is read as local time
        // rather than UTC before the offset is added.
        utdFormat.setTimeZone(TimeZone.getDefault());
        utdFormatMilli.setTimeZone(TimeZone.getDefault());
        utdFormat2.setTimeZone(TimeZone.getDefault());
        utdFormatMilli2.setTimeZone(TimeZone.getDefault());
        // Stays null until a pattern parses; each later attempt runs only while it is still null.
        Date dates = null;
        try {
            dates = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Two-digit day followed by the abbreviated month, in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        // The zone's full offset at that instant is added, daylight saving included: a +05:30
        // zone adds 5 hours 30 minutes and a -03:30 zone subtracts 3 hours 30 minutes.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dates);
        // The input is read in the default zone and printed in that same zone, so the output is
        // the input wall time plus the offset. For example, 22:00 in a +02:00 zone prints as
        // the next day.
        cal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(dates.getTime()));
        return sdf.format(cal.getTime());
    }

    /**
     * Prints the parsed timestamp as day, abbreviated month and year in the default locale, with
     * no zone shift. The parsers keep their default zone, the same zone the output formatter uses,
     * so the date written in the input is the date printed.
     */
    public String utcToLocalConverterEfforts(String dateStr, Context context) {
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        Date dates = null;
        try {
            dates = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dates);

        return sdf.format(dates);
    }

    /**
     * Same four-pattern parse and offset shift as utcToLocalConverterMonth, printed as
     * day/month/two-digit year.
     */
    public String utcToLocalConverter(String dateStr) {
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        utdFormat.setTimeZone(TimeZone.getDefault());
        utdFormatMilli.setTimeZone(TimeZone.getDefault());
        utdFormat2.setTimeZone(TimeZone.getDefault());
        utdFormatMilli2.setTimeZone(TimeZone.getDefault());
        Date dates = null;
        try {
            dates = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dates == null) {
            try {
                dates = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (dates == null) {
            try {
                dates = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (dates == null) {
            try {
                dates = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only the locale comes from IndicatorConfig's context; the time zone of the output is
        // still the default one.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dates);
        cal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(dates.getTime()));
        return sdf.format(cal.getTime());

    }

    /**
     * Same parse and offset shift as the overload above, but prints day, abbreviated month and
     * four-digit year with the month name in the passed context's configured locale.
     */
    public String utcToLocalConverter(String dateStr, Context context) {
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        utdFormat.setTimeZone(TimeZone.getDefault());
        utdFormatMilli.setTimeZone(TimeZone.getDefault());
        utdFormat2.setTimeZone(TimeZone.getDefault());
        utdFormatMilli2.setTimeZone(TimeZone.getDefault());
        Date dates = null;
        try {
            dates = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dates == null) {
            try {
                dates = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (dates == null) {
            try {
                dates = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (dates == null) {
            try {
                dates = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dates);
        cal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(dates.getTime()));
        return sdf.format(cal.getTime());

    }

    /**
     * Prints the time of day in 12-hour form with a lowercase marker and no zone shift. A parsed
     * time of 15:05 formats as "3:05PM" in an English locale and is returned as "3:05pm".
     */
    public String utcToLocalConverterHHEfforts(String dateStr, Context context) {
        String time;
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        Date dates = null;
        try {
            dates = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // "h" leaves the hour unpadded and the marker follows the minutes with no space. The
        // default locale decides the marker text.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mmaa");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dates);
        time = sdf.format(dates);
        // Lowercases only the last two characters, so the marker is fully lowered only where it is
        // two letters long, as AM and PM are.
        return time.substring(0, time.length() - 2) + time.substring(time.length() - 2).toLowerCase();
    }

    /**
     * Parses like the other converters, adds the zone offset and prints the 12-hour time in the
     * default locale.
     */
    public String utcToLocalConverterHH(String dateStr, Context context) {
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        utdFormat.setTimeZone(TimeZone.getDefault());
        utdFormatMilli.setTimeZone(TimeZone.getDefault());
        utdFormat2.setTimeZone(TimeZone.getDefault());
        utdFormatMilli2.setTimeZone(TimeZone.getDefault());
        Date dates = null;
        try {
            dates = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dates == null) {
            try {
                dates = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // "hh" pads the hour to two digits with the marker after a space, as in "03:05 PM". The
        // same zone offset as in the other converters is applied first.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dates);
        cal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(dates.getTime()));
        return sdf.format(cal.getTime());

    }

    /**
     * Builds a duration label from hours and minutes, taking each unit word from string resources.
     * The nulls decide the shape. Both null give "". Only minutes gives the number followed by the
     * mins text. Only hours gives the hours followed by the hr text. Both give hours, hr, minutes
     * and mins separated by spaces.
     */
    public String effortsFormatCreatActivity(Context context, Integer hours, Integer minutes) {

        // An Integer's text never has leading zeros, so the parse gives back the same number. For
        // 0 the stripped text is empty, and the check keeps hours as it was.
        if (hours != null) {
            String numberStrip = "" + hours;
            String strippedA = StringUtils.stripStart(numberStrip, "0");
            if (strippedA != null && !strippedA.isEmpty()) {
                hours = Integer.parseInt(strippedA);
            }
        }
        if (hours == null && minutes == null) return "";

        else if (hours == null) {
            return String.format("%d%s", minutes, context.getString(R.string.mins));
        } else if (minutes == null && hours > 9) {
            // %2d pads to width two, so 5 becomes " 5" while 12 fills the field exactly.
            return String.format("%2d%s", hours, context.getString(R.string.hr));
        } else if (minutes == null) {
            return String.format("%2d%s", hours, context.getString(R.string.hr));
        } else if (hours > 9) {
            // With both values, 2 and 30 give " 2", a space, the hr text, " 30 " and the mins
            // text.
            return String.format("%2d %s %d %s", hours, context.getString(R.string.hr), minutes, context.getString(R.string.mins));

        } else return String.format("%2d %s %d %s", hours, context.getString(R.string.hr), minutes, context.getString(R.string.mins));
    }

    /**
     * Joins the two numbers as the first, the hr text, a space and the second padded to width two.
     * For example 3 and 7 give "3", the hr text, a space, " 7" and the min text.
     */
    public String effortsFormat(Integer min_efforts, Integer sec_efforts, Context context) {

        return String.format("%d%s %2d%s",
                min_efforts, context.getString(R.string.hr),
                sec_efforts, context.getString(R.string.min));
    }

    /**
     * Like effortsFormatCreatActivity, but the parts are joined with a comma. Hours above 9 use
     * the hrs resource.
     */
    public String effortsFormat(Context context, Integer min_efforts, Integer sec_efforts) {

        // Same zero-strip step as in effortsFormatCreatActivity; it leaves every value unchanged.
        if (min_efforts != null) {
            String numberStrip = "" + min_efforts;
            String strippedA = StringUtils.stripStart(numberStrip, "0");
            if (strippedA != null && !strippedA.isEmpty()) {
                min_efforts = Integer.parseInt(strippedA);
            }
        }
        // For example 12 and 15 give "12", the hrs text, ", 15" and the mins text, while 3 and 15
        // give " 3" followed by the hr text. A single null falls to the one-part forms.
        if (min_efforts == null && sec_efforts == null) {
            return "";
        } else if (min_efforts == null) return String.format("%d%s",
                sec_efforts, context.getString(R.string.mins));

        else if (sec_efforts == null && min_efforts > 9) return String.format("%2d%s", min_efforts, context.getString(R.string.hrs));
        else if (sec_efforts == null) return String.format("%2d%s", min_efforts, context.getString(R.string.hr));

        else if (min_efforts > 9) return String.format("%2d%s, %d%s", min_efforts, context.getString(R.string.hrs), sec_efforts, context.getString(R.string.mins));
        else return String.format("%2d%s, %d%s", min_efforts, context.getString(R.string.hr), sec_efforts, context.getString(R.string.mins));

    }

    /**
     * Returns a duration as digits only, folding the second value into the first as a fraction of
     * 60. The number of fraction digits shrinks as the first value grows. From 100 upward the
     * fraction only decides rounding, and format(long) adds K, M and so on once the value reaches
     * 1000.
     */
    public String effortsFormatDigitsOnly(Integer min_efforts, Integer sec_efforts) {

        if (min_efforts != null) {
            String numberStrip = "" + min_efforts;
            String strippedA = StringUtils.stripStart(numberStrip, "0");
            if (strippedA != null && !strippedA.isEmpty()) {
                min_efforts = Integer.parseInt(strippedA);
            }
        }
        // Null handling mirrors the labelled variants: both null give "", a lone second value is
        // printed unpadded, and a lone first value is padded to width two.
        if (min_efforts == null && sec_efforts == null) return "";

        else if (min_efforts == null) return String.format("%d", sec_efforts);

        else if (sec_efforts == null && min_efforts > 9) return String.format("%2d", min_efforts);
        else if (sec_efforts == null) return String.format("%2d", min_efforts);

        else if (min_efforts > 1) {

            // This branch covers first values above 1. A second value of exactly 60 adds one whole
            // unit, so 3 and 60 give " 4", and a second value of 0 returns the first alone.
            if (sec_efforts == 60) return String.format("%2d", min_efforts + 1);
            else if (sec_efforts == 0) return String.format("%2d", min_efforts);
            else if (min_efforts <= 9) {

                // The pattern has no integer digit and up to two fraction digits, so 20 / 60 =
                // 0.333 prints ".33" and 3 with 20 gives " 3.33". 3 with 30 gives " 3.5". The
                // separator follows the default locale.
                DecimalFormat df = new DecimalFormat(".##");
                String date = df.format(Float.parseFloat(sec_efforts.toString()) / 60);

                return String.format("%2d%s", min_efforts, date);

            } else if (min_efforts <= 99) {
                // One fraction digit for first values from 10 to 99, so 12 with 20 gives "12.3".
                DecimalFormat df = new DecimalFormat(".#");
                String date = df.format(Float.parseFloat(sec_efforts.toString()) / 60);
                return String.format("%2d%s", min_efforts, date);

            } else {
                // US symbols guarantee a '.' separator, so Float.parseFloat can read the text back
                // on the next line.
                DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
                String date = df.format(Float.parseFloat(sec_efforts.toString()) / 60);

                // Only a fraction strictly above one half rounds up. 150 with 40 gives ".7" and
                // then format(151) = "151". 150 with 30 gives ".5" and stays at format(150) =
                // "150".
                if (Float.parseFloat(date) > 0.5) {

                    return format(min_efforts + 1);
                } else {
                    return format((long) min_efforts);
                }
            }

        } else if (min_efforts == 0) {
            // A first value of 0 returns the second value alone, padded to width two, except that
            // 60 becomes 1. So 0 with 45 gives "45", and 0 with 60 gives " 1".
            if (sec_efforts == 0) {
                return String.format("%2d", sec_efforts);
            }
            if (sec_efforts == 1) {
                return String.format("%2d", sec_efforts);
            }
            if (sec_efforts == 60) {
                return String.format("%2d", 1);
            } else return String.format("%2d", sec_efforts);
        } else if (sec_efforts == 60) {
            // Reached for a first value of 1 or below zero: 1 with 60 gives " 2", and 1 with 0
            // gives " 1".
            return String.format("%2d", min_efforts + 1);
        } else if (sec_efforts == 0) {
            return String.format("%2d", min_efforts);
        } else if (min_efforts <= 9) {

            // Same two-digit fraction as the branch above, so 1 with 30 gives " 1.5".
            DecimalFormat df = new DecimalFormat(".##");
            String date = df.format(Float.parseFloat(sec_efforts.toString()) / 60);


            return String.format("%2d%s", min_efforts, date);

        } else {
            return format((long) min_efforts);
        }


    }

    /**
     * Shortens a count with a power-of-1000 suffix, always producing a whole number before the
     * suffix. Values 0 to 9 go through a locale-aware DecimalFormat, and 10 to 999 are printed as
     * plain digits.
     */
    public String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        // Negatives are formatted by magnitude and then prefixed, so -1500 gives "-2K".
        if (value < 0) return "-" + format(-value);
        if (value <= 9) {
            // Digits and symbols come from the locale of IndicatorConfig's context. A long has no
            // fraction, so the fraction setting never shows.
            DecimalFormat df = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale));
            df.setMaximumFractionDigits(1);
            df.setMinimumIntegerDigits(1);
            return df.format(value);

        }

        if (value < 1000) return Long.toString(value); //deal with easy case

        // Never null here, because value is at least 1000, the smallest key.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the unit keeps one extra digit. With unit 1000, 1500 gives 15 and
        // 12345 gives 123.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // True only for a one-digit leading part with a nonzero tenth, such as 15 or 12. Values
        // like 10 or 123 give false.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);


        // Both paths return whole numbers. 15 rounds to "2K", 12 to "1K", 10 gives "1K", and 123
        // truncates to "12K". Values from 10^18 up use "E", so Long.MAX_VALUE gives "9E".
        return hasDecimal ? Math.round(truncated / 10d) + suffix : (truncated / 10) + suffix;

    }

    /**
     * Groups the integer part in threes, since the pattern's last group sets the group size. It
     * keeps up to two fraction digits and at least one integer digit. In a US-like locale 1234.567
     * gives "1,234.57" and 0.5 gives "0.5". The separators follow the context's configured locale.
     */
    public DecimalFormat valuesFormat(Context applicationContext) {
        DecimalFormat df = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(applicationContext.getResources().getConfiguration().locale));
        df.setMaximumFractionDigits(2);
        df.setMinimumIntegerDigits(1);
        return df;
    }

    /**
     * Same settings as the Context overload, with the locale taken from IndicatorConfig's context.
     */
    public DecimalFormat valuesFormat() {
        DecimalFormat df = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale));
        df.setMaximumFractionDigits(2);
        df.setMinimumIntegerDigits(1);
        return df;
    }

    /**
     * No grouping and US separators, so 1234.5 prints as "1234.5" whatever the device language.
     */
    public DecimalFormat valuesFormatWithOutComma() {
        DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(2);
        df.setMinimumIntegerDigits(1);
        return df;
    }

    /**
     * Each date getter returns a new SimpleDateFormat, so callers never share an instance of a
     * class the JDK documents as unsynchronized. This one prints the full weekday name, then " ,",
     * then day, short month and year.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("EEEE ,dd MMM yyyy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    /**
     * Short weekday, a comma with no space, then day/month/two-digit year.
     */
    public SimpleDateFormat getTextViewFormatDateWithSpace() {
        return new SimpleDateFormat("EEE,dd/MM/yy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }


    public SimpleDateFormat getHistoryDateFormatBelow() {
        // 24-hour time with seconds.
        return new SimpleDateFormat("HH:mm:ss", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getHistoryDateFormat() {
        return new SimpleDateFormat("dd/MM/yy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }


    /**
     * The same text shape as the fourth parsing pattern in the converters, fixed to the US locale
     * so digits and separators never vary.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    public SimpleDateFormat getApiFormatDayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public SimpleDateFormat getDayFormat() {
        return new SimpleDateFormat("EEEE", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    /**
     * Locale.US makes the month abbreviation English on every device.
     */
    public SimpleDateFormat getRecurrenceStartDate() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US);
    }

    /**
     * Month-first order, with the marker text fixed to the US locale.
     */
    public SimpleDateFormat getApiFormatDateSecond() {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.US);
    }

    public SimpleDateFormat getApiFormatDateOld() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Full month name and year, always in English because of Locale.US.
     */
    public SimpleDateFormat getTitleFormatKeyPointDate() {
        return new SimpleDateFormat("MMMM yyyy", Locale.US);
    }

    public SimpleDateFormat getYearFormat() {
        // Prints only the two-digit year.
        return new SimpleDateFormat("yy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getMonthFormat() {
        return new SimpleDateFormat("dd MMMM yyyy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getMonthYearFormat() {
        return new SimpleDateFormat("dd MMM yy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getEPMMonthYearFormat() {
        return new SimpleDateFormat("dd MMM, yyyy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getMonthYearXFormat() {
        return new SimpleDateFormat("dd MMMM yyyy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    public SimpleDateFormat getTextViewFormatDateSec() {
        return new SimpleDateFormat("dd MMM yyyy", IndicatorConfig.Companion.getContext().getResources().getConfiguration().locale);
    }

    /**
     * Returns elapsed time in a unit chosen by size. From 360 days it is years (days / 365), from
     * 30 days it is months (days / 30), and below that it is whole days. For example, 500 days
     * gives about 1.37, 45 days gives 1.5 and 29.9 days gives 29. Math.abs makes a future date
     * count the same as a past one.
     */
    public float timeSinceMySpaceNumber(Date created_on) {
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utdFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        utdFormatMilli.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utdFormat2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        utdFormatMilli2.setTimeZone(TimeZone.getDefault());

        // Round-trips created_on through the whole-second pattern in the default zone, which drops
        // its milliseconds before the difference is taken.
        String dateStr = null;
        try {
            dateStr = utdFormat.format(created_on);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormatMilli.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormat2.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormatMilli2.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date date = null;
        try {
            date = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Positive for past dates. Integer division by 1000 drops leftover milliseconds before the
        // conversion to minutes.
        long diff = System.currentTimeMillis() - date.getTime();
        float minutes = Math.abs(Math.abs(diff / 1000L) / 60.0F);
        float hours = Math.abs(minutes / 60);
        float days = Math.abs(hours / 24);

        // 360 days already counts as years, so values just below one year come out as a fraction
        // such as 360 / 365 ≈ 0.99.
        if (days >= 360) {
            float year = days / 365;
            year = Math.abs(year);
            return year;
        } else if (days >= 30) {
            float mounth = days / 30;
            mounth = Math.abs(mounth);

            return mounth;
        } else {
            // The cast truncates toward zero before widening back to float, so 6.8 days gives 6.0.
            return (int) days;
        }
    }

    /**
     * Returns only the unit word for the time since created_on, using the same 30-day and 360-day
     * thresholds as timeSinceMySpaceNumber. Taken together, the two methods give a number and its
     * label.
     */
    public String timeSinceMySpaceCalendar(Date created_on, Context context) {
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utdFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        utdFormatMilli.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utdFormat2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        utdFormatMilli2.setTimeZone(TimeZone.getDefault());

        String dateStr = null;
        try {
            dateStr = utdFormat.format(created_on);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormatMilli.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormat2.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormatMilli2.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date date = null;
        try {
            date = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        long diff = System.currentTimeMillis() - date.getTime();
        float minutes = Math.abs(Math.abs(diff / 1000L) / 60.0F);
        float hours = Math.abs(minutes / 60);
        float days = Math.abs(hours / 24);

        // Each later check overwrites cal, so the largest unit that applies wins. 10 days stays on
        // days_, 60 days (2 months) gives months, and 400 days (about 1.11 years) gives years.
        String cal = "";

        // Every path of this block sets the days_ text, so that is the starting value whatever
        // days is.
        if (days < 365 && days >= 1) {
            if (days == 1) {
                cal = String.format(context.getResources().getString(R.string.days_));
            } else {
                cal = String.format(context.getResources().getString(R.string.days_));
            }
        } else {
            cal = String.format(context.getResources().getString(R.string.days_));
        }

        // year holds days / 30 here, which is a month count. 45 days gives 1.5 and selects the
        // plural months text.
        float year = days / 30;
        year = Math.abs(year);
        if (year < 365 && year >= 1) {
            // Exact float equality, so only an elapsed time of exactly 30.0 days picks the
            // singular month text.
            if (year == 1) {
                cal = String.format(context.getResources().getString(R.string.month));
            } else {
                cal = String.format(context.getResources().getString(R.string.months));
            }
        }

        // The month count over 12 gives years, so 360 days gives exactly 1 and the singular year
        // text.
        year = year / 12;
        year = Math.abs(year);
        if (year < 100 && year >= 1) {
            if (year == 1) {
                cal = String.format(context.getResources().getString(R.string.year));
            } else {
                cal = String.format(context.getResources().getString(R.string.years));
            }
        }

        return cal;
    }
    /**
     * Tries five patterns in turn and returns null for null input or when none of them parses. The
     * last pattern is month-first 12-hour time with a US AM/PM marker, and unlike the converters
     * it runs only after the four server patterns fail.
     */
    public Date getDate(String dateStr){
        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        if (dateStr == null)
            return null;

        Date date = null;
        try {
            date = utdFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = formatter.parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null here means every pattern failed.
        return date;
    }

    public SimpleDateFormat getDetailsFormat(Context context) {
        return new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);
    }

    /**
     * Feeds getDate's five accepted input shapes into one display form: day, short month and year
     * in the context's locale.
     */
    public String getFormatedDate(Context context, String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", context.getResources().getConfiguration().locale);
        Date date = getDate(dateStr);
        return  formatter.format(date);
    }

    /**
     * Returns created_on as text in the 'T'-separated whole-second pattern, in the default zone.
     * The result is the string from the first formatting attempt.
     */
    public String formatDate(Date created_on) {

        SimpleDateFormat utdFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utdFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormatMilli = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        utdFormatMilli.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utdFormat2.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat utdFormatMilli2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        utdFormatMilli2.setTimeZone(TimeZone.getDefault());

        String dateStr = null;
        try {
            dateStr = utdFormat.format(created_on);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormatMilli.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormat2.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateStr == null) {
            try {
                dateStr = utdFormatMilli2.format(created_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Date date = null;
        try {
            date = utdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            try {
                date = utdFormatMilli.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormat2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date == null) {
            try {
                date = utdFormatMilli2.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return dateStr;
    }

    /**
     * Loads a drawable through IndicatorConfig's context and returns a copy rotated by angle
     * degrees. The resource must be bitmap-backed, because the drawable is cast to BitmapDrawable.
     */
    public Drawable rotate(int angle, int drawableId) {

        Bitmap source = ((BitmapDrawable) ContextCompat.getDrawable(IndicatorConfig.Companion.getContext(), drawableId)).getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // createBitmap sizes the output to the rotated bounds, so a 90-degree turn swaps width and
        // height. The true flag turns on filtering for smoother edges at other angles.
        Bitmap bmOverlay = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // Wrapping the bitmap with the app resources gives the drawable the device density.
        return new BitmapDrawable(IndicatorConfig.Companion.getContext().getResources(), bmOverlay);
    }

}
