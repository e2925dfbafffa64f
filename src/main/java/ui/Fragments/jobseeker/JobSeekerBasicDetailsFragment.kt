/*
 * Shows one job seeker's profile by firing seven independent network requests (details, skills,
 * employment, education, languages, references, contacts) whose callbacks each fill and reveal
 * their own section of the layout. onCreateView binds all views, onActivityCreated reads the job
 * seeker id from the arguments and starts loading, and any JobSeekerEvent posted on EventBus
 * reruns the same loading. The details response is kept in jobSeekerDetails and is shared by the
 * header rendering, the specialities expand/collapse toggle, the LinkedIn icon listeners and the
 * availability screen launch. The overflow icon opens a popup whose items start
 * VacancyMainActivity with a fragment name and the job seeker id in the extras.
 */
package ui.Fragments.jobseeker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import eventbus.JobSeekerEvent

import extentions.gone
import extentions.show

import javax.inject.Inject

import models.Profiles.JobSeekerDetailsResponse
import models.VacanciesModels.VacancyDetails.Skill
import models.agency.Speciality
import models.candidateModels.CandidateContact
import models.candidateModels.Education
import models.candidateModels.Language
import models.candidateModels.Position
import models.candidateModels.Referance

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.ProfilesManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.NewResume.NewResumeEmploymentAdapter
import ui.Adapters.ResumeAdapters.EducationAdapter
import ui.Adapters.ResumeAdapters.HigherResumeContactsAdapter
import ui.Adapters.ResumeAdapters.LanguagesAdapter
import ui.Adapters.ResumeAdapters.ReferancesAdapter
import ui.CustomViews.CustomTagView
import ui.CustomViews.CustomTextview
import ui.CustomViews.FlowLayout
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.HigherTagsUtils
import utils.PublicData
import utils.TextUtil

/**
 * Views are bound in onCreateView and used by the later callbacks, so any request that finishes
 * after the view is created writes straight into these lateinit fields.
 */
class JobSeekerBasicDetailsFragment  : BaseFragment() {

    @Inject
    lateinit var profilesManager: ProfilesManager
    @Inject
    lateinit var vacancyManager: VacanciesManager
    /**
     * Null until onActivityCreated finds arguments; while it is null, loadData does nothing and
     * the overflow menu never opens.
     */
    private var jobSeekerId: Int? = null
    /**
     * Tracks whether the areas-of-specialities list currently shows every tag (true) or only the
     * first six (false); it is reset to false each time the details are rendered.
     */
    private var isExpanded: Boolean = false

