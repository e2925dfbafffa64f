/*
 * Shows a paged, searchable list of resumes or candidates in a RecyclerView and reloads it when a
 * ResumeReloadEvent arrives. The arguments pick the source: loadResumes sends the first request to
 * the candidates, agency-resumes or general-resumes endpoint, and the scroll listener and search
 * watcher route later requests by EntityType and agencyId. The three fetch methods share
 * PAGE_NUMBER, isLoading, isLastPage, TOTAL_PAGES and searchQuery. isLoading is raised while a
 * request runs and blocks scroll paging. A page-1 response replaces the adapter data and later
 * pages append to it. Injection must run before any fetch, and EventBus registration is tied to
 * the view's lifetime.
 */
package ui.Fragments.Interviews

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.github.clans.fab.FloatingActionButton
import com.landalin.vacancies.R

import eventbus.ResumeReloadEvent

import extentions.gone
import extentions.show
import extentions.toast

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import models.Resume.ResumeEntity

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rest.ResumeManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.ResumeAdapters.ResumesAdapter
import ui.CustomViews.CustomSearchBar
import ui.Fragments.Home.BaseFragment
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment

import utils.MarginItemDecoration

class ResumesFragment : BaseFragment() {

    @Inject
    lateinit var resumeManager: ResumeManager
    /**
     * Created with an empty list in onActivityCreated before the first load; page-1 responses
     * replace its data through setDataSource and later pages append through addItems.
     */
    lateinit var resumesAdapter: ResumesAdapter

    /**
     * Page count derived from totalResults only when a response arrives while PAGE_NUMBER is 1;
     * e.g. 95 results over PAGE_SIZE 40 gives 2, plus 1 for the remainder, so 3. The agency path
     * does not use it.
     */
    var TOTAL_PAGES = 0;
    /**
     * Holds the latest call from getMyCandidates; the other two fetch methods do not store theirs.
     */
    var candidatesCall: Call<ResumeEntity>? = null
    /**
     * True while a request runs; the scroll listener checks it so one burst of scroll events does
     * not fire several page requests.
     */
    var isLoading = false
    /**
     * Stops scroll paging once set; a new search and onResumeAdded reset it to false.
     */
    var isLastPage = false
    /**
     * 1-based page that the next request asks for; incremented before a scroll request and rolled
     * back in onFailure when that page fails.
     */
    var PAGE_NUMBER = 1
    /**
     * Used for TOTAL_PAGES and as the scroll threshold; getMyCandidates sends its own literal 40
     * as pageSize.
     */
    var PAGE_SIZE = 40
    /**
     * Trimmed text of the search bar, kept so that scroll paging and reloads repeat the current
     * search.
     */
    var searchQuery: String = ""

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    /**
     * Stays null when the fragment has no arguments; with arguments it comes from getInt, which
     * yields 0 when the key is absent. Both null and 0 route requests away from the agency
     * endpoint.
     */
    var agencyId: Int? = null

