/*
 * Shows the details of one interview and lets the user open its editor. After the view is inflated
 * and cached in onCreateView, onActivityCreated injects dependencies, reads the ids and an
 * Interview from the arguments, and fills the screen through populateData. Every onResume then
 * asks InterviewManager for fresh details and runs populateData again with the result. That method
 * fills the text fields, colours the status badge, sets up the expandable description, shows the
 * meeting link and builds the interviewer list. The overflow popup starts VacancyMainActivity with
 * the current Interview for editing.
 */
package ui.Fragments.Interviews.InterviewsDetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import javax.inject.Inject

import models.Interview

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.adapter.InterviewMeetingAdapter
import ui.activities.VacancyMainActivity

import utils.TextUtil

class InterviewMeetingFragment : BaseFragment() {

    lateinit var recyclerView: RecyclerView

    lateinit var tvStatus: TextView

    lateinit var tvCandidateName: TextView
    lateinit var moreOption: ImageView
    lateinit var adapter: InterviewMeetingAdapter

    var mCandidateId: Int = 0
    var interviewId: Int = 0
    /**
     * Hex colour strings for the status badge, turned into colours by Color.parseColor each time
     * populateData runs.
     */
    private val scheduleTextColor = "#F4A266"
    private val scheduleBgColor = "#FEF8F4"
    private val completedBg = "#f0f8e4"
    private val completedColor = "#6cb33f"
    private val cancelledBg = "#fcebec"
    private val cancelledText = "#e21b24"
    /**
     * Flipped on each tap of the description, choosing between the collapsed and expanded line
     * limits.
     */
    var isDescriptionExpanded = false

