/*
 * Builds styled text for TextView widgets with Calligraphy typeface spans, colour spans and size
 * spans, and offers small string helpers for names, initials and truncation, plus clipboard and
 * browser actions. Fonts and colours are resolved through the context from App, so that context
 * must exist before any of these calls. The object keeps no state of its own. The expand/collapse
 * helper posts its work to the view so that it runs after layout, once line counts are known.
 */
package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.App

import com.landalin.vacancies.R

import constants.Fonts

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import java.util.regex.Pattern

object TextUtil {

    /**
     * Writes a fixed sample sentence into the view and sets the medium font on three ranges found
     * by searching the built string.
     */
    fun setInterviewSpanableInfo(interviewTime: TextView) {
        val str = SpannableStringBuilder()
        str.append("For").append(" 02.5 Hrs @ 09:30AM On 02nd Aug 2017")
        // The first span starts after "For " and ends at '@': indices 4 to 13 cover "02.5 Hrs ".
        str.setSpan(
                CalligraphyTypefaceSpan(
                        TypefaceUtils.load(
                                App.getContext().assets,
                                Fonts.RUBIK_MEDIUM
                        )
                ), 4, str.toString().indexOf('@'),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second span runs from just after '@' to the space before "On": indices 14 to 22 give
        // " 09:30AM".
        str.setSpan(
                CalligraphyTypefaceSpan(
                        TypefaceUtils.load(
                                App.getContext().assets,
                                Fonts.RUBIK_MEDIUM
                        )
                ), str.toString().indexOf('@') + 1, str.toString().indexOf("On") - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The third span starts after "On" at index 25 and runs to the end, covering " 02nd Aug
        // 2017".
        str.setSpan(
                CalligraphyTypefaceSpan(
                        TypefaceUtils.load(
                                App.getContext().assets,
                                Fonts.RUBIK_MEDIUM
                        )
                ), str.toString().indexOf("On") + 2, str.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        interviewTime.setText(str, TextView.BufferType.SPANNABLE)
    }

    /**
     * @param text its using when we have text
     */
    @JvmStatic
    fun applyFontSpannableText(text: String?): SpannableString {
        // The typeface name comes from a string resource and is loaded from the app context's
        // assets.
        val face: Typeface = TypefaceUtils.load(
                App.getContext().assets,
                App.getContext().getString(R.string.rubik_regular)
        )
        val cts = CalligraphyTypefaceSpan(face)

        val sp =
                SpannableString(text)
        // The font covers the whole text.
        sp.setSpan(
                cts,
                0,
                sp.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return sp
    }

    /**
     * Applies the given font and a fixed size of 14 across the whole text; the true argument makes
     * the size dip rather than pixels.
     */
    @JvmStatic
    fun applyFontSpannableText(text: String, font: String?): SpannableString {
        val face: Typeface = TypefaceUtils.load(
                App.getContext().assets,
                font
        )
        val cts = CalligraphyTypefaceSpan(face)

        val sp =
                SpannableString(text)
        sp.setSpan(
                cts,
                0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
                AbsoluteSizeSpan(14, true),
                0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return sp
    }

    /**
     * Font and colour cover only start to end, while the 14 dip size covers the whole text; start
     * and end must lie within the text, or setSpan throws.
     */
    @JvmStatic
    fun applyFontSpannableText(text: String, font: String?, color: Int, start: Int, end: Int): SpannableString {
        val face: Typeface = TypefaceUtils.load(
                App.getContext().assets,
                font
        )
        val cts = CalligraphyTypefaceSpan(face)

        val sp =
                SpannableString(text)
        sp.setSpan(
                cts,
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
                ForegroundColorSpan(color),
                start, end,
                0
        )
        sp.setSpan(
                AbsoluteSizeSpan(14, true),
                0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return sp
    }

    /**
     * This method used for find seach item for set its color to differentiate over the full text.
     *
     * @param searchItem
     * @param fullItem
     */
    @JvmStatic
    fun getSpannableText(searchItem: String, fullItem: String): Spannable {

        // Matching ignores case because both strings are lowercased, and the quoted pattern makes
        // regex characters in searchItem match literally; when nothing matches, an unstyled
        // SpannableString of fullItem is returned.
        if (fullItem.toLowerCase().contains(searchItem.toLowerCase())) {

            val textSpannable = Spannable.Factory.getInstance().newSpannable(fullItem)
            val stringPattern = searchItem.toLowerCase()
            val p = Pattern.compile(Pattern.quote(stringPattern))
            val m = p.matcher(fullItem.toLowerCase())

            // Errors raised while setting spans are printed, and the text styled up to that point
            // is still returned.
            try {
                while (m.find()) {
                    // A ColorStateList with one empty state set gives the same primary-dark colour
                    // in every view state.
                    val csl = ColorStateList(
                            arrayOf(IntArray(0)),
                            intArrayOf(
                                    ContextCompat.getColor(
                                            App.getContext(),
                                            R.color.colorPrimaryDark
                                    )
                            )
                    )

                    val ast =
                            TextAppearanceSpan(null, Typeface.NORMAL, -1, csl, null)
                    // Each non-overlapping match gets its own span, so "an" in "Banana" is styled
                    // at offsets 1 and 3.
                    textSpannable.setSpan(
                            ast, m.start(), m.start() + searchItem.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return textSpannable
        }

        return SpannableString(fullItem)
    }


    /**
     * Lets the view show every line with no ellipsis, which undoes enableEllipsize.
     */
    @JvmStatic
    fun disableEllipsize(textView: TextView) {
        textView.maxLines = Integer.MAX_VALUE
        textView.ellipsize = null
    }

    /**
     * Caps the view at the given number of lines and ends overflowing text with an ellipsis.
     */
    @JvmStatic
    fun enableEllipsize(textView: TextView, lines: Int) {
        textView.maxLines = lines
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Keeps the first word, the space and the first letter of what follows, so "Ana Lee" gives
     * "Ana L"; a name with no space is returned whole, and minOf keeps "Ana " from running past
     * the end.
     */
    @JvmStatic
    fun getFirstName(fullName: String): String {
        var FirstName = fullName
        if (fullName.indexOf(' ') != -1)
            FirstName = fullName.substring(0, minOf(fullName.indexOf(' ') + 2, fullName.length))

        return FirstName

    }

    /**
     * @param name string name to retrieve first letters from each word
     * @return String of first letters of each word
     */
    @JvmStatic
    fun getNamePrefix(name: String): String {

        // Takes the first character of at most the first two non-empty words, and split leaves
        // empty words for repeated spaces, which are skipped, so "ana  lee kim" gives "AL".
        val prefixBuilder = StringBuilder(2)

        for (word in name.split(" ")) {
            if (prefixBuilder.length < 2 && word.isNotEmpty()) {
                prefixBuilder.append(word.substring(0, 1))
            }
        }

        return prefixBuilder.toString().toUpperCase()
    }

    @JvmStatic
    fun capitalize(str: String?): String? {
        // Null and empty strings come back unchanged; only the first character is upper-cased, and
        // the rest is kept as it is.
        return if (str != null && str.isNotEmpty()) str.substring(0, 1).toUpperCase() + str.substring(1) else str
    }


    fun getResourceColor(rId: Int): Int {
        return ContextCompat.getColor(App.getContext(),rId)
    }

    /**
     * Reads the attribute as a colour from the app context's styled attributes, returning 0 when
     * it does not resolve, and recycles the array afterwards.
     */
    fun getResourceColorByAttr(attr: Int): Int {
        val typedValue = TypedValue()
        val a: TypedArray = App.getContext().obtainStyledAttributes(typedValue.data, intArrayOf(attr))
        val color: Int = a.getColor(0, 0)
        a.recycle()
        return color
    }

    @JvmStatic
    fun applyCustomEllipsizeSpanningWithExpandCollapse(
            maxLines: Int, readMoreSymbol: String, textToSpan: TextView, isLinkify: Boolean,
            searchValue: String?, searchMode: Int
    ) {
        // Posting delays the work until after layout, when lineCount and layout are available.
        textToSpan.post {
            textToSpan.maxLines = maxLines
            // Only text that runs past maxLines is rewritten; shorter text is limited by maxLines
            // alone.
            if (textToSpan.lineCount > maxLines) {
                val lastCharShown =
                        textToSpan.layout.getLineStart(0)
                // End offset of the last line allowed, so textSpanned holds exactly the visible
                // characters.
                val lastCharPosition = textToSpan.layout.getLineEnd(maxLines - 1)
                var textSpanned =
                        textToSpan.text.toString().substring(lastCharShown, lastCharPosition)

                // Leave room for the read-more symbol, then cut back to the last word boundary
                var k = textSpanned.length - readMoreSymbol.length
                // With the first line starting at 0, this keeps the first k characters.
                textSpanned = textSpanned.substring(lastCharShown, k)
                // Scans backwards for the last character that is not a letter, dot or question
                // mark, such as a space, and cuts there: for "hello big world" and " more", it
                // trims to "hello big " and then to "hello big", which gives "hello big more".
                for (i in textSpanned.length - 1 downTo 0) {
                    if (!textSpanned[i].toString().matches("[a-zA-Z.?]*".toRegex())) {
                        k = i
                        break
                    }
                }
                textSpanned = textSpanned.substring(0, k)
                textSpanned += readMoreSymbol
                val stringBuilder = SpannableStringBuilder(textSpanned)
                // Only the appended symbol is coloured primary dark and made bold.
                stringBuilder.setSpan(
                        ForegroundColorSpan(getResourceColor(R.color.colorPrimaryDark)),
                        stringBuilder.length - readMoreSymbol.length,
                        stringBuilder.length,
                        0
                )
                stringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        stringBuilder.length - readMoreSymbol.length,
                        stringBuilder.length,
                        0
                )
                textToSpan.text = stringBuilder
            }
        }
    }

    /**
     * A text exactly maxLength long is also cut and gets "...", so "abcde" with 5 becomes
     * "abcde...".
     */
    @JvmStatic
    fun ellipsizeText(text: String, maxLength: Int): String {
        var textVal = text
        if (textVal.length >= maxLength) {
            textVal = textVal.substring(0, maxLength)
            textVal += "..."
        }

        return textVal
    }

    /**
     * Puts the url on the clipboard under the label "copy" and shows a toast; if the clipboard
     * service is unavailable, only the toast appears.
     */
    @JvmStatic
    fun copyText(url: String, activity: FragmentActivity) {
        val clipboardManager = ContextCompat.getSystemService(activity, ClipboardManager::class.java)
        val clipData = ClipData.newPlainText("copy", url)
        clipboardManager?.setPrimaryClip(clipData)
        Toast.makeText(activity, "Invitation link copied", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun openSite(url: String?, context: Context) {
        var url = url
        if (!url!!.contains("http://")) {
            if (!url.contains("https://")) {
                url = "http://$url"

            }
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
