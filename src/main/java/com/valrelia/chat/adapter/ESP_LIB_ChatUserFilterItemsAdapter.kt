/*
 * Shows each entry of filtersList as a row with the user's fullName and a button. Tapping the
 * button clears that entry's isChecked flag and posts a SelectedUserEvent with the entry and its
 * position on the default EventBus. Any change to the list is left to whoever receives the event.
 */
package com.valrelia.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valrelia.R
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_UsersListDAO

import org.greenrobot.eventbus.EventBus

class ESP_LIB_ChatUserFilterItemsAdapter(internal var filtersList: ArrayList<ESP_LIB_UsersListDAO>, bContext: Context) : RecyclerView.Adapter<ESP_LIB_ChatUserFilterItemsAdapter.ParentViewHolder>() {

    private val TAG = javaClass.simpleName
    private val context: Context = bContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.esp_lib_activity_filter_item_row, parent, false)
        // ActivitiesList is the only holder type this adapter creates, which is what lets
        // onBindViewHolder cast every holder to it without a check.
        return ActivitiesList(v)
    }

    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder_parent: ParentViewHolder, position: Int) {
        val measureItem = filtersList[position]

        (holder_parent as ActivitiesList).txtcatName.text = measureItem.fullName
        /**
         * The listener captures the position bound here. The list is neither edited nor notified,
         * so a removed row stays on screen until the owner updates filtersList and refreshes.
         */
        holder_parent.rlfilterbutton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                measureItem.isChecked = false
                EventBus.getDefault().post(EventTriggers.SelectedUserEvent(measureItem, position))
            }
        })
    }

    override fun getItemCount(): Int {
        return filtersList!!.size
    }

    inner class ActivitiesList(v: View) : ParentViewHolder(v) {
        internal var rlfilterbutton: RelativeLayout = itemView.findViewById(R.id.rlfilterbutton)
        internal var txtcatName: TextView = itemView.findViewById(R.id.txtcatName)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

}
