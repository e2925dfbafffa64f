/*
 * Opens the application history screen. The history callback's holderId is passed as
 * applicationId, and the list that callback stored on the detail screen is passed as a
 * Serializable extra.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.content.Intent
import android.view.View
import com.valrelia.activities.ESP_LIB_ApplicationHistory
import java.io.Serializable

internal class ESP_LIB_Main_DetailAllowHistoryClickListener(private val callback: ESP_LIB_Main_DetailAllowHistoryCallback) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val applicationHistoryIntent =
            Intent(callback.detail.bContext, ESP_LIB_ApplicationHistory::class.java)
        // holderId must be non-null by the time the row is tapped, or this throws.
        applicationHistoryIntent.putExtra("applicationId", callback.holderId!!)
        applicationHistoryIntent.putExtra(
            "application_history",
            callback.detail.applicationHistory as Serializable?
        )
        callback.detail.startActivity(applicationHistoryIntent)
    }

}
