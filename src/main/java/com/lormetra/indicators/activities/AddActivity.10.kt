package com.lormetra.indicators.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showPermissionRationale
import com.lormetra.indicators.utils.showSettingsDialogToAllowPermissions
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var isAdvancedModeOn = false

    /**
     * This is read once, when the activity is constructed. A teamId of -1 counts as not coming
     * from boards, and later changes to the preference are not picked up.
     */
    private val isFromBoards: Boolean = IndicatorPreference.instance.teamId != -1
    private var isFollowing: Boolean = false
    private var isImportant = false
    private var sourceObjectIdLevel2: Int? = null

    private var cameraPicker: CameraImagePicker? = null
    private var pickerPath: String? = null
    private var file: ChosenFile? = null

    /**
     * This always clears the level-two id and its text. An empty message shows no toast, and the
     * field is hidden only when hideField is true.
     */
    private fun resetPlatformTwoData(hideField: Boolean, showMessage: String) {
        sourceObjectIdLevel2 = null
        findViewById<EditText>(R.id.platform_level_two_edit_text).text.clear()
        if (showMessage.isNotEmpty()) {
            showError(
                Error(
                    ErrorType.TOAST,
                    showMessage
                )
            )
        }
        if (hideField) {
            findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).gone()
        }
    }

    private fun setupAdvanceMode() {
        findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container).setOnClickListener {
            isAdvancedModeOn = !isAdvancedModeOn
            if (isAdvancedModeOn) {
                findViewById<LinearLayout>(R.id.important_follow_linear_layout).visible()
                findViewById<LinearLayout>(R.id.below_linear_layout).visible()
                // The follow controls are enabled only for board entries, and this runs again each
                // time advanced mode is switched on.
                if (isFromBoards) enableFollowContainer()
                findViewById<ImageView>(R.id.ivGroupArrow).rotation = 180f
                findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.CF6F7F9))
            } else {
                findViewById<ImageView>(R.id.ivGroupArrow).rotation = 0f
                findViewById<LinearLayout>(R.id.important_follow_linear_layout).gone()
                findViewById<LinearLayout>(R.id.below_linear_layout).gone()

                findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container)
                    .setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // Each selected/unselected pair keeps exactly one view visible, and the flag mirrors which
        // one is visible.
        findViewById<LinearLayout>(R.id.important_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.important_selected_linear_layout).gone()
            findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).visible()
            isImportant = false
        }

        findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.important_selected_linear_layout).visible()
            findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).gone()
            isImportant = true
        }

        findViewById<LinearLayout>(R.id.following_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()
            findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
            isFollowing = false
        }

        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.following_selected_linear_layout).visible()
            findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).gone()
            isFollowing = true
        }

        findViewById<LinearLayout>(R.id.upload_attachment_linear_layout).setOnClickListener {
            setupAttachments()
        }

        // These setup calls run once, when setupAdvanceMode is called, not on every toggle.
        setupUnits()
        setupWeight()
        setupCondition()
        setupRecurring()

    }

    fun setupAttachments() {
        val hasPhotosPermission: Boolean
        val hasVideoPermission: Boolean
        val hasAudioPermission: Boolean
        val hasReadPermission: Boolean
        // Both arrays are sized to hold the storage permissions plus CAMERA and RECORD_AUDIO, with
        // empty slots left for those two. On Android 13+ the size is 5 (three media permissions
        // plus two), and on 12 and below it is 3 (one storage permission plus two). Changing the
        // count of storage permissions without resizing the array either overflows the index or
        // leaves an empty string in the request.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check READ_MEDIA_IMAGES for Android 13+
            val requestPermissions =
                arrayOfNulls<String>(5).map { "" }.toTypedArray()
            hasPhotosPermission = checkSelfPermission(
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            // Check READ_MEDIA_VIDEO for Android 13+
            hasVideoPermission = checkSelfPermission(
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED

            // Check READ_MEDIA_AUDIO for Android 13+
            hasAudioPermission = checkSelfPermission(
                Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            // This flag does not apply on this branch, but every val must be assigned on both
            // branches before it is read below.
            hasReadPermission = false

            requestPermissions[0] = android.Manifest.permission.READ_MEDIA_IMAGES
            requestPermissions[1] = android.Manifest.permission.READ_MEDIA_VIDEO
            requestPermissions[2] = android.Manifest.permission.READ_MEDIA_AUDIO
            requestPermissions
        } else {
            // These media flags are only checked on Android 13+. They are set false here so the
            // vals are always assigned.
            hasPhotosPermission = false
            hasVideoPermission = false
            hasAudioPermission = false
            // Android 12 and below
            val requestPermissions =
                arrayOfNulls<String>(3).map { "" }.toTypedArray()
            hasReadPermission = ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            requestPermissions[0] = android.Manifest.permission.READ_EXTERNAL_STORAGE
            requestPermissions


        }

        // Check CAMERA permission for all devices
        val hasCameraPermission = ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

        // Check RECORD_AUDIO permission for all devices
        val hasRecordAudioPermission = ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED

        // Add CAMERA and RECORD_AUDIO to the permissions array
        val currentIndex = permissions.indexOfLast { it.isNotEmpty() }
        // indexOfLast finds the last filled slot, which is 2 on Android 13+ and 0 below it. The
        // two permissions therefore land at 3 and 4, or at 1 and 2, and every slot ends up filled.
        permissions[currentIndex + 1] = android.Manifest.permission.CAMERA
        permissions[currentIndex + 2] = android.Manifest.permission.RECORD_AUDIO

        // Check if all necessary permissions are granted
        val allPermissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The version test matches the one above, so each branch only reads flags that were
            // really checked.
            hasCameraPermission && hasRecordAudioPermission && hasPhotosPermission && hasVideoPermission && hasAudioPermission
        } else {
            hasReadPermission && hasCameraPermission && hasRecordAudioPermission
        }

        // When everything is already granted, Dexter is skipped and the sheet opens directly.
        if (allPermissionsGranted) {
            // Permissions already granted, proceed with image upload
            showAttachmentOptionsSheet()
        } else {
            // Request permissions
            requestPermissions(permissions)
        }
    }

    private fun requestPermissions(permissions: Array<String>) {
        Dexter.withContext(this@AddActivity)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                // The two checks are independent. If some permission is denied but none
                // permanently, nothing is shown and the user must tap again.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showAttachmentOptionsSheet()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogToAllowPermissions(
                            this@AddActivity,
                            getString(R.string.attachments_permission_denied_feedback)
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    // The token goes to the rationale dialog so the pending request can be resumed
                    // or cancelled from there.
                    showPermissionRationale(
                        this@AddActivity,
                        token,
                        getString(R.string.attachment_permission_needed)
                    )
                }
            })
            .check()
    }


    /**
     * This drops the chosen file and shows the upload control again in place of the attached-file
     * row.
     */
    fun disableAttachmentView() {
        file = null
        findViewById<LinearLayout>(R.id.upload_attachment_linear_layout).visible()
        findViewById<LinearLayout>(R.id.attached_file_linear_layout).gone()
    }

    private fun showAttachmentOptionsSheet() {
        val dialog = BottomSheetDialog(this)
        val contentView: View = layoutInflater.inflate(R.layout.layout_bottomsheet_add_activity_attachments, null)
        dialog.setContentView(contentView)
        // The default sheet container is made transparent so only the inflated layout's background
        // shows.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        contentView.findViewById<View>(R.id.btnTakePhoto).visible()
        contentView.findViewById<View>(R.id.btnShareProduct).setOnClickListener {
            // The result returns to onActivityResult with request code 1205. The sheet is
            // dismissed after the launch.
            startActivityForResult(Intent(this, VoiceNoteActivity::class.java), 1205)
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.btnShareProduct).visible()
        contentView.findViewById<View>(R.id.btnShareProductMaterials).gone()
        contentView.findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
            // on below line we are adding a click listener for our take photo button.
            takePicture()
            dialog.dismiss()
        }
        // The document and photo buttons both start the same file picker.
        contentView.findViewById<View>(R.id.btnUploadDocument).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.btnUploadPhoto).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            // on below line we are adding a click listener for our cancel button.
            dialog.dismiss()
        }
        dialog.show()
    }

    fun takePicture() {
        // Request camera permission using Dexter library
        Dexter.withContext(this@AddActivity)
            .withPermission(android.Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // Initialize CameraImagePicker and set properties
                    cameraPicker = CameraImagePicker(this@AddActivity)
                    cameraPicker!!.setDebugglable(true)
                    cameraPicker!!.setCacheLocation(300)
                    cameraPicker!!.setImagePickerCallback(this@AddActivity)
                    cameraPicker!!.shouldGenerateMetadata(true)
                    cameraPicker!!.shouldGenerateThumbnails(false)
                    // Start the camera picker
                    pickerPath = cameraPicker!!.pickImage()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // A plain denial does nothing here. Only a permanent denial points the user to
                    // settings.
                    if (response.isPermanentlyDenied) {
                        showSettingsDialogToAllowPermissions(this@AddActivity, getString(R.string.image_pick_permission_denied_feedback))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest, token: PermissionToken
                ) {
                    // The request resumes at once, without an explanation, so the system prompt is
                    // shown again.
                    token.continuePermissionRequest()
                }
            }).check()
    }

}