    /**
     * The search watcher uses its dispatcher to cancel running calls.
     */
    @Inject
    lateinit var client: OkHttpClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resumes, container, false);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        // Injection comes first because loadResumes below calls resumeManager.
        App.getNetworkComponent().inject(this)
        // Kept in a local so that the scroll listener can read child and item counts from it.
        var layoutManager = LinearLayoutManager(activity);
        var bundle = arguments
        if (bundle != null) {
            this.agencyId = bundle.getInt("agencyId")
            // hideFilter hides the filter icon and gives the bar an 18 px right padding.
            if (bundle.getBoolean("hideFilter")) {
                requireView().findViewById<CustomSearchBar>(R.id.searchbar)
                    .filterImage?.gone();
                requireView().findViewById<CustomSearchBar>(R.id.searchbar)
                    .setPadding(0, 0, 18, 0);

            }
        }


        requireView().findViewById<RecyclerView>(R.id.rc_resumes)
            .setLayoutManager(layoutManager);

        // The adapter must exist before loadResumes, whose callbacks call setDataSource and
        // addItems on it.
        this@ResumesFragment.resumesAdapter = ResumesAdapter(ArrayList())

        // Margins are converted from dp to px with pxFromDp.
        requireView().findViewById<RecyclerView>(R.id.rc_resumes).addItemDecoration(
            MarginItemDecoration(
                utils.Util.pxFromDp(13f),
                utils.Util.pxFromDp(8f),
                utils.Util.pxFromDp(8f),
                utils.Util.pxFromDp(11f)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rc_resumes)
            .setAdapter(this@ResumesFragment.resumesAdapter);

        // Starts the first request; loadResumes picks the endpoint from the arguments.
        loadResumes();

        // Shown only when AgencyStatus is exactly "Active"; a missing argument hides the button.
        requireView().findViewById<FloatingActionButton>(R.id.fabAddResume).visibility =
            if (arguments?.getString("AgencyStatus") != "Active") View.GONE else View.VISIBLE
        // Opens the general information form and passes on this fragment's arguments; btAddResume
        // below gets the same action.
        requireView().findViewById<FloatingActionButton>(R.id.fabAddResume).setOnClickListener {
            addFragment(
                ResumeGeneralInfoFragment(),
                true,
                getString(R.string.general_information),
                arguments
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rc_resumes)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Loads the next page when no request runs, more pages remain, the last item
                    // is on screen and the list holds at least a full page. Example: 40 items with
                    // 8 visible from position 32 gives 8 + 32 = 40 >= 40, so page 2 is requested.
                    // A first page of 25 items never passes the PAGE_SIZE test. On an empty list
                    // firstVisibleItemPosition is -1, which the >= 0 test rejects.
                    if (!isLoading
                        && !isLastPage
                        && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE
                    ) {
                        // Incremented before the call; each fetch method's onFailure decrements it
                        // again if that page fails.
                        ++PAGE_NUMBER;
                        // Routing here uses the same EntityType and agencyId tests as the search
                        // watcher below.
                        if (arguments?.getString("EntityType") == "Resume") {
                            if (agencyId != null && agencyId != 0) {
                                getAgencyResumes(searchQuery, PAGE_NUMBER)
                            } else {
                                getResumes(searchQuery, PAGE_NUMBER)
                            }
                        } else {
                            getMyCandidates(searchQuery, PAGE_NUMBER)
                        }

                    }
                }
            });


        requireView().findViewById<AppCompatButton>(R.id.btAddResume).setOnClickListener {
            addFragment(
                ResumeGeneralInfoFragment(),
                true,
                getString(R.string.general_information),
                arguments
            )
        }
        // Hides the filter icon whatever hideFilter says, so that earlier branch only adds the
        // padding.
        requireView().findViewById<CustomSearchBar>(R.id.searchbar).filterImage?.gone();
        requireView().findViewById<CustomSearchBar>(R.id.searchbar)
            .addTextWatcher(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // length is the raw text length, taken before trimming, so whitespace-only
                    // input can be told apart from an empty field.
                    val length = p0.toString().length
                    var query = p0.toString().trim()
                    searchQuery = query
                    // Whitespace-only input, e.g. "   " (length 3, trimmed to ""), returns without
                    // a new request, though searchQuery is already set to "". Clearing the field
                    // (length 0) falls through and reloads the unfiltered list.
                    if (query.isEmpty() && length > 0) return
                    // A new search starts again from page 1 with paging turned back on.
                    PAGE_NUMBER = 1
                    isLastPage = false
                    // Drop any search requests still in flight before starting a new one
                    client.dispatcher.cancelAll()
                    // Handler() binds to this thread's looper, and the request runs 10 ms later,
                    // after the cancelAll above. It reads searchQuery and PAGE_NUMBER when it
                    // runs, so if a later keystroke changed them in between, the newer values are
                    // used.
                    Handler().postDelayed({
                        if (arguments?.getString("EntityType") == "Resume") {
                            if (agencyId != null && agencyId != 0) {
                                getAgencyResumes(searchQuery, PAGE_NUMBER)
                            } else {
                                getResumes(searchQuery, PAGE_NUMBER)
                            }
                        } else {
                            // Only the candidates path clears the list first; the resume paths
                            // keep the old items until page 1 replaces them.
                            resumesAdapter.resumes.clear();
                            resumesAdapter.notifyDataSetChanged();
                            // Passes 1 directly; PAGE_NUMBER was already reset to 1 above.
                            getMyCandidates(searchQuery, 1)
                        }
                    }, 10)
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once the view exists and unregistered in onDestroyView, so onResumeAdded only
        // runs while requireView() can succeed.
        EventBus.getDefault().register(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Chooses the first request. Candidates are loaded when EntityType is not "Resume" and either
     * agencyId is 0 or AgencyStatus is "Deactivated". Otherwise resumes come from the agency
     * endpoint when agencyId is non-null and non-zero, and from the general one when it is not. A
     * null agencyId fails the candidates test, so with no arguments the general resumes endpoint
     * is used.
     */
    private fun loadResumes() {
        var resumeType = arguments?.getString("EntityType")

        if (resumeType != "Resume" && ((agencyId != null && agencyId == 0) || arguments?.getString(
                "AgencyStatus"
            ) == "Deactivated")
        ) {
            getMyCandidates(searchQuery, PAGE_NUMBER)
            // The count shows 0 until the response sets it; the last two arguments are 0 and
            // indexOf("C"), which is 2 here, the position just after "0 ".
            this@ResumesFragment.requireView().findViewById<TextView>(R.id.tv_count).setText(
                utils.TextUtil.applyFontSpannableText(
                    "0 Candidates Found",
                    getString(R.string.sf_heavy),
                    getColor(R.color.C303030),
                    0,
                    "0 Candidates Found".indexOf("C")
                )
            )
            return
        } else {
            // The add button is shown on every resume path; the candidates path has already
            // returned above.
            requireView().findViewById<FloatingActionButton>(R.id.fabAddResume).show()
        }
        this.requireView().findViewById<TextView>(R.id.tv_count)
            .setText(
                utils.TextUtil.applyFontSpannableText(
                    "0 Resume Found",
                    getString(R.string.sf_heavy),
                    getColor(R.color.C303030),
                    0,
                    "0 Resume Found".indexOf("R")
                )
            )
        // Same agencyId test as the scroll listener: only a non-null, non-zero id uses
        // getAgencyResumes, which requires it.
        if (this@ResumesFragment.agencyId != null && this@ResumesFragment.agencyId != 0) {
            getAgencyResumes(
                this@ResumesFragment.searchQuery,
                this@ResumesFragment.PAGE_NUMBER
            );
        } else {
            getResumes(
                this@ResumesFragment.searchQuery,
                this@ResumesFragment.PAGE_NUMBER
            );
        }

    }

    /**
     * Requests one page of candidates and applies it. Page 1 replaces the list and sets
     * TOTAL_PAGES, later pages append, and isLastPage is set once PAGE_NUMBER reaches TOTAL_PAGES.
     */
    fun getMyCandidates(search: String, pageNumber: Int) {

        if (this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
            // pb_loading marks a first-page load, pb_load_more a later page.
            if (pageNumber == 1) {
                this.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility =
                    View.VISIBLE
            }
            isLoading = true;
            if (pageNumber == 1 && search.isEmpty()) {
                this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_loading)
                    .visibility = View.VISIBLE
            }
            if (pageNumber > 1)
                this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_load_more)
                    .visibility = View.VISIBLE

        }
        val map: HashMap<String, Any> = HashMap()

        // Request keys as the candidates endpoint reads them; pageSize is a literal 40, the same
        // as PAGE_SIZE's initial value.
        map["searchMode"] = 17;
        map["mainKeyword"] = search
        map["currentPage"] = pageNumber
        map["pageSize"] = 40;


        candidatesCall =
            resumeManager.getMyCandidate(
                map,
                object : Callback<ResumeEntity> {
                    override fun onFailure(call: Call<ResumeEntity>, t: Throwable) {
                        // A failed later page is asked for again on the next scroll. A call that a
                        // new search cancelled leaves the page number that search set.
                        if (pageNumber > 1 && !call.isCanceled) PAGE_NUMBER--
                        if (this@ResumesFragment.isAdded && this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_loading) != null
                        ) {
                            this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_load_more).visibility = View.GONE
                            t.printStackTrace()
                            isLoading = false
                        }
                    }

                    override fun onResponse(
                        call: Call<ResumeEntity>,
                        response: Response<ResumeEntity>
                    ) {
                        // The short-circuit order matters: Retrofit's body() is null for an
                        // unsuccessful response, so the body is only dereferenced once
                        // isSuccessful is true. A failed, resume-less or cancelled reply resets
                        // the view to zero candidates and empties the list.
                        if (!response.isSuccessful || response.body()!!.resumes == null || call.isCanceled) {
                            if (this@ResumesFragment.isAdded && this@ResumesFragment.requireView()
                                    .findViewById<ProgressBar>(R.id.pb_loading) != null
                            ) {
                                this@ResumesFragment.requireView()
                                    .findViewById<TextView>(R.id.tv_count)
                                    .setText(
                                        utils.TextUtil.applyFontSpannableText(
                                            "0 Candidates Found",
                                            getString(R.string.sf_heavy),
                                            getColor(R.color.C303030),
                                            0,
                                            "0 Candidates Found".indexOf("C")
                                        )
                                    )
                                this@ResumesFragment.requireView()
                                    .findViewById<TextView>(R.id.tv_resume_no_records).setVisibility(
                                        View.VISIBLE
                                    )
                                this@ResumesFragment.requireView()
                                    .findViewById<ProgressBar>(R.id.pb_loading).visibility =
                                    View.GONE
                                this@ResumesFragment.resumesAdapter?.resumes?.clear();
                                this@ResumesFragment.resumesAdapter?.notifyDataSetChanged();
                                this@ResumesFragment.requireView()
                                    .findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                                    View.GONE
                            }
                            isLoading = false
                            return;
                        }
                        // UI work happens only while the fragment is added; requireView() would
                        // throw once the view is gone.
                        if (this@ResumesFragment.isAdded && this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_loading) != null
                        ) {
                            this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_load_more).visibility = View.GONE
                            isLoading = false

                            // Testing for code 200 is stricter than isSuccessful, which accepts
                            // any 2xx code; other 2xx replies hide the spinners but leave the list
                            // unchanged.
                            if (response.code() == 200 && this@ResumesFragment.isAdded) {
                                // E.g. 57 results gives "57 Candidates Found", and indexOf("C") is
                                // 3, the position just after the number and its space.
                                val countText =
                                    response.body()!!.totalResults.toString() + " Candidates Found"
                                this@ResumesFragment.requireView()
                                    .findViewById<TextView>(R.id.tv_count)
                                    .setText(
                                        utils.TextUtil.applyFontSpannableText(
                                            countText,
                                            getString(R.string.sf_heavy),
                                            getColor(R.color.C303030),
                                            0,
                                            countText.indexOf("C")
                                        )
                                    )

                                // This checks the field, not pageNumber, so TOTAL_PAGES and the
                                // no-records text are only refreshed while PAGE_NUMBER is 1. With
                                // 95 results: 95 / 40 = 2, and the remainder of 15 adds one,
                                // giving 3 pages.
                                if (PAGE_NUMBER == 1) {
                                    TOTAL_PAGES = response.body()!!.totalResults / PAGE_SIZE
                                    if (response.body()!!.totalResults % PAGE_SIZE > 0) TOTAL_PAGES += 1
                                    if (response.body()!!.resumes.size == 0)
                                        this@ResumesFragment.requireView()
                                            .findViewById<TextView>(R.id.tv_resume_no_records)
                                            .setVisibility(
                                                View.VISIBLE
                                            )
                                    else
                                        this@ResumesFragment.requireView()
                                            .findViewById<TextView>(R.id.tv_resume_no_records)
                                            .setVisibility(
                                                View.GONE
                                            )
                                }

                                // With 3 pages, the response that arrives while PAGE_NUMBER is 3
                                // sets isLastPage and scroll paging stops. A total of 0 gives
                                // TOTAL_PAGES 0, so page 1 is already the last.
                                if (PAGE_NUMBER >= TOTAL_PAGES) isLastPage = true
                                // The parameter decides between replacing and appending, so a
                                // first page always replaces whatever the adapter held.
                                if (pageNumber == 1)
                                    resumesAdapter.setDataSource(response.body()!!.resumes)
                                else
                                    resumesAdapter.addItems(response.body()!!.resumes)
                            }
                        }

                    }
                }
            );

    }


    /**
     * Same flow as getMyCandidates against the general resumes endpoint, but its call is not
     * stored and the request carries no page size.
     */
    fun getResumes(search: String, pageNumber: Int) {

        if (this@ResumesFragment.requireView()
                .findViewById<ProgressBar>(R.id.pb_loading) != null
        ) {
            if (pageNumber == 1) this@ResumesFragment.requireView()
                .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
            isLoading = true;
            if (pageNumber == 1 && search.isEmpty()) this@ResumesFragment.requireView()
                .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
            if (pageNumber > 1) this@ResumesFragment.requireView()
                .findViewById<ProgressBar>(R.id.pb_load_more).visibility = View.VISIBLE
        }
        val map: HashMap<String, Any> = HashMap()

        // Only the page number and keyword are sent; agency filtering goes through
        // getAgencyResumes.
        map["pageNumber"] = pageNumber
        map["keyword"] = search

        resumeManager.getResumes(
            map,
            object : Callback<ResumeEntity> {
                override fun onFailure(call: Call<ResumeEntity>, t: Throwable) {
                    // Same rollback as in getMyCandidates: a failed page 3 sets PAGE_NUMBER back
                    // to 2, so the next scroll asks for page 3 again.
                    if (pageNumber > 1 && !call.isCanceled) PAGE_NUMBER--
                    if (this@ResumesFragment.isAdded && this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_loading) != null
                    ) {
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_load_more).visibility = View.GONE
                        t.printStackTrace()
                        isLoading = false
                    }

                }

                override fun onResponse(
                    call: Call<ResumeEntity>,
                    response: Response<ResumeEntity>
                ) {
                    // Unlike getMyCandidates, this check does not look at isCanceled, and the list
                    // is left as it was.
                    if (!response.isSuccessful || response.body()!!.resumes == null) {
                        if (this@ResumesFragment.isAdded && this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_loading) != null
                        ) {
                            // body() is null for unsuccessful responses, so the count falls back
                            // to 0 here.
                            val totalResults = response.body()?.totalResults ?: 0
                            this@ResumesFragment.requireView()
                                .findViewById<TextView>(R.id.tv_resume_no_records).setVisibility(
                                    View.VISIBLE
                                )
                            this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_loading).visibility =
                                View.GONE
                            this@ResumesFragment.requireView()
                                .findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                                View.GONE
                            // The index is taken from the plural string but equals the singular
                            // text's index, since both start with the same number and space; for 0
                            // it is 2.
                            this@ResumesFragment.requireView()
                                .findViewById<TextView>(R.id.tv_count)
                                .setText(
                                    utils.TextUtil.applyFontSpannableText(
                                        totalResults.toString() + " Resume Found",
                                        getString(R.string.sf_heavy),
                                        getColor(R.color.C303030),
                                        0,
                                        (totalResults.toString() + " Resumes Found").indexOf(
                                            "R"
                                        )
                                    )
                                )

                        }
                        isLoading = false
                        return;
                    } else if (this@ResumesFragment.isAdded) {
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_load_more).visibility = View.GONE
                        isLoading = false

                        if (response.code() == 200 && this@ResumesFragment.isAdded) {
                            val countText =
                                response.body()!!.totalResults.toString() + " Resumes Found"
                            // countText only supplies the index, while the text shown uses "Resume
                            // Found"; for 12 results both give index 3.
                            this@ResumesFragment.requireView()
                                .findViewById<TextView>(R.id.tv_count)
                                .setText(
                                    utils.TextUtil.applyFontSpannableText(
                                        response.body()!!.totalResults.toString() + " Resume Found",
                                        getString(R.string.sf_heavy),
                                        getColor(R.color.C303030),
                                        0,
                                        (countText.indexOf("R"))
                                    )
                                )
                            // TOTAL_PAGES is computed as in getMyCandidates, and only while
                            // PAGE_NUMBER is 1.
                            if (PAGE_NUMBER == 1) {
                                TOTAL_PAGES = response.body()!!.totalResults / PAGE_SIZE
                                if (response.body()!!.totalResults % PAGE_SIZE > 0) TOTAL_PAGES += 1
                                if (response.body()!!.resumes.size == 0)
                                    this@ResumesFragment.requireView()
                                        .findViewById<TextView>(R.id.tv_resume_no_records)
                                        .setVisibility(
                                            View.VISIBLE
                                        )
                                else
                                    this@ResumesFragment.requireView()
                                        .findViewById<TextView>(R.id.tv_resume_no_records)
                                        .setVisibility(
                                            View.GONE
                                        )
                            }
                            // Same last-page rule as getMyCandidates.
                            if (PAGE_NUMBER >= TOTAL_PAGES) isLastPage = true
                            if (pageNumber == 1)
                                resumesAdapter.setDataSource(response.body()!!.resumes)
                            else
                                resumesAdapter!!.addItems(response.body()!!.resumes)
                        }
                    }
                }
            }
        )
    }

    /**
     * Requests agency resumes and needs a non-null agencyId. Its last-page rule compares the
     * adapter's item count with totalResults instead of using TOTAL_PAGES. Error replies show the
     * server's message as a toast.
     */
    fun getAgencyResumes(search: String, pageNumber: Int) {
        if (this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
            if (pageNumber == 1) {
                this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_loading)
                    .visibility = View.VISIBLE
            } else {
                this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_load_more)
                    .visibility = View.VISIBLE
            }
        }
        // Set outside the view check, unlike in the other two fetch methods.
        isLoading = true
        val map: HashMap<String, Any> = HashMap()

        // This endpoint uses capitalized keys.
        map["PageNumber"] = pageNumber
        map["Keyword"] = search
        // !! throws if agencyId is null; loadResumes, the scroll listener and the search watcher
        // only call this method when agencyId is non-null and non-zero.
        map["AgencyId"] = this@ResumesFragment.agencyId!!
        resumeManager.getAgencyResumes(map, object : Callback<ResumeEntity> {
            override fun onFailure(call: Call<ResumeEntity>, t: Throwable) {
                if (pageNumber > 1 && !call.isCanceled) PAGE_NUMBER--
                t.printStackTrace()
                if (this@ResumesFragment.isAdded) {
                    // Each spinner is hidden only if it is showing.
                    if (this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility == View.VISIBLE)
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    if (this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility == View.VISIBLE)
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_load_more).visibility = View.GONE
                    isLoading = false
                }
            }

            override fun onResponse(
                call: Call<ResumeEntity>,
                response: Response<ResumeEntity>
            ) {
                if (this@ResumesFragment.isAdded) {
                    if (this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility == View.VISIBLE)
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    if (this@ResumesFragment.requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility == View.VISIBLE)
                        this@ResumesFragment.requireView()
                            .findViewById<ProgressBar>(R.id.pb_load_more).visibility = View.GONE
                    isLoading = false
                    if (response.isSuccessful) {
                        val resumeEntity: ResumeEntity? = response.body()
                        if (resumeEntity != null) {
                            requireView().findViewById<TextView>(R.id.tv_count)
                                .setText(
                                    utils.TextUtil.applyFontSpannableText(
                                        resumeEntity.totalResults.toString() + " Resume Found",
                                        getString(R.string.sf_heavy),
                                        getColor(R.color.C303030),
                                        0,
                                        (resumeEntity.totalResults.toString() + " Resumes Found").indexOf(
                                            "R"
                                        )
                                    )
                                )
                            // The empty state here uses tvSearchNoRecords and is judged by this
                            // page alone, while the other paths use tv_resume_no_records.
                            if (resumeEntity.resumes.size > 0)
                                requireView().findViewById<TextView>(R.id.tvSearchNoRecords)
                                    .setVisibility(
                                        View.GONE
                                    )
                            else
                                requireView().findViewById<TextView>(R.id.tvSearchNoRecords)
                                    .setVisibility(
                                        View.VISIBLE
                                    )
                            if (pageNumber == 1) resumesAdapter.setDataSource(response.body()!!.resumes) else resumesAdapter!!.addItems(
                                response.body()!!.resumes
                            )
                            // E.g. with 80 of 95 items loaded, paging stays on; once page 3 brings
                            // the count to 95 it stops. A total of 0 stops it at once.
                            isLastPage = resumesAdapter.itemCount >= resumeEntity.totalResults
                        }
                    } else {
                        // The error body is read as JSON with a "message" field for the toast. A
                        // missing body, non-JSON text or a missing key lands in the catch, which
                        // toasts the exception's message instead.
                        try {
                            // The empty state follows what the adapter already holds, since
                            // nothing new was added.
                            if (resumesAdapter.itemCount > 0)
                                requireView().findViewById<TextView>(R.id.tvSearchNoRecords)
                                    .setVisibility(
                                        View.GONE
                                    )
                            else
                                requireView().findViewById<TextView>(R.id.tvSearchNoRecords)
                                    .setVisibility(
                                        View.VISIBLE
                                    )
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            toast(jObjError.getString("message"))
                        } catch (e: Exception) {
                            toast(e.message.toString())
                        }
                    }
                }
            }
        }
        );
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates in loadResumes
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResumeAdded(event: ResumeReloadEvent) {
        // This reloads page 1 on the main thread with the current searchQuery.
        PAGE_NUMBER = 1
        // Reset so that scroll paging works again after the reload.
        isLastPage = false
        loadResumes();
    }

}
