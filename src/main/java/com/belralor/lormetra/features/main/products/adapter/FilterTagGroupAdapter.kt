/*
 * Lists tag groups, each row showing the group name above a nested RecyclerView of that group's
 * tags, driven by a FilterTagAdapter. A tap on a tag reaches the listener as a pair: group
 * position and tag position within that group. Selection state lives on the tag items themselves
 * in isTagSelected. getSelectedTagList reads that state across all groups. updateObjectByData
 * swaps in a refreshed group matched by id and redraws only that row.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TagsItem
import com.belralor.lormetra.databinding.LayoutTagGroupItemBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/*
 Adapter Class
*/
class FilterTagGroupAdapter(
    val list: List<GetTagGroupResponseBean.GetTagGroupResponseBeanItem>,
    val listener: AdapterListener
) : RecyclerView.Adapter<FilterTagGroupAdapter.ViewHolder>() {


    class ViewHolder(val itemBinding: LayoutTagGroupItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutTagGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface AdapterListener {
        fun onTagItemClicked(pos: Int, tagPosition: Int)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemBinding.tvTagGroupName.text = item.name
        holder.itemBinding.ibOptions.visibility = View.GONE
        // Fewer than 45 tags use a left-aligned, wrapping flex row with nested scrolling off, so
        // the outer list handles scrolling. 45 or more use a two-column vertical staggered grid.
        // For example, 44 tags give the flex layout and 45 give the grid. A new layout manager is
        // set on every bind, so a recycled row keeps nothing from its previous group.
        if (item.tags.size < 45) {
            val layoutManager = FlexboxLayoutManager(holder.itemBinding.rvTags.context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            holder.itemBinding.rvTags.layoutManager = layoutManager
            holder.itemBinding.rvTags.isNestedScrollingEnabled = false
        } else {
            val layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            holder.itemBinding.rvTags.layoutManager = layoutManager
        }
        //Inner Tag Adapter
        holder.itemBinding.rvTags.adapter = FilterTagAdapter(item.tags) { tagPosition ->
            listener.onTagItemClicked(position, tagPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Custom Methods
    fun getSelectedTagList(): List<TagsItem> {
        // Walks groups in display order, then the tags inside each group. It returns a new list of
        // the selected tags in that order, or an empty list when none are selected.
        val tagList = ArrayList<TagsItem>()
        for (i in list.indices) {
            for (j in list[i].tags.indices) {
                if (list[i].tags[j].isTagSelected) {
                    tagList.add(list[i].tags[j])
                }
            }
        }
        return tagList
    }

    fun updateObjectByData(tagGroupItem: GetTagGroupResponseBean.GetTagGroupResponseBeanItem) {
        // Groups are matched by id. If no group has this id, the call does nothing and no row is
        // redrawn.
        val tagItemPos = list.indexOfFirst { it.id == tagGroupItem.id }
        if (tagItemPos != -1) {
            (list as MutableList)[tagItemPos] = tagGroupItem
            notifyItemChanged(tagItemPos)
        }
    }
}
