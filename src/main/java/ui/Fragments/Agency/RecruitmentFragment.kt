/*
 * Hosts the recruitment screen: a tab strip whose buttons swap a child fragment into
 * R.id.content_main (public vacancies, agency or client details, or an activities area with
 * interview and task lists). Agency and client ids come first from the arguments and are then
 * refreshed by a server check on every resume, and each refresh calls setupTabs again to choose
 * which set of tab handlers and labels applies. The task and interview flags remember which
 * activities sub-tab was last opened. Interview and task filter spinners also reload the counts
 * shown on the sub-tab buttons. The outer scroll view turns nested list scrolling on and off in
 * the child fragments.
 */
package ui.Fragments.Agency

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import app.App

import com.alimaddi.segmentedbutton.SegmentedButton
import com.alimaddi.segmentedbutton.SegmentedButtonGroup
import com.landalin.vacancies.R

import interfaces.FragmentListener

import javax.inject.Inject

import managers.SharedPreferanceManager

import models.Interviews.InterviewCountResponse

import rest.InterviewManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.Agency.models.CheckAgency
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.UpcomingInterviewsFragment
import ui.Fragments.Tasks.OwnedAssignedTaskFragment
import ui.Fragments.Vacancies.HigherVacanciesFragment
import ui.Fragments.client.ClientBasicDetailFragment
import ui.activities.VacancyMainActivity

import utils.PublicData

