/*
 * Turns dates into display strings: Joda-Time prints header dates, per-call SimpleDateFormat
 * instances build UTC timestamps and reformat dd/MM/yyyy input, and getDateDiff phrases elapsed
 * time.
 */
package utils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object DateUtils{

    @JvmField
    var MONTH_NAME_DAY_YEAR = "MMM. d, yyyy"
    @JvmStatic
    fun formatHeaderDate(date: String?) : String{
        // A null string yields the current instant; other text is parsed as ISO-8601.
        return DateTimeFormat.forPattern("MMMM d, yyyy").print(DateTime(date))
    }

    fun getIOSFromDate(date: Date?): String {

        // No zone designator is appended, unlike getUTCFromDate.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        utc.timeZone = TimeZone.getTimeZone("UTC")

        return utc.format(date)
    }
    @JvmStatic
    fun getUTCFromDate(date: Date?) : String?{
        // Z writes a numeric offset, so output ends in +0000.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        utc.timeZone = TimeZone.getTimeZone("UTC")

        return utc.format(date)
    }

    @JvmStatic
    fun getDateDiff(date1: Date, date2: Date): String {
        val diff: Long = ((date1.time - date2.time) / 1000).toInt().toLong()
        var min: Int = diff.toInt() / 60
        var hour = min / 60
        var day = hour / 24
        val week = day / 7
        val month = day / 30

        // Tiers use > 1 except months: 90 seconds (min 1) and negative spans give the default, and
        // 8 days gives 8 days rather than 1 week.
        var diffString = when{
            month > 0 -> "$month months ago"
            week > 1 -> "$week weeks ago"
            day > 1 -> "$day days ago"
            hour > 1 -> "$hour hours ago"
            min > 1 -> "$min minutes ago"
            else -> "just moment ago"
        }
          return diffString
    }

    @JvmStatic
    fun formatDate(stringDate: String, pattaren: String?): String
    {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        var formatDate = stringDate
        try {
            val date1 = sdf.parse(stringDate)
            sdf.applyPattern(pattaren)
            formatDate = sdf.format(date1)        }
        catch (e: ParseException) {
            e.printStackTrace()
        }
        return formatDate
    }

}
