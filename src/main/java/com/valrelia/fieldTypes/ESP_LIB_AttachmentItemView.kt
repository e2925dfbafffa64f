/*
 * Builds one attachment row of a dynamic form and keeps it in step with its field record.
 * createAttachmentItemView inflates a container, adds a label and wires the upload area, details
 * area and menu inside the caller's row view, then posts validation events on EventBus. Tapping
 * the details area checks storage permissions. DownloadAttachment then fetches downloadUrl with
 * OkHttp off the main thread, and SaveImage streams the body to a local file; progress bars and
 * error dialogs are posted back to the main looper. The lateinit fields are set first in
 * createAttachmentItemView, and setAttachmentDetails and showMenu read them, so that call must
 * come first.
 */
package com.valrelia.fieldTypes

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_ApplicationDetailFieldsDAO
import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

/**
 * One instance serves one row at a time: each createAttachmentItemView call overwrites view,
 * inflate, fieldDAO and context, so later setAttachmentDetails or showMenu calls act on the most
 * recent row.
 */
class ESP_LIB_AttachmentItemView : ESP_LIB_BaseActivity() {

    /**
     * Root of esp_lib_control_attachment and the value returned to the caller;
     * setAttachmentDetails looks up plusBtn and ivdots here, while the other controls are looked
     * up in inflate.
     */
    lateinit var view: View
    /**
     * Caller-supplied row view holding llattachment, rlattachmentdetails, the progress bars and
     * the name and size labels; it is appended to view's container at the end of
     * createAttachmentItemView.
     */
    lateinit var inflate: View
    lateinit var fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
    lateinit var context: Context

    var pref: ESP_LIB_SharedPreference? = null