/**
 * A simple [Fragment] subclass.
 * Use the [RecruitmentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RecruitmentFragment : BaseFragment(), FragmentListener {
    /**
     * Zero means no agency; it is the value Bundle.getInt returns for a missing key, and the value
     * checkUserClient sets when the server reports no agency.
     */
    private var agencyId = 0
    /**
     * Zero means no client, matching the missing-key default and the server check. A non-zero
     * value alone is not enough to pick the client tab.
     */
    private var clientId = 0
    private var isAgencyLoad = false
    /**
     * Set only from the arguments. setupTabs needs it true, together with a non-zero clientId,
     * before it uses the client tab set.
     */
    private var isClientLoad = false
    /**
     * With task, records the last activities sub-tab: loadTasks sets task true and interview
     * false, and loadInterviews sets interview true. loadActivities reads both flags.
     */
    private var interview: Boolean = false
    private var task: Boolean = false

    /**
     * All three managers are filled by the inject call in onCreate, so they must not be touched
     * before onCreate runs.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var mInterviewManager: InterviewManager

    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getNetworkComponent().inject(this)
        // With no arguments (as from newInstance) this block is skipped, and both ids and both
        // flags keep their zero/false defaults.
        arguments?.apply {
            agencyId = getInt("agencyId")
            clientId = getInt("client_id")
            isAgencyLoad = getBoolean("isAgencyLoad")
            isClientLoad = getBoolean("isClientLoad")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recruitment, container, false)
        // Kept for onLoadComplete, which measures this strip's height.
        llTab = view.findViewById(R.id.ll_tab)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so ids, the pending badge, the tab set and the counts are
        // re-fetched each time the screen returns.
        checkUserClient()
        getInterviewCount("Upcoming", "owned")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Vacancies are loaded first as the default content, before any tab handler is attached.
        loadPublicVacancies()
        // The ids are read again from the same Bundle. loadPublicVacancies has just written into
        // it, but only under other keys.
        arguments?.apply {
            agencyId = getInt("agencyId")
            clientId = getInt("client_id")
        }
        // Fires on every scroll change but acts only at the two ends. At the bottom it lets the
        // nested lists scroll. At the top it stops them. Only HigherVacanciesFragment and
        // UpcomingInterviewsFragment instances found in this fragment manager are toggled.
        requireView().findViewById<NestedScrollView>(R.id.scrollview).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // bottom of scroll view reached
            if (!v.canScrollVertically(1)) {
                // canScrollVertically(1) is false once no further downward scroll is possible.
                fragmentManager?.apply {
                    fragments?.let { list ->
                        for (fragment in list) {
                            if ((fragment is HigherVacanciesFragment)) {
                                fragment.enableRV()
                            }
                        }
                    }
                }
                fragmentManager?.apply {
                    fragments?.let { list ->
                        for (fragment in list) {
                            if ((fragment is UpcomingInterviewsFragment)) {
                                fragment.enableRV()
                            }
                        }
                    }
                }
            }

            // top of scroll view reached
            if (!v.canScrollVertically(-1)) {
                // canScrollVertically(-1) is false when already at the top, including when the
                // content is too short to scroll.
                fragmentManager?.apply {
                    fragments?.let { list ->
                        for (fragment in list) {
                            if ((fragment is HigherVacanciesFragment)) {
                                fragment.disableRV()
                            }
                        }
                    }
                }
                fragmentManager?.apply {
                    fragments?.let { list ->
                        for (fragment in list) {
                            if ((fragment is UpcomingInterviewsFragment)) {
                                fragment.disableRV()
                            }
                        }
                    }
                }
            }
        })
        // First tab choice uses the argument ids. checkUserClient later redoes it with server ids.
        setupTabs()
        requireView().findViewById<TextView>(R.id.tvAgencyProfile).setOnClickListener {
            // The ids are read when the label is tapped, so they reflect the latest server check
            // rather than the arguments.
            val bundle = Bundle()
            bundle.putInt("client_id", clientId)
            bundle.putInt("agencyId", agencyId);
            bundle.putString(
                "FragmentToLoad",
                VacancyMainActivity.FragmentsToLoad.SWITCH_AGENCY_PORFILE.getName()
            );
            requireActivity().startActivity(
                Intent(
                    requireActivity(), VacancyMainActivity::class.java
                ).putExtras(bundle)
            )
        }
    }

    private fun setupTabs() {
        // Precedence: the client set, then the agency set, then the default. Example: clientId 5
        // with isClientLoad false and agencyId 3 gives the agency tab set; clientId 5,
        // isClientLoad true gives the client tab set; all zeros give the default.
        if (clientId != 0 && isClientLoad) {
            loadClientTab()
        } else if (agencyId != 0) {
            loadAgenciesTab()
        } else {
            loadDefaultTab()
        }
    }

    private fun loadAgencyBasicInfo() {
        // Details mode hides the sub-tab card, the spinner row and both filter cards, so only the
        // content area shows.
        requireView().findViewById<CardView>(R.id.child_card).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_spinner).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardViewInterview).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardViewTasks).visibility = View.GONE

        // apply writes into this fragment's own arguments Bundle, and that same Bundle becomes the
        // child's arguments. Keys written earlier, such as EntityType from loadPublicVacancies,
        // travel with it. If arguments is null, the child gets null too.
        val bundle = arguments?.apply {
            putInt("agencyId", agencyId)
        }

        val fragment = AgencyBasicDetailsFragment().apply {
            arguments = bundle
        }
        // replace removes whatever child currently sits in R.id.content_main within the manager
        // this fragment belongs to.
        fragmentManager?.let { fragmentManager ->
            fragmentManager.beginTransaction()?.replace(R.id.content_main, fragment)
                    ?.commit()
        }
    }

    private fun loadClientBasicInfo() {
        requireView().findViewById<CardView>(R.id.child_card).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_spinner).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardViewInterview).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardViewTasks).visibility = View.GONE
        // Same shared-Bundle behaviour as the agency variant, here under the client_id key.
        val bundle = arguments?.apply {
            putInt("client_id", clientId)
        }
        val fragment = ClientBasicDetailFragment().apply {
            arguments = bundle
        }
        fragmentManager?.let { fragmentManager ->
            fragmentManager.beginTransaction()?.replace(R.id.content_main, fragment)
                    ?.commit()
        }
    }

    private fun loadTasks() {
        requireView().findViewById<CardView>(R.id.child_card).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_spinner).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.cardViewInterview).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardViewTasks).visibility = View.VISIBLE
        initTasksSpinner()
        // Recording task true and interview false makes the next loadActivities reopen tasks.
        task = true
        interview = false
    }

    private fun loadActivities() {
        // The tasks view is chosen only when tasks were the last sub-tab. Example: initially both
        // are false, so interviews show. After loadTasks, task is true and interview is false, so
        // tasks show. After a later loadInterviews, interview is true, so interviews show again
        // even though task is still true.
        if (task && !interview) {
            requireView().findViewById<CardView>(R.id.child_card).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_spinner).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardViewInterview).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardViewTasks).visibility = View.VISIBLE
            initTasksSpinner()
        } else {
            requireView().findViewById<CardView>(R.id.child_card).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_spinner).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardViewInterview).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardViewTasks).visibility = View.GONE
            initInterviewSpinner()
        }
    }

    private fun loadInterviews() {
        requireView().findViewById<CardView>(R.id.child_card).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_spinner).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.cardViewInterview).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.cardViewTasks).visibility = View.GONE
        initInterviewSpinner()
        // task is left unchanged. interview being true alone routes loadActivities to interviews,
        // until loadTasks clears it.
        interview = true
    }



    private fun loadPublicVacancies() {

        requireView().findViewById<CardView>(R.id.child_card).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_spinner).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardViewInterview).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cardViewTasks).visibility = View.GONE
        // Writes EntityType All into this fragment's own arguments and hands the same Bundle, now
        // also carrying IsFromRecruiter, to the vacancies list.
        val bundle = arguments?.apply {
            putString("EntityType", "All")
        }
        bundle?.putBoolean("IsFromRecruiter", true)
        val fragment = HigherVacanciesFragment().apply {
            // Registers this fragment as the FragmentListener, whose onLoadComplete is defined
            // below.
            setHostFragmentListener(this@RecruitmentFragment)
            arguments = bundle
        }
        fragmentManager?.let { fragmentManager ->
            fragmentManager.beginTransaction()?.replace(R.id.content_main, fragment)
                    ?.commit()
        }
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var llTab: LinearLayout
    override fun onLoadComplete() {
        // Height in pixels of the tab strip as currently laid out.
        val height = llTab.getHeight()
        // The android System DisplayMetrics class is used to identify the Screen Heights.
        val dm = DisplayMetrics()
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm)

        // ll_included is the LinearLayout in xml.
        var params = requireView().findViewById<LinearLayout>(R.id.ll_included).getLayoutParams()
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The included area is made one tab-strip height taller than the screen. Example: a 150 px
        // strip on a 2000 px-high display gives 2150 px.
        params.height = height + dm.heightPixels
        requireView().findViewById<LinearLayout>(R.id.ll_included).setLayoutParams(params)
    }

    private fun checkUserClient() {
        // Asks the server which agency and client belong to the current key. Only a successful
        // reply changes state. Failures are ignored and the previous ids stay in use.
        vacanciesManager.checkUserAgency(
                PublicData.idenediKey,
                object : Callback<CheckAgency> {
                    override fun onResponse(
                            call: Call<CheckAgency>,
                            response: Response<CheckAgency>
                    ) {
                        // isAdded stops a reply that arrives after the fragment is detached from
                        // touching views or ids.
                        if (response.isSuccessful && this@RecruitmentFragment.isAdded) {
                            if (response.body()!!.agency != null) {
                                agencyId = response.body()!!.agency.agencyId
                                // The pending badge shows only for the exact status string
                                // PendingApproval. Any other status hides it.
                                if (response.body()!!.agency.status == "PendingApproval") {
                                    requireView().findViewById<ImageView>(R.id.ivPending).visibility =
                                        View.VISIBLE
                                } else {
                                    requireView().findViewById<ImageView>(R.id.ivPending).visibility =
                                        View.GONE
                                }
                            } else {
                                // Without an agency record the id is cleared, so setupTabs falls
                                // back past the agency set.
                                agencyId = 0
                            }
                            if (response.body()!!.client != null) {
                                // The client id is taken from the client's teamId.
                                clientId = response.body()!!.client.teamId
                            } else {
                                clientId = 0
                            }
                            // Re-evaluated with the server ids, so the tab labels and handlers can
                            // change from the argument-based choice made in onViewCreated.
                            setupTabs()
                        }
                    }

                    override fun onFailure(call: Call<CheckAgency>, t: Throwable) {

                    }

                })
    }

    companion object {
        /**
         * Both parameters are ignored and no arguments are set, so such an instance starts with
         * zero ids and the default tab set until the server check supplies ids.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                RecruitmentFragment().apply {

                }
    }

    private fun getInterviewCount(interviewStatus: String, taskStatus: String) {
        // Query map with three keys: the two statuses and the user key. Callers pass
        // Upcoming/Owned or Closed/Assigned, and onResume passes Upcoming with lowercase owned.
        val map = HashMap<String, String>()
        map["interviewStatus"] = interviewStatus
        map["idenediKey"] = PublicData.idenediKey
        map["taskStatus"] = taskStatus
        mInterviewManager.getInterviewCount(map, object : Callback<InterviewCountResponse> {
            override fun onResponse(call: Call<InterviewCountResponse>, response: Response<InterviewCountResponse>) {
                // The view check guards requireView, which throws once the view is destroyed.
                if (response.isSuccessful && this@RecruitmentFragment.view != null) {
                    // Both sub-tab labels carry the counts from one reply. Example: interviewCount
                    // 3 and taskCount 7 give "Interviews (3)" and "Tasks (7)".
                    requireView().findViewById<SegmentedButton>(R.id.interviewBtn).text =
                            "Interviews (${response.body()!!.interviewCount})"
                    requireView().findViewById<SegmentedButton>(R.id.taskBtn).text =
                            "Tasks (${response.body()!!.taskCount})"
                }
            }

            // On failure the labels keep their previous text.
            override fun onFailure(call: Call<InterviewCountResponse>, t: Throwable) {

            }

        })
    }

    private fun loadAgenciesTab() {
        // Agency set: the details button reads Details and opens agency details, and the profile
        // label reads Agency.
        requireView().findViewById<SegmentedButton>(R.id.detailsSB).text =
            "Details"
        requireView().findViewById<SegmentedButton>(R.id.detailsSB).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvAgencyProfile).text =
            "Agency"
        // Main tabs: 0 vacancies, 1 details, 2 activities. Any other position does nothing.
        requireView().findViewById<SegmentedButtonGroup>(R.id.groupTabs).setOnPositionChangedListener {
            when (it) {
                0 -> {
                    loadPublicVacancies()
                }
                1 -> {
                    loadAgencyBasicInfo()
                }
                2 -> {
                    loadActivities()
                }
            }
        }

        // Sub-tabs inside activities: 0 interviews, 1 tasks. Both update the flags that
        // loadActivities uses.
        requireView().findViewById<SegmentedButtonGroup>(R.id.childGroupTabs).setOnPositionChangedListener {
            when (it) {
                0 -> {
                    loadInterviews()
                }
                1 -> {
                    loadTasks()
                }
            }
        }
    }

    private fun loadClientTab() {
        // Client set: the same positions as the agency set, but position 1 opens client details
        // and the labels read Profile and Client.
        requireView().findViewById<SegmentedButton>(R.id.detailsSB).text =
            "Profile"
        requireView().findViewById<SegmentedButton>(R.id.detailsSB).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvAgencyProfile).text =
            "Client"
        requireView().findViewById<SegmentedButtonGroup>(R.id.groupTabs).setOnPositionChangedListener {
            when (it) {
                0 -> {
                    loadPublicVacancies()
                }
                1 -> {
                    loadClientBasicInfo()
                }
                2 -> {
                    loadActivities()
                }
            }
        }

        requireView().findViewById<SegmentedButtonGroup>(R.id.childGroupTabs).setOnPositionChangedListener {
            when (it) {
                0 -> {
                    loadInterviews()
                }
                1 -> {
                    loadTasks()
                }
            }
        }
    }

    private fun loadDefaultTab() {
        requireView().findViewById<SegmentedButton>(R.id.detailsSB).text =
            ""
        // With the details button gone, the activities button moves into its position.
        requireView().findViewById<SegmentedButton>(R.id.detailsSB).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvAgencyProfile).text =
            "Profile"

        // The default set hides the details button, so the activities button opens activities
        // at whichever position it takes.
        requireView().findViewById<SegmentedButtonGroup>(R.id.groupTabs).setOnPositionChangedListener {
            when (it) {
                0 -> {
                    loadPublicVacancies()
                }
                1, 2 -> {
                    loadActivities()
                }
            }
        }

        requireView().findViewById<SegmentedButtonGroup>(R.id.childGroupTabs).setOnPositionChangedListener {
            when (it) {
                0 -> {
                    loadInterviews()
                }
                1 -> {
                    loadTasks()
                }
            }
        }
    }

    private fun initInterviewSpinner() {

        // A new adapter and listener are built on every call, so each switch to interviews resets
        // this spinner.
        val adapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.spinner_arrow_item,
                requireContext().resources.getStringArray(R.array.interview_filter)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerInterviewViewBy).adapter =
                adapter
        requireView().findViewById<Spinner>(R.id.spinnerInterviewViewBy)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                // Only the first filter entry means upcoming. Every other position loads the
                // closed list.
                if (position == 0) {
                    val bundle = Bundle()
                    bundle.putString("EntityType", "Upcoming")
                    val fragment =
                            UpcomingInterviewsFragment().apply {
                                setHostFragmentListener(this@RecruitmentFragment)
                                arguments = bundle
                            }
                    // The counts are refreshed with statuses matching the chosen filter, so the
                    // task count shown follows this spinner too.
                    getInterviewCount("Upcoming", "Owned")
                    fragmentManager?.let { fragmentManager ->
                        fragmentManager.beginTransaction()?.replace(R.id.content_main, fragment)
                                ?.commit()
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("EntityType", "Closed")
                    val fragment =
                            UpcomingInterviewsFragment().apply {
                                setHostFragmentListener(this@RecruitmentFragment)
                                arguments = bundle
                            }
                    // The closed filter pairs with the Assigned task status when counting.
                    getInterviewCount("Closed", "Assigned")
                    fragmentManager?.let { fragmentManager ->
                        fragmentManager.beginTransaction()?.replace(R.id.content_main, fragment)
                                ?.commit()
                    }
                }
            }

            // No selection leaves the current list in place.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun initTasksSpinner() {

        // Same build-per-call pattern as the interview spinner, using the tasks_filter array.
        val adapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.spinner_arrow_item,
                requireContext().resources.getStringArray(R.array.tasks_filter)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerTasksBy).adapter =
                adapter
        requireView().findViewById<Spinner>(R.id.spinnerTasksBy)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                // Position 0 is owned tasks, and every other position is assigned tasks.
                if (position == 0) {
                    val bundle = Bundle()
                    bundle.putString("EntityType", "Owned")
                    // Counts requested here use the same status pairs as the interview spinner, so
                    // both spinners drive the same two labels.
                    getInterviewCount("Upcoming", "Owned")
                    val fragment =
                            OwnedAssignedTaskFragment().apply {
                                setHostFragmentListener(this@RecruitmentFragment)
                                arguments = bundle
                            }
                    fragmentManager?.let { fragmentManager ->
                        fragmentManager.beginTransaction()?.replace(R.id.content_main, fragment)
                                ?.commit()
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("EntityType", "Assigned")
                    // Assigned tasks pair with the Closed interview status when counting.
                    getInterviewCount("Closed", "Assigned")
                    val fragment =
                            OwnedAssignedTaskFragment().apply {
                                setHostFragmentListener(this@RecruitmentFragment)
                                arguments = bundle
                            }
                    fragmentManager?.let { fragmentManager ->
                        fragmentManager.beginTransaction()?.replace(R.id.content_main, fragment)
                                ?.commit()
                    }
                }
            }

            // Nothing is reloaded when the selection clears.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }
}
