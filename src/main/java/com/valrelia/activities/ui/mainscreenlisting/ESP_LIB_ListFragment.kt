/*
 * Shows one tab of requests as a paged vertical list fetched from the server, optionally above a
 * swipeable card stack of feed or assigned items. onCreateView builds the views, configures the
 * card layout manager and the filter model daoESPLIB, then starts the card and list fetches. Each
 * Retrofit callback either replaces or appends to app_actual_list or app_actual_cards_list and
 * rebinds or notifies an adapter. Paging is either server side, advancing the page number in
 * daoESPLIB when the scroll view reaches its bottom, or local, slicing one full response into
 * chunks of LOCAL_PER_PAGE_RECORDS. Pull to refresh, search, filter screens and EventBus events
 * all lead into refreshList, which clears the paging state and calls callApis again. requestType
 * decides the endpoint, which bars are shown and whether the add button appears.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.Filter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_ESPApplication
import com.valrelia.FirebaseNotifications.ESP_LIB_FirebaseTokenDAO
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_AddApplicationListing
import com.valrelia.activities.ESP_LIB_ListApplication
import com.valrelia.activities.ESP_LIB_NavigationDrawerActivity
import com.valrelia.activities.ESP_LIB_SeeAllApplications
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_CustomLogs
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_Enums
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.common.RequestList
import com.valrelia.common.RequestListTypes
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.filters.ESP_LIB_NewFilterScreenActivity
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.ESP_LIB_ReferenceDefinitionsDAO
import com.valrelia.models.ESP_LIB_SummaryDAO
import com.valrelia.models.add_application.ESP_LIB_CategoriesDAO
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_CardValuesDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_ResponseApplicationsDAO
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.tindercard.CardStackLayoutManager
import com.valrelia.tindercard.CardStackListener
import com.valrelia.tindercard.CardStackView
import com.valrelia.tindercard.Direction
import com.valrelia.tindercard.StackFrom
import com.valrelia.tindercard.SwipeableMethod
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_MainListCardViewHolder
import com.valrelia.viewholders.ESP_LIB_MainListViewHolder
import com.valrelia.viewholders.ESP_LIB_NoRecordListItemViewHolder
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import java.io.Serializable
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback

/**
 * requestType must be assigned before onCreateView runs (newInstance does this), because view
 * setup, the filter model and every fetch read it. As a CardStackListener the fragment receives
 * swipe callbacks from the card stack's layout manager.
 */
class ESP_LIB_ListFragment : Fragment(), CardStackListener {

    /**
     * Number of LOCAL_PER_PAGE_RECORDS chunks already copied from app_actual_response into
     * app_actual_list. The first local response sets it to 1 and each bottom-of-scroll slice adds
     * one more.
     */
    internal var LOCAL_PAGE_NO = 0

    /**
     * Size of app_actual_list after the latest server page. The scroll listener requests another
     * page only while this is below TOTAL_RECORDS_AVAILABLE.
     */
    internal var IN_LIST_RECORDS: Int = 0
    /**
     * Incremented after each successful card page and reset to 1 by refreshList.
     */
    internal var PAGE_NO_CARD: Int = 1
    /**
     * Blocks the scroll listener from starting a second load-more request. It is set true just
     * before the request, and dismissLoader clears it only in its load-more branch.
     */
    var isLoading: Boolean = false
    /**
     * Grows by PER_PAGE_RECORDS for each list page and by PER_PAGE_CARD_RECORDS for each card
     * page. refreshList does not reset it.
     */
    internal var SCROLL_TO: Int = 0
    /**
     * Record count per page written into the filter model by initializeFilterModel. refreshList
     * puts it back to 12.
     */
    internal var PER_PAGE_RECORDS: Int = 12
    internal var PER_PAGE_CARD_RECORDS: Int = 12
    /**
     * Chunk size for local pagination. For example, 95 records returned at once are shown as items
     * 0 to 39, then 40 to 79, then 80 to 94.
     */
    internal var LOCAL_PER_PAGE_RECORDS: Int = 40

    /**
     * Full response kept while local pagination is active. Scrolling draws the next chunk from it,
     * and local search filters over it instead of over the visible slice.
     */
    internal var app_actual_response = ArrayList<ESP_LIB_ApplicationsDAO>()
    /**
     * Backing list of the main RecyclerView. Load-more responses append to this same instance and
     * call notifyDataSetChanged, so an adapter bound to it sees the new items without being
     * rebuilt.
     */
    internal var app_actual_list = ArrayList<ESP_LIB_ApplicationsDAO>()


    /**
     * Number of distinct cards after removeDuplication. paginate compares it with
     * TOTAL_CARD_RECORDS_AVAILABLE to decide whether another card page exists.
     */
    internal var IN_LIST_CARD_RECORDS: Int = 0
    internal var TOTAL_CARD_RECORDS_AVAILABLE: Int = 0
    internal var TOTAL_RECORDS_AVAILABLE: Int = 0
    /**
     * A first card page replaces this reference with the response list; later pages append to it.
     */
    internal var app_actual_cards_list = ArrayList<ESP_LIB_ApplicationsDAO>()
    /**
     * Result of the latest local search. On an empty query it refers to app_actual_list itself,
     * not to a copy.
     */
    internal var app_actual_cards_list_filtered = ArrayList<ESP_LIB_ApplicationsDAO>()
    var pref: ESP_LIB_SharedPreference? = null

    lateinit var apiService: ESP_LIB_APIs

    lateinit var daoESPLIB: ESP_LIB_FilterDAO

    /**
     * Kept in step with the search box by afterTextChanged and copied into the filter model before
     * every list request.
     */
    internal var searchText: String = ""
    internal var cardManager: CardStackLayoutManager? = null
    /**
     * Holds the latest list request, whichever endpoint created it, so onDestroy can cancel it.
     * Each list fetch sets it back to null first.
     */
    var getUserApplicationsV4_call: Call<ESP_LIB_ResponseApplicationsDAO>? = null
    var getUserAssigned: Call<ESP_LIB_ResponseApplicationsDAO>? = null
    /**
     * Set true only when a singleTabChildFeed list is requested. Nothing in this class sets it
     * back to false, so the scroll listener and local search keep using the stored full response
     * afterwards.
     */
    var isLocalPagination: Boolean = false
    /**
     * Read again on each use, so a change to requestType.type takes effect immediately.
     */
    private val listType: RequestList
        get() = requestType.type

    /**
     * Form fields from the filter screen, passed back to it on the next open. Filter events set
     * this field and a cleared filter sets it to null.
     */
    var searchFormFields: ArrayList<ESP_LIB_DynamicFormSectionDAO>? = null

    /**
     * Only read here. When true, the first card page swaps the empty-state images.
     */
    var isProfileCompleted: Boolean = false

    var onCountChange: ((Int) -> Unit)? = null

    /**
     * Defaults to the mine list until newInstance assigns the tab's real type.
     */
    var requestType: RequestListTypes = RequestListTypes(RequestList.mine)

    private val parentFragment_2: ESP_LIB_Tabs_Fragment
        get() = requireParentFragment() as ESP_LIB_Tabs_Fragment

    /**
     * True while the pull-to-refresh spinner stands for the load, so executeDefinitionListApiCall
     * does not also show the full-screen loader. dismissLoader sets it back to false. The setter
     * also re-applies the filter icon's visibility, so it must not be assigned before root is
     * initialized.
     */
    var refreshOnUI = false
        set(value) {
            field = value
            root.findViewById<ImageView>(R.id.ivfilter).visibility =
                if (requestType.isFilterAllowed()) View.VISIBLE else View.GONE
        }
    /**
     * Hidden for submission lists, for the applicant role (compared case-insensitively), when
     * requestType.canISubmit is false, or when info sets showCreateButton to false. A missing info
     * counts as showCreateButton being true.
     */
    private val fabVisible: Boolean
        get() =
             !listType.isSubmission() && !pref?.getSelectedUserRole().equals(context?.getString(R.string.esp_lib_text_applicant), true) && requestType.canISubmit && (requestType.info?.showCreateButton ?: true)

