/*
 * Lists the teams nested under a team together with their owners. TeamListAdapter supplies the
 * list, the name filter and the remove/move menu.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.databinding.TeamItemViewBinding

/**
 * The teams nested under a team, each with its owner; a tap on the row offers remove and move.
 */
class NestedTeamAdapter(onRemove: (id: Int, position: Int) -> Unit, onMove: (id: Int, position: Int) -> Unit) :
    TeamListAdapter<NestedTeamAdapter.ViewHolder>(onRemove, onMove) {

    class ViewHolder(val binding: TeamItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TeamItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.teamName.text = item.name
        holder.binding.ownerValueTextView.text = item.ownerName
        /**
         * The owner line is hidden when the owner name is null or empty.
         */
        holder.binding.ownerContainer.visibility = if (item.ownerName.isNullOrEmpty()) View.GONE else View.VISIBLE
        /**
         * The whole row is the menu anchor. With menuButton false the row stays visible even when
         * the user may not manage the list, and a tap then does nothing.
         */
        bindOptions(holder.binding.root, holder, menuButton = false)
    }
}
