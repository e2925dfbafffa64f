/*
 * Shows one interview record passed in through the fragment arguments and lets the user rate it,
 * edit it or delete it. onActivityCreated injects mInterviewManager, reads the "comment" model and
 * the vacancy and candidate ids, and fills the views through setViewsData. Only after that does it
 * attach the score listeners, so each later change of the matching-score bar is saved through
 * saveInterviewScore. generateSetsUI builds one collapsible card per interview set group, and each
 * item change in those cards is sent to the server by autoSaveInterview. The options menu leads to
 * editInterview or to the confirm-then-delete flow in deleteInterview and performDeleteInterview.
 */
package ui.Fragments.Interviews

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import eventbus.ReloadData
import eventbus.ResumeReloadEvent

import extentions.gone
import extentions.show

import interfaces.DialogListener

import java.util.ArrayList
import java.util.HashMap

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_interview_details.*

import models.Interviews.FactItem
import models.Interviews.Group
import models.Interviews.InterviewQuestion
import models.Interviews.InterviewRate
import models.Interviews.QuestionItem
import models.Interviews.RatingItem
import models.Recruiter
import models.candidateModels.Comment

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Interviews.InterviewDetailsFactsAdapter
import ui.Adapters.Interviews.InterviewDetailsQuestionsAdapter
import ui.Adapters.Interviews.InterviewDetailsRatingAdapter
import ui.Adapters.Interviews.onFactValueChangeListener
import ui.Adapters.Interviews.onQuestionValueChangeListener
import ui.Adapters.Interviews.onRatingChangeListener
import ui.CustomDialogs.AlertDailog
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.InterviewDetailsHeader
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.FragmentUtils
import utils.HigherTagsUtils
import utils.SeparatorDecoration
import utils.Util

/**
 * The shared state is interviewModel and the views from the fragment_interview_details layout.
 * Most methods dereference both with !!, so they are only usable between onActivityCreated and the
 * view being destroyed.
 */
