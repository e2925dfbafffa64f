/*
 * Draws one entry of a version-history timeline: who created the version, its formatted creation
 * date, a coloured dot, top and bottom separators, and a version label that marks the current
 * version.
 */
package com.valrelia.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_ApplicationVersionModel
import com.google.android.material.textview.MaterialTextView

class ESP_LIB_ApplicationVersionViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_ApplicationVersionModel>(parent, R.layout.esp_lib_activity_application_version_row) {
    @SuppressLint("SetTextI18n")
    override fun onBind() {
        itemView.findViewById<MaterialTextView>(R.id.tv_created_by).text = item.createdByName
        itemView.findViewById<MaterialTextView>(R.id.tv_date_time).text = ESP_LIB_CommonMethods().getDisplayDate(context, item.createdOn, false)

        // Both branches set the separator, the dot tint, and the label colour and text, since a
        // recycled holder would otherwise keep the previous version's look.
        if (item.isCurrentVersion) {
            itemView.findViewById<View>(R.id.iv_top_separator).visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_dot).background.setTint(ContextCompat.getColor(context, R.color.colorPrimary))

            itemView.findViewById<MaterialTextView>(R.id.tv_version).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            itemView.findViewById<MaterialTextView>(R.id.tv_version).text = context.getString(R.string.esp_lib_text_current_version)
        } else {
            itemView.findViewById<View>(R.id.iv_top_separator).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.iv_dot).background.setTint(ContextCompat.getColor(context, R.color.esp_lib_color_grey))

            itemView.findViewById<MaterialTextView>(R.id.tv_version).setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_grey))
            // A non-current entry with index 3 reads V3.
            itemView.findViewById<MaterialTextView>(R.id.tv_version).text = "V${item.index}"
        }

        // The line below the dot is drawn only when index is above 1, so the entry with index 1
        // ends the timeline.
        itemView.findViewById<View>(R.id.iv_bottom_separator).visibility = if (item.index > 1) View.VISIBLE else View.GONE
    }
}
