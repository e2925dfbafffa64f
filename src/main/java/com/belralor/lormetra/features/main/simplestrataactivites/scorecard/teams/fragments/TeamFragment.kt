/*
 * Browses the organization's teams level by level. path is the stack of opened teams: a row tap
 * pushes its team, back pops one, and backToRoot clears the stack. Each change reloads through
 * fetchTeamsFromServer, which asks for the children of the last opened team, or id 0 at the top.
 * Only the reply to the newest request, held in teamsCall, reaches the inner TeamsAdapter. The add
 * button creates a team under the opened one through TeamActivity, and a RESULT_OK return reloads
 * the level.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.R
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.databinding.FragmentTeamBinding
import com.belralor.lormetra.databinding.TeamItemViewBinding
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities.TeamActivity
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities.TeamDetailActivity
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.NestedTeamResponse
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.TeamListItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The score card's teams tab: the teams at the top of the organization, and the teams under the one the user opened.
 * The bar above the list names the opened team, goes back up a level, and opens the team's details; the add button
 * creates a team under the opened one (at the top when none is open).
 */
class TeamFragment : BaseMainFragment() {

    private var binding: FragmentTeamBinding? = null
    /**
     * Root first. The last entry is the team whose children are listed, and its name fills the bar
     * above the list.
     */
    private val path = ArrayList<TeamListItem>()
    private val adapter = TeamsAdapter()
    /**
     * The latest request. Replies to earlier calls fail the identity check and are ignored.
     */
    private var teamsCall: Call<MainResponse<NestedTeamResponse>?>? = null

    override fun layoutId() = R.layout.fragment_team

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = FragmentTeamBinding.bind(view)
        binding = b
        b.teamList.layoutManager = LinearLayoutManager(requireContext())
        b.teamList.adapter = adapter
        b.back.setOnClickListener {
            // At the top level path is already empty, so back just reloads it.
            if (path.isNotEmpty()) path.removeAt(path.size - 1)
            fetchTeamsFromServer()
        }
        b.moreOption.setOnClickListener {
            // Does nothing at the top level, where no team is open. A missing name or owner is
            // passed as an empty string.
            path.lastOrNull()?.let { startActivity(TeamDetailActivity.getStarterIntent(requireContext(), it.id, it.name ?: "", it.ownerName ?: "")) }
        }
        b.addTeamButton.setOnClickListener {
            // At the top level the parent id is 0 and the name is null, so the new team is created
            // under id 0 and the parent field is left blank.
            startActivityForResult(TeamActivity.getStartIntent(requireContext(), false, path.lastOrNull()?.id ?: 0, path.lastOrNull()?.name), ADD_TEAM_REQUEST_CODE)
        }
        fetchTeamsFromServer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a saved team triggers a reload; a cancelled screen leaves the list as it was.
        if (requestCode == ADD_TEAM_REQUEST_CODE && resultCode == Activity.RESULT_OK) fetchTeamsFromServer()
    }

    /**
     * Back to the teams at the top of the organization.
     */
    fun backToRoot() {
        path.clear()
        fetchTeamsFromServer()
    }

    /**
     * Loads the teams under the opened team (the top ones when none is open).
     */
    fun fetchTeamsFromServer() {
        // Nothing is loaded while no view exists.
        val b = binding ?: return
        val parent = path.lastOrNull()
        b.parentContainer.visibility = if (parent == null) View.GONE else View.VISIBLE
        b.parentBoard.text = parent?.name
        // Id 0 requests the top-level teams: page 1 with up to 5000 rows and no search term.
        val teamsRequest = RestClient.getClient().getAllTeams("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", parent?.id ?: 0, null, 1, 5000)
        teamsCall = teamsRequest
        teamsRequest
            .enqueue(object : Callback<MainResponse<NestedTeamResponse>?> {
                override fun onResponse(call: Call<MainResponse<NestedTeamResponse>?>, response: Response<MainResponse<NestedTeamResponse>?>) {
                    // For example, if the user opens team A and presses back before A's reply
                    // arrives, A's call is no longer teamsCall, so its reply cannot overwrite the
                    // top level.
                    if (call !== teamsCall) return
                    show(if (response.isSuccessful) response.body()?.responseResult?.memberList else null)
                }

                override fun onFailure(call: Call<MainResponse<NestedTeamResponse>?>, t: Throwable) {
                    if (call !== teamsCall) return
                    // A failure empties the list and shows the empty text.
                    show(null)
                }
            })
    }

    private fun show(teams: List<TeamListItem>?) {
        val b = binding ?: return
        // Each load replaces all rows, and notifyDataSetChanged redraws them.
        adapter.teams = teams.orEmpty()
        adapter.notifyDataSetChanged()
        b.emptyLayout.root.visibility = if (adapter.teams.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class TeamsAdapter : RecyclerView.Adapter<TeamsAdapter.Holder>() {
        var teams: List<TeamListItem> = emptyList()

        inner class Holder(val row: TeamItemViewBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TeamItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = teams.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val team = teams[position]
            holder.row.teamName.text = team.name
            holder.row.ownerValueTextView.text = team.ownerName
            holder.row.ownerContainer.visibility = if (team.ownerName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A tap opens the team one level deeper rather than its details; the details come from
            // the bar's more option.
            holder.row.root.setOnClickListener {
                path.add(team)
                fetchTeamsFromServer()
            }
        }
    }

    companion object {
        private const val ADD_TEAM_REQUEST_CODE = 840

        fun newInstance() = TeamFragment()
    }
}
