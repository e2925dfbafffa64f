/*
 * Shows and edits the settings of one vacancy: its team, its owner and the users it is shared
 * with. On activity creation it reads the vacancy id, owner label, team and details from the
 * fragment arguments, loads the shared users over the network into a list adapter, and wires the
 * owner, share and team cards to open selection or user screens. Results from the selection screen
 * come back as an OnInterviewersSelected event on the main thread, received only while registered
 * between onStart and onStop. A static single-selection flag on HigherUsersSelectionFragment
 * decides whether the event changes the owner or replaces the shared users. Owner changes are
 * shown at once and rolled back if the request fails, while removed or added users appear in the
 * list only after the server succeeds.
 */
package ui.Fragments.Vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.App

import com.landalin.vacancies.R

import eventbus.OnInterviewersSelected

import interfaces.DialogListener

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_vacancy_settings.view.*

import managers.SharedPreferanceManager

import models.Recruiter
import models.Team
import models.VacanciesModels.VacancyDetails

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.AccountManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.VacancyAdapters.VacancyShareWithUserAdapter
import ui.CustomDialogs.AlertDailog
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.HigherUsersSelectionFragment
import ui.Fragments.Settings.UsersFragment
import ui.activities.VacancyMainActivity

import utils.FragmentUtils

class VacancySettingsFragment :BaseFragment(){
    var vacancyId = 0
    var team:Team? = null
    var vacancyName:String ?= null
    var vacancyOwner:String ?= null
    /**
     * Id of the owner currently shown on screen, seeded from the vacancy details and sent when the
     * owner is changed.
     */
    private var selectedOwner = 0
    /**
     * The owner id and label from just before the latest owner change, kept so that change can be
     * rolled back.
     */
    private var previousOwner = 0
    private var previousOwnerName: CharSequence? = null
    var vacancyDetails: VacancyDetails?=null
    @Inject
    lateinit var vacanciesManager:VacanciesManager
    @Inject
    lateinit var accountManager:AccountManager
    @Inject lateinit var sharedPreferanceManager:SharedPreferanceManager
    var users:ArrayList<Recruiter> ?= null
    var vacancyUsersAdapter:VacancyShareWithUserAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vacancy_settings,container,false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        App.getNetworkComponent().inject(this)
        // The fragment must be created with arguments; without them the non-null assertion throws
        // here.
        vacancyId = arguments?.getInt("vacancyId")!!
        vacancyOwner = arguments?.getString("VacancyOwner")!!
        team = arguments?.getParcelable("Team")
        vacancyDetails = arguments?.getParcelable("vacancy")
        // The "vacancy" parcelable and its ownerId must be present, or this line throws.
        selectedOwner = vacancyDetails?.ownerId!!
        requireView().tv_team_name.text = team?.name
        requireView().tv_vacancy_owner.text = vacancyOwner
        setSubtitle(arguments)
        // The request runs asynchronously; its callback fills vacancyUsersAdapter, which is
        // assigned further down in this method.
        getSharedWithUsers(vacancyId)
        // Only admins get a clickable owner card; for everyone else the owner label is greyed and
        // the arrow hidden.
        if (sharedPreferanceManager.isAdmin){
            requireView().card_vacancy_owner.setOnClickListener {
                (activity as VacancyMainActivity).setSubTitle(null)
                HigherUsersSelectionFragment.selectedInterviewers = vacancyUsersAdapter?.list
                // Preselect the current owner in single-selection mode
                val selected = arrayListOf<Recruiter>()
                // Only the id is set, so the selection screen receives a Recruiter that carries
                // just the current owner's id as its preselection.
                val recruiter = Recruiter()
                recruiter.id = selectedOwner
                selected.add(recruiter)
                HigherUsersSelectionFragment.selectedInterviewers = selected
                var args = Bundle()
                args.putString("searchHint",getString(R.string.search))
                args.putInt("vacancyId",vacancyId)
                args.putBoolean("ignoreInterviewer",true)
                args.putBoolean("isSingleSelection",true)
                addFragment(HigherUsersSelectionFragment(),true,"Change Owner",args)
            }
        }else{
            requireView().tv_vacancy_owner.setTextColor(getColor(R.color.C9F9F9F))
            requireView().iv_vacancy_owner_arrow.visibility = View.INVISIBLE
        }
       
        // The callback receives a row position; the recruiter at that position is looked up and
        // the user is asked to confirm before anything is deleted.
        vacancyUsersAdapter = VacancyShareWithUserAdapter(activity, arrayListOf(),{
            
            deleteUserConfrim(vacancyUsersAdapter?.list!![it],it)
        })

