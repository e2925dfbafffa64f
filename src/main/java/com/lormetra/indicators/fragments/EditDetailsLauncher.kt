/*
 * Receives fetched item details, hides the progress indicator and opens the add screen in edit
 * mode from the kanban view, with the details attached.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.utils.hideProgress

internal class EditDetailsLauncher(
    private val fragment: CollaborationBoardListFragment
) : ((IndicatorStemexDetails?) -> Unit) {
    override fun invoke(it: IndicatorStemexDetails?) {
        hideProgress()
        val bundle = Bundle()
        bundle.putBoolean("IS_FROM_KANBAN_VIEW", true)
        bundle.putBoolean("IS_FOR_EDIT", true)
        // BOARD_ID is written only when the details and their board id are both non-null, so the
        // add screen may find no board id at all.
        it?.collaborationBoardId?.run {
            bundle.putInt("BOARD_ID", this)
        }
        bundle.putSerializable("ACTIVITY_DETAIL", it)
        // Request code 1211 marks this result as coming from an edit.
        fragment.startActivityForResult(
            AddActivity.getStarterIntent(
                fragment.requireContext(),
                bundle
            ), 1211
        )
    }
}
