/*
 * Feeds a ViewPager2 with five KanbanViewListFragment pages, one per list type, in the same order
 * as the collaboration board pager. It takes a FragmentManager and Lifecycle instead of an
 * activity, so the pager can be hosted inside a fragment. No board id is passed to the pages.
 */
package com.lormetra.indicators.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.fragments.KanbanViewListFragment

class KanbanViewListAdapter(
    fm: FragmentManager,
    lifeCycle: Lifecycle
) : FragmentStateAdapter(fm, lifeCycle) {

    /**
     * Must match createFragment: positions 0 to 4 map to backlog, planned, in progress, completed
     * and cancelled, and position 4 is handled by the else branch.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> KanbanViewListFragment.newInstance(CollaborationDetailActivity.ListType.BACKLOG)
            1 -> KanbanViewListFragment.newInstance(CollaborationDetailActivity.ListType.PLANNED)
            2 -> KanbanViewListFragment.newInstance(CollaborationDetailActivity.ListType.IN_PROGRESS)
            3 -> KanbanViewListFragment.newInstance(CollaborationDetailActivity.ListType.COMPLETED)
            else -> KanbanViewListFragment.newInstance(CollaborationDetailActivity.ListType.CANCELLED)
        }
    }
}
