/*
 * Binds an ordered list of people to cards. Each row shows a name and a title, a photo loaded with
 * Glide or a gray tile with initials when there is no photo URL, and a down arrow on every row
 * except the last. Assigning refreshList redraws the whole list at once.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.belralor.lormetra.databinding.RowEmployeesHierarchyBinding
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.EmployeesHierarchyActivity
import com.bumptech.glide.Glide

/**
 * The chain of leaders from the organisation's president down to a board's team, one card a person (photo, or
 * initials when there is none), joined by arrows.
 */
class EmployeesHierarchyAdapter : RecyclerView.Adapter<EmployeesHierarchyAdapter.ViewHolder>() {

    /**
     * Assign a new list instead of editing this one in place: only the setter calls
     * notifyDataSetChanged, so changes made to the current list stay unseen until something else
     * refreshes it.
     */
    var refreshList: ArrayList<EmployeesHierarchyActivity.EmployeesHierarchyMoodle> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: RowEmployeesHierarchyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowEmployeesHierarchyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = refreshList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = refreshList[position]
        with(holder.binding) {
            tvName.text = item.name
            tvTitle.text = item.title
            if (item.urlImage.isNullOrEmpty()) {
                // Clearing first stops an earlier Glide load for a recycled row from landing on
                // top of the initials tile. A null nameInitials gives an empty gray tile.
                Glide.with(ivMemberImage).clear(ivMemberImage)
                ivMemberImage.setImageDrawable(TextDrawable.builder().buildRect(item.nameInitials ?: "", Color.GRAY))
            } else {
                Glide.with(ivMemberImage).load(item.urlImage).into(ivMemberImage)
            }
            // The arrow points to the next card, so the last row hides it. For example, with 3
            // people rows 0 and 1 show it and row 2 does not. Because the arrow is set on every
            // bind, a recycled row never keeps a stale one.
            ivDown.visibility = if (position < refreshList.size - 1) View.VISIBLE else View.GONE
        }
    }
}
