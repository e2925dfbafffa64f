/*
 * Builds a modal confirmation dialog over an Activity, fills an optional logo, a title and body
 * text from SSConfirmationDialogData, and wires two buttons to caller callbacks. Callers go
 * through getInstance, which runs the private constructor. All setup happens in init, and the
 * dialog appears only when showDialog is called.
 */
package com.lormetra.indicators.views

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lormetra.indicators.R
import com.lormetra.indicators.utils.visible

class SSConfirmationDialog private constructor(
    context: Activity,
    layoutId: Int?,
    data: SSConfirmationDialogData,
    onClickPositiveButton: () -> Unit,
    onClickNegativeButton: () -> Unit,
) {
    private val dialog: Dialog = Dialog(context)

    data class SSConfirmationDialogData(
        val logoRef: Int?, val title: String?, val content: String?
    )

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps can't close it, so the two buttons are the only way out.
        dialog.setCancelable(false)
        // A caller layout may lack any of the ids looked up below; findViewById then returns null,
        // and the safe calls skip that view.
        dialog.setContentView(layoutId ?: R.layout.ss_confirmation_dialog)
        dialog.window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawableResource(R.drawable.custom_dialog_window_bg)
        }

        val logo = dialog.findViewById<ImageView>(R.id.logo)
        val titleView = dialog.findViewById<TextView>(R.id.title)
        val contentView = dialog.findViewById<TextView>(R.id.content)
        val positiveBtn = dialog.findViewById<Button>(R.id.positiveBtn)
        val negativeBtn = dialog.findViewById<Button>(R.id.negativeBtn)


        // With a null logoRef, the logo keeps whatever visibility the layout gives it.
        if (data.logoRef != null) {
            logo?.visible()
            logo?.setImageResource(data.logoRef)
        }
        titleView?.text = data.title
        contentView?.text = data.content

        // Dismissing first means the dialog is already gone when the callback runs.
        positiveBtn?.setOnClickListener {
            dismissDialog()
            onClickPositiveButton()
        }

        negativeBtn?.setOnClickListener {
            dismissDialog()
            onClickNegativeButton()
        }
    }


    fun showDialog() {
        dialog.show()
    }

    private fun dismissDialog() {
        dialog.dismiss()
    }

    companion object {
        /**
         * The negative callback defaults to a no-op, so a negative tap only closes the dialog.
         */
        fun getInstance(
            context: Activity,
            layoutId: Int? = null,
            data: SSConfirmationDialogData,
            onClickPositiveButton: () -> Unit,
            onClickNegativeButton: () -> Unit = {},
        ): SSConfirmationDialog {
            return SSConfirmationDialog(
                context = context,
                layoutId = layoutId,
                data = data,
                onClickPositiveButton = onClickPositiveButton,
                onClickNegativeButton = onClickNegativeButton,
            )
        }
    }
}
