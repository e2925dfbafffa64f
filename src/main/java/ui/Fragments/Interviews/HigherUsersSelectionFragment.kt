/*
 * Shows a searchable list of users for the person to check, and returns the checked ones to
 * whoever opened it by posting an OnInterviewersSelected event on EventBus and then popping the
 * back stack. onViewCreated reads the fragment arguments and uses those flags to pick one
 * AccountManager request. Each request's success callback fills the shared InterviewersAdapter,
 * registers this fragment as its selection listener, and passes along the earlier selection held
 * in the companion's selectedInterviewers. Typing in the search bar filters the loaded list by
 * full name. The menu action reads the isChecked flags from that same loaded list, so whatever is
 * in recruiters decides what can be returned.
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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HigherUsersSelectionFragment : BaseFragment(), SelectionListener {

    /**
     * When true, the loaders built on getUsersByLoggedin, getAllReferredBy, getVacancyOwners,
     * getCreatedByUsers and getMovedByUsers put the appendDynamicOwners entries at the top of the
     * fetched list.
     */
    var addDynamicUsers:Boolean = false
    /**
     * Raises the placeholder count from four to five. In getUsersByLoggedin and getAllReferredBy
     * this flag on its own also adds the placeholders. The vacancy-owner, created-by and moved-by
     * loaders check only addDynamicUsers, so there this flag changes only the count.
     */
    var addEmailDynamicUsers:Boolean = false

    /**
     * getUsersForLink and getUsersFromOtherTeams dereference team?.id with !!, so both throw if
     * the "Team" argument is missing or has no id.
     */
    var team: Team? = null
    /**
     * Passed as-is to getUsersByLoggedin, the only request here that takes it.
     */
    var ignoreInterviewer: Boolean = false
    var isDefaultTeam: Boolean = false
    var isLinkUsers: Boolean = false
    /**
     * Title of the confirm menu item. onCreateOptionsMenu reads it again from the arguments.
     */
    var selectionButtonText: String? = null
    var interviewsAdapter: InterviewersAdapter? = null
    /**
     * Currently loaded list, including any placeholders. Search filters from it and the confirm
     * action collects checked rows from it, so a filtered view never replaces it.
     */
    var recruiters: ArrayList<models.Recruiter>? = null
    var allRecruiters: ArrayList<models.Recruiter>? = null
    /**
     * Bundle.getInt returns 0 when the key is absent, so 0 means no vacancy. In that case the
     * default branch loads users for the logged-in account.
     */
    var vacancyId: Int? = 0

    /**
     * Applied to the search box only in single-selection mode.
     */
    var searchHint: String? = null
    /**
     * Controls whether "N Selected" subtitles are shown. Multi-selection setup in onViewCreated
     * ignores it.
     */
    var showSubTilte: Boolean = true

    var isShareWith: Boolean = false
    var refVacancyId = 0

    /**
     * Filled by the inject call in onViewCreated, which runs before any loader. Touching it
     * earlier throws because the property is lateinit.
     */
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Compared against UserType type values to choose a loader, and copied into the posted event
     * so the receiver knows which list produced the selection.
     */
    var userType = 0

    /**
     * Adapter callback that receives the currently checked items. This method and the other
     * subtitle updates cast the host to VacancyMainActivity, so they require that activity.
     */
    override fun onItemsSelected(items: ArrayList<Recruiter>) {
        if (showSubTilte)
            (activity as VacancyMainActivity).setSubTitle("${items.size} Selected")
        else
            (activity as VacancyMainActivity).setSubTitle(null)
    }


    /**
     * Enables the options menu so onCreateOptionsMenu can add the confirm action.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_interviewers, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the toolbar corner colour each time the fragment returns to the foreground,
        // as well as once in onViewCreated.
        changeToolBarCorner(getColor(R.color.bg))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to happen before the loader chosen below runs, because every loader calls
        // accountManager.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))
        // Hides the search bar's filter icon, so only the text search is available here.
        requireView().findViewById<CustomSearchBar>(R.id.sb_users).filterImage?.gone()


        if (arguments != null) {
            // isSingleSelection lives in the companion, so it is shared by every instance and
            // keeps the last value read until it is set again.
            isSingleSelection = arguments!!.getBoolean("isSingleSelection")
            searchHint = arguments?.getString("searchHint")
            userType = arguments?.getInt("userType") ?: 0
            // The default applies when the "selectgbuttontext" key is absent.
            selectionButtonText = arguments?.getString("selectgbuttontext", getString(R.string.select))
            vacancyId = arguments?.getInt("vacancyId")
            isLinkUsers = arguments!!.getBoolean("IsLinkTeam")
            // Defaults to true, so subtitles appear unless the caller turns them off.
            showSubTilte = arguments!!.getBoolean("showSubTitle", true)
            addDynamicUsers = arguments?.getBoolean("addDynamicUser",false)?:false
            addEmailDynamicUsers = arguments?.getBoolean("addDynamicEmailUsers",false)?:false
            team = requireArguments().getParcelable("Team")
            isDefaultTeam = arguments!!.getBoolean("isDefault")
            isShareWith = arguments!!.getBoolean("isShareWith")
            if (isSingleSelection)
                requireView().findViewById<CustomSearchBar>(R.id.sb_users).searchBox?.hint = searchHint
            
            // getBoolean returns false for a missing key, so whenever arguments exist this resets
            // ignoreInterviewer to the stored value or to false.
            arguments?.getBoolean("ignoreInterviewer")?.let { ignoreInterviewer = it }
        }
        // Created empty with a no-op click handler. Rows, the selection listener and the
        // single-select mode are attached later by whichever loader succeeds.
        interviewsAdapter = InterviewersAdapter(requireContext(), ArrayList<models.Recruiter>(), object : InterviewersAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {

            }
        })
        // Shows the subtitle for a selection carried over in the companion before any data loads.
        // In single mode, a first entry with id 0 shows "0 Selected": [id=0] gives "0 Selected",
        // while [id=7] gives "1 Selected". Multi mode always shows the count, even when
        // showSubTilte is false.
        if (selectedInterviewers != null) {
            if (selectedInterviewers!!.size > 0) {
                if (isSingleSelection) {
                    if (showSubTilte) {
                        if (selectedInterviewers?.get(0)?.id == 0)
                            (activity as VacancyMainActivity).setSubTitle("0 Selected")
                        else
                            (activity as VacancyMainActivity).setSubTitle("${selectedInterviewers?.size} Selected")
                    }
                } else
                        (activity as VacancyMainActivity).setSubTitle("${selectedInterviewers!!.size} Selected")
            }
        }
        // Order matters: link mode wins over everything else and, unless the team is the default
        // one, turns off sorting. A default team also loads link users but keeps sorting on. Share
        // mode needs a positive vacancyId. The userType branches follow. Example: vacancyId=12,
        // isShareWith=false and a userType matching none of the three fall through to
        // getVacancyOwners, while vacancyId=0 falls through to getUsersByLoggedin.
        if (isLinkUsers && !isDefaultTeam) {
            interviewsAdapter?.enableSort = false
            getUsersForLink()
        } else if (isDefaultTeam) {
            getUsersForLink()
        } else if(vacancyId!! > 0 && isShareWith){
            getUsersByVacancyForShare()
        }else if (userType == UserType.REFFERED_BY.type) {
            getAllReferredBy()
        } else if (userType == UserType.CREATED_BY.type) {
            getCreatedByUsers()
        } else if (userType == UserType.MOVED_BY.type) {
            getMovedByUsers()
        } else {
            vacancyId?.let {
                if (it > 0) getVacancyOwners() else getUsersByLoggedin()
            }
        }
        // Every keystroke calls searchRecruiters with the full current text. The other two
        // callbacks are required by TextWatcher but do nothing.
        requireView().findViewById<CustomSearchBar>(R.id.sb_users).searchBox?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                searchRecruiters(charSequence.toString())
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
   }

    // Placeholder users with negative ids that stand for vacancy roles rather than real people
    fun appendDynamicOwners():ArrayList<Recruiter>{
        var  dynamicNamesList : ArrayList<Recruiter> = ArrayList()
        // Number of entries to build: five includes the "Candidate" entry with id -5; four stops
        // at "Recruiter" with id -4.
        val list =  if (addEmailDynamicUsers) 5 else 4
        val emailFirstNameList = listOf("Vacancy Owner","Hiring Manager", "Coordinator","Recruiter","Candidate")
        val firstNameList = listOf("Vacancy","Hiring", "Coordinator","Recruiter","Candidate")
        val lastNameList = listOf("Owner","Manager", "","","")
        val dynamicIdList = listOf(-1, -2, -3, -4,-5)
        // The range is inclusive, so 0..list-1 visits exactly list indices.
        for (i:Int in 0..list-1){
            val recruiter:Recruiter = Recruiter()
            recruiter.fullName = emailFirstNameList[i]
            recruiter.recruiterName = emailFirstNameList[i]
            recruiter.id = dynamicIdList[i]
            recruiter.firstName = firstNameList[i]
            recruiter.lastName = lastNameList[i]
            dynamicNamesList.add(recruiter)
        }
        return dynamicNamesList
    }

    /**
     * Shows the spinner, then binds the response asynchronously. The failure path uses the
     * nullable view because the fragment may already have lost its view when the callback arrives.
     */
    private fun getUsersByLoggedin() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        accountManager.getUsersByLoggedin(ignoreInterviewer, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                // Skips binding when the fragment is detached, where requireView would throw.
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    // A null body leaves recruiters null. The adapter then gets an empty list, but
                    // allDataSource and later searches see null.
                    recruiters = response.body()?.recruiters
                    if(addDynamicUsers || addEmailDynamicUsers){
                        // Inserts at index 0 of the response list itself, so the placeholders sit
                        // above the real users and are part of what the confirm action scans.
                        recruiters?.addAll(0,appendDynamicOwners())
                    }
                    interviewsAdapter?.setList(recruiters
                            ?: ArrayList<models.Recruiter>())
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    // Passes the shared earlier selection after the rows are set, so that
                    // selection can be matched against the new list.
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    // The layout manager and adapter are attached only once data arrives, so the
                    // list stays unbound while loading or after a failure.
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter

                }
            }
        })
    }

    /**
     * This endpoint returns a bare list rather than a Recruiters wrapper. A null body is handed to
     * setList unchanged instead of being replaced with an empty list.
     */
    private fun getAllReferredBy() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        accountManager.getAllReferredby(vacancyId!!, object : Callback<ArrayList<models.Recruiter>> {
            override fun onFailure(call: Call<ArrayList<models.Recruiter>>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<ArrayList<models.Recruiter>>, response: Response<ArrayList<models.Recruiter>>) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response.body()
                    if(addDynamicUsers || addEmailDynamicUsers){
                        recruiters?.addAll(0,appendDynamicOwners())
                    }
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter

                }
            }
        })
    }

    /**
     * Requests users with the single parameter Key=All and binds them without placeholders.
     */
    private fun getAllUser() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["Key"] = "All"
        accountManager.getUsers(params, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter

                }
            }
        })
    }

    /**
     * Sends vacancyId as a string parameter and binds the result without placeholders.
     */
    private fun getUsersByVacancy() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["vacancyId"] = "$vacancyId"
        accountManager.getUsersByVacancy(params, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response.body()?.recruiters


                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }
        })
    }

    /**
     * Unlike getUsersByVacancy, this sends vacancyId as an Int value. Placeholders are never added
     * in share mode.
     */
    private fun getUsersByVacancyForShare() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params: HashMap<String, Int> = HashMap()
        params["vacancyId"] = vacancyId!!.toInt()
        accountManager.getUsersByVacancyForShare(params, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response.body()?.recruiters
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }
        })
    }

    /**
     * Only addDynamicUsers triggers the placeholders here. If both flags are set, five entries are
     * added.
     */
    private fun getVacancyOwners() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        accountManager.getVacancyOwners(vacancyId!!, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response.body()?.recruiters
                    if(addDynamicUsers){
                        recruiters?.addAll(0,appendDynamicOwners())
                    }
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }
        })
    }

    /**
     * Same binding as getVacancyOwners, loading users for the created-by filter of this vacancy.
     */
    private fun getCreatedByUsers() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        accountManager.getCreatedByUsers(vacancyId!!, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response.body()?.recruiters
                    if(addDynamicUsers){
                        recruiters?.addAll(0,appendDynamicOwners())
                    }
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }
        })
    }

    /**
     * Same binding as getVacancyOwners, loading users for the moved-by filter of this vacancy.
     */
    private fun getMovedByUsers() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        accountManager.getMovedByUsers(vacancyId!!, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                    recruiters = response.body()?.recruiters
                    if(addDynamicUsers){
                        recruiters?.addAll(0,appendDynamicOwners())
                    }
                    interviewsAdapter?.setList(recruiters)
                    interviewsAdapter?.allDataSource = recruiters
                    interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                    interviewsAdapter?.isSingleSelect = isSingleSelection
                    interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                    requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                }
            }
        })
    }

    /**
     * Binds only successful responses. The params map is built but not sent.
     */
    private fun getUsersFromOtherTeams() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, Any?>()
        accountManager.getUsersFromOtherTeams(team?.id!!, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (response?.isSuccessful!!) {
                    if (isAdded) {
                        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                        recruiters = response.body()?.recruiters
                        interviewsAdapter?.setList(recruiters)
                        interviewsAdapter?.allDataSource = recruiters
                        interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                        interviewsAdapter?.isSingleSelect = isSingleSelection
                        interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                        requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                        requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                    }
                }

            }
        })
    }

    /**
     * A successful response binds the list. An unsuccessful one only hides the spinner, leaving
     * the list unbound.
     */
    private fun getUsersForLink() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val params = HashMap<String, Any?>()
        accountManager.getUsersForLink(team?.id!!, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>) {
                if (response?.isSuccessful!!) {
                    if (isAdded) {
                        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                        recruiters = response.body()?.recruiters
                        interviewsAdapter?.setList(recruiters)
                        interviewsAdapter?.allDataSource = recruiters
                        interviewsAdapter?.setSelectionListener(this@HigherUsersSelectionFragment)
                        interviewsAdapter?.isSingleSelect = isSingleSelection
                        interviewsAdapter?.setCheckedInterviewers(selectedInterviewers)
                        requireView().findViewById<RecyclerView>(R.id.rc_interviewers).layoutManager = LinearLayoutManager(activity)
                        requireView().findViewById<RecyclerView>(R.id.rc_interviewers).adapter = interviewsAdapter
                    }
                } else if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Empty text restores the full list. Any other text keeps users whose fullName contains it,
     * compared case-insensitively in the default locale: "AN" matches "Hiring Manager" and "Ann
     * Lee". A null fullName throws inside the filter, and the catch only prints the stack trace,
     * leaving the displayed list as it was.
     */
    private fun searchRecruiters(text: String) {
        try {
            interviewsAdapter?.searchedText = text
            var recruiters: ArrayList<models.Recruiter>?
            if (TextUtils.isEmpty(text)) {
                recruiters = this.recruiters
            } else
                recruiters = StreamSupport.stream(this.recruiters).filter { r -> r.fullName!!.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) }.collect(Collectors.toCollection { ArrayList<Recruiter>() })
            if (recruiters == null)
                recruiters = ArrayList()

            // Counts checked rows in the full list rather than the filtered one, so checked users
            // hidden by the search still count in the subtitle.
            var list = this.recruiters?.filter { it.isChecked }
            if (showSubTilte)
                (activity as VacancyMainActivity).setSubTitle("${list?.size} Selected")
            interviewsAdapter?.setInterviewerList(recruiters)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Companion fields are static: the earlier selection and the single-select mode outlive any
     * one instance. Another fragment opened at the same time would share them.
     */
    companion object {
        var selectedInterviewers: ArrayList<Recruiter>? = null
        var isSingleSelection: Boolean = false
    }

    /**
     * Clears any items added by others, then adds a single always-visible action with id 110,
     * which onOptionsItemSelected matches. The title is re-read from arguments and styled with the
     * font resource through TextUtil.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        selectionButtonText = arguments?.getString("selectgbuttontext", getString(R.string.select))
        menu.add(Menu.NONE, 110, Menu.NONE, selectionButtonText).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        val item = menu.findItem(110)
        item.title = TextUtil.applyFontSpannableText(selectionButtonText!!, getString(R.string.sf_medum))
    }

    /**
     * Handles the confirm action. It gathers checked rows from the whole loaded list, including
     * placeholder rows with negative ids if they were checked. A null list or a failed cast gives
     * an empty list. It stores them in the companion, posts the event with userType and the
     * "EntityType" argument, clears the subtitle and pops this fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 110) {
            val list = recruiters?.filter { it.isChecked }
            selectedInterviewers = list as? ArrayList<Recruiter> ?: ArrayList()
            val value = OnInterviewersSelected()
            value.setInterviewers(selectedInterviewers)
            value.setUserType(userType)
            value.setEntityName(arguments?.getString("EntityType"))
            EventBus.getDefault().post(value)
            (activity as VacancyMainActivity).setSubTitle(null)
            activity?.supportFragmentManager?.popBackStack()
        }

        // Called for every item, including 110, so the result comes from the base class.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Resets the shared selection, so a new instance starts with nothing pre-checked unless the
     * companion is filled again. Event receivers should use the list carried in the event.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedInterviewers = null
    }

    /**
     * Clears the subtitle when leaving by back navigation, matching what the confirm action does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        (activity as VacancyMainActivity).setSubTitle(null)
    }


}
