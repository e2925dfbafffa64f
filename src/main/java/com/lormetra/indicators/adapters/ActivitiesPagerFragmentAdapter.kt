package com.lormetra.indicators.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lormetra.indicators.data.models.ResponseResultSuccess
import com.lormetra.indicators.fragments.ActivitesBackLogListFragment
import com.lormetra.indicators.fragments.ActivitesFollowingFragment
import com.lormetra.indicators.fragments.ActivitesMineListFragment
import com.lormetra.indicators.fragments.CollaborationBoardFragment
import com.lormetra.indicators.utils.IndicatorConfig

/**
 * The pages of the activity lists. Opened from the main activities: mine, following, backlog and
 * boards; opened for another system's item: all of its activities and its backlog. The pages load when the pager
 * shows them (setUserVisibleHint), so the pager tells each page when it is shown.
 */
class ActivitiesPagerFragmentAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val fromMainActivities = IndicatorConfig.isFromMainActivities()

    override fun getCount(): Int = if (fromMainActivities) 4 else 2

    override fun getItem(position: Int): Fragment = if (fromMainActivities) {
        when (position) {
            0 -> ActivitesMineListFragment.forType(0, ResponseResultSuccess(), null)
            1 -> ActivitesFollowingFragment.newInstance(4, null)
            2 -> ActivitesBackLogListFragment.forType(0, ResponseResultSuccess(), null)
            else -> CollaborationBoardFragment()
        }
    } else {
        if (position == 0) ActivitesMineListFragment.forType(0, ResponseResultSuccess(), null)
        else ActivitesBackLogListFragment.forType(0, ResponseResultSuccess(), null)
    }
}
