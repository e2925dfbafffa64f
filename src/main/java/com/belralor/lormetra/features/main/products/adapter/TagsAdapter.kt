/*
 * Lists tags, each showing its name and a radio-style icon. The icon is checked when isTagSelected
 * is true and unchecked when it is false or null. onCreateViewHolder creates the CommonActions
 * helper, and onBindViewHolder uses it to look up both icons. Taps on a row or its options button
 * go to the AdapterListener with the tag's position, and TagGroupAdapter forwards those taps
 * together with the group's position.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TagsItem
import com.belralor.lormetra.databinding.RowManageTagsBinding

class TagsAdapter(var tagList: ArrayList<TagsItem>, val listener: AdapterListener) :
    RecyclerView.Adapter<TagsAdapter.ViewHolder>() {


    /**
     * Adds the new items to the end of tagList instead of replacing it. For example, 3 existing
     * tags plus a list of 2 gives 5 rows. notifyDataSetChanged then rebinds every row.
     */
    fun setList(list: ArrayList<TagsItem>) {
        tagList.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Reassigned on each onCreateViewHolder call, so it is ready before the first bind.
     */
    lateinit var ca: CommonActions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ca = CommonActions(parent.context)

        val itemBinding = RowManageTagsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data: TagsItem = tagList[position]
        with(holder.itemBinding) {
            tvTagName.text = data.name

            // The comparison with true treats a null isTagSelected as unselected.
            if (data.isTagSelected == true) {
                checkBoxBtn.setImageDrawable(
                    ca.getResourceDrawable(
                        R.drawable.ic_icons_controls_radio_checked_tick
                    )
                )
            } else {
                checkBoxBtn.setImageDrawable(
                    ca.getResourceDrawable(
                        R.drawable.ic_icons_controls_radio_unchecked
                    )
                )
            }


            // Both listeners capture the position from this bind and pass it on as the tag index.
            ibOptions.setOnClickListener {
                listener.onOptionsClicked(position)
            }

            holder.itemView.setOnClickListener {
                listener.onRowClicked(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    class ViewHolder(val itemBinding: RowManageTagsBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    interface AdapterListener {
        fun onOptionsClicked(pos: Int)
        fun onRowClicked(pos: Int)
    }
}
