/*
 * Colors the background of a row's status label from the status string bound to it. onBind hands
 * the bound item to statusColor, which lowercases it and compares it in turn against the text of
 * seven ESP_LIB_Enums values. The first match picks the color resource, and a status matching none
 * of them falls back to the pending color. Only the background changes here. The label's text is
 * set nowhere in this class.
 */
package com.valrelia.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.common.ESP_LIB_Enums
import kotlinx.android.synthetic.main.esp_lib_application_status_row.view.*
import java.util.Locale

class ESP_LIB_StatusItemsViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<String>(parent, R.layout.esp_lib_application_status_row) {

    override fun onBind() {
        // The bound item is a non-null String, so statusColor always receives a value to compare.
        statusColor(itemView, item)
    }

    /**
     * The view arrives as a parameter, but the color lookup still uses the holder's own
     * getContext().
     */
    private fun statusColor(view : View, status : String) {
        // Lowercased with the root locale before comparing, so the match works only while the
        // enum's toString text is lowercase.
        val status = status.lowercase(Locale.ROOT)
        // A status of "NEW" or "New" lowercases to "new" and matches here if newstatus prints as
        // "new". This branch and the locked one below both use the draft color, so the two
        // statuses look the same.
        if(status == ESP_LIB_Enums.newstatus.toString()){
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_list_draft
                )
            );
        }else if(status == ESP_LIB_Enums.locked.toString()){
            // Locked shares the draft color with the new status above.
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_list_draft
                )
            );
        }else if(status == ESP_LIB_Enums.invited.toString()){
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_invited
                )
            );
        }
        else if(status == ESP_LIB_Enums.pending.toString()){
            // An explicit pending status gets the same color as the fallback at the end of the
            // chain.
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_pending
                )
            );
        }
        else if(status == ESP_LIB_Enums.accepted.toString()){
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_accepted
                )
            );
        }
        else if(status == ESP_LIB_Enums.rejected.toString()){
            // As an example, "REJECTED" becomes "rejected", which matches here when rejected's
            // toString gives that text.
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_rejected
                )
            );
        }
        else if(status == ESP_LIB_Enums.returned.toString()){
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_returned
                )
            );
        }
        else {
            // Any status matching none of the branches gets the pending color, including an empty
            // string, so unknown and pending statuses cannot be told apart.
            view.txtstatus.setBackgroundColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.esp_lib_color_status_pending)
            );
        }
    }
}
