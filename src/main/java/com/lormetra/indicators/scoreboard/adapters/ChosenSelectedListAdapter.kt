/*
 * Shows the chosen rollup entries in a RecyclerView, one row each with a title, a weight and a
 * more-options button. The caller sets the list through onUpdate, then changes it in place with
 * insertItem, removeItem and updateWeight, each of which notifies only the affected row.
 * More-button clicks are passed out with the button view and row position.
 */
package com.lormetra.indicators.scoreboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeResponse
import java.util.ArrayList

class ChosenSelectedListAdapter(
    val actionOnMore: (View, Int) -> Unit,
    private val loadMore: () -> Unit =  { /*empty*/}) :
    RecyclerView.Adapter<ChosenSelectedListAdapter.ViewHolder>() {

    // onUpdate stores the caller's list itself here, so later inserts and removals change that
    // same list object.
    private var chosenList = arrayListOf<SelectedListRollupTypeResponse>()

    inner class ViewHolder(
        rootView: View
    ) :
        RecyclerView.ViewHolder(rootView) {

        val title: TextView by lazy {
            rootView.findViewById<TextView>(R.id.title)
        }

        val weightValue: TextView by lazy {
            rootView.findViewById<TextView>(R.id.weight_value)
        }

        val moreOption: View by lazy {
            rootView.findViewById<View>(R.id.more_options)
        }

        init {
            moreOption.setOnClickListener {
                // Checking for NO_POSITION skips clicks on a row that has been removed but not yet
                // laid out again.
                if (adapterPosition != RecyclerView.NO_POSITION) actionOnMore(
                    moreOption, adapterPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.chosen_selected_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return chosenList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Request the next page when nearing the end of a full list
        if (itemCount >= 20 && position == itemCount - 2) {
            // With 20 items this runs when position 18 is bound, and lists under 20 items never
            // request more.
            loadMore()
        }

        chosenList[position].apply {
            holder.title.text = safeTitle
            holder.weightValue.text = weight.toString()
        }
    }

    fun insertItem(item: SelectedListRollupTypeResponse) {
        // New items go on top, so every existing position moves up by one.
        chosenList.add(0, item)
        notifyItemInserted(0)
    }

    fun removeItem(position: Int) {
        chosenList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateWeight(position: Int, weight: Int) {
        chosenList[position].let {
            it.weight = weight
        }

        notifyItemChanged(position)
    }

    fun onUpdate(list: ArrayList<SelectedListRollupTypeResponse>) {
        chosenList = list
        notifyDataSetChanged()
    }
}
