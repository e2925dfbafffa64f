/*
 * Fills one program-activity row: a title and a collapsible description in the preferred language,
 * a time of day taken from the ISO 8601 date, and an icon picked by program type. onBind sets the
 * plain fields and then passes the description to setProgramDayDescription. That method writes the
 * text and wraps the same TextView in a ShowMoreLess helper, which adds labels to expand and
 * collapse it.
 */
package com.valrelia.viewholders

import android.graphics.Color
import android.view.ViewGroup
import com.valrelia.R
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.vvip.ESP_LIB_VVIPProgramActivityModel
import com.noowenz.showmoreless.ShowMoreLess
import kotlinx.android.synthetic.main.esp_lib_vvip_program_activity_item.view.*
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ESP_LIB_VVIPProgramActivitiesViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_VVIPProgramActivityModel>(parent, R.layout.esp_lib_vvip_program_activity_item){
    override fun onBind() {

        val preference = ESP_LIB_SharedPreference(itemView.context)

        itemView.tv_program_day_title.setText(item.getFormattedTitle(preference.language))
        // Null details become an empty string, so the description helper always gets a non-null
        // text.
        setProgramDayDescription(item.getFormattedDetails(preference.language) ?: "")

        // A null or empty date shows "-". The time text is written only when parsing returns a
        // non-null Date.
        if (!item.date.isNullOrEmpty()) {
            val date: Date? = ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.date)
            date?.let {
                // The pattern gives a 12-hour clock with a space in place of a colon, so 14:05
                // shows as "02 05 PM". The English locale keeps the AM/PM marker the same whatever
                // the device language.
                val dateFormat: DateFormat = SimpleDateFormat("hh mm a", Locale.ENGLISH)
                itemView.tv_program_day_time.setText(dateFormat.format(it))
            }

        }else {
            itemView.tv_program_day_time.setText("-")
        }

        // The type is lowercased with the device locale before matching. "Lunch" gets the dining
        // icon and "trip" gets the attractions icon. Any other type, or a null one, gets the
        // general activities icon.
        when(item.programType?.lowercase(Locale.getDefault())) {
            "lunch" -> {
                itemView.iv_program_day_type.setImageResource(R.drawable.esp_lib_drawable_vvip_dinning)
            }
            "trip" -> {
                itemView.iv_program_day_type.setImageResource(R.drawable.esp_lib_drawable_vvip_attractions)
            }
            else -> {
                itemView.iv_program_day_type.setImageResource(R.drawable.esp_lib_drawable_vvip_activities)
            }
        }
    }

    /**
     * The text must be set before the helper is attached, because the helper is given the view's
     * current text.
     */
    private fun setProgramDayDescription(description : String) {

        itemView.tv_program_day_description.text = description

        // Both labels use the same color constant as a selected day in the program-days row. They
        // are underlined and bold, and they expand with animation.
        val showMoreLess = ShowMoreLess.Builder(itemView.context)
            .textLengthAndLengthType(3, 1)
            .showMoreLabel(itemView.context.getString(R.string.esp_lib_text_see_more))
            .showLessLabel(itemView.context.getString(R.string.esp_lib_text_see_less))
            .showMoreLabelColor(Color.parseColor("#B68934"))
            .showLessLabelColor(Color.parseColor("#B68934"))
            .labelUnderLine(true)
            .labelBold(true)
            .expandAnimation(true)
            .enableLinkify(false)
            .textClickable(true, true)
            .build()

        // This reads back the text just written above, so changing the order of these two steps
        // would attach the helper to stale text.
        showMoreLess.addShowMoreLess(itemView.tv_program_day_description, itemView.tv_program_day_description.text, false);

        showMoreLess.setListener(object : ShowMoreLess.OnShowMoreLessClickedListener {
            override fun onShowMoreClicked() {

            }

            override fun onShowLessClicked() {

            }
        })

    }
}
