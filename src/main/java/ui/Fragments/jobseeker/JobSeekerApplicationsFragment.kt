/*
 * Shows one job seeker's applications as a paged list that can be searched, filtered by status and
 * sorted, with data loaded through profilesManager. onActivityCreated reads the job seeker id,
 * sets up the search bar, list and listeners, then requests the per-status counts. The count
 * response builds the spinner, and the spinner's initial selection calls onItemSelected, which
 * starts the first page load. Every new query resets mPageNumber to 1 and replaces the list, and
 * reaching the bottom loads the next page and appends it. A ReloadData event fetches the counts
 * again, which rebuilds the spinner.
 */
package ui.Fragments.jobseeker

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.App

import com.landalin.vacancies.R

import eventbus.ReloadData

import javax.inject.Inject

import models.Profiles.JobSeekerApplicationsCountResponse
import models.VacanciesModels.Vacancies

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.ProfilesManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Profiles.JobSeekerApplicationsAdapter
import ui.CustomViews.CustomRecycleView
import ui.CustomViews.CustomSearchBar
import ui.Fragments.Home.BaseFragment

import utils.MarginItemDecoration
import utils.Util

class JobSeekerApplicationsFragment : BaseFragment() {
    /**
     * Stays 0 until the "job_seeker_id" argument is read. It is sent as JobSeekerId and also
     * passed to the adapter.
     */
    private var jobSeekerId: Int = 0
    /**
     * One-based page index, sent to the server as a string. Any change of keyword, status or sort
     * resets it to 1.
     */
    private var mPageNumber: Int = 1
    /**
     * Holds maxPages from the last successful response. While it is 0, before any response,
     * scrolling never loads another page.
     */
    private var mMaxPageSize: Int = 0

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var profilesManager: ProfilesManager

    lateinit var pbLoading: ProgressBar
    lateinit var pbLoadingMore: ProgressBar
    lateinit var searchBar: CustomSearchBar
    lateinit var clearSearchText: ImageView
    lateinit var recycleVew: CustomRecycleView
    private lateinit var applicationsAdapter: JobSeekerApplicationsAdapter
    lateinit var swipeApplications: SwipeRefreshLayout
    lateinit var spinnerApplicationTypes: Spinner
    lateinit var ivSort: ImageView
    lateinit var cardNoRecordFound: CardView
    lateinit var tvNoRecordFound: TextView

    /**
     * Blocks repeated scroll-triggered loads. It is set when the bottom is reached and cleared
     * only when a response or a failure arrives.
     */
    private var mIsLoading: Boolean = false
    /**
     * Shared by every keystroke, so removeCallbacksAndMessages(null) can cancel the pending search
     * before posting a new one.
     */
    private val mHandler = Handler()
    private var mKeyWord: String = ""

