/*
 * Kotlin extension helpers for the UI: view visibility toggles, whole-string regex checks, Joda
 * date reformatting, fragment toasts, comma-joining of lists and opening a URL in another app.
 * getEllipsisedText rebuilds the text a TextView shows by measuring it line by line with the
 * view's paint. The functions share no state and can be called in any order.
 */
package extentions

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.landalin.vacancies.R

import java.util.regex.Pattern

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import ui.Fragments.Vacancies.filters.SelectedVacancyLocation

fun ImageView.showAddIcon(){
    this.setImageResource(R.mipmap.ic_add)
}

fun View.gone(){
    this.visibility = View.GONE
}
fun String.isValidEmail(): Boolean {
    val pattern = "^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$"
    val p = Pattern.compile(pattern)
    // matches() requires the whole string to fit the pattern, so a valid address surrounded by
    // other characters is rejected.
    val m  = p.matcher(this)
    return m.matches()
}

fun String.isValidWeb(): Boolean {
    val pattern = "((?:http|https)://)?(?:www\\.)?[\\w\\d\\-_]+\\.\\w{2,3}(\\.\\w{2})?(/(?<=/)(?:[\\w\\d\\-./_]+)?)?"
    val p = Pattern.compile(pattern)
    val m  = p.matcher(this)
    return m.matches()
}

fun String.isValidLinkedIn(): Boolean {
    val pattern = "http(s)?:\\/\\/([\\w]+\\.)?linkedin\\.com\\/[A-z0-9_-]+\\/?"
    val p = Pattern.compile(pattern)
    val m  = p.matcher(this)
    return m.matches()
}

fun View.invisible(){
    this.visibility = View.INVISIBLE
}
fun View.show(){
    this.visibility = View.VISIBLE
}

/**
 * requireContext() throws when the fragment is not attached, so call this only while it is added.
 */
fun Fragment.toast(text: String, duration: Int? = Toast.LENGTH_SHORT){
    // anything but LENGTH_LONG falls back to LENGTH_SHORT
    Toast.makeText(requireContext(), text, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun String.getDateFormated(format: String): String{
    // Joda parses the receiver as an ISO-8601 date-time and throws IllegalArgumentException on
    // other text.
    val dateTime = DateTime(this)
    val fmt: DateTimeFormatter = DateTimeFormat.forPattern(format)
    return fmt.print(dateTime)
}


/**
 * Returns the text as it is laid out in the view, with the last visible
 * line ellipsized.
 */
fun TextView.getEllipsisedText(): String {
    val text = this.text.toString()
    // lineCount and width come from the current layout, so the view must already be measured;
    // before layout both are zero and the loop is skipped.
    val maxLines = this.lineCount
    val width: Int = this.width
    val textLength = text.length
    val end: TextUtils.TruncateAt = TextUtils.TruncateAt.END
    val textPaint: TextPaint = this.paint
    val layout = StringBuffer()
    var start = 0

    // line count minus one to leave room for the last line
    for (i in 0 until maxLines - 1) {
        val sublength = textPaint.breakText(text, start, textLength, true, width.toFloat(), null)
        if (sublength >= textLength - start) {
            // just draw the remaining text and be done with it
            layout.append(text.substring(start))
            break
        }

        // don't break words unless there's no choice
        val lineEnd = start + sublength
        val lastNewLine = text.lastIndexOf('\n', lineEnd - 1)
        if (lastNewLine >= start && lastNewLine < lineEnd) {
            val blobEnd = lastNewLine + 1
            layout.append(text.substring(start, blobEnd))
            start = blobEnd
        } else {
            // Example: for "hello world" where eight characters fit, lineEnd is 8 and the last
            // space is at 5, so "hello " is appended and start becomes 6.
            val lastSpace = text.lastIndexOf(' ', lineEnd - 1)
            val blobEnd = if (lastSpace >= start) lastSpace + 1 else lineEnd
            layout.append(text.substring(start, blobEnd))
            start = blobEnd
        }
    }

    if (start < textLength) {
        // Whatever remains is cut to one line's width with an ellipsis at the end.
        layout.append(TextUtils.ellipsize(text.subSequence(start, textLength), textPaint, width.toFloat(), end))
    }

    return layout.toString()
}

/**
 * Joins with commas and strips the trailing one: [1, 2, 3] gives "1,2,3"; an empty list gives
 * null.
 */
public fun ArrayList<Int>.toComaString(): String? {
    var output = ""
    for (element in this) {
        output += "$element,"
    }
    return if (output.isEmpty()) null else output.substring(0, output.lastIndexOf(","))
}

/**
 * Same joining for strings; an empty list gives null.
 */
public fun ArrayList<String>.stringListToComma(): String? {
    var output = ""
    for (element in this) {
        output += "$element,"
    }
    return if (output.isEmpty()) null else output.substring(0, output.lastIndexOf(","))
}

/**
 * Joins each locationId the same way; an empty list gives null.
 */
public fun ArrayList<SelectedVacancyLocation>.locationListToComma(): String? {
    var output = ""
    for (element in this) {
        output += "${element.locationId},"
    }
    return if (output.isEmpty()) null else output.substring(0, output.lastIndexOf(","))
}

fun ImageView.openSite(url: String?) {
    var url = url
    if (!url!!.contains("http://") && !url.contains("https://")) {
        url = "http://$url"
    }
    // Failures from startActivity, such as no app able to handle the URI, are caught and only
    // printed.
    try {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        this.context.startActivity(i)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
