/*
 * When the keyboard's Done action fires, removes focus from the wrapped text field.
 */
package com.valrelia.fieldTypes

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

class ClearFocusOnDoneListener(private val editText: TextInputEditText) :
    TextView.OnEditorActionListener
{
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs.
        return false
    }
}
