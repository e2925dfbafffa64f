/*
 * Shows one candidate's resume, fetched by id through the injected ResumeManager. onCreate reads
 * the id from the arguments, onCreateView binds every view, and onActivityCreated wires the
 * LinkedIn icon and starts the request. A 200 response is cached in resumeDetails, where the
 * LinkedIn listeners read it, and passed to setViewsData. setViewsData fills the header and turns
 * on each section whose list has entries.
 */
package ui.Fragments.resume.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import models.ResumeDetails.ResumeDetailResponse
import models.ResumeDetails.Skill

import rest.ResumeManager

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

import utils.TextUtil

/**
 * Every lateinit view field is assigned in onCreateView, so none of them may be touched before
 * that runs.
 */
class HigherResumeDetails : BaseFragment() {

    lateinit var detailsLayout: LinearLayout
    lateinit var skillsLayout: LinearLayout
    lateinit var employmentLayout: LinearLayout
    lateinit var educationLayout: LinearLayout
    lateinit var languagesLayout: LinearLayout
    lateinit var referencesLayout: LinearLayout
    lateinit var contactsLayout: LinearLayout
    lateinit var tvName: CustomTextview
    lateinit var ivLinkedIn: ImageView
    lateinit var tvPosition: CustomTextview
    lateinit var tvLocation: CustomTextview
    lateinit var tvPhone: CustomTextview
    lateinit var tvEmail: CustomTextview
    lateinit var flowAeaOfSpecialities: FlowLayout
    lateinit var skillsFlowLayout: FlowLayout
    lateinit var ivMore: ImageView
    lateinit var tvStatus: TextView
    lateinit var employmentRecycleView: RecyclerView
    lateinit var educationRecycleView: RecyclerView
    lateinit var languagesRecycleView: RecyclerView
    lateinit var referencesRecycleView: RecyclerView
    lateinit var contactsRecycleView: RecyclerView

    /**
     * Stays null when the fragment has no arguments, and then no request is made. If arguments
     * exist but lack the key, Bundle.getInt gives 0, so a request is sent with id 0.
     */
    private var candidateId: Int? = null
    /**
     * Null until a 200 response arrives, so the LinkedIn click listeners do nothing before the
     * data loads.
     */
    private var resumeDetails: ResumeDetailResponse? = null
    @Inject
    lateinit var resumeManager: ResumeManager

    lateinit var pbLoading: ProgressBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before getResumeDetails uses resumeManager.
        App.networkComponent.inject(this)

        arguments?.let {
            candidateId = it.getInt("candidateId")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_higher_resume_details, container, false)

        detailsLayout = view.findViewById(R.id.layout_details)
        skillsLayout = view.findViewById(R.id.layout_skills)
        employmentLayout = view.findViewById(R.id.layout_employment)
        educationLayout = view.findViewById(R.id.layout_education)
        languagesLayout = view.findViewById(R.id.layout_languages)
        referencesLayout = view.findViewById(R.id.layout_references)
        contactsLayout = view.findViewById(R.id.layout_contacts)
        tvName = view.findViewById(R.id.tv_name)
        ivLinkedIn = view.findViewById(R.id.iv_linked_in)
        tvPosition = view.findViewById(R.id.tv_position)
        tvLocation = view.findViewById(R.id.tv_location)
        tvPhone = view.findViewById(R.id.tv_phone)
        tvEmail = view.findViewById(R.id.tv_email)
        pbLoading = view.findViewById(R.id.pb_loading)
        flowAeaOfSpecialities = view.findViewById(R.id.flowAeaOfSpecialities)
        skillsFlowLayout = view.findViewById(R.id.flow_skills)
        employmentRecycleView = view.findViewById(R.id.rc_employment)
        educationRecycleView = view.findViewById(R.id.rc_education)
        languagesRecycleView = view.findViewById(R.id.rc_languages)
        referencesRecycleView = view.findViewById(R.id.rc_references)
        contactsRecycleView = view.findViewById(R.id.rc_contacts)

