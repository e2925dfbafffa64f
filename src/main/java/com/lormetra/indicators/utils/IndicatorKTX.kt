/*
 * Top-level helpers used across screens: loader and keyboard control, view visibility, error and
 * permission dialogs, text highlighting, date parsing, and the colors, effort labels, tag strips
 * and target marker drawn on indicator progress rows. The progress helpers hand both showing and
 * hiding to LoaderDialog, and hideProgress is the counterpart of each showProgress variant.
 * Several extensions have a plain overload that takes the receiver as a parameter; @JvmName
 * renames one of each pair so both can compile. getProgressColor and setCurrentTargetOnProgress
 * use the same expected-progress rule: the target spread evenly over the days from start to due
 * date. The marker placement waits for layout through captureGlobalLayout.
 */
package com.lormetra.indicators.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.Settings
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.MultiLingualString
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.gson.Gson
import com.karumi.dexter.PermissionToken
import java.math.BigDecimal
import java.text.Normalizer
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.roundToInt

fun Fragment.showProgress() {
    LoaderDialog.showLoading(this.requireContext())
}

/**
 * Renamed for the JVM because this extension and showProgress(context: Context) below would
 * otherwise both compile to a static showProgress(Context) and clash.
 */
@JvmName("showProgressOfContext")
fun Context.showProgress() {
    LoaderDialog.showLoading(this)
}

fun Activity.showProgress() {
    LoaderDialog.showLoading(this)
}

fun showProgress(context: Context) {
    LoaderDialog.showLoading(context)
}

/**
 * Any exception thrown by LoaderDialog.hideLoading is swallowed, so this never throws to the
 * caller.
 */
fun hideProgress() {
    try {
        LoaderDialog.hideLoading()
    } catch (ignore: Exception) {
    }
}

/**
 * Empty input is rejected before the pattern runs; anything else must match the platform email
 * pattern in full (matches, not find).
 */
fun isValidEmail(target: CharSequence): Boolean {
    return if (TextUtils.isEmpty(target)) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}

/**
 * Walks the view tree depth-first from view. Each non-EditText view, containers included, gets a
 * touch listener that hides the keyboard, and this replaces any touch listener it already had.
 * Returning false leaves the touch unconsumed, so normal click and scroll handling still runs.
 * EditTexts are skipped so that tapping a field does not close the keyboard it opens.
 */
@SuppressLint("ClickableViewAccessibility")
fun Activity.setupKeyboardHideListener(view: View) { // Set up touch listener for non-text box views to hide keyboard.

    if (view !is EditText) {
        view.setOnTouchListener { _, _ ->
            this.hideSoftInput()
            false
        }
    }
    //If a layout container, iterate over children and seed recursion.
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val innerView = view.getChildAt(i)
            setupKeyboardHideListener(innerView)
        }
    }
}

/**
 * Uses the system display density rather than an app context, and truncates: 10 dp at density
 * 2.625 gives 26.25, which is returned as 26.
 */
