package com.lormetra.indicators.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.showPermissionRationale
import com.lormetra.indicators.utils.showSettingsDialogToAllowPermissions
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.MaterialSpinner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import java.math.BigDecimal

/**
 * Screen for the activity-following form: condition, weight, target and unit, recurrence, and
 * attachments. Images from the camera and picked files come back through the picker callbacks this
 * class implements.
 */
class AddActivityFollowing : BaseActivity() , ImagePickerCallback, FilePickerCallback {
    private var cameraPicker: CameraImagePicker? = null
    private var filePicker: FilePicker? = null
    private var pickerPath: String? = null

    /**
     * Recurrence settings stay null until set and are forwarded as they are to the recurrence
     * screen.
     */
    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceDays: ArrayList<Int>? = null
    private var recurrenceStartsOn: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceEndsOn: String? = null
    /**
     * Sent under the key "isMonth".
     */
    private var isRecurrenceMonth: Boolean = false
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null

    /**
     * Request codes for results: 1228 for the recurrence screen and 1204 for the weight selection.
     */
    private val REQ_RECURRING_SLOTS = 1228
    private val requestAddTransactionBudget = 1204
    private var weight: Int? = null
    private var recurrenceDistribution: Int? = null

    private var selectedCondition: String? = null
    private var unitList: ArrayList<String>? = null
    private var unitAdapter: ArrayAdapter<String>? = null



    private fun setupRecurringClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent(this@AddActivityFollowing, AddActivityRecurrenceActivity::class.java)
        intent.putExtra("activityId", 1)
        intent.putExtra("appType", 0)
        // A blank title is sent as the literal "Empty". isEmpty checks length only, so a title of
        // spaces is sent as typed.
        val title =
            if (findViewById<EditText>(R.id.title_add_activity_edit_text).text.isEmpty()) {
                "Empty"
            } else {
                findViewById<EditText>(R.id.title_add_activity_edit_text).text
                    .toString()
            }