    /**
     * Spinner positions map to this array by index, and the plain value, without a count, is what
     * goes out as TabName.
     */
    private val applicationStatus = arrayOf("All", "Potential", "Offers", "Archived")
    private var selectedStatus = "All"
    private var sortBy = "Activity"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onActivityCreated, because the managers are used from there
        // on.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_job_seeker_applications, container, false)
        pbLoading = view.findViewById(R.id.pb_loading)
        pbLoadingMore = view.findViewById(R.id.pb_loading_more)
        searchBar = view.findViewById(R.id.searchBar)
        clearSearchText = view.findViewById(R.id.iv_clear_text)
        recycleVew = view.findViewById(R.id.rc_applications)
        swipeApplications = view.findViewById(R.id.swipe_applications)
        spinnerApplicationTypes = view.findViewById(R.id.spinner_application_types)
        ivSort = view.findViewById(R.id.iv_sort)
        cardNoRecordFound = view.findViewById(R.id.card_view_no_records)
        tvNoRecordFound = view.findViewById(R.id.tv_no_record)
        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null)
            // getInt returns 0 when the key is absent.
            jobSeekerId = arguments!!.getInt("job_seeker_id")

        setupSearchBar()
        setupRecycleView()
        setupListeners()
        getApplicationsCount()
    }

    private fun setupSpinner(data: ArrayList<String>) {
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_arrow_item, data)
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        spinnerApplicationTypes.adapter = adapter

        spinnerApplicationTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                // This works because the spinner labels are built in the same order as
                // applicationStatus. For example, position 1 gives "Potential" even when the label
                // reads "Potential (4)".
                selectedStatus = applicationStatus[position]
                mPageNumber = 1
                loadApplications(false)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun setupSearchBar() {
        searchBar.filterImage?.visibility = View.GONE
        searchBar.searchBox?.let {
            // importantForAutofill exists only from API 26, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    it.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO

            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {}

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    mKeyWord = charSequence.toString()
                    clearSearchText.visibility =
                        if (mKeyWord.isNotEmpty()) View.VISIBLE else View.GONE

                    // Debounce the search while the user is typing
                    mHandler.removeCallbacksAndMessages(null)
                    // Typing "dev" quickly posts three loads, and the first two are removed. Only
                    // one request runs, 500 ms after the last key.
                    mHandler.postDelayed({
                        mPageNumber = 1
                        loadApplications(false)
                    }, 500)

                }
            })

            // The search key only hides the keyboard, because the text watcher already triggers
            // the query. Returning true consumes the action, and other actions return false.
            it.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyboard()
                    return@OnEditorActionListener true
                }
                false
            })
        }

        clearSearchText.setOnClickListener {
            clearSearchText.visibility = View.GONE
            // Setting the text also runs onTextChanged, which hides the icon and posts its own
            // delayed load.
            searchBar.searchBox?.setText("")
            mKeyWord = ""
            mPageNumber = 1
            loadApplications(false)
        }
    }

    private fun setupRecycleView() {
        // The adapter needs jobSeekerId, so this must run after the arguments are read in
        // onActivityCreated.
        applicationsAdapter = JobSeekerApplicationsAdapter(jobSeekerId)
        recycleVew.layoutManager = LinearLayoutManager(activity)
        // The margins are given in dp and converted to pixels so the spacing matches across screen
        // densities.
        recycleVew.addItemDecoration(
            MarginItemDecoration(
                Util.pxFromDp(11f), Util.pxFromDp(8f),
                Util.pxFromDp(8f), Util.pxFromDp(11f)
            )
        )
        recycleVew.adapter = applicationsAdapter

        recycleVew.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, which
                // means the last item is visible.
                if (!recyclerView.canScrollVertically(1) && !mIsLoading) {
                    mIsLoading = true
                    // With mMaxPageSize 3 and page 2 shown, page 3 is requested. At page 3 nothing
                    // is loaded.
                    if (mPageNumber < mMaxPageSize) {
                        mPageNumber++
                        loadApplications(true)
                    }
                }
            }
        })
    }

    private fun setupListeners() {
        // A pull-to-refresh reloads the first page with the current keyword, status and sort.
        swipeApplications.setOnRefreshListener {
            mPageNumber = 1
            loadApplications(false)
        }

        ivSort.setOnClickListener { v ->
            showOptionPopup(v)
        }
    }

    fun showOptionPopup(v: View) {
        val popup = PopupMenu(v.context, v)
        popup.menuInflater.inflate(R.menu.job_seeker_sort_options_menu, popup.menu)
        popup.show()

        // An item id that is not listed leaves sortBy unchanged but still reloads page 1.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_activity -> sortBy = "Activity"
                R.id.action_newest -> sortBy = "Newest"
                R.id.action_oldest -> sortBy = "Oldest"
            }
            mPageNumber = 1
            loadApplications(false)

            false
        }
    }

    private fun loadApplications(isLoadMore: Boolean) {
        getApplications(isLoadMore)
    }

    private fun getApplications(isLoadMore: Boolean) {
        // The server receives the current keyword, sort, status tab and page. PageNumber is sent
        // as a string, while JobSeekerId is sent as an Int.
        val params: HashMap<String, Any> = HashMap()
        params["keyword"] = mKeyWord
        params["sortBy"] = sortBy
        params["TabName"] = selectedStatus
        params["PageNumber"] = mPageNumber.toString()
        params["JobSeekerId"] = jobSeekerId



        // Load-more shows the small bottom indicator, and any other load shows the main one.
        if (isLoadMore) {
            pbLoadingMore.visibility = View.VISIBLE
        } else {
            pbLoading.visibility = View.VISIBLE

        }

        profilesManager.getJobSeekerApplications(
            params,
            object : Callback<Vacancies> {
                override fun onResponse(call: Call<Vacancies>, response: Response<Vacancies>) {
                    // Views are touched only while the fragment is attached. If it is detached,
                    // mIsLoading is left as it was.
                    if (isAdded) {
                        pbLoadingMore.visibility = View.GONE
                        pbLoading.visibility = View.GONE
                        if (swipeApplications.isRefreshing)
                            swipeApplications.isRefreshing = false

                        // A null body, as on an error status, clears the indicators but leaves the
                        // list unchanged.
                        response.body()?.let { vacancies ->
                            mMaxPageSize = vacancies.maxPages
                            vacancies.vacancies?.let {
                                // Page 1 loads replace the adapter contents, and later pages
                                // append to them.
                                if (!isLoadMore)
                                    applicationsAdapter.setVacancies(it)
                                else
                                    applicationsAdapter.addVacancies(it)
                            }
                            // The empty-state card depends on the adapter's total item count after
                            // the update, not on this page alone.
                            cardNoRecordFound.visibility =
                                if (applicationsAdapter.itemCount > 0) View.GONE else View.VISIBLE
                        }
                        mIsLoading = false
                    }
                }

                override fun onFailure(call: Call<Vacancies>, t: Throwable) {
                    pbLoadingMore.visibility = View.GONE
                    pbLoading.visibility = View.GONE
                    if (swipeApplications.isRefreshing)
                        swipeApplications.isRefreshing = false
                    // Undoes the increment made on scroll, so the next time the bottom is reached
                    // the same page is tried again. For example, if page 3 fails, mPageNumber
                    // returns to 2.
                    if (isLoadMore)
                        mPageNumber--
                    mIsLoading = false
                }
            })
    }

    /**
     * Requests the per-status counts that become the spinner labels.
     */
    private fun getApplicationsCount() {
        val params: HashMap<String, Any> = HashMap()
        params["JobSeekerId"] = jobSeekerId

        pbLoading.visibility = View.VISIBLE
        profilesManager.getJobSeekerApplicationsCount(
            params,
            object : Callback<JobSeekerApplicationsCountResponse> {
                override fun onResponse(
                    call: Call<JobSeekerApplicationsCountResponse>,
                    response: Response<JobSeekerApplicationsCountResponse>
                ) {
                    if (isAdded) {
                        pbLoading.visibility = View.GONE
                        response.body()?.let { counts ->
                            val appList = ArrayList<String>()

                            // Labels follow the order of applicationStatus and take the form
                            // "Offers (2)", so spinner positions still index into the array.
                            for (status in applicationStatus) {
                                when (status) {
                                    "Potential" -> appList.add("$status (${counts.potentialCount})")
                                    "Offers" -> appList.add("$status (${counts.offersCount})")
                                    "Archived" -> appList.add("$status (${counts.archivedCount})")
                                    "All" -> appList.add("$status (${counts.allCount})")
                                }
                            }
                            // Each successful count response installs a new adapter and a new
                            // selection listener.
                            setupSpinner(appList)
                        }
                    }
                }

                override fun onFailure(call: Call<JobSeekerApplicationsCountResponse>, t: Throwable) {
                    pbLoading.visibility = View.GONE
                    // Plain labels are used only when no adapter exists yet, so labels with counts
                    // from an earlier success are kept.
                    if (isAdded && spinnerApplicationTypes.adapter == null)
                        setupSpinner(ArrayList(applicationStatus.toList()))
                }
            }
            )
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so this check avoids
        // registering twice. Unregistering happens only in onDestroy, so events also arrive while
        // the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivery on the main thread is required because the count reload updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadJobApplications(reloadData: ReloadData) {
        getApplicationsCount()
    }

}