     requireView().rc_shared_users.layoutManager = LinearLayoutManager(activity)
        requireView().rc_shared_users.isNestedScrollingEnabled = false
        requireView().rc_shared_users.adapter = vacancyUsersAdapter
        requireView().card_share_with.setOnClickListener {
            (activity as VacancyMainActivity).setSubTitle(null)
            // The current shared users are passed through a static field so the selection screen
            // opens with them already selected.
            HigherUsersSelectionFragment.selectedInterviewers = vacancyUsersAdapter?.list
            val args = Bundle()
            args.putString("searchHint",getString(R.string.search))
           args.putInt("vacancyId",vacancyId)
            args.putBoolean("isShareWith",true)
            addFragment(HigherUsersSelectionFragment(),true,"Select Users",args)
        }

        requireView().card_team.setOnClickListener {

            // Without a team id the click does nothing.
            val teamId = team?.id ?: return@setOnClickListener
            val args = Bundle()
            args.putInt("TeamId",teamId)
            // This sets isTeamLead to false on this fragment's own team object, which is then
            // passed to UsersFragment in view mode.
            team?.isTeamLead = false
            args.putParcelable("Team",team)
            args.putBoolean("isViewMode",true)
            val frag = UsersFragment()
            frag.arguments = args
            FragmentUtils.addFragment((context as VacancyMainActivity).supportFragmentManager,frag,true,
                context?.getString(R.string.users),args)
        }
    }
    /**
     * Shows a confirmation dialog; confirming starts the server removal and closes the dialog,
     * while cancelling only closes it.
     */
    fun deleteUserConfrim(recruiter:Recruiter, pos:Int){

        val alertDailog = AlertDailog(context!!)
        alertDailog.setDialogListener(object : DialogListener{
            override fun onPositiveClicked() {
                removeVacancyUser(recruiter,pos)
                alertDailog.dismiss()
            }

            override fun onNegativeClicked() {
                alertDailog.dismiss()
            }

        })
        alertDailog.show()
        alertDailog.setAlertTitle("Remove User")
        alertDailog.setMessage("Are you sure you want to remove user?")
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM)
    }

        /**
         * Uses the "vacancyName" argument as the activity subtitle; it runs again in onResume
         * because opening the selection screens clears the subtitle.
         */
        private fun setSubtitle(it: Bundle?) {
            (activity as VacancyMainActivity).setSubTitle(it?.getString("vacancyName"))
            (activity as VacancyMainActivity).setToolBarFont(getString(R.string.sf_medum))
        }

    override fun onDetach() {
        super.onDetach()
    }
    override fun onResume() {
        super.onResume()
        setSubtitle(arguments!!)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        (activity as VacancyMainActivity).setSubTitle(null)
    }
    /**
     * The MAIN thread mode delivers the event on the UI thread, so the handler can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsersSelected(event: OnInterviewersSelected?) {
        if (event != null) {
            if (HigherUsersSelectionFragment.isSingleSelection){
                // An empty selection in single-selection mode is ignored and the owner stays
                // unchanged.
                if (event.interviewers!!.size>0) {
                    previousOwner = selectedOwner
                    previousOwnerName = requireView().tv_vacancy_owner.text
                    // The first selected user becomes the owner; its id must be non-null.
                    selectedOwner = event.interviewers!![0].id!!
                    requireView().tv_vacancy_owner.text = event.interviewers!![0].fullName
                    // The label and ownerId are updated before the request is sent. They are
                    // reverted if the change fails.
                    vacancyDetails?.ownerId = selectedOwner
                    changeOwner(vacancyId, selectedOwner)
                }

            }else{
                // In multi-selection mode the selected list is sent as the new set of shared
                // users.
                addUsersToVacancy(event.interviewers)
            }
        }
    }

    /**
     * The progress dialog is dismissed on both outcomes. A failed or unsuccessful response restores
     * the previous owner.
     */
    private fun changeOwner(vacancyId: Int, ownerId: Int) {
        // The rollback values are copied now, so a later owner change cannot alter what this
        // request restores.
        val revertId = previousOwner
        val revertName = previousOwnerName
    
        ProgressDailog.showProgressDailog(activity,getString(R.string.update),getString(R.string.please_wait))
        // The request body carries the keys "vacancyId" and "ownerId".
        val args = HashMap<String,Int>()
        args.put("vacancyId",vacancyId)
        args.put("ownerId",ownerId)
        accountManager.changeOwner(args,object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
                revertOwner(revertId, revertName)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                ProgressDailog.dismiss()
                if (!response.isSuccessful) revertOwner(revertId, revertName)
            }

        })
    }

 
    /**
     * The id fields are always reset, but the label and toast are touched only while attached.
     * Example: owner 5 is shown and 9 is picked; the label and ownerId switch to 9, the server
     * rejects the change, and this call restores 5 and the old label.
     */
    private fun revertOwner(ownerId: Int, ownerName: CharSequence?) {
        selectedOwner = ownerId
        vacancyDetails?.ownerId = ownerId
        if (isAdded) {
            requireView().tv_vacancy_owner.text = ownerName
            Toast.makeText(activity, "Could not change the owner", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On any response, successful or not, fragmentReloadListener is asked to reload before the
     * progress dialog is closed.
     */
    private fun  updateVacancy(vacancyDetails:VacancyDetails){
        ProgressDailog.showProgressDailog(activity,getString(R.string.update),getString(R.string.please_wait))
        vacanciesManager.updateVacancyDetails(vacancyDetails,object :Callback<String>{
            override fun onFailure(call: Call<String>, t: Throwable) {
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                fragmentReloadListener?.onRequestReload()

                ProgressDailog.dismiss()
            }

        })
    }

    private fun removeVacancyUser(recruiter: Recruiter?,pos:Int) {
        ProgressDailog.showProgressDailog(activity,getString(R.string.please_wait),null)
        val args = HashMap<String,Any>()
        // The recruiter and its id must be non-null, or the assertion throws before any request is
        // sent.
        args.put("UserId",recruiter?.id!!)
        args.put("VacancyId",vacancyId)
        vacanciesManager.deleteVacancyUser(args,object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                // The row at pos is removed and the count recomputed only on success and while
                // attached; the dialog is closed after any response.
                if (response?.isSuccessful!!){
                    if(isAdded){
                        vacancyUsersAdapter?.removeItemAt(pos)
                        setSelectedUsersCount(vacancyUsersAdapter?.list as ArrayList<Recruiter>)
                    }
                }
                ProgressDailog.dismiss()
            }

        })
    }

    /**
     * Shows the loading spinner. On failure the spinner is hidden and the share card still
     * appears, so users can be added. On success the list and the count are filled.
     */
    private fun getSharedWithUsers(vacancyId: Int) {
        if (isAdded)
        requireView().pb_loading_users.visibility = View.VISIBLE
        vacanciesManager.getVacancyShareWith(vacancyId,object : Callback<ArrayList<Recruiter>>{
            override fun onFailure(call: Call<ArrayList<Recruiter>>, t: Throwable) {
                if (isAdded){
                    requireView().pb_loading_users.visibility = View.GONE
                    requireView().card_share_with.visibility = View.VISIBLE
                }
            }

            override fun onResponse(
                call: Call<ArrayList<Recruiter>>,
                response: Response<ArrayList<Recruiter>>?
            ) {
                if (isAdded){
                    requireView().pb_loading_users.visibility = View.GONE
                    // The response must be non-null here, or the assertion throws.
                    if(response?.isSuccessful!!){
                        users = response?.body()
                        if (isAdded) {
                            requireView().rc_shared_users.visibility = View.VISIBLE
                            vacancyUsersAdapter?.setUsersList(response?.body())
                            // A non-empty body shows its size, so three users show "3"; an empty
                            // body shows the "none" string. A null body makes the assertion throw.
                            if (response?.body()?.size!!>0)
                            setSelectedUsersCount(response?.body())
                            else
                            requireView().tv_selected_users.text = getString(R.string.none)
                            requireView().card_share_with.visibility = View.VISIBLE
                            
                        }
                    }
                }
               
            }

        })
    }

    /**
     * Writes the list size as the label text.
     */
    private fun setSelectedUsersCount(body: ArrayList<Recruiter>?) {
        requireView().tv_selected_users.text = body?.size.toString()
    }

    /**
     * The server gets the selected ids as one comma-joined string. On success the adapter list is
     * replaced by the selection, not appended to it; the selection screen was preselected with the
     * existing users.
     */
    private fun addUsersToVacancy(selectedUsers: ArrayList<Recruiter>?) {
        ProgressDailog.showProgressDailog(activity,getString(R.string.please_wait),null)
        // Comma-separated list of the selected user ids
        var ids= ""
        if (selectedUsers != null)
        for (user in selectedUsers){
            // For ids 4 and 7 this builds "4,7,".
            ids += "${user.id},"
        }
        // Strips the trailing comma, so "4,7," becomes "4,7". An empty or null selection leaves no
        // comma, and an empty string is sent.
        if (ids.indexOf(',')!=-1)
            ids = ids.substring(0,ids.lastIndexOf(','))
        var args = hashMapOf<String,Any>()
        args.put("UserId",ids)
        args.put("VacancyId",vacancyId)
        vacanciesManager.addVacancyUsers(args,object :Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The progress dialog is closed only while the fragment is attached.
                if (isAdded)
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>?
            ) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    if (response?.isSuccessful!!) {
                        requireView().rc_shared_users.visibility = View.VISIBLE
                        vacancyUsersAdapter?.setUsersList(selectedUsers)
                        setSelectedUsersCount(selectedUsers)
                    }
                }
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so selection events are received
        // only while the fragment is started.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        // Unregistering here keeps a stopped fragment from handling selection events.
        EventBus.getDefault().unregister(this)
    }
}
