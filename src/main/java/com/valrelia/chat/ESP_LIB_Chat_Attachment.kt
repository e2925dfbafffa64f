/*
 * Lets the user pick one document or image, shows its name, type and size, and sends it as a chat
 * message through EventBus. dataRefreshEvent reacts to "attachment" or "photo" events by launching
 * a picker. onActivityResult passes the chosen Uri to setAttachedData, which fills the preview
 * views and the fields attachmentFile, attachmentUri, attachmentFileSize and imagePath, then
 * enables submit. Submit builds an ESP_LIB_ChatMessageDAO from those fields plus the typed text,
 * posts it with action "sendattachmentmsg" and closes the screen. The activity registers on
 * EventBus in onStart and unregisters in onDestroy.
 */
package com.valrelia.chat

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_BottomSheetDialog
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_FileUtils
import com.valrelia.common.ESP_LIB_RealPathUtil
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.fieldTypes.ESP_LIB_AttachmentItemView
import com.valrelia.models.chat.ESP_LIB_ChatMessageDAO
import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO
import com.google.android.material.textfield.TextInputEditText

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ESP_LIB_Chat_Attachment : ESP_LIB_BaseActivity() {
    /**
     * Absolute path of the chosen file, handed to ESP_LIB_ImagePreview under the "path" extra; set
     * to null when the attachment is cleared.
     */
    var imagePath: String? = null
    /**
     * The two request codes tell onActivityResult which picker returned, though both are handled
     * the same way.
     */
    private val GALLERY_CAMERA_REQUEST = 2
    private val REQUEST_COMMENTS_ATTACHMENT = 3
    var attachmentFile: File? = null
    var attachmentUri: Uri? = null
    /**
     * Copied unchanged into every message DAO; nothing in this class changes it from 0.
     */
    var messageType: Int = 0
    var intenttype: Int = 0
    var apiService: ESP_LIB_APIs? = null
    var pref: ESP_LIB_SharedPreference? = null
    var fieldDetails: ESP_LIB_DyanmicFormSectionFieldDetailsDAO? = null
    var attachmentFileSize: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_chat_attachment)


        initailize()
        // Shrinks the ivdots icon to a 25 dp square aligned to the parent's end and turns it into
        // a delete icon, whose click below replays the clear button.
        val params = RelativeLayout.LayoutParams(
            ESP_LIB_DisplayUtils.dpToPx(bContext!!, 25),
            ESP_LIB_DisplayUtils.dpToPx(bContext!!, 25)
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_END)

        findViewById<ImageView>(R.id.ivdots).layoutParams = params
        findViewById<ImageView>(R.id.ivdots).setPadding(0, 0, 0, 0)
        findViewById<ImageView>(R.id.ivdots)
            .setImageResource(R.drawable.esp_lib_drawable_ic_delete_gray_outlined)
        // Tapping the empty attachment area opens the bottom sheet; a pick then comes back through
        // dataRefreshEvent and onActivityResult.
        findViewById<LinearLayout>(R.id.llattachmentlayout).setOnClickListener {
            val bottomsheet = ESP_LIB_BottomSheetDialog()
            bottomsheet.show(supportFragmentManager, "popup")
        }

        findViewById<ImageView>(R.id.ivpreview).setOnClickListener {
            val previewintent = Intent(bContext, ESP_LIB_ImagePreview::class.java)
            previewintent.putExtra("path", imagePath)
            startActivity(previewintent)

        }

        // Clearing hides both previews, shows the pick area again and disables submit;
        // attachmentFile, attachmentUri and attachmentFileSize keep their last values until the
        // next pick overwrites them.
        findViewById<ImageView>(R.id.ivclear).setOnClickListener {
            imagePath = null

            findViewById<RelativeLayout>(R.id.rlimagepreview).visibility = View.GONE
            findViewById<View>(R.id.attachmentview).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llattachmentlayout).visibility = View.VISIBLE
            validateAttachment(false)

        }

        findViewById<AppCompatButton>(R.id.btcancel).setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.ivdots).setOnClickListener {
            findViewById<ImageView>(R.id.ivclear).performClick()

        }

        findViewById<RelativeLayout>(R.id.rlattachmentdetails).setOnClickListener {
            ESP_LIB_AttachmentItemView().previewImage(
                fieldDetails,
                bContext!!,
                findViewById<View>(R.id.attachmentview)
            )
        }
        // The DAO is built from the current fields and message text at click time, posted with -1
        // and action "sendattachmentmsg", and only then is the screen closed.
        findViewById<AppCompatButton>(R.id.btsubmit).setOnClickListener {
            EventBus.getDefault().post(
                EventTriggers.CustomEvent(
                    setValuesInDAO(
                        attachmentFile,
                        attachmentUri,
                        attachmentFileSize
                    ), -1, "sendattachmentmsg"
                )
            )

            onBackPressed()

        }

    }

    private fun initailize() {
        setSupportActionBar(findViewById<Toolbar>(R.id.gradientcurvetoolbar))
        supportActionBar?.title = ""

        findViewById<AppCompatTextView>(R.id.headingtext).text =
            getString(R.string.esp_lib_text_message)
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        pref = ESP_LIB_SharedPreference(bContext!!)
        // Stays null when compRoot is null; apiService is not read anywhere else in this class.
        apiService = compRoot?.let { it.getService(this) }

    }


    /**
     * Only data and its Uri are checked, not resultCode; a null intent or Uri leaves the previous
     * attachment and button state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (REQUEST_COMMENTS_ATTACHMENT == requestCode) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    attachmentUri = uri
                    attachmentFile = ESP_LIB_FileUtils.from(this, uri)
                    setAttachedData(uri)
                }

            }
        } else if (GALLERY_CAMERA_REQUEST == requestCode) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    attachmentUri = uri
                    attachmentFile = ESP_LIB_FileUtils.from(this, uri)
                    setAttachedData(uri)
                }
            }
        }
    }


    /**
     * Resolves the Uri to a real path and fills the preview from that file; attachmentFile is
     * replaced here by the File at the real path, overwriting the one built by
     * ESP_LIB_FileUtils.from.
     */
    private fun setAttachedData(uri: Uri) {

        val realPath = ESP_LIB_RealPathUtil.getPath(bContext!!, uri)
        val file = File(realPath)

        var file_size = ""
        file_size =
            ESP_LIB_CommonMethods().getAttachmentFileSize(file.absolutePath)
        findViewById<LinearLayout>(R.id.llattachmentlayout).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.txtacctehmentname).setText(file.name)

        // Extension including the leading dot, e.g. ".pdf"
        val extension = file.getName()
            .substring(file.getName().lastIndexOf(".").let { if (it < 0) file.getName().length else it })
        // The regex "." drops the first character, i.e. the dot
        val ext = extension
            .replaceFirst(".".toRegex(), "").uppercase()

        // For "report.pdf", extension is ".pdf", ext is "PDF" and the text is "PDF, " plus the
        // size; for a name with no dot, lastIndexOf gives -1, the substring starts at the name's
        // length, both values are empty and the text begins with ", ".
        val fText = "$ext, $file_size"
        findViewById<AppCompatTextView>(R.id.txtextensionsize).text = fText

        // The icon is chosen from the dotted, original-case extension, not from the uppercase ext.
        ESP_LIB_CommonMethods().setIconBasedOnMimeType(
            extension,
            findViewById<ImageView>(R.id.attachtypeicon)
        )
        // fieldDetails stays null until the first pick and is what previewImage receives when the
        // details row is tapped.
        fieldDetails = ESP_LIB_DyanmicFormSectionFieldDetailsDAO()
        fieldDetails?.setName(file.name)
        fieldDetails?.setUri(uri)
        fieldDetails?.setPath(file.absolutePath)
        fieldDetails?.setCreatedOn(ESP_LIB_CommonMethods().getCurrentDateTime())
        fieldDetails?.setFileSize(file_size)
        imagePath = file.absolutePath
        attachmentFile = file
        attachmentUri = uri
        attachmentFileSize = file_size

        validateAttachment(true)

    }

    /**
     * true enables submit at full opacity with the green background; false disables it at half
     * opacity with the grey one.
     */
    private fun validateAttachment(pres: Boolean) {

        if (pres) {
            findViewById<AppCompatButton>(R.id.btsubmit).isEnabled = true
            findViewById<AppCompatButton>(R.id.btsubmit).alpha = 1.0F
            findViewById<AppCompatButton>(R.id.btsubmit).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        } else {
            findViewById<AppCompatButton>(R.id.btsubmit).isEnabled = false
            findViewById<AppCompatButton>(R.id.btsubmit).alpha = 0.5F
            findViewById<AppCompatButton>(R.id.btsubmit).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        }
    }

    /**
     * The username is a fixed string, the picture comes from preferences (null if pref was never
     * set), and the message text may be empty since only the attachment gates submit.
     */
    private fun setValuesInDAO(
        chatFile: File?,
        chatUri: Uri?,
        chatFileSize: String?
    ): ESP_LIB_ChatMessageDAO {
        val messageDAO = ESP_LIB_ChatMessageDAO()
        messageDAO.username = "Sample User"
        messageDAO.imagePath = pref?.getProfilePic()
        messageDAO.details = ESP_LIB_CommonMethods().setChatDetailsDAO(chatFile, chatUri, chatFileSize)
        messageDAO.messagetype = messageType
        messageDAO.message = findViewById<TextInputEditText>(R.id.etxtmessage).text.toString()
        messageDAO.isMine = true

        return messageDAO
    }

    /**
     * On touch-down outside the focused EditText's visible rect, focus is cleared and the keyboard
     * hidden; the event still goes to super so the touch is handled normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun picDocumentIntent() {
        val mimeTypes = arrayOf(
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
        var intent: Intent?
        intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else {
            var mimeTypesStr = ""
            for (mimeType in mimeTypes) {
                mimeTypesStr += "$mimeType|"
            }
            intent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }

        // Asks providers for on-device content only; the result returns under
        // REQUEST_COMMENTS_ATTACHMENT.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(Intent.createChooser(intent, "Upload Document"), REQUEST_COMMENTS_ATTACHMENT)
    }

    fun picPhotoVideoIntent() {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(Intent.createChooser(intent, "Photo & Video"), GALLERY_CAMERA_REQUEST)
    }


    /**
     * Runs on the main thread; any other action, including the "sendattachmentmsg" this activity
     * posts itself, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        if (eventclick.action == "attachment") {
            picDocumentIntent()
        } else if (eventclick.action == "photo") {
            picPhotoVideoIntent()
        }
    }


    override fun onStart() {
        super.onStart()
        // The guard is needed because onStart runs again after each stop, while unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
