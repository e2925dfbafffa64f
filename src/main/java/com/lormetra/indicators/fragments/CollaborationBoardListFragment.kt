/*
 * Binds the abstract paged column to one board. boardId comes from the fragment arguments, and
 * each hook returns a new handler object, built with this fragment so its result comes back to it.
 * The only per-column state is the list type and board id written by newInstance.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.widget.TextView
import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.adapters.CollaborationListingAdapter
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.CollaborationBoard
import com.lormetra.indicators.data.models.responses.CollaborationListingResponse
import retrofit2.Callback

/**
 * One column of a single board's kanban (CollaborationDetailActivity's pager); the activity shows
 * the counts of all columns and reloads the pages after a change.
 */
class CollaborationBoardListFragment : CollaborationListPageFragment() {

    /**
     * getInt returns 0 for a missing key, so a fragment with arguments but no ARG_BOARD_ID asks
     * for board 0 rather than every board. The value is null only when there are no arguments at
     * all.
     */
    override val boardId: Int?
        get() = arguments?.getInt(ARG_BOARD_ID)

    override fun newAdapter() = CollaborationListingAdapter(
        LoadMoreAction(this), UngroupedItemClickHandler(this), UngroupedMoreOptionsHandler(this)
    )

    override fun initialListingsHandler(showProgress: Boolean): (CollaborationListingResponse?) -> Unit =
        FetchInitialListingsHandler(showProgress, this, listType)

    override fun deleteCallback(): Callback<BaseResponse> = DeleteActivityCallback(this)

    override fun relevantSheetHandler(): (IndicatorStemexDetails?) -> Unit = RelevantSheetHandler(this)

    override fun moreOptionsDetailsLauncher(): (IndicatorStemexDetails?) -> Unit = MoreOptionsDetailsLauncher(this)

    override fun editDetailsLauncher(): (IndicatorStemexDetails?) -> Unit = EditDetailsLauncher(this)

    override fun boardMoveSelectionLauncher(button: TextView): (List<CollaborationBoard>?) -> Unit =
        BoardMoveSelectionLauncher(this, button)

    companion object {
        @JvmStatic
        fun newInstance(listType: CollaborationDetailActivity.ListType, boardId: Int) = CollaborationBoardListFragment().apply {
            arguments = Bundle().apply {
                // Stored as an ordinal and turned back through ListType.values(), so reordering
                // the enum changes which column a recreated fragment shows.
                putInt(ARG_LIST_TYPE, listType.ordinal)
                putInt(ARG_BOARD_ID, boardId)
            }
        }
    }
}
