/*
 * Shows each team member by name, using the board row layout. TeamListAdapter supplies the list,
 * the name filter and the remove/move menu.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.databinding.TeamBoardItemViewBinding

/**
 * The members of a team, one name a row.
 */
class TeamMemberAdapter(onRemove: (id: Int, position: Int) -> Unit, onMove: (id: Int, position: Int) -> Unit) :
    TeamListAdapter<TeamMemberAdapter.ViewHolder>(onRemove, onMove) {

    class ViewHolder(val binding: TeamBoardItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TeamBoardItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.boardName.text = list[position].name
        /**
         * The more-option button anchors the menu and is hidden while the user may not manage the
         * list.
         */
        bindOptions(holder.binding.moreOption, holder)
    }
}
