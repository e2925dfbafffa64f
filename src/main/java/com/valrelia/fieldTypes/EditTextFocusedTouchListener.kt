/*
 * Keeps the parent view from intercepting touches on the attached view while the given text field
 * has focus, so gestures stay inside the field.
 */
package com.valrelia.fieldTypes

import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

class EditTextFocusedTouchListener(private val editText: TextInputEditText) : View.OnTouchListener
{
    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        if (editText.hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        // Without focus, false is returned and the parent may intercept.
        return false
    }
}