fun dpToPx(dp: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (dp * displayMetrics.density).toInt()
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Null-tolerant wrapper for Java callers. The JvmName avoids a clash with the View.visible()
 * extension, which also compiles to visible(View); the gone and invisible pairs below follow the
 * same pattern.
 */
@JvmName("visibleContainer")
fun visible(container: View?) {
    container?.visible()
}

@JvmName("goneContainer")
fun gone(container: View?) {
    container?.gone()
}

@JvmName("invisibleContainer")
fun invisible(container: View?) {
    container?.invisible()
}

/**
 * Same JVM clash as above: this function and String.highlightText both compile to
 * highlightText(String, int, int, int).
 */
@JvmName("highlightTextOf")
fun highlightText(text: String, startPos: Int, endPos: Int, highlightedColor: Int): CharSequence =
    text.highlightText(startPos, endPos, highlightedColor)

/**
 * Uses the decor view, whose window token covers the whole activity window no matter which view
 * currently has focus.
 */
fun Activity.hideSoftInput() {
    val view = window.decorView
    hideSoftInput(view)
}

/**
 * Does nothing when the fragment is not attached to an activity.
 */
fun Fragment.hideSoftInput() {
    activity?.also {
        val view = it.window.decorView
        hideSoftInput(view)
    }
}

/**
 * A JvmName is needed because hideSoftInput(activity) and Activity.hideSoftInput() share the JVM
 * signature hideSoftInput(Activity); the fragment pair below has the same clash.
 */
@JvmName("hideSoftInputOfActivity")
fun hideSoftInput(activity: Activity) = activity.hideSoftInput()

@JvmName("hideSoftInputOfFragment")
fun hideSoftInput(fragment: Fragment) = fragment.hideSoftInput()

fun showSoftInput(view: View?) {
    showKeyboard(view)
}

/**
 * Focus is requested first. The show call is posted 200 ms later on the view's queue, so it runs
 * after the focus change. A null view or context does nothing.
 */
private fun showKeyboard(view: View?) {
    view?.let { v ->
        v.context?.let { ctx ->
            val inputMethodManager =
                ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            v.requestFocus()
            v.postDelayed({
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED)
            }, 200)
        }
    }
}

/**
 * A null view or context does nothing; flags 0 adds no extra condition to the hide request.
 */
