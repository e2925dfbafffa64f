/*
 * Shows the user's own activities as a pageable list that can be grouped by board, along with a
 * weekly effort dashboard (line chart plus seven-day strip) and a swipeable card stack of newly
 * assigned items. Every list reload goes through fetchIndicatorsStemex, and every weeks-view
 * reload goes through fetchGraphicalIndicatorsStemex. Both build a
 * GetAllByGroupForMineRequestModel from the shared selected* filter fields, searchValue, pageIndex
 * and the picked week day, then merge the result into indicatorsStemex or commitmentByWeekModel
 * for IndicatorsStemexListRecyclerAdapter. The dashboard chart is loaded separately by
 * fetchDashbaordWeeklyGraphicalIndicatorsStemex and drawn by setUpWeekData, setUpAdapterWeeks and
 * setChartData. Callers must set isFetchGroupsCall, isLoadMore, groupType, viewType and pageIndex
 * before a fetch, because both the request and the response handling read them.
 */
package com.lormetra.indicators.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.ActivitiesByWeekActivity
import com.lormetra.indicators.activities.ActivitiesLinkedSystemsActivity
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.activities.DynamicFilterActivity
import com.lormetra.indicators.activities.LogActualActivity
import com.lormetra.indicators.activities.NewAssignedScreenActivity
import com.lormetra.indicators.adapters.ActivitiesCardStackAdapter
import com.lormetra.indicators.adapters.AllWeeksAdapter
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter
import com.lormetra.indicators.adapters.SelectedFiltersChipsAdapter
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.AllDefinitionsBean
import com.lormetra.indicators.data.models.CommitmentByWeek.CommitmentByWeekModel
import com.lormetra.indicators.data.models.CommitmentByWeek.Week
import com.lormetra.indicators.data.models.FilterModel
import com.lormetra.indicators.data.models.Group
import com.lormetra.indicators.data.models.Item
import com.lormetra.indicators.data.models.MainViewModel
import com.lormetra.indicators.data.models.ResponseResultSuccess
import com.lormetra.indicators.data.models.WeekDays
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel
import com.lormetra.indicators.data.models.requests.GetAllByGroupForMineRequestModel
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.MultiOrganizationData
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.interfaces.ActivityModuleListener
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.setupKeyboardHideListener
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.EndlessRecyclerViewScrollListener
import com.lormetra.indicators.views.PopupDialogHelper
import com.lormetra.indicators.views.RecyclerItemTouchHelper
import com.lormetra.indicators.views.RecyclerPopupWindow
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.gson.Gson
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import kotlinx.android.synthetic.main.fragment_activities_mine_list.*
import kotlinx.android.synthetic.main.fragment_activities_mine_list.view.*
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens to three sources: the new-assigned card stack, left and right swipes on list rows, and
 * chip removals in the selected-filters row. Build it through forType, which stores the request
 * type, the engProModel and the initial ResponseResultSuccess in arguments; onViewCreated casts
 * the indicators argument without a null fallback.
 */
