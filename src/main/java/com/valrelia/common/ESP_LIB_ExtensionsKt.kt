/*
 * Top-level Android helpers for URIs, nullable arguments, views, dropdowns, icon strips, dates and
 * input fields, each used on its own by callers. The icon helper decides at setup which side holds
 * the strip from the language in ESP_LIB_SharedPreference, and its touch listener reads that
 * language again on every tap. Placement and hit-testing therefore agree only while the stored
 * value is unchanged. disableClickTemporarily relies on the private disableEditText to switch the
 * field off at once and back on from a delayed runnable.
 */
@file:JvmName("ESP_LIB_ExtensionsKt")

package com.valrelia.common

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.valrelia.R
import com.valrelia.adapters.ESP_LIB_CustomSpinnerAdapter
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Content URIs ask the ContentResolver, while file URIs look up the lowercased extension, so
 * "photo.JPG" is looked up as "jpg". Any other scheme, such as http, yields null.
 */
fun Uri.getMimeType(context: Context): String? {
    var mimeType: String? = null
    mimeType = when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            val cr: ContentResolver = context.getContentResolver()
            cr.getType(this)
        }
        ContentResolver.SCHEME_FILE -> {
            val mime = MimeTypeMap.getSingleton()
            mime.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(toString())
                    .lowercase(Locale.US)
            )
        }
        else -> {
            null
        }
    }
    return mimeType
}

// Returns the elements when none is null; otherwise runs the closure, which must not return.
@Suppress("UNCHECKED_CAST")
inline fun <T : Any> guardLet(vararg elements: T?, closure: () -> Nothing): List<T> {
    // Since all() has found no nulls, filterNotNull drops nothing, so the list keeps the
    // arguments' count and order. With no arguments the result is an empty list.
    return if (elements.all { it != null }) {
        elements.filterNotNull()
    } else {
        closure()
    }
}

// Runs the closure with the elements only when none of them is null.
inline fun <T : Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    // With no arguments all() is true, so the closure still runs, with an empty list.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}

/**
 * False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
 */
inline fun View.setVisible(visible: Boolean) {
    when (visible) {
        true -> visibility = View.VISIBLE
        else -> visibility = View.GONE
    }
}

/**
 * Does nothing on a null receiver or when the parent is not a ViewGroup, so a second call after
 * detaching is a no-op.
 */
fun View?.removeSelf() {
    this ?: return
    val parentView = parent as? ViewGroup ?: return
    parentView.removeView(this)
}

/**
 * Builds a new popup on every call, as wide as this layout. Picking a row writes that option into
 * the inner EditText, dismisses the popup and then passes the row index to onSelect.
 */
fun TextInputLayout.showSpinner(context: Context, options : List<String>, onSelect: (Int) -> Unit) {
    val popupWindow = PopupWindow(this)
    popupWindow.width = this.width
    var adapter = ESP_LIB_CustomSpinnerAdapter(context, R.layout.esp_lib_row_custom_spinner, options)
    val listView = ListView(context)
    listView.adapter = adapter
    listView.onItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            this@showSpinner.editText?.setText(options[position])
            popupWindow.dismiss()
            onSelect(position)
        }
    }
    popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(context, R.drawable.esp_lib_drawable_draw_bg_grey30_stroke)
    )
    popupWindow.isFocusable = true
    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.contentView = listView
    // Anchors the list directly below the layout with no offset.
    popupWindow.showAsDropDown(this, 0, 0)
}



