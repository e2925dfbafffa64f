/*
 * Stops the parent view from intercepting touches on the attached view, but only while the given
 * EditText has focus.
 */
package com.valrelia.fieldTypes

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class CheckTypeFocusedTouchListener(private val editText: EditText) : View.OnTouchListener
{
    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        if (editText.hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    // A scroll action gives interception back to the parent and reports the event
                    // consumed.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }
}
