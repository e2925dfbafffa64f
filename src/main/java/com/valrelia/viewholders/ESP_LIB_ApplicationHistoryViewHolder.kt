/*
 * Binds one application history entry: a quoted name, the action in lower case, who did it and
 * when, plus a collapsible list of the fields that changed. The field list is a nested
 * RecyclerView filled through ESP_LIB_ApplicationHistoryFieldViewHolder. Every bind collapses it
 * and resets the arrow. Tapping the arrow toggles the list, and the arrow's icon follows the new
 * state.
 */
package com.valrelia.viewholders

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.models.ESP_LIB_ApplicationHistoryFieldModel
import com.valrelia.models.ESP_LIB_ApplicationHistoryModel
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

class ESP_LIB_ApplicationHistoryViewHolder(parent: ViewGroup): ESP_LIB_BaseViewHolder<ESP_LIB_ApplicationHistoryModel>(parent, R.layout.esp_lib_activity_application_history_row) {
    override fun onBind() {
        // A null name prints as "null" inside the quotes, because a string template turns null
        // into that text.
        itemView.findViewById<MaterialTextView>(R.id.tvName).text = "\"${item.name}\""
        itemView.findViewById<MaterialTextView>(R.id.tvAction).text = item.action?.lowercase(Locale.getDefault())
        itemView.findViewById<MaterialTextView>(R.id.tvActionBy).text = item.by

        ESP_LIB_DateTimeUtils.iso8601ToJavaDate(item.on)?.let{
            itemView.findViewById<MaterialTextView>(R.id.tvDateTime).text =
                DateUtils.getRelativeTimeSpanString(it.time)
        } ?: kotlin.run {
            itemView.findViewById<MaterialTextView>(R.id.tvDateTime).text = item.on
        }

        // The arrow appears only when there are fields to expand. The list always starts collapsed
        // with a down arrow, so a recycled row never keeps another entry's expanded state.
        itemView.findViewById<ImageView>(R.id.iv_show_fields).visibility = if(!item.fields.isNullOrEmpty()) { View.VISIBLE } else { View.GONE }
        itemView.findViewById<LinearLayout>(R.id.layout_history_fields).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.iv_show_fields).setImageDrawable(getContext(this).getDrawable(R.drawable.esp_lib_drawable_ic_arrow_down))
        item.fields?.let {
            // The fields are copied into an ArrayList because setItemsData takes that type. A
            // fresh adapter is built on every bind.
            setItemsData(ArrayList(it))
        }

        // The click first flips the list's visibility and then chooses the icon from the new
        // state: an up arrow when shown and a down arrow when hidden.
        itemView.findViewById<ImageView>(R.id.iv_show_fields).setOnClickListener {
            itemView.findViewById<LinearLayout>(R.id.layout_history_fields).visibility =
                if (itemView.findViewById<LinearLayout>(R.id.layout_history_fields).visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            if (itemView.findViewById<LinearLayout>(R.id.layout_history_fields).visibility == View.VISIBLE) {
                itemView.findViewById<ImageView>(R.id.iv_show_fields).setImageDrawable(getContext(this).getDrawable(R.drawable.esp_lib_drawable_ic_arrow_up))
            } else {
                itemView.findViewById<ImageView>(R.id.iv_show_fields).setImageDrawable(getContext(this).getDrawable(R.drawable.esp_lib_drawable_ic_arrow_down))
            }
        }
    }

    private fun setItemsData(itemsList: ArrayList<ESP_LIB_ApplicationHistoryFieldModel>) {
        // The listener does nothing, so tapping a field row has no effect.
        val adapter = RecyclerAdapter(itemsList, ESP_LIB_ApplicationHistoryFieldViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener{
            override fun onClick(view: View, position: Int) {}
        })
        itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }
}
