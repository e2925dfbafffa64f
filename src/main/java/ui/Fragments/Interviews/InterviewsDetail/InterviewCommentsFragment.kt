/*
 * Shows a candidate's comment list and lets the user post new comments with attachments.
 * onCreateView binds the views, and onActivityCreated injects the managers, reads the arguments,
 * embeds an attachments child fragment and wires the refresh, send and attach listeners.
 * getComments fetches the list through InterviewManager and passes it to initRecyclerview.
 * createComment posts the text and uploaded attachments through CommentsManager, then reloads the
 * list on success. When opened from a job application, the first load moves to onResume and is
 * guarded by the parent's isCommentLoaded flag, which is set only after a non-empty list arrives.
 */
package ui.Fragments.Interviews.InterviewsDetail

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.App

import com.landalin.vacancies.R

import javax.inject.Inject

import models.NewCommentRequestBody
import models.candidateModels.Comment

import pub.devrel.easypermissions.EasyPermissions

import rest.CommentsManager
import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomViews.CustomTextview
import ui.CustomViews.Vac_NoInternetLayout
import ui.Fragments.Attachements.HigherAttachementsFragment
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.HigherResumeHomeFragment
import ui.Fragments.Interviews.adapter.InterviewCommentAdapter

import utils.ConnectionDetector

class InterviewCommentsFragment : BaseFragment() {


    lateinit var noInternetTv: Vac_NoInternetLayout
    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var etComment: EditText
    lateinit var greenSendComment: ImageButton
    lateinit var greySendComment: ImageButton
    lateinit var swipe: SwipeRefreshLayout
    lateinit var tvNoComments: CustomTextview

    /**
     * These three are filled from the arguments in onActivityCreated and stay 0/false until then.
     */
    var candidateId: Int = 0
    var jobApplicationId: Int = 0
    var isFromJobApp: Boolean = false

    @Inject
    lateinit var interviewManager: InterviewManager

    @Inject
    lateinit var mCommentManager: CommentsManager

    lateinit var ivAttachement: ImageView
    var REQUEST_CAMERA: Int = 0
        private set
    val SELECT_FILE: Int = 2
    var idendiKey: String = ""

    val REQUEST_CODE_DOC = 3
    lateinit var attachmentFrameLayout: FrameLayout

    /**
     * Only looks views up; every listener is attached later in onActivityCreated, so all these
     * lateinit views must be bound before that runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.interview_comments_fragment, container, false)
        noInternetTv = v.findViewById(R.id.no_internet_layout)
        progressBar = v.findViewById(R.id.pb_loading_comments)
        recyclerView = v.findViewById(R.id.rc_comments)
        etComment = v.findViewById(R.id.et_comment)
        greySendComment = v.findViewById(R.id.greySendBtn)
        greenSendComment = v.findViewById(R.id.greenSendBtn)
        tvNoComments = v.findViewById(R.id.tvNoComments)
        ivAttachement = v.findViewById(R.id.iv_add_attachement)
        swipe = v.findViewById(R.id.swipe_comments)
        attachmentFrameLayout = v.findViewById(R.id.linear_attachements_holder)

        return v

    }

    lateinit var adapter: InterviewCommentAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before any getComments call, because the lateinit managers would
        // otherwise throw on first access.
        App.networkComponent.inject(this)
        if (isAdded) {
            // arguments!! throws if the fragment was created without a bundle; a missing key reads
            // as 0 or false.
            candidateId = arguments!!.getInt("candidateId")
            jobApplicationId = arguments!!.getInt("JobApplicationId")
            isFromJobApp = arguments!!.getBoolean("isFromJobApplication")
            // From a job application, the initial load is left to onResume and its isCommentLoaded
            // check instead.
            if (!isFromJobApp) {
                getComments(candidateId.toString())
            }

            // The child fragment is found again by its container id in getAttachementFragment, so
            // createComment and the upload popup both depend on this transaction having been
            // committed.
            val bundle = Bundle()
            bundle.putString("EntityType", HigherAttachementsFragment.ADD_EDIT_COMMENTS)
            val fragment = HigherAttachementsFragment()
            fragment.arguments = bundle
            childFragmentManager.beginTransaction().replace(R.id.linear_attachements_holder, fragment).commit()



            // A swipe reloads using the candidateId field; getComments skips the central progress
            // bar while the swipe spinner is already showing.
            swipe.setOnRefreshListener {
                isRefresh = true
                getComments(candidateId.toString())
            }
            // Starting state matches an empty input: the grey button shows and the green one is
            // hidden.
            greenSendComment.visibility = View.GONE
            greySendComment.visibility = View.VISIBLE

            // Show the active send button only while there is text to send
            etComment.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Typing "a" gives length 1 and shows the green button; clearing the field
                    // gives 0 and brings back the grey one.
                    val pass = p0?.length!! > 0
                    if (pass) {
                        greenSendComment.visibility = View.VISIBLE
                        greySendComment.visibility = View.GONE
                    } else {
                        greenSendComment.visibility = View.GONE
                        greySendComment.visibility = View.VISIBLE
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })


            greenSendComment.setOnClickListener {
                // Only the exact empty string is rejected, so whitespace-only text such as "  " is
                // still sent.
                if (!etComment.text.toString().equals("")) {
                    progressBar.visibility = View.VISIBLE
                    createComment(etComment.text.toString(), candidateId)
                }
            }

            ivAttachement.setOnClickListener {
                showAddOption(ivAttachement)
            }

        }
    }

    override fun onResume() {
        super.onResume()

        if (isFromJobApp) {
            // Assumes the parent is a HigherResumeHomeFragment, else the cast throws; once the
            // flag is true, later resumes skip the reload, while an empty result keeps it false
            // and refetches on every resume.
            if (!(parentFragment as HigherResumeHomeFragment).isCommentLoaded) {
                getComments(candidateId.toString())
            }
        }

    }

    var isRefresh: Boolean = false

    fun showAddOption(view: ImageView) {
        // When either permission is missing, this tap only raises the request with code 1; the
        // popup opens only on a tap made after both are granted.
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.external_storage_rational),
                1,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            showOptionsPopup(view)
        }
    }

    /**
     * Holds the most recent comments request; each getComments call replaces it.
     */
    lateinit var mCandidateDetailsCall: Call<ArrayList<Comment>>

