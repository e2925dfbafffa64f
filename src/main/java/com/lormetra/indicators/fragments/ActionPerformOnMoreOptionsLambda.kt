/*
 * Like the edit callback, but it also sets the plan flag and returns under request code 1216, so
 * the fragment can tell the two results apart.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.utils.hideProgress

internal class ActionPerformOnMoreOptionsLambda(private val fragment: KanbanViewListFragment) : (IndicatorStemexDetails?) -> Unit {
    override fun invoke(stemExia: IndicatorStemexDetails?) {
        hideProgress()
        val bundle = Bundle().apply {
            putBoolean("IS_FOR_PLAN", true)
            putBoolean("IS_FOR_EDIT", true)
            // BOARD_ID is left out when the details or their board id are null.
            stemExia?.collaborationBoardId?.let { boardId ->
                putInt("BOARD_ID", boardId)
            }
            putBoolean("IS_FROM_KANBAN_VIEW", true)
            putSerializable("ACTIVITY_DETAIL", stemExia)
        }
        fragment.startActivityForResult(AddActivity.getStarterIntent(fragment.requireContext(), bundle), 1216)
    }
}
