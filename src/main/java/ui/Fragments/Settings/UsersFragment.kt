/*
 * Shows a list of users in a RecyclerView and lets the user search, filter, link, activate,
 * deactivate, invite, remove and re-role them. onActivityCreated reads the mode from the arguments
 * (team id, agency id, settings, unregistered, view-only), and loadUsersData picks one of five
 * server fetches from that mode. Each fetch's callback fills the shared UsersAdapter and toggles
 * the empty-state views. Changes made elsewhere come back through EventBus subscriptions, live
 * only between onStart and onStop, which re-run a fetch or patch one adapter row. Row buttons
 * reach the UsersActionsListener overrides and end in AccountManager calls followed by a reload or
 * an in-place status update.
 */
package ui.Fragments.Settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import constants.ExtraKeys

import eventbus.AgencyEvent
import eventbus.FilterUserEvent
import eventbus.OnEditUser
import eventbus.OnInterviewersSelected
import eventbus.ReloadData

import extentions.gone
import extentions.show
import extentions.toast

import interfaces.OptionDialog.OptionDialogClickListener

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_users.*

import managers.SharedPreferanceManager

import models.OptionItem
import models.Recruiter
import models.Recruiters
import models.Team

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Settings.UsersActionsListener
import ui.Adapters.Settings.UsersAdapter
import ui.CustomDialogs.IconedOptionsDialog
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.UsersSelectionFragment
import ui.activities.VacancyMainActivity

import utils.MarginItemDecoration
import utils.Util

/**
 * Passes itself to its own adapter as the UsersActionsListener, so every row button lands in one
 * of the overrides below.
 */
class UsersFragment : BaseFragment(), UsersActionsListener {