class InterviewDetailsFragment : BaseFragment() {
    /**
     * This is filled from the "comment" argument in onActivityCreated. The menu, the view setup,
     * editInterview and the save calls all read it, and several of them use !!, so it must be set
     * before they run.
     */
    var interviewModel: Comment? = null
    /**
     * This is injected at the start of onActivityCreated and used for the delete, item-save and
     * score-save requests.
     */
    @Inject
    lateinit var mInterviewManager: InterviewManager
    /**
     * These are the headers created by generateSetsUI. validateSets counts how many of them report
     * isFilled.
     */
    var listOfHeaders: ArrayList<InterviewDetailsHeader> = ArrayList()
    /**
     * This is copied from the model when the arguments are read. editInterview writes it back into
     * the model before handing the model to the edit screen.
     */
    private var jobAppId: Int = 0
    /**
     * Bundle.getInt gives 0 when the "vacancyId" key is missing. The value is only forwarded to
     * the edit screen.
     */
    private var mVacancyId: Int = 0
    private var mCandidateId: Int = 0
    /**
     * prepareGroupsData builds and returns its own local list and does not fill this field.
     */
    var groups: ArrayList<Group> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_interview_details, container, false)


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items already placed by the host or other fragments, so only the
        // comments popup items remain.
        menu.clear()
        inflater.inflate(R.menu.comments_option_popup, menu)
        val edit = menu.findItem(R.id.action_edit)
        val delete = menu.findItem(R.id.action_delete)

        // Each action is hidden by its own flag on the model, so the menu can show edit only,
        // delete only, both or neither.
        if (!interviewModel!!.isCanBeDeleted) {
            delete.isVisible = false
        }
        if (!interviewModel!!.isCanBeEdit) {
            edit.isVisible = false
        }

    }

    /**
     * Both actions fall through to the super call, and its result is what is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                editInterview()
            }
            R.id.action_delete -> {
                deleteInterview()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar corner is recoloured on every resume, including when the user comes back
        // from the edit or resume screens, not only on first creation.
        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before anything that can reach mInterviewManager, such as the
        // score listener attached further down.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.colorWhite))

        var bundle = arguments
        // The "comment" argument is required, because the next line dereferences the model with
        // !!.
        this.interviewModel = bundle!!.getParcelable("comment")
        jobAppId = this.interviewModel!!.jobApplicationId
        mVacancyId = bundle!!.getInt("vacancyId")
        mCandidateId = bundle!!.getInt("candidateId")

        if (interviewModel != null) {
            // With a stored score, the header is marked as 1 of 1 done and filled, and the bar
            // shows the score. For example, a score of 3.5 gives the title "Matching Score(3.5)".
            // This happens before the rating listener is attached, so it does not trigger a save.
            if (interviewModel!!.matchingScore > 0) {
                score_header.setDonePoints(1)
                score_header.setTotalPoints(1)
                score_header.isFilled = true
                rt_score_rating.rating = interviewModel!!.matchingScore
                score_header.setHeaderTitle("Matching Score(" + interviewModel!!.matchingScore + ")")
            }
        }

        // setViewsData also flips the score body's visibility once when the stored score is above
        // zero.
        setViewsData(interviewModel)

        // This runs after the block above and after setViewsData, and sets the plain
        // "Matching Score" title only when no score is stored, so a stored score stays in the
        // title.
        if (interviewModel!!.matchingScore <= 0)
            score_header.setHeaderTitle("Matching Score")
        // Counts are hidden, so the score header shows only its title and filled state, not
        // done/total numbers.
        score_header.hideCounts()

        // This is attached only after the initial rating has been set, so the stored score is not
        // sent back. From here on, every change fires it, including one made in code such as the
        // clear button setting 0. A non-zero rating marks the header filled and shows the clear
        // button. Zero resets the title, hides the button and sets done -1 and total 0. Both paths
        // end in saveInterviewScore.
        rt_score_rating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (rating != 0f) {
                score_header.setDonePoints(1)
                score_header.setTotalPoints(1)
                score_header.isFilled = true
                score_header.setHeaderTitle("Matching Score ($rating)")
                bt_rate_clear.show()

            } else {
                score_header.setHeaderTitle("Matching Score")
                bt_rate_clear.gone()
                score_header.setDonePoints(-1)
                score_header.setTotalPoints(0)
            }

            saveInterviewScore()
        }

        // Setting the bar to 0 runs the rating listener's zero branch, so the clear button hides
        // itself and a score of 0 is saved.
        bt_rate_clear.setOnClickListener {
            score_header.setDonePoints(-1)
            score_header.setTotalPoints(0)
            rt_score_rating.rating = 0f
        }

        // A tap on the header shows or hides the score body together with its separator.
        score_header.setOnClickListener {
            toggleScoreHeader()
        }

    }

    /**
     * The body is switched between VISIBLE and GONE. If it is INVISIBLE, neither branch matches
     * and nothing changes. expand() is called when the body gets hidden and collapse() when it is
     * shown, the same pairing used for the set cards.
     */
    private fun toggleScoreHeader() {
        when (score_header_body.visibility) {
            View.VISIBLE -> {
                score_header_body.gone()
                view_score_seprator.gone()
                score_header.expand()
            }
            View.GONE -> {
                score_header_body.show()
                view_score_seprator.show()
                score_header.collapse()
            }
        }

    }

    /**
     * This returns true only when every header in listOfHeaders is filled and the score header is
     * filled too. For example, 3 headers with 2 filled gives false. With an empty list, 0 equals
     * 0, so the score header alone decides.
     */
    private fun validateSets(): Boolean {
        var filledCount = 0
        for (each in listOfHeaders) {
            if (each.isFilled)
                filledCount++
        }
        if (filledCount == listOfHeaders.size && score_header!!.isFilled)
            return true
        return false
    }

    /**
     * This appends one card to linear_sets for the given group: a header, a 1dp divider and a
     * RecyclerView whose adapter depends on the group type. Nothing happens when the fragment has
     * no activity. listOfHeaders is cleared at the start of each call, so afterwards it holds only
     * the header added by that call.
     */
    private fun generateSetsUI(group: Group) {
        if (activity != null) {
            listOfHeaders!!.clear()
            val header = InterviewDetailsHeader(activity!!)
            header.setHeaderTitle(group.group!!)

            // The header total is the item count for the group's type. A type matching none of the
            // three branches, or missing items, leaves the total unset.
            when (group.groupType) {
                Entities.RATING.entity -> if (group.getSetGroupItem() != null && group.getSetGroupItem().ratingItems != null) {
                    header.setTotalPoints(group.getSetGroupItem().ratingItems.size)
                }

                Entities.FACTS.entity -> if (group.getSetGroupItem() != null && group.getSetGroupItem().factItems != null) {
                    header.setTotalPoints(group.getSetGroupItem().factItems.size)
                }

                Entities.QUESTION.entity -> if (group.getSetGroupItem() != null && group.getSetGroupItem().questionItems != null) {
                    header.setTotalPoints(group.getSetGroupItem().questionItems.size)
                }
            }
            // Done starts at 0 and is replaced below by the count the adapter reports as already
            // answered.
            header.setDonePoints(0)

            val card = CardView(activity!!)
            val cardParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            cardParams.leftMargin = Util.pxFromDp(10f).toInt()
            cardParams.rightMargin = Util.pxFromDp(10f).toInt()
            cardParams.bottomMargin = Util.pxFromDp(10f).toInt()
            card.layoutParams = cardParams

            val linParent = LinearLayout(activity!!)
            linParent.orientation = LinearLayout.VERTICAL


            val recyclerView = RecyclerView(activity!!)
            val pagerLayoutManager = LinearLayoutManager(activity!!)
            recyclerView.layoutManager = pagerLayoutManager

            var ratingAdapter: InterviewDetailsRatingAdapter? = null
            var factsAdapter: InterviewDetailsFactsAdapter? = null
            var questionsAdapter: InterviewDetailsQuestionsAdapter? = null

            // When the group has no rating items, the adapter stays null, so the list gets no
            // adapter and the header keeps 0 done. Otherwise, every completed rating updates the
            // header's done count and saves that single item at once.
            if (group.groupType == Entities.RATING.entity) {
                //populate Rating Items
                if (group.setGroupItem != null && group.setGroupItem.ratingItems != null)
                    ratingAdapter = InterviewDetailsRatingAdapter(group.setGroupItem.ratingItems)
                //set Rating vacancy set id
                ratingAdapter?.interviewSetId = group.inteviewVacancySetId
                ratingAdapter?.ratingChangeListener = object : onRatingChangeListener {
                    override fun onCompleteRate(totalRated: Int, item: RatingItem) {
                        header.setDonePoints(totalRated)
                        autoSaveInterview(item, Entities.RATING)
                    }
                }
                recyclerView.adapter = ratingAdapter
                if (ratingAdapter != null) {
                    header.setDonePoints(ratingAdapter!!.ratedCount)

                    // A group that is already fully answered starts with its list hidden. One that
                    // is not starts with the list shown, which matches the states the header click
                    // toggles between.
                    if (header.isFilled) {
                        header.expand()
                        recyclerView.gone()
                    } else {
                        header.collapse()
                    }
                }
            } else if (group.groupType == Entities.FACTS.entity) {
                //Populate Facts item
                if (group.setGroupItem != null && group.setGroupItem.factItems != null)
                    // This follows the same pattern as ratings. The fact listener dereferences the
                    // item with !!, so a null item passed back by the adapter would throw before
                    // the save.
                    factsAdapter = InterviewDetailsFactsAdapter(group.setGroupItem.factItems)
                //set Facts vacancy set id
                factsAdapter?.interviewSetId = group.inteviewVacancySetId
                factsAdapter?.valuesChangeListener = object : onFactValueChangeListener {
                    override fun onCompleteValue(totalFilled: Int, item: FactItem?) {
                        header.setDonePoints(totalFilled)
                        autoSaveInterview(item!!, Entities.FACTS)
                    }
                }
                recyclerView.adapter = factsAdapter
                if (factsAdapter != null) {
                    header.setDonePoints(factsAdapter!!.getFilledDataCount())

                    if (header.isFilled) {
                        header.expand()
                        recyclerView.gone()
                    } else {
                        header.collapse()
                    }
                }
            } else if (group.groupType == Entities.QUESTION.entity) {
                //Populate question items
                if (group.setGroupItem != null && group.setGroupItem.questionItems != null)
                    // This follows the same pattern again. The question listener passes the
                    // changed item, with its answer and rating, to autoSaveInterview.
                    questionsAdapter = InterviewDetailsQuestionsAdapter(group.setGroupItem.questionItems)
                //set question vacancy set id
                questionsAdapter?.interviewSetId = group.inteviewVacancySetId
                questionsAdapter?.valuesChangeListener = object : onQuestionValueChangeListener {
                    override fun onQuestionChanged(totalFilled: Int, item: QuestionItem) {
                        header.setDonePoints(totalFilled)
                        autoSaveInterview(item, Entities.QUESTION)
                    }
                }
                recyclerView.adapter = questionsAdapter
                if (questionsAdapter != null) {
                    header.setDonePoints(questionsAdapter!!.getFilledDataCount())
                    if (header.isFilled) {
                        header.expand()
                        recyclerView.gone()
                    } else {
                        header.collapse()
                    }
                }
            }

            // Rows get separators in the same colour as the 1dp divider under the header, which
            // spans only its content width because of WRAP_CONTENT.
            val itemDecoration = SeparatorDecoration(App.getContext(), ContextCompat.getColor(App.getContext(), R.color.CE8E8E8), 1.2f)
            val devider = View(activity!!)
            recyclerView.addItemDecoration(itemDecoration)
            val deviderPAram = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Util.pxFromDp(1f).toInt())
            devider.layoutParams = deviderPAram
            devider.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.CE8E8E8))

            listOfHeaders!!.add(header)

            linParent.addView(header)
            linParent.addView(devider)
            linParent.addView(recyclerView)
            card.addView(linParent)
            linear_sets!!.addView(card)

            // Each card toggles its own list and divider together. Because the card sets this up
            // itself, one card's state never affects another.
            header.setOnClickListener {
                when (recyclerView.visibility) {
                    View.VISIBLE -> {
                        recyclerView.gone()
                        devider.gone()
                        header.expand()
                    }
                    View.GONE -> {
                        recyclerView.show()
                        devider.show()
                        header.collapse()
                    }
                }
            }
        }
    }


    /**
     * This builds one blank InterviewRate (rating 0, count 0) per rating item, but only from the
     * first group of each RATING set. For example, two RATING sets whose first groups hold 3 and 2
     * items give 5 entries. Sets whose first group is null or has no rating items add nothing.
     */
    fun prepareRateDummy(): ArrayList<InterviewRate> {
        val rateDummy = ArrayList<InterviewRate>()

        if (interviewModel != null && interviewModel!!.interviewSets != null) {
            val sets = interviewModel!!.interviewSets
            for (set in sets) {
                if (set.setType == Entities.RATING.entity) {
                    if (set.setGroups != null) {
                        val group = set.setGroups.get(0)
                        if (group != null && group.setGroupItem != null && group.setGroupItem.ratingItems != null) {
                            val items = group.setGroupItem.ratingItems
                            for (item in items) {
                                val rate = InterviewRate()
                                rate.setRateTitle(item.title)
                                rate.setRating(0f)
                                rate.ratedByCount = 0
                                rateDummy.add(rate)
                            }
                        }
                    }
                }
            }
        }
        return rateDummy
    }

    /**
     * This flattens the groups of all sets into one list and keeps a group only when it has at
     * least one fact, rating or question item. The checks run in that order, so each group is
     * added at most once.
     */
    fun prepareGroupsData(): ArrayList<Group> {
        var groups = ArrayList<Group>()

        if (interviewModel != null && interviewModel!!.interviewSets != null) {
            for (set in interviewModel!!.interviewSets) {
                if (set.setGroups != null) {
                    for (group in set.setGroups) {
                        // This stamps the set's type onto the group object inside interviewModel
                        // itself. That stamped groupType is the value generateSetsUI branches on.
                        group.setGroupType(set.setType)

                        if (group.setGroupItem?.factItems != null && group.setGroupItem?.factItems!!.size > 0) {
                            groups.add(group)
                        } else if (group.setGroupItem?.ratingItems != null && group.setGroupItem!!.ratingItems.size > 0) {
                            groups.add(group)
                        } else if (group.setGroupItem?.questionItems != null && group.setGroupItem!!.questionItems.size > 0) {
                            groups.add(group)
                        }

                    }
                }
            }

        }

        return groups
    }

    /**
     * This mirrors prepareRateDummy for QUESTION sets: one blank entry per question item of each
     * set's first group, with rating 0, count 0 and a null answer.
     */
    fun prepareQuestionsDummy(): ArrayList<InterviewQuestion> {
        val questionDummy = ArrayList<InterviewQuestion>()

        if (interviewModel != null && interviewModel!!.interviewSets != null) {
            val sets = interviewModel!!.interviewSets
            for (set in sets) {
                if (set.setType == Entities.QUESTION.entity) {
                    if (set.setGroups != null) {
                        val group = set.setGroups.get(0)
                        if (group != null && group.setGroupItem != null && group.setGroupItem.questionItems != null) {
                            val items = group.setGroupItem.questionItems
                            for (item in items) {
                                val question = InterviewQuestion()
                                question.setTitle(item.title)
                                question.setRating(0f)
                                question.ratedByCount = 0
                                question.setAnswer(null)
                                questionDummy.add(question)
                            }
                        }
                    }
                }
            }
        }
        return questionDummy
    }

    /**
     * There are three outcomes. It returns the model's own factItems list (possibly null) from the
     * first group of the first FACTS set. It returns null when that set has no groups or its first
     * group or item holder is null. It returns an empty list when there is no model, no sets or no
     * FACTS set. Only the first FACTS set is ever looked at.
     */
    fun prepareFactDummy(): ArrayList<FactItem>? {
        if (interviewModel != null && interviewModel!!.interviewSets != null) {
            val sets = interviewModel!!.interviewSets
            for (set in sets) {
                if (set.setType == Entities.FACTS.entity) {
                    if (set.setGroups != null) {
                        val group = set.setGroups.get(0)
                        if (group != null && group.setGroupItem != null) {
                            return group.setGroupItem.factItems
                        }
                    }
                    return null
                }
            }
        }

        return ArrayList<FactItem>()
    }


    private fun setViewsData(model: Comment?) {
        // A null description and an empty meeting link are both shown as the "none" string.
        tv_desc!!.setText(if (model!!.text != null) model!!.text else getString(R.string.none))
        tv_interview_type!!.setText(model!!.interviewTypeName)
        tv_interview_medium!!.setText(model!!.interviewMediumName)
        tv_interview_status!!.setText(model!!.interviewStatusName)

        tv_interview_start_time!!.text = formateDate(model!!.interviewStartDateTime)
        tv_interview_end_date!!.text = formateDate(model!!.interviewEndDateTime)

        tv_candidate_name!!.setText(model!!.candidateName)
        // This flips the score body's visibility, which pairs with the score title set in
        // onActivityCreated.
        if (model.matchingScore > 0)
            toggleScoreHeader()


        tv_interview_meeting_link!!.setText(if (TextUtils.isEmpty(model!!.meetingLink)) getString(R.string.none) else model!!.meetingLink)

        if (TextUtils.isEmpty(model.meetingLink))
            // Only an empty link gets this plain text colour. A real link keeps the layout's
            // colour.
            tv_interview_meeting_link!!.setTextColor(ContextCompat.getColor(activity!!, R.color.C263238))


        // The tap opens a browser only when the link passes URLUtil.isValidUrl. An empty or
        // malformed link does nothing.
        tv_interview_meeting_link!!.setOnClickListener({ v ->
            if (URLUtil.isValidUrl(model.meetingLink)) {
                openBrowser(model.meetingLink)
            }
        })

        // The resume screen is opened with this fragment's own arguments; see openResume.
        iv_show_resume!!.setOnClickListener({ v -> openResume() })

        setupInterviewerTags(model)
    }

    private fun openBrowser(url: String) {
        // ACTION_VIEW with the parsed URI lets the system pick the app that handles the link.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun setupInterviewerTags(model: Comment?) {
        // The interviewer list is captured now and used later inside the delayed block.
        val recruiters: java.util.ArrayList<Recruiter>? = model?.interviewers
        // Tags are rebuilt 100 ms later on this thread's looper. The null check on
        // linear_interviewers covers the view having gone away by then. When recruiters is null,
        // the container is only emptied and its visibility is left as it was.
        Handler().postDelayed({
            if (linear_interviewers != null) {
                linear_interviewers!!.removeAllViews()

                if (recruiters != null) {
                    if (recruiters.size > 0) {
                        linear_interviewers!!.visibility = View.VISIBLE
                        // Only each recruiter's fullName is passed on, collected into a new
                        // ArrayList of strings for the tag builder.
                        val recruiterNames = StreamSupport.stream(recruiters!!)
                                .map { recruiter -> recruiter.fullName }
                                .collect(Collectors.toCollection { java.util.ArrayList<String>() })
                        HigherTagsUtils.generateResumeSkillssTags(activity, linear_interviewers, recruiterNames, R.color.CF2F2F2, R.color.C94959C, null)
                    } else {
                        linear_interviewers!!.visibility = View.GONE
                    }
                }
            }

        }, 100)

    }

    /**
     * Joda parses the string as an ISO-8601 date-time in the default time zone and prints it as a
     * month abbreviation, day, year and 12-hour time with AM/PM, separated by "@". A string Joda
     * cannot parse makes the constructor throw IllegalArgumentException.
     */
    fun formateDate(date: String): String {
        val fmt = DateTimeFormat.forPattern("MMM dd yyyy @ hh:mm a")
        return fmt.print(DateTime(date))
    }

    /**
     * The interview is deleted only after the confirm button is pressed. The title, message and
     * type are applied after show(), on the dialog that is already showing.
     */
    private fun deleteInterview() {
        val alertDailog = AlertDailog(activity!!)
        alertDailog.setDialogListener(object : DialogListener {
            override fun onPositiveClicked() {
                performDeleteInterview()
                alertDailog.dismiss()
            }

            override fun onNegativeClicked() {
                alertDailog.dismiss()
            }
        })
        alertDailog.show()
        alertDailog.setAlertTitle(Util.getString(R.string.delete_interview))
        alertDailog.setMessage(Util.getString(R.string.delete_interview_message))
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM)
    }

    private fun performDeleteInterview() {
        // The progress dialog stays up until onResponse or onFailure dismisses it. The cast
        // requires the host activity to be VacancyMainActivity.
        ProgressDailog.showProgressDailog((context as VacancyMainActivity?)!!, getString(R.string.please_wait), null)
        val requestParams = HashMap<String, Any>()
        // The id is sent as a string. With a null model, toString() gives the text "null".
        requestParams["Id"] = interviewModel?.id.toString()
        mInterviewManager.deleteInterview(requestParams, object : Callback<String> {
            // Only a successful status counts as deleted. The screen then closes and sticky reload
            // events are posted, so screens that subscribe after the pop still receive them.
            override fun onResponse(call: Call<String>, response: Response<String>) {
                ProgressDailog.dismiss()
                if (!response.isSuccessful) {
                    showError("Could not delete the interview")
                    return
                }
                activity?.supportFragmentManager?.popBackStack()
                EventBus.getDefault().postSticky(ResumeReloadEvent())
                EventBus.getDefault().postSticky(ReloadData())
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                ProgressDailog.dismiss()
                showError("Could not delete the interview")
            }
        })
    }

    private fun showError(message: String) {
        // When the fragment is no longer attached to a context, the message is dropped silently.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * This opens HigherScheduleInterviewFragment in edit mode. It passes the model, with
     * jobApplicationId restored from jobAppId, plus the candidate and vacancy ids taken from this
     * fragment's arguments.
     */
    private fun editInterview() {
        val bundle = Bundle()
        val fragment = HigherScheduleInterviewFragment()
        if (interviewModel != null)
            interviewModel?.jobApplicationId=jobAppId
        bundle.putParcelable("comment", interviewModel)
        bundle.putInt("candidateId", mCandidateId!!)
        bundle.putInt("vacancyId", mVacancyId!!)
        bundle.putBoolean("isEdit", true)
        fragment.arguments = bundle
        // The same bundle is set as the fragment's arguments and also passed to FragmentUtils.
        FragmentUtils.replaceFragmentWithAnimation(activity?.getSupportFragmentManager(), fragment, true, "Interview", bundle)

    }

    fun openResume() {
        // The resume screen receives this fragment's arguments unchanged, so it gets the same
        // "comment", "vacancyId" and "candidateId" values.
        FragmentUtils.addFragment(activity!!.supportFragmentManager, HigherResumeHomeFragment(), true, getString(R.string.resume), arguments)
    }

    /**
     * This builds one save request for a single changed item and sends it through
     * doneInterviewSets. The item is cast by type, so passing an item of a different class than
     * the given Entities value throws ClassCastException. Every type sends Type,
     * InteviewVacancySetId, VacancySetId, SetItemId and, when a model exists, interviewId. Ratings
     * add Rating, facts add Response, and questions add Response (only when answered) and Rating.
     */
    fun autoSaveInterview(item: Any, type: Entities) {
        val requestParams = HashMap<String, Any>()
        if (type.entity == Entities.RATING.entity) {
            val ratingItem = item as RatingItem
            requestParams["Type"] = Entities.RATING.entity
            // The !! means an item without a set id throws here, before any request is built or
            // sent.
            requestParams["InteviewVacancySetId"] = ratingItem.inteviewVacancySetId!!
            requestParams["VacancySetId"] = ratingItem.vacancySetId
            if (interviewModel != null)
                requestParams["interviewId"] = interviewModel?.id!!
            requestParams["SetItemId"] = ratingItem.id
            requestParams["Rating"] = ratingItem.rating

        } else if (type.entity == Entities.FACTS.entity) {
            val factitem = item as FactItem
            requestParams["Type"] = Entities.FACTS.entity
            requestParams["InteviewVacancySetId"] = factitem.inteviewVacancySetId!!
            requestParams["VacancySetId"] = factitem.vacancySetId
            requestParams["SetItemId"] = factitem.id
            if (interviewModel != null)
                requestParams["interviewId"] = interviewModel?.id!!
            requestParams["Response"] = factitem.value

        } else if (type.entity == Entities.QUESTION.entity) {
            val questionItem = item as QuestionItem
            requestParams["Type"] = Entities.QUESTION.entity
            requestParams["InteviewVacancySetId"] = questionItem.inteviewVacancySetId!!
            requestParams["VacancySetId"] = questionItem.vacancySetId
            requestParams["SetItemId"] = questionItem.id
            if (interviewModel != null)
                requestParams["interviewId"] = interviewModel?.id!!
            if (questionItem.answer != null)
                // An unanswered question sends no Response key at all, rather than an empty or
                // null value.
                requestParams["Response"] = questionItem.answer
            requestParams["Rating"] = questionItem.rating

        }

        mInterviewManager.doneInterviewSets(requestParams, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A successful response needs no UI change. Only a failure is reported, and only
                // while the fragment is still added.
                if (isAdded) {
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isAdded) {
                    showError("Could not save the change")
                }
            }
        })

    }

    fun saveInterviewScore() {
        val requestParams = HashMap<String, Any>()
        if (interviewModel != null)
            requestParams["InterviewId"] = interviewModel?.id!!
        requestParams["InterviewRating"] = rt_score_rating.rating

        mInterviewManager.saveInterviewRating(requestParams, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (isAdded) {

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isAdded) {
                    // On failure, the progress dialog is dismissed before the toast is shown.
                    ProgressDailog.dismiss()
                    showError("Could not save the matching score")
                }
            }
        })

    }


}
