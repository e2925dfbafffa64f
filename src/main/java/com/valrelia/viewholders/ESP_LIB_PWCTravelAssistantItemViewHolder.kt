/*
 * Fills a travel row with the subject and a date range. The departure and arrival times are parsed
 * as ISO 8601, then formatted as an English month name and two-digit day joined by " - ".
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import android.widget.TextView
import com.valrelia.R
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.models.pwc.ESP_LIB_PWCTravelItemModel
import java.text.SimpleDateFormat
import java.util.Locale

internal class ESP_LIB_PWCTravelAssistantItemViewHolder(parent: ViewGroup) :
        ESP_LIB_BaseViewHolder<ESP_LIB_PWCTravelItemModel>(parent, R.layout.esp_lib_fragment_pwc_travel_assistant_item) {

    override fun onBind() {
        itemView.findViewById<TextView>(R.id.tvTitle).text=item.subject

        // The text starts empty, and each date is added only if it parses. If only departure
        // parses, no separator is added. If only arrival parses, the text begins with " - ". If
        // neither parses, the date view is blank.
        var dates=""
        ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.departAt)?.let {
            val dateFormat= SimpleDateFormat("MMMM dd", Locale.ENGLISH)
            dates=dateFormat.format(it)
        }

        ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.arivalAt)?.let {
            val dateFormat= SimpleDateFormat("MMMM dd", Locale.ENGLISH)
            dates +=" - "+dateFormat.format(it)
        }
        itemView.findViewById<TextView>(R.id.tvDate).text=dates
    }
}