fun hideSoftInput(view: View?) {
    view?.let { v ->
        v.context?.let { ctx ->
            val inputMethodManager =
                ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hide the soft keyboard attached to this view's window.
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}

fun FragmentActivity.showError(error: Error) {
    showError(error, this)
}

fun Fragment.showError(error: Error) {
    showError(error, this.requireContext())
}

/**
 * Chooses the display from error.errorType. DIALOG opens a non-cancelable material dialog whose OK
 * button dismisses it, TOAST shows a long toast, and any other type only logs the message. A null
 * or empty errorTitle falls back to the generic error title string.
 */
private fun showError(error: Error, context: Context) {
    val defaultHeadingError =
        context.resources.getString(R.string.dialog_title_error)
    val heading = if (!error.errorTitle.isNullOrEmpty()) error.errorTitle else defaultHeadingError
    when (error.errorType) {
        ErrorType.DIALOG -> context.showMaterialErrorDialog(
            heading,
            error.errorMessage,
            context.resources.getString(R.string.dialog_btn_positive_ok),
            callback = { dialog, _ ->
                dialog.dismiss()
            })

        ErrorType.TOAST ->                 // Show error via Toast message
            Toast.makeText(context, error.errorMessage, Toast.LENGTH_LONG).show()
        else -> Log.e("<><> ERROR in Dialog", error.errorMessage)
    }
}

/**
 * Shows a dialog that back presses and outside touches cannot cancel, and that does not close
 * itself on a button press; the callback is what dismisses it. Title and message are set only when
 * they are non-empty. Any exception while building or showing the dialog is printed and swallowed.
 */
private fun Context.showMaterialErrorDialog(
    title: String?,
    msg: String?,
    positiveButtonText: String,
    negativeButtonText: String = "",
    callback: MaterialDialog.SingleButtonCallback? = null
) {
    try {
        val builder: MaterialDialog.Builder = MaterialDialog.Builder(this)

        builder.cancelable(false)
        builder.autoDismiss(false)
        if (!title.isNullOrEmpty()) {
            builder.title(title)
            builder.titleColor(ContextCompat.getColor(this, R.color.black))
        }
        if (!msg.isNullOrEmpty()) {
            builder.content(msg)
            builder.contentColor(ContextCompat.getColor(this, R.color.black))
        }
        builder.positiveColor(getResourceColorByAttr(this, R.attr.colorPrimaryDark))
        builder.positiveText(positiveButtonText)
        builder.negativeColor(getResourceColorByAttr(this, R.attr.colorPrimaryDark))
        builder.negativeText(negativeButtonText)
        if (callback != null) {
            builder.onAny(callback)
        }
        builder.show()

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reads a single color attribute through obtainStyledAttributes and returns 0 when no color is
 * found. The TypedArray must be recycled after reading, which is done before returning.
 */
fun getResourceColorByAttr(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    val ta = context.obtainStyledAttributes(
        typedValue.data,
        intArrayOf(attr)
    )
    @ColorInt val res: Int = ta.getColor(0, 0)
    ta.recycle()
    return res
}

/**
 * Applies a color span and a bold span over [startPos, endPos). The positions must lie within the
 * string with startPos <= endPos, or setSpan throws.
 */
fun String.highlightText(
    startPos: Int,
    endPos: Int,
    highlightedColor: Int,
): CharSequence {
    val spannable = SpannableStringBuilder(this)
    spannable.setSpan(ForegroundColorSpan(highlightedColor), startPos, endPos, 0)
    spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD), startPos, endPos, 0)

    return spannable
}

/**
 * Matches are searched for in a lowercased, accent-stripped copy of originalText, but the spans
 * are set on the original, so its accents and case are kept. search is used exactly as given, so
 * it must already be lowercase and accent-free to match. Example: "cafe" in "Café Cafe" is found
 * at 0 and 5, and both words are bolded.
 */
fun highlightEveryOccurrence(
    search: String,
    originalText: String,
    highlightedColor: Int,
): CharSequence {
    // an empty search would match at the same index forever
    if (search.isEmpty()) return originalText
    // strip diacritics before searching
    val diacriticlessString =
        Normalizer.normalize(originalText, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

    var startIndex = diacriticlessString
        .lowercase()
        .indexOf(search)

    // search for other similar occurrences
    if (startIndex < 0) {
        return originalText
    } else {
        val spannable = SpannableStringBuilder(originalText)
        var endIndex = 0
        while (startIndex >= 0) {
            // Indices come from the stripped copy, whose length can differ from originalText. Both
            // ends are therefore clamped to the original length before the spans are set.
            startIndex = startIndex.coerceAtMost(originalText.length)
            endIndex = (startIndex + search.length).coerceAtMost(originalText.length)
            spannable.setSpan(ForegroundColorSpan(highlightedColor), startIndex, endIndex, 0)
            spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
            // Each new search starts at the end of the previous match, so overlapping occurrences
            // are not highlighted.
            startIndex =
                diacriticlessString.lowercase()
                .indexOf(search, endIndex)
        }
        return spannable
    }
}

/**
 * The OK button opens this app's details page in system settings, and autoDismiss closes the
 * dialog on that press.
 */
fun showSettingsDialogToAllowPermissions(context: Context, content: String) {
    MaterialDialog.Builder(context).apply {
        title(context.getString(R.string.permission_on_never_asked_checked_settings_dialog_title))
        content(content)
        autoDismiss(true)
        positiveText(context.getString(R.string.dialog_btn_positive_ok))
        onPositive { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }.show()
}

/**
 * Non-cancelable rationale dialog. OK continues the pending permission request through the token,
 * and Cancel cancels it. The dismiss listener also calls cancelPermissionRequest. Exceptions while
 * building or showing the dialog are swallowed.
 */
fun showPermissionRationale(context: Context, token: PermissionToken, content: String) {
    try {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.title_we_need_this_permission))
            .setCancelable(false)
            .setMessage(content)
            .setNegativeButton(context.getString(R.string.dialog_btn_negative_cancel)) { dialog, _ ->
                dialog.dismiss()
                token.cancelPermissionRequest()
            }
            .setPositiveButton(context.getString(R.string.dialog_btn_positive_ok)) { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
            .setOnDismissListener { token.cancelPermissionRequest() }
            .show()
    } catch (ignore: Exception) {
    }
}

/**
 * Finds links with the listed schemes, case-insensitively, and keeps only those that start with
 * one of four fixed https prefixes; all other matches are dropped. Links stay in order of
 * appearance, and duplicates are not removed.
 */
fun extractUrls(text: String): List<String> {
    val result = ArrayList<String>()
    val matcher =
        Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
            Pattern.CASE_INSENSITIVE).matcher(
            text)
    while (matcher.find()) {
        val fullLink = text.substring(matcher.start(0), matcher.end(0))
        if (fullLink.startsWith("https://us02web") || fullLink.startsWith("https://zoom") || fullLink.startsWith(
                "https://teams") || fullLink.startsWith("https://hangouts")) {
            // The match's character class can take in a '<', so a link followed by markup is cut
            // at its first '<'.
            if (fullLink.contains("<")) {
                result.add(fullLink.substring(0, fullLink.indexOf("<")))
            } else
                result.add(fullLink)
        }
    }

    return result
}

fun String.removeDoubleQuotes(): String {
    return this.replace("\"", "")
}

/**
 * Tries four patterns in turn: with or without the 'T' separator, and with or without
 * milliseconds. Parsing with a ParsePosition returns null instead of throwing on a mismatch, so
 * null comes back only when all four fail. With addTimezone the text is read as UTC; otherwise the
 * device's default time zone is used. A null input returns null immediately.
 */
fun getDateFromString(date: String?, addTimezone: Boolean=false): Date? {
    if (date == null) {
        return null
    }

    // each format yields null when it does not match, so the next one is tried
    return try {
        with(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)) {
            if (addTimezone) {
                this.timeZone = TimeZone.getTimeZone("UTC")
            }
            this.parse(date, ParsePosition(0))
        } ?: with(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)) {
            if (addTimezone) {
                this.timeZone = TimeZone.getTimeZone("UTC")
            }
            this.parse(date, ParsePosition(0))
        } ?: with(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)) {
            if (addTimezone) {
                this.timeZone = TimeZone.getTimeZone("UTC")
            }
            this.parse(date, ParsePosition(0))
        } ?: with(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)) {
            if (addTimezone) {
                this.timeZone = TimeZone.getTimeZone("UTC")
            }
            this.parse(date, ParsePosition(0))
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

/**
 * Returns either the C33ba70 color or Orange. Equal actual and target values count as C33ba70;
 * compareTo ignores scale, so 100.0 equals 100. A missing start date, or any exception, also gives
 * C33ba70. Before the due date, actual must reach the target's share of the elapsed days. With no
 * due date, or once it has passed, the result is Orange. Example: a target of 100 over 20 days
 * with 10 days elapsed expects 50, so an actual of 40 gives Orange and 50 gives C33ba70.
 */
fun getProgressColor(
    context: Context,
    startDate: Date?,
    dueDate: Date?,
    actual: BigDecimal,
    target: BigDecimal
): Int {
    var expectedProgress = 0f
    if (actual.compareTo(target) == 0) {
        return ContextCompat.getColor(context, R.color.C33ba70)
    }

    if (startDate == null) {
        return ContextCompat.getColor(context, R.color.C33ba70)
    }

    try {
        if (dueDate != null && Calendar.getInstance().time.before(dueDate)) {
            val totalDays = DateTimeUtils.daysBetween(startDate, dueDate)
            // Zero total days gives an expected value of 0, so any non-negative actual counts as
            // on track.
            val currentExpectedValue = if (totalDays != 0L) {
                target.toFloat() / totalDays
            } else {
                0f
            }
            expectedProgress =
                (currentExpectedValue * (DateTimeUtils.daysBetween(startDate,
                    Calendar.getInstance().time) * 1.0)).toFloat()
            return ContextCompat.getColor(context,
                if (actual.toFloat() >= expectedProgress) R.color.C33ba70
                else R.color.Orange
            )
        } else {
            return ContextCompat.getColor(context, R.color.Orange)
        }
    } catch (ex: Exception) {
        return ContextCompat.getColor(context, R.color.C33ba70)
    }
}


/**
 * Replaces any existing filters with one that rebuilds the text as it would be after the edit. The
 * edit is accepted only if that text parses as an Int within min..max. An empty result is allowed
 * so the field can be cleared. On rejection the filter returns the replaced slice of dest, which
 * leaves the text unchanged. Example: with min 1 and max 100, typing "5" after "10" gives "105",
 * which is rejected.
 */
fun EditText.setRangeFilter(min: Int, max: Int) {
    filters =
        arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                try {
                    // The text before the edit, then the inserted characters, then the text after
                    // the replaced range.
                    val input = "${dest!!.subSequence(0, dstart)}" +
                            "${source!!.subSequence(start, end)}" +
                            "${dest.subSequence(dend, dest.length)}"
                    if (input.isEmpty()) return null
                    val value = input.toInt()
                    if (value in min..max) return null
                } catch (nfe: NumberFormatException) {
                }
                return dest!!.subSequence(dstart, dend)
            }
        })
}