    /**
     * Assigned at the start of onCreateView. The callbacks and the refreshOnUI setter use it, so
     * touching them before the view exists throws.
     */
    lateinit var root: View
    var filters: String? = null
    /**
     * Order matters here. root is stored first, initailize then creates apiService, pref and
     * daoESPLIB, which every later step uses, and only then do the card and list fetches start.
     * The listeners below all feed user actions into refreshList or open other screens.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.esp_lib_activity_fragment_list_cards, container, false)
        this.root = root

        initailize(root)

        // The layout manager must be attached before a card response calls setCardData.
        initializeCards(root)

        // When requestType is not a linked application, callApis also starts a card fetch of its
        // own.
        stackCardsApiCall(false)
        callApis()

        setGravity(root)

        ESP_LIB_NavigationDrawerActivity.headingText?.text = pref?.getlabels()?.applications

        // Linked applications come from the hosting activity's intent rather than from the server,
        // so pull to refresh is turned off for them.
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setEnabled(!requestType.isLinkedApplication())


        // Clearing the search box inside this handler fires the text watcher, but the spinner is
        // already showing, so the watcher does not start a second refresh.
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener {
            root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(true)
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.VISIBLE
            root.findViewById<AppCompatEditText>(R.id.etxtsearch)?.setText("")
            searchText = ""
            refreshOnUI = true
            refreshList()
        }

        // The global filter is cleared before opening the see-all screen. The action tab opens the
        // feed list; every other tab opens the assigned list.
        root.findViewById<RelativeLayout>(R.id.rlfeedsbar).setOnClickListener {
            ESP_LIB_ESPApplication.instance.filter = null


            val intent = Intent(activity, ESP_LIB_SeeAllApplications::class.java)
            intent.putExtra("searchText", searchText)
            if (listType == RequestList.action)
                intent.putExtra("listType", RequestList.feedlist.toString())
            else
                intent.putExtra("listType", RequestList.minelist.toString())

            intent.putExtra("isRecord", requestType.isRecordTab())

            intent.putExtra("requestType", requestType)

            startActivity(intent)
        }
        // Does nothing unless requestType carries a manageRequestTab id.
        root.findViewById<RelativeLayout>(R.id.rl_manage_requests).setOnClickListener {
            this@ESP_LIB_ListFragment.requestType.manageRequestTab?.let { defID->
                val intent1 = Intent(requireContext(), ESP_LIB_ListApplication::class.java)
                intent1.putExtra("requestTab", defID)
                intent1.putExtra("definitionName", RequestList.singleTabParent.getTitle())
                startActivity(intent1)
            }
        }
        // Passes the current filter model and form fields, so the filter screen opens with what is
        // already applied.
        root.findViewById<ImageView>(R.id.ivfilter)?.setOnClickListener {
            val intent = Intent(activity, ESP_LIB_NewFilterScreenActivity::class.java)
            intent.putExtra("daoESPLIB", daoESPLIB)
            intent.putExtra("listType", listType)
            intent.putExtra("searchFormFields", searchFormFields)
            intent.putExtra("requestType", requestType)
            startActivity(intent)
        }

        // With local search, every keystroke filters the data already loaded. With remote search,
        // a refetch starts here only when the text becomes empty; non-empty queries wait for the
        // keyboard's search action.
        root.findViewById<AppCompatEditText>(R.id.etxtsearch)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(search_text: CharSequence, start: Int, before: Int, count: Int) {
                // Emptying the text marks the next load as a spinner refresh and hides the clear
                // button.
                if (search_text.isNullOrEmpty()) {
                    refreshOnUI = true
                    root.findViewById<ImageButton>(R.id.ibClear).visibility = View.GONE
                } else
                    root.findViewById<ImageButton>(R.id.ibClear).visibility = View.VISIBLE

                if (requestType.isLocalSearch())
                    getFilters(root).filter(search_text)
                else if (search_text.isEmpty()) {
                    // afterTextChanged has not run yet at this point, so searchText is cleared
                    // here before refreshList copies it into the filter model.
                    searchText = ""
                    // Skips the refresh when one is already running. For example, the
                    // pull-to-refresh handler turns the spinner on before clearing the text, so
                    // only one request is made.
                    if (!root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = true
                        refreshOnUI = true
                        refreshList()
                    }
                }
            }

            // Runs after onTextChanged, so inside onTextChanged searchText still holds the
            // previous text.
            override fun afterTextChanged(search_text: Editable) {
                searchText = search_text.toString()
            }
        })

        // setText("") fires the text watcher before the block below runs.
        root.findViewById<ImageButton>(R.id.ibClear)?.setOnClickListener {
            root.findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")
            if (requestType.isLocalSearch().not()) {
                root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                refreshOnUI = true
                refreshList()
            }
        }
        // Starts a remote search only for the search action and non-empty text. Returning true
        // tells the editor the action was handled; returning false leaves other actions to the
        // default handling.
        root.findViewById<AppCompatEditText>(R.id.etxtsearch)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ESP_LIB_CommonMethods().hideKeyboard(requireActivity())
                    if (requestType.isLocalSearch().not() && searchText.isNotEmpty()) {
                        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                        refreshOnUI = true
                        refreshList()
                    }
                    return true
                }
                return false
            }
        })

        return root
    }

    /**
     * The filter icon turns green when the list type reports daoESPLIB as an applied filter, and
     * gray otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivfilter).setImageResource(
                if (!(listType.isAppliedFilter(daoESPLIB)))
                    R.drawable.esp_lib_drawable_ic_filter_gray
                else
                    R.drawable.esp_lib_drawable_ic_filter_green
        )


        requireView().findViewById<ImageView>(R.id.ivfilter).visibility = if (requestType.isFilterAllowed()) View.VISIBLE else View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rlsearchbar).visibility = if (requestType.isFilterBarAllowed()) View.VISIBLE else View.GONE
        // The add button also stays hidden on the action, mine and all tabs, even when fabVisible
        // is true.
        requireView().findViewById<FloatingActionButton>(R.id.fab).visibility = if (fabVisible && listType != RequestList.action && listType != RequestList.mine && listType != RequestList.all) View.VISIBLE else View.GONE
        requireView().findViewById<FloatingActionButton>(R.id.fab)?.setOnClickListener {
            // Reference tabs create a new request linked to the reference's parent application and
            // definition. The !! operators throw if the lookup lacks either id; nothing happens
            // when referenceLookup itself is null.
            if (requestType.type == RequestList.referenceOpen || requestType.type == RequestList.referenceAll) {
                val refLookup = requestType.referenceLookup
                if (refLookup != null) {
                    val defId = ESP_LIB_DefinationsDAO().apply {
                        parentApplicationId = refLookup.forApplicationId!!
                        id = refLookup.definitionId!!
                        name = refLookup.definitionName
                    }
                    val intent = Intent(
                            requireContext(),
                            ESP_LIB_Main_Detail::class.java
                    ).apply {
                        putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, defId as Serializable)
                        putExtra("isAddApplication", true)
                        putExtra("listType", requestType)
                    }
                    startActivity(intent)
                }
            } else if (requestType.type == RequestList.singleTabParent || requestType.type == RequestList.singleTabChild || requestType.type == RequestList.singleTabChildFeed) {
                requestType.submitDefIds?.apply {
                    if (size > 0) {
                        val dao = ESP_LIB_DefinationsDAO()
                        dao.id = first()
                        val intent1 = Intent(requireContext(), ESP_LIB_Main_Detail::class.java)
                        intent1.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, dao as Serializable)
                        intent1.putExtra("isAddApplication", true)
                        intent1.putExtra("listType", requestType)
                        startActivity(intent1)
                    }
                }
            } else {
                // All other tabs go to the application picker screen.
                val intent = Intent(activity, ESP_LIB_AddApplicationListing::class.java)
                intent.putExtra("isRecord", requestType.isRecordTab())
                intent.putExtra("requestType", requestType)
                startActivity(intent)
            }
        }
    }
    /**
     * Called from onResume. It refetches only when the search box still holds text, clearing it
     * first so the refetch uses an empty search; setText("") also fires the text watcher.
     */
    fun reset() {
        if (requireView().findViewById<AppCompatEditText>(R.id.etxtsearch).text.isNullOrEmpty().not()) {
            requireView().findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")

            searchText = ""
            callApis()
        }
    }

