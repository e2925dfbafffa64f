/*
 * Supplies the request bodies, paging and option sheet of a column, while subclasses give the
 * board id, the adapter and the handlers that consume each result. fetchInitialListings resets to
 * page 1 and passes the answer to initialListingsHandler. actionPerformOnLoadMore appends further
 * pages of this column only. FilterActivity.filterData is read again on each call, so a filter
 * change applies from the next fetch. selectedActivity links the option sheet to the screens it
 * opens: onActivityResult acts on whichever activity was chosen last.
 */
package com.lormetra.indicators.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.CollaborationDetailActivity.ListType
import com.lormetra.indicators.activities.FilterActivity
import com.lormetra.indicators.adapters.CollaborationListingAdapter
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.models.requests.CollaborationBoardInitialListingBody
import com.lormetra.indicators.data.models.requests.CollaborationBoardMoveActivityBody
import com.lormetra.indicators.data.models.requests.CollaborationBoardNextListingBody
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.CollaborationActivitiesListingResponse
import com.lormetra.indicators.data.models.responses.CollaborationListingResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.java.CollaborationBoardAPIHelper
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One column of a kanban (backlog, planned, in progress, completed or cancelled): the first page
 * comes with the counts of every column, the next pages of this column are fetched as the list
 * scrolls. The filter of FilterActivity applies to both calls.
 */
abstract class CollaborationListPageFragment : BaseMainFragment() {

    /**
     * Public and nullable, these are set in onViewCreated and stay null before it, so outside
     * callers must check them.
     */
    var activityRefresh: SwipeRefreshLayout? = null
    var activityCount: TextView? = null
    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CollaborationListingAdapter

    /** The board the last moved activity went to; preselected the next time the picker opens. */
    var movedBoardId: Int? = null

    protected lateinit var listType: ListType
    /**
     * The last page loaded. For example, with pages 1 and 2 shown it is 2, so a scroll asks for 3;
     * an empty page 3 leaves it at 2, and the next scroll asks for 3 again.
     */
    private var pageIndex = 1
    /**
     * Reset only inside the load-more callback, which runs on failure too because ResultCallback
     * then passes null, so a failed page never locks the paging.
     */
    private var isLoadingMore = false
    /**
     * Only the activity of the most recently opened sheet is kept, even if that sheet was
     * dismissed without an action.
     */
    private var selectedActivity: UnGrouped? = null

    /** Null lists the activities of every board (the kanban). */
    protected abstract val boardId: Int?

    protected abstract fun initialListingsHandler(showProgress: Boolean): (CollaborationListingResponse?) -> Unit

    protected abstract fun newAdapter(): CollaborationListingAdapter

    protected abstract fun deleteCallback(): Callback<BaseResponse>

    protected abstract fun relevantSheetHandler(): (IndicatorStemexDetails?) -> Unit

