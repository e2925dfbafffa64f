/*
 * Fills one program-day tab with its day name as the title and its date as day and short month. It
 * also switches background and text colors by the item's selection flag.
 */
package com.valrelia.viewholders

import android.graphics.Color
import android.view.ViewGroup
import com.valrelia.R
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.models.vvip.ESP_LIB_VVIPProgramModel
import kotlinx.android.synthetic.main.esp_lib_activity_vvip_program_day_item.view.*
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ESP_LIB_VVIPProgramDaysViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_VVIPProgramModel>(parent, R.layout.esp_lib_activity_vvip_program_day_item) {

    override fun onBind() {

        itemView.tv_title.setText(item.day)
        if (!item.date.isNullOrEmpty()) {
            val date: Date? = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.date)
            date?.let {
                // The output is the day number without padding and the English three-letter month,
                // such as "7 Mar".
                val dateFormat: DateFormat = SimpleDateFormat("d MMM", Locale.ENGLISH)
                itemView.tv_description.setText(dateFormat.format(it))
            }

        }else {
            itemView.tv_description.setText("-")
        }


        // Both branches set the background and both text colors. A recycled view therefore never
        // carries styling left over from the other state.
        if(item.isSelected){
            itemView.setBackgroundResource(R.drawable.esp_lib_vvip_recommendation_background)
            itemView.tv_title.setTextColor(Color.parseColor("#B68934"))
            itemView.tv_description.setTextColor(Color.parseColor("#B68934"))
        }else{
            // A resource id of 0 removes the background altogether.
            itemView.setBackgroundResource(0)
            itemView.tv_title.setTextColor(Color.parseColor("#94959C"))
            itemView.tv_description.setTextColor(Color.parseColor("#94959C"))
        }

    }
}
