/*
 * Handles the application-history response. It stores the returned list on the detail screen and
 * shows the entry count in the history label. It also wires the history row to open the history
 * screen. A null body changes nothing.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valrelia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ESP_LIB_Main_DetailAllowHistoryCallback(
    val detail: ESP_LIB_Main_Detail,
    val holderId: Int?
) : Callback<Any> {
    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {

        val mApplicationList = response.body() as List<*>?
        if (mApplicationList != null) {
            // The row is hidden when there is no history or the screen is in resubmit mode, though
            // the list is still stored below.
            detail.findViewById<LinearLayout>(R.id.layoutHistory).visibility =
                if (mApplicationList.isEmpty() || detail.isResubmit) View.GONE else View.VISIBLE
            detail.applicationHistory = ArrayList(mApplicationList)
            detail.findViewById<AppCompatTextView>(R.id.txtHistory).text =
                "${detail.bContext?.getString(R.string.esp_lib_text_history)} (${mApplicationList.size})"
            detail.findViewById<LinearLayout>(R.id.layoutHistory).setOnClickListener(
                ESP_LIB_Main_DetailAllowHistoryClickListener(this)
            )


        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {}
}
