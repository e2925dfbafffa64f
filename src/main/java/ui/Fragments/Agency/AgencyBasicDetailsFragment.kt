/*
 * Shows one agency's profile. It loads the agency by the "agencyId" argument through
 * VacanciesManager, then fills the text views, a colored status badge and the specialty tags. Data
 * goes from getAgencyDetails into the agency field and then into setViewsData. The click handlers,
 * the popup menu and expandCollapseTags all read that field, so they depend on a finished load.
 * Status changes go through updateAgencyStatus, which either reloads the agency or clears the
 * shared selection in PublicData and posts a sticky FragmentToLoadEvent. Between onStart and
 * onStop the fragment also reloads on every AgencyEvent.
 */
package ui.Fragments.Agency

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

import models.agency.Agency
import models.agency.Speciality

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
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.HigherVacanciesFragment
import ui.activities.VacancyMainActivity

import utils.HigherTagsUtils
import utils.PublicData

/**
 * A simple [Fragment] subclass.
 * Use the [AgencyBasicDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AgencyBasicDetailsFragment : BaseFragment() {

    /**
     * Injected in onCreate by the network component; it must be set before getAgencyDetails or
     * updateAgencyStatus runs.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    /**
     * These views are bound in onCreateView, and any lateinit view read before that throws.
     */
    lateinit var tvAgencyName: TextView
    lateinit var tvAgencyLocation: TextView
    lateinit var tvAgencyUrl: TextView
    lateinit var tvAgencyPhone: TextView
    lateinit var tvAgencyDesc: TextView
    lateinit var tvMembersCount: TextView
    lateinit var tvResumesCount: TextView
    lateinit var tvJobApplicationCount: TextView
    lateinit var tvAgencyStatus: TextView
    lateinit var llAgencyDetails: LinearLayout
    lateinit var linearMembers: CardView
    lateinit var linearResumes: CardView
    lateinit var linearJobApps: CardView
    lateinit var flowAeaOfSpecialities: FlowLayout
    lateinit var ivMore: ImageView
    lateinit var pbLoadingAgencies: ProgressBar

    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    /**
     * Read from the "agencyId" argument in onActivityCreated and reused by onAgencyDetailsChanged
     * for reloads; it stays null when the fragment has no arguments.
     */
    private var agencyId: Int? = null
    /**
     * Tells whether the specialty tags show the full list; setViewsData resets it to false and the
     * overflow tag flips it.
     */
    private var isExpanded: Boolean = false

    /**
     * The last agency returned by the server. It is null until the first successful load, or when
     * the response body was null, so the handlers check it before acting.
     */
    internal var agency: Agency? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView, so the injected fields are ready when
        // onActivityCreated starts the load.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View =
            inflater.inflate(R.layout.fragment_agency_basic_details, container, false)
        // getAgencyDetails makes this container visible once a response arrives.
        llAgencyDetails = view.findViewById(R.id.linearAgencyDetails)
        ivMore = view.findViewById(R.id.ivMore)
        tvAgencyName = view.findViewById(R.id.tvAgencyName)
        tvAgencyLocation = view.findViewById(R.id.tvAgencyLocation)
        tvAgencyUrl = view.findViewById(R.id.tvAgencyUrl)
        tvAgencyPhone = view.findViewById(R.id.tvAgencyPhone)
        tvAgencyDesc = view.findViewById(R.id.tvAgencyDesc)
        tvMembersCount = view.findViewById(R.id.tvMembersCount)
        tvResumesCount = view.findViewById(R.id.tvResumesCount)
        tvJobApplicationCount = view.findViewById(R.id.tvJobApplicationCount)
        tvAgencyStatus = view.findViewById(R.id.tvAgencyStatus)
        linearMembers = view.findViewById(R.id.linearMembers)
        linearResumes = view.findViewById(R.id.linearResumes)
        linearJobApps = view.findViewById(R.id.linearJobApps)
        flowAeaOfSpecialities = view.findViewById(R.id.flowAeaOfSpecialities)
        pbLoadingAgencies = view.findViewById(R.id.pbLoadingAgencies)

        return view;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a bundle without "agencyId" requests id 0;
        // with no arguments at all nothing loads.
        arguments?.let {
            agencyId = it.getInt("agencyId")
            agencyId?.let { it1 -> getAgencyDetails(it1) }
        }

        // Listeners are attached whether or not a load started, and each one checks agency itself.
        initListeners()
    }

    private fun initListeners() {
        // The popup opens only after a load, and it receives the loaded object so showOptionPopup
        // can pick menu items by its status.
        ivMore.setOnClickListener { view ->
            agency?.let {
                showOptionPopup(view, it)
            }
        }

        linearMembers.setOnClickListener {
            if (agency == null) return@setOnClickListener
            arguments?.let {
                // This writes into this fragment's own arguments, so the keys persist there and
                // the whole bundle goes out as extras. The tap is ignored until `agency` has loaded.
                it.putInt("agencyId", agency?.id!!)
                it.putInt("SelectTabPosition", 0)
                it.putParcelable("agency", agency)
                it.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.MEMBERS.getName()
                )
            }
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(requireArguments())
            startActivity(intent)
        }

        // Unlike the members card, this builds a fresh Bundle, so its keys stay out of the
        // fragment's arguments; it also passes the status as "profile_status".
        linearResumes.setOnClickListener {
            agency?.let {
                val arguments = Bundle()
                arguments.putInt("agencyId", it.id)
                arguments.putString("profile_status", it.status)
                arguments.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.RESUMES_CLIENT.getName()
                )
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(arguments)
                startActivity(intent)
            }
        }

        // Same pattern as the resumes card, but it sends only the id and the fragment name.
        linearJobApps.setOnClickListener {
            agency?.let {
                val arguments = Bundle()
                arguments.putInt("agencyId", it.id)
                arguments.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.APPLICATIONS.getName()
                )
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(arguments)
                startActivity(intent)
            }
        }

    }

    /**
     * With a null body every field is skipped and only the final status check runs, which then
     * hides ivMore because agency is null as well.
     */
    private fun setViewsData(body: Agency?) {
        body?.let {

            // Hidden early here; the when block at the end decides ivMore's visibility again
            // anyway.
            if (body.status == "RequestWithdrawn" || body.status == "Deactivated") {
                ivMore.gone()
            }

            tvAgencyName.text = body.title
            // Example: locations A, B and C show "A +2", a single location shows just its name,
            // and null or empty clears the text.
            if (body.locations != null && body.locations.size > 0) {
                if (body.locations.size == 1) {
                    tvAgencyLocation.text = body.locations.get(0).locationName
                } else {
                    tvAgencyLocation.text =
                        "${body.locations.get(0).locationName} +${body.locations.size - 1}"
                }
            } else {
                tvAgencyLocation.text = ""
            }

            tvAgencyUrl.text = body.url
            tvAgencyPhone.text = body.contactNumber
            tvAgencyDesc.text = body.description

            tvMembersCount.text = body.memberCount.toString()
            tvResumesCount.text = body.resumeCount.toString()
            tvJobApplicationCount.text = body.candidateAppliedCount.toString()

            tvAgencyStatus.background

            // Three color pairs are used: one for Deactivated, Deleted and Reject, which show the
            // raw status; one for the pending and withdrawn states, which get spaced labels; and
            // one for any other status, shown as is. Each background is the text color with a 40
            // alpha prefix, a translucent tint of it.
            when (body.status) {
                "Deactivated" -> {
                    tvAgencyStatus.text = body.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }

                "Deleted" -> {
                    tvAgencyStatus.text = body.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }

                "Reject" -> {
                    tvAgencyStatus.text = body.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#FF808B"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
                }

                "PendingApproval" -> {
                    tvAgencyStatus.text = "Pending Approval"
                    tvAgencyStatus.setTextColor(Color.parseColor("#F4A266"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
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

                else -> {
                    tvAgencyStatus.text = body.status
                    tvAgencyStatus.setTextColor(Color.parseColor("#6E92F2"))
                    tvAgencyStatus.setBackgroundColor(Color.parseColor("#406E92F2"))
                }

            }

            // Every load starts collapsed, so at most six tags are shown until the overflow tag is
            // tapped.
            isExpanded = false
            HigherTagsUtils.buildSelectedAreasOfSpeciality(
                expandCollapseTags(false),
                flowAeaOfSpecialities,
                requireContext(),null,false
            )
            // The overflow tag appears only above six specialties; for example, 9 specialties show
            // six tags plus "+3".
            if (it.areasOfSpecialties?.size!! > 6) {
                val tagView = CustomTagView(requireContext())
                tagView.setTitle("+${body.areasOfSpecialties!!.size.minus(6)}")
                tagView.setTextColor(getColor(R.color.C303030))
                tagView.setTextFont(getString(R.string.sf_heavy))
                tagView.setIcon(R.drawable.ic_tag_arrow_drop_down)
                tagView.tag = ""
                tagView.setTagBackground(R.drawable.tag_outline_bg)
                tagView.setTextColor(Color.parseColor("#65666A"))
                // Each tap flips isExpanded, rebuilds the flow layout from expandCollapseTags and
                // appends this same tag view again so it stays last.
                tagView.setOnClickListener { view ->
                    isExpanded = !isExpanded
                    HigherTagsUtils.buildSelectedAreasOfSpeciality(
                        expandCollapseTags(isExpanded),
                        flowAeaOfSpecialities,
                        requireContext(),null,false
                    )

                    // Expanded shows the "less" string with an up icon at rotation 0; collapsed
                    // restores the "+N" count and turns the icon 180 degrees.
                    if (isExpanded) {
                        tagView.setTitle(getString(R.string.less))
                        tagView.setIcon(R.drawable.ic_tags_arrow_up)
                        tagView.getIcon().rotation = 0F
                    } else {
                        tagView.setTitle("+${body.areasOfSpecialties!!.size.minus(6)}")
                        tagView.getIcon().rotation = 180F
                    }

                    flowAeaOfSpecialities.addView(tagView)
                }
                // First append, placed right after the six collapsed tags.
                flowAeaOfSpecialities.addView(tagView)
            }

        }

        // This reads the agency field, not the body argument. The three statuses listed are the
        // ones for which showOptionPopup enables menu items.
        when (agency?.status) {
            "Active", "RequestWithdrawn", "PendingApproval" -> {
                ivMore.show()
            }

            else -> {
                ivMore.gone()
            }
        }


    }

    /**
     * Shows the progress bar and asks the server for the agency; the result arrives in the
     * callback.
     */
    fun getAgencyDetails(agencyId: Int) {
        pbLoadingAgencies.show()
        vacanciesManager.getAgencyDetails(agencyId, object : Callback<Agency> {
            override fun onResponse(call: Call<Agency>, response: Response<Agency>) {
                // The isAdded guard keeps a reply that arrives after the fragment is detached away
                // from the views and from the requireContext calls in setViewsData.
                if (isAdded) {
                    pbLoadingAgencies.gone()
                    llAgencyDetails.visibility = View.VISIBLE
                    // Stored before setViewsData because expandCollapseTags, called inside it,
                    // reads this field rather than the argument.
                    agency = response?.body()
                    setViewsData(response?.body())
                }
            }

            // Only the spinner is hidden; earlier details, if any, stay on screen.
            override fun onFailure(call: Call<Agency>, t: Throwable) {
                pbLoadingAgencies.gone()
            }
        })
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AgencyBasicDetailsFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * All four items start hidden, then the status picks them. Active shows edit, delete and
     * deactivate. PendingApproval shows edit and withdraw. RequestWithdrawn shows delete only. Any
     * other status shows none of them.
     */
    fun showOptionPopup(v: View, agency: Agency) {
        val popup = PopupMenu(v.context, v)
        popup.menuInflater
            .inflate(R.menu.agency_option_menu, popup.menu)

        val editItem = popup.menu.findItem(R.id.action_edit)
        val deleteItem = popup.menu.findItem(R.id.action_delete_profile)
        val deactivateItem = popup.menu.findItem(R.id.action_deactivate_profile)
        val withdrawItem = popup.menu.findItem(R.id.action_withdraw_request)
        editItem.isVisible = false
        deleteItem.isVisible = false
        deactivateItem.isVisible = false
        withdrawItem.isVisible = false

        when (agency.status) {
            "Active" -> {
                editItem.isVisible = true
                deleteItem.isVisible = true
                deactivateItem.isVisible = true
            }

            "PendingApproval" -> {
                editItem.isVisible = true
                withdrawItem.isVisible = true
            }

            "RequestWithdrawn" -> {
                deleteItem.isVisible = true
            }
        }


        popup.show()

        // Edit opens the editor activity and withdraw changes the status at once. Delete and
        // deactivate first ask in a dialog and change the status only from its confirm callback.
        popup.setOnMenuItemClickListener { item ->

            if (item.itemId == R.id.action_edit) {

                // Creates the arguments when absent so requireArguments below cannot throw; as
                // with the members card, the keys are written into this fragment's own bundle.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.EDIT_AGENCY.getName()
                )
                arguments?.putString("Title", agency.title.toString())
                arguments?.putBoolean("isEdit", true)
                arguments?.putParcelable("agency", agency)
                arguments?.putInt("agencyId", agency.id)
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(requireArguments())
                startActivity(intent)

            } else if (item.itemId == R.id.action_withdraw_request) {
                updateAgencyStatus("RequestWithdrawn")

            } else if (item.itemId == R.id.action_delete_profile) {
                AgencyOptionDialogFragment.newInstance("Confirm Delete",
                    "Are you sure want to delete this account? You will lose all information in this account.",
                    "Yes, Delete"){
                    updateAgencyStatus("Deleted")
                }.show(requireFragmentManager(),"test")

            } else if (item.itemId == R.id.action_deactivate_profile) {
                AgencyOptionDialogFragment.newInstance("Confirm Deactivation",
                    "Are you sure want to deactivate this account? You will be able to activate your account at any time.",
                    "Yes, Deactivate"){
                    updateAgencyStatus("Deactivated")
                }.show(requireFragmentManager(),"test")

            }


            // Returning false reports the menu click as not consumed.
            false
        }
    }

    /**
     * Expects agency to be loaded. It shows a blocking progress dialog and sends the id, the new
     * status and PublicData.idenediKey as one map.
     */
    fun updateAgencyStatus(status: String) {

        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))

        val param = HashMap<String, Any?>()
        param["agencyId"] = agency?.id!!
        param["status"] = status
        param["idenediKey"] = PublicData.idenediKey

        vacanciesManager.updateAgencyStatus(param, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                ProgressDailog.dismiss()
                // A non-successful HTTP response ends here with the dialog closed and no other
                // change.
                if (!response.isSuccessful) return
                // A deleted or withdrawn agency is no longer kept as the selection. PublicData is
                // cleared and a sticky event switches the host to RecruitmentHomeFragment if the
                // user profile is activated, else to HigherVacanciesFragment. Because the event is
                // sticky, a subscriber that registers later still gets it.
                if (status == "Deleted" || status == "RequestWithdrawn") {
                    PublicData.agencyId = null
                    PublicData.selectedProfile = null
                    if (PublicData.isUserProfileActivated()) {
                        EventBus.getDefault().postSticky(
                            FragmentToLoadEvent(
                                RecruitmentHomeFragment::class.simpleName.toString()
                            )
                        )
                    } else {
                        EventBus.getDefault().postSticky(
                            FragmentToLoadEvent(
                                HigherVacanciesFragment::class.simpleName.toString()
                            )
                        )
                    }
                } else {
                    // For other statuses, a reload refreshes the badge, the menu button and the
                    // counts with the new status.
                    getAgencyDetails(agency?.id!!)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }
        })

    }

    /**
     * Collapsed with six or fewer tags, or expanded, it returns the agency's own list object.
     * Collapsed with more than six, it returns a new list of indices 0..5, for example items 0 to
     * 5 of 8.
     */
    fun expandCollapseTags(isExpand: Boolean): ArrayList<Speciality> {
        var list = ArrayList<Speciality>()
        if (!isExpand) {
            if (agency?.areasOfSpecialties?.size!! <= 6) {
                list = agency?.areasOfSpecialties!!
            } else if (agency?.areasOfSpecialties?.size!! > 6) {
                for (i in 0..5) {
                    list.add(agency?.areasOfSpecialties?.get(i)!!)
                }
            }

        } else {
            list = agency?.areasOfSpecialties!!
        }

        return list
    }

    /**
     * Sticky delivery on the main thread means an AgencyEvent posted earlier is handed over as
     * soon as onStart registers, so returning to this screen reloads the agency.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAgencyDetailsChanged(event: AgencyEvent) {
        if (agencyId != null) {
            getAgencyDetails(agencyId!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // Register and unregister must stay paired across onStart and onStop, since EventBus
        // throws when the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }



}
