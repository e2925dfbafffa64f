/*
 * Lets the user fill in a title, version and optional purpose, attach one file, and upload it all
 * as a multipart request tied to the "applicationId" intent extra. Tapping the upload area opens a
 * bottom sheet, and dataRefreshEvent starts a document or image picker when a matching CustomEvent
 * arrives over EventBus. onActivityResult stores the picked Uri and File, and setAttachedData
 * checks the size and switches between the attached view and the picker view. validate enables the
 * upload button only when title, version and Uri are all set. On success, executePostApiCall
 * finishes the screen and posts UploadDocumentEvent.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_BottomSheetDialog
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_FileUtils
import com.valrelia.common.ESP_LIB_RealPathUtil
import com.valrelia.eventbustriggers.EventTriggers
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.jaiselrahman.filepicker.model.MediaFile

import java.io.File

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The attachment fields are shared state: the pickers write them, setAttachedData may reset the
 * Uri, and both validate and the upload read them.
 */
class ESP_LIB_ActivityDocumentAttach : ESP_LIB_BaseActivity() {

    /**
     * Assigned in onCreate before any click listener can fire, so executePostApiCall can rely on
     * it being initialized.
     */
    lateinit var apiService: ESP_LIB_APIs

    var filePath: String? = null
    /**
     * Its presence is what validate and executePostApiCall treat as "a file is attached"; it is
     * cleared by ivclear and by a failed size check.
     */
    var attachmentUri: Uri? = null
    var attachmentFile: File? = null
    var attachmentFileSize: String? = null

    /**
     * Read from the launching intent on every access; a missing extra yields 0, which is then sent
     * to the upload call.
     */
    val holderId: Int
        get() = intent.getIntExtra("applicationId", 0)

    /**
     * Codes 1 and 3 are used by the pickers below, and onActivityResult routes on all three.
     */
    private val galleryRequest: Int = 1
    private val galleryCameraRequest: Int = 2
    private val commentsAttachmentRequest: Int = 3

    companion object {
        private const val CAMERA_REQUEST = 1
        private const val GALLERY_REQUEST = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_document_attach)


