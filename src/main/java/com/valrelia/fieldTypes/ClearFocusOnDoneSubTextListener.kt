/*
 * Pressing Done on the keyboard takes focus away from the wrapped text field, and the listener
 * never consumes the action.
 */
package com.valrelia.fieldTypes

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

class ClearFocusOnDoneSubTextListener(private val editSubText: TextInputEditText)
    : TextView.OnEditorActionListener
{
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Other actions such as Next or Go leave focus as it is.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editSubText.clearFocus()
        }
        return false
    }
}
