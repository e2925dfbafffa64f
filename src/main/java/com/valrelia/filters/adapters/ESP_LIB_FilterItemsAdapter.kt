/*
 * Binds each definition in filtersList to a tag row that shows its name, and passes a tap on the
 * row's button to the delete listener with that definition. getItemCount and onBindViewHolder read
 * the list live, so callers that change it must notify the adapter themselves.
 */
package com.valrelia.filters.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.R
import com.valrelia.interfaces.ESP_LIB_DeleteFilterListener
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO

/**
 * The row of definition tags that narrow the definitions list; tapping a tag's button removes it
 * through the listener set with setActivitContext.
 */
class ESP_LIB_FilterItemsAdapter(
    internal var filtersList: ArrayList<ESP_LIB_DefinationsDAO>,
    bContext: Context
) : RecyclerView.Adapter<ESP_LIB_FilterItemsAdapter.ActivitiesList>() {

    private val context: Context = bContext
    private var deleteListener: ESP_LIB_DeleteFilterListener? = null

    /**
     * Until this is called, taps on the button do nothing, because the click handler calls the
     * listener through a null-safe call.
     */
    fun setActivitContext(listener: ESP_LIB_DeleteFilterListener) {
        deleteListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesList =
        ActivitiesList(LayoutInflater.from(context).inflate(R.layout.esp_lib_activity_filter_item_row, parent, false))

    override fun onBindViewHolder(holder: ActivitiesList, position: Int) {
        val item = filtersList[position]
        holder.txtcatName.text = item.name
        // The handler captures the item bound now, so after a recycled row's next bind it reports
        // the item it then shows.
        holder.rlfilterbutton.setOnClickListener { deleteListener?.deleteFilters(item) }
    }

    override fun getItemCount(): Int = filtersList.size

    inner class ActivitiesList(v: View) : RecyclerView.ViewHolder(v) {
        internal var rlfilterbutton: RelativeLayout = itemView.findViewById(R.id.rlfilterbutton)
        internal var txtcatName: TextView = itemView.findViewById(R.id.txtcatName)
    }
}
