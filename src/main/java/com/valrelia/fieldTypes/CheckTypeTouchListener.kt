/*
 * Singleton listener that asks the parent not to intercept any touch on the attached view, with no
 * focus check.
 */
package com.valrelia.fieldTypes

import android.view.MotionEvent
import android.view.View

object CheckTypeTouchListener : View.OnTouchListener
{
    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_SCROLL -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Returning false lets the view still handle the touch itself.
        return false
    }
}
