/*
 * Shows a dialog that cannot be cancelled and offers a document or photo choice. It reports the
 * choice through the default EventBus instead of a callback. Tapping document or photo posts a
 * CustomEvent with the matching ESP_LIB_Constants key and then dismisses, while cancel only
 * dismisses. Subscribers must already be registered on the default bus when the tap happens,
 * because a plain post is not kept for later subscribers.
 */
package com.valrelia.common

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.valrelia.R
import com.valrelia.eventbustriggers.EventTriggers
import org.greenrobot.eventbus.EventBus

class ESP_LIB_BottomSheetDialog : DialogFragment() {

    override fun getTheme(): Int {
        return R.style.ESP_LIB_DialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps cannot close the dialog, so the three buttons are the only
        // way out.
        isCancelable = false
        return inflater.inflate(R.layout.esp_lib_activity_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background means only the inflated layout draws, without the
        // window's default backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireView().findViewById<AppCompatButton>(R.id.btcancel).setTextColor(ESP_LIB_CommonMethods().getthemeColor(requireContext()))
        requireView().findViewById<AppCompatButton>(R.id.btdoument).setOnClickListener {
            EventBus.getDefault().post(
                EventTriggers.CustomEvent(
                    null,
                    -1,
                    ESP_LIB_Constants.attachment
                )
            );
            // Dismissal comes after the post, so the choice is sent even though the dialog then
            // closes.
            dismiss()

        }
        requireView().findViewById<AppCompatButton>(R.id.btphoto).setOnClickListener {
            EventBus.getDefault().post(
                EventTriggers.CustomEvent(
                    null,
                    -1,
                    ESP_LIB_Constants.photo
                )
            );
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.btcancel).setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)

    }

}
