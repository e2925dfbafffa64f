/*
 * Shows a searchable list of users to pick from for a vacancy or team, loaded over the network,
 * with a toolbar subtitle counting the current selection and one toolbar action whose label comes
 * from the arguments. onViewCreated reads the arguments, creates an empty adapter and picks the
 * load path. The network callback stores the returned list in recruiters and attaches the adapter
 * to the RecyclerView. Each keystroke in the search bar filters that stored list. The selection
 * and the single-selection flag live in the companion object, so every instance shares them, and
 * onDestroy clears the selection.
 */
package ui.Fragments.Interviews

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import com.landalin.vacancies.R
import extentions.gone
import interfaces.SelectionListener
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport
import javax.inject.Inject
import models.Interviews.Interviewer
import models.Recruiter
import models.Team
import rest.AccountManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Adapters.NewInterviewerAdapter
import ui.CustomViews.CustomSearchBar
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity
import utils.TextUtil

class InterviewUserSelectionFragment: BaseFragment(), SelectionListener {

    /**
     * Filled from the "vacancyId" argument, where getInt gives 0 when the key is missing. It is
     * only compared against zero when choosing a load path.
     */
    var vacancyId: Int ?= 0
    var isLinkUsers = false
    var isDefaultTeam: Boolean = false
    var searchHint: String? = null
    var interviewsAdapter: NewInterviewerAdapter? = null
    /**
     * Last list returned by the server and the source that searchRecruiters filters. It stays null
     * until a response arrives.
     */
    var recruiters: ArrayList<Interviewer>? = null
    var allRecruiters: ArrayList<Interviewer>? = null
    var team: Team? = null
    var showSubTilte = true
    var isShareWith = false
    var addDynamicUsers=false
    var addEmailDynamicUsers=false
    /**
     * Filled by the inject call in onViewCreated. Every network method reads it, so none may run
     * before that call.
     */
    @Inject
    lateinit var accountManager: AccountManager

    override fun onItemsSelected(items: ArrayList<Recruiter>) {
        TODO("Not yet implemented")
    }

