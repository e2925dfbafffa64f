/*
 * Opens the full feedback dialog sheet with the values the feedback callback picked (label, update
 * text, the user's existing feedback) plus that callback's holderId, all fixed at creation.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.view.View
import com.valrelia.models.ESP_LIB_ApplicationFeedbackModel

internal class ESP_LIB_Main_DetailAllowFeedbackClickListener(
    private val sText: Int,
    private val mFeedback: String?,
    private val rec: ESP_LIB_ApplicationFeedbackModel?,
    private val callback: ESP_LIB_Main_DetailAllowFeedbackCallback
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        callback.detail.showFullDialogSheet(
            sText,
            mFeedback,
            rec,
            callback.holderId
        )
    }

}