    fun getComments(candidateId: String) {
        if (ConnectionDetector.haveNetworkConnection()) {
            // Avoids showing two spinners when the load was started by a swipe.
            if (!swipe.isRefreshing) {
                progressBar.visibility = View.VISIBLE
            }


            mCandidateDetailsCall =
                interviewManager.getPotentialCandidate(candidateId, object : Callback<ArrayList<Comment>> {
                    override fun onResponse(call: Call<ArrayList<Comment>>, response: Response<ArrayList<Comment>>) {
                        // Views are touched only while the fragment is still attached, since the
                        // response can arrive after it is removed.
                        if (isAdded) {
                            progressBar.visibility = View.GONE
                            if (response.code() == 200) {
                                // Only a non-empty list marks the comments as loaded; an empty one
                                // shows the no-comments view.
                                if (!(response.body()?.size == 0)) {

                                    if (isFromJobApp)
                                        (parentFragment as HigherResumeHomeFragment).isCommentLoaded = true

                                }
                                // A 200 with a null body makes body()!! throw; any non-200 code
                                // leaves the current list untouched.
                                initRecyclerview(response.body()!!)
                            }
                            if (swipe.isRefreshing) {
                                swipe.isRefreshing = false
                            }
                            if (noInternetTv.visibility == View.VISIBLE) {
                                noInternetTv.visibility = View.GONE
                            }
                        }
                    }

                    override fun onFailure(call: Call<ArrayList<Comment>>, t: Throwable) {
                        progressBar.visibility = View.GONE
                        swipe.isRefreshing = false
                    }

                })
        } else {
            // Without a connection no request is made; the no-internet layout is shown and is
            // hidden again only by a later successful response.
            noInternetTv.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }


    private fun createComment(commentET: String, candidateId: Int) {

        progressBar.visibility = View.VISIBLE
        // The request carries a false flag, the job application id, the candidate id, the text and
        // whatever the attachments child fragment reports as uploaded; the !! requires that child
        // to be present.
        val newCommentRequestBody = NewCommentRequestBody(
            false,
            jobApplicationId,
            candidateId,
            commentET,
            getAttachementFragment()!!.getUploadedAttachements()
        )
        mCommentManager.createCommentNew(newCommentRequestBody, object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                progressBar.visibility = View.GONE
                // Clearing the text fires the watcher, which swaps back to the grey button; the
                // list is then refetched so the new comment appears.
                if (response.code() == 200) {
                    etComment.setText("")
                    attachmentFrameLayout.visibility = View.GONE
                    getComments(candidateId.toString())
                }
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                progressBar.visibility = View.GONE
            }

        })
    }

    private fun initRecyclerview(list: ArrayList<Comment>) {

        // A new adapter is built on each load rather than updating the old one; fragmentManager!!
        // throws if the fragment is detached.
        if (list.size != 0) {
            adapter = InterviewCommentAdapter(fragmentManager!!)
            adapter.setList(list)
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE
            tvNoComments.visibility = View.GONE

        } else {
            recyclerView.visibility = View.GONE
            tvNoComments.visibility = View.VISIBLE
        }
    }


    private fun hasStoragePermission(): Boolean {
        // Both permissions must be held for true; requireActivity and activity!! each throw if no
        // activity is attached.
        return if (EasyPermissions.hasPermissions(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            && EasyPermissions.hasPermissions(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            true
        } else {
            false
        }
    }


    private fun showOptionsPopup(v: View) {

        val popupMenu = PopupMenu(requireActivity(), v, Gravity.END)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_upload, popupMenu.menu)
        popupMenu.show()
        // Any item other than the document action falls through to the photo/video picker;
        // returning true marks the click as handled.
        popupMenu.setOnMenuItemClickListener { p0 ->
            if (p0.itemId == R.id.action_upload_doc) {
                getAttachementFragment()!!.picDocumentIntent()
            } else {
                getAttachementFragment()!!.picPhotoVideoIntent()
            }
            true

        }
    }

    private fun getAttachementFragment(): HigherAttachementsFragment? {
        // The nullable cast gives null when no fragment sits in the holder, but every caller
        // applies !! to the result.
        return childFragmentManager.findFragmentById(R.id.linear_attachements_holder) as HigherAttachementsFragment?
    }
}
