/*
 * Like the edit launcher, opens the add screen in edit mode with fetched details, but also flags
 * it as a plan.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.utils.hideProgress

internal class MoreOptionsDetailsLauncher(
    private val fragment: CollaborationBoardListFragment
) : ((IndicatorStemexDetails?) -> Unit) {
    override fun invoke(it: IndicatorStemexDetails?) {
        hideProgress()
        val bundle = Bundle()
        // IS_FOR_PLAN is the only extra that differs from the plain edit launch.
        bundle.putBoolean("IS_FOR_PLAN", true)
        bundle.putBoolean("IS_FOR_EDIT", true)
        it?.collaborationBoardId?.run {
            bundle.putInt("BOARD_ID", this)
        }
        bundle.putBoolean("IS_FROM_KANBAN_VIEW", true)
        bundle.putSerializable("ACTIVITY_DETAIL", it)
        // Request code 1216 keeps this result apart from the plain edit result 1211.
        fragment.startActivityForResult(
            AddActivity.getStarterIntent(
                fragment.requireContext(),
                bundle
            ), 1216
        )
    }
}
