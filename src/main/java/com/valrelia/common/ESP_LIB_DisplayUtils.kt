/*
 * Converts dp to pixels with the screen's density and truncates the fraction, so 24 dp at density
 * 1.5 gives 36 px.
 */
package com.valrelia.common

import android.content.Context
import android.util.TypedValue

class ESP_LIB_DisplayUtils {
    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }
}
