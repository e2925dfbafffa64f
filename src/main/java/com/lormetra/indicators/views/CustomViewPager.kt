/*
 * A ViewPager whose swiping can be switched off at runtime; setPagerEnabled flips one flag that
 * both touch overrides check before delegating to ViewPager.
 */
package com.lormetra.indicators.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Starts true, so the pager swipes like a plain ViewPager until setPagerEnabled(false) is
     * called.
     */
    private var isEnable = true

    fun setPagerEnabled(enable: Boolean) {
        this.isEnable = enable
    }

    // While paging is disabled, touch events are neither intercepted nor handled here.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnable) super.onTouchEvent(ev) else false
    }
}
