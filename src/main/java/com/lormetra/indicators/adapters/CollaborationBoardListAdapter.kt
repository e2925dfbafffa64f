/*
 * Feeds a ViewPager2 with five pages, one per list type of a single board. Each page is a
 * CollaborationBoardListFragment created with that list type and the boardId given to the
 * constructor.
 */
package com.lormetra.indicators.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.fragments.CollaborationBoardListFragment

class CollaborationBoardListAdapter(
    fa: FragmentActivity,
    private val boardId: Int
) : FragmentStateAdapter(fa) {

    /**
     * The count must match the branches in createFragment. Positions 0 to 4 map in order to
     * backlog, planned, in progress, completed and cancelled.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CollaborationBoardListFragment.newInstance(CollaborationDetailActivity.ListType.BACKLOG, boardId)
            1 -> CollaborationBoardListFragment.newInstance(CollaborationDetailActivity.ListType.PLANNED, boardId)
            2 -> CollaborationBoardListFragment.newInstance(CollaborationDetailActivity.ListType.IN_PROGRESS, boardId)
            3 -> CollaborationBoardListFragment.newInstance(CollaborationDetailActivity.ListType.COMPLETED, boardId)
            else -> CollaborationBoardListFragment.newInstance(CollaborationDetailActivity.ListType.CANCELLED, boardId)
        }
    }
}
