/*
 * Shows one client's profile, loaded by id from the fragment arguments, with its counts, a status
 * badge and its area-of-speciality tags, and lets the user open related screens or change the
 * client's status. onActivityCreated reads client_id and calls getClientDetails; its response is
 * stored in clientDetail and rendered by setViewsData. The card clicks and the options popup act
 * only once clientDetail is set. Status changes and deletion go through vacanciesManager, then
 * either reload the details or clear the PublicData selection and post a sticky
 * FragmentToLoadEvent. While started, the fragment listens for a sticky AgencyEvent that triggers
 * a reload.
 */
package ui.Fragments.client

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView

import app.App

import com.landalin.vacancies.R

import eventbus.AgencyEvent
import eventbus.FragmentToLoadEvent

import extentions.gone
import extentions.show

import javax.inject.Inject

import managers.SharedPreferanceManager

import models.agency.Speciality
import models.client.ClientDetailResponse

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomTagView
import ui.CustomViews.FlowLayout
import ui.Fragments.Agency.AgencyOptionDialogFragment
import ui.Fragments.Agency.RecruitmentHomeFragment
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.HigherVacanciesFragment
import ui.activities.VacancyMainActivity

import utils.HigherTagsUtils
import utils.PublicData

/**
 * A simple [Fragment] subclass.
 * Use the [ClientBasicDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ClientBasicDetailFragment : BaseFragment() {

    /**
     * Set from the arguments in onActivityCreated. It stays null when there are no arguments, and
     * then onClientDetailsChanged does nothing.
     */
    private var clientId: Int? = null
    /**
     * Last response body, null until a response arrives or when the body is null. The click
     * handlers check it, but updateClientStatus, deleteClientProfile and expandCollapseTags
     * dereference it with !!, so they must only run after a load.
     */
    private var clientDetail : ClientDetailResponse? = null

    /**
     * All view fields are bound in onCreateView. Reading one before that throws, because they are
     * lateinit.
     */
    lateinit var llClientDetails: LinearLayout
    lateinit var ivMore: ImageView
    lateinit var tvAgencyName: TextView
    lateinit var tvAgencyLocation: TextView
    lateinit var tvAgencyUrl: TextView
    lateinit var tvAgencyDesc: TextView
    lateinit var tvMembersCount: TextView
    lateinit var tvResumesCount: TextView
    lateinit var tvVacancyCount: TextView
    lateinit var tvProjectsCount: TextView
    lateinit var tvAgencyStatus: TextView
    lateinit var linearMembers: CardView
    lateinit var linearResumes: CardView
    lateinit var linearVacancies: CardView
    lateinit var linearProjects: CardView
    lateinit var flowAeaOfSpecialities: FlowLayout
    lateinit var pbLoadingAgencies: ProgressBar

    /**
     * Filled by the inject call in onCreate, which runs before onActivityCreated starts the first
     * request through it.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getNetworkComponent().inject(this);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val  view = inflater.inflate(R.layout.fragment_client_basic_detail, container, false)

        // getClientDetails sets this container VISIBLE when a response arrives.
        llClientDetails = view.findViewById(R.id.linearAgencyDetails)
        ivMore = view.findViewById(R.id.ivMore)
        tvAgencyName = view.findViewById(R.id.tvAgencyName)
        tvAgencyLocation = view.findViewById(R.id.tvAgencyLocation)
        tvAgencyUrl = view.findViewById(R.id.tvAgencyUrl)
        tvAgencyDesc = view.findViewById(R.id.tvAgencyDesc)
        tvMembersCount = view.findViewById(R.id.tvMembersCount)
        tvResumesCount = view.findViewById(R.id.tvResumesCount)
        tvVacancyCount = view.findViewById(R.id.tvVacancyCount)
        tvProjectsCount = view.findViewById(R.id.tvProjectsCount)
        tvAgencyStatus = view.findViewById(R.id.tvAgencyStatus)
        linearMembers = view.findViewById(R.id.linearMembers)
        linearResumes = view.findViewById(R.id.linearResumes)
        linearVacancies = view.findViewById(R.id.linearVacancies)
        linearProjects = view.findViewById(R.id.linearProjects)
        flowAeaOfSpecialities = view.findViewById(R.id.flowAeaOfSpecialities)
        pbLoadingAgencies = view.findViewById(R.id.pbLoadingAgencies)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key. With the empty Bundle from newInstance,
        // clientId therefore becomes 0, not null, and details are requested for id 0.
        if(arguments != null){
            clientId = arguments?.getInt("client_id")
            if(clientId != null){
                getClientDetails(clientId!!)
            }
        }

        // Listeners are attached right after the request starts. Until the response sets
        // clientDetail, their handlers do nothing.
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart/onStop. Because the subscriber is sticky, registering
        // delivers the last posted AgencyEvent again, so each start can trigger a reload once such
        // an event exists.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun initListeners() {
        // it is the tapped icon, used as the popup anchor, and it1 is the loaded client.
        ivMore.setOnClickListener {
            clientDetail?.let { it1 -> showOptionPopup(it, it1) }
        }

        // The members, resumes and projects cards each start VacancyMainActivity with a fresh
        // Bundle. It names the target screen under "FragmentToLoad" and carries the client id. The
        // resumes card also passes the client's status as "profile_status".
        linearMembers.setOnClickListener {
            clientDetail?.let {
                val bundle = Bundle()
                bundle.putInt("client_id", it.id)
                bundle.putString("FragmentToLoad",VacancyMainActivity.FragmentsToLoad.MEMBERS_CLIENT.getName())
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent) }

        }

        linearResumes.setOnClickListener {
            clientDetail?.let {
                val bundle = Bundle()
                bundle.putInt("client_id", it.id)
                bundle.putString("profile_status",it.status)
                bundle.putString("FragmentToLoad",VacancyMainActivity.FragmentsToLoad.RESUMES_CLIENT.getName())
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent) }

        }

        linearVacancies.setOnClickListener {
            // This mutates the fragment's arguments rather than a fresh Bundle. It does nothing
            // until clientDetail is loaded, and requires arguments to be non-null, because they
            // are dereferenced with !!.
            if (clientDetail == null) return@setOnClickListener
            arguments?.let { it ->
                it.putInt("client_id", clientDetail?.id!!)
                clientDetail?.let { myTeam ->
                    it.putParcelable("agency", myTeam)
                }

                it.putString("FragmentToLoad",VacancyMainActivity.FragmentsToLoad.CLIENT_VACANCIES.getName())
            }

            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(arguments!!)
            startActivity(intent)

        }

        linearProjects.setOnClickListener {
            clientDetail?.let {
                val bundle = Bundle()
                bundle.putInt("client_id", it.id)
                bundle.putString("FragmentToLoad",VacancyMainActivity.FragmentsToLoad.CLIENT_PROJECTS.getName())
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent) }
        }
    }

    /**
     * Inflates the shared option menu, hides all four items, then reveals items by status.
     * PendingApproval shows edit and withdraw, Active shows edit, delete and deactivate, and
     * RequestWithdrawn shows only delete. Any other status leaves every item hidden.
     */
    fun showOptionPopup(v: View, client: ClientDetailResponse) {
        val popupMenu: PopupMenu = PopupMenu(v.context, v)
        val menu = popupMenu.menu
        popupMenu.getMenuInflater().inflate(R.menu.agency_option_menu, menu)
        val menuItemEdit = menu.findItem(R.id.action_edit)
        val menuItemDelete = menu.findItem(R.id.action_delete_profile)
        val menuItemDeactive = menu.findItem(R.id.action_deactivate_profile)
        val menuItemWithdrawRequest = menu.findItem(R.id.action_withdraw_request)

        menuItemEdit.isVisible = false
        menuItemDelete.isVisible = false
        menuItemDeactive.isVisible = false
        menuItemWithdrawRequest.isVisible = false

        when (client.status) {
            "PendingApproval" -> {
                menuItemEdit.isVisible = true
                menuItemWithdrawRequest.isVisible = true
            }

            "Active" -> {
                menuItemEdit.isVisible = true
                menuItemDelete.isVisible = true
                menuItemDeactive.isVisible = true
            }

            "RequestWithdrawn" -> {
                menuItemDelete.isVisible = true
            }
        }
        popupMenu.show()


        popupMenu.setOnMenuItemClickListener {

            // Edit writes into the fragment's own arguments, creating a Bundle if none exists. Any
            // keys already there, such as client_id, are sent along too. The client id is passed
            // again under "agencyId".
            if (it!!.itemId == R.id.action_edit) {

                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putString("FragmentToLoad",  VacancyMainActivity.FragmentsToLoad.EDIT_CLIENT_PROFILE.getName())
                arguments?.putString("Title",  client.name.toString())
                arguments?.putBoolean("isEdit",  true)
                arguments?.putParcelable("client_details",  client)
                val agencyId = client.id
                arguments?.putInt("agencyId",  agencyId)
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(arguments!!)
                startActivity(intent)

            } else if (it.itemId == R.id.action_withdraw_request) {
                // Withdrawal runs at once. Delete and deactivate only run from the confirmation
                // dialog's callback.
                updateClientStatus("RequestWithdrawn")

            } else if (it.itemId == R.id.action_delete_profile) {
                AgencyOptionDialogFragment.newInstance(
                    "Confirm Delete",
                    "Are you sure want to delete this account? You will lose all information in this account.",
                    "Yes, Delete",
                    callback = {deleteClientProfile()}
                ).show(requireFragmentManager(), "test")

            }else if(it.itemId == R.id.action_deactivate_profile){
                AgencyOptionDialogFragment.newInstance(
                    "Confirm Deactivation",
                    "Are you sure want to deactivate this account? You will be able to activate your account at any time.",
                    "Yes, Deactivate",
                    callback = {updateClientStatus("Deactivated")}
                ).show(requireFragmentManager(), "test")
            }

            // Returning false reports the click as not consumed.
            false
        }
    }

    /**
     * agencyId is the client id. The spinner is shown first, and the response is applied only
     * while isAdded, so views are not touched after the fragment is detached. On an error status
     * the body is null: clientDetail becomes null, setViewsData fills nothing, and the menu icon
     * is hidden.
     */
    fun getClientDetails(agencyId: Int){
        pbLoadingAgencies.show()
        vacanciesManager.getClientDetails(agencyId, object : Callback<ClientDetailResponse> {
            override fun onResponse(call: Call<ClientDetailResponse>, response: Response<ClientDetailResponse>?) {
                if(isAdded) {
                    pbLoadingAgencies.gone()
                    llClientDetails.visibility = View.VISIBLE
                    clientDetail = response?.body()
                    setViewsData(response?.body())
                }
            }
            // Failure only hides the spinner. clientDetail and the shown values keep whatever the
            // previous load left.
            override fun onFailure(call: Call<ClientDetailResponse>, t: Throwable) {
                pbLoadingAgencies.gone()
            }
        })
    }

    /**
     * Needs a loaded clientDetail, since teamId is its id through !!. The modal progress dialog
     * opened here is dismissed in both callbacks.
     */
    fun updateClientStatus(status: String){
        ProgressDailog.showProgressDailog(requireActivity(),null,getString(R.string.please_wait))

        val requestBody = HashMap<String, Any>()
        requestBody["teamId"] = clientDetail?.id!!
        requestBody["status"] = status
        // Sent as PublicData holds it at call time.
        requestBody["idenediKey"] = PublicData.idenediKey

        vacanciesManager.updateClientStatus(requestBody, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                ProgressDailog.dismiss()
                // Withdrawal clears the global client selection and navigates away. Any other
                // status reloads the details to show the new state. A withdrawal only navigates
                // away when the reply is successful and otherwise reloads the current details.
                if(status == "RequestWithdrawn" && response?.isSuccessful == true){
                    // Clearing PublicData.clientId and selectedProfile drops the global selection.
                    // The screen to load is named by simple class name: RecruitmentHomeFragment
                    // when the user profile is activated, otherwise HigherVacanciesFragment. Being
                    // sticky, the event also reaches subscribers that register later.
                    PublicData.clientId = null
                    PublicData.selectedProfile = null
                    if(PublicData.isUserProfileActivated()){
                        EventBus.getDefault().postSticky(FragmentToLoadEvent(RecruitmentHomeFragment::class.simpleName.toString()))
                    }else{
                        EventBus.getDefault().postSticky(FragmentToLoadEvent(HigherVacanciesFragment::class.simpleName.toString()))
                    }
                }else{
                    // This branch also covers a failed withdrawal status. getClientDetails shows
                    // the spinner again and redraws from the fresh reply.
                    getClientDetails(clientDetail?.id!!)
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }
        })
    }

    /**
     * Same precondition as updateClientStatus. The request body carries only the id.
     */
    fun deleteClientProfile(){
        ProgressDailog.showProgressDailog(requireActivity(),null,getString(R.string.please_wait))

        val requestBody = HashMap<String, Any>()
        requestBody["id"] = clientDetail?.id!!

        // A successful response clears the selected client and navigates away. An error status or
        // a transport failure keeps the screen.
        vacanciesManager.deleteClientProfile(requestBody, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                ProgressDailog.dismiss()
                if(response?.isSuccessful != true) return
                // Same clearing and sticky navigation as a successful withdrawal in
                // updateClientStatus.
                PublicData.clientId = null
                PublicData.selectedProfile = null
                if(PublicData.isUserProfileActivated()){
                    EventBus.getDefault().postSticky(FragmentToLoadEvent(RecruitmentHomeFragment::class.simpleName.toString()))
                }else{
                    EventBus.getDefault().postSticky(FragmentToLoadEvent(HigherVacanciesFragment::class.simpleName.toString()))
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }
        })
    }

    /**
     * A null client skips all filling, but the when at the end still runs on clientDetail. On the
     * getClientDetails path that is the same value, so the icon gets hidden.
     */
    private fun setViewsData(client: ClientDetailResponse?) {
        if(client != null) {
            if (client?.status == "RequestWithdrawn" || client?.status == "Deactivated")
                // The when at the end of this method sets ivMore again from clientDetail's status.
                // For RequestWithdrawn the icon therefore ends up shown.
                ivMore.gone()

            tvAgencyName.text = client.name
            // Shows the first location's name plus the count of the others. Three locations named
            // A, B, C give "A +2". A null or empty list gives "".
            if (client?.locations != null && client.locations.size > 0) {
                if (client.locations.size == 1) {
                    tvAgencyLocation.text = client.locations[0].locationName
                } else {
                    tvAgencyLocation.text = client.locations[0].locationName + " +" + (client.locations.size - 1)
                }
            } else {
                tvAgencyLocation.text = ""
            }
            tvAgencyUrl.text = client.url
            tvAgencyDesc.text = client.description
            tvMembersCount.text = client.userCount.toString()
            tvResumesCount.text = client.resumeCount.toString()
            tvVacancyCount.text = client.vacancyCount.toString()
            tvProjectsCount.text = client.projectCount.toString()

            // Three statuses get spaced labels. Deleted, Reject and Deactivated share one colour
            // pair, and PendingApproval, PendingActivation and RequestWithdrawn share another. Any
            // other status, Active included, shows its raw text with a third pair.
            when (client.status) {
                "Deleted" -> {
                    tvAgencyStatus.text = client.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }

                "PendingApproval" -> {
                    tvAgencyStatus.text = "Pending Approval"
                    tvAgencyStatus.setTextColor(Color.parseColor("#F4A266"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
                }

                "Reject" -> {
                    tvAgencyStatus.text = client.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }

                "PendingActivation" -> {
                    tvAgencyStatus.text = "Pending Activation"
                    tvAgencyStatus.setTextColor(Color.parseColor("#F4A266"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
                }

                "RequestWithdrawn" -> {
                    tvAgencyStatus.text = "Request Withdrawn"
                    tvAgencyStatus.setTextColor(Color.parseColor("#F4A266"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
                }

                "Deactivated" -> {
                    tvAgencyStatus.text = client.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }

                else -> {
                    tvAgencyStatus.text = client.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#6E92F2"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#406E92F2"))
                }
            }

            //Area of Specialities
            isExpanded = false
            // Builds the collapsed tag list. With 9 specialities, this draws the first 6 and the
            // block below adds a "+3" toggle tag.
            HigherTagsUtils.buildSelectedAreasOfSpeciality(expandCollapseTags(false), flowAeaOfSpecialities, requireContext(), null, false)

            // The !! throws when areasOfSpecialties is null, so the response must carry the list.
            // The toggle is added only for more than six entries.
            if (client.areasOfSpecialties?.size!! > 6) {
                val customTagView = CustomTagView(context!!)

                customTagView.setTitle("+" + (client.areasOfSpecialties.size!! - 6).toString())
                customTagView.setTextColor(getColor(R.color.C303030))
                customTagView.setTextFont(getString(R.string.sf_heavy))
                customTagView.setIcon(R.drawable.ic_tag_arrow_drop_down)
                customTagView.setTag("")
                customTagView.setTagBackground(R.drawable.tag_outline_bg)
                customTagView.setTextColor(Color.parseColor("#65666A"))

                customTagView.setOnClickListener {
                    // isExpanded is shared by the fragment and is reset when the details
                    // reload, since the list is always rebuilt collapsed.
                    isExpanded = !isExpanded

                    // The toggle is re-added after each rebuild so that it follows the tags just
                    // built.
                    HigherTagsUtils.buildSelectedAreasOfSpeciality(expandCollapseTags(isExpanded), flowAeaOfSpecialities, requireContext(), null, false)
                    if (isExpanded) {
                        customTagView.setTitle(getString(R.string.less))
                        customTagView.setIcon(R.drawable.ic_tags_arrow_up)
                        customTagView.getIcon().setRotation(0f)
                    } else {
                        customTagView.setTitle("+" + (client.areasOfSpecialties.size!! - 6).toString())
                        // Collapsing keeps the up-arrow icon set while expanding and rotates it
                        // 180 degrees. The first build uses the drop-down icon with no rotation.
                        customTagView.getIcon().setRotation(180f)
                    }
                    flowAeaOfSpecialities.addView(customTagView)
                }

                flowAeaOfSpecialities.addView(customTagView)
            }
        }

        // Final menu visibility follows clientDetail. Active, PendingApproval and RequestWithdrawn
        // show the icon, the same statuses for which showOptionPopup reveals items. Every other
        // status, and null, hides it.
        when (clientDetail?.status) {
            "Active" -> {
                ivMore.show()
            }
            "PendingApproval" -> {
                ivMore.show()
            }
            "RequestWithdrawn" -> {
                ivMore.show()
            }
            else -> {
                ivMore.gone()
            }
        }
    }

    /**
     * Shared by the initial build in setViewsData and the toggle's click handler.
     */
    private var isExpanded = false
    /**
     * Expanded returns the whole list. Collapsed returns the whole list when it has six or fewer
     * entries, otherwise a new list with the first six. The whole-list cases return clientDetail's
     * own instance, not a copy. A null clientDetail or list throws through the !!.
     */
    private fun expandCollapseTags(isExpand: Boolean): ArrayList<Speciality> {
        var selectedAreas: ArrayList<Speciality> = ArrayList()
        if (!isExpand) {
            if (clientDetail?.areasOfSpecialties?.size!! <= 6) {
                selectedAreas = clientDetail?.areasOfSpecialties!!
            } else if (clientDetail?.areasOfSpecialties?.size!! > 6) {
                for (i in 0 until 6) {
                    selectedAreas.add(clientDetail?.areasOfSpecialties?.get(i)!!)
                }
            }
        } else {
            selectedAreas = clientDetail?.areasOfSpecialties!!
        }

        return selectedAreas
    }

    /**
     * Runs on the main thread. The event's content is unused: any AgencyEvent reloads by clientId,
     * including a sticky one delivered on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onClientDetailsChanged(event: AgencyEvent) {
        if(clientId != null){
            getClientDetails(clientId!!)
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ClientBasicDetailFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ClientBasicDetailFragment().apply {
                // param1 and param2 are unused. The empty Bundle makes the arguments non-null
                // without a client_id, which leads to the 0 case in onActivityCreated.
                arguments = Bundle()
            }
    }
}
