/*
 * Fills one travel-itinerary row with an item's subject, purpose of visit, departure and arrival
 * places, and departure and arrival dates and times. Each timestamp string goes through
 * ESP_LIB_DateTimeUtils.iso8601ToJavaDate, and the result is formatted for display. A field whose
 * parse returns null shows empty text.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import android.widget.TextView
import com.valrelia.R
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.models.pwc.ESP_LIB_PWCTravelItemModel
import java.text.SimpleDateFormat
import java.util.Locale

class ESP_LIB_PWCTravelAssistantViewHolder(parent: ViewGroup): ESP_LIB_BaseViewHolder<ESP_LIB_PWCTravelItemModel>(parent, R.layout.esp_lib_fragment_pwc_travel_assistant_details_item) {

    /**
     * Runs for each bind. It reads only from item and writes only into itemView, so the output
     * depends on the current item alone.
     */
    override fun onBind() {
        itemView.findViewById<TextView>(R.id.tvTitle).text = item.subject
        itemView.findViewById<TextView>(R.id.tvDescription).text = item.purposeOfVisit
        itemView.findViewById<TextView>(R.id.tvDepartLocation).text = item.departLocation
        itemView.findViewById<TextView>(R.id.tvArriveLocation).text = item.arrivalLocation

        val departDate = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.departAt)
        // The text is cleared before parsing. A row whose parse returns null then shows nothing,
        // rather than the text left by an item bound earlier.
        itemView.findViewById<TextView>(R.id.tvDepartDate).text = ""
        if (departDate != null) {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            itemView.findViewById<TextView>(R.id.tvDepartDate).text = sdf.format(departDate)
        }
        val arriveDate = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.arivalAt)
        itemView.findViewById<TextView>(R.id.tvArriveDate).text = ""
        if (arriveDate != null) {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            itemView.findViewById<TextView>(R.id.tvArriveDate).text = sdf.format(arriveDate)
        }
        val departTime = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.departTime)
        itemView.findViewById<TextView>(R.id.tvDepartTime).text = ""
        if (departTime != null) {
            // The time fields are parsed as full ISO 8601 timestamps, and only the clock part is
            // kept on a 12-hour clock. For example, 14:30 is shown as "02:30 PM", and
            // Locale.ENGLISH fixes the AM/PM marker.
            val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            itemView.findViewById<TextView>(R.id.tvDepartTime).text = sdf.format(departTime)
        }
        val arriveTime = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.arivalTime)
        itemView.findViewById<TextView>(R.id.tvArriveTime).text = ""
        if (arriveTime != null) {
            val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            itemView.findViewById<TextView>(R.id.tvArriveTime).text = sdf.format(arriveTime)
        }
    }
}
