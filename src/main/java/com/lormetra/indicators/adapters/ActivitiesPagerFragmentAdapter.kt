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
 * boards; opened for another system's item: all of its activities and its backlog.
 */
class ActivitiesPagerFragmentAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fromMainActivities = IndicatorConfig.isFromMainActivities()

    override fun getCount(): Int = if (fromMainActivities) 4 else 2

    override fun getItem(position: Int): Fragment = if (fromMainActivities) {
        when (position) {
            0 -> ActivitesMineListFragment.forType(0, ResponseResultSuccess(), null)
            1 -> ActivitesFollowingFragment.newInstance(0, null)
            2 -> ActivitesBackLogListFragment.forType(0, ResponseResultSuccess(), null)
            else -> CollaborationBoardFragment()
        }
    } else {
        if (position == 0) ActivitesMineListFragment.forType(0, ResponseResultSuccess(), null)
        else ActivitesBackLogListFragment.forType(0, ResponseResultSuccess(), null)
    }
}
