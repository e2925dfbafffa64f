/*
 * Shows tag groups, each with its name and a nested vertical list of its tags that TagsAdapter
 * builds. Through delegation the class is a MutableList over list, so callers can change items
 * through the adapter itself, but those changes do not notify the RecyclerView by themselves. Taps
 * on a row or its options button reach the AdapterListener with the group position. Taps inside a
 * nested list arrive with both the group position and the tag's position within that group.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TagsItem
import com.belralor.lormetra.databinding.LayoutTagGroupItemBinding

// The adapter also acts as a mutable list backed by its items
class TagGroupAdapter(
    val list: MutableList<GetTagGroupResponseBean.GetTagGroupResponseBeanItem>,
    val listener: AdapterListener
) : RecyclerView.Adapter<TagGroupAdapter.ViewHolder>(), MutableList<GetTagGroupResponseBean.GetTagGroupResponseBeanItem> by list {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LayoutTagGroupItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]
        with(holder.itemBinding) {
            tvTagGroupName.text = data.name
            // When tags is null, the nested list setup is skipped and the inner adapter is cleared.
            if (data.tags != null) {
                val llmTags = LinearLayoutManager(holder.itemBinding.rvTags.context)
                // The prefetch count equals the tag count, so the whole nested list can be
                // prefetched when the group scrolls into view.
                llmTags.initialPrefetchItemCount = data.tags.size
                rvTags.layoutManager = llmTags
                // With nested scrolling off, the outer list handles the scrolling.
                rvTags.isNestedScrollingEnabled = false
                // Each bind creates a new TagsAdapter. The cast works only if tags is an ArrayList
                // at runtime; otherwise it throws ClassCastException.
                rvTags.adapter =
                    TagsAdapter(data.tags as ArrayList<TagsItem>, object : TagsAdapter.AdapterListener {
                        override fun onOptionsClicked(pos: Int) {
                            // Here position is the outer group row from this bind, and pos is the
                            // tag's index in data.tags.
                            listener.onChildOptionsClicked(position, pos)
                        }

                        override fun onRowClicked(pos: Int) {
                            listener.onChildRowClicked(position, pos)
                        }
                    })
            } else {
                rvTags.adapter = null
            }
            ibOptions.setOnClickListener {
                listener.onOptionsClicked(position)
            }

            holder.itemView.setOnClickListener {
                listener.onRowClicked(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val itemBinding: LayoutTagGroupItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface AdapterListener {
        fun onOptionsClicked(pos: Int)
        fun onRowClicked(pos: Int)
        fun onChildOptionsClicked(pos: Int, tagPosition: Int)
        fun onChildRowClicked(pos: Int, tagPosition: Int)
    }

    /**
     * Finds the group by id and replaces it. Nothing happens when no id matches, and with
     * duplicate ids only the first match is replaced. notifyItemChanged rebinds that row, which
     * also rebuilds its nested tag adapter.
     */
    fun updateObjectByData(tagGroupItem: GetTagGroupResponseBean.GetTagGroupResponseBeanItem) {
        val index = list.indexOfFirst { it.id == tagGroupItem.id }
        if (index != -1) {
            list[index] = tagGroupItem
            notifyItemChanged(index)
        }
    }

    /**
     * Uses the same id lookup and replacement as updateObjectByData but sends no notification, so
     * the row keeps its old content until it is rebound.
     */
    private fun updateObjectInSelectedList(
        updatedObject: GetTagGroupResponseBean.GetTagGroupResponseBeanItem
    ) {
        val index = list.indexOfFirst { it.id == updatedObject.id }
        if (index != -1) {
            list[index] = updatedObject
        }
    }

}
