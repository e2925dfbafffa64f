/*
 * Ticks are written back to each item's isChecked and to the filter screen's static
 * tempFilterSelectionValues, which outlives this adapter. A tap on the row and a tap on its
 * checkbox both change the same state.
 */
package com.valrelia.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.filters.ESP_LIB_Add_Application_List_Filter
import com.valrelia.interfaces.ESP_LIB_CheckFilterSelection
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO

/**
 * The categories to filter the definitions by, each with a tick: a ticked one joins the filter screen's picks (which
 * Apply hands to the catalogue), and the screen hears of every change through ESP_LIB_CheckFilterSelection.
 */
class ESP_LIB_ListApplicationCategoryAdapter(
    private val categories: List<ESP_LIB_DefinationsDAO>,
    private val context: ESP_LIB_BaseActivity
) : RecyclerView.Adapter<ESP_LIB_ListApplicationCategoryAdapter.ActivitiesList>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesList =
        ActivitiesList(LayoutInflater.from(parent.context).inflate(R.layout.esp_lib_activity_filter_definition_row, parent, false))

    override fun onBindViewHolder(holder: ActivitiesList, position: Int) {
        val item = categories[position]
        holder.txtdefinitionname.text = item.name
        // The listener is cleared before isChecked is set. Otherwise a recycled holder's old
        // listener would fire and rewrite the previously bound item and the shared selection.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.isChecked
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            // Removing by id before adding leaves at most one entry per id. Ticking item 7 twice
            // leaves one copy, and unticking it removes it, even if a different object with id 7
            // was stored.
            ESP_LIB_Add_Application_List_Filter.tempFilterSelectionValues.removeAll { it.id == item.id }
            if (isChecked) ESP_LIB_Add_Application_List_Filter.tempFilterSelectionValues.add(item)
            (context as? ESP_LIB_CheckFilterSelection)?.checkFilterSelection(categories)
        }
        // A row tap flips the checkbox, which runs the listener above, so both paths update the
        // same state.
        holder.itemView.setOnClickListener { holder.checkBox.isChecked = !holder.checkBox.isChecked }
    }

    override fun getItemCount(): Int = categories.size

    inner class ActivitiesList(v: View) : RecyclerView.ViewHolder(v) {
        internal var checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
        internal var txtdefinitionname: TextView = itemView.findViewById(R.id.txtdefinitionname)
    }
}
