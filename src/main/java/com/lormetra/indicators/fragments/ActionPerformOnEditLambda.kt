/*
 * Callback that takes fetched indicator details, hides the progress indicator and opens
 * AddActivity in edit mode from the Kanban view. The result comes back to the fragment under
 * request code 1211.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.utils.hideProgress

internal class ActionPerformOnEditLambda(private val fragment: KanbanViewListFragment) : (IndicatorStemexDetails?) -> Unit {
    override fun invoke(stemExia: IndicatorStemexDetails?) {
        hideProgress()
        val bundle = Bundle().apply {
            putBoolean("IS_FROM_KANBAN_VIEW", true)
            putBoolean("IS_FOR_EDIT", true)
            // BOARD_ID is put only when both the details and their board id are non-null. A null
            // detail still opens the edit screen.
            stemExia?.collaborationBoardId?.let { boardId ->
                putInt("BOARD_ID", boardId)
            }
            putSerializable("ACTIVITY_DETAIL", stemExia)
        }
        fragment.startActivityForResult(AddActivity.getStarterIntent(fragment.requireContext(), bundle), 1211)
    }
}
