/*
 * Shows a ViewPager2 of list pages, one per entry in items, with a tab strip when there is more
 * than one page. A factory fills items and the flags before the view exists, because onViewCreated
 * reads them. If a definition id is set and fetching is allowed, onViewCreated first loads the
 * definition's info, then either rebuilds items as parent/child single tabs or fills the
 * submission heading and submit button. After that, setupViewPager builds the pages. An event-bus
 * subscriber moves away from an empty action tab to the next tab.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_AddApplicationListingFragment
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_ViewPager2Adapter
import com.valrelia.common.ESP_LIB_myBadgeView
import com.valrelia.common.RequestList
import com.valrelia.common.RequestListTypes
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.ESP_LIB_InfoAndCanSubmitDAO
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.valrelia.models.form.ESP_LIB_RefDAO
import com.valrelia.models.form.ESP_LIB_RefLookupDAO
import com.valrelia.singlecontroller.CompRoot
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

class ESP_LIB_Tabs_Fragment : Fragment() {

    /**
     * Built again on every setupViewPager call, so it always matches the items list at that
     * moment.
     */
    lateinit var adapter: ESP_LIB_ViewPager2Adapter

    lateinit var viewPager: ViewPager2

    /**
     * When non-null and isExecuteInfoSubmitApi is true, onViewCreated fetches this definition's
     * info before any page is built.
     */
    var infoSubmitDefinitionId: Int? = null
    /**
     * Expected to hold a JSON array of SearchValues; it is parsed only on the non-submission path
     * after the info response.
     */
    var filterString: String? = null
    /**
     * Each list page's count callback is forwarded here.
     */
    var onCountChange: ((Int) -> Unit)? = null

    /**
     * Default four tabs; factories or the info response may replace this list before
     * setupViewPager reads it.
     */
    var items: ArrayList<RequestListTypes> = arrayListOf(
        RequestListTypes(RequestList.action),
        RequestListTypes(RequestList.mine),
        RequestListTypes(RequestList.all),
        RequestListTypes(RequestList.catalog)
    )
    /**
     * Only newRequestTab sets this to false, which skips the info fetch and builds the pages at
     * once.
     */
    var isExecuteInfoSubmitApi = true


    /**
     * Tab index to select after the tabs are attached; setupViewPager uses it once and then clears
     * it.
     */
    var selctedTab: Int? = null

    /**
     * Worked out from the current items on each read, so its value depends on which list a factory
     * set and changes if items is replaced.
     */
    val isSubmission: Boolean
        get() {
            return items.any { it.type.isSubmission() }
        }

    var isHideSubmissionTitle: Boolean = false

    /**
     * Assigned in onCreateView and needed by executeInfoAndCanSubmit, which runs only after the
     * view exists.
     */
    lateinit var apiService: ESP_LIB_APIs
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val compRoot = CompRoot()
        apiService = compRoot.getService(requireContext())

        val rootView = inflater.inflate(R.layout.esp_lib_activity_fragment_tabs, container, false)


        viewPager = rootView.findViewById(R.id.viewpager)


        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The heading shows only for submission item lists that were not asked to hide the title.
        requireView().findViewById<RelativeLayout>(R.id.submissionheading).visibility =  if (isSubmission && !isHideSubmissionTitle) View.VISIBLE else View.GONE
        // Hidden until the info response says the user can submit (submission path only).
        requireView().findViewById<AppCompatButton>(R.id.submit_btn).visibility =  View.GONE
        // Pages are set up on three routes: right away when fetching is off, right away when there
        // is no id, or inside the fetch completion. When offline or when the response has no body,
        // the completion is not called and no pages are built.
        if(isExecuteInfoSubmitApi){
            infoSubmitDefinitionId?.let {
                executeInfoAndCanSubmit(it) { info ->

                    info.singleTabEmptyModel?.title?.let {
                        // The title arrives as a JSON string and is parsed into titleModel; a
                        // parse failure is only printed, and titleModel keeps its earlier value.
                        try {
                            info.singleTabEmptyModel?.titleModel  = Gson().fromJson(it, ESP_LIB_InfoAndCanSubmitDAO.EmptyModelTitle::class.java)
                        }
                        catch (ex:Exception){
                            print(ex.message)
                        }
                    }

                    // Non-submission info turns the definition into single-tab types that all
                    // share the same info object.
                    if(!isSubmission){

                        var parentTab =  RequestListTypes(RequestList.singleTabParent)
                        var childtab = RequestListTypes(RequestList.singleTabChild)
                        var childfeedTab = RequestListTypes(RequestList.singleTabChildFeed)

                        parentTab.info = info
                        childtab.info = info
                        childfeedTab.info = info

                        // submitDefIds is the same list instance as listDefIds, so a later change
                        // to one shows in the other.
                        parentTab.listDefIds = arrayListOf(infoSubmitDefinitionId!!)
                        parentTab.submitDefIds = parentTab.listDefIds
                        parentTab.type._isRecord = info.isRecord
                        parentTab.type._allowImage = info.singleTabListCardDesign?.imageField != null
                        childfeedTab.type._allowImage = info.singleTabListCardDesign?.imageField != null


                        // Filter values from the caller go only on the parent tab; the child tabs
                        // get none.
                        if (filterString.isNullOrEmpty() == false) {
                            val searchItems: Array<ESP_LIB_FilterDAO.SearchValues> = Gson().fromJson(filterString, Array<ESP_LIB_FilterDAO.SearchValues>::class.java)
                            parentTab.searchValues = ArrayList(searchItems.toList())
                        }

                        // A status default of 0 or none means no status filter; for example a
                        // default of 3 gives statuses ["3"].
                        info.singleTabListCardDesign?.let {design ->
                            val status =design.status?.default?.toInt() ?: 0
                            if(status != 0){
                                parentTab.statuses =  listOf(status.toString())
                            }

                            // A list type of 0 or none falls back to 2; any other value, for
                            // example 1, is used as it is.
                            var listType = design.listType?.default?.toInt() ?: 0
                            if(listType == 0) listType = 2
                            parentTab._type = listType

                            parentTab.hideLabelWhenNoValue = design.hideLabelWhenNoValue
                        }

                        // Same status and list-type rules as the parent design, applied to the
                        // child tab.
                        info.childSingleTabListCardDesign?.let {design ->
                            val status =design.status?.default?.toInt() ?: 0
                            if(status != 0){
                                childtab.statuses =  listOf(status.toString())
                            }

                            var listType = design.listType?.default?.toInt() ?: 0
                            if(listType == 0) listType = 2
                            childtab._type = listType

                            childtab.hideLabelWhenNoValue = design.hideLabelWhenNoValue
                        }




                        // Without a child definition, the single parent tab is the only page, so
                        // no tab strip is shown.
                        items = arrayListOf(parentTab)
                        // A child definition replaces the parent tab with the child feed and child tabs
                        if(info.childId != null && info.childId != 0){
                            childtab.listDefIds = arrayListOf(info.childId!!)
                            childtab.submitDefIds = parentTab.submitDefIds
                            childtab.type._isRecord = info.childIsRecord ?: false

                            // With a positive assignment count, the feed tab is swapped for a new
                            // assigned-type object; the info and _allowImage set earlier on the
                            // old feed tab are not carried over to it.
                            if((info.assignedToUser ?: 0) > 0){
                                childfeedTab = RequestListTypes(RequestList.singleTabChildAssigned)
                            }


                            childfeedTab.listDefIds = arrayListOf(info.childId!!)
                            childfeedTab.submitDefIds = parentTab.submitDefIds
                            childfeedTab.type._isRecord = info.childIsRecord ?: false
                            // Opens on the feed tab, which is first in the new two-item list.
                            selctedTab = 0

                            // The feed tab keeps a reference to the parent tab, and neither child
                            // page offers submit.
                            childfeedTab.manageRequestTab = parentTab
                            childfeedTab.canISubmit = false
                            childtab.canISubmit = false

                            items = arrayListOf(childfeedTab,childtab)
                        }


                    }
                    else {

                        // On the submission path, items stays as the factory built it; only the
                        // heading and the submit button are filled.
                        requireView().findViewById<AppCompatTextView>(R.id.headingtxt).text = info.name
                        requireView().findViewById<AppCompatButton>(R.id.submit_btn).visibility =  if(info.cansubmit) View.VISIBLE else View.GONE

                          // The click opens the detail screen with a definition object carrying
                          // only the id and the isAddApplication flag set.
                          requireView().findViewById<AppCompatButton>(R.id.submit_btn).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(view: View) {
                                infoSubmitDefinitionId?.let {
                                    val definitionForApplication = ESP_LIB_DefinationsDAO()
                                    definitionForApplication.id = it
                                    val intent =
                                        Intent(requireContext(), ESP_LIB_Main_Detail::class.java)
                                    intent.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, definitionForApplication as Serializable)
                                    intent.putExtra("isAddApplication", true)
                                    startActivity(intent)
                                }
                            }
                        })
                    }


                    // Detail mode is turned on only when a single page is left, for example a
                    // parent tab with no child definition.
                    if(info.viewMode == "Detail" && items.size == 1){
                        info.showDetailsView = true
                    }


                    setupViewPager()
                }
            } ?: run {
                setupViewPager()
            }
        }
        else {
            setupViewPager()
        }
    }

    /**
     * A catalog entry becomes the add-application listing page; every other entry becomes a list
     * page built from its RequestListTypes, with its count forwarded to onCountChange.
     */
    fun setupViewPager() {

        adapter = ESP_LIB_ViewPager2Adapter(this)


        items.forEach { child ->

            if (child.type == RequestList.catalog) {
                adapter.addFragment(ESP_LIB_AddApplicationListingFragment())
            } else {
                val fragment = ESP_LIB_ListFragment.newInstance(child)
                fragment.onCountChange = { count ->
                    onCountChange?.invoke(count)
                }
                adapter.addFragment(fragment)
            }

        }



        // viewPager has a non-null type and is assigned in onCreateView, so this block runs
        // whenever the view was created.
        viewPager?.let {
            viewPager!!.adapter = adapter
            // Swiping is off, so only tab taps and code change the page.
            viewPager!!.isUserInputEnabled = false
            // Tabs are shown only for two or more pages; with a single page the mediator is never
            // attached.
            requireView().findViewById<TabLayout>(R.id.tabs).visibility = if (this.items.size > 1) View.VISIBLE else View.GONE

            if (requireView().findViewById<TabLayout>(R.id.tabs).visibility == View.VISIBLE) {
                // The first flag makes the mediator rebuild the tabs when the adapter's data
                // changes.
                val tabLayoutMediator  = TabLayoutMediator(
                    requireView().findViewById<TabLayout>(R.id.tabs),
                    viewPager!!,
                    // A tab is shown without the smooth scroll: a page built again whose list lands while the pager
                    // scrolls to it is left with no room for its rows.
                    true, false,
                    object : TabLayoutMediator.TabConfigurationStrategy {
                        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

                            // position matches the index in items, because the adapter got its
                            // pages in the order of items.
                            val itemCurrent = items[position]

                            val relativeLayout = LayoutInflater.from(context)
                                .inflate(R.layout.esp_lib_custom_tab_count, null) as RelativeLayout

                            val tabTextView =
                                relativeLayout.findViewById<AppCompatTextView>(R.id.tab_text)


                            // Child tabs use the child name and the feed tab uses the definition
                            // name; every other type, including the assigned feed, uses its type's
                            // string resource, or an empty title if it has none.
                            val tabTypeTitle = when (itemCurrent.type) {
                                RequestList.singleTabChild -> itemCurrent.info?.childName ?: ""
                                RequestList.singleTabChildFeed -> itemCurrent.info?.name ?: ""
                                else -> itemCurrent.type.getTitle()?.let { context?.getString(it) } ?: ""
                            }

                            tabTextView.text = tabTypeTitle

                            val badgeView: ESP_LIB_myBadgeView = ESP_LIB_myBadgeView(
                                requireContext(),
                                relativeLayout.findViewById(R.id.tab_badge)
                            )
                            // Each tab badge starts at zero.
                            badgeView.updateTabBadge(0)


                            tab.customView = relativeLayout
                        }
                    })
                tabLayoutMediator.attach()

                // 10 dp is turned into pixels for the current screen density before the tab
                // margins are reduced.
                val margin = ESP_LIB_DisplayUtils.dpToPx(requireContext(),10)
                  ESP_LIB_CommonMethods().reduceMarginsInTabs(requireView().findViewById<TabLayout>(R.id.tabs), margin)

                // Selected only after attach, because the tabs do not exist before the mediator
                // creates them.
                selctedTab?.let {
                    requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(it)?.select()
                }
                selctedTab = null
            }
        }
    }
    /**
     * Calls completion only when the response has a body. Offline, it returns without a message
     * and without calling completion. The loading view covers the screen while the request runs.
     */
    private fun executeInfoAndCanSubmit(definitionId: Int, completion: (ESP_LIB_InfoAndCanSubmitDAO) -> Unit) {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(requireContext())) {
            return
        }

        requireView().findViewById<View>(R.id.loadingView).visibility = View.VISIBLE

        apiService.getInfoAndCanSubmit(definitionId).enqueue(object : Callback<ESP_LIB_InfoAndCanSubmitDAO> {
            override fun onResponse(call: Call<ESP_LIB_InfoAndCanSubmitDAO>, response: Response<ESP_LIB_InfoAndCanSubmitDAO>) {
                // The response may arrive after the view was destroyed; without this guard,
                // requireView would throw.
                if (view == null) return
                response.body()?.let {
                    completion(it)
                } ?: run {
                    // An empty body shows the generic error and leaves the pager unset.
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
                }
                requireView().findViewById<View>(R.id.loadingView).visibility = View.GONE
            }

            override fun onFailure(call: Call<ESP_LIB_InfoAndCanSubmitDAO>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), requireActivity())
            }
        })
    }

    /**
     * Registration stays in place from onStart to onDestroy, so events can arrive while stopped or
     * after the view is gone; the subscriber checks for a view.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * When the action list reports empty while the action tab is selected, the next tab is chosen;
     * on the last tab getTabAt returns null and nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: EventTriggers.ActionListEmptyEvent) {

        if (view == null) return
        // selectedTabPosition is -1 when no tab is selected, and the size check keeps the items
        // lookup in range.
        if (requireView().findViewById<TabLayout>(R.id.tabs).selectedTabPosition >= 0 && items.size > requireView().findViewById<TabLayout>(R.id.tabs).selectedTabPosition) {

            if (items[requireView().findViewById<TabLayout>(R.id.tabs).selectedTabPosition].type == RequestList.action) {

                requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(requireView().findViewById<TabLayout>(R.id.tabs).selectedTabPosition + 1)
                    ?.select()
            }
        }
    }

    companion object {
        /**
         * Submission tabs are used only when an id is given; with isSubmission true but no id, the
         * default four tabs stay. The open and all tabs share one listDefIds list.
         */
        fun newInstance(
            infoSubmitDefinitionId: Int? = null,
            filterString: String? = null,
            isSubmission: Boolean = false,
            onCountChange: ((Int) -> Unit)? = null
        ): ESP_LIB_Tabs_Fragment {
            val fragment = ESP_LIB_Tabs_Fragment()
            fragment.infoSubmitDefinitionId = infoSubmitDefinitionId
            fragment.filterString = filterString
            fragment.onCountChange = onCountChange
            if (isSubmission) {
                infoSubmitDefinitionId?.let {
                    var listRquestTab = ArrayList<RequestListTypes>()
                    val open = RequestListTypes(RequestList.openSub)
                    open.listDefIds = arrayListOf(it)
                    listRquestTab.add(open)

                    val all = RequestListTypes(RequestList.allSub)
                    all.listDefIds = open.listDefIds
                    listRquestTab.add(all)


                    fragment.items = listRquestTab
                }
            }
            return fragment
        }


        /**
         * Makes the recordMine and recordAll tabs with no definition id, so no info is fetched;
         * the all tab shares the open tab's listDefIds instance, whatever it holds by default.
         */
        fun newRecordInstance(
            onCountChange: ((Int) -> Unit)? = null
        ): ESP_LIB_Tabs_Fragment {
            val fragment = ESP_LIB_Tabs_Fragment()
            fragment.onCountChange = onCountChange
            var listRquestTab = ArrayList<RequestListTypes>()
            val open = RequestListTypes(RequestList.recordMine)
            listRquestTab.add(open)

            val all = RequestListTypes(RequestList.recordAll)
            all.listDefIds = open.listDefIds
            listRquestTab.add(all)


            fragment.items = listRquestTab


            return fragment
        }

        /**
         * A single given tab with fetching turned off, so the pager is built at once and the tab
         * strip stays hidden.
         */
        fun newRequestTab(tab: RequestListTypes, onCountChange: ((Int) -> Unit)? = null): ESP_LIB_Tabs_Fragment {
            val fragment = ESP_LIB_Tabs_Fragment()
            fragment.onCountChange = onCountChange
            fragment.isExecuteInfoSubmitApi = false
            var listRquestTab = ArrayList<RequestListTypes>()
            listRquestTab.add(tab)
            fragment.items = listRquestTab

            return fragment
        }

        /**
         * Filters both tabs by the reference field id, with the application id as the value's
         * name. definitionId must be non-null or the !! throws. Submit defaults to allowed when
         * the reference leaves it unset. No count callback or info fetch is set up.
         */
        fun newReferenceInstance(reference: ESP_LIB_RefDAO): ESP_LIB_Tabs_Fragment {

            val searchVal = ESP_LIB_FilterDAO.SearchValues()
            searchVal.id = reference.refernceSCFId
            searchVal.name = "${reference.applicationId}"

            val refLookup = ESP_LIB_RefLookupDAO()
            refLookup.forApplicationId = reference.applicationId
            refLookup.fieldSCFId = reference.refernceSCFId
            refLookup.definitionId = reference.definitionId
            refLookup.definitionName = reference.definitionName ?: ""

            val fragment = ESP_LIB_Tabs_Fragment()
            var listRquestTab = ArrayList<RequestListTypes>()

            val open = RequestListTypes(RequestList.referenceOpen)
            open.listDefIds = arrayListOf(reference.definitionId!!)
            open.submitDefIds = open.listDefIds
            open.searchValues = arrayListOf(searchVal)

            open.canISubmit = reference.canISubmit ?: true
            open.referenceLookup = refLookup
            listRquestTab.add(open)

            // The all tab shares the open tab's lists, search values and lookup object instead of
            // copying them.
            val all = RequestListTypes(RequestList.referenceAll)
            all.listDefIds = open.listDefIds
            all.submitDefIds = open.listDefIds
            all.searchValues = open.searchValues
            all.canISubmit = open.canISubmit
            all.referenceLookup = open.referenceLookup
            listRquestTab.add(all)


            fragment.items = listRquestTab
            return fragment
        }

        /**
         * Always sets the definition id, so onViewCreated fetches info. isSubmission only decides
         * whether the open/all submission tabs replace the default four.
         */
        fun newInstance(
            definitionId: Int,
            isSubmission: Boolean,
            isHideSubmissionTitle: Boolean
        ): ESP_LIB_Tabs_Fragment {
            val fragment = ESP_LIB_Tabs_Fragment()
            fragment.infoSubmitDefinitionId = definitionId
            fragment.isHideSubmissionTitle = isHideSubmissionTitle
            if (isSubmission) {
                var listRquestTab = ArrayList<RequestListTypes>()
                val open = RequestListTypes(RequestList.openSub)
                open.listDefIds = arrayListOf(definitionId)
                listRquestTab.add(open)

                val all = RequestListTypes(RequestList.allSub)
                all.listDefIds = open.listDefIds
                listRquestTab.add(all)


                fragment.items = listRquestTab
            }
            return fragment
        }
    }
}