        intent.putExtra("description", title)
        intent.putExtra("recurrenceType", recurrenceType)
        intent.putExtra("recurrenceInterval", recurrenceInterval)
        intent.putExtra("recurrenceDays", recurrenceDays)
        intent.putExtra("recurrenceStartsOn", recurrenceStartsOn)
        intent.putExtra("recurrenceStartsOnDate", recurrenceStartsOnDate)
        intent.putExtra("recurrenceEndsOnDate", recurrenceEndsOnDate)
        intent.putExtra("recurrenceEndsOn", recurrenceEndsOn)
        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay)
        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate)
        intent.putExtra("isMonth", isRecurrenceMonth)
        intent.putExtra("recurrenceEndsAfterTimes", recurrenceEndsAfterTimes)

        intent.putExtra("recurrenceDistribution", recurrenceDistribution)
        var target = "100"
        try {
            // An empty field sends "100". Otherwise the text goes through BigDecimal so the value
            // is sent as plain digits, e.g. "1e3" becomes "1000" and "1.50" stays "1.50". Text
            // that does not parse, such as "abc", throws and leaves target at "100".
            target = if (findViewById<EditText>(R.id.target_edit_text).text.length == 0) {
                "100"
            } else {
                BigDecimal(findViewById<EditText>(R.id.target_edit_text).text.toString()).toPlainString()
            }
        } catch (_: Exception) {

        }

        intent.putExtra("targetValue", target)
        // The unit is sent as the field's text, even when empty. It is not checked against
        // unitList.
        if (null != findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text) {
            intent.putExtra(
                "targetValueUnit",
                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString(),
            )
        }

        // These keys were already put above. A later put for the same key replaces the earlier
        // one, so the values here are the ones the recurrence screen receives.
        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay)
        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate)
        intent.putExtra("recurrenceDistribution", recurrenceDistribution)
        startActivityForResult(intent, REQ_RECURRING_SLOTS)
    }


    private fun setupCondition() {
        val conditionAdapter = CustomSpinnerAdapter(
            this,
            R.layout.row_custom_spinner,
            getConditionList(),
            null,
        )

        findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).setAdapter(conditionAdapter)
        findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener {
            override fun onNothingSelected(materialSpinner: MaterialSpinner) {

            }

            override fun onItemSelected(
                materialSpinner: MaterialSpinner,
                view: View?,
                i: Int,
                l: Long,
            ) {
                // The index is looked up in a fresh getConditionList() call, so that list must
                // keep the same order as the one given to the adapter.
                selectedCondition = getConditionList()[i]
            }
        })
    }

    private fun setupWeight() {
        findViewById<EditText>(R.id.weight_add_activity_edit_text).setOnClickListener {
            val d = DynamicFormSectionFieldDAO()
            d.label = (getString(R.string.weights))
            // When weight is null, toString() yields the text "null", and that is what the
            // selection screen receives as the current value.
            d.value = (weight.toString())
            d.type = (4)
            val b = Bundle()
            b.putSerializable("lookupObject", d)
            val intent = Intent(this, ActivityItemSelectionActivity::class.java)
            intent.putExtras(b)
            startActivityForResult(intent, requestAddTransactionBudget)
        }
    }

    private fun setupUnits() {

        unitAdapter = ArrayAdapter(this, R.layout.row_custom_unit_spinner, unitList)
        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setAdapter(unitAdapter)
        updateUnits()

        // Choosing a unit from the list copies it into the actual-unit field. Typing a unit
        // without choosing one does not copy it.
        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->

                findViewById<EditText>(R.id.actual_unit_edit_text).setText(
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString(),
                )
                hideSoftInput(this)
            }
    }

    fun setupAttachments() {
        var cameraGranted = false
        var audioGranted = false
        var storageGranted = false
        var imagesGranted = false
        var videosGranted = false
        var audioMediaGranted = false

        val requiredPermissions: Array<String>

        // From API 33, READ_EXTERNAL_STORAGE no longer covers media, so images, video and audio
        // are checked one by one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            imagesGranted =
                checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED

            videosGranted =
                checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED

            audioMediaGranted =
                checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED

            requiredPermissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )
        } else {
            storageGranted = ContextCompat
                .checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED

            requiredPermissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )
        }

        cameraGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED

        audioGranted = ContextCompat
            .checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED

        // The sheet opens only when every permission required on this API level is already
        // granted. Otherwise the whole set is requested again, including ones already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (cameraGranted && audioGranted && imagesGranted && videosGranted && audioMediaGranted) {
                showAttachmentOptionsSheet()
            } else {
                requestPermissions(requiredPermissions)
            }
        } else {
            if (storageGranted && cameraGranted && audioGranted) {
                showAttachmentOptionsSheet()
            } else {
                requestPermissions(requiredPermissions)
            }
        }
    }

    private fun requestPermissions(permissions: Array<String>) {
        Dexter.withContext(this)
            .withPermissions(*permissions)
            .withListener(
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // A partial denial that is not permanent does nothing; the user can tap
                        // again to be asked again. A permanent denial can only be undone in system
                        // settings.
                        if (report.areAllPermissionsGranted()) {
                            showAttachmentOptionsSheet()
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialogToAllowPermissions(
                                this@AddActivityFollowing,
                                getString(
                                    R.string.attachments_permission_denied_feedback,
                                ),
                            )
                        }
                    }

                    // Only this request explains itself before asking. takePicture and pickFiles
                    // continue the request without a rationale.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken,
                    ) {
                        showPermissionRationale(
                            this@AddActivityFollowing,
                            token,
                            getString(R.string.attachment_permission_needed),
                        )
                    }
                },
            ).check()
    }

    private fun showAttachmentOptionsSheet() {
        val dialog = BottomSheetDialog(this)
        val view: View =
            layoutInflater.inflate(R.layout.layout_bottomsheet_add_activity_attachments, null)
        dialog.setContentView(view)

        // design_bottom_sheet is the Material container around the content. Clearing its
        // background leaves only the inflated layout's own background visible.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        // The layout's default visibility is overridden: take-photo and voice-note are shown, and
        // product materials is hidden.
        val btnTakePhoto = view.findViewById<View>(R.id.btnTakePhoto)
        visible(btnTakePhoto)


        // A voice note comes back under request code 1205.
        view.findViewById<View>(R.id.btnShareProduct).setOnClickListener {
            val intent = Intent(this@AddActivityFollowing, VoiceNoteActivity::class.java)
            this@AddActivityFollowing.startActivityForResult(intent, 1205)
            dialog.dismiss()
        }
        val btnShareProduct = view.findViewById<View>(R.id.btnShareProduct)
        visible(btnShareProduct)
        val btnShareProductMaterials = view.findViewById<View>(R.id.btnShareProductMaterials)
        gone(btnShareProductMaterials)

        view.findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
            takePicture()
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.btnUploadDocument).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.btnUploadPhoto).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * This checks CAMERA on its own, so it works even when called outside the attachment sheet.
     */
    fun takePicture() {
        Dexter.withContext(this)
            .withPermission(
                Manifest.permission.CAMERA,
            )
            .withListener(
                object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        cameraPicker = CameraImagePicker(this@AddActivityFollowing)
                        cameraPicker!!.setDebugglable(true)
                        cameraPicker!!.setCacheLocation(300)
                        cameraPicker!!.setImagePickerCallback(this@AddActivityFollowing)
                        // The picked image gets metadata but no thumbnails.
                        cameraPicker!!.shouldGenerateMetadata(true)
                        cameraPicker!!.shouldGenerateThumbnails(false)
                        // The path returned by pickImage is kept in pickerPath for use after the
                        // camera returns.
                        pickerPath = cameraPicker!!.pickImage()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        if (response.isPermanentlyDenied) {
                            showSettingsDialogToAllowPermissions(
                                this@AddActivityFollowing,
                                getString(R.string.image_pick_permission_denied_feedback),
                            )
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken,
                    ) {
                        token.continuePermissionRequest()
                    }
                },
            ).check()
    }


    private fun pickFiles() {
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // File picking asks for images and video only. Audio is not part of this request,
                // although the attachment sheet required it.
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

        Dexter.withContext(this)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report counts as neither granted nor permanently denied, so nothing
                    // happens.
                    if (report?.areAllPermissionsGranted() == true) {
                        filePicker = getFilePicker()
                        filePicker!!.setMimeType("*/*")
                        filePicker!!.pickFile()
                    } else if (report?.isAnyPermissionPermanentlyDenied == true) {
                        // Show a dialog informing the user to open settings and enable the permissions
                        showSettingsDialogToAllowPermissions(
                            this@AddActivityFollowing,
                            getString(
                                R.string.runtime_message_chat_documents_permission_denied_feedback,
                            ),
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Each call builds a new picker, stores it in filePicker and routes its results to this
     * activity.
     */
    private fun getFilePicker(): FilePicker? {
        filePicker = FilePicker(this)
        filePicker!!.setFilePickerCallback(this)
        filePicker!!.setCacheLocation(300)
        return filePicker
    }


}