/**
 * Clears the container, then adds one bar per tag, in list order. Each bar is 10 x 2 dp with a 2
 * dp left margin and is filled with the tag's mainColor.
 */
fun setupTags(tagList: List<IndicatorTagInfo>, tagContainer: LinearLayout) {
    tagContainer.removeAllViews()
    for (i in tagList) {
        val viewTag = View(tagContainer.context)
        val layoutParams = FrameLayout.LayoutParams(dpToPx(10),
            dpToPx(2))
        layoutParams.setMargins(dpToPx(2), 0, 0, 0)
        viewTag.layoutParams = layoutParams

        // mutate() gives each bar its own drawable state, so coloring one bar does not recolor the
        // others that share the resource. The color string is "#80" followed by mainColor, so
        // mainColor must be bare hex digits without '#'; otherwise parseColor throws.
        val shape =
            ContextCompat.getDrawable(tagContainer.context,
                R.drawable.tag_top_list_indicator)?.mutate() as GradientDrawable?

        shape?.setColor(Color.parseColor("#80${i.mainColor}"))
        viewTag.background = shape
        tagContainer.addView(viewTag)
    }

}

/**
 * Writes the label as "sum/estimate min" and hides the container only when both values are null or
 * 0. A missing side is shown as "--". A value strictly over 1000 is divided by 1000 and shown with
 * one decimal and a K suffix, so exactly 1000 stays whole. Formatting uses the default locale, so
 * the decimal separator can vary.
 */
