/*
 * Shows a searchable list of application definitions loaded from the server, narrowed by category
 * tags the user picks on a separate filter screen, and opens a detail screen for the tapped entry.
 * onCreateView wires the views, then executeApiCall flattens the response into cat_list and
 * narrows it by id sets. Search text goes through getFilters, and tag changes go through
 * populateFilters; both end in setData, which builds a fresh RecyclerAdapter each time. The
 * selected tags live in a companion list shared by every instance; it is handed to the filter
 * screen, read back on resume and cleared on refresh or on destroy.
 */
package com.valrelia.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Filter
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_ESPApplication
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.common.RequestListTypes
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.filters.ESP_LIB_Add_Application_List_Filter
import com.valrelia.filters.adapters.ESP_LIB_FilterItemsAdapter
import com.valrelia.interfaces.ESP_LIB_DeleteFilterListener
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.add_application.ESP_LIB_CategoriesDAO
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_ApplicationListViewHolder
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import java.io.Serializable
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_AddApplicationListingFragment : Fragment(),
    ESP_LIB_DeleteFilterListener {

    var TAG: String = this::class.java.simpleName
    /**
     * Every definition from the last response after id narrowing; search and tag filtering both
     * start from this list and never change it.
     */
    var cat_list: ArrayList<ESP_LIB_DefinationsDAO> = arrayListOf()
    /**
     * Current search result; getFilters can make it the very same object as cat_list, and it is
     * replaced with a copy after each load.
     */
    var cat_list_filtered: ArrayList<ESP_LIB_DefinationsDAO> = arrayListOf()
    /**
     * Replaced on every setData call; afterTextChanged reads its itemCount for the count label.
     */
    var adapter: RecyclerAdapter<ESP_LIB_DefinationsDAO>? = null
    var apiService: ESP_LIB_APIs? = null
    var pref: ESP_LIB_SharedPreference? = null
    var filter_adapter: ESP_LIB_FilterItemsAdapter? = null
    var mDefLayoutManager: RecyclerView.LayoutManager? = null
    private var rootView: View? = null

    /**
     * Read from the host activity's intent on each access; null when the extra is missing or of
     * another type.
     */
    val requestType: RequestListTypes?
        get() = activity?.intent?.getSerializableExtra("requestType") as? RequestListTypes


    companion object {

        /**
         * Shared by all instances for the life of the process; its elements are cast to
         * ESP_LIB_DefinationsDAO, and their id is matched against each definition's categoryId in
         * populateFilters.
         */
        var categoryAndDefinationsDAOFilteredListFragment: ArrayList<*> = arrayListOf<Any>()

        fun newInstance(): ESP_LIB_AddApplicationListingFragment =
            ESP_LIB_AddApplicationListingFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            R.layout.esp_lib_activity_application_listing_fragment,
            container, false
        )
        // Kept in a field so onDestroy can still inspect the loading view after the view is gone.
        rootView = root
        // initialize must run first, because it sets apiService; without it the safe call in
        // executeApiCall would skip the request silently.
        initialize(root)
        executeApiCall(root)

        root.findViewById<ImageView>(R.id.ivfilter).setOnClickListener {

            // Clearing the text fires the TextWatcher, which refilters with an empty string before
            // the filter screen opens.
            root.findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")

            val intent = Intent(requireContext(), ESP_LIB_Add_Application_List_Filter::class.java)
            intent.putExtra(
                "categoryAndDefinationsDAOFilteredListFragment",
                categoryAndDefinationsDAOFilteredListFragment as Serializable
            )
            startActivity(intent)
        }

        root.findViewById<SwipeRefreshLayout>(com.valrelia.R.id.swipeRefreshLayout)?.let {
            it.setOnRefreshListener {
                // A refresh drops every tag and resets the icon to gray here, because
                // populateFilters is not called on this path.
                categoryAndDefinationsDAOFilteredListFragment.clear()

                // The pull spinner stops at once; loadingView shows progress for the reload
                // instead.
                root.findViewById<SwipeRefreshLayout>(com.valrelia.R.id.swipeRefreshLayout).isRefreshing =
                    false
                ESP_LIB_CommonMethods().hideKeyboard(this.requireActivity())

                root.findViewById<AppCompatEditText>(com.valrelia.R.id.etxtsearch)
                    .setText("")

                root.findViewById<ImageView>(com.valrelia.R.id.ivfilter)
                    .setBackgroundResource(com.valrelia.R.drawable.esp_lib_drawable_ic_filter_gray)

                executeApiCall(root)
            }
        }

        root.findViewById<AppCompatEditText>(R.id.etxtsearch).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is visible only while there is text.
                if (s.isEmpty()) {
                    root.findViewById<ImageButton>(R.id.ibClear).visibility =
                        View.GONE
                } else {
                    root.findViewById<ImageButton>(R.id.ibClear).visibility =
                        View.VISIBLE
                }

                // Filtering runs asynchronously and its results reach setData later, on the main
                // thread.
                getFilters().filter(s)
            }

            override fun afterTextChanged(s: Editable) {
                // This runs right after onTextChanged, before the filter publishes, so it shows
                // the previous adapter's count; setData rewrites the label when the results
                // arrive.
                root.findViewById<AppCompatTextView>(R.id.listcount).setText(
                    "" + adapter?.itemCount.toString() + " " + pref!!.getlabels().applications
                )
            }
        })

        root.findViewById<AppCompatEditText>(R.id.etxtsearch)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //search clicked
                    ESP_LIB_CommonMethods().hideKeyboard(this.requireActivity())
                }
                // Returning false keeps the default handling of the editor action.
                false
            }

        root.findViewById<ImageButton>(R.id.ibClear).setOnClickListener {
            // The TextWatcher then hides this button and restores the unfiltered list.
            root.findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")
        }

        return root
    }


    private fun initialize(root: View) {
        // pref and apiService are created here, and every later call relies on both.
        pref = ESP_LIB_SharedPreference(requireContext())
        apiService = CompRoot().getService(requireContext())

        root.findViewById<ImageView>(com.valrelia.R.id.ivfilter)
            .setBackgroundResource(com.valrelia.R.drawable.esp_lib_drawable_ic_filter_gray)

        //Horizontal Tags List
        root.findViewById<RecyclerView>(com.valrelia.R.id.filter_horizontal_list)
            .setHasFixedSize(true)
        root.findViewById<RecyclerView>(com.valrelia.R.id.filter_horizontal_list)
            .setLayoutManager(
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL, false
                )
            )
        root.findViewById<RecyclerView>(com.valrelia.R.id.filter_horizontal_list)
            .setItemAnimator(DefaultItemAnimator())

        //data list
        mDefLayoutManager = LinearLayoutManager(requireContext())
        root.findViewById<RecyclerView>(com.valrelia.R.id.recyclerView)
            .setHasFixedSize(true)
        root.findViewById<RecyclerView>(com.valrelia.R.id.recyclerView)
            .setLayoutManager(mDefLayoutManager)
        root.findViewById<RecyclerView>(com.valrelia.R.id.recyclerView)
            .setItemAnimator(DefaultItemAnimator())
        root.findViewById<RecyclerView>(com.valrelia.R.id.recyclerView)
            .setNestedScrollingEnabled(true)

        //Swipe layout
        val primarylightcolor = ESP_LIB_CommonMethods().getthemeColor(requireContext())
        root.findViewById<SwipeRefreshLayout>(com.valrelia.R.id.swipeRefreshLayout)
            .setColorSchemeColors(primarylightcolor, primarylightcolor, primarylightcolor)
    }


    /**
     * Executes api call operation.
     */
    private fun executeApiCall(root: View) {


        // When offline it returns without showing the loading view or a message, so the list keeps
        // its previous contents.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(requireContext())) {

            return
        }

        root.findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        // The isRecord extra switches the query parameter to "record"; otherwise null is passed.
        val isRecord =
            activity?.intent?.extras?.getBoolean("isRecord") ?: false
        val isRecordParam = if (isRecord) "record" else null

        var call = apiService?.AllWithQuery(isRecordParam)
        call?.enqueue(object : Callback<List<ESP_LIB_CategoriesDAO>> {

            override fun onFailure(call: Call<List<ESP_LIB_CategoriesDAO>>, t: Throwable) {
                // The loading view is hidden before the isAdded check, so it is cleared even for a
                // detached fragment.
                root.findViewById<View>(R.id.loadingView).visibility = View.GONE
                if (!isAdded) return
                ESP_LIB_CommonMethods().messageBox(
                    requireActivity().getString(R.string.esp_lib_text_some_thing_went_wrong),
                    requireActivity(),
                )
            }


            override fun onResponse(
                call: Call<List<ESP_LIB_CategoriesDAO>>,
                response: Response<List<ESP_LIB_CategoriesDAO>>
            ) {
                // A detached fragment returns before hiding the loading view; it then stays
                // VISIBLE, so onDestroy keeps the tags.
                if (!isAdded) return
                response.body()?.let {
                    // Categories are flattened into one list; for example, categories with 3 and 2
                    // definitions give 5 entries, and null definitions count as none.
                    cat_list =
                        ArrayList(it.flatMap { dao -> dao.definitions ?: emptyList() })
                    // The app-wide definitionIds narrow the list only when non-empty; null or
                    // empty keeps every entry.
                    ESP_LIB_ESPApplication.instance.definitionIds?.takeIf { it.isNotEmpty() }
                        ?.let { ids ->
                            cat_list =
                                ArrayList(cat_list.filter { dao -> ids.contains(dao.id) })

                        }

                    // submitDefIds win when non-empty; otherwise the daoESPLIB extra's ids apply,
                    // and an empty list there removes everything. Example: ids [1,2,3] with
                    // submitDefIds [2,5] leave [2].
                    requestType?.submitDefIds?.takeIf { it.isNotEmpty() }?.let { ids ->
                        cat_list =
                            ArrayList(cat_list.filter { dao -> ids.contains(dao.id) })
                    } ?: run {
                        val daoESPLIB =
                            activity?.intent?.getSerializableExtra("daoESPLIB") as? ESP_LIB_FilterDAO
                        daoESPLIB?.definitionIds?.let { ids ->
                            cat_list =
                                ArrayList(cat_list.filter { dao -> ids.contains(dao.id) })
                        }
                    }

                    // An empty result skips setData, so the previous adapter and count stay on
                    // screen.
                    if (cat_list.size > 0) {
                        // A separate copy, so later search results never alias cat_list right
                        // after a load.
                        cat_list_filtered = ArrayList()
                        cat_list_filtered.addAll(cat_list)
                        setData(cat_list_filtered, "", root)
                    }

                    // cat_list_filtered is replaced above only when cat_list has entries, so this
                    // check sees the new data only in that case.
                    if (ESP_LIB_ESPApplication.instance.isOpenSingleDefinitionFilter == true && cat_list_filtered.size==0){
                        ESP_LIB_CommonMethods().messageBox(requireContext().getString(R.string.esp_lib_text_no_definition_found),requireActivity())
                    }
                }
                // Also runs when the body is null.
                root.findViewById<View>(R.id.loadingView).visibility = View.GONE
            }
        })
    }

    //    Setting Data in list view
    fun setData(
        defnitionFilterList: ArrayList<ESP_LIB_DefinationsDAO>,
        charSequence: String,
        root: View?
    ) {

        root?.findViewById<AppCompatTextView>(R.id.listcount)?.setText(
            "" + defnitionFilterList.size.toString() + " " + pref?.getlabels()?.applications
        )



        // Each item carries the search text it was shown with.
        defnitionFilterList.forEach { item -> item.charSequence = charSequence }
        // Clicks index into the list passed to this call, which matches the adapter built from it.
        adapter =
            RecyclerAdapter(
                defnitionFilterList,
                ESP_LIB_ApplicationListViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {
                        val intent = Intent(requireContext(), ESP_LIB_Main_Detail::class.java)
                        intent.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, defnitionFilterList[position])
                        intent.putExtra("isAddApplication", true)
                        intent.putExtra("listType", requestType)
                        startActivity(intent)
                    }
                })

        // Single-definition mode applies to every caller of setData: a load, a search or a tag
        // change that leaves exactly one entry opens its detail screen and finishes the host
        // activity. The !! throws when the flag is null.
        if (ESP_LIB_ESPApplication.instance?.isOpenSingleDefinitionFilter!!) {

            val x = defnitionFilterList.size
            if (x == 1) {
                val intent = Intent(requireContext(), ESP_LIB_Main_Detail::class.java)
                intent.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, defnitionFilterList[0])
                intent.putExtra("isAddApplication", true)
                intent.putExtra("listType", requestType)
                startActivity(intent)

                requireActivity().finish()
            } else {
                root?.findViewById<RecyclerView?>(com.valrelia.R.id.recyclerView)?.setAdapter(adapter)
            }

        } else {
            root?.findViewById<RecyclerView?>(com.valrelia.R.id.recyclerView)?.setAdapter(adapter)
        }


    }

    // Filtering definitions by search text
    fun getFilters(): Filter {
        val filter: Filter = object : Filter() {
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Each search starts from the full cat_list, so typing "ab" after "abc" still
                // scans every definition.
                cat_list_filtered = cat_list
                val charString = charSequence.toString()

                if (charString.isEmpty()) {
                    cat_list_filtered = cat_list
                } else {
                    val filteredList: ArrayList<ESP_LIB_DefinationsDAO> = arrayListOf()
                    for (row in cat_list_filtered) {
                        // A case-insensitive substring match in the default locale, so "vi"
                        // matches "Visa"; each row's name must be non-null, or the !! throws.
                        if (row.name?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault()))!!
                        ) {
                            filteredList.add(row)
                        }
                    }

                    cat_list_filtered = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = cat_list_filtered
                return filterResults
            }

            protected override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // view may be null if the view is already destroyed; setData then still builds the
                // adapter but updates no widgets.
                cat_list_filtered = filterResults.values as ArrayList<ESP_LIB_DefinationsDAO>
                // The search works on cat_list, so tag selections made in populateFilters do not
                // narrow search results.
                setData(cat_list_filtered, charSequence.toString(), view)
            }
        }
        return filter
    }


    override fun onResume() {
        super.onResume()
        //initializing the filter tags adapter
        filter_adapter = ESP_LIB_FilterItemsAdapter(
            categoryAndDefinationsDAOFilteredListFragment as ArrayList<ESP_LIB_DefinationsDAO>,
            requireActivity()
        )
        filter_adapter?.setActivitContext(this)
        view?.findViewById<RecyclerView?>(com.valrelia.R.id.filter_horizontal_list)
            ?.setAdapter(filter_adapter)
        // Runs on every resume, including the first, when cat_list is usually still empty because
        // the load is asynchronous.
        populateFilters()

    }

    //Filtering defenations according to tags
    private fun populateFilters() {
        val filtersList: ArrayList<ESP_LIB_DefinationsDAO> = arrayListOf()

        //adding filters tags
        if (categoryAndDefinationsDAOFilteredListFragment.size > 0) {
            view?.findViewById<ImageView?>(com.valrelia.R.id.ivfilter)
                ?.setBackgroundResource(com.valrelia.R.drawable.esp_lib_drawable_ic_filter_green)
            view?.findViewById<RecyclerView?>(com.valrelia.R.id.filter_horizontal_list)
                ?.setVisibility(View.VISIBLE)
        } else {
            view?.findViewById<ImageView?>(com.valrelia.R.id.ivfilter)
                ?.setBackgroundResource(com.valrelia.R.drawable.esp_lib_drawable_ic_filter_gray)
            view?.findViewById<RecyclerView?>(com.valrelia.R.id.filter_horizontal_list)
                ?.setVisibility(View.GONE)
            filtersList.addAll(cat_list)
        }

        val tempList: ArrayList<Int> = arrayListOf()
        for (i in categoryAndDefinationsDAOFilteredListFragment.indices) {
            val item: ESP_LIB_DefinationsDAO =
                categoryAndDefinationsDAOFilteredListFragment[i] as ESP_LIB_DefinationsDAO
            tempList.add(item.id)
            // Example: tags with ids 4 and 7 add every definition whose categoryId is 4, then
            // those with 7; a tag listed twice adds its definitions twice.
            for (j in cat_list.indices) {
                if (cat_list[j].categoryId == item.id) {
                    filtersList.add(cat_list[j])
                }
            }
        }


        // Empty search text is passed, so items lose any earlier search text.
        setData(filtersList, "", view)
    }


    override fun deleteFilters(filtersList: ESP_LIB_DefinationsDAO) {
        // Only Wi-Fi counts here; on any other connection the internet error alert is shown and
        // the tag stays.
        if (ESP_LIB_CommonMethods().isWifiConnected(requireContext())) {
            if (filter_adapter != null) {
                // Removal matches by equals, so only an equal element in the shared list is
                // dropped.
                categoryAndDefinationsDAOFilteredListFragment.remove(filtersList)
                filter_adapter!!.notifyDataSetChanged()
                populateFilters()
            }

        } else {
            ESP_LIB_CommonMethods().showAlertMessage(
                resources.getString(R.string.esp_lib_text_internet_error_heading),
                resources.getString(R.string.esp_lib_text_internet_connection_error),
                requireActivity()
            )
        }

    }


    override fun onStart() {
        super.onStart()
        // Guarded because onStart runs each time the fragment becomes visible, while unregister
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        //clear the filter tags once loading has finished
        val view = rootView
        // Tags are cleared only when the view was created and its loading view is hidden.
        if (view != null && view.findViewById<View>(R.id.loadingView) != null) {
            if (view.findViewById<View>(R.id.loadingView)
                    .getVisibility() == View.GONE
            ) {
                // Tags survive if loading never finished, for example when a response arrived
                // after the fragment was detached.
                categoryAndDefinationsDAOFilteredListFragment.clear()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
    }

}
