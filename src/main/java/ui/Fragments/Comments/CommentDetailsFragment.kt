/*
 * Shows one comment passed in through the fragment arguments: author, date, text, a read-only
 * score, candidate contact details and the comment's attachments, which are shown in a child
 * fragment. onActivityCreated injects the comment and interview managers, builds the contact-type
 * table, reads "comment" and "candidateId", and only then calls setupViews, which in turn fills
 * the contact section and may fetch an interview. The toolbar gets an overflow icon only when the
 * comment can be deleted. Its popup either opens AddCommentFragment for editing or asks for
 * confirmation before deleting. A delete posts ReloadData on EventBus and pops the back stack.
 */
package ui.Fragments.Comments

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import app.App

import com.landalin.vacancies.R

import eventbus.ReloadData

import extentions.gone
import extentions.show

import interfaces.DialogListener

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_comment_details.*

import models.Interview
import models.Lookup
import models.candidateModels.Comment

import org.greenrobot.eventbus.EventBus

import rest.CommentsManager
import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.AlertDailog
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomTextview
import ui.Fragments.Attachements.HigherAttachementsFragment
import ui.Fragments.Home.BaseFragment

import utils.FragmentUtils
import utils.Util

class CommentDetailsFragment : BaseFragment() {

    /**
     * Null until onActivityCreated reads it from the arguments; setupViews and onCreateOptionsMenu
     * both read it.
     */
    var comment: Comment? = null
    /**
     * Bundle.getInt yields 0 when the key is absent, so this is null only when the fragment has no
     * arguments at all; it is forwarded to the edit screen.
     */
    var candidateId: Int? = 0
    var feedbackId: Int?= 0

    @Inject
    lateinit var commentManager: CommentsManager

    @Inject
    lateinit var interviewManager: InterviewManager

    /**
     * Set only by initializeContactTypeArray; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactList: ArrayList<Lookup>

    /**
     * Filled when getCandidateInterview succeeds; until then a tap on the contact event text does
     * nothing.
     */
    var selectedInterview: Interview? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_comment_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to happen before any use of commentManager or interviewManager.
        App.getNetworkComponent().inject(this)
        // This runs before setupViews because setupCandidateContactView looks up labels in
        // contactList.
        initializeContactTypeArray()