class ActivitesMineListFragment : BaseMainFragment(), CardStackListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
    SelectedFiltersChipsAdapter.AdapterListener {

    /**
     * Replaced by setupRequestsAdapter on every rebuild and nulled by initViews, so the code that
     * dereferences it with !! must run after initObjects has created it.
     */
    var requestsAdapter: IndicatorsStemexListRecyclerAdapter? = null

    /**
     * Read from arguments and forwarded through setRequestsType; when it is 0 the adapter is also
     * given setCameForSubApplications(false).
     */
    private var requestType = 0
    /**
     * Assigned only in setupRequestsCardsStackAdapter, which runs only when there are newly
     * assigned items in main-activities mode; onCardSwiped reads it and needs that to have
     * happened.
     */
    lateinit var activitiesCardStackAdapter: ActivitiesCardStackAdapter

    /**
     * Working model behind the list: newAssigned, weekDays, ungrouped rows and groups. resetView
     * swaps it for an empty instance before most first-page reloads, and list responses refill it
     * page by page.
     */
    var indicatorsStemex: ResponseResultSuccess? = null
    /**
     * True while a next-page request is pending. The load-more listener sets it and list or weeks
     * responses clear it; entry points that start a fresh load set it to false first, so the
     * response replaces data instead of appending.
     */
    var isLoadMore: Boolean = false
    var isCleared: Boolean = false
    /**
     * Latest list request. fetchIndicatorsStemex cancels and replaces it, and the search watcher
     * cancels it when text is typed, so a newer request supersedes an older one.
     */
    var call: Call<BaseResponse>? = null
    /**
     * When true, the next fetchIndicatorsStemex call targets the groups endpoint and sends no
     * paging fields; the response and failure handlers clear it. Callers set it whenever groupType
     * is not 0 before reloading.
     */
    private var isFetchGroupsCall: Boolean = false
    /**
     * 0 means list view and 1 means weeks view. fetchGraphicalIndicatorsStemex sets 1 and the
     * grouping menu sets 0. While it is 1, swipes, the filter button and week-day taps do nothing.
     */
    private var viewType: Int = 0
    /**
     * 0 means ungrouped and 2 means by boards. The menu callback maps its second item to 2 and its
     * third to 4; 4 only switches to the weeks view and is never stored here.
     */
    private var groupType: Int = 0
    /**
     * Last weeks payload from either weeks endpoint; setupRequestsAdapter interleaves header rows
     * into it when building the weeks view.
     */
    private var commitmentByWeekModel: CommitmentByWeekModel? = null
    /**
     * Its topPosition tells onCardSwiped which card just left the stack.
     */
    lateinit var cardStackLayoutManager: CardStackLayoutManager
    /**
     * Index of the week the dashboard chart shows. setupWeeklyAdapter moves it off 0 only to the
     * week containing today, and the next and previous buttons step it by one; setUpWeekData
     * undoes any step that leaves the range.
     */
    private var selectCurrentWeek: Int = 0
    /**
     * Row most recently swiped in list view.
     */
    private var mViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Kept so setupRequestsAdapter can detach the previous swipe helper before attaching a new
     * one; otherwise each rebuild would stack another helper on rvActivitiesList.
     */
    private var listItemTouchHelper: ItemTouchHelper? = null
    /**
     * Current endless-scroll listener; setupLoadMore removes it before adding a new one, so only
     * one listener requests pages.
     */
    private var loadMoreListener: RecyclerView.OnScrollListener? = null

    /**
     * Due date sent to the server, formatted by FormatsUtil's apiFormatDate. It is set from a
     * tapped week day or from the filter screen's due date, and cleared by the reset paths.
     */
    private var selectedDueDate: String? = null
    /**
     * Day tapped in the seven-day strip. setUpAdapterWeeks selects the entry whose Date equals it
     * exactly, time included, and showMenu shows the due-date box only while it is set.
     */
    private var selectedWeekDate: Date? = null

    /**
     * Group passed to the latest fetch. Refresh, search, paging and filters reuse it, so a grouped
     * view keeps loading the same group. A groups response clears it when no returned group shares
     * its subType.
     */
    private var selectedGroup: Group? = null
    private var selectedFiltersChipsAdapter: SelectedFiltersChipsAdapter? = null

    /**
     * Sections returned by DynamicFilterActivity together with their checked children.
     * checkAndUpdateFilterView turns them into the id lists below, and they are sent back to the
     * filter screen the next time it opens.
     */
    private var selectedFilters = arrayListOf<MainViewModel>()
    /**
     * Section definitions handed to DynamicFilterActivity. Rebuilt by populateFiltersForMineTab
     * when the view is created and after every handled list response.
     */
    var filterModelList = arrayListOf<FilterModel>()
    private var selectedBoards = arrayListOf<Int>()
    private var selectedTactics = arrayListOf<Int>()
    private var selectedTypes = arrayListOf<Int>()
    private var selectedUsers = arrayListOf<Int>()
    private var selectedAssignee = arrayListOf<Int>()
    private var selectedFollowedBy = arrayListOf<Int>()
    private var selectedOpportunities = arrayListOf<Int>()
    private var selectedCustomers = arrayListOf<Int>()
    private var selectedSalesJob = arrayListOf<Int>()
    private var selectedStatuses = arrayListOf<Int>()
    private var selectedTags = arrayListOf<String>()
    /**
     * When true, the request asks for items due on or before selectedDueDate instead of on that
     * exact day. A plain week-day tap turns it on; resetChartFilter and the menu's exact-day
     * choice turn it off.
     */
    private var includeOnOrBeforeDueDate = false
    /**
     * Starts true. resetFilters sets it from sourceSystem and teamId, and checkAndUpdateFilterView
     * leaves it true only when the Followed child is checked.
     */
    private var selectedFollowing: Boolean? = true
    /**
     * null sends no priority filter; checkAndUpdateFilterView sets it to true only when the
     * Important child is checked.
     */
    private var selectedPrioirty: Boolean? = null
    /**
     * Counter for filter entry ids. populateFiltersForMineTab resets it to 1 and each entry
     * post-increments it, so ids follow section order: status entries get 1 to 6, Important gets 7
     * and Followed gets 8, leaving the counter at 9.
     */
    private var FILTER_CURRENT_INDEX = 1

    /**
     * Last search text the watcher accepted. It also decides whether an empty result shows the
     * no-results text or the empty-activities text.
     */
    private var searchValue: String = ""
    /**
     * Lazily fetched IndicatorPreference instance, used for the access-token preference and
     * teamId.
     */
    val preferencesHelper by lazy { IndicatorPreference.getInstance() }

    //Array List of the days
    var weeksPersistentArrayList: ArrayList<Week> = ArrayList()

    /**
     * Created fresh in setupRequestsAdapter and handed to the endless-scroll listener by
     * setupLoadMore, so setupLoadMore must run after every adapter rebuild.
     */
    private var layoutManager: LinearLayoutManager? = null
    var top = 20
    /**
     * 1-based page number, sent only when isFetchGroupsCall is false. It is reset to 1 before
     * every fresh load and incremented only by the load-more listener; page 1 replaces the rows
     * and later pages append.
     */
    var pageIndex = 1
    var pageSize = 20
    /**
     * Set asynchronously by checkCalendarConnectivity; while false, the add menu hides its
     * add-from-calendar item.
     */
    private var isCalendarConnected: Boolean = false

    /**
     * Each entry becomes an extra item in the add menu, using the organization id as item id;
     * choosing that item opens the organization's domain in a browser.
     */
    internal val multiOrganization = ArrayList<MultiOrganizationData>()

    /**
     * Set by the weeks response to whether it held any weeks; an empty weeks list stops that
     * response before it touches the adapter.
     */
    var loadingMore: Boolean = false
    override fun layoutId(): Int {
        return R.layout.fragment_activities_mine_list
    }


    /**
     * requireView throws once the view is destroyed, so read this only while the view exists.
     */
    val rootView: FrameLayout
        get() = requireView().rootLayout

    /**
     * Sets up the screen and starts the first list load. resetView runs before initObjects and the
     * card stack setup, so both start from empty lists; the first fetchIndicatorsStemex response
     * fills the rows and, in main-activities mode, the card stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestType = arguments?.getInt(PARAM_REQUEST_TYPE) ?: 0
        // The cast has no null fallback, so the fragment must be created with this argument, as
        // forType does.
        indicatorsStemex =
            arguments?.getSerializable(PARAM_REQUEST_INDICATORS) as ResponseResultSuccess
        // Runs before any view setup so filterModelList exists before the filter button can be
        // pressed; its isAdded guard passes here.
        populateFiltersForMineTab()
        initViews()
        // Discards the model read just above; from here on, indicatorsStemex holds empty lists
        // until a response arrives.
        resetView()
        indicatorsStemex?.let {
            initObjects(it)
        }

        pageIndex = 1
        isLoadMore = false
        // First load: progress shown, ungrouped (initViews has set groupType to 0), page 1, no
        // group.
        fetchIndicatorsStemex(shouldShowProgressBar = true, isViewChange = false, isForcedLoadDefaultView = false, pGroup = null, isFirstTime = true, isShared = false)

        // In main-activities mode the card stack is built from the still-empty model, so it starts
        // hidden. Otherwise the add button's background and the weekly header card are hidden.
        if (IndicatorConfig.isFromMainActivities()) {
            setUpCardStacker(indicatorsStemex!!)
        } else {
            add_activity_mine_button_gradient_back_ground_linear_layout.gone()
            cvWeeklyEffortsHeader.gone()

        }

        // Keeps the root layout's foreground fully transparent; this needs the layout to define a
        // foreground drawable.
        rootLayout.foreground.alpha = 0
        // Opens the full new-assigned list with request 1218, passing newAssigned as it stands at
        // tap time; a RESULT_OK return reloads the current view.
        see_all_text_view.setOnClickListener {

            val intent = Intent(requireContext(), NewAssignedScreenActivity::class.java)
            intent.putExtra("engProModel", requireArguments().getSerializable("engProModel"))
            intent.apply {
                putExtra("isForNewAssigned", true)
                putExtra("ungroupedArrayList", indicatorsStemex!!.newAssigned as Serializable)
            }
            startActivityForResult(intent, 1218)
        }

        // In main-activities mode this shows a menu of choices; otherwise it goes straight to the
        // activity form.
        add_activity_mine_button.setOnClickListener {

            if (IndicatorConfig.isFromMainActivities()) {

                // Menu callback: an item id that matches an organization opens that organization's
                // domain in a browser, and any other item, built-in entries included, opens the
                // plain activity form. Because firstOrNull is checked first, an organization id
                // equal to a built-in item id takes the organization branch.
                val helper = PopupDialogHelper(
                    rootView,
                    add_activity_mine_button_gradient_back_ground_linear_layout,
                    R.menu.activity_option_menu,
                    { menuItem: MenuItem ->
                        val organization = multiOrganization.firstOrNull { it.id == menuItem.itemId }
                        if (organization != null) {
                            openBrowser(organization.domain)
                        } else {
                            launchNormalActivityForm()
                        }
                    }
                )

                // If checkCalendarConnectivity has not answered yet, isCalendarConnected is still
                // false and the calendar item stays hidden.
                if (!isCalendarConnected) {
                    val item =  helper.popupMenu?.menu?.findItem(R.id.add_from_calendar)
                    if (item != null) {
                        helper.popupMenu!!.menu.findItem(R.id.add_from_calendar).isVisible =
                            false
                    }
                }

                // Adds one item per organization, with its id as item id so the callback above can
                // match it, labelled with safeName in quotes.
                multiOrganization.forEach {
                    helper.popupMenu?.menu?.add(0, it.id, 0, "On \"${it.safeName}\"")

                }
                helper.showMenu()

            } else {
                launchNormalActivityForm()
            }
        }
    }

    internal fun openBrowser(domain: String) {
        val url = domain.trim()
        val webPage = if (url.startsWith("http://") || url.startsWith("https://")) {
            "$url/pages/activities?activityType=ss&isOpenCreateForm=true"
        } else {
            "http://$url/pages/activities?activityType=ss&isOpenCreateForm=true"
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webPage)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // resolveActivity returns null when no installed app can show the URL; checking first
        // avoids an ActivityNotFoundException and shows a toast instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            showError(
                this,
                Error(
                    ErrorType.TOAST,
                    getString(R.string.organization_does_not_have_valid_domain_url)
                )
            )
        }

    }

    /**
     * Opens AddActivity with request 1198; IS_FOR_TIME_OFF carries forTimeOff and IS_FROM_MAIN is
     * always true. Resetting pageIndex here makes the reload after RESULT_OK start at the first
     * page.
     */
    internal fun launchNormalActivityForm(forTimeOff : Boolean = false) {
        pageIndex = 1
        val params = Bundle()
        params.putBoolean("IS_FOR_TIME_OFF", forTimeOff)
        params.putBoolean("IS_FROM_MAIN", true)
        startActivityForResult(
            AddActivity.getStarterIntent(requireContext(), params),
            1198
        )
    }

    /**
     * Refreshes the dashboard chart only while tvInterval still shows the weekly-efficiency text.
     * In main-activities mode it also rechecks the calendar connection, so the add menu's calendar
     * item stays current.
     */
    override fun onResume() {
        super.onResume()
        isLoadMore = false
        if (isAdded && tvInterval.text.equals(getString(R.string.weekly_efficiency))) {
            fetchDashbaordWeeklyGraphicalIndicatorsStemex()
        }
        if (IndicatorConfig.isFromMainActivities()) {
            checkCalendarConnectivity()
        }
    }

    /**
     * Shows progress, requests the local calendar credential, and records a connection when a
     * non-empty calendarId comes back; a null credential counts as not connected.
     */
    private fun checkCalendarConnectivity() {
        showProgress(this)
        val helper = IndicatorAPIHelper()
        helper.getMicrosoftLocalCalendarCredential {
            hideProgress()
            isCalendarConnected = !it?.calendarId.isNullOrEmpty()
        }
    }

    /**
     * Returns today at the start of the day in the default time zone, with hour, minute, second
     * and millisecond set to their minimums. Used as the strip's start when no week start is given
     * or parsing fails.
     */
    private fun getCurrentDate(): Date {
        val currentDate = Calendar.getInstance()
        currentDate[Calendar.HOUR_OF_DAY] = currentDate.getActualMinimum(Calendar.HOUR_OF_DAY)
        currentDate[Calendar.MINUTE] = currentDate.getActualMinimum(Calendar.MINUTE)
        currentDate[Calendar.SECOND] = currentDate.getActualMinimum(Calendar.SECOND)
        currentDate[Calendar.MILLISECOND] = currentDate.getActualMinimum(Calendar.MILLISECOND)
        return currentDate.time
    }
    /**
     * Rebuilds the seven-day strip from startDate, parsed as yyyy-MM-dd'T'HH:mm:ss in the default
     * locale, or from today's midnight when startDate is null. Tapping a day passes that day's
     * startDate to actionPerformOnWeekDaySelection.
     */
    private fun setUpAdapterWeeks(startDate: String?) {

        //Setting up 7 days's recyclerview
        recycler_view_weeks.layoutManager = GridLayoutManager(requireContext(), 7)
        recycler_view_weeks.isNestedScrollingEnabled = false

        //Creating currentDate object and adding 1 to date after each iteration
        val cal = Calendar.getInstance()
        var date = getCurrentDate()
        startDate?.let {
            try {
                // parse can return null; the elvis falls back to today so date is never null. A
                // ParseException is printed and also leaves today's midnight in place.
                date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it) ?: getCurrentDate()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        cal.time = date

        // Cleared every time, so the block below always runs and appends exactly seven consecutive
        // days.
        weeksPersistentArrayList.clear()
        if (weeksPersistentArrayList.size == 0) {
            // Each entry holds the day of month, the zero-based month and the Date, and is marked
            // selected only when selectedWeekDate equals that Date exactly. Calendar.add rolls
            // over month ends: starting on the 30th of a 30-day month gives 30, 1, 2, 3, 4, 5, 6,
            // with the month advancing after the first entry.
            weeksPersistentArrayList.add(Week(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), date).apply { selectedWeekDate?.let {   if (it == date) { isSelected = true } }})
            cal.add(Calendar.DAY_OF_MONTH, 1)

            weeksPersistentArrayList.add(Week(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),cal.time).apply { selectedWeekDate?.let {   if (it == cal.time) { isSelected = true } }})
            cal.add(Calendar.DAY_OF_MONTH, 1)

            weeksPersistentArrayList.add(Week(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),cal.time).apply { selectedWeekDate?.let {   if (it == cal.time) { isSelected = true } }})
            cal.add(Calendar.DAY_OF_MONTH, 1)

            weeksPersistentArrayList.add(Week(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),cal.time).apply { selectedWeekDate?.let {   if (it == cal.time) { isSelected = true } }})
            cal.add(Calendar.DAY_OF_MONTH, 1)

            weeksPersistentArrayList.add(Week(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),cal.time).apply { selectedWeekDate?.let {   if (it == cal.time) { isSelected = true } }})
            cal.add(Calendar.DAY_OF_MONTH, 1)

            weeksPersistentArrayList.add(Week(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),cal.time).apply { selectedWeekDate?.let {   if (it == cal.time) { isSelected = true } }})
            cal.add(Calendar.DAY_OF_MONTH, 1)

            weeksPersistentArrayList.add(Week(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),cal.time).apply { selectedWeekDate?.let {   if (it == cal.time) { isSelected = true } }})
        }


        //Creating and setting adapter
        val adapterDays = AllWeeksAdapter(true,
            weeksPersistentArrayList,
            date
        ) {
        }
        // A tapped day re-filters the list by its startDate; a null startDate clears the chart
        // filter instead.
        adapterDays.setOnDayWeekSelect {
            actionPerformOnWeekDaySelection(it?.startDate)
        }

        recycler_view_weeks.adapter = adapterDays
    }

    /**
     * Applies a week-day choice to the list filters, then reloads page 1 (or the groups) for the
     * current group. With selectedDayOnly false (a strip tap), a day sets selectedWeekDate and
     * selectedDueDate, clears the filter screen's due date and switches on on-or-before matching,
     * while null calls resetChartFilter. With selectedDayOnly true (the menu's due-date box), a
     * day switches to exact-day matching and null switches back to on-or-before, keeping the
     * chosen date. Ignored in the weeks view.
     */
    private fun actionPerformOnWeekDaySelection(
        day: Date?,
        selectedDayOnly: Boolean = false
    ) {
        if (viewType != 1) {

            if (day != null) {
                selectedWeekDate = day
                selectedDueDate = FormatsUtil.getInstance().apiFormatDate.format(day)
                if(selectedDayOnly){
                    includeOnOrBeforeDueDate = false
                }else{

                    // Statuses revert to planned and in progress only when leaving exact-day mode,
                    // undoing the wider set the menu's exact-day choice installed.
                    if (selectedWeekDate != null && !includeOnOrBeforeDueDate) resetStatusFilter()
                    // The filter screen's due date is a static field; clearing it stops
                    // checkAndUpdateFilterView from putting it back over the tapped day.
                    if (DynamicFilterActivity.dueDate != null) DynamicFilterActivity.dueDate =
                        null
                    includeOnOrBeforeDueDate = true
                }

            } else {
                if(selectedDayOnly){
                    includeOnOrBeforeDueDate = true
                }else{
                    resetChartFilter()
                }
            }
            // A grouped view reloads its groups instead of paging; an ungrouped view restarts at
            // page 1.
            if (groupType != 0) {
                isFetchGroupsCall = true
            } else {
                pageIndex = 1
            }
            isLoadMore = false
            fetchIndicatorsStemex(shouldShowProgressBar = true, isViewChange = false, isForcedLoadDefaultView = false, pGroup = selectedGroup, isFirstTime = true, isShared = false)
        }
    }
    /**
     * Clears the week-day selection, switches off on-or-before matching and restores the planned
     * and in-progress statuses. Passing shouldNullFilterDueDate false keeps the filter screen's
     * due date, which the filter-result path needs; shouldReload refetches the dashboard chart.
     * The list itself is not refetched here.
     */
    private fun resetChartFilter(shouldNullFilterDueDate: Boolean = true, shouldReload: Boolean = false) {
        includeOnOrBeforeDueDate = false
        if(shouldNullFilterDueDate){
            DynamicFilterActivity.dueDate = null
        }
        selectedDueDate = null
        selectedWeekDate = null
        resetStatusFilter()
        if(shouldReload){
            fetchDashbaordWeeklyGraphicalIndicatorsStemex()
        }
    }

    /**
     * Called by the week-day and menu paths; resetFilters and checkAndUpdateFilterView build their
     * own status lists.
     */
    private fun resetStatusFilter() {
        selectedStatuses.clear()
        // planned and in progress
        selectedStatuses.addAll(
            arrayListOf(
                6,
                5
            )
        )
    }


    /**
     * Shows the stack, with a header giving the count in parentheses, only when newAssigned has
     * items; a null or empty list hides both. List responses call it again, so the stack follows
     * the latest newAssigned.
     */
    private fun setUpCardStacker(indicatorsStemex: ResponseResultSuccess) {
        if (indicatorsStemex.newAssigned != null && indicatorsStemex.newAssigned.size > 0) {
            // Creates a new layout manager and adapter every time instead of refreshing the
            // existing ones.
            setupRequestsCardsStackAdapter(indicatorsStemex)
            cardStackView.visible()
            new_assigned_linear_layout.visible()

            new_activities_assigned_to_me_text_view.text =
                getString(R.string.new_activities_assigned_to_me) + "(" + indicatorsStemex.newAssigned.size + ")"
        } else {
            cardStackView.gone()
            new_assigned_linear_layout.gone()
        }
    }

    /**
     * Puts the screen into the default ungrouped list state: viewType and groupType 0, empty
     * search, loading text in the empty view, refresh enabled. The filter button opens
     * DynamicFilterActivity with request 102 and the current sections and selections, but only in
     * list view. The settings button exists only in main-activities mode.
     */
    private fun initViews() {
        viewType = 0

        requestsAdapter = null
        ibFilter.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_out_lined_filter
            )
        )
        setupKeyboardHideListener(requireActivity(), llParent)

        searchValue = ""
        // Runs before setupSearchView attaches its watcher, so it starts no search.
        etSearch.setText("")
        groupType = 0
        empty_image.setImageResource(R.drawable.ic_activity_empty)
        empty_text.text = getString(R.string.activities_are_loading)
        swipeRefreshView.setColorSchemeColors(
            requireContext().getResourceColorByAttr(
                R.attr.colorPrimary
            )
        )
        swipeRefreshView.isEnabled = true
        llSearchView.visible()

        ibFilter.setOnClickListener {
            val intent = Intent(requireContext(), DynamicFilterActivity::class.java)
            // By now the counter holds the next unused id, 9 after a full populate.
            intent.putExtra("KEY_CURRENT_INDEX", FILTER_CURRENT_INDEX)
            intent.putExtra("KEY_SELECTED_FILTERED_ITEM_LIST", selectedFilters)
            intent.putExtra("KEY_FILTERS_LIST", filterModelList)
            intent.putExtra("KEY_IS_SINGLE_SELECTION_FILTER", false)
            intent.putExtra("isFromBacklog", false)
            intent.putExtra("isFromMine", true)
            intent.putExtra("isFromFollowing", false)
            if (viewType != 1) {
                startActivityForResult(intent, 102)
            }
        }
        if (IndicatorConfig.isFromMainActivities()) {
            setupActivitiesLinkedListener()
        } else {
            ibSettings.gone()
        }
    }

    /**
     * Settings opens ActivitiesLinkedSystemsActivity with request 1237; a RESULT_OK return reloads
     * the current view and the chart.
     */
    private fun setupActivitiesLinkedListener() {
        ibSettings.visible()
        ibSettings.setOnClickListener {
            startActivityForResult(
                Intent(
                    activity,
                    ActivitiesLinkedSystemsActivity::class.java
                ), 1237
            )
        }
    }


    /**
     * Builds the Status section with six fixed entries whose ids come from FILTER_CURRENT_INDEX.
     * Planned and In progress start checked; when sourceSystem is 5, Completed, Approved and
     * Rejected are checked too. This matches the statuses resetFilters sends: 6 and 5, plus 2, 10
     * and 11 for that source system. Checked state is decided by display name, so these strings
     * must match the ones checkAndUpdateFilterView compares.
     */
    private fun populateStatusSection(): FilterModel {
        // The section and its children carry 2, the case checkAndUpdateFilterView handles as
        // status. The other sections pair the same way: 3 priority, 7 following, 9 tags, 10
        // category, 4 assignor, 11 assignee, 12 followed by, 13 opportunities, 14 customers, 15
        // sales job, 5 board, 6 job.
        val mainViewModel =
            MainViewModel(0, getString(R.string.status), 2, 2, false)

        val childViewModel = ArrayList<MainViewModel>()

        val list = java.util.ArrayList<AllDefinitionsBean>()
        list.add(
            0,
            AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.planned), "Color", null)
        )
        list.add(
            1,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.in_progress),
                "Color",
                null
            )
        )
        list.add(
            2,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.completed_),
                "Color",
                null
            )
        )
        list.add(
            3,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.cancelled),
                "Color",
                null
            )
        )
        list.add(
            4,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.approved),
                "Color",
                null
            )
        )
        list.add(
            5,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.rejected),
                "Color",
                null
            )
        )

        // Each entry's default checked state comes from comparing its name with the localized
        // strings, not from its id.
        list.forEach {
            var isChecked =
                it.name == getString(R.string.planned) ||
                        it.name == getString(R.string.in_progress)

            if (IndicatorPreference.getInstance().sourceSystem == 5) {
                isChecked =
                    it.name == getString(R.string.planned) ||
                            it.name == getString(R.string.in_progress) ||
                            it.name == getString(R.string.completed_) ||
                            it.name == getString(R.string.approved) ||
                            it.name == getString(R.string.rejected)
            }
            childViewModel.add(
                MainViewModel(
                    it.id,
                    it.name,
                    2,
                    2,
                    isChecked
                )
            )
        }

        return FilterModel(mainViewModel, childViewModel)
    }


    /**
     * Starts with no children. Checked tag children, case 9 in checkAndUpdateFilterView, are sent
     * as names rather than ids.
     */
    private fun populateTagSection(): FilterModel {
        val mainViewModel =
            MainViewModel(5, getString(R.string.tags), 9, 9, false)

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * A single Important entry, unchecked by default; checking it makes selectedPrioirty true.
     */
    private fun populatePrioritySection(): FilterModel {
        val mainViewModel =
            MainViewModel(1, getString(R.string.priority), 3, 3, false)

        val childViewModel = ArrayList<MainViewModel>()

        val list = java.util.ArrayList<AllDefinitionsBean>()
        list.add(
            0,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.important),
                "Color",
                null
            )
        )

        list.forEach {
            childViewModel.add(
                MainViewModel(
                    it.id,
                    it.name,
                    3,
                    3,
                    false
                )
            )
        }

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * A single Followed entry, checked by default only when sourceSystem is not 5 and teamId is
     * -1; resetFilters applies the same rule to selectedFollowing.
     */
    private fun populateFollowingSection(): FilterModel {
        val mainViewModel = MainViewModel(
            1,
            getString(R.string.followed),
            7,
            7,
            false
        )

        val childViewModel = ArrayList<MainViewModel>()

        val list = java.util.ArrayList<AllDefinitionsBean>()
        list.add(
            0,
            AllDefinitionsBean(
                FILTER_CURRENT_INDEX++,
                getString(R.string.followed),
                "Color",
                null
            )
        )


        list.forEach {

            val isChecked =
                (IndicatorPreference.getInstance().sourceSystem != 5 && preferencesHelper.teamId==-1)

            val item = MainViewModel(
                it.id,
                it.name,
                7,
                7,
                isChecked
            )
            childViewModel.add(item)
        }

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Category section, created empty; checked children whose serverId is not -11 feed
     * selectedTypes.
     */
    private fun populateTypeSection(): FilterModel {
        val mainViewModel =
            MainViewModel(6, getString(R.string.category), 10, 10, false)

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Assignor section, created empty; checked children whose serverId is not -11 feed
     * selectedUsers, sent as creatorIds.
     */
    private fun populateAssignorSection(): FilterModel {
        val mainViewModel = MainViewModel(
            2,
            getString(R.string.assignor),
            4,
            4,
            false
        )

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Assigned-to section, created empty; checked children whose serverId is not -11 feed
     * selectedAssignee, sent as owner user ids.
     */
    private fun populateAssigneeSection(): FilterModel {
        val mainViewModel = MainViewModel(
            7,
            getString(R.string.assigned_to),
            11,
            11,
            false
        )

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Followed-by section, created empty; checked children whose serverId is not -11 feed
     * selectedFollowedBy.
     */
    private fun populateFollowedBySection(): FilterModel {
        val mainViewModel = MainViewModel(
            8,
            getString(R.string.followed_by),
            12,
            12,
            false
        )

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Opportunities section, created empty; checked children whose serverId is not -11 feed
     * selectedOpportunities.
     */
    private fun populateOpportunitySection(): FilterModel {
        val mainViewModel = MainViewModel(
            9,
            getString(R.string.opportunities),
            13,
            13,
            false
        )

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Customers section, created empty; checked children whose serverId is not -11 feed
     * selectedCustomers.
     */
    private fun populateCustomerSection(): FilterModel {
        val mainViewModel = MainViewModel(
            10,
            getString(R.string.customers),
            14,
            14,
            false
        )

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Sales job section, created empty; checked children whose serverId is not -11 feed
     * selectedSalesJob.
     */
    private fun populateSaleJobSection(): FilterModel {
        val mainViewModel = MainViewModel(
            11,
            getString(R.string.sales_job),
            15,
            15,
            false
        )

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Board section, created empty; checked children whose serverId is not -11 are added to
     * selectedBoards after any fixed team id.
     */
    private fun populateBoardSection(): FilterModel {
        val mainViewModel =
            MainViewModel(3, getString(R.string.board), 5, 5, false)

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Job section, created empty; checked children whose serverId is not -11 feed selectedTactics.
     */
    private fun populateJobSection(): FilterModel {
        val mainViewModel =
            MainViewModel(4, getString(R.string.job), 6, 6, false)

        val childViewModel = ArrayList<MainViewModel>()

        return FilterModel(mainViewModel, childViewModel)
    }

    /**
     * Restores the default filters. It clears the selections and the filter screen's due date,
     * empties every id list, and sets statuses to planned and in progress (plus 2, 10 and 11 when
     * sourceSystem is 5). Following is set by the sourceSystem and teamId rule, and the fixed
     * team's board is added. It leaves selectedWeekDate and includeOnOrBeforeDueDate alone and
     * does not reload.
     */
    private fun resetFilters() {

        if (selectedFilters.isNotEmpty()) {
            selectedFilters.clear()
        }

        if (DynamicFilterActivity.dueDate != null) {
            DynamicFilterActivity.dueDate = null
        }

        selectedDueDate = null
        selectedTypes = ArrayList()
        selectedBoards = ArrayList()
        selectedTactics = ArrayList()
        selectedUsers = ArrayList()
        selectedAssignee = ArrayList()
        selectedFollowedBy = ArrayList()
        selectedOpportunities = ArrayList()
        selectedCustomers = ArrayList()
        selectedSalesJob = ArrayList()
        selectedPrioirty = null
        selectedFollowing = IndicatorPreference.getInstance().sourceSystem != 5 && preferencesHelper.teamId==-1
        selectedTags = ArrayList()
        selectedStatuses = ArrayList()
        selectedStatuses.add(6)
        selectedStatuses.add(5)

        if (IndicatorPreference.getInstance().sourceSystem == 5) {
            selectedStatuses.add(2)
            selectedStatuses.add(10)
            selectedStatuses.add(11)
        }

        addCheckForBoardSpecificActivities()
    }

    /**
     * Wires the list UI once per view: default filters and the refresh listener, an ungrouped
     * adapter over the given model, search, the group menu in main-activities mode, paging and the
     * filter chips. An exception in resetFilters also skips setupRefreshLayout, but the remaining
     * steps still run.
     */
    private fun initObjects(
        indicatorsStemex: ResponseResultSuccess
    ) {
        try {
            resetFilters()

            setupRefreshLayout()
        } catch (e: Exception) {
        }

        setupRequestsAdapter(commitmentByWeekModel, indicatorsStemex, 0)
        setupSearchView()
        if (IndicatorConfig.isFromMainActivities()) {
            ibGroup.visible()
            setupMenu()
        } else {
            ibGroup.gone()
        }

        empty_view.visibility = View.GONE
        // Must follow setupRequestsAdapter, because the scroll listener takes the layoutManager
        // that method just created.
        setupLoadMore()
        setupSelectedFiltersAdapter()
    }

    /**
     * A fixed team (teamId other than -1) is always sent as a board id, alongside any boards
     * picked in the filter.
     */
    private fun addCheckForBoardSpecificActivities() {
        if (IndicatorPreference.getInstance().teamId != -1) {
            selectedBoards.add(IndicatorPreference.getInstance().teamId)
        }
    }

    private fun setupMenu() {
        ibGroup.setOnClickListener {
            showMenu()
        }
    }

    /**
     * Shows the grouping popup with three items: None (checked when ungrouped in list view), By
     * boards (groupType 2) and the weekly graphical view (viewType 1). isFilterByWeek, true when a
     * day is picked with exact-day matching, is passed to the popup, and the due-date box is
     * visible only while a day is picked.
     */
    private fun showMenu() {

        val listItem = arrayListOf<Item>()
        val isFilterByWeek = (selectedWeekDate != null && !includeOnOrBeforeDueDate)
        var popupWindow: RecyclerPopupWindow? = null

        listItem.add(
            0,
            Item(
                getString(R.string.none),
                groupType == 0 && viewType != 1
            )
        )
        listItem.add(
            1,
            Item(
                getString(R.string.by_boards),
                groupType == 2 && viewType != 1
            )
        )

        listItem.add(
            2,
            Item(getString(R.string.by_weeks_graphical_view), viewType == 1)
        )

        if (popupWindow == null) {
            popupWindow = RecyclerPopupWindow(listItem)
            popupWindow.showPopupWindow(
                this,
                ibGroup,
                resources.getDimension(R.dimen._180sdp).toInt(),
                resources.getDimension(R.dimen._230sdp).toInt(),
                false, false, isFilterByWeek
            ) { isDueDate: Boolean ->
                if (selectedWeekDate != null) {
                    // The box toggles exact-day matching for the picked day. Checked: statuses
                    // widen to 6, 5, 2, 4, 10 and 11 (every status id this class maps) and the
                    // list reloads for that day only. Unchecked: statuses return to planned and in
                    // progress and matching goes back to on-or-before the same date.
                    if (isDueDate) {
                        selectedStatuses.clear()
                        selectedStatuses.addAll(listOf(6,5,2,4,10,11))
                        actionPerformOnWeekDaySelection(selectedWeekDate, true)
                    } else {
                        resetStatusFilter()
                        actionPerformOnWeekDaySelection(null, true)
                    }
                }

            }
            popupWindow.setBoxVisibility(selectedWeekDate != null)
            // The choice is handled 300 ms later on the main looper, not inside the popup
            // callback.
            popupWindow.setCallBack {
                Handler(Looper.getMainLooper()).postDelayed({

                    // Maps the popup index to groupType: 0 stays 0, 1 becomes 2, 2 becomes 4, and
                    // -1 means no choice. For example, By boards while ungrouped gives 2, which
                    // differs from 0, so the board groups load from page 1; None while already
                    // ungrouped in list view does nothing.
                    var groupType = it
                    if(groupType == 1){
                        groupType = 2
                    }else if(groupType == 2){
                        groupType = 4
                    }
                    // Reloads when the choice changes the grouping or when leaving the weeks view.
                    // Because && binds tighter than ||, both halves require a real choice (not
                    // -1).
                    if (groupType != -1 && this.groupType != groupType || (groupType != -1 && viewType == 1)) {
                        pageIndex = 1
                        // 4 switches to the weeks view and leaves groupType at its earlier value.
                        if(groupType == 4){
                            fetchGraphicalIndicatorsStemex()
                        }else{

                            // When coming from the weeks view, isViewChange makes the response
                            // rebuild the adapter in list mode instead of only refreshing it.
                            val previousViewTypeWasDashboard = viewType == 1
                            viewType = 0
                            this.groupType = groupType
                            if (groupType != 0) {
                                isLoadMore = false
                                isFetchGroupsCall = true
                            }
                            resetView()
                            fetchIndicatorsStemex(shouldShowProgressBar = false, isViewChange = previousViewTypeWasDashboard, isForcedLoadDefaultView = false, pGroup = null, isFirstTime = true, isShared = false)
                        }
                    }
                }, 300)

                popupWindow = null
            }
        }

    }

    /**
     * Every accepted text change resets paging and reloads with the current group.
     */
    private fun setupSearchView() {
        llSearchView.visible()
        etSearch.hint = getString(R.string.hint_activities_list_search)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Nothing to do when the text was empty and still is, for example setText("") on
                // an empty box.
                if (searchValue.isEmpty() && charSequence.toString().isEmpty()) return

                // Collapses the header bar while search text is present and expands it again when
                // the box is cleared.
                requireView().ablHeader.setExpanded(charSequence.toString().isEmpty())
                // Offline edits return before searchValue is updated, so the next online edit is
                // compared with the old value.
                if (!isNetworkConnected()) return


                // Cancels the pending list call only when there is search text;
                // fetchIndicatorsStemex cancels again before issuing its own request.
                if (!etSearch?.text?.toString()
                        .isNullOrEmpty() && call != null
                ) {
                    call?.cancel()
                }
                hideProgress()
                searchValue = charSequence.toString()
                // Clearing the box reloads the current view: the weeks view refetches weeks, and
                // otherwise the list or groups reload.
                if (searchValue.isEmpty()) {
                    ibClear.gone()
                    isCleared = true
                    pageIndex = 1

                    if (viewType == 1) {
                        fetchGraphicalIndicatorsStemex()
                    } else {
                        if (groupType != 0) {
                            isFetchGroupsCall = true
                        }
                        isLoadMore = false
                        setupLoadMore()
                        fetchIndicatorsStemex(
                            shouldShowProgressBar = false,
                            isViewChange = false,
                            isForcedLoadDefaultView = false,
                            pGroup = selectedGroup,
                            isFirstTime = true,
                            isShared = false
                        )
                    }

                } else {
                    pageIndex = 1
                    ibClear.visible()

                    // Searching from the weeks view forces the ungrouped list:
                    // isForcedLoadDefaultView sets groupType to 0, and isViewChange makes the
                    // response rebuild the adapter in list mode.
                    if (viewType == 1) {
                        isLoadMore = false
                        setupLoadMore()
                        fetchIndicatorsStemex(
                            shouldShowProgressBar = false,
                            isViewChange = true,
                            isForcedLoadDefaultView = true,
                            pGroup = selectedGroup,
                            isFirstTime = true,
                            isShared = false
                        )
                    } else {
                        if (groupType != 0) {
                            isFetchGroupsCall = true
                        }
                        isLoadMore = false
                        setupLoadMore()
                        fetchIndicatorsStemex(
                            shouldShowProgressBar = false,
                            isViewChange = false,
                            isForcedLoadDefaultView = false,
                            pGroup = selectedGroup,
                            isFirstTime = true,
                            isShared = false
                        )
                    }

                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // Clearing goes through the watcher above, which performs the reload.
        ibClear.setOnClickListener {
            etSearch.setText("")
        }
    }

    /**
     * Pull to refresh reloads page 1 of the current view; when offline it just stops the spinner.
     */
    private fun setupRefreshLayout() {
        swipeRefreshView.isRefreshing = false

        swipeRefreshView.isEnabled = true
        swipeRefreshView.setOnRefreshListener {
            if (isNetworkConnected()) {
                pageIndex = 1

                swipeRefreshView.isRefreshing = true
                if (viewType == 1) {
                    fetchGraphicalIndicatorsStemex()
                } else {
                    if (groupType != 0) {
                        isFetchGroupsCall = true
                    }
                    // The model is emptied first, so page 1 results replace old rows instead of
                    // adding to them.
                    resetView()
                    fetchIndicatorsStemex(
                        shouldShowProgressBar = true,
                        isViewChange = false,
                        isForcedLoadDefaultView = false,
                        pGroup = selectedGroup,
                        isFirstTime = true,
                        isShared = false
                    )
                }
            } else {
                swipeRefreshView.isRefreshing = false
            }
        }
    }

    /**
     * Rebuilds the list's layout manager, swipe helper and adapter. For viewType 1 each week gets
     * a header row before it, named by weekName or "Week " plus weekNumber: weeks [A with
     * weekNumber 3, B named Sprint] become [header Week 3, A, header Sprint, B], all expanded.
     * Other view types get an empty weeks model and use the current groupType. Ends by showing the
     * empty view when the relevant list is empty.
     */
    private fun setupRequestsAdapter(
        commitmentByWeekModel: CommitmentByWeekModel?,
        indicatorsStemex: ResponseResultSuccess,
        viewType: Int
    ) {
        layoutManager = LinearLayoutManager(requireContext())

        rvActivitiesList.layoutManager = layoutManager

        val itemTouchHelperCallback =
            RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, this)
        itemTouchHelperCallback.setmLongPressDragEnabled(false)
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        listItemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(rvActivitiesList)
        listItemTouchHelper = itemTouchHelper

        val weeksModel = CommitmentByWeekModel()
        if (viewType == 1) {
            // Any exception while interleaving is printed, and weeksModel is kept as far as it was
            // built.
            try {
                weeksModel.weeks = ArrayList()
                if (commitmentByWeekModel != null) {
                    weeksModel.weeks.addAll(commitmentByWeekModel.weeks)
                    val newMasterWeekList = ArrayList<Week>()
                    for (index in 0 until weeksModel.weeks.size) {
                        val master = Week()
                        master.isHeader = true
                        master.isExpanded = true
                        if (weeksModel.weeks[index].weekName != null) {
                            master.weekName = weeksModel.weeks[index].weekName
                        } else {
                            master.weekName = "Week " + weeksModel.weeks[index].weekNumber
                        }
                        newMasterWeekList.add(master)
                        weeksModel.weeks[index].isExpanded = true
                        newMasterWeekList.add(weeksModel.weeks[index])
                    }
                    weeksModel.weeks = newMasterWeekList
                }
            } catch (e: Exception) {
                println(e.message)
            }
        }

        // In the weeks view the adapter gets viewType 1 and groupType 0; otherwise both come from
        // the current state.
        requestsAdapter = if (viewType == 1) {
            IndicatorsStemexListRecyclerAdapter(
                requireArguments().getSerializable("engProModel") as EngProResponseModel?,
                this,
                1,
                indicatorsStemex,
                weeksModel,
                0,
                rvActivitiesList,
                preferencesHelper
            )
        } else {
            IndicatorsStemexListRecyclerAdapter(
                requireArguments().getSerializable("engProModel") as EngProResponseModel?,
                this,
                viewType,
                indicatorsStemex,
                weeksModel,
                groupType,
                rvActivitiesList,
                preferencesHelper
            )
        }
        requestsAdapter!!.setRequestsType(requestType)

        if (requestType == 0) {
            requestsAdapter!!.setCameForSubApplications(false)
        }
        // After a data change, when not refreshing and the adapter has rows, the empty view is
        // hidden and the list shown; this observer never shows the empty view itself.
        requestsAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // A change can arrive after the fragment is detached, and requireView would throw
                // then.
                if (!isAdded) return
                if (!requireView().swipeRefreshView.isRefreshing) {
                    if (requestsAdapter!!.itemCount != 0) {
                        empty_view.visibility = View.GONE
                        rvActivitiesList.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Sets the recycled pool size for view type 1 to 0, so holders of that type are never
        // taken from the pool.
        rvActivitiesList.recycledViewPool.setMaxRecycledViews(1, 0)

        rvActivitiesList.adapter = requestsAdapter
        // Only list mode checks for emptiness: groupType 0 checks ungrouped, other groupings check
        // groups. A null list does not count as empty, since null == 0 is false.
        if (viewType != 1) {
            if (groupType == 0) {
                if (indicatorsStemex.ungrouped?.size == 0) {
                    setEmptyView()
                }
            } else {
                if (indicatorsStemex.groups?.size == 0) {
                    setEmptyView()
                }
            }
        }
    }

    /**
     * Hands the merged model to the existing adapter, hides the empty view and loaders, and
     * re-registers paging. One second later it scrolls to the top if pageIndex is still 1 at that
     * moment; view? skips the scroll when the view is gone.
     */
    private fun renderRequestList(
        requestList: ResponseResultSuccess,
        group: Group?,
        isFirstTime: Boolean
    ) {
        empty_view.gone()
        pbLoadMore.gone()
        swipeRefreshView.isRefreshing = false
        requestsAdapter!!.setRequestsCount(0)
        requestsAdapter!!.setRefreshList(requestList, groupType, group, isFirstTime)
        setupLoadMore()
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (pageIndex == 1) {
                view?.rvActivitiesList?.layoutManager?.scrollToPosition(0)
            }
        }, 1000)
    }

    /**
     * Replaces the endless-scroll listener with one bound to the current layoutManager.
     */
    fun setupLoadMore() {
        loadMoreListener?.let { requireView().rvActivitiesList.removeOnScrollListener(it) }
        loadMoreListener = object :
            EndlessRecyclerViewScrollListener(layoutManager) {
            // isLoadMore lets only one page request run at a time.
            // It is cleared when a successful response is handled.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Pages are not requested offline or during pull to refresh. pageIndex is advanced
                // before the request, so the call asks for the next page, for example 2 after 1.
                if (isNetworkConnected()) {
                    if (!swipeRefreshView.isRefreshing) {
                        if (!isLoadMore) {
                            isLoadMore = true
                            pageIndex++
                            if (viewType == 1) {
                                fetchGraphicalIndicatorsStemex()
                            } else {
                                fetchIndicatorsStemex(
                                    shouldShowProgressBar = true,
                                    isViewChange = false,
                                    isForcedLoadDefaultView = false,
                                    pGroup = selectedGroup,
                                    isFirstTime = false,
                                    isShared = false
                                )
                            }
                        }
                    }
                }
            }

            override fun getFooterViewType(defaultNoFooterViewType: Int): Int {
                return defaultNoFooterViewType
            }

        }
        requireView().rvActivitiesList.addOnScrollListener(loadMoreListener!!)
    }

    /**
     * Rebuilds filterModelList from scratch in a fixed order. Resetting the counter gives every
     * rebuild the same ids as the first one. Skipped when the fragment is detached, because the
     * sections call getString.
     */
    private fun populateFiltersForMineTab() {
        if (!isAdded) return
        FILTER_CURRENT_INDEX = 1
        filterModelList = arrayListOf()
        filterModelList.add(populateStatusSection())
        filterModelList.add(populateTagSection())
        filterModelList.add(populatePrioritySection())
        filterModelList.add(populateFollowingSection())

        filterModelList.add(populateTypeSection())
        filterModelList.add(populateAssignorSection())
        filterModelList.add(populateAssigneeSection())
        filterModelList.add(populateFollowedBySection())
        filterModelList.add(populateBoardSection())
        filterModelList.add(populateJobSection())
        filterModelList.add(populateOpportunitySection())
        filterModelList.add(populateCustomerSection())
        filterModelList.add(populateSaleJobSection())
    }

    /**
     * Loads the weeks view from the paged weeks endpoint and sets viewType to 1. The request
     * carries the same filters as the list except on-or-before matching and sprint dates, always
     * sets source systems, and pages with pageIndex and a size of 20. Page 1 rebuilds the adapter
     * in weeks mode; later pages pass only that page's weeks, interleaved with headers, to
     * setRefreshList.
     */
    private fun fetchGraphicalIndicatorsStemex() {

        // The weeks endpoint has no group mode, so a pending groups flag is dropped.
        isFetchGroupsCall = false
        viewType = 1
        empty_view.gone()
        pbLoadMore.gone()
        // When offline this returns with viewType already set to 1.
        if (!isNetworkConnected()) return

        if (!requireView().swipeRefreshView.isRefreshing) {
            showProgress(this)
        }

        if (isLoadMore) {
            if (!requireView().swipeRefreshView.isRefreshing) {
                pbLoadMore.visibility = View.VISIBLE
            }
        }

        val getAllByGroupRequestModel = GetAllByGroupForMineRequestModel()
        if (searchValue.isEmpty()) {
            getAllByGroupRequestModel.keyword =
                ""
        } else {
            getAllByGroupRequestModel.keyword =
                searchValue
        }

        getAllByGroupRequestModel.groupType = groupType
        getAllByGroupRequestModel.statusIds = selectedStatuses
        getAllByGroupRequestModel.setTags(selectedTags)
        getAllByGroupRequestModel.teamIds = selectedBoards
        getAllByGroupRequestModel.tacticIds = selectedTactics
        getAllByGroupRequestModel.typeIds = selectedTypes
        getAllByGroupRequestModel.creatorIds = selectedUsers
        getAllByGroupRequestModel.setOwnerUserIds(selectedAssignee)
        getAllByGroupRequestModel.setFollowedByUserIds(selectedFollowedBy)
        getAllByGroupRequestModel.setOpportunityIds(selectedOpportunities)
        getAllByGroupRequestModel.setCustomerIds(selectedCustomers)
        getAllByGroupRequestModel.setSalesJobIds(selectedSalesJob)
        getAllByGroupRequestModel.important = selectedPrioirty
        getAllByGroupRequestModel.followed = selectedFollowing
        getAllByGroupRequestModel.dueDate = selectedDueDate

        getAllByGroupRequestModel.setSourceSystems(IndicatorConfig.connectedSourceSystems)

        if (!isFetchGroupsCall) {
            getAllByGroupRequestModel.pageIndex = pageIndex
            getAllByGroupRequestModel.pageSize = 20
        }

        val currentCall =
            RestClient.getClient().GetAllByWeeksForMineWithPaging(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                getAllByGroupRequestModel
            )

        APIHelper.enqueueWithRetry(currentCall, object : Callback<BaseResponse> {

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                // Results that arrive after the fragment is detached are dropped.
                if (!isAdded) return
                hideProgress()
                pbLoadMore.visibility = View.GONE
                progressbar.gone()

                swipeRefreshView.isRefreshing = false

                if (response.isSuccessful) {
                    val baseResponse = response.body()!!
                    // Only responseCode 2000 with a non-null result is processed; any other code
                    // only hides the loaders.
                    if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                        commitmentByWeekModel = Gson().fromJson(
                            baseResponse.responseResult,
                            CommitmentByWeekModel::class.java
                        )
                        // A null weeks list leaves loadingMore at its previous value. An empty
                        // list sets it to false and ends the handler, so an empty next page leaves
                        // the adapter unchanged.
                        commitmentByWeekModel?.weeks?.let { loadingMore = it.isNotEmpty() }
                        if (!loadingMore) return

                        if (commitmentByWeekModel != null && commitmentByWeekModel!!.weeks != null && commitmentByWeekModel!!.weeks.size > 0) {
                            rvActivitiesList.visible()
                            // Page 1 rebuilds the adapter with the full payload; later pages only
                            // add to it.
                            if (pageIndex == 1) {
                                setupRequestsAdapter(
                                    commitmentByWeekModel,
                                    indicatorsStemex!!,
                                    this@ActivitesMineListFragment.viewType
                                )
                            } else {
                                // This local shadows the field, so only this page's weeks, with
                                // their headers, reach setRefreshList.
                                var commitmentByWeekModel = CommitmentByWeekModel()
                                if (viewType == 1) {
                                    try {
                                        commitmentByWeekModel.weeks = ArrayList()
                                        if (this@ActivitesMineListFragment.commitmentByWeekModel != null) {
                                            commitmentByWeekModel.weeks.addAll(this@ActivitesMineListFragment.commitmentByWeekModel!!.weeks)
                                            val newMasterWeekList = ArrayList<Week>()
                                            for (index in 0 until commitmentByWeekModel.weeks.size) {
                                                val master = Week()
                                                master.isHeader = true
                                                master.isExpanded = true
                                                if (commitmentByWeekModel.weeks[index].weekName != null) {
                                                    master.weekName =
                                                        commitmentByWeekModel.weeks[index].weekName
                                                } else {
                                                    master.weekName =
                                                        "Week " + commitmentByWeekModel.weeks[index].weekNumber
                                                }
                                                newMasterWeekList.add(master)
                                                commitmentByWeekModel.weeks[index].isExpanded =
                                                    true
                                                newMasterWeekList.add(commitmentByWeekModel.weeks[index])
                                            }
                                            commitmentByWeekModel.weeks = newMasterWeekList
                                        }
                                    } catch (e: Exception) {
                                        println(e.message)
                                    }
                                }
                                requestsAdapter!!.setRefreshList(
                                    commitmentByWeekModel, this@ActivitesMineListFragment.groupType
                                )
                            }
                            // Clearing isLoadMore and re-registering the listener lets the next
                            // scroll to the end request another page.
                            isLoadMore = false
                            setupLoadMore()
                        } else if (requestsAdapter?.itemCount == 0) {
                            setEmptyView()
                        }
                    }
                } else {
                    setEmptyView()
                }
            }

            // A failure hides progress and shows the empty view, even when earlier pages are on
            // screen.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                if (isAdded) {
                    hideProgress()
                    setEmptyView()
                }
            }
        })
    }

    /**
     * Loads the dashboard weeks, with only the connected source systems as the body (no paging or
     * filters), and passes them to setupWeeklyAdapter. A failure, an unsuccessful response,
     * another responseCode or an empty weeks list draws the empty dashboard instead. The try
     * blocks guard requireView, which throws once the view is gone.
     */
    private fun fetchDashbaordWeeklyGraphicalIndicatorsStemex() {

        if (!isNetworkConnected()) return
        try {
            if (!requireView().swipeRefreshView.isRefreshing) {
                showProgress(this)
            }
        } catch (e: Exception) {
            showProgress(this)
        }

        // The request body is a map with the single key SourceSystems.
        val apply = hashMapOf("SourceSystems" to IndicatorConfig.connectedSourceSystems)

        val call =
            RestClient.getClient().getAllByWeeksForMine(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                apply
            )

        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse> {

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                if (!isAdded) return
                pbLoadMore.visibility = View.GONE
                hideProgress()
                progressbar.gone()
                try {
                    requireView().swipeRefreshView.isRefreshing = false
                } catch (e: Exception) {
                }
                if (response.isSuccessful) {
                    val baseResponse = response.body()!!
                    if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                        commitmentByWeekModel = Gson().fromJson(
                            baseResponse.responseResult,
                            CommitmentByWeekModel::class.java
                        )
                        // viewType is passed through unchanged; setupWeeklyAdapter uses it only
                        // for its closing empty-list check.
                        if (commitmentByWeekModel != null && commitmentByWeekModel!!.weeks != null && commitmentByWeekModel!!.weeks.size > 0) {
                            setupWeeklyAdapter(
                                commitmentByWeekModel,
                                indicatorsStemex!!,
                                viewType
                            )
                        } else {
                            hideProgress()
                            setEmptyDashbaord()
                        }
                    }else {
                        hideProgress()
                        setEmptyDashbaord()
                    }
                } else {
                    hideProgress()
                    setEmptyDashbaord()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                if (!isAdded) return
                hideProgress()
                setEmptyDashbaord()
            }
        })
    }

    /**
     * Hides the effort message, shows seven days starting today, and draws seven zero points;
     * tapping the chart opens the range of those seven days.
     */
    private fun setEmptyDashbaord() {
        tvEffortMessage.gone()
        setUpAdapterWeeks(null)
        setChartData(null, null, indicatorsStemex, requireArguments().getSerializable("engProModel") as EngProResponseModel?)
    }

    /**
     * Marks every week as an expanded header, names unnamed weeks "Week " plus weekNumber, and
     * finds the week containing today. It then shows that week and wires the next and previous
     * buttons. Non-null weeks are changed in place, because master is the same object as
     * model.weeks[index].
     */
    private fun setupWeeklyAdapter(
        model: CommitmentByWeekModel?,
        indicatorsStemex: ResponseResultSuccess,
        viewType: Int
    ) {
        if (model != null) {
            try {
                val newMasterWeekList = ArrayList<Week>()
                for (index in 0 until model.weeks.size) {
                    val master = model.weeks[index] ?: Week()
                    master.isHeader = true
                    master.isExpanded = true
                    if (model.weeks[index].weekName != null) {
                        master.weekName = model.weeks[index].weekName
                    } else {
                        master.weekName = "Week " + model.weeks[index].weekNumber
                    }



                    // LocalDateTime.parse expects ISO text such as yyyy-MM-ddTHH:mm:ss. A null or
                    // differently formatted value throws, and the catch below then skips showing
                    // the week and wiring the buttons.
                    val weekStartDate = LocalDateTime.parse(master.weekStartDate)
                    val weekEndDate = LocalDateTime.parse(master.weekEndDate)
                    val today = LocalDate.now()

                    // A week is current when today equals its start or end date or lies strictly
                    // between them. A match is stored only while selectCurrentWeek is 0, so a
                    // value from an earlier load is kept. A match at index 0 also leaves it 0, so
                    // a later week sharing that boundary can take over.
                    if (today.isEqual(weekStartDate.toLocalDate()) || today.isEqual(weekEndDate.toLocalDate())) {
                        if (selectCurrentWeek == 0) {
                            selectCurrentWeek = index
                        }
                    } else if (today.isAfter(weekStartDate.toLocalDate()) && today.isBefore(
                            weekEndDate.toLocalDate()
                        )
                    ) {
                        if (selectCurrentWeek == 0) {
                            selectCurrentWeek = index
                        }
                    }


                    newMasterWeekList.add(master)
                }
                model.weeks = newMasterWeekList
                setUpWeekData(model, selectCurrentWeek, indicatorsStemex, requireArguments().getSerializable("engProModel") as EngProResponseModel?)

                // Next and previous change selectCurrentWeek before calling setUpWeekData, which
                // steps it back when the new index falls outside the list.
                requireView().btnNext!!.setOnClickListener {
                    setUpWeekData(model, ++selectCurrentWeek, indicatorsStemex,requireArguments().getSerializable("engProModel") as EngProResponseModel?)
                }
                requireView().btnPrev!!.setOnClickListener {
                    setUpWeekData(model, --selectCurrentWeek, indicatorsStemex,requireArguments().getSerializable("engProModel") as EngProResponseModel?)
                }
            } catch (e: Exception) {
                println(e.message)
            }
        }

        // List-mode empty check, using the same rule as the end of setupRequestsAdapter.
        if (viewType != 1) {
            if (groupType == 0) {
                if (indicatorsStemex.ungrouped?.size == 0) {
                    setEmptyView()
                }
            } else {
                if (indicatorsStemex.groups?.size == 0) {
                    setEmptyView()
                }
            }
        }
    }

    /**
     * Shows one week: a message based on today's effort, the interval label and seven-day strip
     * from the week's start, and a chart of each indicator's effortSum in hours. effortSumToday is
     * divided by 60: 480 gives 8, which is over 7, so the good-job text; 300 gives 5, the
     * a-bit-more text; 120 gives 2, the do-better text; 0 gives the very-little text. An
     * out-of-range position shows nothing and undoes the step.
     */
    private fun setUpWeekData(
        model: CommitmentByWeekModel,
        position: Int,
        responseResultSuccess: ResponseResultSuccess?,
        engProResponseModel: EngProResponseModel?
    ) {
        if (position >= 0 && position < model.weeks.size) {

            val effortSumToday = model.weeks[position].effortSumToday
            val overdueToday = model.weeks[position].overdueCountToday
            val openToday = model.weeks[position].openCountToday

            var msg: String
            if (effortSumToday != null) {
                val hrsToday = effortSumToday / 60
                if (hrsToday > 7) {
                    msg = getString(R.string.good_job_today_keep_it_up)
                } else if (hrsToday >= 5) {
                    msg = getString(R.string.abit_more_to_go)
                } else if (hrsToday > 0) {
                    msg = getString(R.string.you_can_do_better)
                } else {
                    msg = getString(R.string.very_little_got_done_today)
                }
                // Adds a period when overdue or open count is null or 0, and the close-more text
                // otherwise; for example, overdue 2 with open 0 still ends with a period.
                msg += if(overdueToday ==null || overdueToday ==0 || openToday == null || openToday==0) "." else  getString(R.string.close_more_activities)
            } else {
                msg = getString(R.string.very_little_got_done_today_close_more_activities)
            }
            requireView().tvEffortMessage!!.text = msg
            if (model.weeks[position].weekStartDate != null && model.weeks[position].weekStartDate != null) {
                // The start string must match yyyy-MM-dd'T'HH:mm:ss, read in the default time
                // zone; a ParseException is not caught in this method.
                val formatServer = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                formatServer.timeZone = TimeZone.getDefault()
                val cal = Calendar.getInstance()
                cal.time = formatServer.parse(model.weeks[position].weekStartDate)!!
                requireView().tvInterval!!.text = model.weeks[position].weekName
                setUpAdapterWeeks(model.weeks[position].weekStartDate)
            }
            val values = ArrayList<Entry>()

            if (model.weeks[position] != null && model.weeks[position].indicators != null && model.weeks[position].indicators.size > 0) {

                for (i in 0 until model.weeks[position].indicators.size) {
                    // Minutes become hours on the y axis and the indicator index becomes x; for
                    // example, 1500 minutes is 25 hours, drawn at 19.
                    var value = (model.weeks[position].indicators[i].effortSum / 60).toFloat()

                    // chart values are capped at 19 hours
                    if (value > 19F) value = 19F
                    values.add(Entry(i.toFloat(), value))
                }
                setChartData(values, model.weeks[position], responseResultSuccess, engProResponseModel)
            } else {
                setChartData(null, null, responseResultSuccess, engProResponseModel)
            }

        } else {

            // Undoes the caller's ++ or --: -1 goes back to 0 and weeks.size back to the last
            // index. With four weeks at index 3, next makes 4, which fails the check and is set
            // back to 3.
            if (position < 0) selectCurrentWeek++ else selectCurrentWeek--
        }
    }

    /**
     * Labels chart points as whole numbers, so 7.5 shows as 8 and 7.4 as 7.
     */
    class IntValueFormatter : IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return value.roundToInt().toString()
        }
    }

    /**
     * Draws the weekly line chart. A null chartValues gives seven zero points at x 0 to 6;
     * otherwise the given entries are drawn. Tapping the click area opens ActivitiesByWeekActivity
     * for currentWeek, or for the strip's range when it is null. Axes and description are hidden
     * and the line animates in over 1500 ms.
     */
    private fun setChartData(
        chartValues: java.util.ArrayList<Entry>?,
        currentWeek: Week?,
        responseResultSuccess: ResponseResultSuccess?,
        engProResponseModel: EngProResponseModel?
    ) {

        val values = java.util.ArrayList<Entry>()



        if (chartValues == null) {
            for (i in 0 until 7) {
                val value = 0F
                values.add(Entry(i.toFloat(), value.toFloat()))
            }
        } else {
            values.addAll(chartValues)
        }

        requireView().clickable_area.setOnClickListener{
            goToActivitiesByWeekActivity(currentWeek, engProResponseModel, responseResultSuccess)
        }

        val chart = requireView().chart_view as LineChart

        chart.invalidate()
        chart.setDrawGridBackground(false)

        chart.setHighlightPerTapEnabled(true)

        val setCom = LineDataSet(values, "")
        setCom.setDrawIcons(true)
        // disableDashedLine is called later on the same set, so the line is drawn solid.
        setCom.enableDashedLine(10f, 5f, 0f)
        setCom.enableDashedHighlightLine(10f, 3f, 0f)
        setCom.setColor(chart.resources.getColor(R.color.colorazure))
        setCom.setValueTextColor(
            chart.resources
                .getColor(R.color.colorazure)
        )
        setCom.lineWidth = 1.5f
        setCom.valueTextSize = 12f
        setCom.setDrawFilled(false)
        setCom.formLineWidth = 1f
        setCom.disableDashedLine()
        setCom.setDrawCircles(true)
        setCom.circleRadius = 2f
        setCom.setCircleColor(
            chart.resources
                .getColor(R.color.colorazure)
        )
        setCom.setCircleColorHole(
            chart.resources
                .getColor(R.color.colorazure)
        )
        setCom.formSize = 0f
        setCom.cubicIntensity = 0.1f
        setCom.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        setCom.setDrawHorizontalHighlightIndicator(false)
        setCom.setDrawVerticalHighlightIndicator(false)
        setCom.valueFormatter = IntValueFormatter()


        val dataSets = java.util.ArrayList<ILineDataSet>()
        dataSets.add(setCom)

        val data = LineData(dataSets)
        chart.data = data
        chart.animateX(1500, Easing.EasingOption.EaseInOutQuart)

        //hide right axis
        chart.getAxisRight().setEnabled(false)

        //hide left axis
        chart.getAxisLeft().setEnabled(false)

        // hide x-axis
        chart.getXAxis().setEnabled(false)

        //hide description
        chart.description = null

        chart.invalidate()
    }

    /**
     * Opens one week's activities with request 1214, passing the range as startDate and dueDate
     * along with the engProModel and list model. With no week, the range runs from the first to
     * the last entry of weeksPersistentArrayList, formatted as yyyy-MM-dd'T'HH:mm:ss, and is
     * labelled Current week; the strip must therefore have been built first.
     */
    private fun goToActivitiesByWeekActivity(currentWeek: Week?, engProResponseModel: EngProResponseModel?, responseResultSuccess: ResponseResultSuccess?) {
        val intent = Intent(requireContext(), ActivitiesByWeekActivity::class.java)

        if (currentWeek == null) {
            // Current week
            val fromString = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(weeksPersistentArrayList[0].startDate)
            val toString = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(weeksPersistentArrayList[weeksPersistentArrayList.size-1].startDate)


            intent.putExtra("dueDate", toString)
            intent.putExtra("startDate", fromString)
            intent.putExtra("groupName", "Current week")
        } else {
            intent.putExtra("dueDate", currentWeek.weekEndDate)
            intent.putExtra("startDate", currentWeek.weekStartDate)
            intent.putExtra("groupName", currentWeek.weekName)
        }

        intent.putExtra("engProModel", engProResponseModel as Serializable?)
        intent.putExtra("isFromDashbaord", true)
        intent.putExtra("responseResultSuccess", responseResultSuccess as Serializable?)
        startActivityForResult(intent, 1214)
    }

    /**
     * Replaces indicatorsStemex with a model whose lists are empty rather than null, so the
     * response handler can use !! and addAll on them; callers run it before first-page reloads.
     */
    fun resetView() {
        indicatorsStemex = ResponseResultSuccess()
        indicatorsStemex!!.ungrouped = ArrayList()
        indicatorsStemex!!.newAssigned = ArrayList()
        indicatorsStemex!!.weekDays = WeekDays()
        indicatorsStemex!!.groups = ArrayList()
    }

    /**
     * Shows the no-results text while a search is active and the empty-activities text otherwise,
     * then hides the list.
     */
    private fun setEmptyView() {
        if (searchValue.isNotEmpty()) {
            empty_text.text = getString(R.string.banner_msg_no_result_found)

        } else {
            empty_text.text = getString(R.string.empty_activity_msg)

        }
        empty_view.visible()
        rvActivitiesList.gone()
    }


    /**
     * Sends the list or groups request built from the current filters and merges the result into
     * indicatorsStemex. shouldShowProgressBar false replaces full-screen progress with the inline
     * bar. isViewChange rebuilds the adapter in list mode, and isForcedLoadDefaultView drops
     * grouping. pGroup narrows the rows to one group and becomes selectedGroup. isShared skips the
     * card stack refresh, reloadGraph refetches the dashboard afterwards, and isFirstTime is
     * forwarded to renderRequestList.
     */
    fun fetchIndicatorsStemex(
        shouldShowProgressBar: Boolean,
        isViewChange: Boolean,
        isForcedLoadDefaultView: Boolean,
        pGroup: Group?,
        isFirstTime: Boolean,
        isShared: Boolean,
        reloadGraph: Boolean = false
    ) {
        // Only one list request runs at a time; the previous one is cancelled before anything else
        // happens.
        if (call != null) {
            call!!.cancel()
            call = null
        }
        selectedGroup = pGroup
        if (isForcedLoadDefaultView) {
            groupType = 0
        }
        // When offline this returns after the old call is cancelled and selectedGroup updated,
        // without showing any loader.
        if (!isNetworkConnected()) return
        // Full-screen progress shows for non-paging loads while no refresh spinner runs; if
        // requireView throws, the same rule applies without checking the spinner.
        try {
            if (!requireView().swipeRefreshView.isRefreshing) {
                if (!isLoadMore) {
                    showProgress(this)

                }
            }
        } catch (e: Exception) {
            if (!isLoadMore) {
                showProgress(this)
            }
        }

        // Quiet reloads hide the dialog again and use the inline progressbar instead, except while
        // paging.
        if (!shouldShowProgressBar) {
            hideProgress()
            if (!isLoadMore) {
                progressbar.visible()
            }
        }
        if (isLoadMore) {
            if (!requireView().swipeRefreshView.isRefreshing) {
                pbLoadMore.visibility = View.VISIBLE
            }
        }

        val getAllByGroupRequestModel = GetAllByGroupForMineRequestModel()
        if (searchValue.isEmpty()) {
            getAllByGroupRequestModel.keyword =
                ""
        } else {
            getAllByGroupRequestModel.keyword =
                searchValue
        }

        getAllByGroupRequestModel.groupType = groupType
        getAllByGroupRequestModel.statusIds = selectedStatuses
        getAllByGroupRequestModel.setTags(selectedTags)
        getAllByGroupRequestModel.teamIds = selectedBoards
        getAllByGroupRequestModel.tacticIds = selectedTactics
        getAllByGroupRequestModel.typeIds = selectedTypes

        getAllByGroupRequestModel.creatorIds = selectedUsers
        getAllByGroupRequestModel.setOwnerUserIds(selectedAssignee)
        getAllByGroupRequestModel.setFollowedByUserIds(selectedFollowedBy)
        getAllByGroupRequestModel.setOpportunityIds(selectedOpportunities)
        getAllByGroupRequestModel.setCustomerIds(selectedCustomers)
        getAllByGroupRequestModel.setSalesJobIds(selectedSalesJob)
        getAllByGroupRequestModel.important = selectedPrioirty
        getAllByGroupRequestModel.followed = selectedFollowing
        getAllByGroupRequestModel.dueDate = selectedDueDate
        // Only this request sends on-or-before matching; the weeks request does not.
        getAllByGroupRequestModel.setIncludeOnOrBeforeDueDate(includeOnOrBeforeDueDate)

        // Sprint mode sends a date range: the filter screen's start and end when either is set,
        // and the stored sprint dates when both are null.
        if(IndicatorPreference.getInstance().isFromPlanneXeSprint){
            if(DynamicFilterActivity.startDateToBeSent == null && DynamicFilterActivity.endDateToBeSent == null){
                val startDate = IndicatorPreference.getInstance().getStringPreference("SPRINT_START_DATE")
                val endDate = IndicatorPreference.getInstance().getStringPreference("SPRINT_END_DATE")
                getAllByGroupRequestModel.setStartDate(startDate)
                getAllByGroupRequestModel.setEndDate(endDate)
            }else{
                getAllByGroupRequestModel.setStartDate(DynamicFilterActivity.startDateToBeSent)
                getAllByGroupRequestModel.setEndDate(DynamicFilterActivity.endDateToBeSent)
            }
        }

        // Source systems are left unset when the connected list is null or empty.
        IndicatorConfig.connectedSourceSystems?.let {
            if(it.isNotEmpty()){
                getAllByGroupRequestModel.setSourceSystems(IndicatorConfig.connectedSourceSystems)
            }
        }

        // Group calls send no paging; item calls page by pageIndex with 20 rows per page.
        if (!isFetchGroupsCall) {
            getAllByGroupRequestModel.pageIndex = pageIndex
            getAllByGroupRequestModel.pageSize = 20
        }

        if (IndicatorConfig.isFromMainActivities()) {
            getAllByGroupRequestModel.setMine(true)
        }

        val url: String
        // The groups response is read for its groups list and the items response for ungrouped
        // rows; the response handler checks the URL suffix to tell them apart.
        if (isFetchGroupsCall) {
            url =
                    "https://web.api.example/WebApi/" + "api/IndicatorStemeXe/GetAllGroupsForMine"
        } else {
            url =
                    "https://web.api.example/WebApi/" + "api/IndicatorStemeXe/GetAllForMine"
            // Only Id, StartDate, EndDate and the subtype are copied into the request's groupInfo.
            if (groupType != 0 && pGroup != null) {
                val group = Group()
                group.Id = pGroup.Id
                group.StartDate = pGroup.StartDate
                group.EndDate = pGroup.EndDate
                group.SubType = pGroup.subType
                getAllByGroupRequestModel.groupInfo = group
            }
        }

        call = RestClient.getClient().getAllByGroupIndicatorStemex(
            url,
            preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            getAllByGroupRequestModel
        )

        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse> {

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                // Results for a detached fragment are ignored; hideProgress runs before the other
                // checks.
                if (!isAdded) return
                hideProgress()

                if (this@ActivitesMineListFragment.call?.isExecuted == false) return

                pbLoadMore?.visibility = View.GONE
                progressbar.gone()

                swipeRefreshView.isRefreshing = false

                if (response.isSuccessful) {
                    val baseResponse = response.body()!!
                    if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                        val gson = Gson()
                        val indicatorsStemex = gson.fromJson<ResponseResultSuccess>(
                            baseResponse.responseResult,
                            ResponseResultSuccess::class.java
                        ) ?: ResponseResultSuccess()

                        // Only a first-page item response updates newAssigned and weekDays.
                        if (pageIndex == 1 && !isFetchGroupsCall) {
                            this@ActivitesMineListFragment.indicatorsStemex!!.newAssigned =
                                indicatorsStemex!!.newAssigned
                            this@ActivitesMineListFragment.indicatorsStemex!!.weekDays =
                                indicatorsStemex.weekDays
                        }


                        // The card stack is rebuilt only from an item response with an empty
                        // search box, in main-activities mode, and not after an accept or claim
                        // (isShared true).
                        if (etSearch != null) {
                            val searchText = etSearch.text!!

                            if ((searchText.isEmpty() || etSearch.length() == 0) && url.endsWith(
                                    "GetAllForMine"
                                ) && this@ActivitesMineListFragment.indicatorsStemex != null && IndicatorConfig.isFromMainActivities() && !isShared
                            ) {
                                setUpCardStacker(this@ActivitesMineListFragment.indicatorsStemex!!)

                            }
                        }

                        // An empty item page shows the empty view only on page 1 and stops there;
                        // a groups response goes on to its own empty check.
                        if (indicatorsStemex!!.ungrouped == null || indicatorsStemex.ungrouped?.size == 0) {
                            if (pageIndex <= 1 && !isFetchGroupsCall) {
                                setEmptyView()
                            }
                            if (!isFetchGroupsCall) return
                        }

                        if (!isFetchGroupsCall) {

                            // Ungrouped: page 1 starts a new list and later pages append, so pages
                            // of 20 and 7 rows leave 27.
                            if (groupType == 0) {
                                if (pageIndex == 1) {
                                    this@ActivitesMineListFragment.indicatorsStemex!!.ungrouped =
                                        ArrayList()
                                }
                                this@ActivitesMineListFragment.indicatorsStemex!!.ungrouped.addAll(
                                    indicatorsStemex.ungrouped
                                )
                            }
                            // With a group, each row is stamped with the group's name and placed
                            // into the matching group: appended while paging, replaced otherwise.
                            if (pGroup != null) {
                                for (i in indicatorsStemex.ungrouped!!) {
                                    i?.groupName = pGroup.groupName
                                }

                                if (this@ActivitesMineListFragment.indicatorsStemex != null) {
                                    for (k in this@ActivitesMineListFragment.indicatorsStemex!!.groups) {
                                        val group = k
                                        if (pGroup.groupName == group.groupName) {
                                            if (isLoadMore) {
                                                group.groupList.addAll(indicatorsStemex.ungrouped)
                                            } else {
                                                group.groupList = ArrayList()
                                                group.groupList.addAll(indicatorsStemex.ungrouped)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A groups response replaces the groups and empties each groupList; their
                        // rows arrive through later item calls with pGroup. selectedGroup survives
                        // only when a returned group shares its subType.
                        if (isFetchGroupsCall) {

                            isFetchGroupsCall = false
                            if (indicatorsStemex.groups == null || indicatorsStemex.groups?.size == 0) {
                                setEmptyView()
                                return
                            }

                            this@ActivitesMineListFragment.indicatorsStemex!!.groups =
                                indicatorsStemex.groups
                            var checkSelected = false
                            for (group in this@ActivitesMineListFragment.indicatorsStemex!!.groups) {
                                if (pGroup != null && pGroup.subType == group.subType) {
                                    checkSelected = true
                                }
                                group.groupList = ArrayList()
                            }
                            if (!checkSelected) {
                                selectedGroup = null
                            }
                        }

                        // The filter sections are rebuilt after every handled response, which also
                        // resets FILTER_CURRENT_INDEX.
                        populateFiltersForMineTab()

                        // Ungrouped paging only calls notifyDataSetChanged; grouped paging renders
                        // the whole model again.
                        if (isLoadMore) {
                            isLoadMore = false
                            if (groupType == 0) {
                                requestsAdapter!!.notifyDataSetChanged()
                            } else {
                                if (this@ActivitesMineListFragment.indicatorsStemex != null) {
                                    renderRequestList(
                                        this@ActivitesMineListFragment.indicatorsStemex!!,
                                        selectedGroup,
                                        isFirstTime
                                    )
                                }
                            }
                        } else {
                            // A fresh load renders into the existing adapter, unless the view type
                            // changed, in which case the adapter is rebuilt in list mode.
                            if (!isViewChange) {
                                if (this@ActivitesMineListFragment.indicatorsStemex != null) {
                                    renderRequestList(
                                        this@ActivitesMineListFragment.indicatorsStemex!!,
                                        selectedGroup,
                                        isFirstTime
                                    )
                                }
                            } else {
                                setupRequestsAdapter(
                                    commitmentByWeekModel,
                                    this@ActivitesMineListFragment.indicatorsStemex!!,
                                    0
                                )
                            }
                            setupLoadMore()
                        }
                    }
                } else {
                    // An unsuccessful HTTP response only clears the groups flag.
                    response.code()
                    isFetchGroupsCall = false
                }
                // Runs after any response that reaches this point, successful or not; the early
                // returns above and onFailure skip it.
                if (reloadGraph) {
                    fetchDashbaordWeeklyGraphicalIndicatorsStemex()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                if (!isAdded) return
                setEmptyView()

                isFetchGroupsCall = false
                hideProgress()
            }
        })
    }


    /**
     * Accepts or claims an assigned activity by id, then reloads page 1 of the current view.
     * appType 1 uses the EngPro accept endpoint; otherwise isShared chooses Claim over
     * AcceptAssigned. The reload passes isShared true, so its response leaves the card stack as it
     * is.
     */
    fun acceptAssigned(indicatorId: Int, appType: Int, isShared: Boolean) {
        showProgress(this)
        val url: String
        if (appType == 1) {
            url = "https://web.api.example/WebApi/" + "api/IndicatorStemeXe/EngPro/AcceptAssigned"
        } else {
            if(isShared){
                url = "https://web.api.example/WebApi/" + "api/IndicatorStemeXe/Claim"
            }else{
                url = "https://web.api.example/WebApi/" + "api/IndicatorStemeXe/AcceptAssigned"
            }

        }

        val acceptAssignedCall =
            RestClient.getClient().acceptAssignedIndicatorStemex(
                url,
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                indicatorId
            )
        APIHelper.enqueueWithRetry(acceptAssignedCall, object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                if (response.isSuccessful) {
                    hideProgress()
                    pageIndex = 1
                    if (viewType == 1) {
                        fetchGraphicalIndicatorsStemex()
                    } else {
                        if (groupType != 0) {
                            isFetchGroupsCall = true
                        }
                        resetView()
                        fetchIndicatorsStemex(
                            shouldShowProgressBar = true,
                            isViewChange = false,
                            isForcedLoadDefaultView = false,
                            pGroup = selectedGroup,
                            isFirstTime = true,
                            isShared = true
                        )
                    }
                } else {
                    hideProgress()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
            }
        })
    }


    /**
     * Configures a stack drawn from the bottom with four cards visible, swiped horizontally by
     * hand past a 0.3 threshold, with no rotation.
     */
    private fun setupRequestsCardsStackAdapter(indicatorsStemex: ResponseResultSuccess) {
        cardStackLayoutManager = CardStackLayoutManager(requireContext(), this)
        activitiesCardStackAdapter = ActivitiesCardStackAdapter(
            requireArguments().getSerializable("engProModel") as EngProResponseModel?,
            this,
            preferencesHelper
        )
        cardStackLayoutManager.setStackFrom(StackFrom.Bottom)
        cardStackLayoutManager.setVisibleCount(4)
        cardStackLayoutManager.setTranslationInterval(12.0f)
        cardStackLayoutManager.setScaleInterval(0.95f)
        cardStackLayoutManager.setSwipeThreshold(0.3f)
        cardStackLayoutManager.setMaxDegree(0.0f)
        cardStackLayoutManager.setDirections(Direction.HORIZONTAL)
        cardStackLayoutManager.setCanScrollHorizontal(true)
        cardStackLayoutManager.setCanScrollVertical(false)
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.Manual)

        cardStackView.layoutManager = cardStackLayoutManager
        cardStackView.adapter = activitiesCardStackAdapter

        // When the last card is gone, the stack is hidden, the list adapter is rebuilt in list
        // mode and the list reloads; otherwise the header count is updated.
        activitiesCardStackAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (isAdded.not()) return

                if (activitiesCardStackAdapter.itemCount == 0) {
                    cardStackView.gone()
                    new_assigned_linear_layout.gone()
                    setupRequestsAdapter(
                        commitmentByWeekModel,
                        indicatorsStemex,
                        0
                    )
                    fetchIndicatorsStemex(
                        shouldShowProgressBar = true,
                        isViewChange = false,
                        isForcedLoadDefaultView = false,
                        pGroup = selectedGroup,
                        isFirstTime = true,
                        isShared = false
                    )
                } else {
                    new_activities_assigned_to_me_text_view.text =
                        getString(R.string.new_activities_assigned_to_me) + " (" + activitiesCardStackAdapter.itemCount + ")"
                    cardStackView.visible()
                    new_assigned_linear_layout.visible()
                }
            }
        })
        activitiesCardStackAdapter.setRefreshData(indicatorsStemex.newAssigned)
    }


    override fun onCardDragging(direction: Direction, ratio: Float) {
    }

    /**
     * A swipe does not remove the card: the swiped card moves to the end of unGroupedList, so the
     * stack cycles. The index is topPosition minus one (topPosition 3 gives 2), or 0 when
     * topPosition is 0.
     */
    override fun onCardSwiped(direction: Direction) {
        val index: Int =
            if (cardStackLayoutManager.topPosition != 0) cardStackLayoutManager.topPosition - 1 else 0
        val activity = activitiesCardStackAdapter.unGroupedList[index]
        activitiesCardStackAdapter.unGroupedList.remove(activity)
        activitiesCardStackAdapter.unGroupedList.add(activity)
        activitiesCardStackAdapter.notifyDataSetChanged()
    }

    override fun onCardRewound() {
    }

    override fun onCardCanceled() {
    }

    override fun onCardAppeared(view: View?, position: Int) {
    }

    override fun onCardDisappeared(view: View?, position: Int) {
    }

    override fun onMove(originalPos: Int, newPos: Int) {
    }

    /**
     * A one-button dialog; both callbacks only dismiss it.
     */
    fun showActionCantBePerformedDialog() {
        val confirmationDialog = ConfirmationSSDialogFragment.newInstance(
            "",
            getString(R.string.action_can_be_performed),
            getString(R.string.dialog_btn_positive_ok),
            ""
        )
        confirmationDialog.setConfirmationDialogButtonsListener(object :
            ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener {
            override fun onPositiveClicked() {
                confirmationDialog.dismiss()
            }

            override fun onNegativeClicked() {
                confirmationDialog.dismiss()
            }
        })
        confirmationDialog.show(requireActivity().supportFragmentManager, "")
    }


    /**
     * Turns a row swipe into opening LogActualActivity. In the weeks view the swipe is undone by a
     * redraw. The row is redrawn without action while the inline progressbar shows, for appType 2
     * or 3, for group headers, and in grouped mode for appType 1. Status 2 or 4, the ids
     * checkAndUpdateFilterView gives Completed and Cancelled, also shows the cannot-perform
     * dialog.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewType == 1) {
            requestsAdapter?.notifyDataSetChanged()
        } else {
            mViewHolder = viewHolder
            if (progressbar.visibility == View.VISIBLE ) {
                requestsAdapter!!.notifyItemChanged(position)
                return
            }
            // The position is read from ungrouped when ungrouped and from the adapter's
            // refurbishedList, which includes header rows, when grouped.
            if (groupType == 0) {

                if (indicatorsStemex!!.ungrouped[position]!!.appType == 2 || indicatorsStemex!!.ungrouped[position]!!.appType == 3) {
                    requestsAdapter!!.notifyItemChanged(position)
                    return
                } else {
                    if (indicatorsStemex!!.ungrouped[position]!!.status == 2 || indicatorsStemex!!.ungrouped[position]!!.status == 4) {
                        showActionCantBePerformedDialog()
                        requestsAdapter!!.notifyItemChanged(position)
                        return
                    }
                }
            } else {
                if (requestsAdapter!!.refurbishedList[position]!!.appType == 2 || requestsAdapter!!.refurbishedList[position]!!.isGroupHeader || requestsAdapter!!.refurbishedList[position]!!.appType == 3) {
                    requestsAdapter!!.notifyItemChanged(position)
                    return
                } else {
                    if (requestsAdapter!!.refurbishedList[position]!!.status == 2 || requestsAdapter!!.refurbishedList[position]!!.status == 4) {
                        showActionCantBePerformedDialog()
                        requestsAdapter!!.notifyItemChanged(position)
                        return
                    } else {
                        if (requestsAdapter!!.refurbishedList[position]!!.appType == 1) {
                            requestsAdapter!!.notifyItemChanged(position)
                            return
                        }
                    }
                }
            }

            val intent = Intent(requireContext(), LogActualActivity::class.java)
            // The swiped row is sent whole as the serialized StemexObject extra.
            if (groupType == 0) {
                val indicatorsStemexRec = indicatorsStemex!!.ungrouped[position]!!
                indicatorsStemexRec.let { intent.putExtra("StemexObject", it as Serializable) }
                val estimatedValue = indicatorsStemexRec.estimatedValue
                val indicatorId: Int = indicatorsStemexRec.id
            } else {
                val indicatorsStemexRec = requestsAdapter!!.refurbishedList[position]!!
                indicatorsStemexRec.let { intent.putExtra("StemexObject", it as Serializable) }
                val estimatedValue = indicatorsStemexRec.estimatedValue
                val indicatorId: Int = indicatorsStemexRec.id
            }

            // RIGHT opens the screen with logActual false and any other direction with true. Both
            // use request 1196, which reloads the list and the graph.
            if (direction == ItemTouchHelper.RIGHT) {
                intent.putExtra("logActual", false)
                intent.putExtra("groupType", groupType)
                startActivityForResult(intent, 1196)
            } else {
                intent.putExtra("logActual", true)
                intent.putExtra("groupType", groupType)
                startActivityForResult(intent, 1196)
            }
            // Redraws the row so it slides back while the next screen opens.
            requestsAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * Each time the page becomes visible while resumed, the search is cleared and page 1 of the
     * current view reloads with the current group. If the box had text, setText(null) first fires
     * the watcher's own reload; in list view, the fetch here then cancels that call.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && isResumed && isAdded && activity != null) {

            etSearch.setText(null)
            etSearch.clearFocus()
            searchValue = ""
            isLoadMore = false
            if (groupType != 0) {
                isFetchGroupsCall = true
            }
            resetView()
            try {

                rootLayout.foreground.alpha = 0
            } catch (e: Exception) {
            }
            pageIndex = 1
            if (viewType == 1) {
                fetchGraphicalIndicatorsStemex()
            } else {
                fetchIndicatorsStemex(
                    shouldShowProgressBar = true,
                    isViewChange = false,
                    isForcedLoadDefaultView = false,
                    pGroup = selectedGroup,
                    isFirstTime = true,
                    isShared = false
                )
            }
        }
    }

    /**
     * Rebuilds every filter list from the checked children in selectedFilters, updates the filter
     * indicator, and reloads page 1 or the groups. Each checked child adds to the list chosen by
     * its type, and id lists skip serverId -11. selectedFollowing ends false unless Followed is
     * checked, unlike the default resetFilters sets.
     */
    private fun checkAndUpdateFilterView() {
        ivFilterActiveIndicator.visibility = View.GONE
        rvSelectedFilters.visibility = View.GONE
        ibFilter.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_out_lined_filter
            )
        )
        ibFilter.visibility = View.VISIBLE
        // A fixed team keeps its board id; the other boards are rebuilt from the checked filters.
        selectedBoards = ArrayList()
        addCheckForBoardSpecificActivities()
        selectedTypes = ArrayList()

        selectedTactics = ArrayList()
        selectedUsers = ArrayList()
        selectedAssignee = ArrayList()
        selectedFollowedBy = ArrayList()
        selectedOpportunities = ArrayList()
        selectedCustomers = ArrayList()
        selectedSalesJob = ArrayList()
        selectedPrioirty = null
        selectedFollowing = false
        selectedStatuses = ArrayList()
        selectedTags = ArrayList()
        selectedDueDate = null

        if (selectedFilters.size > 0) {
            for (filterModel in selectedFilters) {
                if (filterModel.childMainViewModels != null) {
                    for (i in 0 until filterModel.childMainViewModels.size) {
                        if (filterModel.childMainViewModels[i].isChecked) {
                            when (filterModel.childMainViewModels[i].type) {
                                // due date
                                1 -> {
                                    // Type 1 takes its date from the filter screen's static
                                    // dueDate.
                                    selectedDueDate =
                                        FormatsUtil.getInstance().apiFormatDate.format(
                                            DynamicFilterActivity.dueDate
                                        )
                                }

                                // status
                                2 -> {
                                    // Statuses are matched by display name: Planned 6, In progress
                                    // 5, Completed 2, Cancelled 4, Approved 10, Rejected 11; with
                                    // none checked, no status is sent.
                                    if (filterModel.childMainViewModels[i].name == getString(R.string.planned)) {

                                        selectedStatuses.add(6)

                                    } else if (filterModel.childMainViewModels[i].name == getString(
                                            R.string.in_progress
                                        )
                                    ) {
                                        selectedStatuses.add(5)

                                    } else if (filterModel.childMainViewModels[i].name == getString(
                                            R.string.completed_
                                        )
                                    ) {

                                        selectedStatuses.add(2)

                                    } else if (filterModel.childMainViewModels[i].name == getString(
                                            R.string.cancelled
                                        )
                                    ) {
                                        selectedStatuses.add(4)

                                    } else if (filterModel.childMainViewModels[i].name == getString(
                                            R.string.approved
                                        )
                                    ) {
                                        selectedStatuses.add(10)

                                    } else if (filterModel.childMainViewModels[i].name == getString(
                                            R.string.rejected
                                        )
                                    ) {
                                        selectedStatuses.add(11)

                                    }

                                }

                                // priority
                                3 -> {

                                    selectedPrioirty = true

                                }
                                // following
                                7 -> {

                                    selectedFollowing = true

                                }

                                // assignor
                                4 -> {

                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedUsers.add(filterModel.childMainViewModels[i].serverId)

                                    }


                                }

                                // board
                                5 -> {

                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedBoards.add(filterModel.childMainViewModels[i].serverId)
                                    }

                                }

                                // job
                                6 -> {

                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedTactics.add(filterModel.childMainViewModels[i].serverId)

                                    }
                                }

                                // tags
                                9 -> {
                                    if (filterModel.childMainViewModels[i].isChecked) {
                                        selectedTags.add(filterModel.childMainViewModels[i].name)

                                    }

                                }

                                // category
                                10 -> {
                                    if(filterModel.childMainViewModels[i].serverId != -11){

                                        selectedTypes.add(filterModel.childMainViewModels[i].serverId)

                                    }

                                }

                                // assignee
                                11 -> {
                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedAssignee.add(filterModel.childMainViewModels[i].serverId)

                                    }
                                }

                                // followed by
                                12 -> {
                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedFollowedBy.add(filterModel.childMainViewModels[i].serverId)

                                    }
                                }

                                // opportunities
                                13 -> {
                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedOpportunities.add(filterModel.childMainViewModels[i].serverId)

                                    }
                                }

                                // customers
                                14 -> {
                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedCustomers.add(filterModel.childMainViewModels[i].serverId)

                                    }
                                }

                                // sales job
                                15 -> {
                                    if(filterModel.childMainViewModels[i].serverId != -11){
                                        selectedSalesJob.add(filterModel.childMainViewModels[i].serverId)

                                    }
                                }
                                else -> {}

                            }
                        }
                    }
                }
            }
        }

        // The filter screen's due date overrides any week-day choice and applies even when no type
        // 1 child is checked.
        if (DynamicFilterActivity.dueDate != null) {

            selectedDueDate =
                FormatsUtil.getInstance().apiFormatDate.format(DynamicFilterActivity.dueDate)

            ibFilter.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_out_lined_filter
                )
            )
            rvSelectedFilters.gone()

        }

        ibFilter.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_out_lined_filter
            )
        )

        // The dot indicator shows when any filter is set, including a true priority or following
        // flag or a due date; the chip row stays hidden in both branches.
        if (selectedStatuses.size == 0 && selectedTags.size == 0 && selectedBoards.size == 0 && selectedTactics.size == 0 && selectedTypes.size == 0 && selectedUsers.size == 0 && selectedAssignee.size == 0 && selectedOpportunities.size == 0 && selectedCustomers.size == 0 && selectedSalesJob.size == 0 && selectedFollowedBy.size == 0 && (selectedPrioirty == null || selectedPrioirty == false) && (selectedFollowing == null || selectedFollowing == false) && DynamicFilterActivity.dueDate == null) {
            rvSelectedFilters.gone()
            ivFilterActiveIndicator.gone()
        } else {
            rvSelectedFilters.gone()
            ivFilterActiveIndicator.visible()
        }
        selectedFiltersChipsAdapter!!.setRefreshList(selectedFilters, false)
        rvSelectedFilters.requestLayout()
        if (groupType != 0) {
            isFetchGroupsCall = true
        }
        resetView()

        fetchIndicatorsStemex(
            shouldShowProgressBar = true,
            isViewChange = false,
            isForcedLoadDefaultView = false,
            pGroup = selectedGroup,
            isFirstTime = true,
            isShared = false
        )
    }
    /**
     * Lays chips out horizontally and reports removals to onFilterItemRemove.
     */
    private fun setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = SelectedFiltersChipsAdapter()
        rvSelectedFilters.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        selectedFiltersChipsAdapter!!.setAdapterListener(this)
        rvSelectedFilters.adapter = selectedFiltersChipsAdapter
    }

    /**
     * Acts only on RESULT_OK. Outside main-activities mode, a MainActivityListingFragment parent
     * refreshes its stats first. Every handled code restarts at page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            val fragmentType = parentFragment
            if (!IndicatorConfig.isFromMainActivities()) {
                if (fragmentType is MainActivityListingFragment) {
                    fragmentType.getActivityStats()
                }
            }
            pageIndex = 1
            isLoadMore = false
            when (requestCode) {
                102 -> {

                    // A filter result first drops the week-day selection, keeping the filter
                    // screen's due date, and reloads the dashboard chart.
                    if (data != null) {
                        resetChartFilter(false, true)
                        selectedFilters =
                            data.getSerializableExtra("KEY_SELECTED_FILTERED_ITEM_LIST") as java.util.ArrayList<MainViewModel>

                        // In the id-list sections (types 4, 5, 6 and 10 to 15), a checked child
                        // with serverId -11 clears that section's children, so the section sends
                        // no ids. For example, a board section with -11 and two boards checked
                        // sends no board ids beyond a fixed team.
                        selectedFilters.forEach model@ {
                            if (arrayListOf(4, 5, 6, 10, 11, 12, 13, 14, 15).contains(it.type)) {
                                it.childMainViewModels.forEach { childMainViewModel ->
                                    if (childMainViewModel.isChecked && childMainViewModel.serverId == -11) {
                                        it.childMainViewModels.clear()
                                        return@model
                                    }
                                }
                            }
                        }

                        checkAndUpdateFilterView()
                    }
                }
                // On return from LogActualActivity, the list reloads quietly with the inline bar
                // and then refetches the dashboard chart; the weeks view only refetches weeks.
                1196 -> {
                    if (viewType == 1) {
                        fetchGraphicalIndicatorsStemex()
                    } else {
                        if (groupType != 0) {
                            isFetchGroupsCall = true
                        }
                        resetView()
                        requireView().progressbar.visible()
                        fetchIndicatorsStemex(
                            shouldShowProgressBar = false,
                            isViewChange = false,
                            isForcedLoadDefaultView = false,
                            pGroup = selectedGroup,
                            isFirstTime = true,
                            isShared = false,
                            reloadGraph = true
                        )
                    }
                }

                // Other screens reload the current view and then the dashboard chart; 1217
                // restores the default filters first.
                1198, 1214, 1224, 1237, 1217, 1218, 1219 -> {
                    if (requestCode == 1217) {
                        resetFilters()
                    }
                    if (viewType == 1) {
                        fetchGraphicalIndicatorsStemex()
                    } else {
                        if (groupType != 0) {
                            isFetchGroupsCall = true
                        }
                        resetView()
                        fetchIndicatorsStemex(
                            shouldShowProgressBar = true,
                            isViewChange = false,
                            isForcedLoadDefaultView = false,
                            pGroup = selectedGroup,
                            isFirstTime = true,
                            isShared = false, reloadGraph = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Unchecks the first child with the removed chip's id in each section, then reapplies the
     * filters. A due-date chip also clears the filter screen's due date. viewModel must not be
     * null.
     */
    override fun onFilterItemRemove(viewModel: MainViewModel?) {
        pageIndex = 1
        if (viewModel!!.isDueDate) {
            DynamicFilterActivity.dueDate = null
        }

        for (filterModel in selectedFilters) {
            if (filterModel.childMainViewModels != null) {
                for (i in 0 until filterModel.childMainViewModels.size) {
                    if (filterModel.childMainViewModels[i].id == viewModel.id) {
                        filterModel.childMainViewModels[i].isChecked = false
                        break
                    }
                }
            }
        }
        checkAndUpdateFilterView()
    }

    /**
     * Static state shared by every instance of the fragment.
     */
    companion object {
        private const val PARAM_REQUEST_INDICATORS = "param_indicators_stemex"
        private const val PARAM_REQUEST_TYPE = "param_request_type"

        var parentApplicationId = -1
        private const val TOTAL_RECORDS_AVAILABLE = 0

        var activityModuleListener: ActivityModuleListener? = null
        var indicatorsStemexCompanion: ResponseResultSuccess? = null
        /**
         * Builds an instance with the arguments onViewCreated reads, and stores the same model in
         * the static indicatorsStemexCompanion, replacing any earlier instance's value.
         */
        fun forType(
            type: Int,
            indicatorsStemex: ResponseResultSuccess,
            engProResponseModel: EngProResponseModel?
        ): ActivitesMineListFragment {
            return ActivitesMineListFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_REQUEST_TYPE, type)
                    putSerializable("engProModel", engProResponseModel)
                    putSerializable(PARAM_REQUEST_INDICATORS, indicatorsStemex)
                }
                indicatorsStemexCompanion = indicatorsStemex
            }
        }
    }
}
