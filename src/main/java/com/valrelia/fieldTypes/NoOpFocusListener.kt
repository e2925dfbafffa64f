/*
 * Singleton focus listener that ignores all focus changes.
 */
package com.valrelia.fieldTypes

import android.view.View

object NoOpFocusListener : View.OnFocusChangeListener
{
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean
    ) {
    }
}