    /**
     * Creates the API service and preferences, then prepares the main list. Nested scrolling is
     * turned off because paging is driven by the surrounding NestedScrollView's scroll listener,
     * not by the RecyclerView itself.
     */
    private fun initailize(root: View) {
        apiService = CompRoot().getService(requireContext())
        pref = ESP_LIB_SharedPreference(requireContext())

        val primary_color_res = ESP_LIB_CommonMethods().getthemeColor(requireContext())

        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setColorSchemeColors(primary_color_res, primary_color_res, primary_color_res)


        ESP_LIB_CommonMethods().executeCurrencyApiCall(requireContext())

        root.findViewById<RecyclerView>(R.id.rvMainList).setHasFixedSize(true)

        root.findViewById<RecyclerView>(R.id.rvMainList).setNestedScrollingEnabled(false)

        root.findViewById<RecyclerView>(R.id.rvMainList).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        root.findViewById<RecyclerView>(R.id.rvMainList).itemAnimator = DefaultItemAnimator()

        root.findViewById<AppCompatTextView>(R.id.txtrequesttoscreen)?.setText(pref?.getRequestOnText(requireContext()))

        // initializeFilterModel must finish before any fetch, since daoESPLIB is lateinit and
        // every request reads it.
        postFirebaseToken()
        initializeFilterModel()
    }

    /**
     * Three cards are visible at once, a swipe counts once the card has moved past 30 percent,
     * cards do not rotate, and only horizontal swipes are allowed.
     */
    private fun initializeCards(root: View) {
        cardManager = CardStackLayoutManager(activity, this)

        cardManager?.setStackFrom(StackFrom.Bottom)
        cardManager?.setVisibleCount(3)
        cardManager?.setTranslationInterval(8.0f)
        cardManager?.setScaleInterval(0.95f)
        cardManager?.setSwipeThreshold(0.3f)
        cardManager?.setMaxDegree(0.0f)
        cardManager?.setDirections(Direction.HORIZONTAL)
        cardManager?.setCanScrollHorizontal(true)
        cardManager?.setCanScrollVertical(false)
        cardManager?.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        cardManager?.setOverlayInterpolator(LinearInterpolator())
        root.findViewById<CardStackView>(R.id.card_stack_view)?.layoutManager = cardManager
    }

    /**
     * Builds a new filter model from the list type: page 1, PER_PAGE_RECORDS per page, the current
     * search text, and the type, statuses and search values from requestType when these are
     * present. The clear-filter event calls it again to discard the user's choices.
     */
    private fun initializeFilterModel() {
        val filterModel = listType.getFilterModel()

        filterModel.search = searchText
        filterModel.setPageNo(1)
        filterModel.setRecordPerPage(PER_PAGE_RECORDS)

        requestType._type?.let {
            filterModel.setType(it)
        }

        requestType.statuses?.let {
            filterModel.statuses = it
        }

        requestType.searchValues?.let {
            filterModel.searchValues = it
        }

        daoESPLIB = filterModel
    }

