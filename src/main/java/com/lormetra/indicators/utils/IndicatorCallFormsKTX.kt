package com.lormetra.indicators.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.lormetra.indicators.utils.java.Error
import okhttp3.ResponseBody
import java.util.Locale
import kotlin.math.roundToInt

/** The other call forms that the screens use of the helpers in IndicatorKTX.kt, and the small helpers they call. */
fun showError(activity: FragmentActivity, error: Error) = activity.showError(error)

fun showError(fragment: Fragment, error: Error) = fragment.showError(error)

fun setupKeyboardHideListener(activity: Activity, view: View) = activity.setupKeyboardHideListener(view)

fun Context.getResourceColorByAttr(@AttrRes attr: Int): Int = getResourceColorByAttr(this, attr)

fun Int.dpToPx(): Int = dpToPx(this)

fun Context.showToast(message: String?) {
    if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showToast(@StringRes message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/** The server's message in an error body ("ResponseMessage", else "Message"), or null when there is none. */
fun ResponseBody.getErrorFromResponse(): String? = try {
    val json = JsonParser.parseString(string()).asJsonObject
    listOf("ResponseMessage", "Message").firstNotNullOfOrNull { key ->
        json.get(key)?.takeIf { !it.isJsonNull }?.asString
    }
} catch (e: Exception) {
    null
}

/** Adds the item when the list lacks it, else removes it (a toggled choice). */
fun <T> MutableList<T>.addOrRemove(item: T) {
    if (!remove(item)) add(item)
}

/** Decimal hours as "h:mm", e.g. 1.5 is "1:30". */
fun Float.toHour(): String {
    val totalMinutes = (this * 60).roundToInt()
    return String.format(Locale.ENGLISH, "%d:%02d", totalMinutes / 60, totalMinutes % 60)
}

fun showProgress(fragment: Fragment) = showProgress(fragment.requireContext())

fun getRelevantString(text: String): String = text.getRelevantString()

@JvmName("progressColorOf")
fun Context.getProgressColor(startDate: java.util.Date?, dueDate: java.util.Date?, actual: java.math.BigDecimal,
                             target: java.math.BigDecimal): Int = getProgressColor(this, startDate, dueDate, actual, target)

@JvmName("placeCurrentTarget")
fun androidx.cardview.widget.CardView.setCurrentTargetOnProgress(progressBarBackground: android.widget.FrameLayout,
                                                                 groupList: com.lormetra.indicators.data.models.GroupList) =
    setCurrentTargetOnProgress(this, progressBarBackground, groupList)

@JvmName("setupTagsIn")
fun List<com.lormetra.indicators.data.models.responses.IndicatorTagInfo>.setupTags(tagContainer: android.widget.LinearLayout) =
    setupTags(this, tagContainer)