    var recuriters: ArrayList<Recruiter>? = null
    var usersAdapter: UsersAdapter? = null
    var team : Team? =null
    /**
     * Starts at 0 and is overwritten from the "TeamId" argument, which Bundle.getInt reports as 0
     * when absent. A value above 0 selects team mode in loadUsersData, onReloadUsers and the
     * search watcher, and several places unwrap it with !!.
     */
    var teamId:Int? = 0
    var isSettingUser : Boolean = false
    var isMemberUser: Boolean = false
    var isNotRegister: Boolean = false
    /**
     * Null only when the fragment has no arguments at all; onUsersSelected and onReloadUsers treat
     * the value 0 as meaning no agency.
     */
    var agencyId:Int? = null
    /**
     * Copied from the team argument and combined with the admin and recruiter checks to decide
     * whether the floating action menu stays visible.
     */
    var isTeamLead:Boolean = false
    /**
     * View-only mode, passed on to the adapter; when true the floating-menu permission block is
     * skipped entirely.
     */
    var isView: Boolean = false
    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    @Inject
    lateinit var accountManager: AccountManager

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_users, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before sharedPreferanceManager is handed to the adapter below;
        // reading either lateinit field earlier throws UninitializedPropertyAccessException.
        App.getNetworkComponent().inject(this)
        Util.setUpFabmenu(fab_menu, R.color.colorWhite, R.color.colorWhite)
        changeToolBarCorner(getColor(R.color.bg))
        // One adapter per view, reused by every fetch, each of which replaces its list through
        // setUsersList.
        usersAdapter = UsersAdapter(this, false)
        usersAdapter?.sharedPreferanceManager = sharedPreferanceManager
        rc_users.layoutManager = LinearLayoutManager(activity)
        rc_users.adapter = usersAdapter
        // getInt returns 0 and getBoolean returns false for missing keys, so a fragment opened
        // with arguments but without "TeamId" or "agencyId" holds 0 in each, not null.
        arguments?.let {
            teamId = it.getInt("TeamId")
            agencyId = it.getInt("agencyId")
            team = it.getParcelable("Team")
            isSettingUser = it.getBoolean(ExtraKeys.IsSettingUsers, false)
            isMemberUser = it.getBoolean(ExtraKeys.IsMemberUsers, false)
            isNotRegister = it.getBoolean("isNotRegistered", false)
            isView = it.getBoolean("isViewMode")
            usersAdapter?.isView = isView
        }
        if (team != null) {
            (activity as VacancyMainActivity).setSubTitle(team?.name)
            // The !! throws if the team argument carries a null isTeamLead.
            isTeamLead = team?.isTeamLead!!
        }
        // teamId is never null after construction, so the filter icon is hidden on every open;
        // settings mode shows it again in loadUsersData.
        teamId?.let {
            sb_users_search.filterImage?.gone()
        }
        rc_users.addItemDecoration(MarginItemDecoration(
                Util.pxFromDp(12f),
                Util.pxFromDp(12f),
                Util.pxFromDp(12f),
                Util.pxFromDp(12f)
        ))
        // The menu is touched only while attached, when the FAB view exists and outside view-only
        // mode.
        if (isAdded && fab_add_user!=null && !isView)
        {
            // Kotlin's && binds tighter than ||, so this reads: admin on a registered list, or
            // team member who is also a recruiter, or team lead. For example an admin viewing the
            // unregistered list fails the first term and gets the menu hidden unless one of the
            // other two terms holds.
            if (!isNotRegister && sharedPreferanceManager.isAdmin()
                    || sharedPreferanceManager.isTeamMember() && sharedPreferanceManager.isRecruiter()
                    || isTeamLead) {

                rc_users.addOnScrollListener(object :RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                        if (isAdded){
                        }
                    }
                })
            } else {
                // Users without the rights above lose the floating menu and the no-data hint.
                fab_menu.hideMenu(false)
                tv_no_data_hint.gone()
            }
        }

        fab_add_user.setOnClickListener { v: View? ->
            val bundle = Bundle()

            fab_menu.close(false)
            bundle.putInt("TeamId", teamId!!)
            if (agencyId!=null)
                bundle.putInt("agencyId", agencyId!!)
            bundle.putParcelable("Team", team)
        }
        // Opens the selection screen for linking existing users; onUsersSelected handles the
        // OnInterviewersSelected event by linking the chosen users.
        fab_link_users.setOnClickListener { v: View? ->
            val bundle = Bundle()
            fab_menu.close(false)
            if (agencyId!=null)
                bundle.putInt("agencyId", agencyId!!)
            bundle.putInt("TeamId", teamId!!)
            bundle.putParcelable("Team", team)
            bundle.putBoolean("IsLinkTeam", true)
            team?.isDefault?.let { bundle.putBoolean("isDefault", it) }

            // Hands the users currently listed to the selection screen through its static
            // selectedInterviewers field before it is opened.
            UsersSelectionFragment.selectedInterviewers = usersAdapter?.users
            addFragment(UsersSelectionFragment(), true,"Link Existing User",bundle)

        }

        fab_add_org_user.setOnClickListener { v: View? ->
            val bundle = Bundle()

            fab_menu.close(false)
            bundle.putInt("TeamId", teamId!!)
            bundle.putParcelable("Team", team)
        }

        // The first load runs only after the mode fields are read, so loadUsersData sees the final
        // teamId, agencyId and flags.
        loadUsersData()
        sb_users_search.searchBox?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A new Handler and delayed post are created for every keystroke and none is
                // cancelled, so typing three letters quickly schedules three searches, each
                // reading the box's current text when it fires rather than s.
                val handler = Handler()

                // Search runs after a short delay
                handler.postDelayed({
                    // s is the text at keystroke time, so the clear icon follows that snapshot
                    // while the queries below read the box afresh.
                    sb_users_search.clearTextImage?.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                    // Because agencyId is 0 rather than null whenever arguments exist, the agency
                    // search runs only when no team, settings or unregistered search applies.
                    if ((teamId ?: 0) > 0) {
                        getTeamUsers(sb_users_search.searchBox?.text.toString())
                    }
                    // These checks are independent ifs, so one change can start more than one
                    // fetch when several modes hold, and the last response to arrive fills the
                    // list.
                    if (isSettingUser) {
                        sb_users_search.filterImage?.show()
                        // Settings-mode searches keep the sort last chosen in UsersFilterFragment.
                        getOrganizationAllUser(sb_users_search.searchBox?.text.toString(), UsersFilterFragment.sortType)
                    }
                    if (isNotRegister) {
                        sb_users_search.filterImage?.gone()
                        getUnregisteredUsers(sb_users_search.searchBox?.text.toString())
                    }
                    if (agencyId != null && (teamId ?: 0) <= 0 && !isSettingUser && !isNotRegister) {
                        sb_users_search.filterImage?.gone()
                        getAgencyUsers(sb_users_search.searchBox?.text.toString())
                    }
                }, 500)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // setText also fires the text watcher, so a delayed search runs in addition to the direct
        // reload below.
        sb_users_search.clearTextImage?.setOnClickListener {
            sb_users_search.searchBox?.setText(null)
            sb_users_search.clearTextImage?.visibility = View.GONE
            loadUsersData()
        }
        // Opens UsersFilterFragment, whose static sortType is what later settings searches read.
        sb_users_search.filterImage?.setOnClickListener {
            addFragment(UsersFilterFragment(), true, "Filter", null)
        }
        // Returning false lets the editor's default handling of the action still run after the
        // keyboard closes.
        sb_users_search.searchBox?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard()
                sb_users_search.searchBox?.requestFocus()
            }
            false
        }
    }

    /**
     * Picks one fetch by priority: team id above 0, then settings, then unregistered, then a
     * non-null agency id, and only then the plain user list. For example teamId 0, both flags
     * false and agencyId 0 falls to getAgencyUsers, because 0 is not null; getUsers runs only when
     * agencyId is null.
     */
    private fun loadUsersData() {
        // teamId!! holds because teamId starts at 0 and getInt never returns null.
        if (teamId!! > 0) {
            getTeamUsers(null)
        } else {


            if (isSettingUser) {
                sb_users_search.visibility = View.VISIBLE
                sb_users_search.filterImage?.show()
                // Settings mode hides the floating menu and calls show on the organization add
                // button.
                fab_menu.hideMenu(false)
                fab_add_org_user.show()
                getOrganizationAllUser(null, null)
            } else if(isNotRegister){
                getUnregisteredUsers(null)
            }
            else if (agencyId  != null) {
                getAgencyUsers(null)
            }
            else {
                getUsers()
            }
        }
    }

    /**
     * A non-null sort type re-queries with the current search text and switches to the filled
     * filter icon; a null sort resets to an unfiltered, unsorted list with no keyword and the
     * outline icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortFilterSelected(event: FilterUserEvent?) {
        event?.let {
            it.getSortType()?.let {
                getOrganizationAllUser(sb_users_search.searchBox?.text.toString(),event.getSortType())
                sb_users_search.filterImage?.setImageResource(R.drawable.ic_filter)
            } ?: kotlin.run {
                getOrganizationAllUser(null, null)
                sb_users_search.filterImage?.setImageResource(R.drawable.ic_outline_filter)
            }
        }
    }

    /**
     * The subtitle is set again on each resume because onBackPressed and onDestroyView clear it to
     * null.
     */
    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
        team?.let {
            (activity as VacancyMainActivity).setSubTitle(team?.name)
        }
    }
    /**
     * Builds two lists from one selection: id-and-role pairs for team linking and bare ids for
     * agency linking. Only an agencyId of exactly 0 routes to team linking; any other value goes
     * to agency linking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsersSelected(event: OnInterviewersSelected?) {
        event?.let {
            val userIds = ArrayList<LinkUserModel>()
            val UsersIds = ArrayList<Int>()
            it.getInterviewers()?.forEach {
                userIds.add(LinkUserModel(it.id, it.userRole))
                // A selected user without an id throws here, before any request is sent.
                UsersIds.add(it.id!!)
            }
            if (agencyId ==0){
                linkUsersToTeam(userIds)
            }else{
                linkAgencyUsers(UsersIds)
            }



        }
    }

    /**
     * Shows the spinner, queries all organization users with the given keyword and sort, and fills
     * the adapter on response. onFailure only hides the spinner, so the previous list stays on
     * screen.
     */
    private fun getOrganizationAllUser(keyword: String?, sortType: String?) {
        pbLoading.visibility = View.VISIBLE
        val queryParam = HashMap<String, String?>()
        queryParam.put("keyword", keyword)
        queryParam.put("sortBy", sortType)
        accountManager.getOrganizationAllUsers(queryParam, object : Callback<ArrayList<Recruiter>> {
            override fun onFailure(call: Call<ArrayList<Recruiter>>, t: Throwable) {
                pbLoading.visibility = View.GONE
            }

            override fun onResponse(call: Call<ArrayList<Recruiter>>, response: Response<ArrayList<Recruiter>>?) {
                // Responses arriving after the fragment is detached are dropped, since the views
                // below may no longer exist.
                if (isAdded) {
                    pbLoading.visibility = View.GONE
                    // The empty state shows only for a body that is present with zero items; a
                    // null body or error response takes the else branch, hiding linear_no_users
                    // and leaving the old list and count untouched.
                    val isListEmpty = response != null && response.body() != null && response.body()!!.size == 0
                    if (isListEmpty) {
                        linear_no_users.visibility = View.VISIBLE
                        tv_no_data_hint.gone()
                        iv_no_data_image.gone()
                        tv_no_data_message.text = getString(R.string.no_members)
                    } else {
                        linear_no_users.visibility = View.GONE
                        ln_result_layout.visibility = View.VISIBLE
                    }
                    // Settings and unregistered lists use the adapter's new row design; the flag
                    // is set before notifyDataSetChanged so rebound rows pick it up.
                    usersAdapter?.isNewDesign = isSettingUser || isNotRegister
                    response?.let {
                        it.body()?.let { usersList ->
                            tv_user_count.text = usersList.size.toString()
                            usersAdapter?.setUsersList(usersList)
                        }
                    }
                    usersAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Same flow as getOrganizationAllUser without a sort parameter, using its own empty message
     * and also setting the adapter's isUnregisteredUser from isNotRegister.
     */
    private fun getUnregisteredUsers(keyword: String?) {
        pbLoading.visibility = View.VISIBLE
        val queryParam = HashMap<String, String?>()
        queryParam.put("keyword", keyword)
        accountManager.getUnregisteredUsers(queryParam, object : Callback<ArrayList<Recruiter>> {
            override fun onFailure(call: Call<ArrayList<Recruiter>>, t: Throwable) {
                pbLoading.visibility = View.GONE
            }

            override fun onResponse(call: Call<ArrayList<Recruiter>>, response: Response<ArrayList<Recruiter>>?) {
                if (isAdded) {
                    pbLoading.visibility = View.GONE
                    val isListEmpty = response != null && response.body() != null && response.body()!!.size == 0
                    if (isListEmpty) {
                        linear_no_users.visibility = View.VISIBLE
                        tv_no_data_hint.gone()
                        iv_no_data_image.gone()
                        tv_no_data_message.text = "No user found!"
                    } else {
                        linear_no_users.visibility = View.GONE
                        ln_result_layout.visibility = View.VISIBLE
                    }
                    usersAdapter?.isNewDesign = isSettingUser || isNotRegister
                    usersAdapter?.isUnregisteredUser = isNotRegister
                    response?.let {
                        it.body()?.let { usersList ->
                            tv_user_count.text = usersList.size.toString()
                            usersAdapter?.setUsersList(usersList)
                        }
                    }
                    usersAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Unlike the other fetches, this one checks isSuccessful, reads a Recruiters wrapper and uses
     * tv_no_members for the empty state. It also switches the adapter to member view with the
     * older row design.
     */
    private fun getAgencyUsers(keyword: String?) {
        pbLoading.visibility = View.VISIBLE
        val queryParam = HashMap<String, Any?>()
        queryParam["keyword"] = keyword
        queryParam["AgencyId"] = agencyId
        accountManager.getAgenciesUsers(queryParam, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                pbLoading.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>?) {
                if (isAdded) {
                    pbLoading.visibility = View.GONE
                    if (response?.isSuccessful == true) {
                        response.let {
                            it.body()?.let { recruiters ->
                                recruiters.recruiters?.let {
                                    tv_user_count.text = recruiters.recruiters!!.size.toString()
                                    if (recruiters.recruiters!!.size == 0) {
                                        tv_no_members.visibility = View.VISIBLE
                                    } else {
                                        tv_no_members.visibility = View.GONE
                                    }
                                    usersAdapter?.isNewDesign = false
                                    usersAdapter?.isMemberView = true
                                    usersAdapter?.isUnregisteredUser = isNotRegister
                                    usersAdapter?.setUsersList(recruiters.recruiters!!)
                                    usersAdapter?.notifyDataSetChanged()
                                } ?: kotlin.run {
                                    toast("Failed to get data")
                                }
                            }
                        }
                    } else {
                        // On an error status the empty label follows the list already shown, then
                        // the server's JSON "message" is toasted; a missing or non-JSON error body
                        // is caught and the exception's message is toasted instead.
                        try {
                            if (usersAdapter != null && usersAdapter!!.getItemCount() == 0) {
                                tv_no_members.visibility = View.VISIBLE
                            } else {
                                tv_no_members.visibility = View.GONE
                            }
                            val jObjError = JSONObject(response!!.errorBody()!!.string())

                            toast(jObjError.getString("message"))

                        } catch (e: Exception) {
                            toast("${e.message}")
                        }
                    }
                }
            }
        })
    }

    /**
     * Takes no keyword and always sends Key=All; the search watcher never calls it.
     */
    private fun getUsers() {
        pbLoading.visibility = View.VISIBLE
        val queryParam = HashMap<String, String?>()
        queryParam.put("Key", "All")
        accountManager.getUsers(queryParam, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                pbLoading.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>?) {
                if (isAdded) {
                    pbLoading.visibility = View.GONE
                    // The empty check reads the nested recruiters list; unlike the organization
                    // fetch, the no-data texts and images are left as they are.
                    val isListEmpty = response != null && response.body()?.recruiters != null && response.body()!!.recruiters!!.size == 0
                    if (isListEmpty) {
                        linear_no_users.visibility = View.VISIBLE
                    } else {
                        linear_no_users.visibility = View.GONE
                        ln_result_layout.visibility = View.VISIBLE
                    }
                    response?.body()?.let { recruiters ->
                        recruiters.recruiters?.let {
                            tv_user_count.text = recruiters.recruiters!!.size.toString()
                            usersAdapter?.setUsersList(recruiters.recruiters!!)
                        }
                    }
                    usersAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * A null keyword is sent as an empty string and teamId as its decimal text, so 7 goes as "7".
     */
    private fun getTeamUsers(keyword: String?) {
        pbLoading.visibility = View.VISIBLE
        val queryParam = HashMap<String, String?>()
        queryParam.put("keyword", keyword ?: "")
        queryParam.put("teamId", teamId.toString())
        accountManager.getTeamUsers(queryParam, object : Callback<Recruiters> {
            override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                pbLoading.visibility = View.GONE
            }

            override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>?) {
                if (isAdded) {
                    pbLoading.visibility = View.GONE
                    val isListEmpty = response != null && response.body()?.recruiters != null && response.body()!!.recruiters!!.size == 0
                    if (isListEmpty) {
                        linear_no_users.visibility = View.VISIBLE
                    } else {
                        linear_no_users.visibility = View.GONE
                        ln_result_layout.visibility = View.VISIBLE
                    }
                    response?.body()?.let { recruiters ->
                        recruiters.recruiters?.let {
                            tv_user_count.text = recruiters.recruiters!!.size.toString()
                            usersAdapter?.setUsersList(recruiters.recruiters!!)
                        }
                    }
                    usersAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Clears the static sortType so the next settings list starts unsorted, then clears the
     * subtitle set from the team.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UsersFilterFragment.sortType = null
        (activity as VacancyMainActivity).setSubTitle(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as VacancyMainActivity).setSubTitle(null)
    }

    /**
     * Links the selected users with their roles to teamId behind a blocking progress dialog. On
     * success it posts ReloadData, which this fragment also receives while started, and reloads
     * directly as well, so with teamId above 0 the team list is requested twice, once with the
     * search text and once without.
     */
    fun linkUsersToTeam( intArray: ArrayList<LinkUserModel>)
    {

        ProgressDailog.showProgressDailog(activity, null, getString(R.string.please_wait))
        val queryParam = HashMap<String, Any>()

        queryParam.put("teamId", teamId!!)
        queryParam.put("userIds", intArray)
        accountManager.linkUsersToTeam(queryParam, object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable?) {
                t?.printStackTrace()
                ProgressDailog.dismiss()

            }

            override fun onResponse(call: Call<String>, response: Response<String>?) {
                if (response?.isSuccessful!!) {
                    EventBus.getDefault().post(ReloadData())
                    if (teamId!!>0)
                    {
                        getTeamUsers(sb_users_search.searchBox?.text.toString())

                    }
                    else
                    {
                        getUsers()
                    }
                }
                // The dialog is dismissed whether or not the call succeeded.
                ProgressDailog.dismiss()


            }
        })
    }
    /**
     * Agency counterpart of linkUsersToTeam, sending bare ids; success also posts AgencyEvent and
     * reloads through loadUsersData.
     */
    fun linkAgencyUsers( intArray: ArrayList<Int>)
    {

        ProgressDailog.showProgressDailog(activity, null, getString(R.string.please_wait))
        val queryParam = HashMap<String, Any>()

        queryParam.put("AgencyId", agencyId!!)
        queryParam.put("userIds", intArray)
        accountManager.linkAgencyUsers(queryParam, object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable?) {
                t?.printStackTrace()
                ProgressDailog.dismiss()

            }

            override fun onResponse(call: Call<String>, response: Response<String>?) {
                if (response?.isSuccessful!!) {
                    EventBus.getDefault().post(ReloadData())
                    EventBus.getDefault().post(AgencyEvent())
                    loadUsersData()
                }
                ProgressDailog.dismiss()

            }
        })
    }

    override fun onEditDetailsClick(user: Recruiter, position: Int) {
        val bundle = Bundle()
        bundle.putParcelable("user", user)
        bundle.putBoolean("isEdit", true)
        bundle.putInt("TeamId", teamId!!)
        bundle.putParcelable("Team", team)
    }

    /**
     * Builds the role choices for a user. With a team, recruiter (id 2) is always offered, and
     * interviewer (id 3) is added for administrators and for users whose isTeamLead is false. In
     * settings mode admin (id 1) is offered only to users in the default team, plus user with id
     * 2. When both a team and settings mode apply, two options share id 2.
     */
    fun generateRoles(user: Recruiter): ArrayList<OptionItem> {
        val roles = ArrayList<OptionItem>()

        if (team !=null)
        {
            if (user.systemRole == "Administrator") {
                roles.add(OptionItem(2, "Recruiter", R.drawable.ic_recuriter, R.drawable.ic_admin_selected))
                roles.add(OptionItem(3, "Interviewer", R.drawable.ic_interviewer, R.drawable.ic_admin_selected))
            } else {
                roles.add(OptionItem(2, "Recruiter", R.drawable.ic_recuriter, R.drawable.ic_admin_selected))
                if (user.isTeamLead == false)
                    roles.add(OptionItem(3, "Interviewer", R.drawable.ic_interviewer, R.drawable.ic_admin_selected))
            }
        }

        if (isSettingUser)
        {
            if(user.isDefaultTeam) {
                roles.add(OptionItem(1, "Admin", R.drawable.ic_admin, R.drawable.ic_recuriter_selected))
            }
            roles.add(OptionItem(2, "User", R.drawable.ic_interviewer, R.drawable.ic_interviewer_selected))
        }


        return roles
    }

    /**
     * Opens an options dialog with the user's current role checked; picking an option closes it
     * and sends that option's id as the new role.
     */
    override fun onSetPermissionClick(user: Recruiter, position: Int) {
        val dialog = IconedOptionsDialog(activity)
        dialog.setOnOptionClickListener(object : OptionDialogClickListener {
            override fun onOptionDialogSelected(operation: Int, isSelected: Boolean, optionItem: OptionItem?) {
                dialog.dismiss()
                setUserPermission(user, optionItem?.getId()!!, position)
            }

            override fun onOptionDialogClicked(operation: Int, dialogPosition: Int, value: Any?) {}
        })
        dialog.setCheckedItem(user.userRole!!)
        dialog.show()
    }

    override fun onRegisterClick(user: Recruiter, position: Int) {
    }

    /**
     * Builds a send intent addressed to the user with empty subject and body; the message/rfc822
     * type asks for apps that handle email, and the chooser shows the picker each time.
     */
    override fun onSendEmailClick(user: Recruiter, position: Int) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(user.email))
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        intent.type = "message/rfc822"
        startActivity(Intent.createChooser(intent, "Select App"))
    }

    override fun onActicateClick(user: Recruiter, position: Int) {
        userDoAction(user, position, 1)
    }

    override fun onDeactivateClick(user: Recruiter, position: Int) {
        userDoAction(user, position, 2)
    }

    override fun onCancelInviteClick(user: Recruiter, position: Int) {
        userDoAction(user, position, 4)
    }

    override fun onResendInviteClick(user: Recruiter, position: Int) {
        userDoAction(user, position, 3)
    }

    override fun onRemoveMemberClick(user: Recruiter, position: Int) {
        removeAgencyMember(user)
    }

    // action: 1 activate, 2 deactivate, 3 resend invite, 4 cancel invite
    fun userDoAction(user: Recruiter, position: Int, action: Int) {
        // The dialog is shown on the host, so context must be a VacancyMainActivity or the cast
        // throws.
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, getString(R.string.please_wait), null)
        val queryParam = HashMap<String, String>()
        queryParam["Id"] = user.id.toString()
        accountManager.userDoAction(action, queryParam, object : retrofit2.Callback<String> {
            override fun onFailure(call: retrofit2.Call<String>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: retrofit2.Call<String>, response: retrofit2.Response<String>?) {
                ProgressDailog.dismiss()
                // Only an exact 200 counts, so another success code such as 204 leaves the row
                // unchanged. On success the row is patched locally instead of reloading, e.g.
                // action 2 sets DEACTIVATED and "Deactivated". position is the index captured at
                // click time, so the patch lands on whichever user sits there when the response
                // arrives.
                if (response != null && response.code() == 200) {
                    if (action == 1) {
                        usersAdapter?.users?.get(position)?.statusCode = UsersAdapter.UserStatus.ACTIVE.value
                        usersAdapter?.users?.get(position)?.status = "Active"
                        usersAdapter?.notifyDataSetChanged()
                    }
                    if (action == 2) {
                        usersAdapter?.users?.get(position)?.statusCode = UsersAdapter.UserStatus.DEACTIVATED.value
                        usersAdapter?.users?.get(position)?.status = "Deactivated"
                        usersAdapter?.notifyDataSetChanged()
                    }
                    if (action == 3) {
                        usersAdapter?.users?.get(position)?.statusCode = UsersAdapter.UserStatus.SENT.value
                        usersAdapter?.users?.get(position)?.status = "Invitation Sent"
                        usersAdapter?.notifyDataSetChanged()
                    }
                    if (action == 4) {
                        usersAdapter?.users?.get(position)?.statusCode = UsersAdapter.UserStatus.CANCELLED.value
                        usersAdapter?.users?.get(position)?.status = "Invitation Canceled"
                        usersAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Both ids are sent as strings. On a 200 response it posts AgencyEvent and reloads through
     * loadUsersData rather than editing the row.
     */
    fun removeAgencyMember(user: Recruiter) {
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, getString(R.string.please_wait), null)

        val queryParam = HashMap<String, Any>()
        queryParam["UserId"] = user.id.toString()
        queryParam["AgencyId"] = agencyId.toString()
        accountManager.deleteAgencyMember(queryParam, object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: retrofit2.Call<ResponseBody>, response: retrofit2.Response<ResponseBody>?) {
                ProgressDailog.dismiss()
                if (response != null && response.code() == 200) {

                    EventBus.getDefault().post(AgencyEvent())
                    loadUsersData()
                }
            }
        })
    }

    /**
     * The reload order differs from loadUsersData: team first, then unregistered, then agencyId 0
     * gives the organization list with the current search and sort, and any other agency value the
     * agency list. Team reloads drop the search text while the others keep it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadUsers(event: ReloadData?) {
        event?.let {
            if (teamId!!>0)
            {
                getTeamUsers(null)

            }else
            {
                if (isNotRegister)
                {
                    getUnregisteredUsers(sb_users_search.searchBox?.text.toString())
                }
                else if(agencyId == 0)
                    getOrganizationAllUser(sb_users_search.searchBox?.text.toString(),UsersFilterFragment.sortType)
                else
                    getAgencyUsers(sb_users_search.searchBox?.text.toString())
            }
        }
    }

    /**
     * Replaces the matching row with the edited user; indexOf relies on Recruiter equality, so a
     * user the list does not hold (index -1) or a null adapter list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditUser(event: OnEditUser?) {
        event?.let {
            val index = usersAdapter?.users?.indexOf(event.getUser())
            index?.takeIf { it >= 0 }?.let {
                usersAdapter?.users?.set(index,event.getUser()!!)
                usersAdapter?.notifyDataSetChanged()
            }

        }
    }



    /**
     * Events posted while this fragment is stopped are not delivered to it; register and
     * unregister must stay paired across onStart and onStop, as EventBus throws on a second
     * registration of the same subscriber.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Sends the user id, the role and the team id, which is put in whenever non-null, including 0.
     * On success it updates the role in memory, reloads and toasts the server's reply; on an error
     * response it toasts the error body with double quotes stripped, so "\"Not allowed\"" shows as
     * Not allowed. A failed call shows nothing.
     */
    fun setUserPermission(user: Recruiter, roleId: Int, position: Int) {


        val queryParam = HashMap<String, Int>()
        queryParam["Id"] = user.id!!
        queryParam["Role"] = roleId
        teamId?.let {
            queryParam.put("teamId", teamId!!)
        }
        accountManager?.setUserPermission(queryParam, object : retrofit2.Callback<String> {
            override fun onFailure(call: retrofit2.Call<String>, t: Throwable) {

            }

            override fun onResponse(call: retrofit2.Call<String>, response: retrofit2.Response<String>?) {
                if (response?.isSuccessful!!) {
                    user.userRole = roleId
                    loadUsersData()
                    Toast.makeText(activity,response?.body(),Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(activity, response!!.errorBody()!!.string().replace("\"", ""), Toast.LENGTH_LONG).show()
                }
            }
        })



    }
}
