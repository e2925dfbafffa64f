/*
 * One step of building a resume: it shows the resume's attachments, lets the user pick an image or
 * PDF, uploads it, and passes the resume on to the languages step. The parcelable resume from the
 * arguments is the shared state. Its attachmentsList feeds the adapter, and its attachments list
 * of file ids is rebuilt from the adapter rows after each upload response and each delete. Uploads
 * run one at a time: the attach button is disabled until the call answers, and all progress and
 * completion code works on adapter row 0. apiCall holds the running request so the cancel action
 * can stop it.
 */
package ui.Fragments.resume.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R
import com.live.optube.utils.FileUploadCallback
import com.live.optube.utils.KotlinFileUtils
import com.live.optube.utils.ProgressRequestBody

import extentions.gone
import extentions.toast

import java.io.File

import javax.inject.Inject

import models.Attachement

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.CommentsManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.HigherVacancyLanguageFragment
import ui.Fragments.resume.adapters.ResumeAddAttachmentAdapter
import ui.Fragments.resume.models.ResumeAttachement
import ui.Fragments.resume.models.ResumeEmploymentHistory

import utils.FileUtils

class ResumeAttachementsFragment : BaseFragment(), ListItemClickListener {
    private lateinit var resumeAddAttachmentAdapter: ResumeAddAttachmentAdapter
    private lateinit var addResume: AddResume
    private var position: Int = 0
    @Inject
    lateinit var commentsManager: CommentsManager
    /**
     * Null until the first upload starts, then the most recent upload call; the adapter's cancel
     * action cancels it before dropping row 0.
     */
    private var apiCall: Call<Attachement>? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                EmploymentHistoryFragment().apply {
                    arguments = Bundle().apply {

                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before uploadAttachement reads commentsManager.
        App.getNetworkComponent().inject(this)

        arguments?.let {
            // addResume is lateinit and is set only when arguments exist; onViewCreated and every
            // later handler read it.
            addResume = it.getParcelable("addResumeObject")!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_resume_attachements, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilds the id list from the saved attachments, mapping a missing fileId to 0, so ids 5
        // and null give [5, 0].
        if (!addResume.attachmentsList.isNullOrEmpty()) {
            addResume.attachments =
                    ArrayList(addResume.attachmentsList.map { it.fileId ?: 0 })
        }

        resumeAddAttachmentAdapter = ResumeAddAttachmentAdapter(
                ArrayList(),
                false,
                { view, position -> showOptionPopup(view, position) },
                {
                    // Cancels the running upload and drops its placeholder row
                    apiCall?.cancel()
                    // Assumes the row being uploaded sits at index 0, the same row the progress
                    // and response callbacks touch.
                    resumeAddAttachmentAdapter.attachements.removeAt(0)
                    resumeAddAttachmentAdapter.notifyDataSetChanged()
                })

        requireView().findViewById<RecyclerView>(R.id.rcAttachment).adapter =
                resumeAddAttachmentAdapter
        resumeAddAttachmentAdapter.attachements = addResume.attachmentsList
        resumeAddAttachmentAdapter.notifyDataSetChanged()
        requireView().findViewById<AppCompatButton>(R.id.btCancel).gone()

        requireView().findViewById<LinearLayout>(R.id.linearAttachFile).setOnClickListener {
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(fileChooserIntentForImageAndPdf, 1)
        }

        requireView().findViewById<AppCompatButton>(R.id.btSave).setOnClickListener {
            val employmentHistoryFragment = HigherVacancyLanguageFragment()
            val title = getString(R.string.languages)
            val b = Bundle()
            // The next step receives the same resume object, including the attachment ids gathered
            // here.
            b.putParcelable("addResumeObject", addResume)
            b.putBoolean("isAddResume", true)
            addFragment(employmentHistoryFragment, true, title, b)
        }
    }

val fileChooserIntentForImageAndPdf: Intent
    get() {
        val extraMimeTypes = arrayOf("image/*", "application/pdf")

        // The type string names both kinds, and EXTRA_MIME_TYPES lists them separately for pickers
        // that read that extra.
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*|application/pdf")
            .putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
    }

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (resultCode == Activity.RESULT_OK) {
        if (requestCode == 1) {
            val fileuri = data?.data!!
            val uri = fileuri

            var file: File? = null
            val context: Context = requireContext()

            // A null result means no local file could be made from the picked content, and the
            // pick is then ignored.
            file = KotlinFileUtils.from(context, uri)

            if (file != null) {

                // Files larger than 20 MB are rejected
                if (file!!.length() <= 20000000) {
                    val attachment = ResumeAttachement()
                    attachment.fileName = file!!.getName()
                    attachment.fileExtention = FileUtils.getExtension(file!!.getName(), true)
                    attachment.fileSizeText = KotlinFileUtils.getFileSize(file!!.length())
                    attachment.fileSize = KotlinFileUtils.getFileSizeAsFloat(file!!.length())
                    // The row is added as uploading before the request starts, so the first
                    // progress callback already has a row to update.
                    attachment.isUploading = true
                    resumeAddAttachmentAdapter.addAttachement(attachment, true)
                    uploadAttachement(file!!)
                } else {
                    toast("File size is more tha 20 MB ")
                }

            }
        }
    }
}

fun uploadAttachement(file: File) {

    // Disabled until onResponse or onFailure, which keeps a second pick from starting a parallel
    // upload on row 0.
    requireView().findViewById<LinearLayout>(R.id.linearAttachFile).isEnabled=false

    val imageUri: Uri? = Uri.fromFile(file)

    // Wraps the file so that bytes written report a percentage through the callback; its error and
    // success hooks do nothing here.
    val body = ProgressRequestBody(file, "video", object : FileUploadCallback {
        override fun onProgressUpdate(percentage: Int) {
            // Progress always goes to row 0, the row added for this upload.
            val attachement = resumeAddAttachmentAdapter.attachements[0]
            attachement.uploadProgress = percentage
            resumeAddAttachmentAdapter.updateAttachement(attachement, 0)

        }

        override fun onError(message: String?) {

        }

        override fun onSuccess(message: String?) {

        }

    })
    // Sent as a multipart part named "file", carrying the local file name.
    val body_file = MultipartBody.Part.createFormData("file", file.name, body)

    apiCall = commentsManager.uploadResumeAttachement(
            body_file,
            object :
                    Callback<Attachement> {
                override fun onResponse(
                        call: Call<Attachement>?,
                        response: Response<Attachement>?
                ) {
                    // view can be null if the fragment's view is gone by the time the response
                    // arrives.
                    view?.findViewById<LinearLayout>(R.id.linearAttachFile)?.isEnabled=true

                    // Marks row 0 finished, stores the server's fileId on it (null when the body
                    // is null), then rebuilds the id list from all rows. Rows with ids 9 and 4 and
                    // no id give [9, 4, 0].
                    resumeAddAttachmentAdapter.uploadComplete(0)
                    val attachement = resumeAddAttachmentAdapter.attachements[0]
                    attachement.fileId = response?.body()?.fileId
                    addResume.attachmentsList=resumeAddAttachmentAdapter.attachements
                    addResume.attachments.clear()
                    for (attachement in resumeAddAttachmentAdapter.attachements) {
                        addResume.attachments.add(attachement.fileId ?: 0)
                    }
                }

                override fun onFailure(call: Call<Attachement>?, t: Throwable?) {
                    // A failed upload only re-enables the attach button; row 0 stays in the list.
                    view?.findViewById<LinearLayout>(R.id.linearAttachFile)?.isEnabled=true
                }
            })
}

override fun onStart() {
    super.onStart()
    // Paired with the unregister in onStop, so the fragment receives events only while started.
    EventBus.getDefault().register(this)
}

override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
}

override fun onMoreClicked(view: View, position: Int) {
    showOptionPopup(view, position)
}

/**
 * Opens the edit/delete menu for a row; the adapter's more action and onMoreClicked both lead
 * here.
 */
fun showOptionPopup(v: View, position: Int) {

    val popup = PopupMenu(v.context, v)
    val menu = popup.menu
    popup.menuInflater
        .inflate(R.menu.menu_edit_delete, menu)

    val menuItemEdit = menu.findItem(R.id.action_edit);
    val menuItemDelete = menu.findItem(R.id.action_delete);
    // Only delete is offered; the edit entry stays hidden.
    menuItemEdit.isVisible = false;
    popup.show()

    popup.setOnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.action_delete -> {
                // After removing the row, the id list is rebuilt from the remaining rows, so the
                // resume's ids and the rows stay aligned.
                resumeAddAttachmentAdapter.attachements.removeAt(position)

                resumeAddAttachmentAdapter.notifyItemRemoved(position)

                addResume.attachments.clear()
                for (attachement in resumeAddAttachmentAdapter.attachements) {
                    addResume.attachments.add(attachement.fileId ?: 0)
                }
            }
        }
        // Returning false reports the menu click as not consumed.
        false

    }
}

@Subscribe(threadMode = ThreadMode.MAIN)
fun onEmploymentAdded(event: ResumeEmploymentHistory) {

}
}
