/*
 * Shows one list of a team's details, chosen by the TYPE argument: members, linked boards, or
 * nested teams for any other value. onCreateView picks the matching TeamListAdapter subclass once.
 * fetch runs on each onResume and each pull to refresh, requests up to 5000 rows of that type, and
 * passes them with the allowed actions to show. The search field filters the adapter's rows by
 * name and is applied again after every load, so a reload keeps the current query.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.databinding.FragmentTeamDetailOptionBinding
import com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities.TeamDetailOptionActivity
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters.NestedTeamAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters.TeamBoardAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters.TeamListAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.adapters.TeamMemberAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models.TeamListItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One page of a team's details: its nested teams, members or linked boards (TYPE_TEAM, TYPE_MEMBER, TYPE_BOARD),
 * filtered as the user types. The add button opens the list's manager screen, and the page reloads on return.
 */
class TeamDetailOptionFragment : Fragment() {

    private var binding: FragmentTeamDetailOptionBinding? = null
    /**
     * Read from the arguments on each use; requireArguments throws if newInstance did not set
     * them.
     */
    private val type get() = requireArguments().getInt(TYPE)
    private val teamId get() = requireArguments().getInt(TEAM_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentTeamDetailOptionBinding.inflate(inflater, container, false)
        binding = b
        b.list.layoutManager = LinearLayoutManager(requireContext())
        // The remove and move callbacks are empty here, so picking a menu entry on this page calls
        // nothing.
        b.list.adapter = when (type) {
            TeamDetailOptionActivity.TYPE_MEMBER -> TeamMemberAdapter({ _, _ -> }, { _, _ -> })
            TeamDetailOptionActivity.TYPE_BOARD -> TeamBoardAdapter({ _, _ -> }, { _, _ -> })
            else -> NestedTeamAdapter({ _, _ -> }, { _, _ -> })
        }
        b.swipeToRefresh.setOnRefreshListener { fetch() }
        b.addButton.setOnClickListener {
            // The manager screen is started without waiting for a result; onResume reloads the
            // list when the user comes back.
            startActivity(TeamDetailOptionActivity.getStarterIntent(requireContext(), type, teamId, requireArguments().getString(TEAM_NAME)))
        }
        b.llSearchView.ibClear.setOnClickListener { b.llSearchView.etSearch.text?.clear() }
        b.llSearchView.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                b.llSearchView.ibClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                (b.list.adapter as TeamListAdapter<*>).filter.filter(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after the view is created, so the first load starts here and not in
        // onCreateView.
        fetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun fetch() {
        val token = "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}"
        val client = RestClient.getClient()
        when (type) {
            // Page 1 with up to 5000 rows and no search term. Members and nested teams both arrive
            // as memberList; boards arrive as boardList.
            TeamDetailOptionActivity.TYPE_MEMBER -> client.getAllTeamMembers(token, teamId, null, 1, 5000)
                .enqueue(callback { show(it?.memberList, it?.allowedAction) })
            TeamDetailOptionActivity.TYPE_BOARD -> client.getAllTeamBoards(token, teamId, null, 1, 5000)
                .enqueue(callback { show(it?.boardList, it?.allowedAction) })
            else -> client.getAllTeams(token, teamId, null, 1, 5000)
                .enqueue(callback { show(it?.memberList, it?.allowedAction) })
        }
    }

    /**
     * Wraps any typed reply so that each request hands its result, or null on failure, to a single
     * lambda.
     */
    private fun <T> callback(onResult: (T?) -> Unit) = object : Callback<MainResponse<T>?> {
        override fun onResponse(call: Call<MainResponse<T>?>, response: Response<MainResponse<T>?>) {
            // A reply that arrives after onDestroyView is dropped before it touches the view.
            if (binding == null) return
            binding?.swipeToRefresh?.isRefreshing = false
            onResult(if (response.isSuccessful) response.body()?.responseResult else null)
        }

        override fun onFailure(call: Call<MainResponse<T>?>, t: Throwable) {
            binding?.swipeToRefresh?.isRefreshing = false
            // A failure passes null, which show turns into an empty list.
            onResult(null)
        }
    }

    /**
     * Shows the rows, or the empty text when there are none; the add button shows while the server allows adding.
     */
    private fun show(items: List<TeamListItem>?, actions: List<AllowedAction>?) {
        val b = binding ?: return
        val rows = items.orEmpty()
        (b.list.adapter as TeamListAdapter<*>).updateList(rows)
        (b.list.adapter as TeamListAdapter<*>).filter.filter(b.llSearchView.etSearch.text)
        // The empty text depends on the loaded rows, not the filtered ones, so a query with no
        // matches does not show it.
        b.emptyLayout.root.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        // Action id 1 stands for adding. A missing action list hides the button.
        b.addButton.visibility = if (actions?.any { it.actionID == ADD_ACTION } == true) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TYPE = "TYPE"
        private const val TEAM_ID = "TEAM_ID"
        private const val TEAM_NAME = "TEAM_NAME"
        /**
         * The same value that TeamListAdapter treats as adding, which does not grant remove or
         * move there.
         */
        private const val ADD_ACTION = 1

        fun newInstance(type: Int, teamId: Int, teamName: String? = null) = TeamDetailOptionFragment().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
                putInt(TEAM_ID, teamId)
                putString(TEAM_NAME, teamName)
            }
        }
    }
}
