/*
 * A ViewPager whose swiping can be turned off. When disabled, both touch handlers return false, so
 * the pager neither intercepts nor consumes gestures and child views still receive them. Changes
 * take effect from the next touch event.
 */
package com.valrelia.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ESP_LIB_CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {


    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isEnabledSwipe) {
            super.onTouchEvent(event)
        } else {
            false

        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isEnabledSwipe) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }

    }

    /**
     * Defaults to true, so the pager behaves as a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private var isEnabledSwipe = true

    fun setPagingEnabled(enabled: Boolean) {this.isEnabledSwipe = enabled}
}