    /**
     * Starts as the Interview from the arguments and is replaced by each successful fetch, so the
     * click handlers and the edit bundle always read the latest copy.
     */
    lateinit var mInterviews: Interview
    @Inject
    lateinit var mInterviewManager: InterviewManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.interview_meeting_fragment, container, false)
        recyclerView = view.findViewById(R.id.rc_meeting)
        tvStatus = view.findViewById(R.id.tv_status)
        tvCandidateName = view.findViewById(R.id.tv_interview_username)
        moreOption = view.findViewById(R.id.iv_more)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before onResume, because loadMeetingPersons uses the injected
        // mInterviewManager.
        App.getNetworkComponent().inject(this)
        // The !! throws only when arguments is null; a missing key makes getInt return 0.
        mCandidateId = arguments?.getInt("candidateId")!!
        interviewId = arguments?.getInt("interviewId_")!!
        // getParcelable returns null for a missing key, so the !! throws if no "InterviewDetail"
        // was passed.
        mInterviews = arguments?.getParcelable("InterviewDetail")!!
        populateData()
        // The lambda reads mInterviews when clicked, so a link from a later fetch is the one
        // opened.
        requireView().findViewById<CustomTextview>(R.id.tv_meeting_link).setOnClickListener({ openBrowser(mInterviews.getMeetingLink()) })

        moreOption.setOnClickListener({ showOptionPopup(moreOption) })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data is reloaded when the user comes back, for example from
        // the edit screen.
        loadMeetingPersons(interviewId)

    }

    private fun populateData() {


        tvCandidateName.setText(mInterviews.getPotentialCandidateName())
        tvStatus.setText(TextUtil.capitalize(mInterviews.getInterviewStatusText().toLowerCase()))
        requireView().findViewById<CustomTextview>(R.id.tv_company).setText(mInterviews.getVacancyName())
        requireView().findViewById<CustomTextview>(R.id.tv_company_name).setText(mInterviews.getCompanyName())
        // Stays empty without a start date. The end date only adds a time range, such as "Mar 05
        // 2024 | 10:00 AM-11:30 AM" in the "MMM dd yyyy" and 12-hour "hh:mm a" patterns.
        var interviewDate = ""
        if (mInterviews.getStartDate() != null) {
            val startDate = DateTime(mInterviews.getStartDate())
            val monthDateFormatter = DateTimeFormat.forPattern("MMM dd yyyy")
            val timeFormatter = DateTimeFormat.forPattern("hh:mm a")
            interviewDate = monthDateFormatter.print(startDate)
            if (mInterviews.getEndDate() != null) {
                val endDate = DateTime(mInterviews.getEndDate())
                interviewDate = interviewDate + " | " + timeFormatter.print(startDate) + "-" + timeFormatter.print(endDate)
            }
        }
        requireView().findViewById<CustomTextview>(R.id.tv_date_time).setText(interviewDate)

        // A non-empty description starts collapsed to 5 lines, ending in " [...]".
        if (!TextUtils.isEmpty(mInterviews.getDescription())) {
            requireView().findViewById<CustomTextview>(R.id.tv_description).setText(TextUtil.capitalize(mInterviews.getDescription()))

            TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(5, " [...]", requireView().findViewById<CustomTextview>(R.id.tv_description), false, "", 1)
            requireView().findViewById<CustomTextview>(R.id.tv_description).setOnClickListener(View.OnClickListener {
                // The full text is set again before the new limit is applied, so each toggle works
                // from the whole description. An expanded limit of 1000 lines acts as no limit.
                requireView().findViewById<CustomTextview>(R.id.tv_description).setText(TextUtil.capitalize(mInterviews.getDescription()))
                isDescriptionExpanded = !isDescriptionExpanded
                val ellipsiseValue = if (isDescriptionExpanded) 1000 else 5


                TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(ellipsiseValue, " [...]", requireView().findViewById<CustomTextview>(R.id.tv_description), false, "", 1)
            })
        } else {
            requireView().findViewById<CustomTextview>(R.id.tv_description).setText("")
        }

        // The meeting label and link are made visible only for a non-empty link; there is no else
        // branch.
        if (mInterviews.getMeetingLink() != null && mInterviews.getMeetingLink().length > 0) {
            requireView().findViewById<CustomTextview>(R.id.tv_meeting).setVisibility(View.VISIBLE)
            requireView().findViewById<CustomTextview>(R.id.tv_meeting_link).setVisibility(View.VISIBLE)
            requireView().findViewById<CustomTextview>(R.id.tv_meeting_link).setText(mInterviews.getMeetingLink())
        }

        // Assumes the badge background is a GradientDrawable; the cast throws otherwise. The
        // status checks below are exact and case-sensitive. For any other value, the badge keeps
        // the colours it already has.
        val statusDrawable = tvStatus.background as GradientDrawable
        if (mInterviews.getInterviewStatusText().equals("Completed")) {

            statusDrawable.setColor(Color.parseColor(completedBg))
            // The stroke uses the background colour, so the border blends in. For Cancelled the
            // stroke uses the text colour instead.
            statusDrawable.setStroke(1, Color.parseColor(completedBg))
        tvStatus.setTextColor(Color.parseColor(completedColor))
        }
        if (mInterviews.getInterviewStatusText().equals("Cancelled")) {

            statusDrawable.setColor(Color.parseColor(cancelledBg))
            statusDrawable.setStroke(1, Color.parseColor(cancelledText))
            tvStatus.setTextColor(Color.parseColor(cancelledText))
        }
        if (mInterviews.getInterviewStatusText().equals("Scheduled")) {

            statusDrawable.setColor(Color.parseColor(scheduleBgColor))
            statusDrawable.setStroke(1, Color.parseColor(scheduleBgColor))
            tvStatus.setTextColor(Color.parseColor(scheduleTextColor))
        }
        // The interviewer list is rebuilt only when it is non-empty; otherwise the RecyclerView
        // keeps its previous adapter.
        if (mInterviews.getInterviewers() != null && mInterviews.getInterviewers().size > 0) {
            initRecyclerView(mInterviews.getInterviewers())
        }
    }


    private fun loadMeetingPersons(interviewId: Int) {
        // The spinner stays visible until one of the callbacks hides it.
        requireView().findViewById<ProgressBar>(R.id.pb_loading).setVisibility(View.VISIBLE)
        mInterviewManager.getInterviewMeetingDetails(interviewId, object : Callback<Interview> {
            override fun onResponse(call: Call<Interview>, response: Response<Interview>) {
                // The response can arrive after the fragment's view is destroyed. Returning here
                // keeps requireView from throwing.
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.pb_loading).setVisibility(View.GONE)
                // A failed response or an empty body leaves the screen showing the earlier data.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mInterviews = response.body()!!
                        populateData()
                    }
                }
            }

            override fun onFailure(call: Call<Interview>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.pb_loading).setVisibility(View.GONE)
            }
        })
    }

    private fun initRecyclerView(arrayList: ArrayList<Interview.Interviewer>) {
        // A new adapter is made for each list instead of updating the old one.
        adapter = InterviewMeetingAdapter(arrayList)
        adapter.notifyDataSetChanged()
        recyclerView.setAdapter(adapter)
    }

    private fun openBrowser(url: String) {
        val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // If no app can handle the URI, the exception is caught and the tap does nothing.
            startActivity(openUrl)
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun showOptionPopup(v: View) {
        val popup = PopupMenu(v.context, v)
        val menu = popup!!.menu
        val inflator = popup!!.menuInflater
        inflator.inflate(R.menu.interview_option_menu, menu)
        popup.show()
        // Only the edit item does anything; other items fall through to the return value.
        popup.setOnMenuItemClickListener({ item ->

            if (item.itemId == R.id.edit_interview) {
                val bundle = Bundle()
                // The keys "candidateId" and "InterviewDetail" match the ones this fragment reads.
                // "FragmentToLoad" holds the EDIT_INTERVIEW name and "isEdit" is true.
                bundle.putInt("candidateId",mInterviews!!.getPotentialCandidateId())
                bundle.putInt("vacancyId",mInterviews!!.getVacancyId())
                bundle.putParcelable("InterviewDetail", mInterviews)
                bundle.putBoolean("isEdit", true)
                bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EDIT_INTERVIEW.getName())
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                intent.putExtras(bundle)
                // Throws if the fragment is no longer attached to a context.
                context!!.startActivity(intent)

            }
            // Returning false reports the click as not handled by this listener.
            false
        })
    }


}
