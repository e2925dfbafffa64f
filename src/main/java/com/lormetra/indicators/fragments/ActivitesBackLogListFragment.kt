/*
 * Shows a backlog of activities in a RecyclerView, loads it page by page from a web API, and lets
 * the user search, filter, group by board, swipe items and reorder them by dragging. Lifecycle and
 * UI events reset the shared paging state and then call fetchIndicatorsStemex: search edits,
 * filter results, the group menu, scrolling and returns from other screens. fetchIndicatorsStemex
 * builds a request from the shared selection fields and merges the response into indicatorsStemex,
 * which the adapter renders. The flags isLoadMore, isFetchGroupsCall and isCleared are set by the
 * callers and read by the response callback, so callers must set them and pageIndex before
 * fetching. Swipes either move an item's due date to today or open it for editing, and drags send
 * reorder requests.
 */
package com.lormetra.indicators.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.activities.DynamicFilterActivity
import com.lormetra.indicators.adapters.ActivitiesCardStackAdapter
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter
import com.lormetra.indicators.adapters.SelectedFiltersChipsAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.AllDefinitionsBean
import com.lormetra.indicators.data.models.FilterModel
import com.lormetra.indicators.data.models.FiltersModel
import com.lormetra.indicators.data.models.Group
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.Item
import com.lormetra.indicators.data.models.MainViewModel
import com.lormetra.indicators.data.models.ResponseResultSuccess
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.models.WeekDays
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel
import com.lormetra.indicators.data.models.requests.GetAllByGroupForMineRequestModel
import com.lormetra.indicators.data.models.requests.ReOrderExpectation
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.interfaces.OnStartDragListener
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.setupKeyboardHideListener
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.CommonObjects
import com.lormetra.indicators.views.RecyclerItemTouchHelper
import com.lormetra.indicators.views.RecyclerPopupWindow
import com.lormetra.indicators.views.duplicate.EndlessRecyclerViewScrollListener
import com.google.gson.Gson
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import java.io.Serializable
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the callback target for the card stack, the swipe and drag helper, the filter chips
 * adapter and the list adapter's reorder hook. It forwards each of these events to its own network
 * calls or view updates.
 */