    // Views
    lateinit var detailsLayout: LinearLayout
    lateinit var skillsLayout: LinearLayout
    lateinit var employmentLayout: LinearLayout
    lateinit var educationLayout: LinearLayout
    lateinit var languagesLayout: LinearLayout
    lateinit var referencesLayout: LinearLayout
    lateinit var contactsLayout: LinearLayout
    lateinit var tvName: CustomTextview
    lateinit var ivMore: ImageView
    lateinit var ivLinkedIn: ImageView
    lateinit var tvIdenedi: CustomTextview
    lateinit var tvLocation: CustomTextview
    lateinit var tvPhone: CustomTextview
    lateinit var tvEmail: CustomTextview
    lateinit var tvStatus: TextView
    lateinit var pbLoading: ProgressBar
    lateinit var flowAeaOfSpecialities: FlowLayout
    lateinit var skillsFlowLayout: FlowLayout
    // RecycleViews
    lateinit var employmentRecycleView: RecyclerView
    lateinit var educationRecycleView: RecyclerView
    lateinit var languagesRecycleView: RecyclerView
    lateinit var referencesRecycleView: RecyclerView
    lateinit var contactsRecycleView: RecyclerView
    /**
     * Cached body of the last details response, possibly null; expandCollapseTags reads it instead
     * of its own arguments, so it must be assigned before setViewsData runs.
     */
    private var jobSeekerDetails: JobSeekerDetailsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onActivityCreated calls loadData, so both managers
        // are ready when the first request is made.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_job_seeker_basic_details, container, false)
        // Container layouts
        detailsLayout = view.findViewById(R.id.layout_details)
        skillsLayout = view.findViewById(R.id.layout_skills)
        employmentLayout = view.findViewById(R.id.layout_employment)
        educationLayout = view.findViewById(R.id.layout_education)
        languagesLayout = view.findViewById(R.id.layout_languages)
        referencesLayout = view.findViewById(R.id.layout_references)
        contactsLayout = view.findViewById(R.id.layout_contacts)
        // Views
        tvName = view.findViewById(R.id.tv_name)
        ivMore = view.findViewById(R.id.iv_more)
        ivLinkedIn = view.findViewById(R.id.iv_linked_in)
        tvIdenedi = view.findViewById(R.id.tv_idendi)
        tvLocation = view.findViewById(R.id.tv_location)
        tvPhone = view.findViewById(R.id.tv_phone)
        tvEmail = view.findViewById(R.id.tv_email)
        tvStatus = view.findViewById(R.id.tv_status)
        pbLoading = view.findViewById(R.id.pb_loading)
        flowAeaOfSpecialities = view.findViewById(R.id.flowAeaOfSpecialities)
        skillsFlowLayout = view.findViewById(R.id.flow_skills)
        // RecycleView
        employmentRecycleView = view.findViewById(R.id.rc_employment)
        educationRecycleView = view.findViewById(R.id.rc_education)
        languagesRecycleView = view.findViewById(R.id.rc_languages)
        referencesRecycleView = view.findViewById(R.id.rc_references)
        contactsRecycleView = view.findViewById(R.id.rc_contacts)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without "job_seeker_id"
            // still trigger loading with id 0.
            jobSeekerId = bundle.getInt("job_seeker_id")
            loadData()
        }
        // Listeners are attached even without arguments; with no id the overflow click does
        // nothing and the LinkedIn clicks find no cached details.
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times between creation and onDestroy, and EventBus rejects
        // registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Unregistering in onDestroy rather than onStop keeps the fragment receiving reload events
        // while it is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Starts all seven requests at once; their callbacks may return in any order, and each touches
     * only its own section, except that the details callback also fills the cache the other
     * features read.
     */
    private fun loadData(){
        jobSeekerId?.let {
            getJobSeekerDetails(it)
            getCandidateSkills(it)
            getCandidatePositions(it)
            getCandidateEducation(it)
            getCandidateLanguages(it)
            getCandidateReferences(it)
            getCandidateContact(it)
        }
    }

    private fun initListeners(){
        ivMore.setOnClickListener {
            // The clicked view itself (it) anchors the popup, so the menu opens next to the
            // overflow icon.
            jobSeekerId?.let {id  -> showOptionPopup(it, id) }
        }

        ivLinkedIn.setOnClickListener {
            // Reads the cached details at click time; before the details arrive the click opens
            // nothing.
            val linkedinUrl = jobSeekerDetails?.linkedinUrl
            linkedinUrl?.let {
                TextUtil.openSite(it, requireContext())
            }
        }

        ivLinkedIn.setOnLongClickListener {
            // The long press copies the LinkedIn URL to the system clipboard and returns true so a
            // normal click does not also fire.
            val clipboard: ClipboardManager? = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val text = "Copied Text"

            // The first argument is only the clip's user-visible label; the copied text is the
            // cached LinkedIn URL.
            val clip = ClipData.newPlainText(text, jobSeekerDetails?.linkedinUrl)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show()
            true
        }
    }

    /**
     * Fills the header from one details response: trimmed first and last name joined by a space,
     * contact fields, the global idenedi key, the LinkedIn icon shown only for a non-empty URL, a
     * colored status badge and the specialities tags.
     */
    private fun setViewsData(data: JobSeekerDetailsResponse) {
        // First and last name
        tvName.text = data.firstName.trim() + " " + data.lastName.trim()
        // Phone number
        tvPhone.text = data.phone
        // Email address
        tvEmail.text = data.email
        // Candidate's location
        tvLocation.text = data.location
        // Idenedi key
        tvIdenedi.text = PublicData.idenediKey
        // LinkedIn icon visibility
        ivLinkedIn.visibility = if (data.linkedinUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Status
        when(data.status) {
            "Activated" -> {
                // In each status branch the background uses the text color with a leading alpha
                // byte of 40 in the #AARRGGBB form Color.parseColor accepts, giving a translucent
                // tint behind text of the same hue.
                tvStatus.text = "Active"
                tvStatus.setTextColor(Color.parseColor("#6E92F2"))
                tvStatus.setBackgroundColor(Color.parseColor("#406E92F2"))
            }
            "Reject", "Deactivated", "Deleted" -> {
                // These three statuses show the raw server value unchanged, so "Reject" is
                // displayed as is.
                tvStatus.text = data.status
                tvStatus.setTextColor(Color.parseColor("#FF808B"))
                tvStatus.setBackgroundColor(Color.parseColor("#40FF808B"))
            }
            "RequestWithdrawn","PendingActivation" -> {
                // Both statuses share the orange style and only the wording differs, e.g.
                // "RequestWithdrawn" becomes "Request Withdrawn".
                tvStatus.text = if(data.status == "RequestWithdrawn") "Request Withdrawn" else "Pending Activation"
                tvStatus.setTextColor(Color.parseColor("#F4A266"))
                tvStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
            }
            "PendingApproval" -> {
                tvStatus.text = "Pending Approval"
                tvStatus.setTextColor(Color.parseColor("#F4A266"))
                tvStatus.setBackgroundColor(Color.parseColor("#40F4A266"))
            }
            else -> {
                // Any status not listed above is shown verbatim with the same blue style as
                // "Activated".
                tvStatus.text = data.status
                tvStatus.setTextColor(Color.parseColor("#6E92F2"))
                tvStatus.setBackgroundColor(Color.parseColor("#406E92F2"))
            }
        }
        // Area of specialties
        isExpanded = false
        // Always renders the collapsed view first: with 9 specialities this builds tags for items
        // 0 to 5 only.
        val specs = expandCollapseTags(false)
        HigherTagsUtils.buildSelectedAreasOfSpeciality(specs, flowAeaOfSpecialities, requireContext(), null, false)

        // The toggle tag exists only when there are more than six specialities; for 9 it reads
        // "+3" (9 minus 6), and for exactly 6 no toggle is added.
        if(data.areasOfSpecialties!!.size > 6) {
            val customTagView = CustomTagView(requireContext())
            customTagView.setTitle("+" + (data.areasOfSpecialties!!.size - 6))
            customTagView.setTextColor(getColor(R.color.C303030))
            customTagView.setTextFont(getString(R.string.sf_heavy))
            customTagView.setIcon(R.drawable.ic_tag_arrow_drop_down)
            // An empty string is set as the view's tag.
            customTagView.tag = ""
            customTagView.setTagBackground(R.drawable.tag_outline_bg)
            customTagView.setTextColor(Color.parseColor("#65666A"))
            customTagView.setOnClickListener {
                // Each tap flips the state and rebuilds the tags: for 9 items the first tap shows
                // all 9 and the label "less" with the up icon, the next tap returns to six tags
                // and "+3" with the icon rotated 180 degrees.
                isExpanded = !isExpanded
                val specializations = expandCollapseTags(isExpanded)
                HigherTagsUtils.buildSelectedAreasOfSpeciality(
                    specializations,
                    flowAeaOfSpecialities,
                    requireContext(),
                    null,
                    false
                )
                if (isExpanded) {
                    customTagView.setTitle(getString(R.string.less))
                    customTagView.setIcon(R.drawable.ic_tags_arrow_up)
                    customTagView.getIcon().rotation = 0f

                } else {
                    // On collapse the up icon set by the expand branch is kept and turned 180
                    // degrees rather than swapped back to the drop-down drawable.
                    customTagView.setTitle("+" + (data.areasOfSpecialties!!.size - 6))
                    customTagView.getIcon().rotation = 180f
                }
                // The toggle is added back to the flow layout after each rebuild so it sits after
                // the speciality tags.
                flowAeaOfSpecialities.addView(customTagView)
            }
            flowAeaOfSpecialities.addView(customTagView)
        }

    }

    /**
     * Returns the specialities to display: every item when expanded or when there are six or
     * fewer, otherwise a new list holding the first six.
     */
    private fun expandCollapseTags(isExpand: Boolean): ArrayList<Speciality> {
        var specializations = ArrayList<Speciality>()
        var index = 0
        if (!isExpand) {
            if (jobSeekerDetails?.areasOfSpecialties?.size!! <= 6) {
                // For six or fewer items the cached list object itself is returned rather than a
                // new list.
                specializations = jobSeekerDetails?.areasOfSpecialties!!
            } else if (jobSeekerDetails?.areasOfSpecialties!!.size > 6) {
                // Collapsed: only the first six specialities
                while (index < 6) {
                    // Copies indexes 0 to 5 in order; this branch runs only when the size is above
                    // 6, so each index exists.
                    specializations.add(jobSeekerDetails?.areasOfSpecialties!![index])
                    index += 1
                }
            }
        } else {
            // Expanded always returns the full cached list regardless of size.
            specializations = jobSeekerDetails?.areasOfSpecialties!!
        }
        return specializations
    }

    /**
     * Renders one non-deletable tag per skill, titled with skillName, and stores the Skill object
     * as the view's tag.
     */
    fun buildSkillsTags(hashTagsList: ArrayList<Skill>, flowLayout: FlowLayout) {
        // Clearing first keeps a reload triggered by a JobSeekerEvent from appending a second set
        // of tags.
        flowLayout.removeAllViews()
        hashTagsList.forEach { tag ->
            val customTagView = CustomTagView(flowLayout.context)
            customTagView.hideDelete()
            customTagView.tag = tag
            customTagView.setTitle(tag.skillName)
            flowLayout.addView(customTagView)
        }
    }

    /**
     * Shows the spinner, fetches the profile and, on success, reveals the details block, caches
     * the body and renders it.
     */
    private fun getJobSeekerDetails(jobSeekerId: Int) {
        pbLoading.show()
        profilesManager.getJobSeekerDetails(jobSeekerId, object  : Callback<JobSeekerDetailsResponse>{
            override fun onResponse(
                call: Call<JobSeekerDetailsResponse>,
                response: Response<JobSeekerDetailsResponse>
            ) {
                // Guards against a response arriving after the fragment is detached, when
                // requireContext inside setViewsData would throw.
                if (isAdded){
                    pbLoading.gone()
                    response?.let { res ->
                        detailsLayout.visibility = View.VISIBLE
                        // The cache is assigned before setViewsData because expandCollapseTags
                        // reads jobSeekerDetails, not the data parameter.
                        jobSeekerDetails = response.body()
                        // The header is rendered only when the body is non-null; a response with
                        // no body leaves the details block visible but unfilled.
                        jobSeekerDetails?.let { setViewsData(res.body()!!) }
                    }
                }
            }

            override fun onFailure(call: Call<JobSeekerDetailsResponse>, t: Throwable) {
                // On failure only the spinner is hidden; the details block keeps whatever
                // visibility it had.
                pbLoading.gone()
            }
        })
    }

    /**
     * Skills and positions send the id in a parameter map under "id", while the other section
     * requests pass the id directly.
     */
    private fun getCandidateSkills(jobSeekerId: Int){
        val params = HashMap<String, Any>()
        params["id"] = jobSeekerId
        profilesManager.getCandidateSkills(params, object : Callback<ArrayList<Skill>> {
            override fun onResponse(
                call: Call<ArrayList<Skill>>,
                response: Response<ArrayList<Skill>>
            ) {
                // Hidden before the status check, so any non-200 reply or empty list leaves the
                // skills section hidden.
                skillsLayout.visibility = View.GONE
                if (response.code() == 200){
                    response.body()?.let { body ->
                        if (body.isNotEmpty()){
                            buildSkillsTags(body, skillsFlowLayout)
                            // The section is only made visible after the tags are built.
                            skillsLayout.show()
                            skillsLayout.visibility = View.VISIBLE
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ArrayList<Skill>>, t: Throwable) {
            }

        })
    }

    /**
     * Fills the employment section with one adapter over the returned positions, visible only for
     * a 200 reply with at least one entry.
     */
    private fun getCandidatePositions(jobSeekerId: Int){
        val params = HashMap<String, Any>()
        params["id"] = jobSeekerId
        profilesManager.getCandidatePositions(params, object : Callback<ArrayList<Position>> {
            override fun onResponse(call: Call<ArrayList<Position>>, response: Response<ArrayList<Position>>) {
                // As with skills, the section is hidden on every response and reappears only when
                // positions exist.
                employmentLayout.visibility = View.GONE
                if (response.code() == 200){
                    response.body()?.let { body ->
                        if (body.isNotEmpty()){
                            val adapter = NewResumeEmploymentAdapter()
                            adapter.setmPosition(response.body()!!);
                            employmentRecycleView.adapter = adapter;
                            // Nested scrolling is turned off so the list scrolls with the page;
                            // the same setup is repeated for education, languages, references and
                            // contacts.
                            employmentRecycleView.isNestedScrollingEnabled = false;
                            employmentRecycleView.layoutManager = LinearLayoutManager(activity);
                            employmentLayout.visibility = View.VISIBLE
                        }
                    }
                }

            }

            override fun onFailure(call: Call<ArrayList<Position>>, t: Throwable) {
            }

        })
    }

    private fun getCandidateEducation(jobSeekerId: Int){
        profilesManager.getCandidateEducation(jobSeekerId ,object  : Callback<ArrayList<Education>>{
            override fun onResponse(
                call: Call<ArrayList<Education>>,
                response: Response<ArrayList<Education>>
            ) {
                // Unlike skills and employment, the section is hidden only on a 200 reply, so a
                // non-200 reply leaves its previous visibility unchanged.
                if(response.code() == 200){
                    educationLayout.visibility = View.GONE
                    response.body()?.let { body ->
                        if (body.isNotEmpty()){
                            val adapter = EducationAdapter()
                            adapter.setEducations(body)
                            educationRecycleView.adapter = adapter
                            educationRecycleView.isNestedScrollingEnabled = false
                            educationRecycleView.layoutManager = LinearLayoutManager(activity)
                            educationLayout.visibility = View.VISIBLE
                        }
                    }

                }
            }

            override fun onFailure(call: Call<ArrayList<Education>>, t: Throwable) {
            }
        })
    }

    private fun getCandidateLanguages(jobSeekerId: Int){
        // Same pattern as education: on a 200 reply the section is hidden, then shown with a fresh
        // adapter when the list is non-empty.
        profilesManager.getCandidateLanguages(jobSeekerId, object  : Callback<ArrayList<Language>> {
            override fun onResponse(
                call: Call<ArrayList<Language>>,
                response: Response<ArrayList<Language>>
            ) {
                if(response.code() == 200){
                    languagesLayout.visibility = View.GONE
                    response.body()?.let { body ->
                        if(body.isNotEmpty()){
                            val adapter = LanguagesAdapter()
                            adapter.setLanguages(body)
                            languagesRecycleView.adapter = adapter
                            languagesRecycleView.isNestedScrollingEnabled = false
                            languagesRecycleView.layoutManager = LinearLayoutManager(activity)
                            languagesLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<Language>>, t: Throwable) {
            }

        })
    }

    private fun getCandidateReferences(jobSeekerId: Int){
        // Same pattern as education and languages, filling the references list through its own
        // adapter.
        profilesManager.getCandidateReferences(jobSeekerId, object  : Callback<ArrayList<Referance>>{
            override fun onResponse(
                call: Call<ArrayList<Referance>>,
                response: Response<ArrayList<Referance>>
            ) {
                if(response.code() == 200){
                    referencesLayout.visibility = View.GONE
                    response.body()?.let { body ->
                        if(body.isNotEmpty()){
                            val adapter = ReferancesAdapter()
                            adapter.setReferances(body)
                            referencesRecycleView.adapter = adapter
                            referencesRecycleView.isNestedScrollingEnabled = false
                            referencesRecycleView.layoutManager = LinearLayoutManager(activity)
                            referencesLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<Referance>>, t: Throwable) {
            }
        })
    }

    private fun getCandidateContact(jobSeekerId: Int){
        // Contacts come from the vacancies manager rather than the profiles manager, using the
        // same id.
        vacancyManager.getCandidateContacts(jobSeekerId , object  : Callback<ArrayList<CandidateContact>>{
            override fun onResponse(
                call: Call<ArrayList<CandidateContact>>,
                response: Response<ArrayList<CandidateContact>>
            ) {
                // Hidden on every response, so only a 200 reply with adapter items shows the
                // contacts section.
                contactsLayout.visibility = View.GONE
                if (response.code() == 200){
                    val body = response.body()!!
                    val adapter = HigherResumeContactsAdapter(body)
                    // Visibility follows the adapter's itemCount instead of the list size, so the
                    // adapter decides how many contact rows count.
                    if (adapter.itemCount > 0){
                        contactsRecycleView.adapter = adapter
                        contactsRecycleView.isNestedScrollingEnabled = false
                        contactsRecycleView.layoutManager = LinearLayoutManager(activity)
                        contactsLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<CandidateContact>>, t: Throwable) {
            }

        })
    }

    /**
     * Inflates the option menu anchored to the given view; each item opens a different screen in
     * VacancyMainActivity for the given id.
     */
    fun showOptionPopup(v: View, jobSeekerId: Int) {
        val popup = PopupMenu(v.context, v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.job_seeker_option_menu, popup.menu)
        // The click listener is attached just after show; it is in place before any tap can be
        // delivered.
        popup.show()
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_edit -> showEditJobSeekerProfile(jobSeekerId)
                R.id.action_set_availability -> showJobSeekerAvailability(jobSeekerId)
                R.id.action_notification_settings -> showJobSeekerNotificationSettings(jobSeekerId)
            }
            // Returning false reports the click as not consumed, after the matching screen has
            // already been started.
            false
        }
    }

    /**
     * Opens the resume general-info fragment in edit mode for a job seeker profile.
     */
    private fun showEditJobSeekerProfile(jobSeekerId: Int){
        val intent = Intent( App.getContext(), VacancyMainActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isEdit", true)
        // The edit screen receives the job seeker id under "resumeId_", not under "job_seeker_id"
        // like the other two screens.
        bundle.putInt("resumeId_", jobSeekerId)
        bundle.putBoolean("isJobSeekerProfile", true)
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.RESUME_GENERAL_INFO.getName())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Opens the availability settings fragment with the id and the cached details.
     */
    private fun showJobSeekerAvailability(jobSeekerId: Int){
        val intent = Intent( App.getContext(), VacancyMainActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("job_seeker_id", jobSeekerId)
        // The cached details go in as a Parcelable and are null if the menu is used before the
        // details response has arrived.
        bundle.putParcelable("job_seeker_details", jobSeekerDetails)
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.AVAILABILITY_SETTINGS.getName())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Opens the notification settings fragment, passing only the job seeker id.
     */
    private fun showJobSeekerNotificationSettings(jobSeekerId: Int){
        val intent = Intent( App.getContext(), VacancyMainActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("job_seeker_id", jobSeekerId)
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.NOTIFICATION_SETTINGS.getName())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Runs on the main thread so the views can be updated, and reloads every section after a
     * JobSeekerEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJobSeekerDetailsChanged(event: JobSeekerEvent){
        loadData()
    }

}
