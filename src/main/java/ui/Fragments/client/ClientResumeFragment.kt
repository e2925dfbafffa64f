/*
 * Shows a paged, searchable list of resumes for whichever profile type is selected, and opens the
 * add-resume screen. Ids read from the arguments in onCreate choose the owner sent with each
 * request. loadResumes routes to one of four request methods, and each of them fills or extends
 * the adapter. PAGE_NUMBER, searchQuery and loadMoreItemCount are shared by the scroll listener,
 * the delayed search, the failure handler and the reload event. A response is applied only if its
 * keyword still matches searchQuery, and no load can start before onActivityCreated has injected
 * the managers and built the adapter.
 */
package ui.Fragments.client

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

import javax.inject.Inject

import models.Resume.ResumeEntity

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.ProfilesManager
import rest.ResumeManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.ResumeAdapters.ResumesAdapter
import ui.CustomViews.CustomSearchBar
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment

import utils.MarginItemDecoration
import utils.PublicData
import utils.Util

/**
 * The lifecycle order matters here: onCreate reads the ids, onCreateView inflates the layout,
 * onViewCreated registers for reload events, and onActivityCreated injects, wires the list and
 * search bar, then starts the first load.
 */
class ClientResumeFragment : BaseFragment() {

    /**
     * Created in onActivityCreated, and every response writes into it, so no load may run before
     * that point or lateinit access would throw.
     */
    lateinit var resumesAdapter: ResumesAdapter
    /**
     * 1-based page sent as PageNumber. The scroll listener raises it, onLoadMoreFailed lowers it
     * again, and a new search or a reload event resets it to 1.
     */
    var PAGE_NUMBER = 1
    var PAGE_SIZE = 40
    var isLastPage = false
    /**
     * Keyword of the list now shown. Responses whose keyword differs are dropped, so it must be
     * set before the matching loadResumes call.
     */
    var searchQuery = ""
    /**
     * Owner ids stay null until onCreate reads them. The request methods unwrap them with !!, so
     * the id for the selected profile has to be present by then.
     */
    var clientId: Int? = null
    var agencyId: Int? = null
    /**
     * Compared with "Active" to decide whether the floating add button is shown.
     */
    var profileStatus: String? = null
    var recruiterId: Int? = null
    /**
     * Built with the no-argument constructor, it posts to the looper of the thread that creates
     * the fragment, and the delayed search runs there.
     */
    private val searchHandler = Handler()
    /**
     * Last scheduled search reload, kept so that a newer keystroke or onDestroyView can cancel it.
     */
    private var searchRunnable: Runnable? = null
    /**
     * List length at the last load-more request. It is reset to 0 with each new list, so the next
     * end-of-list scroll may request again.
     */
    private var loadMoreItemCount = 0

    @Inject
    lateinit var client: OkHttpClient