fun setListingEfforts(
    effortSum: Int?,
    estimatedEffort: Int?,
    effortsValue: TextView,
    effortsContainer: View
) {
    effortsContainer.visible()
    var eSum: Float
    var eEstimated: Float
    var textValue: String

    if (effortSum == null || effortSum == 0 || estimatedEffort == null || estimatedEffort == 0) {
        if (effortSum != null && effortSum != 0) {
            eSum = effortSum.toFloat()

            if ((eSum / 1000) > 1) {
                eSum /= 1000
                textValue = "%.1fK/%s min"
            } else {
                textValue = "%d/%s min"
            }
            // %d needs an integer argument, so whole values are passed as Int; the K format uses
            // %.1f and takes the Float.
            if (eSum % 1 == 0f && !textValue.contains("K")) {
                effortsValue.text = String.format(textValue, eSum.toInt(), "--")
            } else {
                effortsValue.text = String.format(textValue, eSum, "--")
            }
        } else if (estimatedEffort != null && estimatedEffort != 0) {
            eEstimated = estimatedEffort.toFloat()

            if ((eEstimated / 1000) > 1) {
                eEstimated /= 1000
                textValue = "%s/%.1fK min"
            } else {
                textValue = "%s/%d min"
            }
            if (eEstimated % 1 == 0f && !textValue.contains("K")) {
                effortsValue.text = String.format(textValue, "--", eEstimated.toInt())
            } else {
                effortsValue.text = String.format(textValue, "--", eEstimated)
            }
        } else {
            effortsContainer.gone()
        }
    } else {
        // Example: sum 2500 with estimate 600 gives "2.5K/600.0 min"; sum 300 with estimate 600
        // gives "300/600 min".
        eSum = effortSum.toFloat()
        eEstimated = estimatedEffort.toFloat()

        if ((eSum / 1000) > 1) {
            if ((eEstimated / 1000) > 1) {
                eSum /= 1000
                eEstimated /= 1000
                textValue = "%.1fK/%.1fK min"
            } else {
                eSum /= 1000
                textValue = "%.1fK/%.1f min"
            }
        }else{
            if ((eEstimated / 1000) > 1) {
                eEstimated /= 1000
                textValue = "%.1f/%.1fK min"
            } else {
                textValue = "%d/%d min"
            }
        }

        // Every format containing K uses %.1f and needs Float arguments. Only "%d/%d min" takes
        // Ints, and it is chosen only when both values are at most 1000.
        if (eSum % 1 != 0f || eEstimated % 1 != 0f || textValue.contains("K")) {
            effortsValue.text =
                String.format(textValue, eSum, eEstimated)
        } else {
            effortsValue.text =
                String.format(textValue, eSum.toInt(), eEstimated.toInt())
        }
    }
}

