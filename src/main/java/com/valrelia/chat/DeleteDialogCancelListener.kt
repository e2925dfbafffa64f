package com.valrelia.chat

import android.app.Dialog
import android.view.View

/**
 * The cancel button of the delete-comment dialog: closes the dialog, deleting nothing.
 */
class DeleteDialogCancelListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog?.dismiss()
    }
}