    var userType: Int = 0
    var refVacancyId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getUsersForLink below, which uses the injected accountManager.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))
        // Hides the search bar's filter icon, because this screen filters by text only.
        requireView().findViewById<CustomSearchBar>(R.id.sb_users).filterImage?.gone()

        if (arguments != null) {
            isSingleSelection = requireArguments().getBoolean("isSingleSelection")
            searchHint = requireArguments().getString("searchHint")
            userType = requireArguments().getInt("userType")
            // Falls back to the localized R.string.select text when the "selectgbuttontext" key is
            // absent.
            selectionButtonText = requireArguments().getString("selectgbuttontext", getString(R.string.select))
            vacancyId = requireArguments().getInt("vacancyId")
            isLinkUsers = requireArguments().getBoolean("IsLinkTeam")

            showSubTilte = requireArguments().getBoolean("showSubTitle", true)
            arguments?.let {
                addDynamicUsers = it.getBoolean("addDynamicUser", false)
                addEmailDynamicUsers=it.getBoolean("addDynamicEmailUsers", false)
            }
            team = requireArguments().getParcelable("Team")
            isDefaultTeam = requireArguments().getBoolean("isDefault")
            isShareWith = requireArguments().getBoolean("isShareWith")
            // The custom search hint is applied only in single-selection mode.
            if (isSingleSelection)
                requireView().findViewById<CustomSearchBar>(R.id.sb_users)?.searchBox?.hint = searchHint
            // When arguments exist, getBoolean returns false for a missing key, so
            // ignoreInterviewer is reset to false rather than left unchanged.
            arguments?.getBoolean("ignoreInterviewer")?.let { ignoreInterviewer=it }
        }
        // Starts with an empty list; rows appear only after a load callback calls setList.
        interviewsAdapter =
            NewInterviewerAdapter(requireContext(), ArrayList(), NewInterviewerAdapter.OnItemClickListener {

            })
        // Counts come from the shared companion list. A single-selection list whose first entry
        // has id 0 shows "0 Selected". Three entries show "3 Selected". In single mode with
        // showSubTilte false, no subtitle is set.
        if (selectedInterviewers != null && selectedInterviewers?.size!! > 0) {


            if (isSingleSelection) {
                if (showSubTilte) {
                    if (selectedInterviewers?.get(0)?.id == 0) {
                        (activity as VacancyMainActivity).setSubTitle("0 Selected")
                    } else {
                        (activity as VacancyMainActivity).setSubTitle("${selectedInterviewers?.size} Selected")
                    }
                }
            } else {
                (activity as VacancyMainActivity).setSubTitle("${selectedInterviewers?.size} Selected")
            }
        }

        // Both loading branches read team?.id!!, so a "Team" argument is required there. Sorting
        // is turned off only for linking to a non-default team.
        if (isLinkUsers && !isDefaultTeam) {
            interviewsAdapter?.enableSort = false
            getUsersForLink()
        } else if (isDefaultTeam) {
            getUsersForLink()
        } else {
            if ((vacancyId!!.toInt() > 0 && isShareWith) || (userType==UserType.REFFERED_BY.type || userType==UserType.CREATED_BY.type || userType==UserType.MOVED_BY.type)) {

            }
            else{

            }

        }

        // Every text change passes the whole current text to searchRecruiters, which refilters
        // from the full list each time.
        requireView().findViewById<CustomSearchBar>(R.id.sb_users)?.searchBox?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(query: CharSequence?, p1: Int, p2: Int, p3: Int) {
                searchRecruiters(query.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }


    /**
     * Builds placeholder owners with only a name and a negative id set. The default count is 4,
     * giving Vacancy Owner -1 through Recruiter -4. When addEmailDynamicUsers is true, the count
     * becomes 5 and "Candidate" with id -5 is appended. Indexes follow the order of names and
     * dynamicIds, so both lists must keep matching positions.
     */
    fun appendDynamicOwners(): ArrayList<Interviewer> {
        var count = 4
        if(addEmailDynamicUsers){
         count++
        }
        var dynamicOwners = ArrayList<Interviewer>()
        val names = listOf(
            "Vacancy Owner",
            "Hiring Manager",
            "Coordinator",
            "Recruiter","Candidate"
        )
        val emails = listOf(
            "Vacancy",
            "Hiring",
            "Coordinator",
            "Recruiter","Candidate"
        )
        val surnames = listOf(
            "Owner",
            "Manager",
            "",
            "","")
        // Dynamic roles are identified by negative ids
        val dynamicIds=listOf(-1, -2, -3,-4,-5)
        for (i in 0 until count) {
            var interviewOwner = Interviewer()
            interviewOwner.name = names[i]
            interviewOwner.id = dynamicIds[i]
            dynamicOwners.add(interviewOwner)
        }
        return dynamicOwners
    }

    var ignoreInterviewer=false

    /**
     * Requests every user with the query Key=All and shows the spinner while waiting. In
     * onResponse, the list and adapter are wired only while the fragment is still added.
     */
    private fun getAllUser(){
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val query: HashMap<String, String> = HashMap()
        query["Key"] = "All"

        accountManager.getUsersNew(query, object : Callback<Interviewer?> {
            override fun onResponse(call: Call<Interviewer?>?, response: Response<Interviewer?>?) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    // Replaces the stored list, so later searches filter these results.
                    recruiters = response?.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.selectionListener = this@InterviewUserSelectionFragment
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }

            override fun onFailure(call: Call<Interviewer?>?, t: Throwable?) {
                requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
            }

        })

    }

    /**
     * Loads the users that can be linked to the current team and shows the spinner until a
     * callback returns.
     */
    private fun getUsersForLink(){
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val query: MutableMap<String, String> = java.util.HashMap()

        accountManager.getUsersForLinkNew(team?.id!!, object : Callback<Interviewer?> {
            override fun onResponse(call: Call<Interviewer?>?, response: Response<Interviewer?>?) {
                if (isAdded) requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                // Only a successful response from an attached fragment replaces the list.
                // Otherwise the spinner is hidden, when attached, and the old rows remain.
                if (response?.isSuccessful!! && isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response?.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.selectionListener = this@InterviewUserSelectionFragment
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }

            override fun onFailure(call: Call<Interviewer?>?, t: Throwable?) {
                if (isAdded) requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
            }

        })

    }


    /**
     * An empty query restores the full list. Any other query keeps users whose lowercased name
     * contains the lowercased query, so "an" matches "Ann" and "Dana". A null list becomes an
     * empty one, and exceptions are printed instead of being thrown.
     */
    private fun searchRecruiters(query: String) {
        try {

            // The adapter also gets the raw query text, together with the filtered rows.
            interviewsAdapter?.searchedText=query
            val filtered: ArrayList<Interviewer>? =
                if (TextUtils.isEmpty(query)) recruiters else StreamSupport.stream(
                    recruiters
                ).filter { r: Interviewer ->
                    r.name.toLowerCase().contains(
                        query.toLowerCase()
                    )
                }.collect(Collectors.toCollection { ArrayList<Interviewer>() })

            interviewsAdapter?.setInterviewerList(filtered ?: ArrayList())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_interviewers, container, false)
    }

    var selectionButtonText: String? = null

    /**
     * Replaces any inherited items with one always-visible action, id 110, labelled from the
     * arguments and styled with the font named by R.string.sf_medum. The label goes through !!, so
     * arguments must be present.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        // Read again here because the menu may be created before onViewCreated sets the field.
        selectionButtonText = arguments?.getString("selectgbuttontext", getString(R.string.select))
        menu.add(0, 110, 0, selectionButtonText)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        var menuItem = menu.findItem(110)
        menuItem.setTitle(
            TextUtil.applyFontSpannableText(
                selectionButtonText!!,
                getString(R.string.sf_medum)
            )
        )

    }

    /**
     * Forwards to the default handling and adds none of its own.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }


    /**
     * Static state shared by every instance. It outlives a single fragment until onDestroy resets
     * the selection.
     */
    companion object {
        var selectedInterviewers: ArrayList<Interviewer>? = null
        var isSingleSelection=false
    }



    /**
     * Clears the shared selection so the next instance does not show a stale count.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedInterviewers = null
    }

    /**
     * Reapplies the toolbar corner color each time the fragment returns to the foreground, as
     * onViewCreated does.
     */
    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }

    /**
     * Removes the "N Selected" subtitle set in onViewCreated when leaving the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        (activity as VacancyMainActivity)?.setSubTitle(null)
    }

}
