package com.valrelia.activities

import android.app.Dialog
import android.view.View

/**
 * The close cross of the share dialog.
 */
class CloseDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