        return view
    }


    /**
     * Runs after onCreateView, so the bound views and pbLoading exist when listeners are attached
     * and the progress bar is shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListeners()
        candidateId?.let {
            getResumeDetails(candidateId = it)
        }
    }


    /**
     * Both listeners read resumeDetails when they fire, not when they are attached, so they pick
     * up data that loads later.
     */
    private fun initListeners() {
        ivLinkedIn.setOnClickListener {
            resumeDetails?.linkedInURL?.let { url -> TextUtil.openSite(url, context!!) }
        }
        // Long press copies the LinkedIn link to the clipboard
        ivLinkedIn.setOnLongClickListener {
            // Long press returning true marks the event as consumed, so the plain click handler
            // does not also open the link.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", resumeDetails?.linkedInURL)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show()
            true
        }
    }



    /**
     * Sections only ever switch to VISIBLE here and nothing hides them, so an empty list leaves
     * its section in whatever state the layout gave it.
     */
    private fun setViewsData(data: ResumeDetailResponse) {
        detailsLayout.visibility = View.VISIBLE
        tvName.text = data.name
        tvPhone.text = data.phone
        tvEmail.text = data.email
        tvLocation.text = data.location
        tvPosition.text = data.currentJob
        // Both null and "" hide the icon, so the click listeners can only fire when a link exists.
        ivLinkedIn.visibility =
            if (data.linkedInURL.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Each section gets a fresh adapter and a vertical LinearLayoutManager. Nested scrolling
        // is turned off so the list does not run its own nested scroll.
        if (data.skills.isNotEmpty()) {
            buildSkillsTags(ArrayList(data.skills), skillsFlowLayout)
            skillsLayout.show()
            skillsLayout.visibility = View.VISIBLE
        }
        if (data.employmentHistory.isNotEmpty()) {
            val adapter = NewResumeEmploymentAdapter()
            adapter.setmPosition(data.employmentHistory)
            employmentRecycleView.adapter = adapter
            employmentRecycleView.isNestedScrollingEnabled = false
            employmentRecycleView.layoutManager = LinearLayoutManager(activity)
            employmentLayout.visibility = View.VISIBLE
        }
        if (data.education.isNotEmpty()) {
            val adapter = EducationAdapter()
            adapter.setEducations(data.education)
            educationRecycleView.adapter = adapter
            educationRecycleView.isNestedScrollingEnabled = false
            educationRecycleView.layoutManager = LinearLayoutManager(activity)
            educationLayout.visibility = View.VISIBLE
        }
        if (data.languages.isNotEmpty()) {
            val adapter = LanguagesAdapter()
            adapter.setLanguages(data.languages)
            languagesRecycleView.adapter = adapter
            languagesRecycleView.isNestedScrollingEnabled = false
            languagesRecycleView.layoutManager = LinearLayoutManager(activity)
            languagesLayout.visibility = View.VISIBLE
        }
        if (data.references.isNotEmpty()) {
            val adapter = ReferancesAdapter()
            adapter.setReferances(data.references)
            referencesRecycleView.adapter = adapter
            referencesRecycleView.isNestedScrollingEnabled = false
            referencesRecycleView.layoutManager = LinearLayoutManager(activity)
            referencesLayout.visibility = View.VISIBLE
        }

        // Visible only when the raw list is non-empty and the adapter reports itemCount above
        // zero. Both checks must pass before the list is attached.
        if (data.contactDetails.isNotEmpty()) {
            val adapter = HigherResumeContactsAdapter(data.contactDetails)
            if (adapter.itemCount > 0) {
                contactsRecycleView.adapter = adapter
                contactsRecycleView.isNestedScrollingEnabled = false
                contactsRecycleView.layoutManager = LinearLayoutManager(activity)
                contactsLayout.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Rebuilds the tag views from scratch. For example, three skills give exactly three
     * CustomTagViews, even if the method ran before.
     */
    private fun buildSkillsTags(hashTagsList: ArrayList<Skill>, flowLayout: FlowLayout) {
        // Without clearing, a second call would append duplicate tags after the old ones.
        flowLayout.removeAllViews()
        for (skill in hashTagsList) {
            val tag = CustomTagView(flowLayout.context)
            // The Skill object is kept on the view's tag so a later lookup can map a tag view back
            // to its skill.
            tag.tag = skill
            tag.setTitle(skill.name)
            flowLayout.addView(tag)
        }
    }


    /**
     * The request sends a single map entry "id" set to the candidate id. The spinner is shown
     * first and hidden in both callbacks.
     */
    private fun getResumeDetails(candidateId: Int) {
        pbLoading.show()
        val parameter = HashMap<String, Any>()
        parameter["id"] = candidateId

        resumeManager.getResumeDetail(parameter, object : Callback<ResumeDetailResponse> {
            override fun onResponse(call: Call<ResumeDetailResponse>, response: Response<ResumeDetailResponse>) {
                // The callback can arrive after the fragment is detached. The isAdded check keeps
                // views and context from being touched then.
                if (isAdded) {
                    pbLoading.gone()
                    // Only status 200 fills the screen. Any other code just hides the spinner and
                    // leaves the sections as they were.
                    if (response.code() == 200) {
                        resumeDetails = response.body()
                        setViewsData(response.body()!!)
                    }
                }
            }

            override fun onFailure(call: Call<ResumeDetailResponse>, t: Throwable) {
                // Logs the throwable's message, or its toString when the message is null. Unlike
                // onResponse, this path does not check isAdded.
                Log.v("Error", t.message ?: t.toString())
                pbLoading.gone()
            }
        })
    }


}
