/*
 * Supplies the three pages of a key point screen to a ViewPager2: measures at position 0, details
 * at 1 and the dashboard at 2. When the key point is missing, the pages that take numbers receive
 * id 0 and score 0, while the detail page receives the key point as it is.
 */
package com.lormetra.indicators.scoreboard.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.scoreboard.fragments.KPDashboardFragment
import com.lormetra.indicators.scoreboard.fragments.KPDetailFragment
import com.lormetra.indicators.scoreboard.fragments.KPMeasureFragment
import com.lormetra.indicators.scoreboard.models.KeyPointData

class KPMeasurePagerAdapter(
    activity: FragmentActivity,
    private val keyPoint: KeyPointData?, private val currentBoard: Board?
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> KPMeasureFragment.newInstance(keyPoint?.id ?: 0, currentBoard)
            1 -> KPDetailFragment.newInstance(keyPoint)
            else -> KPDashboardFragment.newInstance(keyPoint?.id ?: 0, keyPoint?.score ?: 0)
        }
    }

    /**
     * The count fixes the pages at three, so the else branch of createFragment serves only
     * position 2.
     */
    override fun getItemCount() = 3
}