class ActivitesBackLogListFragment : BaseMainFragment(),
    CardStackListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
    SelectedFiltersChipsAdapter.AdapterListener,
    IndicatorsStemexListRecyclerAdapter.ReOrderExpectationCallback,
    OnStartDragListener {
    /**
     * The values declared here are static, so every instance of this fragment shares them.
     */
    companion object {
        private const val PARAM_REQUEST_INDICATORS = "param_indicators_stemex"
        private const val PARAM_REQUEST_TYPE = "param_request_type"
        /**
         * Set by forType each time a fragment is built, so it holds the model passed to the most
         * recently created instance.
         */
        var indicatorsStemexCompanion: ResponseResultSuccess? = null
        var parentApplicationId = -1

        /**
         * Builds the fragment with its arguments bundle. The engProModel entry is read back in
         * setupRequestsAdapter through arguments!!, so a fragment created without this factory
         * fails there. onActivityCreated reads only the request type from the bundle and starts
         * from an empty ResponseResultSuccess.
         */
        fun forType(
            type: Int,
            indicatorsStemex: ResponseResultSuccess,
            engProResponseModel: EngProResponseModel?
        ): ActivitesBackLogListFragment {
            val fragment = ActivitesBackLogListFragment()
            val bundle = Bundle()
            bundle.putInt(PARAM_REQUEST_TYPE, type)
            bundle.putSerializable(PARAM_REQUEST_INDICATORS, indicatorsStemex)
            bundle.putSerializable("engProModel", engProResponseModel)
            indicatorsStemexCompanion = indicatorsStemex
            fragment.arguments = bundle
            return fragment
        }
    }

    internal var IN_LIST_RECORDS: Int = 0
    private var TOTAL_RECORDS_AVAILABLE = 0
    lateinit var activitiesCardStackAdapter: ActivitiesCardStackAdapter
    /**
     * Holds the most recent list or due-date request. cancelApiCall cancels it, and the list
     * response callback compares against it to discard responses that belong to superseded
     * requests.
     */
    var call: Call<BaseResponse?>? = null
    lateinit var cardStackLayoutManager: CardStackLayoutManager
    internal var filtersModel: FiltersModel? = null
    /**
     * Value 0 shows a flat, ungrouped list and 2 groups by boards, as set from the group menu.
     * Request building, response merging, rendering, swiping and dragging all branch on this
     * value.
     */
    private var groupType: Int = 0
    /**
     * The accumulated model that the adapter renders. resetView replaces it with an empty one, and
     * each list response is either merged into it or replaces its lists.
     */
    internal var indicatorsStemex: ResponseResultSuccess? =
        null
    internal var isCardsLoadingMore = false
    /**
     * Set when the search box is emptied. The next ungrouped response then replaces the list
     * instead of appending to it, and the flag is cleared at that point.
     */
    var isCleared = false
    /**
     * When true, the next fetch goes to the groups endpoint without page fields, and its response
     * replaces the group headers. The response callback clears the flag.
     */
    private var isFetchGroupsCall = false
    /**
     * True while a next-page request is running. It blocks duplicate load-more triggers,
     * suppresses the full-screen progress and makes responses append instead of replace.
     */
    var isLoadMore = false
    internal var layoutManager: LinearLayoutManager? = null
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var loadMoreListener: RecyclerView.OnScrollListener? = null
    private var mViewHolder: RecyclerView.ViewHolder? = null
    lateinit var preferencesHelper: IndicatorPreference
    private lateinit var reOrderExpectationCall: Call<BaseResponse?>
    internal var requestType: Int = 0
    lateinit var requestsAdapter: IndicatorsStemexListRecyclerAdapter
    private var selectedFiltersChipsAdapter: SelectedFiltersChipsAdapter? = null
    /**
     * The group passed to the latest fetch. It is sent as groupInfo in grouped mode and is dropped
     * after a groups refresh when no returned group has its subtype.
     */
    private var selectedGroup: Group? = null
    /**
     * null sends no priority filter, 1 sends important = true, and any other value would send
     * false. Only checkAndUpdateFilterView sets it to 1.
     */
    private var selectedPriority: Int? = null
    private var shouldCardsLoadMore = false
    /**
     * The filter tree returned by DynamicFilterActivity. checkAndUpdateFilterView reads the
     * checked flags of its children.
     */
    private var selectedFilters: ArrayList<MainViewModel> = ArrayList()
    /**
     * The sections offered to the filter screen, rebuilt by populateFiltersForBacklog before each
     * launch.
     */
    var filterModelList: ArrayList<FilterModel> = ArrayList()
    /**
     * teamIds for the request, seeded with the preference teamId when one is set.
     */
    private var selectedBoards: ArrayList<Int> = ArrayList()
    private var selectedTags: ArrayList<String> = ArrayList()
    private var selectedTactics: ArrayList<Int> = ArrayList()
    private var selectedTypes: ArrayList<Int> = ArrayList()
    /**
     * Hands out ids to generated filter children. It restarts at 1 on every rebuild, so the single
     * priority child always receives id 1.
     */
    internal var FILTER_CURRENT_INDEX = 1
    internal var searchValue: String = ""
    /**
     * Incremented by onCardSwiped; the page size for cards is CARDS_PER_PAGE_RECORDS.
     */
    private var CARDS_PAGE_NO: Int = 1
    internal val CARDS_PER_PAGE_RECORDS: Int = 12
    var top: Int = 20
    /**
     * The one-based page of the backlog list. New queries reset it to 1, and each load-more
     * trigger adds 1.
     */
    var pageIndex: Int = 1
    /**
     * Sent as the page size in list requests only; groups requests carry no paging.
     */
    var pageSize: Int = 20

    override fun layoutId(): Int {
        return R.layout.fragment_activities_back_log_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preference helper is read by setupRequestsAdapter and by every API call, so it has
        // to be assigned here, before onActivityCreated runs.
        preferencesHelper = IndicatorPreference.getInstance()
    }

    fun getRootView(): FrameLayout {
        return requireView().findViewById<FrameLayout>(R.id.rootLayout)
    }

    /**
     * Reads the request type, starts from an empty model, then calls initViews before initObjects.
     * initViews must come first because it gives the RecyclerView its layout manager and touch
     * helper before initObjects attaches the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            super.onActivityCreated(savedInstanceState)
        } catch (e: Exception) {
        }
        val arguments = arguments
        // Falls back to 0 when the fragment has no arguments.
        requestType = arguments?.getInt(PARAM_REQUEST_TYPE) ?: 0
        indicatorsStemex = ResponseResultSuccess()
        initViews()
        initObjects(indicatorsStemex!!)
    }

    fun initCallBack() {
        // Attaches swipe and drag handling to the list. The helper reports back through onSwiped
        // and onMove on this fragment, and onStartDrag relies on the field being set here.
        mItemTouchHelper =
            ItemTouchHelper(RecyclerItemTouchHelper(0, 15, this))
        mItemTouchHelper!!.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvActivitiesList))
    }

    private fun initViews() {
        selectedFilters = ArrayList()

        requireView().findViewById<ImageView>(R.id.ibFilter)
            .setImageDrawable(
              ContextCompat.getDrawable(
                  requireContext(),
                  R.drawable.ic_out_lined_filter
              )
            )
        requireView().findViewById<ProgressBar>(R.id.progressbar).setVisibility(View.GONE)
        // Fills filterModelList once at startup. The filter button rebuilds it before each launch,
        // so the generated ids restart from 1 every time.
        populateFiltersForBacklog()
        (activity as? BaseActivity)?.let {
            it.setupKeyboardHideListener(requireView().findViewById<LinearLayout>(R.id.llParent))
        }
        searchValue = ""
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).setText("")
        groupType = 0
        requireView().findViewById<ImageView>(R.id.empty_image)
            .setImageResource(R.drawable.ic_activity_empty)
        requireView().findViewById<TextView>(R.id.empty_text)
            .setText(getString(R.string.activities_are_loading))
        // Kept in a field because setupLoadMore builds its endless-scroll listener from this
        // layout manager.
        layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvActivitiesList)
            .setLayoutManager(layoutManager)
        initCallBack()

        requireView().findViewById<View>(R.id.llSearchView).visible()
        // Opens the filter screen with the freshly built sections and the previous selection.
        // Multi-selection is allowed. The chosen filters come back in onActivityResult under
        // request code 102.
        requireView().findViewById<ImageView>(R.id.ibFilter).setOnClickListener {
            val intent = Intent(requireContext(), DynamicFilterActivity::class.java)
            populateFiltersForBacklog()
            intent.putExtra("backlogSelectedFilter", filterModelList as Serializable?)
            intent.putExtra("backlogSelectedList", selectedFilters as Serializable?)
            intent.putExtra("backlogIsSingleSelection", false)
            intent.putExtra("isFromBacklog", true)
            intent.putExtra("isFromMine", false)
            intent.putExtra("isFromFollowing", false)
            startActivityForResult(intent, 102)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the root layout's foreground drawable fully transparent when the view is first
        // created.
        requireView().findViewById<FrameLayout>(R.id.rootLayout).foreground.alpha = 0
        // Each of these click handlers hides the add-activity button panel and the options panel,
        // shows the gradient add button panel and clears the root foreground.
        requireView().findViewById<LinearLayout>(R.id.add_activity_button_back_log_main_activity).setOnClickListener {
            requireView().findViewById<FrameLayout>(R.id.rootLayout).foreground.alpha = 0
            requireView().findViewById<LinearLayout>(R.id.add_activity_button_back_log_main_activity).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_options_back_log_linear_layout).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_back_log_button_gradient_back_ground_linear_layout).visibility =
                View.VISIBLE

        }
        requireView().findViewById<AppCompatButton>(R.id.add_activity_button_back_log_main_layout).setOnClickListener {
            requireView().findViewById<FrameLayout>(R.id.rootLayout).foreground.alpha = 0
            requireView().findViewById<LinearLayout>(R.id.add_activity_button_back_log_main_activity).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_options_back_log_linear_layout).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_back_log_button_gradient_back_ground_linear_layout).visibility =
                View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.add_activity_button_back_log_main_activity).setOnClickListener {
            requireView().findViewById<FrameLayout>(R.id.rootLayout).foreground.alpha = 0
            requireView().findViewById<LinearLayout>(R.id.add_activity_button_back_log_main_activity).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_options_back_log_linear_layout).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_back_log_button_gradient_back_ground_linear_layout).visibility =
                View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.add_activity_options_back_log_linear_layout).setOnClickListener {
            requireView().findViewById<FrameLayout>(R.id.rootLayout).foreground.alpha = 0
            requireView().findViewById<LinearLayout>(R.id.add_activity_options_back_log_linear_layout).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_back_log_button_gradient_back_ground_linear_layout).visibility =
                View.VISIBLE
        }

        // Opens AddActivity flagged as coming from the backlog and the main screen. A successful
        // result with request code 1213 reloads the list from scratch in onActivityResult.
        requireView().findViewById<AppCompatButton>(R.id.add_activity_back_log_button).setOnClickListener {

        val intent = AddActivity.getStarterIntent(requireContext(), Bundle().apply {
            putBoolean("IS_FROM_BACKLOG", true)
            putBoolean("IS_FROM_MAIN", true)
        })
        this.startActivityForResult(intent,
            1213)
    }
    }

    /**
     * The category section starts with no children. checkAndUpdateFilterView collects checked
     * children of type 10 into selectedTypes.
     */
    private fun populateTypeSection(): FilterModel {
        val parentModel =
            MainViewModel(6, getString(R.string.category), 10, 10, false)
        val childModels = ArrayList<MainViewModel>()
        return FilterModel(parentModel, childModels)
    }

    /**
     * Checked children of type 5 are collected as board ids.
     */
    private fun populateBoardSection(): FilterModel {
        val parentModel =
            MainViewModel(1, "Board", 5, 5, false)
        val childModels = ArrayList<MainViewModel>()
        return FilterModel(parentModel, childModels)
    }

    /**
     * Checked children of type 6 are collected into selectedTactics.
     */
    private fun populateJobSection(): FilterModel {
        val parentModel =
            MainViewModel(2, getString(R.string.job), 6, 6, false)
        val childModels = ArrayList<MainViewModel>()
        return FilterModel(parentModel, childModels)
    }

    /**
     * Clears all filter selections and re-adds the team board when one is set, ignoring any
     * exception from that step. It then builds the adapter and the search box. The group button
     * and its menu appear only when IndicatorConfig.isFromMainActivities() is true; otherwise the
     * gradient add button is hidden too. The chips adapter is created last, and
     * checkAndUpdateFilterView needs it to exist.
     */
    private fun initObjects(indicatorsStemex: ResponseResultSuccess) {
        try {
            selectedBoards = ArrayList()
            selectedTags = ArrayList()
            selectedTactics = ArrayList()
            selectedTypes = ArrayList()
            selectedPriority = null
            addCheckForBoardSpecificActivities()
        } catch (e: Exception) {
        }
        setupRequestsAdapter(indicatorsStemex)
        setupSearchView()

        if (IndicatorConfig.isFromMainActivities()) {
            requireView().findViewById<View>(R.id.ibGroup).visible()
            setupMenu()
        } else {
            requireView().findViewById<View>(R.id.ibGroup).gone()
            requireView().findViewById<LinearLayout>(R.id.add_activity_back_log_button_gradient_back_ground_linear_layout).gone()
        }
        setupSelectedFiltersAdapter()
    }

    private fun addCheckForBoardSpecificActivities() {
        // A teamId of -1 means no team is set, so no board is pre-selected.
        if (IndicatorPreference.getInstance().teamId != -1) {
            selectedBoards.add(IndicatorPreference.getInstance().teamId)
        }
    }

    private fun setupMenu() {
        requireView().findViewById<View>(R.id.ibGroup).setOnClickListener { v: View? -> showMenu() }
    }

    /**
     * Builds a two-entry menu in which "none" is checked when groupType is 0 and "by boards" when
     * it is 2. The callback receives the chosen position and acts on it 350 ms later. Choosing "by
     * boards" from the flat list sets groupType to 2 and then passes the 2 vs 1 comparison. It
     * resets paging, flags a groups fetch, rebuilds the adapter and reloads. Choosing "none" while
     * grouped sets groupType to 0 and reloads the flat list.
     */
    private fun showMenu() {

        val popupWindow: RecyclerPopupWindow? = null
        val mMenuItems: ArrayList<Item> = ArrayList<Item>()
        mMenuItems.add(
            0,
            Item(
                this.getString(R.string.none),
                groupType == 0
            )
        )
        mMenuItems.add(
            1,
            Item(
                this.getString(R.string.by_boards),
                groupType == 2
            )
        )
        if (popupWindow == null) {
            val finalPopupWindow = RecyclerPopupWindow(mMenuItems)
            finalPopupWindow.showPopupWindow(
                this,
                requireView().findViewById<ImageView>(R.id.ibGroup),
                resources
                    .getDimension(R.dimen._180sdp)
                    .toInt(),
                resources.getDimension(R.dimen._230sdp).toInt(),
                true,
                true,
                false,
                null
            )
            finalPopupWindow.setCallBack { type ->
                Handler().postDelayed({
                    run {
                        kotlin.run {
                            // Menu position 1 ("by boards") stands for group type 2; -1 means nothing was chosen
                            if (type == 1) {
                                groupType =
                                    2
                            }
                            if (type == -1 || groupType == type) return@postDelayed

                            if (type != 1) {
                                groupType = type
                            }
                            pageIndex = 1
                            if (type != 0) {
                                isFetchGroupsCall = true
                                isLoadMore = false
                            }
                            resetView()
                            // The adapter takes groupType in its constructor, so it has to be
                            // rebuilt after the mode changes.
                            setupRequestsAdapter(indicatorsStemex!!)
                            fetchIndicatorsStemex(false, null, true)
                        }
                    }
                }, 350)
            }
        }
    }

    /**
     * Removes the previous scroll listener first, so only one listener ever triggers paging. When
     * the list nears its end while online and no page is already loading, the listener raises
     * isLoadMore, advances pageIndex and fetches the next page for selectedGroup.
     */
    fun setupLoadMore() {
        loadMoreListener?.let { requireView().findViewById<RecyclerView>(R.id.rvActivitiesList).removeOnScrollListener(it) }
        loadMoreListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onHide() {
            }
            override fun onShow() {
            }

            override fun onLoadMore(i: Int, i2: Int) {
                if (isNetworkConnected() && !isLoadMore) {
                    isLoadMore = true
                    pageIndex = pageIndex + 1
                    fetchIndicatorsStemex(true, selectedGroup, false)
                }
            }

            override fun getFooterViewType(i: Int): Int {
                return i
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvActivitiesList).addOnScrollListener(loadMoreListener!!)
    }

    /**
     * Replaces the model with one whose lists are empty instead of null, so that later merges can
     * add to them. It also re-attaches the load-more listener for the new query.
     */
    fun resetView() {
        indicatorsStemex = ResponseResultSuccess()
        indicatorsStemex!!.ungrouped = ArrayList()
        indicatorsStemex!!.newAssigned = ArrayList()
        indicatorsStemex!!.weekDays = WeekDays()
        indicatorsStemex!!.groups = ArrayList()
        setupLoadMore()
    }

    /**
     * Every text change restarts the query at page 1 with a fresh load-more listener and inline
     * progress.
     */
    private fun setupSearchView() {
        requireView().findViewById<View>(R.id.llSearchView).visible()
        requireView().findViewById<AppCompatEditText>(R.id.etSearch)
            .setHint(this.getString(R.string.hint_activities_list_search))
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // Skips the event when the text was already empty and stays empty, for example
                // when the box is cleared while holding nothing.
                if (searchValue.isEmpty() && java.lang.String.valueOf(charSequence).isEmpty()) return
                // While offline the edit is ignored and searchValue keeps its previous value.
                if (!isNetworkConnected()) return
                cancelApiCall()
                searchValue = java.lang.String.valueOf(charSequence)
                // Emptying the box sets isCleared, so the response replaces the list instead of
                // appending, and the clear button is hidden.
                if (CommonObjects.testEmpty(searchValue)) {
                    isCleared = true
                    requireView().findViewById<ImageView>(R.id.ibClear).gone()
                    pageIndex = 1
                    isLoadMore = false
                    setupLoadMore()
                    fetchIndicatorsStemex(false, selectedGroup, true)
                    return
                }
                requireView().findViewById<ImageView>(R.id.ibClear).visible()
                pageIndex = 1
                isLoadMore = false
                setupLoadMore()
                fetchIndicatorsStemex(false, selectedGroup, true)
            }

            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        })
        // Clearing goes through setText, which runs the watcher's empty-text branch above.
        requireView().findViewById<ImageView>(R.id.ibClear)
            .setOnClickListener { requireView().findViewById<AppCompatEditText>(R.id.etSearch).setText("") }
    }

    /**
     * Builds a new adapter around the given model and current groupType, then attaches it to the
     * list. The data observer runs only on full-change notifications. It swaps between the empty
     * view and the list according to the item count, and it skips this once the fragment is no
     * longer added, because requireView would throw.
     */
    private fun setupRequestsAdapter(indicatorsStemex: ResponseResultSuccess) {

        requestsAdapter = IndicatorsStemexListRecyclerAdapter(
            this@ActivitesBackLogListFragment,
            arguments!!.getSerializable("engProModel") as EngProResponseModel?,
            this@ActivitesBackLogListFragment,
            indicatorsStemex,
            groupType,
            requireView().findViewById<RecyclerView>(R.id.rvActivitiesList),
            preferencesHelper

        )
        requireView().findViewById<RecyclerView>(R.id.rvActivitiesList).setHasFixedSize(true)
        requestsAdapter.setRequestsType(requestType)
        // Request type 0 marks the adapter as not serving sub-applications.
        if (requestType == 0) {
            requestsAdapter.setCameForSubApplications(false)
        }
        requestsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (!isAdded) return
                if (requestsAdapter.itemCount == 0) {
                    showEmptyView()
                } else {
                    requireView().findViewById<View>(R.id.empty_view).visibility = View.GONE
                    requireView().findViewById<RecyclerView?>(R.id.rvActivitiesList).visibility =
                        View.VISIBLE
                }
            }
        })
        requireView().findViewById<RecyclerView?>(R.id.rvActivitiesList).adapter = requestsAdapter
    }

    /**
     * Does nothing until initCallBack has created the touch helper.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        if (mItemTouchHelper != null) {
            mItemTouchHelper!!.startDrag(viewHolder)
        }
    }

    /**
     * Shows the no-results message while a search term is set, and the generic empty message
     * otherwise; in both cases the list is hidden.
     */
    private fun showEmptyView() {
        if (searchValue.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.empty_text)
                .setText(getString(R.string.banner_msg_no_result_found))
        } else {
            requireView().findViewById<TextView>(R.id.empty_text)
                .setText(getString(R.string.empty_activity_msg))
        }
        requireView().findViewById<View?>(R.id.empty_view).setVisibility(View.VISIBLE)
        requireView().findViewById<RecyclerView?>(R.id.rvActivitiesList).visibility = View.GONE
    }

    /**
     * Shows the list and hands the adapter the model, mode, group and first-load flag. On page 1
     * it scrolls up by 50 pixels, which leaves the list at the top when it is already there.
     */
    private fun renderRequestList(
        requestList: ResponseResultSuccess,
        group: Group?,
        isFirstTime: Boolean
    ) {
        requireView().findViewById<RecyclerView?>(R.id.rvActivitiesList).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.empty_view).gone()
        requireView().findViewById<ProgressBar>(R.id.pbLoadMore).gone()
        requestsAdapter.setRequestsCount(TOTAL_RECORDS_AVAILABLE)
        requestsAdapter.setRefreshList(
            requestList,
            groupType,
            group,
            isFirstTime
        )
        if (pageIndex == 1) requireView().findViewById<RecyclerView>(R.id.rvActivitiesList)
            .scrollBy(0, -50)
    }

    /**
     * Returns early once the fragment is detached. Otherwise it hides the paging spinner,
     * re-attaches the load-more listener and redraws.
     */
    fun handleServerError() {
        if (!isAdded) return
        requireView().findViewById<ProgressBar>(R.id.pbLoadMore).gone()
        setupLoadMore()
        requestsAdapter.notifyDataSetChanged()
    }

    /**
     * The priority section holds one child, "Important", whose id comes from the counter. Because
     * populateFiltersForBacklog resets the counter to 1 and the tag section ahead of it takes
     * none, that id is 1. Any checked child of type 3 sets selectedPriority to 1.
     */
    private fun populatePrioritySection(): FilterModel {
        val parentModel = MainViewModel(
            1,
            this.getString(R.string.priority),
            3,
            3,
            false
        )
        val childModels: ArrayList<MainViewModel> = ArrayList<MainViewModel>()
        val prioritiesDefinitions: ArrayList<AllDefinitionsBean> = ArrayList<AllDefinitionsBean>()
        prioritiesDefinitions.add(
            0,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.important),
                "Color",
                null
            )
        )
        for (i in prioritiesDefinitions.indices) {
            val model = MainViewModel(
                prioritiesDefinitions[i].id,
                prioritiesDefinitions[i].name,
                3,
                3,
                false
            )
            childModels.add(model)
        }
        return FilterModel(parentModel, childModels)
    }

    private fun populateTagSection(): FilterModel {
        val parentModel = MainViewModel(
            5,
            getString(R.string.tags),
            9,
            9,
            false
        )
        val childModels = ArrayList<MainViewModel>()
        return FilterModel(parentModel, childModels)
    }

    /**
     * Resets the id counter and rebuilds the sections in the order tags, priority, category,
     * board, job. The order fixes where each section appears in the filter screen.
     */
    private fun populateFiltersForBacklog() {
        FILTER_CURRENT_INDEX = 1
        filterModelList = ArrayList()
        filterModelList.add(populateTagSection())
        filterModelList.add(populatePrioritySection())
        filterModelList.add(populateTypeSection())
        filterModelList.add(populateBoardSection())
        filterModelList.add(populateJobSection())
    }

    /**
     * Picks the endpoint by appType: 0 uses the standard path and any other value uses the EngPro
     * path. It sends the record id and today's date in the API date format. Success reloads page 1
     * with isLoadMore already true, so no full-screen progress is shown. Without a search the
     * page-1 data replaces the flat list, and the load-more branch then clears the flag and
     * redraws. A non-success response only redraws the rows.
     */
    fun doToday(
        appType: Int,
        iD: Int
    ) {
        val url: String
        url = if (appType == 0) {
            "%s%s".format(
                "https://web.indicators.example/WebApi/",
                "api/IndicatorStemeXe/UpdateDueDate"
            )
        } else {
            "%s%s".format(
                "https://web.indicators.example/WebApi/",
                "api/IndicatorStemeXe/EngPro/UpdateDueDate"
            )
        }
        // Stored in call, so a later fetch or search can cancel it, and it counts as the current
        // request for the staleness check.
        call = RestClient.getClient().updateDueDate(
            url,
            preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            iD,
            FormatsUtil.getInstance().apiFormatDate.format(Date())
        )
        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                hideProgress()
                if (response.isSuccessful) {
                    isLoadMore = true
                    pageIndex = 1
                    fetchIndicatorsStemex(true, selectedGroup, true)
                } else {
                    requestsAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * Cancels only when the search box holds text and a request is pending. With an empty box, the
     * old request keeps running and its response is discarded by the identity check in
     * fetchIndicatorsStemex.
     */
    fun cancelApiCall() {
        if (requireView().findViewById<AppCompatEditText?>(R.id.etSearch) != null &&
            !CommonObjects.testEmpty(requireView().findViewById<AppCompatEditText>(R.id.etSearch).getText()?.toString()) &&
            call != null
        ) {
            call!!.cancel()
            call = null
            hideProgress()
        }
    }

    /**
     * Sends one list or groups request built from the shared selection state and merges the
     * response into indicatorsStemex. Exceptions thrown while the request is being built are
     * caught and printed.
     */
    fun fetchIndicatorsStemex(
        shouldShowProgressBar: Boolean,
        pGroup: Group?,
        isFirstTime: Boolean
    ) {
        try {
            cancelApiCall()
            // Recorded before the connectivity check, so even an offline attempt remembers the
            // group.
            selectedGroup = pGroup
            if (!isNetworkConnected()) return
            try {
                // Shows the full-screen progress unless a next page is loading; if showing it
                // throws, it is tried once more.
                if (!isLoadMore) {
                    showProgress(this)
                }
            } catch (e: Exception) {
                if (!isLoadMore) {
                    showProgress(this)
                }
            }
            // Callers passing false, such as the search box, get the inline progress bar instead
            // of the overlay.
            if (!shouldShowProgressBar) {
                hideProgress()
                if (!isLoadMore) requireView().findViewById<View>(R.id.progressbar).visible()
            }
            if (isLoadMore) {
                requireView().findViewById<ProgressBar>(R.id.pbLoadMore).visible()
            }
            val requestModelMine = GetAllByGroupForMineRequestModel()
            requestModelMine.keyword = searchValue
            requestModelMine.groupType = groupType
            requestModelMine.teamIds = selectedBoards
            requestModelMine.setTags(selectedTags)
            requestModelMine.tacticIds = selectedTactics
            requestModelMine.typeIds = selectedTypes
            requestModelMine.setMine(null)
            // A null priority sends null, and a priority of 1 sends true.
            requestModelMine.important = if (selectedPriority == null) null else selectedPriority == 1
            if (!IndicatorConfig.connectedSourceSystems.isNullOrEmpty()) {
                requestModelMine.setSourceSystems(IndicatorConfig.connectedSourceSystems)
            }
            // Only list requests carry paging; the groups endpoint receives no page fields.
            if (!isFetchGroupsCall) {
                requestModelMine.pageIndex = pageIndex
                requestModelMine.pageSize = pageSize
            }
            var url = ""
            if (isFetchGroupsCall) {
                url = "%s%s".format(
                    "https://web.indicators.example/WebApi/",
                    "api/IndicatorStemeXe/GetAllGroupsForBacklog"
                )
            } else {
                url = "%s%s".format(
                    "https://web.indicators.example/WebApi/",
                    "api/IndicatorStemeXe/GetAllForBacklog"
                )
                // In grouped mode the chosen group's id, dates and subtype are copied into a new
                // Group and sent as groupInfo, so only that group's items come back.
                if (groupType != 0) {
                    if (pGroup != null) {
                        val group = Group()
                        group.Id = pGroup.Id
                        group.StartDate = pGroup.StartDate
                        group.EndDate = pGroup.EndDate
                        group.SubType = pGroup.getSubType()
                        requestModelMine.groupInfo = group
                    }
                }
            }
            call = RestClient.getClient().getAllByGroupIndicatorStemex(
                url, preferencesHelper.getStringPreference(
                    "SIMPLE_STRATA_ACCESS_TOKEN"
                ), requestModelMine
            )
            // Captured so the callback can tell whether a newer request has replaced this one in
            // the field.
            val requestCall = call
            APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse?> {
                override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>
                ) {
                    // Drops the response when the fragment's current call is no longer the one
                    // this request started. This keeps a late answer from an older request
                    // from overwriting the newer one.
                    val currentCall = this@ActivitesBackLogListFragment.call
                    if (currentCall !== requestCall) return
                    if (response.isSuccessful) {
                        hideProgress()
                        requireView().findViewById<View>(R.id.progressbar).gone()
                        requireView().findViewById<ProgressBar>(R.id.pbLoadMore).visibility =
                            View.GONE

                        val responseModel = response.body()!!

                        // The response is used only when responseCode equals 2000 and a result is
                        // present. Otherwise the groups flag is reset and all spinners are hidden.
                        if (responseModel.responseCode == 2000 && responseModel.responseResult != null) {
                            // The result is JSON text parsed into a model, with an empty model
                            // used when parsing yields null.
                            val localIndicatorsStemeXe = Gson().fromJson(
                                responseModel.responseResult,
                                ResponseResultSuccess::class.java
                            ) ?: ResponseResultSuccess()
                            try {
                                if (localIndicatorsStemeXe == null ||
                                    localIndicatorsStemeXe.ungrouped == null ||
                                    localIndicatorsStemeXe.ungrouped.size == 0
                                ) {
                                    requestsAdapter.notifyDataSetChanged()
                                }
                            } catch (e: Exception) {
                                requestsAdapter.notifyDataSetChanged()
                            }
                            // An empty item list on page 1 of a list request shows the empty view.
                            // A list request stops here, while a groups request goes on to read
                            // its group headers.
                            if (localIndicatorsStemeXe.ungrouped == null || (localIndicatorsStemeXe.ungrouped != null && localIndicatorsStemeXe.ungrouped.size == 0)) {
                                if (pageIndex <= 1 && !isFetchGroupsCall) showEmptyView()
                                if (!isFetchGroupsCall) return
                            }
                            if (!isFetchGroupsCall) {
                                if (indicatorsStemex != null) {
                                    if (indicatorsStemex!!.ungrouped == null) indicatorsStemex!!.ungrouped =
                                        ArrayList<UnGrouped>()
                                    if (groupType == 0) {
                                        // In the flat list, a non-empty search or a just-cleared
                                        // search replaces the whole list. Without either, page 1
                                        // replaces it and later pages append. For example, page 3
                                        // with no search adds its items after the 40 already shown
                                        // from pages 1 and 2.
                                        if (requireView().findViewById<AppCompatEditText>(R.id.etSearch).text!!.isNotEmpty() && requireView().findViewById<AppCompatEditText>(
                                                R.id.etSearch
                                            ).length() != 0 || isCleared
                                        ) {
                                            isCleared = false
                                            indicatorsStemex!!.ungrouped =
                                                ArrayList<UnGrouped>()
                                            indicatorsStemex!!.ungrouped.addAll(localIndicatorsStemeXe.ungrouped)
                                        } else {
                                            if (pageIndex == 1) {
                                                indicatorsStemex!!.ungrouped =
                                                    ArrayList<UnGrouped>()
                                            }
                                            indicatorsStemex!!.ungrouped
                                                .addAll(localIndicatorsStemeXe.ungrouped)
                                        }
                                    }
                                }
                                // Each returned item is tagged with the group name. The items are
                                // then placed in the group that has the same name, appended on
                                // load-more and replacing the list otherwise.
                                if (pGroup != null) {
                                    for (requestItem in localIndicatorsStemeXe.ungrouped) {
                                        requestItem.groupName = pGroup.groupName
                                    }
                                    if (indicatorsStemex != null) {
                                        for (group in indicatorsStemex!!.groups) {
                                            if (pGroup.groupName == group.groupName) {
                                                if (isLoadMore) {
                                                    group.groupList.addAll(localIndicatorsStemeXe.ungrouped)
                                                } else {
                                                    group.groupList = ArrayList<GroupList>()
                                                    group.groupList.addAll(localIndicatorsStemeXe.ungrouped)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A groups response clears the flag first. It shows the empty view and
                            // stops when no groups came back. Otherwise it replaces the headers
                            // with empty item lists, keeps selectedGroup only if some group has
                            // its subtype, and lets the group lists fill later.
                            if (isFetchGroupsCall) {
                                isFetchGroupsCall = false
                                if (localIndicatorsStemeXe.groups == null || (localIndicatorsStemeXe.groups != null && localIndicatorsStemeXe.groups.size == 0)) {
                                    showEmptyView()
                                    return
                                }
                                if (indicatorsStemex != null) {
                                    run requestAdapter@{
                                        indicatorsStemex!!.groups =
                                            localIndicatorsStemeXe.groups
                                        var isFoundSelectedGroup = false
                                        for (group in indicatorsStemex!!.groups) {
                                            if (pGroup != null) {
                                                if (pGroup.subType == group.SubType) isFoundSelectedGroup =
                                                    true
                                            }
                                            group.groupList = ArrayList()
                                        }
                                        if (!isFoundSelectedGroup) selectedGroup = null
                                    }
                                }
                            }

                            // A load-more response clears the flag. The flat list has already been
                            // extended in place and just redraws, while grouped mode re-renders.
                            // Any other response re-renders and re-attaches the load-more listener
                            // for the new query.
                            if (isLoadMore) {
                                isLoadMore = false
                                if (groupType == 0) {
                                    requestsAdapter.notifyDataSetChanged()
                                } else if (indicatorsStemex != null) {
                                    renderRequestList(indicatorsStemex!!, selectedGroup, isFirstTime)
                                }
                            } else {
                                if (indicatorsStemex != null) renderRequestList(
                                    indicatorsStemex!!,
                                    selectedGroup,
                                    isFirstTime
                                )
                                setupLoadMore()
                            }
                        } else {
                            isFetchGroupsCall = false
                            requireView().findViewById<View>(R.id.progressbar).gone()
                            hideProgress()
                            requireView().findViewById<ProgressBar>(R.id.pbLoadMore).gone()
                        }
                    } else {
                        isFetchGroupsCall = false
                        requireView().findViewById<View>(R.id.progressbar).gone()
                        hideProgress()
                        requireView().findViewById<ProgressBar>(R.id.pbLoadMore).gone()
                    }
                    // Redraws after every path that reaches here, including the error paths.
                    requestsAdapter.notifyDataSetChanged()
                }

                // A failed request shows the empty view and hides every progress indicator.
                override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                    showEmptyView()
                    requireView().findViewById<View>(R.id.progressbar).gone()
                    hideProgress()
                    requireView().findViewById<ProgressBar>(R.id.pbLoadMore).gone()
                }
            })
        } catch (e: Exception) {
            println("Exception" + e.message)
        }
    }

    /**
     * Removes items whose creator and owner are both set and differ. It iterates over a copy so
     * that removing items does not disturb the loop.
     */
    private fun removeUnNecessaryData(ungrouped: ArrayList<UnGrouped>) {
        for (unGrouped in ungrouped.toMutableList()) {
            if (unGrouped.createdByUserId != null &&
                unGrouped.ownerUserId != null &&
                unGrouped.createdByUserId != unGrouped.ownerUserId
            ) {
                ungrouped.remove(unGrouped)
            }
        }
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
        Log.d("CardStackView", "onCardDragging: d = " + direction.name + ", r = " + ratio)
    }

    /**
     * Advances the card page only while online, when more cards are allowed and no card page is
     * already loading. cardStackLayoutManager is lateinit and must be assigned before any card
     * callback runs.
     */
    override fun onCardSwiped(direction: Direction) {
        Log.d(
            "CardStackView",
            "onCardSwiped: p = " + cardStackLayoutManager.getTopPosition() + ", d = " + direction
        )
        if (isNetworkConnected()) {
            if (!isCardsLoadingMore && shouldCardsLoadMore) {
                isCardsLoadingMore = true
                CARDS_PAGE_NO++
            }
        }
    }

    override fun onCardCanceled() {
        Log.d("CardStackView", "onCardCanceled: " + cardStackLayoutManager.getTopPosition())
    }

    override fun onCardAppeared(view: View, position: Int) {}
    override fun onCardDisappeared(view: View, position: Int) {}
    override fun onCardRewound() {
        Log.d("CardStackView", "onCardRewound: " + cardStackLayoutManager.getTopPosition())
    }

    /**
     * Shows an informational dialog whose only action closes it.
     */
    fun showActionCantBePerformedDialog() {
        val dialogFragment: ConfirmationSSDialogFragment = ConfirmationSSDialogFragment.newInstance(
            "",
            this.getString(R.string.action_can_be_performed),
            this.getString(R.string.dialog_btn_positive_ok),
            ""
        )
        dialogFragment.setConfirmationDialogButtonsListener(object :
            ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener {
            override fun onPositiveClicked() {
                dialogFragment.dismiss()
            }

            override fun onNegativeClicked() {
                dialogFragment.dismiss()
            }
        })
        dialogFragment.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Looks up the swiped item in the flat list when groupType is 0, and in the adapter's
     * refurbishedList otherwise, because grouped rows are positioned in that list. Any exception,
     * such as a position outside the list, is swallowed.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        try {
            mViewHolder = viewHolder
            var applicationId: Int?
            var recordId: Int?
            var title: String?
            var description: String?
            var note: String?
            if (groupType == 0) {
                val requestItem =
                    indicatorsStemex!!.ungrouped[position]
                applicationId = requestItem.appType
                recordId = requestItem.id
                title = requestItem.title
                description = requestItem.description
                note = requestItem.note
            } else {
                val requestItem =
                    requestsAdapter.refurbishedList[position]
                applicationId = requestItem.appType
                recordId = requestItem.id
                title = requestItem.title
                description = requestItem.description
                note = requestItem.note
            }
            // A right swipe moves the item's due date to today. Any other direction loads the
            // activity's details and opens the editor.
            if (direction == ItemTouchHelper.RIGHT) doToday(applicationId!!, recordId!!)
            else {
                // Loads the activity's details, then opens the editor in plan and edit mode.
                // BOARD_ID is added only when the details carry a collaboration board id. The
                // result returns under request code 1216 and triggers a refetch.
                showProgress(this)
                val apiHelper = IndicatorAPIHelper()
                apiHelper.getActivityDetail(recordId) {
                    hideProgress()
                    it.let { activityDetails ->
                        val intent = AddActivity.getStarterIntent(requireContext(), Bundle().apply {
                            putBoolean("IS_FOR_PLAN", true)
                            putBoolean("IS_FOR_EDIT", true)
                            activityDetails?.let { activityDetail ->
                                activityDetail.collaborationBoardId?.let { id ->
                                    putInt("BOARD_ID", id)
                                }
                            }
                            putSerializable("ACTIVITY_DETAIL", activityDetails)
                        })
                        this.startActivityForResult(intent,
                            1216)
                    }
                }
            }
            // Redraws the swiped row so it returns to its place instead of staying swiped away.
            requestsAdapter.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    /**
     * Reordering is ignored when grouped by boards. Otherwise the adapter resolves the moved item
     * and its new neighbours, a reorder request is sent, and the list is redrawn.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (groupType != 2) {
            requestsAdapter.getMoveItem(
                fromPosition,
                toPosition
            ) { expectationId, idBefore, idAfter ->
                reOrderBacklogWebApi(
                    ReOrderExpectation(expectationId, idBefore, idAfter)
                )
                requestsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * When the page becomes visible while resumed, clears the search, resets paging and the model,
     * flags a groups fetch when grouped, hides the add panels and reloads with full progress. If a
     * term was set, clearing the text also fires the watcher's fetch. The fetch here then becomes
     * the current call, and the watcher's response is discarded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            requireView().findViewById<AppCompatEditText>(R.id.etSearch).setText(null)
            requireView().findViewById<AppCompatEditText>(R.id.etSearch).clearFocus()
            searchValue = ""
            isLoadMore = false
            pageIndex = 1
            if (groupType != 0) {
                isFetchGroupsCall = true
            }
            resetView()
            setupLoadMore()
            try {
            requireView().findViewById<LinearLayout>(R.id.add_activity_button_back_log_main_activity)
                .visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_options_back_log_linear_layout).visibility =
                View.GONE
        }catch (e:Exception){
            }
            fetchIndicatorsStemex(true, selectedGroup, true)
        }
    }

    /**
     * Hides the add-activity panels and clears the root foreground on every resume. Errors are
     * ignored, for instance when the views are not there.
     */
    override fun onResume() {
        super.onResume()
        try {
            requireView().findViewById<LinearLayout>(R.id.add_activity_button_back_log_main_activity)
                .visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.add_activity_options_back_log_linear_layout).visibility =
                View.GONE
            requireView().findViewById<FrameLayout>(R.id.rootLayout).foreground.alpha = 0
        }catch (e:Exception){
            
        }
    }

    /**
     * Rebuilds every request selection from the checked filter children by type: 3 sets priority,
     * 5 adds board ids, 6 adds tactics, 9 adds tag names and 10 adds types. Children whose id is
     * -11 are skipped. The active indicator shows when any selection remains; for example, with
     * teamId 7 and tag "x" checked, boards is [7] and tags is ["x"]. The chip row stays hidden.
     * The chips are refreshed, and then the list reloads from scratch.
     */
    private fun checkAndUpdateFilterView() {
        requireView().findViewById<ImageView>(R.id.ivFilterActiveIndicator).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvSelectedFilters).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ibFilter)
            .setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_out_lined_filter
                )
            )

        requireView().findViewById<ImageView>(R.id.ibFilter).visibility = View.VISIBLE
        selectedPriority = null
        // When a team is set (teamId not -1), the team's board stays in the request along with
        // any boards checked here.
        selectedBoards = ArrayList()
        addCheckForBoardSpecificActivities()
        selectedTactics = ArrayList()
        selectedTypes = ArrayList()
        selectedTags = ArrayList()
        if (selectedFilters.size > 0) {

            for (parentModel in selectedFilters) {
                if (parentModel.childMainViewModels != null) {

                    for (i in parentModel.childMainViewModels.indices) {
                        if (parentModel.childMainViewModels[i].isChecked) {

                            // -11 marks a child entry without a server id
                            when (parentModel.childMainViewModels[i].type) {
                                3 -> {
                                    selectedPriority = 1

                                }
                                5 -> {
                                    if (parentModel.childMainViewModels[i].serverId != -11)
                                        selectedBoards.add(parentModel.childMainViewModels[i].serverId)

                                }
                                6 -> {
                                    if (parentModel.childMainViewModels[i].serverId != -11)
                                        selectedTactics.add(parentModel.childMainViewModels[i].serverId)

                                }
                                9 -> {
                                    if (parentModel.childMainViewModels[i].isChecked) {
                                        selectedTags.add(parentModel.childMainViewModels[i].name)
                                    }

                                }
                                10 -> {
                                    if (parentModel.childMainViewModels[i].serverId != -11)
                                        selectedTypes.add(parentModel.childMainViewModels[i].serverId)

                                }
                            }
                            requireView().findViewById<ImageView>(R.id.ibFilter)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_out_lined_filter
                                    )
                                )
                        }
                    }
                }
            }

            if (selectedBoards.size == 0 && selectedTags.size == 0 && selectedTactics.size == 0 && selectedTypes.size == 0 && selectedPriority == null)
                requireView().findViewById<ImageView>(R.id.ivFilterActiveIndicator).visibility =
                    View.GONE
            else {
                requireView().findViewById<RecyclerView>(R.id.rvSelectedFilters).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivFilterActiveIndicator).visibility =
                    View.VISIBLE
            }
        }
        (selectedFiltersChipsAdapter!!).setRefreshList(selectedFilters, false)

        if (groupType != 0) isFetchGroupsCall = true
        resetView()
        fetchIndicatorsStemex(true, selectedGroup, true)
    }

    /**
     * Does nothing once the fragment is detached. This request is not stored in call, so searches
     * never cancel it and the staleness check never applies to it. The list is redrawn on both
     * success and failure.
     */
    private fun reOrderBacklogWebApi(reOrderExpectation: ReOrderExpectation) {
        if (!isAdded) return
        reOrderExpectationCall = RestClient.getClient().ReorderBacklog(
            preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            reOrderExpectation
        )
        APIHelper.enqueueWithRetry(reOrderExpectationCall, object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>,
                response: Response<BaseResponse?>
            ) {
                hideProgress()
                requestsAdapter.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                requestsAdapter.notifyDataSetChanged()
                hideProgress()
            }
        })
    }

    /**
     * viewModel must be non-null. Removing a due-date chip clears the filter screen's static due
     * date. In each parent, the first child with the same id is unchecked, and then the selections
     * are rebuilt and reloaded from page 1.
     */
    override fun onFilterItemRemove(viewModel: MainViewModel?) {
        if (viewModel!!.isDueDate) {
            DynamicFilterActivity.dueDate = null
        }
        for (parentModel in selectedFilters) {
            if (parentModel.childMainViewModels != null) {
                for (i in parentModel.childMainViewModels.indices) {
                    if (parentModel.childMainViewModels[i].id == viewModel.id) {
                        parentModel.childMainViewModels[i].isChecked = false
                        break
                    }
                }
            }
        }
        isLoadMore = false
        pageIndex = 1
        checkAndUpdateFilterView()
    }

    /**
     * Sends the adapter's reorder request straight to the backlog reorder API.
     */
    override fun reOrderExpectation(
        expectationId: Int,
        idBefore: Int,
        idAfter: Int
    ) {
        reOrderBacklogWebApi(ReOrderExpectation(expectationId, idBefore, idAfter))
    }

    /**
     * Lays the chips out horizontally. Removing a chip calls onFilterItemRemove on this fragment.
     */
    private fun setupSelectedFiltersAdapter() {
        this.selectedFiltersChipsAdapter = SelectedFiltersChipsAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvSelectedFilters)
            .setLayoutManager(
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )

        (selectedFiltersChipsAdapter!!).setAdapterListener(this)
        requireView().findViewById<RecyclerView>(R.id.rvSelectedFilters)
            .setAdapter((selectedFiltersChipsAdapter!!))
    }

    /**
     * Acts only on RESULT_OK. Outside the main activities flow it first asks a parent
     * MainActivityListingFragment to refresh its stats. Code 102 applies the returned filters.
     * Codes 1213 and 1215 reset the model, rebuild the adapter and reload. Codes 1196 and 1216
     * refetch page 1 with inline progress and no reset, so a flat list without search is replaced
     * by the new page-1 data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (!IndicatorConfig.isFromMainActivities()) {
                if (parentFragment is MainActivityListingFragment) {
                    (parentFragment as MainActivityListingFragment?)!!.getActivityStats()
                }
            }
            pageIndex = 1
            when (requestCode) {
                102 -> {
                    data?.let {
                        selectedFilters =
                            it.getSerializableExtra("backlogSelectedList") as ArrayList<MainViewModel>
                        isLoadMore = false
                        pageIndex = 1
                        checkAndUpdateFilterView()
                    }
                }
                1213, 1215 -> {
                    if (groupType != 0) isFetchGroupsCall = true
                    resetView()
                    setupRequestsAdapter(indicatorsStemex!!)
                    fetchIndicatorsStemex(true, selectedGroup, true)
                }
                1196, 1216 -> fetchIndicatorsStemex(
                    false,
                    selectedGroup,
                    true
                )
            }
        }
    }
}
