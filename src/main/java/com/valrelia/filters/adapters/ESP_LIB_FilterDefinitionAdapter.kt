/*
 * Shows a list of filter definitions, each with a checkbox, and keeps the selected ids in one
 * shared set. A row whose id is 0 acts as an "all" toggle: checking it selects every id, and
 * unchecking it clears the set. Each tap rebinds the whole list and reports a status text plus the
 * set through onUpdate. The set starts holding every id, so everything is selected until the user
 * changes it.
 */
package com.valrelia.filters.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.R
import com.valrelia.models.filters.ESP_LIB_FilterDefinitionSortDAO

class ESP_LIB_FilterDefinitionAdapter(
    val data: List<ESP_LIB_FilterDefinitionSortDAO>,
    val context: Context
) :
    RecyclerView.Adapter<ESP_LIB_FilterDefinitionAdapter.ParentViewHolder>() {

    /**
     * Ids of the checked rows. While every definition is selected, it also holds 0 alongside the
     * others.
     */
    var definationIds = mutableSetOf<Int>()

    /**
     * The set is always empty at this point, so every adapter starts with all ids selected,
     * including 0.
     */
    init {
        if (definationIds.size == 0) {
            definationIds = getAllIds()
        }
    }

    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v)

    inner class ActivitiesList(v: View) : ParentViewHolder(v) {
        internal var rlParentLayout: RelativeLayout = itemView.findViewById(R.id.rlParentLayout)
        internal var checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)
        internal var txtdefinitionname: TextView = itemView.findViewById(R.id.txtdefinitionname)
    }

    /**
     * Called after each tap with the status text and the adapter's own set, not a copy.
     */
    var onUpdate: ((String, MutableSet<Int>) -> Unit)? = null

    fun getStatusText(): String {
        // Full selection is detected by count alone. With ids 0, 1 and 2, a set of size 3 gives
        // the "all" string, while {1, 2} gives their two names joined by a comma.
        return if (definationIds.size == data.size) {
            context.getString(R.string.esp_lib_text_all)
        } else {
            data
                .filter { definationIds.contains(it.id) }
                .map { it.name }
                .joinToString(", ")
        }
    }

    fun getSelectedDefinations(): MutableSet<Int> {
        // An empty result stands for everything selected. This empties the live set, so later
        // binds show every box unchecked.
        if (definationIds.size == data.size) {
            definationIds.clear()
        }

        return definationIds
    }

    fun getAllIds(): MutableSet<Int> {
        return data.map { it.id }.toMutableSet()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.esp_lib_activity_filter_definition_row, parent, false)
        return ActivitiesList(view)
    }

    override fun onBindViewHolder(holder_parent: ParentViewHolder, position: Int) {
        val activitiesList = holder_parent as ActivitiesList
        val itemModel = data[position]

        activitiesList.checkBox.isChecked = itemModel.isCheck
        activitiesList.txtdefinitionname.text = itemModel.name
        // The checkbox mirrors the set, so rebinding after notifyDataSetChanged shows the current
        // selection.
        activitiesList.checkBox.isChecked = definationIds.contains(itemModel.id)

        if (position == 0) {
            activitiesList.checkBox.isChecked = definationIds.contains(0)
        }

        activitiesList.checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val allIds = getAllIds()
                if (itemModel.id == 0) {
                    // A click toggles the checkbox before this listener runs, so isChecked already
                    // holds the new state.
                    if (activitiesList.checkBox.isChecked) {
                        definationIds.addAll(allIds)
                        onUpdate?.invoke(
                            context.getString(R.string.esp_lib_text_all),
                            definationIds!!
                        )
                    } else {
                        definationIds.clear()
                        onUpdate?.invoke(
                            context.getString(R.string.esp_lib_text_none),
                            definationIds!!
                        )
                    }
                    notifyDataSetChanged()
                } else {
                    if (definationIds.contains(itemModel.id)) {
                        // need to remove some definations
                        definationIds.remove(itemModel.id)
                    } else {
                        // need to add some definations
                        definationIds.add(itemModel.id)
                    }
                    // The 0 marker is dropped from both sets so only real definitions are counted.
                    // With ids 0, 1 and 2 and {1} selected, tapping 2 gives {1, 2}, which matches
                    // {1, 2} in size, so 0 is added back.
                    definationIds.remove(0)
                    allIds.remove(0)
                    if (definationIds.size == allIds.size) {
                        // add "All" for selected definations
                        definationIds.add(0)
                    } else {
                        definationIds.remove(0)
                    }

                    onUpdate?.invoke(getStatusText(), definationIds)
                    // Every row is rebound so the "all" row reflects the new state.
                    notifyDataSetChanged()
                }
            }
        })

        // a tap on the row acts like a tap on its checkbox
        activitiesList.rlParentLayout.setOnClickListener {
            activitiesList.checkBox.performClick()
        }

    }

    /**
     * One row per definition, including any row with id 0.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