    @Inject
    lateinit var resumeManager: ResumeManager

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var profilesManager: ProfilesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so whenever a bundle exists all three ids
            // become non-null, possibly 0. Only a missing bundle leaves them null.
            clientId = it.getInt("client_id")
            agencyId = it.getInt("agencyId")
            recruiterId = it.getInt("recruiter_id")
            profileStatus = it.getString("profile_status")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_client_resume, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before the loadResumes call at the end of this method, which reads
        // the managers.
        App.getNetworkComponent().inject(this)
        // One layout manager is shared by the list and the scroll listener, which reads its counts
        // on every scroll.
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rc_resumes).layoutManager =
            linearLayoutManager
        resumesAdapter = ResumesAdapter(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rc_resumes).addItemDecoration(
            MarginItemDecoration(
                Util.pxFromDp(13f),
                Util.pxFromDp(8f),
                Util.pxFromDp(8f),
                Util.pxFromDp(11f)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rc_resumes).adapter = resumesAdapter
        // Loads the next page once the end of the list is reached
        requireView().findViewById<RecyclerView>(R.id.rc_resumes)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Example: with 40 items, 8 on screen and the first visible at 32, 8 + 32 >= 40,
                // so the end is reached. 40 >= 40 and 40 > 0, so loadMoreItemCount becomes 40 and
                // page 2 is requested. Further scrolls at 40 items do nothing until the list
                // grows, for example to 80.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    if (!isLastPage) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount)
                            // findFirstVisibleItemPosition returns -1 when no item is laid out,
                            // and this check rules that case out.
                            if (pastVisibleItems >= 0) {
                                // A list shorter than PAGE_SIZE (40) never asks for more pages.
                                // PAGE_SIZE is not sent with the request; it only gates paging
                                // here.
                                // A page is requested once per list length, so an empty page or a
                                // request still in flight does not trigger another one.
                                if (totalItemCount >= PAGE_SIZE && totalItemCount > loadMoreItemCount) {
                                    loadMoreItemCount = totalItemCount
                                    // PAGE_NUMBER is raised before the request, so the request map
                                    // picks up the new page.
                                    PAGE_NUMBER++
                                    loadResumes(searchQuery, true)
                                }
                            }
                    }
                }
            })

        requireView().findViewById<FloatingActionButton>(R.id.fabAddResume).visibility =
            if ((profileStatus.equals("Active"))) View.VISIBLE else View.GONE
        requireView().findViewById<FloatingActionButton>(R.id.fabAddResume).setOnClickListener {
            showAddResumeFragment()
        }
        requireView().findViewById<AppCompatButton>(R.id.btAddResume).setOnClickListener {
            showAddResumeFragment()
        }
        requireView().findViewById<CustomSearchBar>(R.id.searchbar).filterImage?.gone()
        // This padding is in raw pixels, not converted from dp like the list margins.
        requireView().findViewById<CustomSearchBar>(R.id.searchbar).setPadding(0, 0, 18, 0)
        requireView().findViewById<CustomSearchBar>(R.id.searchbar)
            .addTextWatcher(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every text change replaces any pending reload with one 500 ms later. The
                    // reload captures the text as it was at that change.
                    searchRunnable?.let { searchHandler.removeCallbacks(it) }
                    val runnable = Runnable {
                        requireView().findViewById<CustomSearchBar>(R.id.searchbar).clearTextImage?.visibility =
                            if ((s.toString().isNotEmpty())) View.VISIBLE else View.GONE
                        // Paging restarts for the new keyword. searchQuery is set before the load,
                        // so that load's response passes the keyword check.
                        PAGE_NUMBER = 1
                        loadMoreItemCount = 0
                        searchQuery = s.toString()
                        loadResumes(s.toString(), false)
                    }
                    searchRunnable = runnable
                    searchHandler.postDelayed(runnable, 500)
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }
            })
        // The first load is the unfiltered page 1 for the selected profile.
        loadResumes("", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration pairs with the unregister in onDestroyView. EventBus rejects a second
        // register of the same subscriber, so the pair must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // A pending search reload would call requireView after the view is gone, so it is
        // cancelled here.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
    }

    /**
     * Writes the selected profile's owner id into this fragment's own arguments bundle and hands
     * that same bundle to the next screen. With no arguments nothing is written and null is
     * passed. The HIGHER profile adds no id.
     */
    private fun showAddResumeFragment() {
        if (PublicData.selectedProfile == ProfileTypes.RECRUITER) {
            arguments?.let {
                it.putInt("recruiter_id", recruiterId!!)
            }
        } else if (PublicData.selectedProfile == ProfileTypes.CLIENT) {
            arguments?.let {
                it.putInt("client_id", clientId!!)
            }
        } else if (PublicData.selectedProfile == ProfileTypes.AGENCY) {
            arguments?.let {
                it.putInt("agencyId", agencyId!!)
            }
        }

        addFragment(
            ResumeGeneralInfoFragment(),
            true,
            getString(R.string.general_information),
            arguments
        )


    }

    /**
     * Routes by the selected profile, and any profile outside these four makes no request. Callers
     * set PAGE_NUMBER and searchQuery first, because the request methods and their callbacks read
     * them.
     */
    fun loadResumes(search: String, isLoadMore: Boolean) {
        when (PublicData.selectedProfile) {
            ProfileTypes.CLIENT -> {
                getClientResumes(search, isLoadMore)
            }
            ProfileTypes.RECRUITER -> {
                getRecruiterResumes(search, isLoadMore)
            }
            ProfileTypes.AGENCY -> {
                getAgencyResumes(search, isLoadMore)
            }
            ProfileTypes.HIGHER -> {
                getUserResumes(search, isLoadMore)
            }
        }
    }

    /**
     * Example: page 2 fails while the keyword is unchanged, so PAGE_NUMBER goes from 2 to 1 and
     * loadMoreItemCount to 0. The next end-of-list scroll with 40 items passes 40 > 0 and asks for
     * page 2 again. A failed first page or an outdated keyword leaves the counters alone.
     */
    private fun onLoadMoreFailed(search: String, isLoadMore: Boolean) {
        // A failed page is requested again on the next scroll to the end of the list.
        if (isLoadMore && search == searchQuery) {
            PAGE_NUMBER--
            loadMoreItemCount = 0
        }
    }

    /**
     * Requests the current page of resumes for the team in clientId. Only a first-page load shows
     * the full-screen spinner, and a load-more shows none here.
     */
    private fun getClientResumes(search: String, isLoadMore: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null && !isLoadMore) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        }

        val map: HashMap<String, Any> = HashMap()
        // PAGE_NUMBER is copied into the map now, so a later change does not alter this request.
        map["PageNumber"] = PAGE_NUMBER
        map["Keyword"] = search
        map["teamId"] = clientId!!
        resumeManager.getClientResumes(map, object : Callback<ResumeEntity?> {
            override fun onResponse(
                call: Call<ResumeEntity?>,
                response: Response<ResumeEntity?>?
            ) {
                // The callback can arrive after the fragment is removed. Without this check,
                // requireView would throw. A response for an older keyword is ignored.
                if (isAdded && search == searchQuery) {
                    // Both spinners are hidden on any response for the current keyword, whether it
                    // succeeded or not.
                    if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility =
                            View.GONE
                    }
                    if (requireView().findViewById<ProgressBar>(R.id.pb_load_more) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                            View.GONE
                    }
                    if (response != null) {
                        // The list changes only when the call succeeded and its resume list is
                        // present. Otherwise only the spinners change.
                        if (response.isSuccessful && response.body()!!.resumes != null) {
                            // An empty first page shows the no-records text.
                            if (response.body()!!.resumes.size > 0) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.GONE
                            } else if (!isLoadMore) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.VISIBLE
                            }
                            // A load-more passes the new page to addItems, and a first page goes
                            // to setDataSource. An empty load-more page leaves the no-records text
                            // as it was.
                            if (isLoadMore) {
                                resumesAdapter.addItems(response.body()!!.resumes)
                            } else {
                                resumesAdapter.setDataSource(response.body()!!.resumes)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResumeEntity?>, t: Throwable?) {
                t?.printStackTrace()
                // This runs even after the fragment is removed, so the page counters are restored
                // either way.
                onLoadMoreFailed(search, isLoadMore)
                // On failure the list is left as it is, a failed page is requested again, and the
                // spinners are hidden.
                if (isAdded && requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {

                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Same flow as getClientResumes, with agencyId sent under the key AgencyId through
     * resumeManager.
     */
    private fun getAgencyResumes(search: String, isLoadMore: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null && !isLoadMore) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        }

        val map: HashMap<String, Any> = HashMap()
        map["PageNumber"] = PAGE_NUMBER
        map["Keyword"] = search
        map["AgencyId"] = agencyId!!

        resumeManager.getAgencyResumes(map, object : Callback<ResumeEntity?> {
            override fun onResponse(
                call: Call<ResumeEntity?>,
                response: Response<ResumeEntity?>?
            ) {
                if (isAdded && search == searchQuery) {
                    if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility =
                            View.GONE
                    }
                    if (requireView().findViewById<ProgressBar>(R.id.pb_load_more) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                            View.GONE
                    }
                    if (response != null) {
                        if (response.isSuccessful && response.body()!!.resumes != null) {
                            if (response.body()!!.resumes.size > 0) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.GONE
                            } else if (!isLoadMore) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.VISIBLE
                            }
                            if (isLoadMore) {
                                resumesAdapter.addItems(response.body()!!.resumes)
                            } else {
                                resumesAdapter.setDataSource(response.body()!!.resumes)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResumeEntity?>, t: Throwable?) {
                t?.printStackTrace()
                onLoadMoreFailed(search, isLoadMore)
                if (isAdded && requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Same flow as getClientResumes, but sent through profilesManager with recruiterId under the
     * key becomeRecruiterId.
     */
    fun getRecruiterResumes(search: String, isLoadMore: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null && !isLoadMore) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        }
        val param: MutableMap<String, Any> = HashMap()
        param["PageNumber"] = PAGE_NUMBER
        param["Keyword"] = search
        param["becomeRecruiterId"] = recruiterId!!
        profilesManager.getRecruiterResumes(param, object : Callback<ResumeEntity?> {
            override fun onResponse(
                call: Call<ResumeEntity?>,
                response: Response<ResumeEntity?>?
            ) {
                if (isAdded && search == searchQuery) {
                    if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility =
                            View.GONE
                    }
                    if (requireView().findViewById<ProgressBar>(R.id.pb_load_more) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                            View.GONE
                    }
                    if (response != null) {
                        if (response.isSuccessful && response.body()!!.resumes != null) {
                            if (response.body()!!.resumes.size > 0) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.GONE
                            } else if (!isLoadMore) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.VISIBLE
                            }
                            if (isLoadMore) {

                                resumesAdapter.addItems(response.body()!!.resumes)
                            } else {

                                resumesAdapter.setDataSource(response.body()!!.resumes)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResumeEntity?>, t: Throwable?) {
                t?.printStackTrace()
                onLoadMoreFailed(search, isLoadMore)
                if (isAdded && requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Same flow as getClientResumes for the HIGHER profile. Only the page and keyword are sent,
     * with no owner id, so it needs none of the ids from onCreate.
     */
    private fun getUserResumes(search: String, isLoadMore: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null && !isLoadMore) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        }

        val map: HashMap<String, Any> = HashMap()
        map["PageNumber"] = PAGE_NUMBER
        map["Keyword"] = search
        resumeManager.getUserResumes(map, object : Callback<ResumeEntity?> {
            override fun onResponse(
                call: Call<ResumeEntity?>,
                response: Response<ResumeEntity?>?
            ) {
                if (isAdded && search == searchQuery) {
                    if (requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility =
                            View.GONE
                    }
                    if (requireView().findViewById<ProgressBar>(R.id.pb_load_more) != null) {
                        requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                            View.GONE
                    }
                    if (response != null) {
                        if (response.isSuccessful && response.body()!!.resumes != null) {
                            if (response.body()!!.resumes.size > 0) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.GONE
                            } else if (!isLoadMore) {
                                requireView().findViewById<TextView>(R.id.tv_resume_no_records).visibility =
                                    View.VISIBLE
                            }
                            if (isLoadMore) {

                                resumesAdapter.addItems(response.body()!!.resumes)
                            } else {

                                resumesAdapter.setDataSource(response.body()!!.resumes)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResumeEntity?>, t: Throwable?) {
                t?.printStackTrace()
                onLoadMoreFailed(search, isLoadMore)
                if (isAdded && requireView().findViewById<ProgressBar>(R.id.pb_loading) != null) {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pb_load_more).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * ThreadMode.MAIN delivers this event on the main thread, so views can be touched directly.
     * Paging and keyword are reset, so the new list starts unfiltered at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResumeAdded(event: ResumeReloadEvent) {
        PAGE_NUMBER = 1
        loadMoreItemCount = 0
        searchQuery = ""
        // The box is emptied to match searchQuery, which is already reset, so the load below
        // passes the keyword check.
        requireView().findViewById<CustomSearchBar>(R.id.searchbar).searchBox?.setText("")
        loadResumes("", false)
    }

}