        // The " *" suffix marks title and version as required, the same two fields validate
        // checks.
        findViewById<TextInputLayout>(R.id.tiltitle).hint =
            findViewById<TextInputLayout>(R.id.tiltitle).hint.toString() + " *"
        findViewById<TextInputLayout>(R.id.versionLabel).hint =
            findViewById<TextInputLayout>(R.id.versionLabel).hint.toString() + " *"

        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<AppCompatButton>(R.id.btcancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<AppCompatTextView>(R.id.headingtext).text = getString(R.string.esp_lib_text_upload_document)


        // Purpose is capped at 300 characters and title at 50; version has no length filter.
        findViewById<TextInputEditText>(R.id.etxtpurpose).filters = arrayOf(
            InputFilter.LengthFilter(
                300
            )
        )
        findViewById<TextInputEditText>(R.id.etxttitleValue).filters = arrayOf(
            InputFilter.LengthFilter(
                50
            )
        )

        // Re-runs validate on every edit so the button tracks the field live; purpose has no
        // watcher because it is not required.
        findViewById<TextInputEditText>(R.id.etxttitleValue).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validate()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<TextInputEditText>(R.id.etxtversion).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validate()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // The !! throws if the base activity has not set compRoot by this point.
        apiService = compRoot!!.getService(this)

        findViewById<LinearLayout>(R.id.llupload).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val addPhotoBottomDialogFragment = ESP_LIB_BottomSheetDialog()
                addPhotoBottomDialogFragment.show(supportFragmentManager, "popup")

            }
        })


        // Only the Uri and path are cleared; attachmentFile keeps the old File, but the upload
        // still stops early because the Uri is now null.
        findViewById<ImageView>(R.id.ivclear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                attachmentUri = null
                filePath = null
                findViewById<LinearLayout>(R.id.llwarning).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llattach).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llupload).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_info).visibility = View.VISIBLE
                validate()
            }
        })


        findViewById<AppCompatButton>(R.id.bupload).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The empty completion means nothing extra happens after the request ends; the
                // callbacks handle the UI.
                executePostApiCall() {
                }
            }
        })
    }


    /**
     * Returns silently without calling completion when offline, when title, version or Uri is
     * missing, or when attachmentFile is null. Otherwise completion runs exactly once, from
     * onResponse or onFailure.
     */
    internal fun executePostApiCall(completion: () -> Unit) {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) return

        val title = findViewById<TextInputEditText>(R.id.etxttitleValue).text.toString()
        val purpose = findViewById<TextInputEditText>(R.id.etxtpurpose).text.toString()
        val version = findViewById<TextInputEditText>(R.id.etxtversion).text.toString()

        if (!(title.isNotEmpty() && version.isNotEmpty() && attachmentUri != null)) return
        val file = attachmentFile ?: return

        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE

        val filePart = ESP_LIB_CommonMethods().prepareFileRequestPart(file = file, context = bContext!!)
        // A null media type sends each text field as a plain body part with no content type.
        val requestDocumentTitleText = RequestBody.create(null, title)
        val requestDocumentPurposeText = RequestBody.create(null, purpose)
        val requestDocumentVersionText = RequestBody.create(null, version)

        val call = apiService.uploadDocument(
            filePart,
            requestDocumentTitleText,
            requestDocumentPurposeText,
            requestDocumentVersionText,
            holderId
        )
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        call.enqueue(object : Callback<Int> {
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                // Any non-2xx status shows the generic error and keeps the screen open so the user
                // can retry.
                if (!response.isSuccessful) {
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                } else {
                    // The event is posted after finish(); this activity subscribes only to
                    // CustomEvent, so it does not receive UploadDocumentEvent itself.
                    finish()
                    EventBus.getDefault().post(EventTriggers.UploadDocumentEvent())
                }
                completion.invoke()
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                completion.invoke()
            }
        })

    }


    /**
     * resultCode is not checked; a cancelled picker returns null data, so the null checks leave
     * the current attachment unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == commentsAttachmentRequest) {
            if (data != null) {
                if (data.data != null) {


                    attachmentUri = data.data
                    attachmentFile = ESP_LIB_FileUtils.from(this, attachmentUri!!)

                    setAttachedData()
                }
            }
        } else if (galleryCameraRequest == requestCode) {

            try {
                // The !! operators throw on a cancelled pick or a missing MEDIA_FILES extra, and
                // the empty catch swallows that, leaving the previous state in place.
                val files: ArrayList<MediaFile>  = data!!
                    .getParcelableArrayListExtra<MediaFile>("MEDIA_FILES")!!

                if(files.size > 0) {

                    // Only the first file of the list is used, even if several were returned.
                    val mediaFile: MediaFile = files[0]
                    attachmentUri = mediaFile.uri
                    if (attachmentUri != null) {
                        // A file path is resolved here so a File can be built from it, whereas the
                        // other branches copy content via ESP_LIB_FileUtils.from.
                        val realPath: String =
                            ESP_LIB_RealPathUtil.getPath(bContext!!, attachmentUri!!)
                        attachmentFile = File(realPath)

                        setAttachedData()
                    }
                }
            } catch (e: java.lang.Exception) {
            }

        } else if (requestCode == galleryRequest) {
            if (data != null) {


                if (data.data != null) {


                    attachmentUri = data.data
                    attachmentFile = ESP_LIB_FileUtils.from(this, attachmentUri!!)

                    setAttachedData()

                }
            }
        }
    }


    /**
     * Does nothing when attachmentFile is null. Otherwise it records the size, shows the name,
     * applies the size check, sets the type icon and finally re-runs validate so the button
     * reflects the outcome.
     */
    private fun setAttachedData(){

        attachmentFile?.let { file ->

            attachmentFileSize = ESP_LIB_CommonMethods().getAttachmentFileSize(file.absolutePath)

            findViewById<MaterialTextView>(R.id.txtacctehmentname).text = file.name

            // Keeps the dot, so "report.pdf" gives ".pdf"; a name without a dot gives "".
            val dotIndex = file.name.lastIndexOf(".")
            val fileExtension: String = if (dotIndex >= 0) file.name.substring(dotIndex) else ""


            // The helper is given a limit of 100 and returns whether the file at this path is
            // within it.
            val isSizeValid =
                ESP_LIB_CommonMethods().getFileSize(
                    filePath = file.absolutePath,
                    maxImageSize = 100
                )

            if (isSizeValid)
            {
                findViewById<LinearLayout>(R.id.llwarning).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llupload).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llattach).visibility = View.VISIBLE

            }else {
                findViewById<LinearLayout>(R.id.llwarning).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_info).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llupload).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llattach).visibility = View.GONE

                // Dropping the Uri makes validate disable upload, even though attachmentFile still
                // points at the rejected file.
                attachmentUri = null
            }


            // The extension, for example ".pdf", is passed in the mimeType argument.
            ESP_LIB_CommonMethods().setIconBasedOnMimeType(mimeType = fileExtension , imageView = findViewById<ImageView>(R.id.attachtypeicon))
            validate()
        }

    }

    /**
     * For example, title "Plan", version "2" and a non-null Uri enable the green button; clearing
     * any one of them greys it out at 0.5 alpha.
     */
    private fun validate() {
        val title = findViewById<TextInputEditText>(R.id.etxttitleValue).text.toString()
        val version = findViewById<TextInputEditText>(R.id.etxtversion).text.toString()

        if (title.isNotEmpty() && version.isNotEmpty() && attachmentUri != null) {
            findViewById<AppCompatButton>(R.id.bupload).isEnabled = true
            findViewById<AppCompatButton>(R.id.bupload).alpha = 1.0F
            findViewById<AppCompatButton>(R.id.bupload).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        } else {
            findViewById<AppCompatButton>(R.id.bupload).isEnabled = false
            findViewById<AppCompatButton>(R.id.bupload).alpha = 0.5F
            findViewById<AppCompatButton>(R.id.bupload).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        }
    }


    override fun onStart() {
        super.onStart()
        // onStart can run several times after onStop, so the guard avoids a duplicate
        // registration. Unregistering happens only in onDestroy, so events are still received
        // while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun choosePhotoFromGalleryAndCamera() {
        startActivityForResult(ESP_LIB_CommonMethods().getIntent(this , false , true , false), galleryRequest)
    }


    fun picDocumentIntent() {
        var mimeTypes = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // .doc & .docx
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",  // .ppt & .pptx
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  // .xls & .xlsx
            "text/plain",
            "application/pdf",
            "application/zip"
        )

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        else
        {
            // Older versions get one joined string instead; for the list ["a", "b"] the loop
            // builds "a|b|", and the substring drops the last bar to give "a|b".
            var mimeTypesStr: String = ""
            for (mimeType in mimeTypes.indices) {
                mimeTypesStr += mimeTypes[mimeType] + "|"
            }

            intent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }

        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        // Request code 3 sends the result to the first branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Upload Document"), commentsAttachmentRequest)
    }


    fun picPhotoVideoIntent() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoPickerIntent.type = "image/*"

        photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Photo & Video"), galleryRequest)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // The action "attachment" opens the document picker and "photo" opens the image picker;
        // any other action is ignored.
        if (eventclick.action == "attachment") {
            picDocumentIntent()
        } else if (eventclick.action == "photo") {
            picPhotoVideoIntent()
        }
    }

}
