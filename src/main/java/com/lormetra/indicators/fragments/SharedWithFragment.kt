/*
 * Lists the users a collaboration board is shared with. newInstance stores the board id in the
 * arguments. onViewCreated attaches an adapter to the RecyclerView, then fetches the shared users
 * for that id and passes the result to the adapter in the callback.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.SharedWithAdapter
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.CollaborationBoardAPIHelper

class SharedWithFragment : Fragment() {
    /**
     * Looked up in the current view on each read. It is nullable because view is.
     */
    private val sharedWithList get() = view?.findViewById<RecyclerView>(R.id.shared_with_list)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shared_with, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SharedWithAdapter()
        // The ?. calls do nothing when the RecyclerView is not found, so the adapter can be
        // updated without ever being attached.
        sharedWithList.apply {
            this?.layoutManager = LinearLayoutManager(requireContext())
            this?.adapter = adapter
        }
        // Without arguments nothing is fetched and the list stays empty. If the id key is missing,
        // getInt returns 0.
        if (arguments != null) {
            showProgress(this)
            CollaborationBoardAPIHelper().getAllSharedUser(
                requireArguments().getInt("COLLABORATION_BOARD_ID"),
                1
            ) {
                // Progress is hidden before the null check, so it also clears when the fetch
                // returns null. A null result leaves the adapter unchanged.
                hideProgress()
                if (it != null) {
                    adapter.onUpdate(it)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(boardId: Int) =
            SharedWithFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onViewCreated.
                    putInt("COLLABORATION_BOARD_ID", boardId)
                }
            }
    }
}