        comment = arguments?.getParcelable("comment")
        candidateId = arguments?.getInt("candidateId")
        if (comment != null) {
            setupViews()
        }
    }

    /**
     * Maps the comment's contactType integer to a label; for example a contactType of 3 finds
     * "Email".
     */
    private fun initializeContactTypeArray() {
        contactList = arrayListOf(Lookup("No", 1),
                            Lookup("Call", 2),
                            Lookup("Email", 3),
                            Lookup("Message", 4),
                            Lookup("Schedule Interview", 5))
    }

    private fun setupViews() {

        tv_username.text = comment?.createdByName
        tv_comment_date.text = comment?.createdOn
        tv_comment.text = comment?.text

        // A null or empty text hides the whole text card rather than showing an empty one.
        if (comment?.text.isNullOrEmpty()) card_commnet.gone()

        // Indicator mode makes the rating bar display-only.
        rt_score.setIsIndicator(true)
        // The rating is applied after 500 ms; the safe call on rt_score skips the update if the
        // view is gone by then, while score itself is force-unwrapped and must be non-null.
        Handler().postDelayed({
            rt_score?.rating = comment?.score!!
        }, 500)


        comment?.let {
            // A score of exactly 0 hides the score card; a score of 4.0 shows "(4.0)", because the
            // "0.0" pattern always keeps one decimal.
            if (it.score != 0.0f) {
                tv_score.text = "(${DecimalFormat("0.0").format(comment?.score!!)})"
                card_score.show()
            } else {
                card_score.gone()
            }
        }

        setupCandidateContactView()

        var fragment = HigherAttachementsFragment()

        // The child gets this fragment's own arguments Bundle, so the two puts below also reach it
        // even though they run after the assignment.
        fragment.arguments = arguments
        arguments?.putString("EntityType", HigherAttachementsFragment.COMMENTS_ENTITY)
        arguments?.putParcelableArrayList("AttachementList", comment?.blobFileResult)
        childFragmentManager.beginTransaction().replace(R.id.container_comments, fragment).commit()


    }

    private fun setupCandidateContactView() {
        comment?.let { comment ->
            if (comment.contactType != null && comment.contactType > 1) {
                candidate_contact_layout.visibility = View.VISIBLE
                when (comment.contactType) {
                    1 -> {
                        contact_type_layout.visibility = View.VISIBLE
                        contact_date_layout.visibility = View.GONE
                        contact_event_layout.visibility = View.GONE
                    }
                    2, 3, 4 -> {
                        contact_type_layout.visibility = View.VISIBLE
                        contact_date_layout.visibility = View.VISIBLE
                        contact_event_layout.visibility = View.GONE
                    }
                    5 -> {
                        contact_type_layout.visibility = View.VISIBLE
                        contact_date_layout.visibility = View.VISIBLE
                        contact_event_layout.visibility = View.VISIBLE
                    }
                }
                // An unknown contactType finds nothing, and the type text is then set to null.
                val contactType = contactList.find { it.value == comment.contactType }
                text_contact_type.text = contactType?.name

                if (comment.contactDate != null) {
                    // The stored date is read as UTC and is then shown as "MMM dd, yyyy" in the
                    // device's default time zone and locale.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    try {
                        val value = formatter.parse(comment.contactDate)
                        val dateFormatter = SimpleDateFormat("MMM dd, yyyy")
                        text_contact_date.text = dateFormatter.format(value)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                if (comment.candidateContactEventId != null) {
                    // The fetch is asynchronous; the click listener is registered at once but only
                    // acts after selectedInterview is set.
                    getCandidateInterview(comment.candidateContactEventId)

                    text_contact_event.setOnClickListener {
                        selectedInterview?.let { it -> showInterviewDetails(it) }
                    }
                }
            }
        }
    }

    private fun showInterviewDetails(interview: Interview) {
    }

    /**
     * Every item choice also stops media playback in the attachment fragment; the listener returns
     * false for all items.
     */
    fun showOptionPopup(v: View) {
        val popupMenu = PopupMenu(v.context, v)
        val popup = popupMenu.getMenu()
        popupMenu.menuInflater.inflate(R.menu.comments_option_popup, popup)
        popupMenu.show()

        popupMenu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_delete) {
                deleteCommentAlert()
            } else if (item.itemId == R.id.action_edit) {
                openEditComment()
            }
            getAttachmentFragment()?.stopMeadaPlayer()
            false
        }
    }

    /**
     * Reuses the same comment and candidateId and sets isEdit to true, so AddCommentFragment opens
     * in edit mode; the transaction is added to the back stack.
     */
    private fun openEditComment() {
        var qualifyFragment = Bundle()
        var fragment = AddCommentFragment()
        qualifyFragment.putParcelable("comment", comment)
        candidateId?.let { qualifyFragment.putInt("candidateId", it) }
        qualifyFragment.putBoolean("isEdit", true)
        fragment.setArguments(qualifyFragment)
        FragmentUtils.replaceFragmentWithAnimation(activity?.supportFragmentManager, fragment, true, getString(R.string.comments))

    }

    private fun deleteCommentAlert() {
        // A positive click deletes first and then dismisses; a negative click only dismisses. The
        // title, message and type are set after show().
        val alertDialog = AlertDailog(requireActivity())
        alertDialog.setDialogListener(object : DialogListener {
            override fun onPositiveClicked() {
                performDeleteComment()
                alertDialog.dismiss()
            }

            override fun onNegativeClicked() {
                alertDialog.dismiss()
            }

        })
        alertDialog.show()
        alertDialog.setAlertTitle(Util.getString(R.string.delete_comment))
        alertDialog.setMessage(Util.getString(R.string.delete_comment_message))
        alertDialog.setAlertType(AlertDailog.TYPE_CONFIRM)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu removes any items already in it, so the toolbar shows only what this
        // fragment adds.
        menu.clear()

        if (comment != null) {
            // canBeDeleted is force-unwrapped; when it is true, a white overflow icon is added as
            // an always-visible action view with id 1, and its click opens the options popup.
            if (comment?.canBeDeleted!!) {
                var img = ImageView(activity)
                img.setPadding(15, 0, 15, 0)
                img.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorWhite), PorterDuff.Mode.SRC_IN)
                img.setImageResource(R.mipmap.ic_more_vert_black_24dp)
                val item = menu.add(Menu.NONE, 1, Menu.NONE, null).setActionView(img)
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                img.setOnClickListener { showOptionPopup(it) }
            }
        }
    }


    private fun performDeleteComment() {

        // The id is sent as a string under the key "Id", so a null id becomes "null".
        val params: HashMap<String, String> = HashMap()
        params.put("Id", comment?.id.toString())
        commentManager.deleteComment(params, object : Callback<String> {
            // onResponse runs for any HTTP reply, including error codes, so the reload event and
            // the back navigation happen whatever the status.
            override fun onResponse(call: Call<String>, response: Response<String>) {
                EventBus.getDefault().post(ReloadData())
                activity?.supportFragmentManager?.popBackStack()

            }

            // A network failure leaves the screen unchanged and shows no message.
            override fun onFailure(call: Call<String>, t: Throwable) {
            }
        })

    }

    private fun getAttachmentFragment() : HigherAttachementsFragment? {
        // Returns null when no fragment is in the container; the nullable cast also lets callers
        // skip the stop call.
        return childFragmentManager.findFragmentById(R.id.container_comments) as HigherAttachementsFragment?
    }


    /**
     * Hides the content and shows a progress dialog, then on a successful reply replaces comment,
     * rebuilds every view and shows the content again.
     */
    private fun getCommentById(id : Int) {
        requireView().findViewById<LinearLayout >(R.id.linear_container).gone()
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        commentManager.getCommentById(id, object : Callback<Comment> {
            override fun onFailure(call: Call<Comment>, t: Throwable) {
                ProgressDailog.dismiss()
            }
            override fun onResponse(call: Call<Comment>, response: Response<Comment>) {
                ProgressDailog.dismiss()
                if (response != null && response?.isSuccessful!!) {
                    comment = response.body()
                    setupViews()
                    requireView().findViewById<LinearLayout>(R.id.linear_container).show()
                }
            }

        })
    }

    private fun getCandidateInterview(id: Int) {
        // The progress dialog is dismissed on both the success and the failure path; only a 200
        // reply with a body updates the event text as "<type name> - <date time>".
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        interviewManager.getCandidateInterviewById(id, object: Callback<Interview>{
            override fun onResponse(call: Call<Interview>, response: Response<Interview>) {
                ProgressDailog.dismiss()
                if (response.code() == 200) {
                    val interview = response.body()
                    if(interview != null) {
                        selectedInterview = interview
                        text_contact_event.text = interview.interviewTypeName + " - " + interview.interviewDateTime
                    }
                }
            }

            override fun onFailure(call: Call<Interview>, t: Throwable) {
                ProgressDailog.dismiss()
            }

        })
    }


    /**
     * Leaving the screen stops any attachment media that is still playing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        getAttachmentFragment()?.stopMeadaPlayer()

    }



}
