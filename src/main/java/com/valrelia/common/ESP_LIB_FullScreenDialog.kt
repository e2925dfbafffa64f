/*
 * Shows a white full-screen dialog with the "message" argument centred above an OK button.
 * Pressing OK dismisses the dialog and finishes the activity that hosts it. The background is set
 * when the dialog is created, and the window is stretched in onStart. The content view is built in
 * code rather than inflated.
 */
package com.valrelia.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A full-screen confirmation shown after a request step succeeded (resubmission, question, return
 * stage). The "message" argument is shown; closing it finishes the screen that opened it.
 */
class ESP_LIB_FullScreenDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Without this the dialog window would only wrap its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = ESP_LIB_DisplayUtils.dpToPx(context, 24)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                id = android.R.id.message
                gravity = Gravity.CENTER
                textSize = 18f
                // If the arguments or the key are missing, the message is empty.
                text = arguments?.getString("message") ?: ""
            })
            addView(Button(context).apply {
                id = android.R.id.button1
                text = context.getString(android.R.string.ok)
                setOnClickListener { close() }
            })
        }
    }

    private fun close() {
        // Allowing state loss lets OK work even after the activity has saved its state, where
        // dismiss() would throw.
        dismissAllowingStateLoss()
        // activity is null once the fragment is detached, and then nothing is finished.
        activity?.finish()
    }
}
