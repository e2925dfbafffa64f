/*
 * Fills a news row with a title, the details text, and a date shown relative to the current time.
 * The date string goes through the shared ISO 8601 parser.
 */
package com.valrelia.viewholders

import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.TextView
import com.valrelia.R
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.models.pwc.ESP_LIB_PWCNewsUpdatesItemModel

internal class ESP_LIB_PWCNewsUpdatesViewHolder(parent: ViewGroup) :
        ESP_LIB_BaseViewHolder<ESP_LIB_PWCNewsUpdatesItemModel>(parent, R.layout.esp_lib_fragment_pwc_news_updates_item) {

    override fun onBind() {

        itemView.findViewById<TextView>(R.id.tvTitle).text=item.title
        itemView.findViewById<TextView>(R.id.tvDescription).text=item.details

        // The date is cleared first because views are reused. Without this, a row whose date fails
        // to parse would keep the previous item's date.
        itemView.findViewById<TextView>(R.id.tvDate).text=""
        ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.dateTime)?.let {
            val dateInMillis = it.time
            // The result is relative to the current time, for example "3 hours ago".
            val dateString = DateUtils.getRelativeTimeSpanString(dateInMillis)
            itemView.findViewById<TextView>(R.id.tvDate).text=dateString
        }
    }
}
