/*
 * Converts dates between ISO 8601 text, caller-given patterns and Date values, and shifts dates by
 * whole days. ISO parsing first rewrites the text into one shape, then tries each entry of
 * ISO_PATTERNS in order and returns the first strict match. Every call builds its own
 * English-locale SimpleDateFormat, so no formatter is shared.
 */
package com.valrelia.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates between the server's ISO 8601 text and the screens' formats.
 */
object ESP_LIB_DateTimeUtils {

    /**
     * SimpleDateFormat.parse need not consume the whole text, so order matters: "yyyy-MM-dd"
     * placed earlier would match the date prefix and drop the time.
     */
    private val ISO_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd"
    )

    /** Parses ISO 8601 text ("2024-01-05T10:00:00Z", with or without zone or fraction); null when it doesn't parse. */
    @JvmStatic
    fun iso8601ToJavaDate(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        // Example: "2024-01-05T10:00:00.123456Z" becomes "2024-01-05T10:00:00.123+00:00"; a
        // trailing "+0530" becomes "+05:30" so XXX accepts it.
        val normalized = text.trim().replace("Z", "+00:00")
            .replace(Regex("(\\.\\d{3})\\d+"), "$1")
            .replace(Regex("([+-]\\d{2})(\\d{2})$"), "$1:$2")
        for (pattern in ISO_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            // Text without an offset is read as UTC, not in the device zone.
            if (!pattern.endsWith("XXX")) format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            try {
                return format.parse(normalized)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    @JvmStatic
    fun javaDateToCustomFormat(date: Date?, pattern: String): String {
        if (date == null) return ""
        // The output is in the device's default time zone.
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
    }

    @JvmStatic
    fun customFormatToJavaDate(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            // Lenient parsing and the default zone apply here, unlike the ISO path.
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun addDaysInDate(date: Date, days: Int): Date {
        // The Calendar uses the default zone, so adding days keeps the local clock time across
        // daylight-saving changes instead of adding fixed 24-hour blocks.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.time
    }

    @JvmStatic
    fun subtractDaysFromDate(date: Date, days: Int): Date = addDaysInDate(date, -days)

    @JvmStatic
    fun nowUTC(): Date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
}