fun EditText.setIcons(icons: Array<Int>, enableClick: Boolean, onClick: (position: Int, view: View) -> Unit) {

    // This early return also keeps the reduce in the touch listener from ever running on an empty
    // array.
    if (icons.isEmpty()) return

    val context = this.context

    val pref = ESP_LIB_SharedPreference(context)

    // The !! throws if any id does not resolve to a drawable.
    val drawables = icons.map { ContextCompat.getDrawable(context, it)!! }.toTypedArray()


    var padding = this.resources.getDimension(R.dimen._10sdp)

    val drawable = LayerDrawable(drawables)

    // Only a two-icon strip is spread out: for two 24px icons, layer 0 gets a right inset of 24
    // and layer 1 a left inset of 54 plus 10 at top and bottom. With any other count, all layers
    // share the same bounds.
    if (icons.size == 2) {
        drawable.setLayerInset(
            0,
            0,
            0,
            drawables[0].intrinsicWidth,
            0
        )
        drawable.setLayerInset(
            1,
            drawables[1].intrinsicWidth + 30,
            10,
            0,
            10
        )

    }
    // Exactly "en" puts the strip in the end (right) slot, and any other stored value puts it in
    // the left slot.
    if (pref.getLanguage() == "en") {
        this.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
    } else {
        this.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
    }
    if (enableClick) {
        // Detects taps on the compound drawables (right side for "en", left side for "ar").
        this.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Sent on every event, so a scrolling parent cannot take over the gesture before
                // the release is checked.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    // Only the release is hit-tested, and other actions fall through to return
                    // false so the field's normal handling still runs.
                    MotionEvent.ACTION_UP -> run {

                        val drawableRight = if (pref.getLanguage() == "en") {
                            compoundDrawables[2]
                        } else {
                            compoundDrawables[0]

                        }
                        // For "en" the strip starts at the view's right edge minus the compound
                        // drawable's width. Otherwise it ends at the left padding plus that width.
                        val lastButtonStart =
                            if (pref.getLanguage() == "en") {
                                view.right - drawableRight.intrinsicWidth
                            } else {
                                view.paddingLeft + drawableRight.intrinsicWidth
                            }
                        val buttonsWidth = drawables.map { it.intrinsicWidth }.reduce { acc, i -> acc + i }

                        when {
                            (pref.getLanguage() == "en" && event.rawX >= (lastButtonStart)) -> {

                                if (drawables.size == 1) {
                                    onClick(0, view)
                                } else {
                                    // The distance from the tap to the view's right edge decides
                                    // the index: passed counts the leading icons whose running
                                    // width fits into that distance. With two 24px icons, a
                                    // distance of 10 gives passed 0 and index 1. A distance of 30
                                    // gives passed 1 and index 0, and 50 gives passed 2, capped to
                                    // 1, so also index 0.
                                    val totalWidth = (view.measuredWidth - event.rawX)
                                    println("Total width $totalWidth")
                                    println("Placed width ${event.rawX}")
                                    println("Buttons width $buttonsWidth")
                                    println("buttonsStart  ${totalWidth - buttonsWidth}")

                                    var placeSum = 0;
                                    var index = -1
                                    var passed = 0
                                    drawables.forEach { drawable ->
                                        index++

                                        if ((placeSum + drawable.intrinsicWidth) <= totalWidth) {
                                            println("INDEXXXXX $index")
                                            passed = index + 1
                                        }

                                        println("$index DIFF ${placeSum + drawable.intrinsicWidth}")
                                        placeSum += drawable.intrinsicWidth

                                    }
                                    onClick(drawables.size - 1 - passed.coerceAtMost(drawables.size - 1), view)
                                }
                                // Consuming the release stops the EditText from also handling it,
                                // for example by moving the cursor.
                                return true
                            }
                            (pref.getLanguage() == "ar" && event.x <= (lastButtonStart).toFloat()) -> {
                                // Every tap inside the left strip reports index 0 and consumes the
                                // event.
                                if (drawables.size == 1) {
                                    onClick(0, view)
                                } else {
                                    val totalWidth = (view.measuredWidth - event.rawX)
                                    println("Total width $totalWidth")
                                    println("Placed width ${event.rawX}")
                                    println("Buttons width $buttonsWidth")
                                    println("buttonsStart  ${totalWidth - buttonsWidth}")

                                    var placeSum = 0;
                                    var index = -1
                                    drawables.forEach { drawable ->
                                        index++

                                        if ((placeSum + drawable.intrinsicWidth) <= totalWidth) {
                                            println("INDEXXXXX $index")
                                        }

                                        println("$index DIFF ${placeSum + drawable.intrinsicWidth}")
                                        placeSum += drawable.intrinsicWidth

                                    }
                                    onClick(0, view)
                                }

                                return true
                            }
                            else -> {}
                        }
                    }
                }
                // Taps outside the strip and all non-release actions are left to the view.
                return false
            }

        })
    }

}


fun Date.espYear(): Int {
    // Formats only the year digits in the default locale and time zone, then parses them back to
    // an Int.
    return SimpleDateFormat("yyyy").format(this).toInt()
}

/**
 * The index is a zero-based Calendar.MONTH, and "%tb" gives the short name, so 1 gives "Feb" in an
 * English locale. Setting the day to 1 stops a current date such as the 31st from rolling February
 * into March. Because the calendar is lenient, an index of 12 wraps to January.
 */
fun espMonth(index: Int): String {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.set(Calendar.MONTH, index)
    cal.set(Calendar.DAY_OF_MONTH, 1)
    var text = String.format(Locale.getDefault(), "%tb", cal)
    return text
}

/**
 * Each call schedules its own re-enable, so after several quick calls the field comes back 500 ms
 * after the first one.
 */
fun EditText.disableClickTemporarily() {
    val runnable = object : Runnable {
        override fun run() {
            this@disableClickTemporarily.disableEditText(true)
        }
    }
   this.disableEditText(false)
    this.postDelayed(runnable, 500)
}

/**
 * Passing true restores all three flags together.
 */
private fun EditText.disableEditText(enable: Boolean){
    this.isFocusable = enable // Toggle focusability
    this.isEnabled = enable   // Enable or disable the EditText
    this.isCursorVisible = enable // Show or hide the cursor
}
