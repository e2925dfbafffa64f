/*
 * Supplies the kanban pieces that CollaborationListPageFragment asks for through its overrides:
 * the adapter, the first-load handler, the delete callback and the handlers for fetched activity
 * details, each an object bound to this fragment. A loaded listing goes whole to the parent kanban
 * first, and only then are this column's count and rows shown here. The column is fixed at
 * creation by newInstance, which stores its ListType in the arguments.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.widget.TextView
import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.activities.CollaborationDetailActivity.ListType
import com.lormetra.indicators.adapters.CollaborationListingAdapter
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.CollaborationBoard
import com.lormetra.indicators.data.models.responses.CollaborationListingResponse
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One column of the kanban of every board (KanbanViewFragment's pager): its parent fragment shows
 * the counts of all columns and reloads the pages after a change.
 */
class KanbanViewListFragment : CollaborationListPageFragment() {

    /**
     * No single board: the kanban columns list activities of every board, so this override gives
     * none.
     */
    override val boardId: Int? = null

    /** The kanban this column belongs to. */
    @get:JvmName("getKanbanViewFragment")
    val parentFragment: KanbanViewFragment?
        get() = getParentFragment() as? KanbanViewFragment

    /**
     * The adapter's three callbacks are objects holding this fragment, so load-more, item clicks
     * and the more-options menu all come back to this column.
     */
    override fun newAdapter() = CollaborationListingAdapter(
        AdapterLoadMoreLambda(this), AdapterItemClickLambda(this), AdapterMoreOptionsLambda(this)
    )

    /**
     * The handler captures listType when it is built, so it always fills the badge and rows of
     * this fragment's own column.
     */
    override fun initialListingsHandler(showProgress: Boolean): (CollaborationListingResponse?) -> Unit =
        FetchInitialListingsHandler(showProgress, this, listType)

    override fun deleteCallback(): Callback<BaseResponse> = DeleteActivityCallback(this)

    override fun relevantSheetHandler(): (IndicatorStemexDetails?) -> Unit = RelevantSheetHandler(this)

    /**
     * The launchers for details and board choices are likewise bound to this fragment; the board
     * picker also gets the button that opened it.
     */
    override fun moreOptionsDetailsLauncher(): (IndicatorStemexDetails?) -> Unit = ActionPerformOnMoreOptionsLambda(this)

    override fun editDetailsLauncher(): (IndicatorStemexDetails?) -> Unit = ActionPerformOnEditLambda(this)

    override fun boardMoveSelectionLauncher(button: TextView): (List<CollaborationBoard>?) -> Unit =
        ActionPerformOnMoreOptionsBoardsLambda(this, button)

