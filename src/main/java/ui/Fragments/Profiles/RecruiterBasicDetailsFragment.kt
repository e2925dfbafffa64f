/*
 * Shows one recruiter profile, loaded by id from the fragment arguments, and lets the user open
 * that recruiter's resumes or applications or change the profile through a status-dependent
 * options menu. On activity creation the details are requested through ProfilesManager; the reply
 * is stored in recruiterDetails, and setViewsData fills the header, status badge and speciality
 * tags from it. Menu actions, the click handlers and the status and delete calls all read
 * recruiterDetails, so they only act once a load has succeeded. After a withdrawal or deletion the
 * shared selection in PublicData is cleared and a sticky FragmentToLoadEvent picks the next
 * screen; other status changes reload the details.
 */
package ui.Fragments.Profiles

import android.app.Activity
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
import android.widget.Toast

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

import models.Profiles.RecruiterDetailsResponse
import models.agency.Speciality

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.ProfilesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomTagView
import ui.CustomViews.FlowLayout
import ui.Fragments.Agency.AgencyOptionDialogFragment
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Agency.RecruitmentHomeFragment
import ui.Fragments.Vacancies.HigherVacanciesFragment
import ui.activities.VacancyMainActivity
import ui.activities.VacancyMainActivity.FragmentsToLoad

import utils.HigherTagsUtils
import utils.PublicData

/**
 * Views are bound in onCreateView and used from onActivityCreated onward, so the lateinit fields
 * must not be touched before the view exists.
 */
class RecruiterBasicDetailsFragment : BaseFragment() {

    /**
     * Tracks whether the speciality tags are showing the full list or only the first six;
     * setViewsData resets it to collapsed on every load.
     */
    private var isExpanded = false
    /**
     * Stays null when the fragment has no arguments, and in that case neither the initial load nor
     * an AgencyEvent reload runs.
     */
    private var recruiterId:Int ?=null

    lateinit var llDetails:LinearLayout
    lateinit var ivMore:ImageView
    lateinit var tvStatus:TextView
    lateinit var tvName:TextView
    lateinit var tvLocation:TextView
    lateinit var tvUrl:TextView
    lateinit var tvResumesCount:TextView
    lateinit var tvApplicationsCount:TextView
    lateinit var flowAeaOfSpecialities:FlowLayout
    lateinit var linearResumes:CardView
    lateinit var linearApplications:CardView
    lateinit var pbLoading:ProgressBar

    /**
     * Filled only by a non-null body from a successful load; until then the menu and both card
     * clicks do nothing.
     */
    var recruiterDetails:RecruiterDetailsResponse ?=null

    @Inject
    lateinit var profilesManager:ProfilesManager
    @Inject
    lateinit var sharedPreferanceManager:SharedPreferanceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs in onCreate so profilesManager and sharedPreferanceManager are set before
        // any load starts in onActivityCreated.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_recruiter_basic_details, container, false)

        llDetails = view.findViewById(R.id.ll_details)
        ivMore = view.findViewById(R.id.iv_more)
        tvStatus = view.findViewById(R.id.tv_status)
        tvName = view.findViewById(R.id.tv_name)
        tvLocation = view.findViewById(R.id.tv_location)
        tvUrl = view.findViewById(R.id.tv_url)
        tvResumesCount = view.findViewById(R.id.tv_resumes_count)
        tvApplicationsCount = view.findViewById(R.id.tv_applications_count)
        flowAeaOfSpecialities = view.findViewById(R.id.flowAeaOfSpecialities)
        linearResumes = view.findViewById(R.id.cv_resumes)
        linearApplications = view.findViewById(R.id.cv_applications)
        pbLoading = view.findViewById(R.id.pb_loading)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bundle.getInt returns 0 when the key is absent, so a bundle without "recruiter_id" still
        // triggers a load, for id 0.
        arguments?.let {
            recruiterId = it.getInt("recruiter_id")
            getRecruiterDetails(recruiterId!!)
        }

