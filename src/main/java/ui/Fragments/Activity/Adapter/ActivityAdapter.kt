/*
 * Shows a list of activity records as cards in a RecyclerView, one row per ActivityResponseItem.
 * Each row inflates item_activity, which holds every kind of card. onBindViewHolder hides them
 * all, then shows and fills only the card that matches the item's activityTypeId, provided the
 * matching result object is not null. Interview rows nest a horizontal list of interviewers, and
 * comment rows nest a list of attachments. Links and attachments open through openBrowser, which
 * needs the context captured when the first view holder is created, so onCreateViewHolder must
 * have run before any click or bind.
 */
package ui.Fragments.Activity.Adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import interfaces.AttachementClickListener
import interfaces.OverlapRecyclerViewClickListener

import java.text.DecimalFormat

import models.Activity.ActivityResponseItem
import models.Attachement

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ui.Adapters.Comments.CommentsAttachementAdapter
import ui.CustomViews.CustomTextview
import ui.CustomViews.FixRecyclerView

import utils.OverlapImageViewAdapter

/**
 * Acts as the row adapter and also as the click listener for the nested interviewer list, because
 * it passes itself as this to OverlapImageViewAdapter. It also implements the attachment click
 * callbacks. fragmentManager is stored but not read by any of the code here.
 */