    /**
     * Handles a listing load: it closes the load's progress and refresh spinner, hands every
     * column's data to the parent, then shows this column's badge and rows.
     */
    internal class FetchInitialListingsHandler(
        private val showProgress: Boolean,
        private val listFragment: KanbanViewListFragment,
        private val listType: ListType,
    ) : (CollaborationListingResponse?) -> Unit {
        override fun invoke(response: CollaborationListingResponse?) {
            // Hides the progress only when this load was started with showProgress true.
            if (showProgress) hideProgress()

            // The refresh spinner stops even when the response is null.
            listFragment.activityRefresh?.apply { isRefreshing = false }
            // The parent receives the whole activities object, every column's counts and lists,
            // not just this column's; a null response passes null.
            listFragment.parentFragment?.setData(response?.activities)
            // The five branches differ only in which count and list they read. For PLANNED with
            // totalCount 7 and overdueCount 2 the badge reads "2 of 7 overdue"; with overdueCount
            // 0 or null it reads just "7".
            when(listType){
                ListType.BACKLOG -> {
                    // A total of 0 hides the badge. A null response or count is treated as 0, so it
                    // hides the badge too.
                    if ((response?.activities?.backlogCount?.totalCount ?: 0) == 0) {
                        listFragment.activityCount?.apply { invisible() }
                    } else {
                        listFragment.activityCount?.apply { visible() }

                        // A null overdue count is also taken as none, so the badge shows only the
                        // total.
                        val isNoneCount = ((response?.activities?.backlogCount?.overdueCount ?: 0) == 0)
                        if (isNoneCount) listFragment.activityCount?.text =
                            response?.activities?.backlogCount?.totalCount.toString()
                        else listFragment.activityCount?.text =
                            "${response?.activities?.backlogCount?.overdueCount} " +
                                    "of ${response?.activities?.backlogCount?.totalCount} overdue"
                    }
                    // The listing type is set on the adapter before actionPerform receives the
                    // rows; a null list is still passed on.
                    listFragment.adapter.listingType = ListType.BACKLOG
                    listFragment.actionPerform(data = response?.activities?.backlog)

                }
                ListType.PLANNED -> {
                    if ((response?.activities?.plannedCount?.totalCount ?: 0) == 0) {
                        listFragment.activityCount?.apply { invisible() }
                    } else {
                        listFragment.activityCount?.apply { visible() }

                        val isNoneCount = ((response?.activities?.plannedCount?.overdueCount ?: 0) == 0)
                        if (isNoneCount) listFragment.activityCount?.text =
                            response?.activities?.plannedCount?.totalCount.toString()
                        else listFragment.activityCount?.text =
                            "${response?.activities?.plannedCount?.overdueCount} " +
                                    "of ${response?.activities?.plannedCount?.totalCount} overdue"
                    }

                    listFragment.adapter.listingType = ListType.PLANNED
                    listFragment.actionPerform(data = response?.activities?.planned)

                }
                ListType.IN_PROGRESS -> {
                    if ((response?.activities?.inProgressCount?.totalCount ?: 0) == 0) {
                        listFragment.activityCount?.apply { invisible() }
                    } else {
                        listFragment.activityCount?.apply { visible() }

                        val isNoneCount = ((response?.activities?.inProgressCount?.overdueCount ?: 0) == 0)
                        if (isNoneCount) listFragment.activityCount?.text =
                            response?.activities?.inProgressCount?.totalCount.toString()
                        else listFragment.activityCount?.text =
                            "${response?.activities?.inProgressCount?.overdueCount} " +
                                    "of ${response?.activities?.inProgressCount?.totalCount} overdue"
                    }

                    listFragment.adapter.listingType = ListType.IN_PROGRESS
                    listFragment.actionPerform(data = response?.activities?.inProgress)

                }
                ListType.COMPLETED -> {
                    if ((response?.activities?.completedCount?.totalCount ?: 0) == 0) {
                        listFragment.activityCount?.apply { invisible() }
                    } else {
                        listFragment.activityCount?.apply { visible() }

                        val isNoneCount = ((response?.activities?.completedCount?.overdueCount ?: 0) == 0)
                        if (isNoneCount) listFragment.activityCount?.text =
                            response?.activities?.completedCount?.totalCount.toString()
                        else listFragment.activityCount?.text =
                            "${response?.activities?.completedCount?.overdueCount} " +
                                    "of ${response?.activities?.completedCount?.totalCount} overdue"
                    }

                    listFragment.adapter.listingType = ListType.COMPLETED
                    listFragment.actionPerform(data = response?.activities?.completed)

                }
                // CANCELLED follows the same pattern with cancelledCount and the cancelled list.
                ListType.CANCELLED -> {
                    if ((response?.activities?.cancelledCount?.totalCount ?: 0) == 0) {
                        listFragment.activityCount?.apply { invisible() }
                    } else {
                        listFragment.activityCount?.apply { visible() }

                        val isNoneCount = ((response?.activities?.cancelledCount?.overdueCount ?: 0) == 0)
                        if (isNoneCount) listFragment.activityCount?.text =
                            response?.activities?.cancelledCount?.totalCount.toString()
                        else listFragment.activityCount?.text =
                            "${response?.activities?.cancelledCount?.overdueCount} " +
                                    "of ${response?.activities?.cancelledCount?.totalCount} overdue"
                    }

                    listFragment.adapter.listingType = ListType.CANCELLED
                    listFragment.actionPerform(data = response?.activities?.cancelled)

                }
            }
        }
    }

    class DeleteActivityCallback(private val fragment: KanbanViewListFragment) : Callback<BaseResponse> {

        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            hideProgress()
            // Goes by the HTTP status alone: any 2xx makes the parent kanban reload its pages, so
            // every column refetches; other statuses only hide the progress.
            if (response.isSuccessful) {
                (fragment.parentFragment as? KanbanViewFragment)?.reloadPager(true)
            }
        }

        /**
         * A network failure leaves the columns as they were.
         */
        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            hideProgress()
        }

    }

    /**
     * Receives one activity's fetched details: it hides the progress and, when details came back,
     * updates that activity in this column; null changes nothing.
     */
    internal class RelevantSheetHandler(
        private val listFragment: KanbanViewListFragment
    ) : (IndicatorStemexDetails?) -> Unit {
        override fun invoke(data: IndicatorStemexDetails?) {
            hideProgress()
            if(data != null) listFragment.updateActivity(data)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listType: CollaborationDetailActivity.ListType) = KanbanViewListFragment().apply {
            // The type is stored as its ordinal, so the restored argument keeps its meaning only
            // while ListType keeps its declaration order.
            arguments = Bundle().apply { putInt(ARG_LIST_TYPE, listType.ordinal) }
        }
    }
}
