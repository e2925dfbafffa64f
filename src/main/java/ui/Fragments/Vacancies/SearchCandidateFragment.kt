/*
 * Searches the candidates for one vacancy and lists them. The vacancy id, candidate type and name
 * come from the fragment arguments, and the name seeds the first search. Typing runs the search
 * again after a 500 ms pause, shared through mHandler. Tag filters come in as FilterAddCandidate
 * events while the fragment is started, are kept in filterAddCandidate and are added to every
 * later request. vacanciesManager.searchCandidate returns the results, which set the count label,
 * the empty hint and the adapter's list.
 */
package ui.Fragments.Vacancies

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import app.App

import com.landalin.vacancies.R

import eventbus.FilterAddCandidate

import extentions.gone

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_search_candidate.*

import models.VacanciesModels.VacancyCandidate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.VacancyAdapters.SearchCandidatesAdapter
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

class SearchCandidateFragment : BaseFragment() {

    private var mHandler: Handler? = null

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    lateinit var searchView: SearchView

    var filterAddCandidate: FilterAddCandidate? = null

    lateinit var searchCandidateAdapter: SearchCandidatesAdapter

    var mVacancyId = 0

    var mCandidateType = 0

    var mKeyWord = ""

    var mVacancyName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(false)
        return inflater.inflate(R.layout.fragment_search_candidate, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before the search at the next steps, because searchVacancies uses
        // vacanciesManager.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))

        mVacancyId = arguments!!.getInt("vacancyId")
        mCandidateType = arguments!!.getInt("CandidateType")
        // A missing vacancyName becomes the text "null" here, because of the string template.
        mVacancyName = "${arguments!!.getString("vacancyName")}"

        // The text is set before the TextWatcher is added below, so it does not schedule a delayed
        // search. The explicit call that follows runs the first search instead.
        sbSearchBar.searchBox?.setText(mVacancyName)

        searchVacancies(mVacancyName)

        (activity as VacancyMainActivity).setSubTitle(mVacancyName)

        // The adapter needs the candidate type, vacancy id and manager copied in before the list
        // shows anything.
        searchCandidateAdapter = SearchCandidatesAdapter(activity?.supportFragmentManager)

        searchCandidateAdapter.candidateType = mCandidateType
        searchCandidateAdapter.mVacancyId = mVacancyId
        searchCandidateAdapter.vacanciesManager = vacanciesManager

        mHandler = Handler()

        rc_candidates.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(activity)

        rc_candidates.adapter = searchCandidateAdapter

        // The current vacancy name goes to the filter screen in a bundle.
        iv_tag_filter.setOnClickListener { _ ->
            val bundle = Bundle()
            bundle.putString("vacancyName", mVacancyName)
            addFragment(
                FilterAddCandidateFragment(),
                true,
                "Filter",
                bundle
            )
        }

        sbSearchBar.filterImage?.gone()

        // The clear button resets the keyword, the count label and the adapter's list in one step.
        // Emptying the box also leads the TextWatcher's else branch to cancel any pending search.
        sbSearchBar.clearTextImage?.setOnClickListener { _ ->
            mKeyWord = ""
            sbSearchBar.searchBox?.setText(null)
            tv_candidate_count.text = "0"
            searchCandidateAdapter.candidates?.clear()
        }



        sbSearchBar.searchBox?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                if ("$text".isNotEmpty()) {
                    mKeyWord = "$text"
                    // Any pending search is dropped before a new one is posted, so only the last
                    // edit within 500 ms reaches the server. For example, typing "abc" quickly
                    // sends a single search for "abc".
                    mHandler?.removeCallbacksAndMessages(null)
                    mHandler?.postDelayed({ searchVacancies(mKeyWord) }, 500)
                } else {
                    // An empty box cancels the pending search and clears the results without
                    // calling the server.
                    mKeyWord = ""
                    mHandler?.removeCallbacksAndMessages(null)
                    tv_candidate_count.text = "0"
                    searchCandidateAdapter.candidates?.clear()
                }


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, c: Int, a: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, b: Int, c: Int) {}
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        (activity as VacancyMainActivity).setSubTitle(null)
        // These filter selections are static, so they outlive this fragment. Nulling them makes
        // the next filter screen start without old choices.
        FilterAddCandidateFragment.jobTitleFilterItems = null
        FilterAddCandidateFragment.ratingFilterItems = null
        FilterAddCandidateFragment.experienceFilterItems = null
        FilterAddCandidateFragment.skillsFilterItems = null
        FilterAddCandidateFragment.employersFilterItems = null
    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        activity!!.menuInflater.inflate(R.menu.vacancies_menu, menu)
        val searchManager =
            activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchItem: MenuItem? = menu.findItem(R.id.action_search)
        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView
        }

        // The search view shows the keyword only when one was typed. Focus is cleared so the
        // keyboard does not open.
        if (mKeyWord.isNotEmpty()) {
            // Show the current keyword in the search view without keeping focus
            searchView.run {
                isFocusable = false
                setQuery(mKeyWord, false)
                isIconified = false
                clearFocus()
            }
        }

    }

    /**
     * EventBus delivers this on the main thread, and only between onStart and onStop, while the
     * fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterByTags(filterAddCandidate: FilterAddCandidate?) {
        this.filterAddCandidate = filterAddCandidate

        filterAddCandidate?.let {

            // isFilterApplied picks the filled icon when filters are active and the outline icon
            // otherwise.
            if (it.isFilterApplied!!) iv_tag_filter.setImageResource(R.drawable.ic_filter)
            else iv_tag_filter.setImageResource(R.drawable.ic_outline_filter)

            // The search reruns with the typed keyword. When the box is empty, it falls back to
            // the vacancy name.
            searchVacancies(if (mKeyWord.isNotEmpty()) mKeyWord else mVacancyName)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Pending delayed searches are removed so none fires after the view is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Each call builds a fresh parameter map and asks the server for one page.
     */
    private fun searchVacancies(keyWord: String) {

        val params = HashMap<String, Any?>()

        params["MainKeyword"] = keyWord
        params["SearchMode"] = 5
        params["vacancyId"] = mVacancyId
        params["MainJobTitleId"] = 0
        params["MainSkillId"] = 0
        params["CurrentPositionsOnly"] = false
        params["CurrentPage"] = 1
        // Page 1 with a size of 10000 asks for all matches in one response.
        params["PageSize"] = 10000
        params["PCID"] = -1

        // The filter id lists are sent only after a filter event has arrived. Before that, the
        // request has no filter keys.
        filterAddCandidate?.let {

            params["EmployerFilterIds"] = it.employersIds!!
            params["SkillFilterIds"] = it.sikllsId!!
            params["ExperienceFilterIds"] = it.experienceIds!!

            params["RatingFilterIds"] = it.ratingIds!!
            params["JobTitleFilterIds"] = it.titleIds!!

        }

        pb_search_load.visibility = View.VISIBLE

        vacanciesManager.searchCandidate(
            params,
            object : Callback<ArrayList<VacancyCandidate>> {
                override fun onFailure(call: Call<ArrayList<VacancyCandidate>>, t: Throwable) {
                    // isAdded guards the view access, because the callback may arrive after the
                    // fragment has left its activity.
                    if (isAdded) pb_search_load.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<ArrayList<VacancyCandidate>>,
                    response: Response<ArrayList<VacancyCandidate>>
                ) {

                    if (isAdded) {
                        pb_search_load.visibility = View.GONE
                        if (isAdded) {

                            if (response.body() != null) {
                                tv_candidate_count.text = response.body()!!.size.toString()
                                // A result with zero candidates shows the search hint, and a
                                // non-empty one hides it.
                                if (response.body()!!.size == 0) linear_search_hint.visibility = View.VISIBLE
                                else linear_search_hint.visibility = View.GONE
                            }
                            // The adapter receives the body even when it is null.
                            searchCandidateAdapter.setCandidates(response.body())
                        }
                    }

                }

            })
    }

}
