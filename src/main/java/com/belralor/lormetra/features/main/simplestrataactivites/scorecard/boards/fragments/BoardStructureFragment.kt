/*
 * Browses the score card's boards as a tree. path is the stack of boards the user has opened, and
 * its last entry is the board whose children are listed. A row tap pushes that row's board, the
 * back button pops one, and every change calls fetchBoards. With an empty path the whole score
 * card is requested and its boards are read from the JSON result; otherwise the children of the
 * last board are requested. The request counter lets only the newest reply reach the adapter.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.boards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.databinding.FragmentBoardStructureBinding
import com.belralor.lormetra.features.main.simplestrataactivites.ScoreCardModel
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.boards.adapters.BoardStructureAdapter
import com.google.gson.Gson
import com.lormetra.indicators.data.extras.Board
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The score card's board structure: the organization's boards, and the boards under the one the user opened from its
 * child count. The bar above the list names the opened board and goes back up a level.
 */
class BoardStructureFragment : Fragment() {

    private var binding: FragmentBoardStructureBinding? = null
    /**
     * Opened boards, root first; empty means the top level is shown.
     */
    private val path = ArrayList<Board>()
    /**
     * Incremented by each fetch, and each reply is compared with the value its fetch captured. For
     * example, if the user taps a row (fetch 2) and then presses back (fetch 3) before reply 2
     * arrives, reply 2 no longer matches and is dropped.
     */
    private var request = 0
    private lateinit var adapter: BoardStructureAdapter
    /**
     * Rebuilt on each read, so the current access token is sent.
     */
    private val token get() = "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentBoardStructureBinding.inflate(inflater, container, false)
        binding = b
        // Only the tapped board is used; the adapter's other two callback arguments are ignored.
        adapter = BoardStructureAdapter(this) { board, _, _ ->
            path.add(board)
            fetchBoards()
        }
        b.boardList.layoutManager = LinearLayoutManager(requireContext())
        b.boardList.adapter = adapter
        b.parentHierarchy.visibility = View.GONE
        b.back.setOnClickListener {
            // At the top level path is already empty, so back just reloads the top level.
            if (path.isNotEmpty()) path.removeAt(path.size - 1)
            fetchBoards()
        }
        fetchBoards()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun fetchBoards() {
        // After onDestroyView binding is null and nothing is requested.
        val b = binding ?: return
        val id = ++request
        val parent = path.lastOrNull()
        b.parentContainer.visibility = if (parent == null) View.GONE else View.VISIBLE
        b.parentBoard.text = parent?.name
        if (parent == null) {
            // The top level comes from the score card request, page 1 with up to 1000 entries. Its
            // result is JSON text that Gson turns into a ScoreCardModel, whose boards are listed.
            RestClient.getClient().getScoreCard(token, true, null, 1, 1000).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (id != request) return
                    val result = response.body()?.responseResult
                    // A failed status or a missing body or result shows an empty list.
                    show(if (response.isSuccessful && result != null) Gson().fromJson(result, ScoreCardModel::class.java)?.boards else null)
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    // A failure empties the list only if no newer fetch has started.
                    if (id == request) show(null)
                }
            })
        } else {
            RestClient.getClient().getChildBoards(token, parent.id).enqueue(object : Callback<MainResponse<List<Board>>> {
                override fun onResponse(call: Call<MainResponse<List<Board>>>, response: Response<MainResponse<List<Board>>>) {
                    if (id != request) return
                    show(if (response.isSuccessful) response.body()?.responseResult else null)
                }

                override fun onFailure(call: Call<MainResponse<List<Board>>>, t: Throwable) {
                    if (id == request) show(null)
                }
            })
        }
    }

    private fun show(boards: List<Board>?) {
        // Replies that arrive after the view is gone are dropped.
        if (binding == null) return
        // null becomes an empty list, so a failure clears the previous level's rows instead of
        // leaving them up.
        adapter.updateList(boards.orEmpty())
    }

    companion object {
        @JvmStatic
        fun newInstance() = BoardStructureFragment()
    }
}