    fun createAttachmentItemView(context: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, inflate: View, adapterPosition: Int): View {

        this.inflate = inflate
        this.fieldDAO = fieldDAO
        this.context = context

        // Inflated with a null parent, so no parent layout params are applied; the caller attaches
        // the returned view.
        this.view = LayoutInflater.from(context).inflate(R.layout.esp_lib_control_attachment, null)

        if (fieldDAO.isReadOnly) {
            // Forcefully make field to viewOnly mode if it was "ReadOnly" (Active Disabled)
            fieldDAO.isViewOnly = true
        }

        // Starts in the empty state: the upload area is shown and the details are hidden. It must
        // follow the three assignments above because it reads the lateinit fields.
        setAttachmentDetails(true)
        val containerView = view.findViewById<View>(R.id.container) as LinearLayout
        // Added before inflate, so the label sits above the row in the container.
        this.setupTextViewLabel(context, fieldDAO, containerView)


        val applicationDetailFieldsDAO: ESP_LIB_DyanmicFormSectionFieldDetailsDAO? = fieldDAO.details

        val llattachment = inflate.findViewById<View>(R.id.llattachment) as RelativeLayout
        // The click does not pick a file itself; it posts a CustomEvent tagged "attachment" with
        // the adapter position for an EventBus subscriber to handle.
        llattachment.setOnClickListener(object : View.OnClickListener {

            override fun onClick(mView: View) {
                EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, adapterPosition, "attachment"))
            }
        })


        val rlattachmentdetails = inflate.findViewById<View>(R.id.rlattachmentdetails) as RelativeLayout
        rlattachmentdetails.setOnClickListener {
            previewImage(fieldDAO.details, context, inflate)
        }


        // Guarded because getFileSize dereferences the name with !!; it fills the type icon and
        // extension label and appends the size when a local copy exists.
        if (!fieldDAO.details?.name.isNullOrEmpty()) {
            getFileSize(fieldDAO.details, context, inflate)
        }

        // An editable field with no name keeps the upload area and hides the details. Otherwise
        // the details are shown, but a view-only field with no name then hides them again, so
        // neither area appears.
        if (applicationDetailFieldsDAO?.name.isNullOrEmpty() && !fieldDAO.isViewOnly) {
            rlattachmentdetails.visibility = View.GONE

        } else {
            setAttachmentDetails(false)
            if (applicationDetailFieldsDAO?.name.isNullOrEmpty()) {
                rlattachmentdetails.visibility = View.GONE
            }


            val txtacctehmentname: AppCompatTextView = inflate.findViewById(R.id.txtacctehmentname)
            txtacctehmentname.text = applicationDetailFieldsDAO?.name
            // View-only rows lose the menu, so a stored attachment cannot be removed from them.
            if (fieldDAO.isViewOnly) {
                val ivdots: ImageView = inflate.findViewById(R.id.ivdots)
                ivdots.visibility = View.GONE
            }

            val ivdots: ImageView = inflate.findViewById(R.id.ivdots)
            ivdots.setOnClickListener(object : View.OnClickListener {

                override fun onClick(mView: View) {
                    showMenu(mView, context, fieldDAO);

                }
            })
        }

        // isValidate is true exactly when a file name is present; ValidateFormEvent lets
        // subscribers re-check the whole form.
        fieldDAO.isValidate = !fieldDAO.details?.name.isNullOrEmpty()
        EventBus.getDefault().post(EventTriggers.ValidateFormEvent())

        /*
        * Add Field View into Layout Container
        * */

        containerView.addView(inflate)

        return (view);
    }

    /**
     * Both read and write storage permissions are required. Without them, askForPermissions is
     * called and nothing downloads, so the user must tap again after granting.
     */
    fun previewImage(fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO?, context: Context, inflate: View) {
        if (ESP_LIB_CommonMethods().isPermissionGranted(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && ESP_LIB_CommonMethods().isPermissionGranted(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            if (!fieldDetails?.name.isNullOrEmpty()) {
                val savedFile: File? =
                    ESP_LIB_CommonMethods().getOutputMediaFile(fieldDetails!!.name!!, context)
                var savedFilePath: String? = savedFile!!.path
                // Both branches call DownloadAttachment, so every tap on a named attachment starts
                // a download whether or not path is set.
                if (!fieldDetails.path.isNullOrEmpty()) {
                    savedFilePath = fieldDetails.path
                    DownloadAttachment(fieldDetails, inflate, context)
                } else {
                    DownloadAttachment(fieldDetails, inflate, context)
                }
            }
        } else {
            ESP_LIB_BaseActivity().askForPermissions(context)
        }
    }

    /**
     * Returns with no spinner when offline. The spinner is shown before the URL check and hidden
     * again if the URL is missing. OkHttp runs the callbacks on a background thread, so every view
     * change is posted to the main looper.
     */
    fun DownloadAttachment(fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO, inflate: View, context: android.content.Context) {

        if (!ESP_LIB_CommonMethods().isInternetAvailable(context)) {
            return
        }



        showHideProgressBar(fieldDetails, inflate, View.VISIBLE)

        val okHttpClient = OkHttpClient()
        // A null and an empty downloadUrl both become "", which ends the call here.
        val downloadUrl: String = if (!fieldDetails.downloadUrl.isNullOrEmpty()) fieldDetails.downloadUrl!! else ""
        if (downloadUrl.isEmpty()) {
            showHideProgressBar(fieldDetails, inflate, View.GONE)
            return
        }
        val request: Request = Request.Builder().url(downloadUrl).build()
        okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {
                var images: ESP_LIB_ApplicationDetailFieldsDAO? = null

                // A non-2xx status clears both flags, hides the spinner and shows an error dialog;
                // context must be an Activity for the cast.
                if (!response.isSuccessful) {

                    fieldDetails.isFileDownling = false
                    fieldDetails.isFileDownloaded = false
                    Handler(Looper.getMainLooper()).post(Runnable {
                        showHideProgressBar(fieldDetails, inflate, View.GONE)
                        ESP_LIB_CommonMethods().messageBox(context.getResources().getString(R.string.esp_lib_text_some_thing_went_wrong), context as Activity)
                    })

                } else {
                    // On success SaveImage writes the file on this background thread and handles
                    // its own spinner hiding and error dialog.
                    images = SaveImage(response.body!!.byteStream(), fieldDetails, inflate, context)
                    if (images != null) {
                        fieldDetails.isFileDownloaded = true
                    }

                }
                // Closing the response releases the connection and the body stream that SaveImage
                // read.
                response.close()

                Handler(Looper.getMainLooper()).post(Runnable {
                })
            }

            // Covers connection errors and cancellation. The flags are cleared on the background
            // thread after the UI work has been queued.
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post(Runnable {
                    showHideProgressBar(fieldDetails, inflate, View.GONE)
                    ESP_LIB_CommonMethods().messageBox(context.getResources().getString(R.string.esp_lib_text_some_thing_went_wrong), context as Activity)
                })
                fieldDetails.isFileDownling = false
                fieldDetails.isFileDownloaded = false


            }
        })
    }

    /**
     * Copies the stream into the File that getOutputMediaFile gives for the name. On IOException
     * it clears both flags, queues the error UI and returns null. On success a main-thread post
     * hides the spinner: an audio file only records its absolute path, and any other file
     * refreshes its size label and is passed to OpenImage.
     */
    fun SaveImage(inputStream: InputStream, fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO?, inflate: View, context: android.content.Context): ESP_LIB_ApplicationDetailFieldsDAO? {
        var image: ESP_LIB_ApplicationDetailFieldsDAO? = null
        // Relaxes StrictMode on the calling thread, which is OkHttp's callback thread when reached
        // from DownloadAttachment, so disk writes there are not flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        // A null name throws here, outside the try, so it is not turned into the error dialog.
        val fileName: String = fieldDetails?.name!!
        var dirc: File? = ESP_LIB_CommonMethods().getOutputMediaFile(fileName, context)
        val filetypeNumber: Int = ESP_LIB_CommonMethods().getMediaTypeByFileName(fileName)
        // media type 3 is audio
        if (filetypeNumber == 3) {
            dirc = ESP_LIB_CommonMethods().getOutputMediaFile(fileName, context)
        }
        try {
            // use closes the file even if a write throws; the input stream is left to the caller's
            // response.close().
            FileOutputStream(dirc).use { output: OutputStream ->
            val buffer = ByteArray(1024)
            var size: Int

            // read returns up to 1024 bytes or -1 at the end; a 2500-byte body is written as 1024,
            // 1024 and 452 bytes.
            while ((inputStream.read(buffer).also { size = it }) != -1) {
                output.write(buffer, 0, size)
            }
            output.flush()
            }
        } catch (e: IOException) {
            fieldDetails.isFileDownling = false
            fieldDetails.isFileDownloaded = false

            // Views may only be touched on the main thread, hence the post. The partial file is
            // then not opened.
            Handler(Looper.getMainLooper()).post(Runnable {
                showHideProgressBar(fieldDetails, inflate, View.GONE);
                ESP_LIB_CommonMethods().messageBox(context.getResources().getString(R.string.esp_lib_text_some_thing_went_wrong), context as Activity)
            })
            return null
        }
        // Both flags are set before the post, so they already report completion while the spinner
        // is still visible.
        fieldDetails.isFileDownling = false
        fieldDetails.isFileDownloaded = true
        Handler(Looper.getMainLooper()).post(Runnable {
            showHideProgressBar(fieldDetails, inflate, View.GONE);
            if (filetypeNumber == 3) {
                fieldDetails.path = dirc?.absolutePath
            } else {
                getFileSize(fieldDetails, context, inflate)
                val savedFile = ESP_LIB_CommonMethods().getOutputMediaFile(fieldDetails.name!!, context)
                val filePath = savedFile!!.path
                ESP_LIB_CommonMethods().OpenImage(filePath, context)
            }



            Handler().postDelayed({
            }, 500)
        })



        return image
    }

    /**
     * Audio rows that contain ivPlayPauseDownload toggle audioprogressbar and always hide the play
     * button, on show and on hide; all other rows toggle progressbar, which must exist in inflate.
     */
    @SuppressLint("SetTextI18n")
    internal fun showHideProgressBar(fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO, inflate: View, showhide: Int) {
        val fileTypeNumber: Int = ESP_LIB_CommonMethods().getMediaTypeByFileName(fieldDetails.name)
        // media type 3 is audio
        if (fileTypeNumber == 3 && inflate.findViewById<ImageButton>(R.id.ivPlayPauseDownload) != null) {
            val ivPlayPauseDownload = inflate.findViewById<ImageButton>(R.id.ivPlayPauseDownload)
            if (ivPlayPauseDownload != null) {
                ivPlayPauseDownload.visibility = View.GONE
            }
            val progressBar: ProgressBar? = inflate.findViewById(R.id.audioprogressbar)
            if (progressBar != null) {
                progressBar.visibility = showhide
            }
        } else {
            val progressBar = inflate.findViewById<ProgressBar>(R.id.progressbar)
            progressBar.visibility = showhide
        }
    }

    /**
     * Requires a non-null name. The label first shows only the extension, for example "pdf", and
     * becomes "pdf, " plus the size text when the local file exists.
     */
    @SuppressLint("SetTextI18n")
    internal fun getFileSize(fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO?, context: android.content.Context, inflate: View) {
        val savedFile: File = ESP_LIB_CommonMethods().getOutputMediaFile(fieldDetails?.name!!, context)!!
        val filePath = savedFile.path


        // A name without a dot gives an empty extension. For example, "report.v2.pdf" gives
        // ".pdf" and the label "pdf".
        val extension = fieldDetails.name!!.let { if (it.contains(".")) it.substring(it.lastIndexOf(".")) else "" }
        // The icon is chosen from the extension with its dot, for example ".pdf".
        ESP_LIB_CommonMethods().setIconBasedOnMimeType(extension, inflate.findViewById(R.id.attachtypeicon))
        inflate.findViewById<AppCompatTextView>(R.id.txtextensionsize).text = extension.replace(".", "")

        // With no local copy, fileSize on the record stays unchanged and the label keeps only the
        // extension.
        if (ESP_LIB_CommonMethods().isFileExist(filePath, context)) {
            val fileSize = ESP_LIB_CommonMethods().getAttachmentFileSize(filePath)

            inflate.findViewById<AppCompatTextView>(R.id.txtextensionsize).text = extension.replace(".", "") + ", " + fileSize
            fieldDetails.fileSize = fileSize
            fieldDetails.fileSize = fileSize
        }

    }


    /**
     * Only action_remove is handled. It clears details and value, returns the row to the empty
     * state and posts follow-up events. Returning false for every item reports the click as not
     * consumed.
     */
    fun showMenu(v: View, mContext: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO) {
        val popup = PopupMenu(mContext, v)

        popup.inflate(R.menu.menu_list_item_add_application_fields)
        popup.gravity = Gravity.CENTER

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {

                if (item.itemId == R.id.action_remove) {
                    fieldDAO.details = null
                    fieldDAO.value = ""
                    // Works on this.inflate, not on the view the menu was anchored to, so it
                    // affects the most recently built row.
                    setAttachmentDetails(true)

                    val rlattachmentdetails = inflate.findViewById<View>(R.id.rlattachmentdetails) as RelativeLayout
                    // Overrides the GONE set just above with INVISIBLE, so the details area keeps
                    // its space in the layout.
                    rlattachmentdetails.visibility = View.INVISIBLE

                    if (fieldDAO.isTigger) {
                        EventBus.getDefault().post(EventTriggers.MappedAndCalculatedFields())
                    }

                    // Removing a file from an editable required field makes the form invalid, and
                    // both validation events let subscribers re-check it.
                    if (!fieldDAO.isReadOnly && fieldDAO.isRequired) {
                        fieldDAO.isValidate = false
                        EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                        EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(null, null))
                    }

                    val _instancesCount: Int? = fieldDAO.get_instancesCount()
                    // A null or zero instance count posts no removeField event.
                    if (_instancesCount != null && _instancesCount > 0) {
                        EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, -1, "removeField"))
                    }
                }

                return false
            }
        })

        popup.show()
    }

    /**
     * true gives the empty state (upload area shown, details hidden) and false gives the reverse.
     * The plus button is only updated for editable fields, so view-only rows keep whatever
     * visibility it already had.
     */
    fun setAttachmentDetails(visible: Boolean) {

        var llattachment = inflate.findViewById<View>(R.id.llattachment) as RelativeLayout
        llattachment.visibility = if (visible) View.VISIBLE else View.GONE
        var rlattachmentdetails = inflate.findViewById<View>(R.id.rlattachmentdetails) as RelativeLayout
        rlattachmentdetails.visibility = if (visible) View.GONE else View.VISIBLE

        val plusBtn = view.findViewById<ImageButton>(R.id.plusBtn)

        if (!fieldDAO.isViewOnly) {
            fieldDAO?.showPlusBtn.let {
                if (it != null)
                    plusBtn.visibility = if (it == true) View.VISIBLE else View.GONE
                else
                    plusBtn.visibility = View.GONE
            }
        }

        // This method runs several times per row (twice on creation, again on remove), so
        // hasOnClickListeners keeps the listener from being replaced on each call.
        if (plusBtn.visibility == View.VISIBLE && !plusBtn.hasOnClickListeners()) {
            plusBtn.setOnClickListener(object : View.OnClickListener {

                override fun onClick(mView: View) {
                    // A clone is posted with position -1, so the original field is left unchanged.
                    val clonedField = ESP_LIB_CommonMethods().cloneFormField(fieldDAO)
                    EventBus.getDefault().post(EventTriggers.CustomEvent(clonedField, -1, "cloneField"))
                }
            })
        }


        val ivdots = view.findViewById<ImageView>(R.id.ivdots)
        // For example, visible=true with multiple allowed and plusBtn GONE shows the dots; a
        // visible plusBtn or the details state hides them.
        ivdots.visibility = if (visible && fieldDAO.isMultipleAllowed && plusBtn.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        if (ivdots.visibility == View.VISIBLE && !ivdots.hasOnClickListeners()) {
            ivdots.setOnClickListener(object : View.OnClickListener {

                override fun onClick(mView: View) {
                    showMenu(mView, context, fieldDAO);
                }
            })
        }

    }

    /**
     * Label rules: long labels get padding and a background; view-only short labels get tighter
     * vertical padding and pad the details area; read-only labels get a lock icon at the end and
     * are full width only when long.
     */
    private fun setupTextViewLabel(context: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO, view: LinearLayout) {
        val textView = TextView(ContextThemeWrapper(context, R.style.Esp_Lib_Style_TextHeading5Gray))
        textView.textSize = 15f
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        if (fieldDAO.isLongLabel) {
            textView.setPadding(30, 10, 30, 10)
            textView.background = ContextCompat.getDrawable(context, R.drawable.esp_lib_drawable_draw_bg_search)
        } else if (fieldDAO.isViewOnly) {
            textView.setPadding(30, 0, 30, 0)
            val rlattachmentdetails = inflate.findViewById<RelativeLayout>(R.id.rlattachmentdetails)
            rlattachmentdetails.setPadding(30, 20, 30, 20)
        }

        var fieldLabel = fieldDAO.label
        if (fieldDAO.isMultipleAllowed)
            // index is zero-based and shown one-based: label "Passport", index 0, required gives
            // "Passport #1 *".
            fieldLabel += " #" + (fieldDAO.index + 1)
        textView.text = if (fieldDAO.isRequired) "$fieldLabel *" else fieldLabel

        if (fieldDAO.isReadOnly) {
            textView.layoutParams = LinearLayout.LayoutParams(if (fieldDAO.isLongLabel) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.esp_lib_drawable_ic_lock_grey, 0)
            textView.compoundDrawablePadding = 12
        }
        view.addView(textView)
    }
}
