/*
 * A text view that keeps a separate target view and writes a count onto it; the badge's own text
 * never changes.
 */
package com.valrelia.common

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class ESP_LIB_myBadgeView(context: Context, target: View)
    : AppCompatTextView(context) {
    private var target: View? = null

    init {
        init(context, target)
    }

    private fun init(context: Context, target: View) {
        this.target = target
    }

        fun updateTabBadge(badgeNumber: Int) {
            // Zero and negative counts hide the target rather than showing a number.
            if (badgeNumber > 0) {
                target!!.visibility = View.VISIBLE
                (target as TextView?)!!.text = badgeNumber.toString()
            } else {
                target!!.visibility = View.GONE
            }
        }
}
