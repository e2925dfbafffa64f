/*
 * Builds one attachment field of a dynamic form: it inflates the control layout, adds a label,
 * places the caller's attachment row inside it and wires the row's buttons to EventBus posts or
 * local actions. createAttachmentItemView must run first, because it fills the lateinit fields
 * that setAttachmentDetails, setPlusButtonMargins, showMenu and setupTextViewLabel read. Tapping
 * the details row goes through previewImage to DownloadAttachment, which fetches
 * details.downloadUrl with OkHttp off the main thread. SaveImage then streams the body to a local
 * file, and every view change is posted back to the main looper. Removing the file from the popup
 * menu clears the field and posts validation and field events.
 */
package com.valrelia.fieldTypes

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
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
 * Holds the state of one attachment field, so each field row needs its own instance; a second
 * createAttachmentItemView call on the same instance overwrites the stored field, context and
 * views.
 */
class ESP_LIB_AttachmentImageView : ESP_LIB_BaseActivity() {
    lateinit var fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * context, view and inflate are only assigned in createAttachmentItemView; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * view is the outer control layout returned to the caller, while inflate is the
     * caller-supplied attachment row that gets added into view's container.
     */
    lateinit var view: View
    lateinit var inflate: View
    fun createAttachmentItemView(
            context: Context,
            fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
            inflate: View,
            adapterPosition: Int
    ): View {
        this.inflate = inflate
        this.fieldDAO = fieldDAO
        this.context = context
        // Inflated with a null root, so it is not attached to a parent here; the caller adds the
        // returned view itself.
        view = LayoutInflater.from(context).inflate(R.layout.esp_lib_control_attachment, null)
        // Runs before the read-only check below, so this first pass still uses the isViewOnly
        // value the field arrived with; the else branch further down calls it again once that flag
        // is settled.
        setAttachmentDetails(true)
        // A read-only field is forced into view-only mode, which hides the add row, the plus
        // button and the dots menu in the visibility logic that follows.
        if (fieldDAO.isReadOnly) {
            fieldDAO.isViewOnly = true
        }
        val linearLayout = view!!.findViewById<LinearLayout>(R.id.container)
        setupTextViewLabel(context, fieldDAO, linearLayout)
        val fieldDetails = fieldDAO.details
        // The add row picks no file itself; it posts an "addAttachment" CustomEvent carrying the
        // field and adapterPosition, and an EventBus subscriber handles the pick.
        inflate!!.findViewById<RelativeLayout>(R.id.llattachment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, adapterPosition, "addAttachment"))
            }
        })
        inflate.findViewById<RelativeLayout>(R.id.rlattachmentdetails).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                previewImage(fieldDAO.details, context, inflate)
            }
        })
        // An editable field with no file name hides the details row. Otherwise visibility is
        // recomputed, the details row is still hidden for a view-only field with no name, and
        // view-only fields lose the dots icon.
        if (fieldDetails?.name.isNullOrEmpty() && !fieldDAO.isViewOnly) {
            inflate.findViewById<View>(R.id.rlattachmentdetails).visibility = View.GONE
        } else {
            setAttachmentDetails(false)
            if (fieldDAO.details?.name.isNullOrEmpty()) inflate.findViewById<View>(R.id.rlattachmentdetails).visibility = View.GONE
            if (fieldDAO.isViewOnly) {
                inflate.findViewById<View>(R.id.ivdots).visibility = View.GONE
            }
            // This replaces any listener that setAttachmentDetails may already have put on ivdots;
            // both listeners open the same menu.
            inflate.findViewById<ImageView>(R.id.ivdots).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showMenu(v, context, fieldDAO)
                }
            })
        }
        // validate is true only when details has a non-empty name, so a field holding "a.jpg"
        // passes and an empty one fails. ValidateFormEvent lets subscribers recheck the whole
        // form.
        fieldDAO.validate = !fieldDAO.details?.name.isNullOrEmpty()
        org.greenrobot.eventbus.EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
        // Added after setupTextViewLabel has put the label in the container, so the label sits
        // above the attachment row.
        linearLayout.addView(inflate)
        return view
    }

    /**
     * With the details row visible, the frame gets an 18sdp bottom margin and the 25sdp button
     * gets a negative 10sdp bottom margin. Otherwise the frame margin is 0 and the button has
     * none. Fresh LayoutParams replace the old ones on every call.
     */
    fun setPlusButtonMargins() {
        val btn = view!!.findViewById<ImageButton>(R.id.plusBtn)
        val framelayout = view!!.findViewById<FrameLayout>(R.id.framelayout)
        val frameParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val width: Int = context.getResources().getDimension(R.dimen._25sdp).toInt()
        val height: Int = context.getResources().getDimension(R.dimen._25sdp).toInt()
        val params = LinearLayout.LayoutParams(width, height)
        val rlattachmentdetails = inflate.findViewById<View>(R.id.rlattachmentdetails) as RelativeLayout
        if (rlattachmentdetails.visibility === View.VISIBLE) {
            frameParams.bottomMargin = context.getResources().getDimension(R.dimen._18sdp).toInt()
            params.bottomMargin = (context.getResources().getDimension(R.dimen._minus10sdp)).toInt()
        } else {
            frameParams.bottomMargin = 0
        }
        framelayout.setLayoutParams(frameParams)
        btn.setLayoutParams(params)
    }

    /**
     * Both storage permissions must be granted. If either is missing, permissions are requested
     * through a newly constructed ESP_LIB_BaseActivity and the method returns, so the user has to
     * tap again after granting.
     */
    fun previewImage(fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO?, context: Context, inflate: View) {
        if (!ESP_LIB_CommonMethods().isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !ESP_LIB_CommonMethods().isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ESP_LIB_BaseActivity().askForPermissions(context)
            return
        }
        if (fieldDetails == null || fieldDetails.name.isNullOrEmpty())
            return
        // The !! throws if getOutputMediaFile returns null for this name.
        val file: File = ESP_LIB_CommonMethods().getOutputMediaFile(fieldDetails.name!!, context)!!
        file.path
        // Whether path is empty or not, the call reaches DownloadAttachment, so every tap on a
        // field with a name downloads the file again.
        if (fieldDetails.path?.length == 0) {
            DownloadAttachment(fieldDetails, inflate, context)
            return
        }
        fieldDetails.path
        DownloadAttachment(fieldDetails, inflate, context)
    }


    fun DownloadAttachment(
            fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO,
            inflate: View,
            context: Context
    ) {
        // Without a connection the method returns without showing progress or any message.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(context)) return
        showHideProgressBar(fieldDetails, inflate, View.VISIBLE)
        val client = OkHttpClient()
        // A null or empty downloadUrl becomes "". The progress bar was already shown, so it is
        // hidden again before returning.
        val name = fieldDetails.downloadUrl?.takeIf { it.isNotEmpty() } ?: ""
        if ((name === "") || (name.length == 0)) {
            showHideProgressBar(fieldDetails, inflate, View.GONE)
            return
        }
        val request =
                Request.Builder()
                        .url(name).build()
        // enqueue runs the callbacks on an OkHttp worker thread, which is why each view change and
        // message box below is posted to the main looper.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response clears both download flags and shows a generic error. The
                // cast throws ClassCastException if context is not an Activity.
                if (!response.isSuccessful) {
                    fieldDetails.fileDownling = false
                    fieldDetails.fileDownloaded = false
                    Handler(Looper.getMainLooper()).post {
                        ESP_LIB_CommonMethods().messageBox(
                                context.resources.getString(R.string.esp_lib_text_some_thing_went_wrong),
                                context as Activity
                        )
                    }
                } else {

                    // The body is read on the worker thread, and SaveImage copies it to disk
                    // before the response is closed.
                    val inputStream: InputStream = response.body!!.byteStream()
                    val mediaFile: ESP_LIB_ApplicationDetailFieldsDAO? = SaveImage(inputStream, fieldDetails, inflate, context)
                    if (mediaFile != null) {
                        fieldDetails.fileDownloaded = true
                    }
                }
                // The response is closed and the progress bar hidden on both the success and the
                // non-success path.
                response.close()
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        showHideProgressBar(fieldDetails, inflate, View.GONE)
                    }
                })


            }

            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        showHideProgressBar(fieldDetails, inflate, View.GONE)
                        ESP_LIB_CommonMethods().messageBox(
                                context.resources.getString(R.string.esp_lib_text_some_thing_went_wrong),
                                context as Activity
                        )
                    }
                })
            // These flags are set on the worker thread right away, while the posted runnable above
            // runs later on the main thread.
            fieldDetails.fileDownling = false
            fieldDetails.fileDownloaded = false
            }
        })

    }

    /**
     * Sets a permissive StrictMode policy on the calling thread, which here is the OkHttp worker
     * thread. The !! on name throws if details or its name is null.
     */
    fun SaveImage(inputStream: InputStream, fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO?, inflate: View, context: Context): ESP_LIB_ApplicationDetailFieldsDAO? {
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        val name : String = fieldDetails?.name!!
        var file = ESP_LIB_CommonMethods().getOutputMediaFile(name, context)
        val mediaType: Int = ESP_LIB_CommonMethods().getMediaTypeByFileName(name)
        if (mediaType === 3) {
            file = ESP_LIB_CommonMethods().getOutputMediaFile(name, context)
        }
        try {
            // use closes the file stream even when a write throws. Data is copied in 1024-byte
            // chunks, so a 2500-byte body is read as 1024, 1024 and 452 bytes before read returns
            // -1.
            FileOutputStream(file).use { out ->

            val buffer = ByteArray(1024)
            var bytesRead = -1
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }
            out.flush()
            }
        } catch (e: IOException) {
            fieldDetails.fileDownling = false
            fieldDetails.fileDownloaded = false
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    showHideProgressBar(fieldDetails, inflate, View.GONE)

                }
            })
            return null
        }
        // Reached only after a successful save.
        fieldDetails.fileDownling = false
        fieldDetails.fileDownloaded =true
        // On the main thread, media type 3 stores the file's absolute path on details. Any other
        // type is opened with OpenImage, using a path rebuilt from the same name.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                showHideProgressBar(fieldDetails, inflate, View.GONE)
                if (mediaType === 3) {
                    fieldDetails.path = file.absolutePath
                } else {
                    val path: String = ESP_LIB_CommonMethods().getOutputMediaFile(fieldDetails.name!!, context).getPath()
                    ESP_LIB_CommonMethods().OpenImage(path, context)
                }
                Handler().postDelayed( {
                }, 500)
            }
        })

        return null
    }

    /**
     * Media type 3, when the row has ivPlayPauseDownload, hides that button and toggles
     * audioprogressbar instead. The button stays GONE even when the progress is hidden again. Any
     * other type toggles progressbar, and a row without that id throws.
     */
    private fun showHideProgressBar(fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO, inflate: View, showhide: Int) {
        val mediaType: Int = ESP_LIB_CommonMethods().getMediaTypeByFileName(fieldDetails.name)
        if (mediaType === 3 && inflate.findViewById<ImageButton>(R.id.ivPlayPauseDownload) != null) {
            inflate.findViewById<ImageButton>(R.id.ivPlayPauseDownload)?.visibility = View.GONE
            inflate.findViewById<ProgressBar>(R.id.audioprogressbar)?.visibility = showhide
        } else {
            inflate.findViewById<ProgressBar>(R.id.progressbar).visibility = showhide
        }
    }

    /**
     * Only action_remove has an effect; every other item does nothing. Both branches return false.
     */
    fun showMenu(v: View, mContext: Context, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO) {
        val popup = PopupMenu(mContext, v)
        popup.inflate(R.menu.menu_list_item_add_application_fields)
        popup.gravity = Gravity.CENTER
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_remove -> {
                    // Clearing details makes downloadUrl null, so the setAttachmentDetails call
                    // below shows the add row again for an editable field.
                    fieldDAO.details = null
                    fieldDAO.value = ""
                    setAttachmentDetails(true)
                    val rlattachmentdetails = inflate.findViewById<RelativeLayout>(R.id.rlattachmentdetails)
                    rlattachmentdetails.visibility = View.GONE
                    // A field marked isTigger asks subscribers to recompute mapped and calculated
                    // fields that depend on it.
                    if (fieldDAO.isTigger) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(EventTriggers.MappedAndCalculatedFields())
                    }
                    // Only an editable, required field is marked invalid. Form and criteria
                    // validation are then re-posted, and the plus button is laid out again now
                    // that the details row is gone.
                    if (!fieldDAO.isReadOnly && fieldDAO.isRequired) {
                        fieldDAO.validate = false
                        org.greenrobot.eventbus.EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                        org.greenrobot.eventbus.EventBus.getDefault().post(EventTriggers.ValidateCriteriaFormEvent(null, null))
                        setPlusButtonMargins()
                    }
                    // Child field events
                    val instancesCount: Int? = fieldDAO._instancesCount
                    // A positive _instancesCount posts "removeField" with position -1, and
                    // subscribers handle any child instances.
                    if ((instancesCount != null) && (instancesCount > 0)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(EventTriggers.CustomEvent(fieldDAO, -1, "removeField"))
                    }
                    return@setOnMenuItemClickListener false
                }
                else -> {
                    return@setOnMenuItemClickListener false
                }
            }
        }
        popup.show()
    }

    /**
     * The visible argument is not read; visibility comes entirely from fieldDAO. The add row shows
     * only for an editable field with no downloadUrl.
     */
    fun setAttachmentDetails(visible: Boolean) {
        val showAttachment: Boolean = fieldDAO.details?.downloadUrl.isNullOrEmpty() && !fieldDAO.isViewOnly
        inflate.findViewById<RelativeLayout>(R.id.llattachment).visibility = if (showAttachment) View.VISIBLE else View.GONE

        inflate.findViewById<ImageView>(R.id.img_prev).visibility = if (fieldDAO.details?.downloadUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        val urlString = fieldDAO.details?.downloadUrl

        if (!urlString.isNullOrEmpty()) {

            // Glide loads the preview asynchronously, showing the placeholder while loading and
            // again if the load fails.
            Glide.with(context)
                .load(urlString)
                .placeholder(R.drawable.esp_lib_drawable_placeholder_image)
                .error(R.drawable.esp_lib_drawable_placeholder_image)
                .into(inflate.findViewById<ImageView>(R.id.img_prev))
            inflate.findViewById<ImageView>(R.id.img_prev).visibility = View.VISIBLE
        }


        val btn = view!!.findViewById<ImageButton>(R.id.plusBtn)

        // The plus button is only changed for editable fields, and a null showPlusBtn counts as
        // false. A view-only field keeps the button's layout default.
        if (!fieldDAO.isViewOnly)
            btn.visibility =
                    if (fieldDAO.showPlusBtn != null)
                        if (fieldDAO.showPlusBtn!!) View.VISIBLE else View.GONE
                    else View.GONE
        // This method runs more than once per field, so hasOnClickListeners keeps the clone
        // listener from being attached twice. A click clones the field and posts "cloneField" with
        // position -1.
        if (btn.visibility === View.VISIBLE && !btn.hasOnClickListeners()) {
            btn.setOnClickListener {
                val cloneFormField = ESP_LIB_CommonMethods().cloneFormField(fieldDAO)
                org.greenrobot.eventbus.EventBus.getDefault().post(EventTriggers.CustomEvent(cloneFormField, -1, "cloneField"))
            }
        }
        val ivdots = view!!.findViewById<ImageView>(R.id.ivdots)
        // The dots show only when all three conditions hold. For example, an editable field with
        // no URL, multiple allowed and showPlusBtn false shows them, while showPlusBtn true hides
        // them.
        ivdots.visibility =
                if (showAttachment && fieldDAO.isMultipleAllowed && btn.visibility !== View.VISIBLE)
                    View.VISIBLE
                else View.GONE
        if (ivdots.visibility === View.VISIBLE && !ivdots.hasOnClickListeners()) {
            ivdots.setOnClickListener {
                showMenu(ivdots, context, fieldDAO)
            }
        }
    }

    /**
     * Reads inflate for view-only padding, so it must run after createAttachmentItemView has
     * assigned inflate. Padding values are raw pixels.
     */
    private fun setupTextViewLabel(
            context: Context,
            fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
            linearLayout: LinearLayout
    ) {
        val textView = TextView(ContextThemeWrapper(context, R.style.Esp_Lib_Style_TextHeading5Gray))
        textView.textSize = 15f
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        if (fieldDAO.isLongLabel) {
            textView.setPadding(30, 10, 30, 10)
            textView.background = ContextCompat.getDrawable(context, R.drawable.esp_lib_drawable_draw_bg_search)
        } else if (fieldDAO.isViewOnly) {
            textView.setPadding(30, 0, 30, 0)
            inflate.findViewById<RelativeLayout>(R.id.rlattachmentdetails).setPadding(30, 20, 30, 20)
        }
        var label = fieldDAO.label
        // Multiple-allowed fields are numbered from one, and required fields get a trailing
        // asterisk, so "Photo" at index 0 becomes "Photo #1 *".
        if (fieldDAO.isMultipleAllowed)
            label += " #" + (fieldDAO.index + 1)
        textView.text = if (fieldDAO.isRequired) "$label *" else label
        // Read-only labels get a lock icon at the end. Long labels stretch to the full width, and
        // other labels wrap their content.
        if (fieldDAO.isReadOnly) {
            val width = if (fieldDAO.isLongLabel) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.layoutParams = LinearLayout.LayoutParams(width, height)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.esp_lib_drawable_ic_lock_grey, 0
            )
            textView.compoundDrawablePadding = 12
        }
        linearLayout.addView(textView)
    }

}