/**
 * Places the current-target marker along the progress bar at the fraction of the target expected
 * by today. This waits until the bar is laid out so its width is known. Nothing happens if the bar
 * is not visible. The marker stays gone when the group has no activity start date or no target
 * value.
 */
fun setCurrentTargetOnProgress(
    ivCurrentTarget: CardView,
    progressBarBackground: FrameLayout,
    groupList: GroupList
) {
    if (progressBarBackground.isVisible) {
        captureGlobalLayout(progressBarBackground, {
            val parentWidth = progressBarBackground.width
            val parentX = progressBarBackground.translationX
            ivCurrentTarget.gone()
            val actualActivitiesStartDate = groupList.obtainedActivityStartDate
            val target = groupList.targetValue

            if (actualActivitiesStartDate != null && target != null) {
                var expectedProgress = target.toFloat()
                val dueDate = groupList.getDueDate()
                // Before the due date, the expected value is target times elapsed days over total
                // days, rounded to a whole number. With no due date, or once it has passed, it
                // stays at the full target. Zero total days gives 0.
                if (dueDate != null && Calendar.getInstance().time.before(dueDate)) {
                    val totalDays = DateTimeUtils.daysBetween(actualActivitiesStartDate, dueDate)
                    expectedProgress = if (totalDays == 0L) 0f else
                        (expectedProgress * DateTimeUtils.daysBetween(actualActivitiesStartDate,
                            Calendar.getInstance().time) * 1.0 / totalDays).roundToInt()
                            .toFloat()
                }
                // Example: target 100, 20 total days, 5 elapsed gives an expected value of 25 and
                // a ratio of 0.25; on a 400 px bar the marker sits 100 px past the bar's
                // translationX. At ratio 1 the marker's width is subtracted so it ends at the
                // bar's right edge instead of overhanging it.
                val targetRatio = if (expectedProgress > target.toFloat()) 1f else {
                    expectedProgress / target.toFloat()
                }
                ivCurrentTarget.translationX =
                    (parentWidth * targetRatio) + parentX + if (targetRatio == 1f) -ivCurrentTarget.width else 0
                ivCurrentTarget.visible()
            }
        })
    }
}

/**
 * Runs action once after the next global layout. The listener removes itself before invoking the
 * action, so later layouts do not repeat it. If the observer is no longer alive, the action is
 * posted to the view's queue instead.
 */
private fun captureGlobalLayout(view: View, action: () -> Unit) {
    val observer = view.viewTreeObserver
    if (observer.isAlive)
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val imageViewTreeObserver = view.viewTreeObserver
                if (imageViewTreeObserver.isAlive) {
                    imageViewTreeObserver.removeOnGlobalLayoutListener(this)
                    action.invoke()
                }
            }
        })
    else {
        view.post { action.invoke() }
    }
}

/**
 * Parses the receiver as JSON into a MultiLingualString and returns its getValue(). If parsing or
 * getValue throws any exception, the receiver is returned unchanged.
 */
fun String.getRelevantString(): String {
    return try {
        val gson = Gson()
        val title = gson.fromJson(this, MultiLingualString::class.java)
        return title.getValue()
    } catch (ex: Exception) {
        this
    }
}
