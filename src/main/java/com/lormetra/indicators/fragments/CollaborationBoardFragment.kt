/*
 * Lists boards by page number. The adapter asks for pageIndex + 1 when it reaches its end, while
 * pull-to-refresh and any RESULT_OK from an opened screen reload page 1. isLoading drops every
 * request made while another is in flight. Both success and failure end in showBoards, which
 * commits pageIndex only for a page it actually shows. The companion's shouldReCall flag, which
 * this fragment only clears, makes the next resume reload.
 */
package com.lormetra.indicators.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.CollaborationActivity
import com.lormetra.indicators.activities.CollaborationBoardDetailActivity
import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.adapters.CollaborationBoardAdapter
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.requests.CollaborationBoardRequest
import com.lormetra.indicators.data.models.responses.CollaborationBoard
import com.lormetra.indicators.data.models.responses.CollaborationBoardResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The boards tab of the activity lists: the user's collaboration boards, paged 20 at a time, with
 * adding, editing and opening a board.
 */
class CollaborationBoardFragment : BaseMainFragment() {

    private lateinit var adapter: CollaborationBoardAdapter
    /**
     * Holds the last page shown, not the last one requested. Because fetchBoards(pageIndex + 1)
     * builds on it, a failed next page is asked for again with the same number.
     */
    private var pageIndex = 1
    /**
     * Cleared in showBoards on success and on failure alike. A refresh pulled during a slow
     * load-more is therefore dropped, and its spinner stops when the running call answers.
     */
    private var isLoading = false

    override fun layoutId() = R.layout.fragment_collaboration_board

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CollaborationBoardAdapter(
            { fetchBoards(pageIndex + 1) },
            { anchor, board -> showBoardOptions(anchor, board) },
            { name, id -> openBoard(name, id) }
        )
        view.findViewById<RecyclerView>(R.id.board_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CollaborationBoardFragment.adapter
        }
        view.findViewById<SwipeRefreshLayout>(R.id.board_refresh).setOnRefreshListener { fetchBoards(1) }
        view.findViewById<View>(R.id.add_button).setOnClickListener {
            startActivityForResult(Intent(requireContext(), CollaborationActivity::class.java), REQUEST_BOARD_SAVED)
        }
        showProgress()
        fetchBoards(1)
    }

    override fun onResume() {
        super.onResume()
        // The tab was selected again: its boards may have changed meanwhile.
        if (shouldReCall && view != null) {
            // Clearing the flag before fetching keeps a second resume from reloading again.
            shouldReCall = false
            fetchBoards(1)
        }
    }

    private fun fetchBoards(page: Int) {
        if (isLoading) return
        isLoading = true
        RestClient.getClient().getAllCollaborationBoards(
            "" + IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            CollaborationBoardRequest("", page, 20)
        ).enqueue(object : Callback<MainResponse<CollaborationBoardResponse>> {
            override fun onResponse(
                call: Call<MainResponse<CollaborationBoardResponse>>,
                response: Response<MainResponse<CollaborationBoardResponse>>
            ) {
                // A non-2xx response has no body, so it takes the same path as a failure and
                // showBoards receives null.
                showBoards(page, response.body()?.responseResult?.boards)
            }

            override fun onFailure(call: Call<MainResponse<CollaborationBoardResponse>>, t: Throwable) {
                showBoards(page, null)
            }
        })
    }

    private fun showBoards(page: Int, boards: List<CollaborationBoard>?) {
        isLoading = false
        hideProgress()
        // The view is gone once the answer outlives it. isLoading and the progress are reset
        // before this return, so later fetches are not blocked.
        val root = view ?: return
        root.findViewById<SwipeRefreshLayout>(R.id.board_refresh).isRefreshing = false
        // A failed or empty next page keeps what is shown; a failed first page shows the empty view.
        if (page == 1 || !boards.isNullOrEmpty()) {
            pageIndex = page
            // The second argument is page > 1. For example, a full page 3 gives true and sets
            // pageIndex to 3, while page 1 gives false, so a refresh drops every earlier page.
            adapter.onUpdate(boards ?: emptyList(), page > 1)
        }
        val emptyView = root.findViewById<View>(R.id.empty_view)
        // Checked after every answer, including an ignored empty next page, so the empty view
        // follows what the adapter holds rather than the last response.
        if (adapter.itemCount == 0) emptyView.visible() else emptyView.gone()
    }

    private fun showBoardOptions(anchor: View, board: CollaborationBoard) {
        PopupMenu(requireContext(), anchor).apply {
            // The string resource ids also serve as menu item ids, which is why the listener
            // compares against R.string.edit. Any other item, meaning details, opens the detail
            // screen.
            menu.add(0, R.string.details, 0, R.string.details)
            menu.add(0, R.string.edit, 1, R.string.edit)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.string.edit) {
                    val intent = Intent(requireContext(), CollaborationActivity::class.java)
                        .putExtra("FOR_EDIT", true)
                        .putExtra("BOARD_ID", board.id)
                    startActivityForResult(intent, REQUEST_BOARD_SAVED)
                } else {
                    startActivity(
                        Intent(requireContext(), CollaborationBoardDetailActivity::class.java)
                            .putExtra(CollaborationBoardDetailActivity.COLLABORATION_BOARD_ID, board.id)
                    )
                }
                // Returning true marks the click as handled.
                true
            }
        }.show()
    }

    private fun openBoard(name: String, id: Int) {
        val intent = Intent(requireContext(), CollaborationDetailActivity::class.java)
            .putExtra("BOARD_NAME", name)
            .putExtra("BOARD_ID", id)
        // An opened board that comes back with RESULT_OK reloads page 1 here as well.
        startActivityForResult(intent, REQUEST_BOARD_OPENED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave the list as it is.
        if ((requestCode == REQUEST_BOARD_SAVED || requestCode == REQUEST_BOARD_OPENED) && resultCode == Activity.RESULT_OK) {
            fetchBoards(1)
        }
    }

    companion object {
        private const val REQUEST_BOARD_SAVED = 1400
        private const val REQUEST_BOARD_OPENED = 1401

        /** Raised when the boards tab is selected, so that it reloads on resume. */
        var shouldReCall = false
    }
}