        // Listeners are attached right away; they check recruiterDetails at click time rather than
        // waiting for the load to finish.
        initListeners()
    }

    override fun onStart() {
        super.onStart()

        // The subscriber is sticky, so registering here delivers the last posted AgencyEvent at
        // once and can start a second load right after the one from onActivityCreated.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        // Unregistering in onStop keeps events from reloading the details while the fragment is
        // not visible.
        EventBus.getDefault().unregister(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RecruiterBasicDetailsFragment().apply {
                // The bundle is left empty, so a fragment built here carries no recruiter id and
                // never loads details.
                arguments = Bundle().apply {
                }
            }
    }

    private fun initListeners(){

        // The popup needs the loaded details to decide which items to show, so taps before the
        // load completes are ignored.
        ivMore.setOnClickListener { view ->
            recruiterDetails?.let {
                showOptionPopup(view, it)
            }
        }

        // Opens the resumes screen for this recruiter, passing its id, its current status and the
        // fragment key that VacancyMainActivity reads under "FragmentToLoad".
        linearResumes.setOnClickListener {
            recruiterDetails?.let {
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                val bundle = Bundle()
                bundle.run {
                    putInt("recruiter_id",it.id)
                    putString("profile_status", it.status)
                    putString("FragmentToLoad", FragmentsToLoad.RESUMES_CLIENT.getName())
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        // Unlike the resumes card, this passes the agency id from PublicData rather than the
        // recruiter's own id, and always asks for the first tab.
        linearApplications.setOnClickListener {
            recruiterDetails?.apply {
                val bundle = Bundle()
                // The agency id is added only when PublicData holds one, so the extra may be
                // missing from the bundle.
                PublicData.agencyId?.let {
                    bundle.putInt("agencyId",it)
                }
                bundle.putInt("SelectTabPosition",0)
                bundle.putString("FragmentToLoad", FragmentsToLoad.APPLICATIONS.getName())
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Builds the options menu from the inflated agency menu by hiding all four items first and
     * then showing only those allowed for the status. For example, "Active" shows edit, delete and
     * deactivate; "PendingApproval" shows edit and withdraw; "RequestWithdrawn" shows only delete;
     * any other status leaves every item hidden.
     */
    fun showOptionPopup(v: View, details: RecruiterDetailsResponse){
        val popupMenu = PopupMenu(v.context, v)
        val popupMenuItems = popupMenu.menu
        popupMenu.menuInflater.inflate(R.menu.agency_option_menu, popupMenuItems)

        val edit = popupMenuItems.findItem(R.id.action_edit)
        val delete = popupMenuItems.findItem(R.id.action_delete_profile)
        val deactivate = popupMenuItems.findItem(R.id.action_deactivate_profile)
        val withdrawRequest = popupMenuItems.findItem(R.id.action_withdraw_request)

        edit.isVisible = false
        delete.isVisible = false
        deactivate.isVisible = false
        withdrawRequest.isVisible = false

        details.apply {
            when(status){
                "Active" -> {
                    edit.isVisible = true
                    delete.isVisible = true
                    deactivate.isVisible = true
                }
                "PendingApproval" -> {
                    edit.isVisible = true
                    withdrawRequest.isVisible = true
                }
                "RequestWithdrawn" -> {
                    delete.isVisible = true
                }
            }
        }

        popupMenu.show()

        // The listener is set after show() but before any item can be tapped. Delete and
        // deactivate first open a confirmation dialog, and the network call runs only from its
        // confirm callback.
        popupMenu.setOnMenuItemClickListener { item ->

            if(item.itemId == R.id.action_edit){

                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                val bundle = Bundle()
                bundle.run {
                    putBoolean("isEdit",true)
                    // The whole details object is passed as a Parcelable so the add-profile screen
                    // can start pre-filled in edit mode.
                    putParcelable("recruiter_details",details)
                    putString("FragmentToLoad", FragmentsToLoad.ADD_RECRUITER_PROFILE.getName())
                }
                intent.putExtras(bundle)
                startActivity(intent)

            }else if(item.itemId == R.id.action_withdraw_request){

                // Withdrawal runs without a confirmation dialog, unlike delete and deactivate.
                updateRecruiterStatus("RequestWithdrawn")

            }else if(item.itemId == R.id.action_delete_profile){

                val dialogFragment = AgencyOptionDialogFragment
                    .newInstance("Confirm Delete",
                        "Are you sure want to delete this account? You will lose all information in this account.",
                        "Yes, Delete"
                    ) {
                        deleteRecruiterProfile()
                    }
                dialogFragment.show(requireFragmentManager(), "test")

            }else if(item.itemId == R.id.action_deactivate_profile){

                val dialogFragment = AgencyOptionDialogFragment
                    .newInstance("Confirm Deactivation",
                        "Are you sure want to deactivate this account? You will be able to activate your account at any time.",
                        "Yes, Deactivate"
                    ) {
                        updateRecruiterStatus("Deactivated")
                    }
                dialogFragment.show(requireFragmentManager(), "test")

            }

            // Returning false reports the click as not consumed; the action has already been
            // started above either way.
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * Fills every view from one details reply and is called again on each reload, so it must set
     * each view fully rather than relying on earlier state.
     */
    private fun setViewsData(data:RecruiterDetailsResponse){

        tvName.setText(data.title)
        tvUrl.setText(data.url)
        tvResumesCount.setText(data.resumeCount.toString())
        tvApplicationsCount.setText(data.candidateAppliedCount.toString())

        // The location line shows the first location and a count of the rest. For example, three
        // locations show the first name followed by "+2", one shows just its name, and a null or
        // empty list clears the text.
        if(data.locations != null && data.locations.size > 0) {

            if(data.locations.size == 1) tvLocation.setText(data.locations[0].locationName)
            else tvLocation.setText("${data.locations[0].locationName} +${data.locations.size - 1}")

        }else tvLocation.setText("")

        data.apply {

            // Statuses fall into colour groups: the pending and withdrawn states share one text
            // and background pair, while Deactivated, Deleted and Reject share another. Any status
            // not listed, such as "Active", uses the default pair and is shown as the raw status
            // string.
            when (status) {
                "PendingApproval" -> {
                    tvStatus.text = "Pending Approval"
                    tvStatus.setTextColor(Color.parseColor("#F4A266"))
                    tvStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
                }
                "PendingActivation" -> {
                    tvStatus.text = "Pending Activation"
                    tvStatus.setTextColor(Color.parseColor("#F4A266"))
                    tvStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
                }
                "Deactivated" -> {
                    tvStatus.text = status
                    tvStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }
                "Deleted" -> {
                    tvStatus.text = status
                    tvStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }
                "Reject" -> {
                    tvStatus.text = status
                    tvStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }
                "RequestWithdrawn" -> {
                    tvStatus.text = "Request Withdrawn"
                    tvStatus.setTextColor(Color.parseColor("#F4A266"))
                    tvStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
                }
                else -> {
                    tvStatus.text = status
                    tvStatus.setTextColor(Color.parseColor("#6E92F2"))
                    tvStatus.setBackgroundColor(Color.parseColor("#406E92F2"))
                }
            }

            // The tags are reset to the collapsed view on each load, so a reload after a status
            // change closes a list the user had expanded.
            isExpanded = false
            var selectedTags = expandCollapseTags(false)
            HigherTagsUtils.buildSelectedAreasOfSpeciality(
                selectedTags,
                flowAeaOfSpecialities,
                requireContext(), null,
                false
            )

            // The toggle tag is only added when there are more than six specialities. For example,
            // with nine it reads "+3" while collapsed and switches to the "less" label while
            // expanded.
            if (areasOfSpecialties?.size!! > 6){
                val tagView = CustomTagView(requireContext())
                tagView.setTitle("+${areasOfSpecialties.size - 6}")
                tagView.setTextColor(getColor(R.color.C303030))
                tagView.setTextFont(getString(R.string.sf_heavy))
                tagView.setIcon(R.drawable.ic_tag_arrow_drop_down)
                tagView.setTag("")
                tagView.setTagBackground(R.drawable.tag_outline_bg)
                tagView.setTextColor(Color.parseColor("#65666A"))

                // Each tap flips isExpanded, rebuilds the tags from expandCollapseTags and then
                // appends this same tag view at the end, so the toggle follows the speciality
                // tags.
                tagView.setOnClickListener {
                    isExpanded = !isExpanded

                    var selectedTags = expandCollapseTags(isExpanded)
                    HigherTagsUtils.buildSelectedAreasOfSpeciality(
                        selectedTags,
                        flowAeaOfSpecialities,
                        requireContext(), null,
                        false
                    )

                    if (isExpanded) {
                        tagView.setTitle(getString(R.string.less))
                        tagView.setIcon(R.drawable.ic_tags_arrow_up)
                        tagView.getIcon().rotation = 0f
                    } else {
                        tagView.setTitle("+${areasOfSpecialties.size - 6}")
                        // Collapsing keeps the current icon and turns it 180 degrees, while
                        // expanding swaps to the up-arrow drawable at 0 degrees.
                        tagView.getIcon().rotation = 180f
                    }

                    flowAeaOfSpecialities.addView(tagView)
                }
                flowAeaOfSpecialities.addView(tagView)
            }
        }

        // The options button is shown only for the three statuses that have visible items in
        // showOptionPopup, so the menu never opens empty.
        when(data.status){

            "Active", "PendingApproval", "RequestWithdrawn" -> {
                ivMore.show()
            }

            else -> {
                ivMore.gone()
            }
        }
    }

    /**
     * Reads from recruiterDetails, not from the data passed to setViewsData, which is why
     * getRecruiterDetails stores the body before calling setViewsData. When collapsed with more
     * than six entries it copies the first six into a new list; otherwise it returns the stored
     * list itself.
     */
    private fun expandCollapseTags(isExpand:Boolean) : ArrayList<Speciality> {
        var list = ArrayList<Speciality>()
        if(!isExpand){
            if(recruiterDetails?.areasOfSpecialties?.size!! <= 6){
                val localList = recruiterDetails?.areasOfSpecialties!!
                list = localList
            }else if(recruiterDetails?.areasOfSpecialties?.size!! > 6){
                for(i in 0 until 6){
                    list.add(recruiterDetails?.areasOfSpecialties?.get(i)!!)
                }
            }
        }else{
            val localList = recruiterDetails?.areasOfSpecialties!!
            list = localList
        }

        return list
    }

    /**
     * The progress bar is shown here and hidden in both callbacks, except when the reply arrives
     * after the fragment has been detached.
     */
    fun getRecruiterDetails(recruiterId:Int){

        pbLoading.show()

        profilesManager.getRecruiterDetails(recruiterId, object : Callback<RecruiterDetailsResponse>{
            override fun onResponse(
                call: Call<RecruiterDetailsResponse>,
                response: Response<RecruiterDetailsResponse>?
            ) {

                // Returning early skips every view update once the fragment is no longer attached
                // to its activity.
                if(!isAdded) return

                pbLoading.gone()

                // Retrofit gives a null body for HTTP error codes, so an error reply or an empty
                // body hides the progress bar and leaves the details section and the stored data
                // unchanged, without a message.
                response?.takeIf { it.body() != null }?.let {

                    // llDetails is made visible only here, after a usable body has arrived.
                    llDetails.visibility = View.VISIBLE
                    recruiterDetails = it.body()
                    setViewsData(it.body()!!)

                }
            }

            // Only transport failures reach this callback, and only they show the retry message.
            override fun onFailure(call: Call<RecruiterDetailsResponse>, t: Throwable) {
                pbLoading.gone()
                Toast.makeText(App.getContext(), "Could not load details. Please try again.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Sends the recruiter id, the new status and PublicData.idenediKey as one map. The menu and
     * dialogs that call this are reachable only after details have loaded, so recruiterDetails is
     * set by then.
     */
    fun updateRecruiterStatus(status:String){

        // The blocking progress dialog stays up until one of the two callbacks dismisses it.
        ProgressDailog.showProgressDailog(requireActivity() as Activity, null, getString(R.string.please_wait))

        var details = hashMapOf<String, Any?>()
        details.put("id", recruiterDetails?.id!!)
        details.put("status", status)
        details.put("idenediKey",PublicData.idenediKey)

        profilesManager.updateRecruiterStatus(
            details,
            object : Callback<ResponseBody>{
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>?
                ) {

                    ProgressDailog.dismiss()

                    // A withdrawn request clears the selected recruiter from PublicData and
                    // navigates away instead of reloading. Any other status change reloads the
                    // details to show the new status. Retrofit calls onResponse for every HTTP
                    // reply, including error codes, so a withdrawal only navigates away when the
                    // reply is successful and otherwise reloads the current details.
                    if(status == "RequestWithdrawn" && response?.isSuccessful == true) {
                        PublicData.recruiterId = null
                        PublicData.selectedProfile = null

                        if(PublicData.isUserProfileActivated())
                            EventBus.getDefault().postSticky(FragmentToLoadEvent(RecruitmentHomeFragment::class.simpleName.toString()))
                        else EventBus.getDefault().postSticky(FragmentToLoadEvent(HigherVacanciesFragment::class.simpleName.toString()))

                    }else getRecruiterDetails(recruiterDetails?.id!!)
                }

                // On a transport failure the screen keeps the old status, and the user is told to
                // retry.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    ProgressDailog.dismiss()
                    Toast.makeText(App.getContext(), "Could not update status. Please try again.", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Called only from the delete confirmation dialog, and sends the same id and key fields as a
     * status update but without a status.
     */
    fun deleteRecruiterProfile(){

        ProgressDailog.showProgressDailog(requireActivity() as Activity, null, getString(R.string.please_wait))

        var details = hashMapOf<String, Any?>()
        details.put("id", recruiterDetails?.id!!)
        details.put("idenediKey",PublicData.idenediKey)

        profilesManager.deleteRecruiterProfile(
            details,
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>?
                ) {

                    ProgressDailog.dismiss()

                    // An unsuccessful HTTP reply leaves the screen and PublicData as they were,
                    // without a message.
                    if(response?.isSuccessful != true) return

                    // The deleted profile is cleared from the shared selection before the next
                    // screen is chosen, in the same way as a withdrawal.
                    PublicData.recruiterId = null
                    PublicData.selectedProfile = null

                    // The screen to load depends on whether the user's own profile is activated;
                    // the event is sticky so a subscriber registering later still receives it.
                    if(PublicData.isUserProfileActivated())
                        EventBus.getDefault().postSticky(FragmentToLoadEvent(RecruitmentHomeFragment::class.simpleName.toString()))
                    else EventBus.getDefault().postSticky(FragmentToLoadEvent(HigherVacanciesFragment::class.simpleName.toString()))
                }

                // A transport failure here only closes the progress dialog and shows nothing to
                // the user.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    ProgressDailog.dismiss()
                }
            })
    }

    // Reloads the recruiter details whenever an AgencyEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onClientDetailsChanged(event: AgencyEvent){

        // Reuses the id from the arguments rather than recruiterDetails, so the reload works even
        // if the first load failed.
        recruiterId?.let {
            getRecruiterDetails(it)
        }
    }

}
