/*
 * Shows a searchable list of users loaded from one of several account endpoints, lets the user
 * tick one or many, and posts the ticked users on the event bus when the toolbar action is
 * pressed. onActivityCreated reads the arguments into fields, builds an empty adapter, picks one
 * loader from the team and vacancy flags, and wires the search box. Each loader's callback stores
 * the server list in recruiters and hands it to the adapter together with any earlier selection.
 * The companion fields are shared by every instance: a non-empty selectedInterviewers at start
 * seeds the checked rows and subtitle, the action overwrites it with the checked rows, and
 * onDestroy clears it. The toolbar subtitle tracks the checked count unless the showSubTitle
 * argument is false.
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
import eventbus.OnInterviewersSelected
import extentions.gone
import interfaces.SelectionListener
import java.util.Locale
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport
import javax.inject.Inject
import models.Recruiter
import models.Recruiters
import models.Team
import org.greenrobot.eventbus.EventBus
import rest.AccountManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Adapters.InterviewersAdapter
import ui.CustomViews.CustomSearchBar
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity
import utils.TextUtil

class UsersSelectionFragment : BaseFragment(), SelectionListener {

    /**
     * List last loaded from the server, with any role placeholders in front. Search filters from
     * it and the action reads isChecked from it, so check state lives on the Recruiter objects and
     * survives filtering.
     */
    var recruiters: ArrayList<Recruiter>? = null
    var allRecruiters: ArrayList<Recruiter>? = null
    var interviewsAdapter: InterviewersAdapter? = null
    var searchHint: String? = null
    var selectionButtonText: String? = null
    /**
     * getInt yields 0 when the key is missing, so only a positive value selects one of the vacancy
     * loaders.
     */
    var vacancyId: Int? = 0
    /**
     * Read from the "IsLinkTeam" argument; together with isDefaultTeam it routes loading to
     * getUsersForLink.
     */
    var isLinkUsers = false
    var team: Team? = null
    var isDefaultTeam = false
    /**
     * Passed straight to getUsersByLoggedin.
     */
    var ignoreInterviewer = false
    var isShareWith = false
    /**
     * When true, the logged-in and vacancy-owner loaders put role placeholders in front of the
     * server list.
     */
    var addDynamicUsers = false
    /**
     * Adds the fifth placeholder row; the logged-in loader also prepends placeholders when only
     * this flag is set.
     */
    var addEmailDynamicUsers = false
    /**
     * When false, selection changes leave no count in the subtitle.
     */
    var showSubTilte = true


    @Inject
    lateinit var accountManager: AccountManager



    /**
     * These live on the class, not the instance, so their values carry over between fragments
     * until overwritten or cleared.
     */
    companion object {
        var isSingleSelection = false
        var selectedInterviewers: ArrayList<Recruiter>? = null
    }

    /**
     * Called by the adapter after setSelectionListener; items is the current selection, e.g. three
     * ticked rows give "3 Selected".
     */
    override fun onItemsSelected(items: ArrayList<Recruiter>) {
        if (showSubTilte) {
            (activity as VacancyMainActivity?)!!.setSubTitle("${items.size} Selected")
        } else
            (activity as VacancyMainActivity).setSubTitle(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_interviewers, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs again each time the fragment returns to the foreground, so the toolbar colour is
        // set after coming back from another screen.
        changeToolBarCorner(getColor(R.color.bg))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before any loader, since accountManager is lateinit and reading it earlier
        // throws.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))
        val filterImage = view!!.findViewById<CustomSearchBar>(R.id.sb_users).filterImage
        filterImage?.gone()
        // With no arguments every field keeps its default, except isSingleSelection, which keeps
        // whatever value the last instance left in the companion.
        if (arguments != null) {
            isSingleSelection = arguments!!.getBoolean("isSingleSelection")
            searchHint = arguments!!.getString("searchHint")
            selectionButtonText =
                arguments!!.getString("selectgbuttontext", getString(R.string.select))
            vacancyId = arguments!!.getInt("vacancyId")
            isLinkUsers = arguments!!.getBoolean("IsLinkTeam")
            showSubTilte = arguments!!.getBoolean("showSubTitle", true)
            addDynamicUsers = arguments!!.getBoolean("addDynamicUser", false)
            addEmailDynamicUsers = arguments!!.getBoolean("addDynamicEmailUsers", false)
            // Link and default-team modes read team?.id!! in getUsersForLink, so they need a Team
            // with an id here.
            team = requireArguments().getParcelable("Team")
            isDefaultTeam = arguments!!.getBoolean("isDefault")
            isShareWith = arguments!!.getBoolean("isShareWith")
            // The custom hint is applied only in single-selection mode.
            if (isSingleSelection) {
                view!!.findViewById<CustomSearchBar>(R.id.sb_users).searchBox?.hint = searchHint
            }
            ignoreInterviewer = arguments!!.getBoolean("ignoreInterviewer")
        }
        interviewsAdapter = InterviewersAdapter(context!!,
            ArrayList(),
            object : InterviewersAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {}
            })
        // Sets the subtitle before loading, from the pre-selection alone.
        if (selectedInterviewers != null && selectedInterviewers!!.size > 0) {
            if (isSingleSelection) {

                if (showSubTilte) {
                    // In single mode a pre-selected first entry with id 0 is shown as "0 Selected"
                    // instead of the list size.
                    if (selectedInterviewers?.get(0)?.id != null && selectedInterviewers?.get(0)?.id == 0) {
                        (activity as VacancyMainActivity?)!!.setSubTitle("0 Selected")
                    } else {
                        (activity as VacancyMainActivity).setSubTitle("${selectedInterviewers?.size} Selected")
                    }
                }
            } else if (showSubTilte)
                (activity as VacancyMainActivity?)!!.setSubTitle("${selectedInterviewers?.size} Selected")
        }
        // Checked in order, first match wins: link but not default team loads link users with
        // sorting off; default team loads link users with sorting on; a positive vacancyId loads
        // share users if isShareWith, else vacancy owners; otherwise the logged-in user's list.
        // E.g. isLinkUsers and isDefaultTeam both true take the second branch.
        if (isLinkUsers && !isDefaultTeam) {
            interviewsAdapter?.enableSort = false
            getUsersForLink()
        } else if (isDefaultTeam) {
            getUsersForLink()
        } else if (vacancyId!! > 0 && isShareWith) {
            getUsersByVacancyForShare()
        } else if (vacancyId!! > 0) {
            getVacancyOwners()
        } else {
            getUsersByLoggedin()
        }

        view!!.findViewById<CustomSearchBar>(R.id.sb_users).searchBox?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Every keystroke re-filters the loaded list.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                searchRecruiters(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }


    // Role placeholders with negative ids, listed before the real users
    fun appendDynamicOwners(): ArrayList<Recruiter> {
        val newAppendable = ArrayList<Recruiter>()

        // Four role rows by default; addEmailDynamicUsers makes it five, adding "Candidate".
        var totalItems = 4

        if(addEmailDynamicUsers)
            totalItems++

        val recruiterNames: List<String> =
            listOf(
                "Vacancy Owner",
                "Hiring Manager",
                "Coordinator",
                "Recruiter",
                "Candidate"
            )
        val firstNames: List<String> =
            listOf("Vacancy", "Hiring", "Coordinator", "Recruiter", "Candidate")
        val lastNames: List<String> = listOf("Owner", "Manager", "", "", "")

        // The five lists are read in parallel by index, so row i gets id -(i+1); with totalItems 5
        // the ids are -1 to -5.
        val ids = listOf(-1, -2,-3,-4,-5)
        for (i in 0 until totalItems) {
            val recruiter = Recruiter()
            recruiter.fullName = recruiterNames[i]
            recruiter.recruiterName = recruiterNames[i]
            recruiter.id = ids[i]
            recruiter.firstName = firstNames[i]
            recruiter.lastName = lastNames[i]
            newAppendable.add(recruiter)
        }

        return newAppendable
    }

    /**
     * Loads the logged-in user's list, filtered by ignoreInterviewer.
     */
    private fun getUsersByLoggedin() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        accountManager!!.getUsersByLoggedin(ignoreInterviewer, object : Callback<Recruiters> {
            override fun onResponse(
                call: Call<Recruiters>?,
                response: Response<Recruiters>?
            ) {
                // The reply can arrive after the fragment is detached, when view is null and
                // view!! would throw; in that case the reply is dropped.
                if (isAdded) {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    // A missing body leaves recruiters null, so the placeholder insert is skipped
                    // and the adapter receives null.
                    recruiters = response?.body()?.recruiters
                    if (addDynamicUsers || addEmailDynamicUsers) {
                        // Index 0 places the placeholders ahead of the server rows.
                        recruiters?.addAll(0, appendDynamicOwners())
                    }
                    // The adapter is configured fully, including the shared pre-selection, before
                    // it is attached to the RecyclerView.
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@UsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }

            override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {
                // Safe calls here because the view may already be gone when the request fails.
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }
        })
    }

    private fun getAllUser() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["Key"] = "All"
        accountManager!!.getUsers(params, object : Callback<Recruiters> {
            override fun onResponse(
                call: Call<Recruiters>?,
                response: Response<Recruiters>?
            ) {
                if (isAdded) {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE

                    recruiters = response?.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@UsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }

            override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {
                view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
            }
        })
    }

    private fun getUsersByVacancy() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["vacancyId"] = vacancyId.toString()
        accountManager!!.getUsersByVacancy(params, object : Callback<Recruiters> {
            override fun onResponse(
                call: Call<Recruiters>?,
                response: Response<Recruiters>?
            ) {
                if (isAdded) {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE

                    recruiters = response?.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@UsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }

            override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {
                view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
            }
        })
    }

    /**
     * Users a vacancy can be shared with; the id is sent as an Int map value.
     */
    private fun getUsersByVacancyForShare() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, Int>()
        params["vacancyId"] = vacancyId!!
        accountManager.getUsersByVacancyForShare(params, object : Callback<Recruiters> {
            override fun onResponse(call: Call<Recruiters>?, response: Response<Recruiters>?) {
                if (isAdded) {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE

                    recruiters = response?.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@UsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }

            }

            override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }
        })
    }


    /**
     * Owners of the vacancy. Unlike the logged-in loader, only addDynamicUsers prepends
     * placeholders here: with addEmailDynamicUsers alone the logged-in list gets five role rows
     * and this list none.
     */
    private fun getVacancyOwners() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        accountManager.getVacancyOwners(vacancyId!!, object : Callback<Recruiters> {
            override fun onResponse(call: Call<Recruiters>?, response: Response<Recruiters>?) {
                if (isAdded) {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response?.body()?.recruiters
                    // Both dynamic flags on give five placeholders, since appendDynamicOwners
                    // counts addEmailDynamicUsers itself.
                    if (addDynamicUsers) {
                        recruiters?.addAll(0, appendDynamicOwners())
                    }
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@UsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }

            }

            override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }
        })
    }

    private fun getUsersFromOtherTeams() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, Any>()
        accountManager!!.getUsersFromOtherTeams(
            team?.id!!,
            object : Callback<Recruiters> {
                override fun onResponse(
                    call: Call<Recruiters>?,
                    response: Response<Recruiters>?
                ) {
                    if (response?.isSuccessful!! && isAdded) {
                        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                        recruiters = response?.body()?.recruiters
                        interviewsAdapter?.setList(recruiters)
                        interviewsAdapter?.allDataSource = recruiters
                        interviewsAdapter?.setSelectionListener(this@UsersSelectionFragment)
                        interviewsAdapter?.isSingleSelect = isSingleSelection
                        interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                        view!!.findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                        view!!.findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                    }

                }

                override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                }
            })
    }

    /**
     * Used for both link and default-team modes; the team id comes from the Team argument.
     */
    private fun getUsersForLink() {
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, Any>()
        accountManager?.getUsersForLink(team?.id!!, object : Callback<Recruiters> {
            override fun onResponse(
                call: Call<Recruiters>?,
                response: Response<Recruiters>?
            ) {
                // The spinner is hidden on any reply while attached, but the list is replaced only
                // for a successful one, so an error reply leaves the list empty.
                if (isAdded) view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                if (response?.isSuccessful!! && isAdded) {
                    recruiters = response?.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@UsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    view!!.findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }

            }

            override fun onFailure(call: Call<Recruiters>?, t: Throwable?) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }
        })
    }

    /**
     * Filters the loaded list into the adapter and refreshes the subtitle count.
     */
    private fun searchRecruiters(text: String) {
        try {
            // The adapter receives the raw query as well as the filtered rows.
            interviewsAdapter?.searchedText = text
            var recruiterList: ArrayList<Recruiter>?
            recruiterList = if (TextUtils.isEmpty(text)) {
                recruiters
            } else {
                // Case-insensitive substring match on fullName in the default locale, e.g. "ann"
                // matches "Joanna Smith".
                StreamSupport.stream(recruiters)
                    .filter { r: Recruiter ->
                        r.fullName!!.lowercase(Locale.getDefault())
                            .contains(text.lowercase(Locale.getDefault()))
                    }
                    .collect(Collectors.toCollection { ArrayList<Recruiter>() })
            }
            // The adapter always gets a list, empty when nothing is loaded.
            if (recruiterList == null) recruiterList = ArrayList()
            // Counted over the full list, not the filtered one, so ticked rows hidden by the query
            // still count.
            val checkedItems = recruiters?.filter { it.isChecked }
            if (showSubTilte)
                (activity as VacancyMainActivity).setSubTitle("${checkedItems?.size} Selected")

            interviewsAdapter?.setInterviewerList(recruiterList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items added by the activity or other fragments, so only this action shows.
        menu.clear()
        // Read again from the same argument and default as in onActivityCreated.
        selectionButtonText =
            arguments?.getString("selectgbuttontext", getString(R.string.select))
        // Id 110 ties this item to the check in onOptionsItemSelected.
        menu.add(Menu.NONE, 110, 0, selectionButtonText)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        val menuItem = menu.findItem(110)
        menuItem.title = TextUtil.applyFontSpannableText(
            selectionButtonText!!,
            getString(R.string.sf_medum)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ignored until a loader has stored a list.
        if (item.itemId == 110 && recruiters != null) {
            // Takes every checked row, role placeholders with negative ids included, and stores it
            // in the shared companion field.
            selectedInterviewers = recruiters?.filter { it.isChecked } as ArrayList<Recruiter>
            val event = OnInterviewersSelected()
            event.interviewers = selectedInterviewers
            // The caller's "EntityType" argument is passed through unchanged on the event.
            event.entityName = arguments?.getString("EntityType")
            EventBus.getDefault().post(event)
            (activity as VacancyMainActivity).setSubTitle(null)
            // Leaves the screen once the event is posted and the subtitle cleared.
            activity?.supportFragmentManager?.popBackStack()
        }
        // The base handler still runs for every item, including 110.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here keeps the next instance from starting with this one's selection.
        selectedInterviewers = null
    }

    /**
     * Leaving by back also clears the count this screen put in the subtitle.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        (activity as VacancyMainActivity?)!!.setSubTitle(null)
    }
}