    private fun callApis() {
        // Linked applications are built locally from the intent's ESP_LIB_ReferenceDefinitionsDAO
        // list. Each application gets a summary of three card values: submitted on, submitted by
        // and request number. No request is made.
        if (requestType.isLinkedApplication()) {
            // The loader is dismissed with the list's size before the list is cleared, which may
            // be the size from an earlier pass.
            dismissLoader(false, app_actual_list.size)
            val linkedApln = activity?.intent?.getSerializableExtra("linkedApplication")
            val list = linkedApln as? ArrayList<ESP_LIB_ReferenceDefinitionsDAO>
            app_actual_list.clear()
            list?.forEach { def ->
                def.applications?.forEach { appln ->
                    val summary = ESP_LIB_SummaryDAO()
                    val dateCardValue = ESP_LIB_CardValuesDAO()
                    dateCardValue.setLabel("${context?.getString(R.string.esp_lib_text_submitted_on)}:")
                    dateCardValue.setValue(
                            ESP_LIB_CommonMethods().getDisplayDate(context, appln.submittedOn, true)
                    )
                    val submittedBy = ESP_LIB_CardValuesDAO()
                    submittedBy.setLabel(context?.getString(R.string.esp_lib_text_submitted_by))
                    submittedBy.setValue(appln.applicantName)

                    val reqNo = ESP_LIB_CardValuesDAO()
                    reqNo.setLabel(context?.getString(R.string.esp_lib_text_requestnumber))
                    reqNo.setValue(appln.applicationNumber)
                    summary.cardValues = arrayListOf(dateCardValue, submittedBy, reqNo)
                    appln.setSummary(summary)
                    app_actual_list.add(appln)
                }
            }
            root.findViewById<AppCompatTextView>(R.id.txtrequestcount)?.let {
                it.text = "${app_actual_list.size} ${pref?.getlabels()?.applications}"
            }
            if (app_actual_list.size == 0)
                root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded)?.text = context?.getString(R.string.esp_lib_text_norecord)
            else
                root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded)?.text = ""
            // Binds app_actual_list itself, the same instance that setData and load-more use.
            setData(app_actual_list, root)
        } else {
            // With no network the loaders are hidden and no request is made.
            if (!ESP_LIB_CommonMethods().isInternetAvailable(requireContext())) {
                dismissLoader(false, 0)
                return
            }
            // Passes the current isLoading flag, which is false unless a scroll-triggered load is
            // still running.
            executeDefinitionListApiCall(isLoading)
            stackCardsApiCall(false)

            if (ESP_LIB_ESPApplication.instance.isLibraryComponent && ESP_LIB_ESPApplication.instance.isAddApplication) {
                addApplicationButtonVisibility()
            }
        }
    }

    /**
     * Resets paging for both the list and the cards: page numbers, page sizes, lists and the local
     * chunk counter. The adapters are notified so they show the emptied lists. With shouldCallApi
     * false the lists stay empty until something else fetches.
     */
    private fun refreshList(shouldCallApi: Boolean? = true) {

        daoESPLIB.setPageNo(1)
        PER_PAGE_RECORDS = 12
        app_actual_list.clear()
        PAGE_NO_CARD = 1
        PER_PAGE_CARD_RECORDS = 12
        app_actual_cards_list.clear()
        LOCAL_PAGE_NO = 0
        app_actual_response.clear()

        root.findViewById<View>(R.id.inclnorecord).visibility = View.GONE
        root.findViewById<AppCompatTextView>(R.id.txtrequestcount)?.text = ""
        root.findViewById<RecyclerView>(R.id.rvMainList)?.adapter?.notifyDataSetChanged()
        root.findViewById<CardStackView>(R.id.card_stack_view)?.adapter?.notifyDataSetChanged()

        if (shouldCallApi == true)
            callApis()
    }



    /**
     * In the library build, the Firebase instance id token is fetched asynchronously and saved to
     * preferences. The post below reads the stored token synchronously, so a token that arrives
     * later is saved but not sent by this call.
     */
    private fun postFirebaseToken() {
        if (ESP_LIB_ESPApplication.instance.isLibraryComponent) {
            val instanceID = FirebaseInstanceId.getInstance()
            instanceID.instanceId.addOnSuccessListener(this@ESP_LIB_ListFragment.requireActivity(), object : OnSuccessListener<com.google.firebase.iid.InstanceIdResult> {
                override fun onSuccess(instanceIdResult: InstanceIdResult) {
                    val newToken = instanceIdResult.token
                    ESP_LIB_CustomLogs.displayLogs("newToken received")
                    pref?.saveFirebaseToken(newToken)
                }
            })
        }

        if (!ESP_LIB_CommonMethods().isInternetAvailable(requireContext())) {
            return
        }

        val tokenDAO = ESP_LIB_FirebaseTokenDAO()
        // These !! operators throw if pref is null or a stored value is missing; initailize
        // assigns pref just before this method is called.
        tokenDAO.fbTokenId = pref?.getFirebaseId()!!
        tokenDAO.personaId = pref?.getPersonaId()!!
        tokenDAO.token = pref?.getFirebaseToken()
        tokenDAO.organizationId = pref?.getOrganizationId()!!
        tokenDAO.deviceId = ESP_LIB_CommonMethods().getDeviceId(requireContext())

        try {
            CompRoot().getService(requireContext()).postFirebaseToken(tokenDAO).enqueue(object : Callback<ESP_LIB_FirebaseTokenDAO> {
                override fun onResponse(call: Call<ESP_LIB_FirebaseTokenDAO>, response: retrofit2.Response<ESP_LIB_FirebaseTokenDAO>) {
                    // The response's data is cast to Double and truncated to Int before being
                    // saved as the Firebase id. This happens only in the library build and when
                    // status is true.
                    if (ESP_LIB_ESPApplication.instance.isLibraryComponent) {
                        if (response.body() != null)
                            if (response.body()?.status!!)
                                pref?.saveFirebaseId((response.body()?.data as Double).toInt())
                    }
                }

                override fun onFailure(call: Call<ESP_LIB_FirebaseTokenDAO>, t: Throwable) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only the action and mine tabs fetch cards; record tabs and all other types hide the card
     * stack and the feeds bar. The header text is then set for the action and mine tabs.
     */
    private fun stackCardsApiCall(isLoading: Boolean) {
        if (requestType.isRecordTab()) {
            root.findViewById<RelativeLayout>(R.id.rlcardstack)?.visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar)?.visibility = View.GONE
        } else if (listType == RequestList.action || listType == RequestList.mine) {
                executeDefinitionCardsListApiCall(root, isLoading)
        } else {
            root.findViewById<RelativeLayout>(R.id.rlcardstack)?.visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar)?.visibility = View.GONE
        }

        if (listType == RequestList.action) {
            root.findViewById<AppCompatTextView>(R.id.txtrequest)?.text = context?.getString(R.string.esp_lib_text_awaiting_action)
        } else if (requestType.isMine()) {
            root.findViewById<AppCompatTextView>(R.id.txtrequest)?.text =
                    "${context?.getString(R.string.esp_lib_text_assigned)} ${pref?.getlabels()?.applications}"
        }
    }

    /**
     * Shows the loader, picks the endpoint for the list type, fills in the filter model and
     * enqueues the request. For a spinner refresh no extra loader is shown; otherwise a first page
     * uses the full-screen loader and a later page uses the load-more row.
     */
    private fun executeDefinitionListApiCall(isLoadingMore: Boolean) {
        if (!refreshOnUI) {
            if (!isLoadingMore)
                root.findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
            else
                root.findViewById<RelativeLayout>(R.id.load_more_div).visibility = View.VISIBLE
        }
        // Starts from null so that a list type with no matching branch leaves it null, and the
        // method returns before enqueuing anything.
        getUserApplicationsV4_call = null

        daoESPLIB.setSearch(searchText)
        daoESPLIB.setSingleTab(listType.isSingleTab())
        daoESPLIB.setRequestListTypes(requestType)

        if (listType == RequestList.action)
            getUserApplicationsV4_call = apiService.getUserApplicationsV4(daoESPLIB)
        else if (listType == RequestList.mine) {
            getUserApplicationsV4_call = apiService.getUserApplicationsV4(daoESPLIB)
        } else if (listType == RequestList.recordMine) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            getUserApplicationsV4_call = apiService.getUserRecords(daoESPLIB)
        } else if (listType == RequestList.all) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            getUserApplicationsV4_call = apiService.getUserApplicationsV4(daoESPLIB)
        } else if (listType == RequestList.recordAll) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            getUserApplicationsV4_call = apiService.getUserRecords(daoESPLIB)
        } else if (listType == RequestList.feedlist) {
            getUserApplicationsV4_call = apiService.getSubmittalFeed(false)
        } else if (listType == RequestList.minelist) {
            getUserApplicationsV4_call = apiService.getSubmittalAssigned(false)
        } else if (listType.isSingleTab()) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            root.findViewById<RelativeLayout>(R.id.rl_manage_requests).visibility = if (listType == RequestList.singleTabChildFeed) View.VISIBLE else View.GONE
            // The child feed tab loads its whole feed in one request and pages it locally. It uses
            // the first of listDefIds, or 0 when that list is null.
            getUserApplicationsV4_call = if (listType == RequestList.singleTabChildFeed) {
                val defIds = requestType.listDefIds
                val defId = defIds?.get(0) ?: 0
                isLocalPagination = true
                apiService.getSubmittalFeed(defId)
            } else if (listType == RequestList.singleTabChildAssigned) {
                val defIds = requestType.listDefIds
                val defId = defIds?.get(0) ?: 0
                apiService.getSubmittalAssigned(defId)
            } else if (requestType.isRecordTab()) {
                apiService.getUserRecords(daoESPLIB)
            } else apiService.getUserApplicationsV4(daoESPLIB)
        } else if (listType == RequestList.openSub) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            getUserApplicationsV4_call = apiService.getUserApplicationsV4(daoESPLIB)
        } else if (listType == RequestList.allSub) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            getUserApplicationsV4_call = apiService.getUserApplicationsV4(daoESPLIB)
        } else if (listType == RequestList.referenceOpen) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            daoESPLIB.isSingleTab = true
            getUserApplicationsV4_call = apiService.getUserApplicationsV4(daoESPLIB)
        } else if (listType == RequestList.referenceAll) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            daoESPLIB.isSingleTab = true
            getUserApplicationsV4_call = apiService.getUserApplicationsV4(daoESPLIB)
        }


        // A submission list with exactly one definition id is forced to sortBy 1, type 1 and that
        // single id. Otherwise the definition ids come from requestType, or else from the global
        // filter, and the app-wide ids replace them when requestType has no ids of its own.
        val definitionIds = requestType.listDefIds

        if (listType.isSubmission() && definitionIds != null && definitionIds.size == 1) {
            root.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
            daoESPLIB.setSortBy(1)
            daoESPLIB.setType(1)
            daoESPLIB.setDefinitionIds(listOf(definitionIds.first()))
        } else {

            // For example, listDefIds [5] wins. With listDefIds null, the global filter's ids are
            // used, and then the app-wide definitionIds overwrite them if that list is non-empty.
            val defIds = requestType.listDefIds
                    ?: ESP_LIB_ESPApplication.instance.filter?.definitionIds
            defIds?.let {
                daoESPLIB.setDefinitionIds(it)
            }

            if (ESP_LIB_ESPApplication.instance.definitionsValues.size > 0) {
                daoESPLIB.setFieldValues(ESP_LIB_ESPApplication.instance.definitionsValues)
            }

            daoESPLIB.setFilterContext(ESP_LIB_ESPApplication.instance.contextModel)
            val listDefIds = requestType.listDefIds
            if (listDefIds == null || listDefIds.isEmpty()) {
                ESP_LIB_ESPApplication.instance.definitionIds?.let {
                    if (it.isNotEmpty()) {
                        daoESPLIB.setDefinitionIds(it)
                    }
                }
            }
        }

        if (getUserApplicationsV4_call == null)
            return

        // A status list containing "0" is sent as an empty list.
        if (daoESPLIB.statuses?.contains("0") == true)
            daoESPLIB.setStatuses(listOf())

        getUserApplicationsV4_call?.enqueue(object : Callback<ESP_LIB_ResponseApplicationsDAO> {
            // The !! operators throw if the body has no applications or no _totalRecords. A
            // non-empty page follows the success path and returns; an empty page or a null body
            // falls through to the empty-state handling.
            override fun onResponse(call: Call<ESP_LIB_ResponseApplicationsDAO>, response: retrofit2.Response<ESP_LIB_ResponseApplicationsDAO>) {
                if (response.body() != null) {
                    if (response.body()?.applications!!.isNotEmpty()) {
                        root.findViewById<View>(R.id.inclnorecord).visibility = View.GONE
                        root.findViewById<AppCompatTextView>(R.id.txtrequestcount).visibility = View.VISIBLE
                        var list = response.body()?.applications!! as ArrayList<ESP_LIB_ApplicationsDAO>
                        list.forEach {
                            it.setRequestType(listType)
                            it.setHideLabelWhenNoValue(requestType.hideLabelWhenNoValue)
                        }
                        // Example with 95 records: all 95 are kept in app_actual_response, the
                        // list shows the first 40, and LOCAL_PAGE_NO becomes 1.
                        if (isLocalPagination) {
                            app_actual_response = ArrayList(list)
                            list.clear()
                            list = ArrayList(app_actual_response.subList(0, minOf(LOCAL_PER_PAGE_RECORDS,
                                    app_actual_response.size)))
                            LOCAL_PAGE_NO++
                        }
                        // A first page starts the list afresh (the fragment is kept while its view is made again).
                        if (!isLoadingMore) app_actual_list.clear()
                        // Assigned feeds from the body are added ahead of this page's
                        // applications.
                        if (response.body()?.assingedFeeds?.isNullOrEmpty() == false) {
                            app_actual_list.addAll(response.body()?.assingedFeeds!! as ArrayList<ESP_LIB_ApplicationsDAO>)
                        }
                        // Load-more appends to the list already bound and notifies the adapter; a
                        // first page binds a new adapter through setData.
                        if (isLoadingMore) {
                            app_actual_list.addAll(list)
                            root.findViewById<RecyclerView>(R.id.rvMainList)?.adapter?.notifyDataSetChanged()
                        } else {
                            app_actual_list.addAll(list)
                            setData(app_actual_list, root)
                        }
                        // The page number advances only after a successful non-empty response, so
                        // a failed page is requested again on the next scroll.
                        daoESPLIB.setPageNo(daoESPLIB.pageNo + 1)

                        IN_LIST_RECORDS = app_actual_list.size
                        TOTAL_RECORDS_AVAILABLE = response.body()?._totalRecords!!
                        SCROLL_TO += PER_PAGE_RECORDS
                        dismissLoader(isLoadingMore, response.body()?._totalRecords!!)
                        // The count text shows the server's total, not the number of rows loaded
                        // so far.
                        setRequestCountText(TOTAL_RECORDS_AVAILABLE)
                        // Installed again after each response; the new scroll listener replaces
                        // the previous one.
                        initScrollListener(root)
                        return
                    }
                }
                    // A first page that comes back empty shows the no-record view and hides the
                    // count. An empty load-more page keeps the rows already shown.
                    if (!isLoadingMore) {
                        root.findViewById<View>(R.id.inclnorecord).visibility = View.VISIBLE
                        root.findViewById<AppCompatTextView>(R.id.txtrequestcount).visibility = View.GONE

                    }
                    else {
                        root.findViewById<View>(R.id.inclnorecord).visibility = View.GONE
                        root.findViewById<AppCompatTextView>(R.id.txtrequestcount).visibility = View.VISIBLE


                    }

                // The action tab announces that it is empty only when no search is active.
                if (requestType.type == RequestList.action) {
                    if (searchText.isNullOrEmpty())
                        EventBus.getDefault().post(EventTriggers.ActionListEmptyEvent())
                }

                // Mine tabs show a "no record" or "none found" message depending on the search.
                // Other tabs show the empty image and fetch definition names to list beneath it.
                if (requestType.isMine()) {
                    if (searchText.length == 0)
                        root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded)?.text = context?.getString(R.string.esp_lib_text_norecord)
                    else root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded)?.text = context?.getString(R.string.esp_lib_text_norecord_found)
                } else {
                    root.findViewById<ImageView>(R.id.ivnorecord).visibility = View.VISIBLE
                    root.findViewById<ImageView>(R.id.ivnorecordinside).visibility = View.INVISIBLE
                    executeAllWithQueryApiCall(root)
                }

                // A custom empty-state title from requestType.info replaces that text, in the
                // translation for the stored language when one exists, and otherwise the plain
                // title is used.
                requestType.info?.singleTabEmptyModel?.title?.let {
                    when (pref?.getLanguage()) {
                        "fr" -> root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded).text = requestType.info?.singleTabEmptyModel?.titleModel?.fr ?: it
                        "en" -> root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded).text = requestType.info?.singleTabEmptyModel?.titleModel?.en ?: it
                        "ar" -> root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded).text = requestType.info?.singleTabEmptyModel?.titleModel?.ar ?: it
                        else -> root.findViewById<AppCompatTextView>(R.id.txtnoapplicationadded).text = it
                    }
                    root.findViewById<ImageView>(R.id.ivnorecord).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.esp_lib_empty_request))

                }

                dismissLoader(isLoadingMore, 0)
                initScrollListener(root)
            }

            // Exceptions inside the handler are swallowed, for example requireActivity throwing
            // once the fragment is detached.
            override fun onFailure(call: Call<ESP_LIB_ResponseApplicationsDAO>, t: Throwable) {
                try {
                    dismissLoader(isLoadingMore, 0)
                    if (context != null)
                        ESP_LIB_CommonMethods().messageBox(context!!.getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
                } catch (e: Exception) {
                }

            }
        })


    }

    /**
     * When swipe cards are turned off for the app, the card stack and feeds bar are hidden and no
     * request is made.
     */
    private fun executeDefinitionCardsListApiCall(rootView: View, isLoadingMore: Boolean) {
        if(!ESP_LIB_ESPApplication.instance.isShowSwipeCards){
            rootView.findViewById<RelativeLayout>(R.id.rlfeedsbar)?.visibility =View.GONE
            rootView.findViewById<RelativeLayout>(R.id.rlcardstack)?.visibility =View.GONE
            return
        }
        if (!isLoadingMore)
            rootView.findViewById<View>(R.id.loadingViewCard).visibility = View.VISIBLE
        else
            rootView.findViewById<AppCompatTextView>(R.id.txtloadmorecards).visibility = View.VISIBLE
        getUserAssigned = null


        // The action tab fetches the feed as cards and mine tabs fetch assigned items. Any other
        // type leaves getUserAssigned null, so nothing is enqueued.
        if (listType == RequestList.action) {
            getUserAssigned = apiService.getSubmittalFeed(true)
        } else if (requestType.isMine()) {
            getUserAssigned = apiService.getSubmittalAssigned(true)
        }

        getUserAssigned?.enqueue(object : Callback<ESP_LIB_ResponseApplicationsDAO> {
            override fun onResponse(call: Call<ESP_LIB_ResponseApplicationsDAO>, response: retrofit2.Response<ESP_LIB_ResponseApplicationsDAO>) {

                if (response.body() != null) {
                    if (response.body()?.applications!!.isNotEmpty()) {
                        // Only for the first batch of cards, and only when isProfileCompleted is
                        // true.
                        if (app_actual_cards_list.size == 0 && isProfileCompleted) {
                            rootView.findViewById<ImageView>(R.id.ivnorecord).visibility = View.GONE
                            rootView.findViewById<ImageView>(R.id.ivnorecordinside).visibility = View.VISIBLE
                            addApplicationButtonVisibility()
                        }
                        if (isLoadingMore) {
                            app_actual_cards_list.addAll(response.body()?.applications!! as ArrayList<ESP_LIB_ApplicationsDAO>)
                            app_actual_cards_list.forEach {
                                it.isCardStack = true
                            }
                            rootView.findViewById<CardStackView>(R.id.card_stack_view)?.adapter?.notifyDataSetChanged()
                        } else {
                            // A first card page replaces the list reference, so setCardData binds
                            // a new adapter to the new list.
                            app_actual_cards_list = response.body()?.applications!! as ArrayList<ESP_LIB_ApplicationsDAO>
                            app_actual_cards_list.forEach {
                                it.isCardStack = true
                            }
                            setCardData(app_actual_cards_list, rootView, true, "")
                        }
                        PAGE_NO_CARD++
                        IN_LIST_CARD_RECORDS = ESP_LIB_CommonMethods().removeDuplication(app_actual_cards_list).size
                        TOTAL_CARD_RECORDS_AVAILABLE = response.body()?._totalRecords!!
                        SCROLL_TO += PER_PAGE_CARD_RECORDS

                        rootView.findViewById<RelativeLayout>(R.id.rlcardstack).visibility = View.VISIBLE
                    } else {
                        rootView.findViewById<RelativeLayout>(R.id.rlcardstack).visibility = View.GONE
                        rootView.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
                    }
                    TOTAL_CARD_RECORDS_AVAILABLE = response.body()?._totalRecords!!
                    // No cards and a feedsCount of 0 hide the feeds bar. No cards but some feeds
                    // show the "feeds only" label. Otherwise the bar reads "see all" with the
                    // total, for example "See all (27)".
                    if (TOTAL_CARD_RECORDS_AVAILABLE == 0 && response.body()?.feedsCount == 0)
                        rootView.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.GONE
                    else {
                        if (TOTAL_CARD_RECORDS_AVAILABLE == 0) {
                            rootView.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.VISIBLE
                            rootView.findViewById<AppCompatTextView>(R.id.txtseeallcard)
                                    ?.text = context?.getString(R.string.esp_lib_text_feedsonly)
                        } else {
                            rootView.findViewById<RelativeLayout>(R.id.rlfeedsbar).visibility = View.VISIBLE
                            rootView.findViewById<AppCompatTextView>(R.id.txtseeallcard)
                                    ?.text = "${context?.getString(R.string.esp_lib_text_seeall)} (${TOTAL_CARD_RECORDS_AVAILABLE.toString()})"
                        }
                    }
                }
                dismissLoader(isLoadingMore, 0)
                rootView.findViewById<View>(R.id.loadingViewCard).visibility = View.GONE
            }

            override fun onFailure(call: Call<ESP_LIB_ResponseApplicationsDAO>, t: Throwable) {
                try {
                    dismissLoader(isLoadingMore, 0)
                    rootView.findViewById<View>(R.id.loadingViewCard).visibility = View.GONE
                    if (context != null)
                        ESP_LIB_CommonMethods().messageBox(context!!.getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
                } catch (e: Exception) {
                }

            }
        })
    }

    /**
     * Fills the empty state with up to three definition names. Without the single-definition
     * filter and with no app-wide definition ids, any definition's name is taken; otherwise only
     * definitions whose id is among the app-wide ids. The size check comes before each definition
     * is examined. Record tabs pass "record" to the query; failures leave the empty state without
     * names.
     */
    private fun executeAllWithQueryApiCall(rootView: View) {
        val call = apiService.AllWithQuery(if (requestType.isRecordTab()) "record" else null)
        call.enqueue(object : Callback<List<ESP_LIB_CategoriesDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_CategoriesDAO>>, response: retrofit2.Response<List<ESP_LIB_CategoriesDAO>>) {
                val defnitionFilterList = ArrayList<String>()
                if (response.body() != null) {
                    if (response.body()!!.isNotEmpty()) {
                        response.body()?.forEach { category ->
                            category.definitions?.forEach { definition ->
                                if (defnitionFilterList.size < 3) {
                                    val definitionIds = ESP_LIB_ESPApplication.instance.definitionIds
                                    if (!ESP_LIB_ESPApplication.instance.isOpenSingleDefinitionFilter && (definitionIds ?: ArrayList<Int>())
                                                    .isEmpty())
                                        definition.name?.let { it1 ->
                                            defnitionFilterList.add(it1)
                                        }
                                    else
                                        definitionIds?.forEach { definitionId ->
                                            if (definition.id == definitionId)
                                                definition.name?.let { it1 ->
                                                    defnitionFilterList.add(it1)
                                                }
                                        }
                                }
                            }
                        }
                        setData(defnitionFilterList, rootView)
                    }
                }
            }

            override fun onFailure(call: Call<List<ESP_LIB_CategoriesDAO>>, t: Throwable) {

            }
        })

    }

    /**
     * Binds definition names to the empty-state list, but only when there is no custom empty-state
     * title and the tab is not a reference tab. Item clicks do nothing.
     */
    fun setData(defnitionFilterList: ArrayList<String>, root: View) {
        if (requestType.info?.singleTabEmptyModel?.title == null && !listType.isReferenceTab()) {
            val NoRecordAdapter = RecyclerAdapter(defnitionFilterList, ESP_LIB_NoRecordListItemViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {}
            })

            root.findViewById<RecyclerView>(R.id.rvnorecordList).setHasFixedSize(true)

            root.findViewById<RecyclerView>(R.id.rvnorecordList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            root.findViewById<RecyclerView>(R.id.rvnorecordList).itemAnimator = DefaultItemAnimator()

            root.findViewById<RecyclerView>(R.id.rvnorecordList)?.adapter = NoRecordAdapter
        }

    }

    /**
     * loadingView is hidden unconditionally at the end, so the condition matters only for
     * load-more. isLoading and the load-more indicators are reset only when both lists hold items,
     * records is 0, or the card stack is hidden. For example, after a load-more page of the list
     * with the card stack visible, no cards, and records of 50, the load-more row stays visible
     * and isLoading stays true.
     */
    private fun dismissLoader(isLoadingMore: Boolean, records: Int) {
        refreshOnUI = false
        if (app_actual_list.size > 0 && app_actual_cards_list.size > 0 || records == 0 || root.findViewById<RelativeLayout>(R.id.rlcardstack).visibility == View.GONE) {
            if (!isLoadingMore) {
                root.findViewById<View>(R.id.loadingView).visibility = View.GONE
            } else {
                isLoading = false
                root.findViewById<AppCompatTextView>(R.id.txtloadmorecards).visibility = View.GONE
                root.findViewById<RelativeLayout>(R.id.load_more_div).visibility = View.GONE
            }
        }
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
        root.findViewById<View>(R.id.loadingView).visibility = View.GONE
    }
 /**
  * When these are not stack cards, the current search text is stored on every item. Clicks index
  * into applicationsList, the list the adapter shows.
  */
 fun setCardData(applicationsList: List<ESP_LIB_ApplicationsDAO>, root: View, isStackCards: Boolean, charSequence: CharSequence) {
     if (!isStackCards) {
         for (dao in applicationsList) {
             dao.charSequence = charSequence.toString()
         }
     }
     val defnitionFilterList = ArrayList<ESP_LIB_ApplicationsDAO>()
     defnitionFilterList.addAll(ESP_LIB_CommonMethods().removeDuplication(applicationsList))
     try {
         if(requestType.isLocalSearch()) {
             defnitionFilterList.clear()
             defnitionFilterList.addAll(applicationsList)
         }
     } catch (e: Exception) {
         e.printStackTrace()
     }
     // The click looks up the item in applicationsList by the clicked position. Items whose type
     // is not "application" (compared case-insensitively) open the detail screen flagged as coming
     // from a feed card.
     val cardsViewAdapter = RecyclerAdapter(applicationsList, ESP_LIB_MainListCardViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
         override fun onClick(v: View, position: Int) {
             val intent1 = Intent(context, ESP_LIB_Main_Detail::class.java)
             intent1.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, applicationsList.get(position) as Serializable?)
             intent1.putExtra("listType", listType)
             intent1.putExtra("requestType", requestType)
             if (!applicationsList[position].type.equals(ESP_LIB_Enums.application.toString(),true))
                 intent1.putExtra("isComingFromFeedCard", true)

             startActivity(intent1)
         }
     })
     // Stack cards go to the card stack view. Otherwise the items fill the main list with a feeds
     // count, and suppressLayout(true) freezes the RecyclerView's layout and scrolling.
     if (isStackCards) {
         root.findViewById<CardStackView>(R.id.card_stack_view)?.adapter = cardsViewAdapter
     } else {


         try {
             root.findViewById<AppCompatTextView>(R.id.txtrequestcount)?.let {
                     it.text ="${cardsViewAdapter.itemCount.toString()} ${context?.getString(R.string.esp_lib_text_feeds)}"
             }
             root.findViewById<RecyclerView>(R.id.rvMainList)?.adapter = cardsViewAdapter
             root.findViewById<RecyclerView>(R.id.rvMainList).suppressLayout(true)

         } catch (e: Exception) {
         }

     }
 }

    /**
     * Binds a new adapter over the given list. When info.showDetailsView is set, the first item's
     * details open once and the flag is cleared, so later rebinds do not reopen them.
     */
    fun setData(applicationsList: List<ESP_LIB_ApplicationsDAO>, root: View) {

        val cardsViewAdapter = RecyclerAdapter(applicationsList, ESP_LIB_MainListViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
            override fun onClick(v: View, position: Int) {
               showApplicationDetails(applicationsList[position])
            }
        })
        root.findViewById<RecyclerView>(R.id.rvMainList)?.adapter = cardsViewAdapter
        if (requestType.info?.showDetailsView ?: false) {
            if (applicationsList.isNotEmpty())
                showApplicationDetails(applicationsList[0])
            requestType.info?.showDetailsView = false
        }

    }

    /**
     * The type "Feed" is compared case-insensitively; a statusId of 1 adds the isDrafted extra.
     */
    private fun showApplicationDetails(applicationDAO:ESP_LIB_ApplicationsDAO) {
        val intent1 = Intent(context, ESP_LIB_Main_Detail::class.java)
        intent1.putExtra("listType", listType as Serializable)
        intent1.putExtra("requestType", requestType)
        if (applicationDAO.type.equals("Feed",true)) intent1.putExtra("isComingFromFeedCard", true)
        intent1.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, applicationDAO as Serializable?)
        if(applicationDAO.statusId==1)intent1.putExtra("isDrafted", true)
        startActivity(intent1)
    }

    /**
     * The bottom is reached when scrollY equals the content height minus the viewport height. For
     * example, content of 3000 px in a 1200 px scroll view gives 1800, and only a scrollY of
     * exactly 1800 triggers loading.
     */
    private fun initScrollListener(rootView:View) {
        rootView.findViewById<NestedScrollView>(R.id.nestedscrollview)?.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val diff = v.getChildAt(0).measuredHeight - v.measuredHeight
            // Load the next page once the list is scrolled to its bottom
            if (scrollY == diff) {

                // Local paging appends the next slice. For example, with LOCAL_PAGE_NO 1 and 95
                // stored records, start is 40 and end is 80, so items 40 to 79 are appended; the
                // next slice is 80 to 94, after which the size check stops further slices.
                if (isLocalPagination) {
                    if (app_actual_response.size > app_actual_list.size) {

                        val start = LOCAL_PAGE_NO * LOCAL_PER_PAGE_RECORDS
                        val end: Int = LOCAL_PER_PAGE_RECORDS + start

                        val loadmoreData:List<ESP_LIB_ApplicationsDAO> = app_actual_response.subList(start, minOf(end, app_actual_response.size))

                        app_actual_list.addAll(loadmoreData)
                        rootView.findViewById<RecyclerView>(R.id.rvMainList)?.adapter?.notifyDataSetChanged()
                        LOCAL_PAGE_NO++
                    }
                } else {
                    // Remote paging requires at least one loaded row, no request already running,
                    // and fewer loaded records than the server's total.
                    if (ESP_LIB_CommonMethods().removeDuplication(app_actual_list).size > 0 && !isLoading) {
                        if (IN_LIST_RECORDS < TOTAL_RECORDS_AVAILABLE) {
                            isLoading = true
                            executeDefinitionListApiCall(isLoading)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call returns a new Filter that matches definitionName or applicationNumber as a
     * case-insensitive substring in the default locale. performFiltering runs on a worker thread
     * and publishResults on the UI thread. With local pagination the search covers the whole
     * stored response, not only the rows on screen.
     */
    fun getFilters(rootView: View): Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            val charString = charSequence.toString()
            if (charString.isEmpty()) {

                // An empty query returns app_actual_list itself, so setData rebinds the main list
                // to its own backing instance.
                app_actual_cards_list_filtered = app_actual_list
            } else {

                val ActualFilteredList = ArrayList<ESP_LIB_ApplicationsDAO>()

                if (isLocalPagination)
                    app_actual_cards_list_filtered = app_actual_response
                else
                    app_actual_cards_list_filtered = app_actual_list

                for (application in app_actual_cards_list_filtered) {
                    if (application.definitionName?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault())) ?: false || application.applicationNumber?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault())) ?: false) {
                        ActualFilteredList.add(application)
                    }
                }
                app_actual_cards_list_filtered = ActualFilteredList

            }
            val filterResults = Filter.FilterResults()
            filterResults.values = app_actual_cards_list_filtered
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
            app_actual_cards_list_filtered = filterResults.values as ArrayList<ESP_LIB_ApplicationsDAO>

            // With local pagination and an empty query, the count shows the full response size
            // even though only the loaded slices are on screen, for example 95 while 40 rows are
            // visible.
            if( isLocalPagination && charSequence.isEmpty()) {
                setRequestCountText(app_actual_response.size)
            }
            else
                setRequestCountText(app_actual_cards_list_filtered.size)

            setData(app_actual_cards_list_filtered, rootView)
        }
    }

    /**
     * The label is the configured applications label, replaced by "records" for record tabs and by
     * "published" for single tabs. The text is formatted as the count, a space, then the label.
     */
    private fun setRequestCountText(count: Int) {
        var myris = pref?.getlabels()?.applications
        if (requestType.isRecordTab())
            myris = context?.getString(R.string.esp_lib_text_records)
        else if (listType.isSingleTab())
            myris = context?.getString(R.string.esp_lib_text_published)

        root.findViewById<AppCompatTextView>(R.id.txtrequestcount)?.let {
            it.text = String.format(
                    "%d %s",
                    count,
                    myris
            )
        }
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {}

    /**
     * Pagination runs when the card that was swiped away leaves the top position equal to the
     * adapter's item count. For example, after the 12th of 12 cards, the top position is 12.
     */
    override fun onCardSwiped(direction: Direction) {
        if (cardManager?.getTopPosition() ==view?.findViewById<CardStackView>(R.id.card_stack_view)?.adapter?.itemCount)
        {
            paginate()
        }
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {

    }

    override fun onCardAppeared(view: View, position: Int) {}

    override fun onCardDisappeared(view: View, position: Int) {}

    /**
     * Fetches another card page while the number of distinct cards is below the total; otherwise
     * it only notifies the adapter.
     */
    private fun paginate() {
        if (IN_LIST_CARD_RECORDS < TOTAL_CARD_RECORDS_AVAILABLE) {
            stackCardsApiCall(true)
        } else {
            root.findViewById<CardStackView>(R.id.card_stack_view)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Whether a filter is applied is judged from the incoming dao before its sort, definitions,
     * statuses, type and search values are copied onto daoESPLIB. A null or empty status list
     * clears the lists without fetching; otherwise a spinner refresh starts.
     */
    fun applyFilter(dao: ESP_LIB_FilterDAO) {

        val appliedFilter = listType.isAppliedFilter(dao)
        daoESPLIB.sortBy = dao.sortBy
        daoESPLIB.definitionIds = dao.definitionIds
        daoESPLIB.statuses = dao.statuses
        daoESPLIB.type = dao.type
         daoESPLIB.searchValues = dao.searchValues


        if (appliedFilter)
            view?.findViewById<ImageView>(R.id.ivfilter)?.setImageResource(R.drawable.esp_lib_drawable_ic_filter_green)
        else
            view?.findViewById<ImageView>(R.id.ivfilter)?.setImageResource(R.drawable.esp_lib_drawable_ic_filter_gray)

        if (daoESPLIB.statuses?.isEmpty() != false)
            refreshList(false)
        else {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setRefreshing(true)
            refreshOnUI = true
            refreshList()
        }
    }

    /**
     * Feed items are dismissed by their parent application id. Any response, successful or not,
     * swipes the top card away; only a failure shows an error.
     */
    private fun executeDismissApiCall(item: ESP_LIB_ApplicationsDAO) {
        requireView().findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        var appID = item.id
        if (item.type.equals("Feed", true)) appID = item.parentApplicationId
        val call = apiService.getdismissApplication(appID, item.type)
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {

                requireView().findViewById<View>(R.id.loadingView).visibility = View.GONE
                view?.findViewById<CardStackView>(R.id.card_stack_view)?.swipe()
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                requireView().findViewById<View>(R.id.loadingView).visibility = View.GONE
                if (context != null)
                    ESP_LIB_CommonMethods().messageBox(context!!.getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
            }
        })
    }

    /**
     * The shared ispopUpDialogShowing flag prevents a second dialog while one is open. The button
     * roles are swapped: btcancel is labelled "yes, delete" and deletes, while btaction is
     * labelled "no" and only dismisses. When the configured label is exactly "Application", the
     * localized word is used; otherwise the custom label is used, with "?" added in the
     * description.
     */
    fun popUpDialog(v: View, applicationDAO: ESP_LIB_ApplicationsDAO) {
        if (!ispopUpDialogShowing) {
            ispopUpDialogShowing = true
            val titleApplication = if (pref?.getlabels()?.application == "Application")
                context?.getString(R.string.esp_lib_text_application)
            else
                pref?.getlabels()?.application
            val title = "${context?.getString(R.string.esp_lib_text_delete)} ${titleApplication}"

            val application = if (pref?.getlabels()?.application == "Application")
                context?.getString(R.string.esp_lib_text_application)
            else
                "${pref?.getlabels()?.application}?"
            val description = "${context?.getString(R.string.esp_lib_text_areyousure)} \"${applicationDAO.definitionName}\" ${application}"
            val popUpDialog = ESP_LIB_CommonMethods().popUpDialog(v, requireContext(), title, description)

            popUpDialog?.findViewById<Button>(R.id.btcancel)?.text = context?.getString(R.string.esp_lib_text_yesdelete)
            val cancel = popUpDialog?.findViewById<Button>(R.id.btaction)
            cancel?.text = context?.getString(R.string.esp_lib_text_no)
            val close = popUpDialog?.findViewById<ImageView>(R.id.ivcross)
            cancel?.setOnClickListener {
                ispopUpDialogShowing = false
                popUpDialog?.dismiss()
            }
            close?.setOnClickListener {
                ispopUpDialogShowing = false
                popUpDialog?.dismiss()
            }
            popUpDialog?.findViewById<Button>(R.id.btcancel)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ispopUpDialogShowing = false
                    popUpDialog!!.dismiss()
                    executeDeleteDraftedApiCall(applicationDAO.id)
                }
            })
        }
    }

    /**
     * Any response, successful or not, refreshes the list, and the refresh hides the loader
     * through dismissLoader. A failure hides it directly and shows an error.
     */
    private fun executeDeleteDraftedApiCall(applicationId: Int) {
        requireView().findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val call = apiService.deleteApplication(applicationId)
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                refreshList()
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                requireView().findViewById<View>(R.id.loadingView).visibility = View.GONE
                if (context != null)
                    ESP_LIB_CommonMethods().messageBox(context!!.getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
            }
        })
    }

    /**
     * English gets a right arrow and a 255 dp card stack; every other language gets a left arrow
     * and a 285 dp stack.
     */
    private fun setGravity(root: View) {
        if (pref?.getLanguage() == "en") {
            root.findViewById<ImageView>(R.id.ivarrow)?.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_right)

            root.findViewById<RelativeLayout>(R.id.rlcardstack).layoutParams.height = ESP_LIB_DisplayUtils.dpToPx(requireContext(),
                    255)
        } else {
            root.findViewById<ImageView>(R.id.ivarrow)?.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_left)

            root.findViewById<RelativeLayout>(R.id.rlcardstack).layoutParams.height = ESP_LIB_DisplayUtils.dpToPx(requireContext(), 285)
        }
    }

    /**
     * Registration is guarded so a repeated onStart does not register twice. Unregistering happens
     * only in onDestroy, so events keep arriving while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // isShowingActivity is a companion field, shared by every instance of this fragment.
        isShowingActivity = false
    }

    override fun onResume() {
        super.onResume()
        isShowingActivity = true
        reset()

    }

    /**
     * Also cancels the card and list requests in flight.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        getUserAssigned?.cancel()
        getUserApplicationsV4_call?.cancel()
    }

    /**
     * Ignored unless the event targets this tab's list type. Otherwise the form fields are kept
     * and the filter is applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.FilterEvent) {
        if(eventclick.listType != listType)
            return

        searchFormFields = eventclick.searchFormFields
        applyFilter(eventclick.dao)
    }

    /**
     * Rebuilds the model from requestType and applies it to itself. Whether a fetch follows
     * depends on whether requestType provides statuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearFilterEvent(eventclick: EventTriggers.ClearFilterEvent) {
        if(eventclick.listType != listType)
            return
        initializeFilterModel()
        searchFormFields = null
        applyFilter(daoESPLIB)
    }

    /**
     * Search values go to both requestType and the filter model. The icon turns green when any
     * value is set, and a spinner refresh follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterSearchValuesEvent(eventclick: EventTriggers.FilterSearchValuesEvent) {
        if(eventclick.listType != listType)
            return
        searchFormFields = eventclick.searchFormFields
        requestType.searchValues = eventclick.searchValues
        daoESPLIB.searchValues = eventclick.searchValues

        if (eventclick.searchValues.size > 0)
            view?.findViewById<ImageView>(R.id.ivfilter)?.setImageResource(R.drawable.esp_lib_drawable_ic_filter_green)
        else
            view?.findViewById<ImageView>(R.id.ivfilter)?.setImageResource(R.drawable.esp_lib_drawable_ic_filter_gray)
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setRefreshing(true)
        refreshOnUI = true
        refreshList()
    }

    /**
     * Spinners are stopped before dispatching on the action string. The "deletedraft" and
     * "dismiss" actions cast dao with as, which throws if it is not an ESP_LIB_ApplicationsDAO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
        root.findViewById<View>(R.id.loadingView).visibility = View.GONE
        if (eventclick.action == "refresh") {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setRefreshing(true)
            refreshOnUI = true
            refreshList()

        } else if (eventclick.action == "filterRefresh") {
            val filter = eventclick.dao as? ESP_LIB_FilterDAO
            filter?.let {
                applyFilter(it)
            }
        } else if (eventclick.action == "deletedraft") {
            val application = eventclick.dao as ESP_LIB_ApplicationsDAO
            view?.let { popUpDialog(it, application) }
        } else if (eventclick.action == "dismiss") {
            executeDismissApiCall(eventclick.dao as ESP_LIB_ApplicationsDAO)
        }
    }



    private fun addApplicationButtonVisibility() {
    }

    companion object {

        /**
         * The type and filters are stored in fields, not in an arguments Bundle.
         */
        fun newInstance(type: RequestListTypes, filters: String? = null): ESP_LIB_ListFragment {
            val fragment_1 = ESP_LIB_ListFragment()
            fragment_1.requestType = type
            fragment_1.filters = filters
            return fragment_1
        }

        /**
         * Both flags live in the companion object, so all instances share them.
         */
        var isShowingActivity = false
        var ispopUpDialogShowing = false
    }
}
