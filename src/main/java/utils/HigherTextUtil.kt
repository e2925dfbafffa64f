/*
 * Builds styled text for TextViews and offers small name and string helpers. The span helpers load
 * Calligraphy typefaces from the assets of App.context, so that context must exist before any of
 * them runs. getSpannableText colors every case-insensitive match of a search term.
 * applyCustomEllipsizeSpanningWithExpandCollapse waits for layout, trims the text to a line count
 * and appends a bold, colored symbol. openSite adds a scheme if needed and starts an ACTION_VIEW
 * intent. The object holds no fields, so calls share no state and each one builds new spans.
 */
package utils

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.App
import com.landalin.vacancies.R
import constants.Fonts
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.regex.Pattern

object HigherTextUtil {

    @JvmStatic
    fun setInterviewSpanableInfo(interviewTime: TextView) {
        val builder = SpannableStringBuilder()
        // Produces "For 02.5 Hrs @ 09:30AM On 02nd Aug 2017". The medium-font spans below cover
        // 4..13 ("02.5 Hrs "), then 14..22 (" 09:30AM", from after '@' to one before "On"), then
        // 25 to the end (" 02nd Aug 2017"). Those offsets come from this exact text holding '@'
        // and "On".
        builder.append("For").append(" 02.5 Hrs @ 09:30AM On 02nd Aug 2017")
        /*SPANNING FIRST PART -- duration*/
        builder.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(App.context.assets, Fonts.RUBIK_MEDIUM)), 4, builder.toString().indexOf('@'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        /*SPANNING TIME*/
        builder.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(App.context.assets, Fonts.RUBIK_MEDIUM)), builder.toString().indexOf('@') + 1, builder.toString().indexOf
        ("On") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        /*SPANNING DATE*/
        builder.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(App.context.assets, Fonts.RUBIK_MEDIUM)), builder.toString().indexOf("On") + 2, builder.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SPANNABLE buffer type keeps the text as a Spannable, so the spans set above stay
        // attached.
        interviewTime.setText(builder, TextView.BufferType.SPANNABLE)

    }

    /*APPLIES CUSTOM FONT TO SPANNABLE*/
    @JvmStatic
    fun applyFontSpannableText(text: String?): SpannableString {

        // The font asset name comes from a string resource, and the span covers the whole text.
        val fontRegular = TypefaceUtils.load(App.context.assets, App.context.getString(R.string.rubik_regular))
        val customTypefaceSpan = CalligraphyTypefaceSpan(fontRegular)
        val spannableString = SpannableString(text)
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /*APPLIES CUSTOM FONT TO SPANNABLE*/
    @JvmStatic
    fun applyFontSpannableText(text: String, font: String): SpannableString {
        // Unlike the one-argument overload, this takes an asset font path directly and also fixes
        // the whole text at 14dp (dip = true).
        val fontRegular = TypefaceUtils.load(App.context.assets, font)
        val customTypefaceSpan = CalligraphyTypefaceSpan(fontRegular)
        val spannableString = SpannableString(text)

        spannableString.setSpan(customTypefaceSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(14, true), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Font and color cover only start..end (end exclusive), while the 14dp size covers the whole
     * text. For "Apply now" with start 6 and end 9, only "now" gets the font and color.
     */
    fun applyFontSpannableText(text: String, font: String, color: Int, start: Int, end: Int): SpannableString {
        val fontRegular = TypefaceUtils.load(App.context.assets, font)
        val customTypefaceSpan = CalligraphyTypefaceSpan(fontRegular)
        val spannableString = SpannableString(text)
        spannableString.setSpan(customTypefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(color), start, end, 0)
        spannableString.setSpan(AbsoluteSizeSpan(14, true), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    @JvmStatic
    fun getSpannableText(searchItem: String, fullItem: String?): Spannable {

        // The match test ignores case. A null fullItem or no match falls through to a plain,
        // unstyled copy.
        if (fullItem != null && fullItem.toLowerCase().contains(searchItem.toLowerCase())) {

            val str = Spannable.Factory.getInstance().newSpannable(fullItem)
            // the search text is matched literally, not as a regular expression
            val pattern = Pattern.compile(Pattern.quote(searchItem.toLowerCase()))
            // Offsets are found in a lower-cased copy and applied to the original text, and each
            // span is as long as the search term.
            val matcher = pattern.matcher(fullItem.toLowerCase())
            try {
                while (matcher.find()) {

                    // A color list with one empty state set applies the color in every view state.
                    // A new span is made for each match because setting the same span object again
                    // moves it rather than adding a second one.
                    val color = ColorStateList(
                            arrayOf(IntArray(0)), intArrayOf(ContextCompat.getColor(App.context, R.color.colorPrimaryDark))
                    )
                    // Null family, NORMAL style and size -1 leave the typeface and size alone, so
                    // only the text color changes.
                    str.setSpan(TextAppearanceSpan(null, Typeface.NORMAL, -1, color, null), matcher.start(), matcher.start() + searchItem.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
            } catch (e: Exception) {
                // The error is printed and the text is still returned with whatever matches were
                // highlighted before the failure.
                e.printStackTrace()
            }

            return str
        } else {
            // A null fullItem becomes an empty SpannableString.
            return SpannableString(fullItem ?: "")
        }
    }


    /**
     * Removes the line limit and the ellipsize attribute of the text view
     */
    @JvmStatic
    fun disableEllipsize(textView: TextView) {
        textView.maxLines = Integer.MAX_VALUE
        textView.ellipsize = null
    }

    /**
     * Limits the text view to the given number of lines and ellipsizes at the end
     */
    @JvmStatic
    fun enableEllipsize(textView: TextView, lines: Int) {
        textView.maxLines = lines
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Returns the first name followed by the initial of the next part of the name
     */
    @JvmStatic
    fun getFirstName(fullName: String): String {
        // A name without a space is returned unchanged.
        var firstName = fullName
        if (fullName.indexOf(' ') != -1)
            // Keeps the first word plus one character after the first space: "John Smith" becomes
            // "John S". A trailing space is kept as the last character.
            firstName = fullName.substring(0, minOf(fullName.indexOf(' ') + 2, fullName.length))

        return firstName
    }


    /**
     * Gets prefix for displaying default profile pic icon
     */
    @JvmStatic
    fun getNamePrefix(name: String): String {
        val prefix = StringBuilder(2)

        // Splitting on runs of whitespace gives an empty first part for leading spaces, and that
        // part is skipped. For example, "  anna maria lee" gives "AM", since only two letters are
        // taken.
        for (namePart in name.split("\\s+".toRegex())) {
            if (prefix.length < 2 && namePart.isNotEmpty()) prefix.append(namePart.substring(0, 1))
        }
        return prefix.toString().toUpperCase()
    }

    /**
     * Upper-cases the first character of the string
     */
    @JvmStatic
    fun capitalize(str: String?): String? {
        // A null or empty string is returned as given.
        if (str != null && !str.isEmpty()) {
            return str.substring(0, 1).toUpperCase() +
                    str.substring(1)
        }
        return str
    }

    /**
     * Add custom ellipsis to view which has more than specified number of lines
     */
    @JvmStatic
    fun applyCustomEllipsizeSpanningWithExpandCollapse(maxLines: Int, readMoreSymbol: String, textToSpan: TextView, isLinkify: Boolean, searchValue: String?, searchMode: Int, context: Context) {
        // post runs the block after layout, so lineCount and layout are available when it runs.
        textToSpan.post {
        textToSpan.maxLines = maxLines
        if (textToSpan.lineCount > maxLines) {
            // Character offset where the last allowed line ends. The kept text is measured against
            // this offset.
            val lineEndIndex = textToSpan.layout.getLineEnd(maxLines - 1)
            val lineStartIndex = textToSpan.layout.getLineStart(0)

            var subString = textToSpan.text.toString().substring(lineStartIndex, lineEndIndex)
            // Drops as many characters as the symbol has to make room for it. Lines ending at
            // offset 120 with an 8-character symbol give endIndex 112.
            var endIndex = subString.length - readMoreSymbol.length
            subString = subString.substring(lineStartIndex, endIndex)

            // cut back to the last character that is not a letter, '.' or '?'
            for (i in subString.length - 1 downTo 0) {
                val character = subString[i]
                val c = character.toString()
                // The regex is tested on one character, so this finds the last character that is
                // not a letter, '.' or '?', such as a space, and cuts just before it. If every
                // character matches, endIndex stays at length minus the symbol length.
                if (!"[a-zA-Z.?]*".toRegex().matches(c)) {
                    endIndex = i
                    break
                }
            }

            subString = subString.substring(0, endIndex)
            subString += readMoreSymbol

            val ssb = SpannableStringBuilder(subString)
            val typedValue = TypedValue()
            // Resolves the theme's colorPrimary; typedValue.data holds the color int when the
            // attribute is a color.
            context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            // Color and bold cover only the appended symbol, which is the last
            // readMoreSymbol.length characters.
            ssb.setSpan(ForegroundColorSpan(typedValue.data), ssb.length - readMoreSymbol.length, ssb.length, 0)
            ssb.setSpan(StyleSpan(Typeface.BOLD), ssb.length - readMoreSymbol.length, ssb.length, 0)

            // The view now holds only the trimmed text plus the symbol, not the full original
            // text.
            textToSpan.text = ssb
        }
        }
    }

    @JvmStatic
    fun openSite(url: String?, context: Context) {
        // A null url throws here, before the try block.
        var internetURL = url!!
        if (!internetURL.contains("http://") && !internetURL.contains("https://"))
            internetURL = "http://" + internetURL

        try {
            // If no activity can handle the intent, the exception is printed and the call returns
            // normally.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(internetURL))
            context.startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