    override fun layoutId() = R.layout.fragment_collaboration_board_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and a missing ARG_LIST_TYPE
        // reads as 0, the enum's first constant.
        listType = ListType.values()[requireArguments().getInt(ARG_LIST_TYPE)]
        activityRefresh = view.findViewById(R.id.activity_refresh)
        activityCount = view.findViewById(R.id.activity_count)
        view.findViewById<TextView>(R.id.list_title)?.text = getString(
            when (listType) {
                ListType.BACKLOG -> R.string.label_backlog
                ListType.PLANNED -> R.string.planned
                ListType.IN_PROGRESS -> R.string.in_progress
                ListType.COMPLETED -> R.string.completed_
                ListType.CANCELLED -> R.string.cancelled
            }
        )
        adapter = newAdapter()
        adapter.listingType = listType
        view.findViewById<RecyclerView>(R.id.activity_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CollaborationListPageFragment.adapter
        }
        // A pull-to-refresh reloads without the progress overlay, since the swipe spinner shows
        // instead.
        activityRefresh?.setOnRefreshListener { fetchInitialListings(false) }
        fetchInitialListings(true)
    }

    fun fetchInitialListings(showProgress: Boolean) {
        if (showProgress) showProgress()
        // Reset before the body is built, so this request asks for page 1 and the next load-more
        // asks for page 2.
        pageIndex = 1
        val filter = FilterActivity.filterData
        val body = CollaborationBoardInitialListingBody(
            collaborationBoardId = boardId,
            sourceSystems = IndicatorConfig.connectedSourceSystems,
            pageSize = PAGE_SIZE,
            pageIndex = pageIndex,
            isImportant = filter.isImportant,
            isFollowed = filter.isFollowed,
            isOverdue = filter.isOverdue,
            teamIds = filter.teamIds,
            tacticIds = filter.tacticIds,
            opportunityIds = filter.opportunityIds,
            customerIds = filter.customerIds,
            salesJobIds = filter.salesJobIds,
            tags = filter.tagList,
            dueDate = filter.dueDate,
            statusIds = filter.statusIds,
            ownerUserIds = filter.userIds,
            typeIds = filter.typeIds
        )
        // The handler is built before the call, so the showProgress flag that decided whether the
        // overlay appeared travels with the answer.
        val handler = initialListingsHandler(showProgress)
        // ResultCallback passes null for a failure or a non-2xx answer, so the handler has to
        // accept null.
        RestClient.getClient().fetchInitialCollaborationBoardActivities(token(), body)
            .enqueue(ResultCallback { handler(it) })
    }

    /** Shows the first page of this column, or the empty view when it has no activities. */
    fun actionPerform(data: List<UnGrouped>?) {
        // A null list is treated as empty: the column is cleared and the empty view appears.
        val list = data ?: emptyList()
        // true marks a first page, while load-more passes false for the pages it appends.
        adapter.onUpdate(list, true)
        showEmptyView(list.isEmpty())
    }

    fun actionPerformOnLoadMore() {
        if (isLoadingMore) return
        isLoadingMore = true
        val filter = FilterActivity.filterData
        // listType is sent as the enum's ordinal, so the server receives the declaration order of
        // ListType.
        val body = CollaborationBoardNextListingBody(
            collaborationBoardId = boardId,
            sourceSystems = IndicatorConfig.connectedSourceSystems,
            listType = listType.ordinal,
            pageSize = PAGE_SIZE,
            pageIndex = pageIndex + 1,
            isImportant = filter.isImportant,
            isFollowed = filter.isFollowed,
            isOverdue = filter.isOverdue,
            teamIds = filter.teamIds,
            tacticIds = filter.tacticIds,
            opportunityIds = filter.opportunityIds,
            customerIds = filter.customerIds,
            salesJobIds = filter.salesJobIds,
            tags = filter.tagList,
            dueDate = filter.dueDate,
            statusIds = filter.statusIds,
            ownerUserIds = filter.userIds,
            typeIds = filter.typeIds
        )
        // The body asks for pageIndex + 1, but pageIndex itself moves only once that page comes
        // back non-empty.
        RestClient.getClient().fetchCollaborationBoardActivitiesByType(token(), body)
            .enqueue(ResultCallback<CollaborationActivitiesListingResponse> { response ->
                isLoadingMore = false
                val next = response?.activities
                // An empty page ends the paging: the same page is asked again only on the next scroll.
                if (!next.isNullOrEmpty()) {
                    // With pages 1 and 2 shown, a non-empty page 3 makes pageIndex 3 and is
                    // appended, so the next scroll asks for page 4.
                    pageIndex++
                    adapter.onUpdate(next, false)
                }
            })
    }

    /** The options of one activity: plan (backlog only), edit, move to a board and delete. */
    fun actionPerformOnMoreOptions(isFromBackLog: Boolean, ungrouped: UnGrouped) {
        // Kept for onActivityResult, which reads it when a screen opened from this sheet returns.
        selectedActivity = ungrouped
        val sheet = BottomSheetDialog(requireContext())
        val sheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_back_log, null)
        // The sheet layout carries actions this column does not offer, so those are hidden. The
        // safe calls let a layout without one of these buttons still open.
        listOf(R.id.btnDoToday, R.id.btnLogActivity, R.id.btnCompleteActivity, R.id.btnCancelActivity)
            .forEach { sheetView.findViewById<View>(it)?.gone() }
        val planButton = sheetView.findViewById<View>(R.id.btnPlanActivity)
        // Planning is offered only for backlog items; the button is hidden for every other column.
        if (isFromBackLog) planButton.visible() else planButton.gone()
        planButton.setOnClickListener {
            sheet.dismiss()
            showProgress()
            // The details are fetched again before planning, and the subclass's launcher receives
            // them.
            IndicatorAPIHelper().getActivityDetail(ungrouped.id, moreOptionsDetailsLauncher())
        }
        sheetView.findViewById<View>(R.id.btnEditActivity).setOnClickListener {
            sheet.dismiss()
            showProgress()
            IndicatorAPIHelper().getActivityDetail(ungrouped.id, editDetailsLauncher())
        }
        val addToBoardButton = sheetView.findViewById<TextView>(R.id.btnAddToBoard)
        addToBoardButton.setOnClickListener {
            sheet.dismiss()
            showProgress()
            CollaborationBoardAPIHelper().getAllUserCollaborationBoard(null, boardMoveSelectionLauncher(addToBoardButton))
        }
        sheetView.findViewById<View>(R.id.btnDeleteActivity).setOnClickListener {
            sheet.dismiss()
            showProgress()
            // appType 1 selects the EngPro endpoint and any other value the generic one.
            // RestClient's host interceptor sends either to BASE_URL with the path after WebApi/.
            val url = if (ungrouped.appType == 1) "https://web.example/WebApi/api/IndicatorStemeXe/EngPro/DoAction"
            else "https://web.example/WebApi/api/Indicator/DoAction"
            // Action 3 deletes the activity.
            RestClient.getDefaultClient().doActionStemexIndicator(url, token(), "*", ungrouped.id, 3)
                .enqueue(deleteCallback())
        }
        // A safe call here as well, so a layout without a cancel button still works.
        sheetView.findViewById<View>(R.id.btnCancel)?.setOnClickListener { sheet.dismiss() }
        sheet.setContentView(sheetView)
        sheet.show()
    }

    /** After an edit the fresh details tell which board the activity is on; the column is reloaded. */
    fun updateActivity(details: IndicatorStemexDetails) {
        movedBoardId = details.collaborationBoardId
        // The column reloads without the overlay after an edit.
        fetchInitialListings(false)
    }

    protected abstract fun moreOptionsDetailsLauncher(): (IndicatorStemexDetails?) -> Unit

    protected abstract fun editDetailsLauncher(): (IndicatorStemexDetails?) -> Unit

    protected abstract fun boardMoveSelectionLauncher(button: TextView): (List<com.lormetra.indicators.data.models.responses.CollaborationBoard>?) -> Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than RESULT_OK is ignored, including a board picker that was closed
        // without a choice.
        if (resultCode != Activity.RESULT_OK) return
        val activity = selectedActivity
        when (requestCode) {
            546 -> {
                // -1 stands for both missing data and a missing BOARD_ID extra. The move needs a
                // real board and a remembered activity.
                val boardId = data?.getIntExtra("BOARD_ID", -1) ?: -1
                if (activity != null && boardId != -1) {
                    // Set before the request is made, so the picker preselects this board the next
                    // time it opens.
                    movedBoardId = boardId
                    showProgress()
                    CollaborationBoardAPIHelper().addActivityToBoard(CollaborationBoardMoveActivityBody(activity.id, boardId)) {
                        hideProgress()
                        // The reload runs inside the completion lambda, after the add call has
                        // answered.
                        fetchInitialListings(false)
                    }
                }
            }
            1211, 1216, 1217 -> if (activity != null) {
                showProgress()
                IndicatorAPIHelper().getActivityDetail(activity.id, relevantSheetHandler())
            }
        }
    }

    private fun showEmptyView(isEmpty: Boolean) {
        // Returns without effect once the view is gone, for example when an answer arrives after
        // the view was destroyed.
        val emptyView = view?.findViewById<View>(R.id.empty_view) ?: return
        if (isEmpty) emptyView.visible() else emptyView.gone()
    }

    /**
     * The token is read again on every call, so each request uses the value currently stored.
     */
    private fun token() =
        "" + IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")

    /** Hands the result of a MainResponse call on, or null when the call failed. */
    private class ResultCallback<T>(private val onComplete: (T?) -> Unit) :
        Callback<com.lormetra.indicators.data.models.base.MainResponse<T>> {
        override fun onResponse(
            call: Call<com.lormetra.indicators.data.models.base.MainResponse<T>>,
            response: Response<com.lormetra.indicators.data.models.base.MainResponse<T>>
        ) {
            // Retrofit gives no body for a non-2xx status, so such an answer also reaches
            // onComplete as null.
            onComplete(response.body()?.responseResult)
        }

        override fun onFailure(call: Call<com.lormetra.indicators.data.models.base.MainResponse<T>>, t: Throwable) {
            onComplete(null)
        }
    }

    companion object {
        const val ARG_LIST_TYPE = "LIST_TYPE"
        const val ARG_BOARD_ID = "BOARD_ID"
        /**
         * Both the first-page and the next-page bodies use this size, so the pages line up. For
         * example, the first page holds rows 1–20 and load-more's page 2 holds rows 21–40.
         */
        const val PAGE_SIZE = 20
    }
}