class ActivityAdapter(var fragmentManager: FragmentManager) :
    RecyclerView.Adapter<ActivityAdapter.ViewHolder>(),
    OverlapRecyclerViewClickListener,AttachementClickListener {

    /**
     * Given in dp and turned into pixels at bind time with applyDimension. At a display density of
     * 2.0, -100 dp becomes -200 px, which is handed to OverlapImageViewAdapter.
     */
    private val overlapWidth = -100f
    /**
     * Passed unchanged to OverlapImageViewAdapter along with the pixel overlap.
     */
    private val numberOfItemToBeOverlapped = 7

    /**
     * Backing list for the rows. Only addActivity and setmActivity change it, and both then call
     * notifyDataSetChanged so that every visible row is rebound.
     */
    private var dataList = ArrayList<ActivityResponseItem>()
    /**
     * Assigned from the parent in onCreateViewHolder. Reading it before the first view holder
     * exists, for example through openBrowser, throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Replaced by a new adapter each time a comment row with files is bound. After several binds
     * it refers only to the adapter of the most recently bound comment row.
     */
    var attachmentAdapter: CommentsAttachementAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is kept for later colour lookups, dimension conversion and starting
        // browser intents.
        context = parent.context
        val layout =
            LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false)
        return ViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Appends to the current rows, so calling it twice with the same list shows those items twice.
     */
    fun addActivity(activityList: ArrayList<ActivityResponseItem>) {
        dataList.addAll(activityList)
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows. An empty list clears the screen.
     */
    fun setmActivity(activityList: ArrayList<ActivityResponseItem>) {
        dataList.clear()
        dataList.addAll(activityList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        // A recycled holder still shows whatever card its previous item had, so every card is
        // hidden first. An item whose type matches no branch, or whose result object is null, ends
        // up with no visible card.
        holder.commentCardView.visibility = View.GONE
        holder.interviewCardView.visibility = View.GONE
        holder.tasksCardView.visibility = View.GONE
        holder.emailCardView.visibility = View.GONE
        holder.linkedInCardView.visibility = View.GONE
        holder.ratingCardView.visibility = View.GONE
        holder.emailCardView.visibility = View.GONE

        //comment
        if (item.activityTypeId == 1 && item.commentResult != null) {
            // Type 1 uses commentResult. The feedback block is shown only for non-empty text, and
            // the date comes from the item's createdOn rather than from the comment itself.
            holder.commentCardView.visibility = View.VISIBLE
            // llFeedBack belongs to the comment card and is hidden when the comment has no text.
            if (item.commentResult!!.text != "" ) {
                holder.descFeedback.text = item.commentResult!!.text
                holder.llFeedBack.visibility = View.VISIBLE
            }
            else
                holder.llFeedBack.visibility = View.GONE
            holder.nameFeedback.text = item.commentResult!!.createdByName
            holder.dateFeedback.text = getCreatedOn(item.createdOn)
            // A comment with files gets a fresh CommentsAttachementAdapter attached to its own
            // nested list. An empty file list hides the whole attachment block, which stops a
            // recycled row from showing another comment's files.
            if (item.commentResult!!.files.isNotEmpty()) {
                holder.attachmentLinearFeedback.visibility = View.VISIBLE
                val attachments: ArrayList<Attachement> = item.commentResult!!.files
                attachmentAdapter = CommentsAttachementAdapter(attachments, null)
                attachmentAdapter!!.notifyDataSetChanged()
                holder.rvAttachments.adapter = attachmentAdapter
            } else {
                holder.attachmentLinearFeedback.visibility = View.GONE
            }
        }

        //interview
        if (item.activityTypeId == 2 && item.interviewResult != null) {
            // Type 2 uses interviewResult. Start and end times go through getTime, while the card
            // date goes through getCreatedOn, so the two print in different formats.
            holder.interviewCardView.visibility = View.VISIBLE
            holder.nameInterview.text = item.interviewResult!!.createdBy
            holder.descInterview.text = item.interviewResult!!.description
            holder.dateInterview.text = getCreatedOn(item.createdOn)
            holder.startTimeInterview.text = getTime(item.interviewResult!!.startDate)
            holder.endTimeInterview.text = getTime(item.interviewResult!!.endDate)
            holder.statusInterview.text = item.interviewResult!!.interviewStatusName
            holder.mediumInterview.text = item.interviewResult!!.interviewMediumName
            // The link text is set and coloured only when the link is non-empty. Otherwise the
            // view's text is cleared.
            if (item.interviewResult!!.meetingLink != "" && item.interviewResult!!.meetingLink.isNotEmpty() && item.interviewResult!!.meetingLink != null) {
                holder.meetingLinkInterview.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.button_click
                    )
                )
                holder.meetingLinkInterview.text = item.interviewResult!!.meetingLink
            } else
                holder.meetingLinkInterview.text = ""
            // The listener is attached even when the link is empty. URLUtil.isValidUrl then
            // rejects the blank text, so the tap does nothing instead of opening the browser.
            holder.meetingLinkInterview.setOnClickListener {
                if (URLUtil.isValidUrl(item.interviewResult!!.meetingLink))
                    openBrowser(item.interviewResult!!.meetingLink)
            }
            // A new OverlapImageViewAdapter is built on every interview bind. The lazy value is
            // read straight away, so nothing is deferred in practice. The interviewers are added
            // after the adapter is attached to the RecyclerView.
            if (item.interviewResult!!.interviewers.isNotEmpty()) {
                val adapter: Lazy<OverlapImageViewAdapter> = lazy {
                    OverlapImageViewAdapter(
                        context, this, numberOfItemToBeOverlapped,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            overlapWidth,
                            context.resources.displayMetrics
                        ).toInt()
                    )
                }
                // The nested list scrolls horizontally and is not reversed.
                holder.recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.recyclerView.adapter = (adapter.value)
                (adapter.value).addAll(item.interviewResult!!.interviewers)
            } else
                holder.recyclerView.adapter = null
        }

        //tasks
        if (item.activityTypeId == 3 && item.taskResult != null) {
            // Type 3 uses taskResult. The due date is printed with getDate, which shows no time of
            // day, and the card date uses createdOn.
            holder.tasksCardView.visibility = View.VISIBLE
            holder.nameTasks.text = item.taskResult!!.createdBy
            holder.statusTasks.text = item.taskResult!!.taskStatus
            holder.descTasks.text = item.taskResult!!.description
            holder.taskOwnerTasks.text = item.taskResult!!.ownerName
            holder.priorityTasks.text = item.taskResult!!.taskPriority
            holder.dueDateTasks.text = getDate(item.taskResult!!.dueDate)
            holder.dateTasks.text = getCreatedOn(item.createdOn)
        }

        //email
        if (item.activityTypeId == 4 && item.messageEmailResult != null) {
            // Type 4 fills the email card from messageEmailResult. Type 8 below fills the same
            // views from the same fields, so the two types look identical.
            holder.emailCardView.visibility = View.VISIBLE
            holder.nameEmail.text = item.messageEmailResult!!.createdBy
            holder.descEmail.text = item.messageEmailResult!!.body
            holder.dateEmail.text = getCreatedOn(item.createdOn)
            holder.subjectEmail.text = item.messageEmailResult!!.subject
            holder.emailSendToEmail.text = item.messageEmailResult!!.sentTo
        }

        //linkedIn
        if (item.activityTypeId == 5 && item.messageEmailResult != null) {
            // Type 5 also reads messageEmailResult, but it shows only the author, body and date on
            // linkedInCardView, with no subject or recipient.
            holder.linkedInCardView.visibility = View.VISIBLE
            holder.nameLinkedIn.text = item.messageEmailResult!!.createdBy
            holder.descLinkedIn.text = item.messageEmailResult!!.body
            holder.dateLinkedIn.text = getCreatedOn(item.createdOn)
        }

        //rating
        if ((item.activityTypeId == 6 || item.activityTypeId == 7) && item.commentResult != null) {
            // Types 6 and 7 share the rating card and both read commentResult. The description and
            // the stage block each hide when their text is empty, and the stage block also hides
            // when the stage is null.
            holder.ratingCardView.visibility = View.VISIBLE
            holder.nameRating.text = item.commentResult!!.createdByName
            if (item.commentResult!!.text != "") {
                holder.descRating.text = item.commentResult!!.text
                holder.descRating.visibility = View.VISIBLE
            } else
                holder.descRating.visibility = View.GONE
            if(item.commentResult!!.jobApplicationStage!=null && item.commentResult!!.jobApplicationStage!="") {
                holder.stageRating.text = item.commentResult!!.jobApplicationStage
                holder.llStage.visibility = View.VISIBLE
            }else
                holder.llStage.visibility = View.GONE
            holder.dateRating.text = getCreatedOn(item.createdOn)
            // Marking the bar as an indicator makes it display-only, so the user cannot change the
            // score by touching it.
            holder.rtScoreRating.setIsIndicator(true)
            // The rating is applied 500 ms later on the Looper of the binding thread. The position
            // check skips the update if the holder has since been rebound to a different row, so a
            // recycled holder does not show a stale score.
            Handler().postDelayed({
                if (holder.adapterPosition == position)
                    holder.rtScoreRating.rating=item.commentResult!!.score
            }, 500)

            // A score of exactly 0 hides the numeric label. Any other score is printed with one
            // decimal place inside parentheses, so 3f becomes "(3.0)" and 4.2f becomes "(4.2)".
            if (item.commentResult!!.score==0f) holder.llScoreRating.gone()
            else
            {
                holder.tvScoreRating.text = "(" + DecimalFormat("0.0").format(item.commentResult!!.score) + ")"
                holder.llScoreRating.show()
            }

        }

          //messageemail
        if (item.activityTypeId == 8 && item.messageEmailResult != null) {
            // Type 8 writes the same email card fields as type 4.
            holder.emailCardView.visibility = View.VISIBLE
            holder.nameEmail.text = item.messageEmailResult!!.createdBy
            holder.descEmail.text = item.messageEmailResult!!.body
            holder.dateEmail.text = getCreatedOn(item.createdOn)
            holder.subjectEmail.text = item.messageEmailResult!!.subject
            holder.emailSendToEmail.text = item.messageEmailResult!!.sentTo
        }
    }

    /**
     * Parses createdOn as an ISO-8601 string through Joda DateTime, in the default time zone, and
     * prints a short month, an unpadded day, a comma, the year and a 12-hour time. For example,
     * day 5 at 14:07 prints "5, ... 02:07 PM" after the month. Text that cannot be parsed makes
     * DateTime throw IllegalArgumentException during the bind.
     */
    fun getCreatedOn(createdOn: String): String {
        val dt = DateTime(createdOn)
        val fmt = DateTimeFormat.forPattern("MMM d, yyyy hh:mm aa")
        return fmt.print(dt)
    }

    /**
     * Same parsing as getCreatedOn, but the pattern pads the day to two digits and has no comma,
     * so day 5 prints as "05".
     */
    fun getTime(createdOn: String): String {
        val dt = DateTime(createdOn)
        val fmt = DateTimeFormat.forPattern("MMM dd yyyy hh:mm aa")
        return fmt.print(dt)
    }

    /**
     * Prints only the month, an unpadded day and the year, with no time of day. It throws on
     * unparseable input in the same way as getCreatedOn.
     */
    fun getDate(createdOn: String): String {
        val dt = DateTime(createdOn)
        val fmt = DateTimeFormat.forPattern("MMM d, yyyy")
        return fmt.print(dt)
    }

    override fun onNormalItemClicked(adapterPosition: Int) {
    }

    override fun onNumberedItemClick(adapterPosition: Int) {
    }

    /**
     * Inner class, so it can reach the adapter's members. Every card of item_activity is looked up
     * once in init, so all of them exist in every row, and onBindViewHolder picks which one shows
     * by setting its visibility.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        lateinit var nameFeedback: CustomTextview
        lateinit var dateFeedback: CustomTextview
        lateinit var descFeedback: CustomTextview
        lateinit var attachmentLinearFeedback: LinearLayout
        lateinit var commentCardView: CardView
        lateinit var llFeedBack: LinearLayout
        lateinit var rvAttachments: FixRecyclerView

        lateinit var nameEmail: CustomTextview
        lateinit var dateEmail: CustomTextview
        lateinit var descEmail: CustomTextview
        lateinit var emailSendToEmail: CustomTextview
        lateinit var subjectEmail: CustomTextview
        lateinit var emailCardView: CardView

        lateinit var nameInterview: CustomTextview
        lateinit var dateInterview: CustomTextview
        lateinit var descInterview: CustomTextview
        lateinit var priorityInterview: CustomTextview
        lateinit var startTimeInterview: CustomTextview
        lateinit var endTimeInterview: CustomTextview
        lateinit var stageInterview: CustomTextview
        lateinit var mediumInterview: CustomTextview
        lateinit var meetingLinkInterview: CustomTextview
        lateinit var llMeetingLink: LinearLayout

        lateinit var statusInterview: CustomTextview
        lateinit var interviewCardView: CardView
        lateinit var recyclerView: RecyclerView
        lateinit var interviewView: View

        lateinit var nameLinkedIn: CustomTextview
        lateinit var dateLinkedIn: CustomTextview
        lateinit var descLinkedIn: CustomTextview
        lateinit var linkedInCardView: CardView

        lateinit var nameRating: CustomTextview
        lateinit var dateRating: CustomTextview
        lateinit var descRating: CustomTextview
        lateinit var stageRating: CustomTextview

        lateinit var rtScoreRating: RatingBar
        lateinit var tvScoreRating: TextView
        lateinit var llScoreRating: LinearLayout
        lateinit var llStage: LinearLayout

        lateinit var ratingCardView: CardView
        lateinit var llRating: LinearLayout

        lateinit var nameTasks: CustomTextview
        lateinit var statusTasks: CustomTextview
        lateinit var dateTasks: CustomTextview
        lateinit var descTasks: CustomTextview
        lateinit var priorityTasks: CustomTextview
        lateinit var taskOwnerTasks: CustomTextview
        lateinit var dueDateTasks: CustomTextview
        lateinit var tasksCardView: CardView

        /**
         * Each lateinit field is assigned here with findViewById. An id that is missing from
         * item_activity would make the assignment to a non-null type fail when the holder is
         * created.
         */
        init {
            nameFeedback = view.findViewById(R.id.tv_comment_name_attachment)
            dateFeedback = view.findViewById(R.id.tv_comment_date_attachment)
            descFeedback = view.findViewById(R.id.tv_comment_desc)
            attachmentLinearFeedback = view.findViewById(R.id.ll_attachment)
            commentCardView = view.findViewById(R.id.item_comment_attachment)
            llFeedBack = view.findViewById(R.id.ll_comments)
            rvAttachments = view.findViewById(R.id.rc_attachements)

            nameEmail = view.findViewById(R.id.tv_email_username)
            dateEmail = view.findViewById(R.id.tv_email_date_time)
            descEmail = view.findViewById(R.id.tv_email_description)
            emailSendToEmail = view.findViewById(R.id.tv_email_send_to)
            subjectEmail = view.findViewById(R.id.tv_email_subject)
            emailCardView = view.findViewById(R.id.item_email)

            nameInterview = view.findViewById(R.id.tv_interview_username)
            dateInterview = view.findViewById(R.id.tv_interview_date_time)
            descInterview = view.findViewById(R.id.tv_interview_description)
            priorityInterview = view.findViewById(R.id.tv_priority)
            startTimeInterview = view.findViewById(R.id.tv_start_time)
            endTimeInterview = view.findViewById(R.id.tv_end_time)
            stageInterview = view.findViewById(R.id.tv_stage_name)
            mediumInterview = view.findViewById(R.id.tv_interview_medium)
            meetingLinkInterview = view.findViewById(R.id.tv_meeting_link)
            llMeetingLink =view.findViewById(R.id.ll_meeting_link)
            statusInterview = view.findViewById(R.id.tv_status)
            interviewCardView = view.findViewById(R.id.item_interview)
            recyclerView = view.findViewById(R.id.recyclerView)
            interviewView = view.findViewById(R.id.interview_view)

            nameLinkedIn = view.findViewById(R.id.tv_name)
            dateLinkedIn = view.findViewById(R.id.tv_date)
            descLinkedIn = view.findViewById(R.id.tv_desc)
            linkedInCardView = view.findViewById(R.id.item_linkedIn)

            nameRating = view.findViewById(R.id.tv_rating_username)
            dateRating = view.findViewById(R.id.tv__rating_date)
            descRating = view.findViewById(R.id.tv_rating_desc)
            stageRating = view.findViewById(R.id.tv_stage)
            rtScoreRating = view.findViewById(R.id.rt_score)
            tvScoreRating = view.findViewById(R.id.tv_score)
            llScoreRating = view.findViewById(R.id.llScore)
            llStage = view.findViewById(R.id.ll_stage)
            ratingCardView = view.findViewById(R.id.item_rating)
            llRating = view.findViewById(R.id.ll_rating)

            nameTasks = view.findViewById(R.id.tv_task_username)
            statusTasks = view.findViewById(R.id.tv_task_status)
            dateTasks = view.findViewById(R.id.tv_task_date_time)
            descTasks = view.findViewById(R.id.tv_tasks_description)
            priorityTasks = view.findViewById(R.id.tv_task_priority)
            taskOwnerTasks = view.findViewById(R.id.tv_task_owner)
            dueDateTasks = view.findViewById(R.id.tv_task_due_date)
            tasksCardView = view.findViewById(R.id.item_task)

        }
    }

    override fun onPlayRecordClicked(attachment: Attachement, position: Int, mediaPlayer: MediaPlayer) {

    }

    /**
     * Opens the attachment's url in an external viewer through openBrowser. The string template
     * turns the value into text before it is parsed as a Uri.
     */
    override fun onAttachemnetClicked(attachment: Attachement, position: Int) {
        openBrowser("${attachment.url}")
    }

    override fun onAttachemnetDeleteClicked(attachment: Attachement, position: Int) {
    }

    /**
     * Starts an ACTION_VIEW intent from the stored context. If no installed app can handle the
     * Uri, startActivity throws ActivityNotFoundException.
     */
    private fun openBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(browserIntent)
    }

}
