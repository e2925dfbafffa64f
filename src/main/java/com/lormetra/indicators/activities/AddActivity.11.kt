package com.lormetra.indicators.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.fragments.AllAttachmentsFragment
import com.lormetra.indicators.utils.MimeUtils
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.java.CommonObjects
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showSettingsDialogToAllowPermissions
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.MaterialSpinner
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import java.io.File
import java.math.BigDecimal
import java.util.Date

// AddActivity covers picking files and images, showing the chosen
// attachment, and wiring up the effort, unit, weight, condition and recurrence
// inputs.
class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var minute: Int? = null
    private var hour: Int? = null
    private var startHour: Int? = null
    private var startMint: Int? = null
    private var endHour: Int? = null
    private var endMint: Int? = null
    private var effortCommentText: String? = null
    private var effortDateAPIFormat: String? = null
    private var effortDate: Date? = null
    private var endTimeText: String? = null
    private var startTimeText: String? = null
    private var endDate: String? = null
    private var startDate: String? = null
    private var selectedCondition: String? = null

    private var unitList: ArrayList<String>? = null
    private var unitAdapter: ArrayAdapter<String>? = null

    private var weight: Int? = null
    private var filePicker: FilePicker? = null

    private var file: ChosenFile? = null

    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceDays: ArrayList<Int>? = null
    private var recurrenceStartsOn: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceEndsOn: String? = null
    private var isRecurrenceMonth: Boolean = false
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceDistribution: Int? = null

    private fun pickFiles() {

        // Android 13 (TIRAMISU) replaced READ_EXTERNAL_STORAGE with per-media permissions, so
        // older devices ask for the single storage permission instead.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        Dexter.withContext(this@AddActivity)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                // If some permission is denied but none permanently, nothing happens here, and the
                // user can tap again to be asked again.
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (it.areAllPermissionsGranted()) {
                            filePicker = getFilePicker()
                            filePicker!!.setMimeType("*/*")
                            filePicker!!.pickFile()
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialogToAllowPermissions(
                                this@AddActivity,
                                getString(R.string.runtime_message_chat_documents_permission_denied_feedback)
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // This goes straight back to the system prompt with no custom rationale.
                    // Without this call Dexter would hold the request and no dialog would appear.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * A new picker is built on every pick and registered with this activity, so results arrive in
     * onFilesChosen or onImagesChosen.
     */
    private fun getFilePicker(): FilePicker {
        filePicker = FilePicker(this@AddActivity)
        filePicker!!.setFilePickerCallback(this)
        filePicker!!.setCacheLocation(300)
        return filePicker!!
    }

    /**
     * Only the first chosen file is used. The list must be non-null and non-empty.
     */
    override fun onFilesChosen(files: MutableList<ChosenFile>?) {
        files!!.let {
            val chosenFile = it[0]
            // The size limit is checked before any MIME lookup. On rejection the previously
            // attached file stays in place.
            if (CommonObjects.isFileExceedingLimit40MB(chosenFile.size)) {
                val error = com.lormetra.indicators.utils.java.Error()
                error.errorType = ErrorType.DIALOG
                error.errorMessage =
                    getString(R.string.dialog_message_file_exceeding_limit_40mb)
                error.errorTitle = getString(R.string.dialog_title_alert)
                showError(this, error)
                return
            }
            // The MIME type comes from the content URI first. When that is empty, it is guessed
            // from the display name's extension.
            var mimeType = MimeUtils.getMimeType(Uri.parse(chosenFile.queryUri))
            mimeType = if (CommonObjects.testEmpty(mimeType)) {
                MimeUtils.guessMimeTypeFromFileName(chosenFile.displayName)
            } else {
                mimeType
            }
            chosenFile.mimeType = mimeType
            // A file is rejected only when both the URI lookup and the file-name guess give
            // nothing.
            if (CommonObjects.testEmpty(chosenFile.mimeType)) {
                val error = com.lormetra.indicators.utils.java.Error()
                error.errorType = ErrorType.DIALOG
                error.errorMessage = getString(R.string.dialog_message_file_not_supported)
                error.errorTitle = getString(R.string.dialog_title_alert)
                showError(this, error)
                return
            }
            if (chosenFile.mimeType.contains("image/")) {
                val image = ChosenImage()
                image.mimeType = chosenFile.mimeType
                image.originalPath = chosenFile.originalPath
            }

            val attachmentViewModel = AttachmentViewModel()
            attachmentViewModel.name = chosenFile.displayName
            // Integer division rounds down, so 1536 bytes show as 1 KB and anything under 1024
            // bytes shows as 0.
            attachmentViewModel.sizeInKB = chosenFile.size / 1024
            attachmentViewModel.fileType = getMiMType(chosenFile.mimeType)
            file = chosenFile
            addAttachmentsFragment(attachmentViewModel)
        }
    }

    /**
     * This maps a MIME type to the numeric file-type code the attachment view uses. The match is
     * exact, so a type with parameters (such as "; charset=...") or any unlisted type falls to
     * 100. "audio/mpeg" and "video/mp3" share one code.
     */
    private fun getMiMType(type: String): Int {
        return when (type) {
            "application/msword" -> 4
            "application/pdf" -> 8
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> 14
            "application/vnd.ms-powerpoint" -> 13
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> 5
            "application/vnd.ms-excel" -> 6
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> 7
            "image/png" -> 2
            "image/gif" -> 3
            "image/jpeg" -> 1
            "image/jpg" -> 0
            "audio/wav" -> 10
            "audio/x-wav" -> 12
            "audio/mpeg" -> 9
            "video/mp3" -> 9
            "video/mp4" -> 11
            else -> 100
        }
    }

    /**
     * This swaps the upload prompt for the attached-file panel. Using replace means only one
     * attachment fragment is ever shown, so a new pick supersedes the old one.
     */
    private fun addAttachmentsFragment(attachmentViewModel: AttachmentViewModel) {
        val uploadAttachmentLinear =
            findViewById<LinearLayout>(R.id.upload_attachment_linear_layout)
        uploadAttachmentLinear.gone()
        val attachedInfoLinear = findViewById<LinearLayout>(R.id.attached_file_linear_layout)
        attachedInfoLinear.visible()
        //Add AllAttachmentsFragment
        val bundle = Bundle()
        // These flags tell AllAttachmentsFragment it is showing a single draft attachment from
        // this screen, not one tied to a completed or cancelled item.
        bundle.putBoolean("isFromAddActivity", true)
        bundle.putBoolean("isComplete", false)
        bundle.putBoolean("isCancel", false)
        bundle.putInt("appType", 0)
        bundle.putSerializable("attachmentViewModel", attachmentViewModel)
        val allFragment = AllAttachmentsFragment()
        allFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout_attachments_notes_activities_container, allFragment)
            .commit()
    }

    /**
     * Files passed here are always labelled audio/wav, whatever their real content. The same File
     * is measured twice with length(), for the size and for the KB value.
     */
    private fun updateAttachment(chosenFile: File) {
        val chosenAudioFile = ChosenFile()
        chosenAudioFile.mimeType = "audio/wav"
        chosenAudioFile.originalPath = chosenFile.absolutePath
        chosenAudioFile.displayName = chosenFile.name
        chosenAudioFile.size = chosenFile.length()

        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = chosenFile.name
        attachmentViewModel.sizeInKB = chosenFile.length() / 1024
        attachmentViewModel.fileType = getMiMType("audio/wav")
        file = chosenAudioFile
        addAttachmentsFragment(attachmentViewModel)
    }

    /**
     * As with files, only the first image is kept, and the list must be non-null and non-empty.
     */
    override fun onImagesChosen(images: MutableList<ChosenImage>?) {
        images!!.let {
            val attachmentViewModel = AttachmentViewModel()
            attachmentViewModel.name = images[0].displayName
            attachmentViewModel.sizeInKB = images[0].size / 1024
            attachmentViewModel.fileType = getMiMType(images[0].mimeType)
            file = it[0]
            addAttachmentsFragment(attachmentViewModel)
        }
    }

    /**
     * The current effort values are sent so LogActualActivity can prefill its fields. Any that are
     * still null are sent as null extras, and the edited values return under request code 1199.
     */
    private fun setupEditEffortListener(additionFields: Boolean = true) {
        val textView = findViewById<ImageView>(R.id.edit_logged_efforts)
        textView.setOnClickListener {
            val activitiesIntent = Intent(this, LogActualActivity::class.java)
            // Callers pass false to leave out the completion and cancel flags altogether, rather
            // than sending them as false.
            if (additionFields) {
                activitiesIntent.putExtra("isComplete", false)
                activitiesIntent.putExtra("isCancel", false)
            }
            activitiesIntent.putExtra("isFromAddActivity", true)
            activitiesIntent.putExtra("hour", hour)
            activitiesIntent.putExtra("minute", minute)
            activitiesIntent.putExtra("startHour", startHour)
            activitiesIntent.putExtra("startTimeText", startTimeText)
            activitiesIntent.putExtra("startMinute", startMint)
            activitiesIntent.putExtra("endHour", endHour)
            activitiesIntent.putExtra("endMinute", endMint)
            activitiesIntent.putExtra("endTimeText", endTimeText)
            activitiesIntent.putExtra("commentText", effortCommentText)
            activitiesIntent.putExtra("completionDate", effortDateAPIFormat)
            activitiesIntent.putExtra("compDate", effortDate)
            activitiesIntent.putExtra("startDate", startDate)
            activitiesIntent.putExtra("endDate", endDate)
            startActivityForResult(activitiesIntent, 1199)
        }
    }

    /**
     * unitList must be filled before this runs.
     */
    private fun setupUnits() {
        unitAdapter = ArrayAdapter(this, R.layout.row_custom_unit_spinner, unitList!!)
        val targetUnit: AutoCompleteTextView = findViewById(R.id.target_unit_edit_text)
        targetUnit.setAdapter(unitAdapter)
        updateUnits()
        // Choosing a target unit copies it into the actual-unit field, so both units start out the
        // same.
        targetUnit.setOnItemClickListener { _, _, _, _ ->
            val unitTW = findViewById<EditText>(R.id.actual_unit_edit_text)
            unitTW.setText(targetUnit.text.toString())
            hideSoftInput(this)
        }
    }

    private fun setupWeight() {
        val weightET = findViewById<EditText>(R.id.weight_add_activity_edit_text)
        weightET.setOnClickListener {
            // The lookup object carries the current weight as its value, so the selection screen
            // can mark it. The result returns under request code 1204.
            val formSectionFieldDAO = DynamicFormSectionFieldDAO()
            formSectionFieldDAO.label = getString(R.string.weights)
            formSectionFieldDAO.value = weight.toString()
            formSectionFieldDAO.type = 4

            val bundle = Bundle()
            bundle.putSerializable("lookupObject", formSectionFieldDAO)

            val itemSelectionIntent = Intent(this, ActivityItemSelectionActivity::class.java)
            itemSelectionIntent.putExtras(bundle)
            startActivityForResult(
                itemSelectionIntent,
                1204
            )
        }
    }

    private fun setupCondition() {
        val adapter =
            CustomSpinnerAdapter(this, R.layout.row_custom_spinner, getConditionList(), null)
        val conditionSP: MaterialSpinner = findViewById(R.id.add_activity_condition_spinner)
        conditionSP.adapter = adapter
        conditionSP.onItemSelectedListener = object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The list is built again here and indexed by the spinner position. It must keep
                // the same order as the list given to the adapter.
                selectedCondition = getConditionList()[position]
            }

            override fun onNothingSelected(parent: MaterialSpinner) {

            }
        }
    }

    private fun setupRecurring() {
        val settingsInner = findViewById<LinearLayout>(R.id.settings_inner_linear_layout)
        settingsInner.setOnClickListener {
            val addActivityRecurrenceActivityIntent =
                Intent(this, AddActivityRecurrenceActivity::class.java)
            addActivityRecurrenceActivityIntent.putExtra("activityId", 1)
            addActivityRecurrenceActivityIntent.putExtra(
                "appType",
                0
            )
            // When the title field is empty, the recurrence screen is sent the literal text
            // "Empty" as its description.
            addActivityRecurrenceActivityIntent.putExtra(
                "description",
                if (findViewById<EditText>(R.id.title_add_activity_edit_text).text.isNullOrEmpty()) {
                    "Empty"
                } else
                    findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
            )

            addActivityRecurrenceActivityIntent.putExtra("recurrenceType", recurrenceType)
            addActivityRecurrenceActivityIntent.putExtra("recurrenceInterval", recurrenceInterval)
            addActivityRecurrenceActivityIntent.putExtra("recurrenceDays", recurrenceDays)
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceStartsOn", recurrenceStartsOn
            )
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceStartsOnDate", recurrenceStartsOnDate
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceEndsOnDate", recurrenceEndsOnDate
            )
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceEndsOn",
                recurrenceEndsOn
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceOnMonthDay",
                recurrenceOnMonthDay
            )
            addActivityRecurrenceActivityIntent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate)
            addActivityRecurrenceActivityIntent.putExtra("isMonth", isRecurrenceMonth)

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceEndsAfterTimes",
                recurrenceEndsAfterTimes
            )
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceDistribution",
                recurrenceDistribution
            )

            // The target defaults to "100" when the field is empty. If BigDecimal cannot parse the
            // text, the exception is swallowed and "100" is kept.
            var targetValue = "100"
            try {
                targetValue = if (findViewById<EditText>(R.id.target_edit_text).text.isEmpty()) {
                    "100"
                } else {
                    val bigD = BigDecimal(findViewById<EditText>(R.id.target_edit_text).text.toString())
                    // toPlainString avoids exponent notation, so "1e3" is sent as "1000" and
                    // "0.50" keeps its scale as "0.50".
                    bigD.toPlainString()
                }
            } catch (e: Exception) {
            }
            addActivityRecurrenceActivityIntent.putExtra("targetValue", targetValue)
            if (findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text != null) {
                addActivityRecurrenceActivityIntent.putExtra(
                    "targetValueUnit",
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
                )
            }


            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceOnMonthDay",
                recurrenceOnMonthDay
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceOnMonthDate",
                recurrenceOnMonthDate
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceDistribution",
                recurrenceDistribution
            )

            // The recurrence settings come back under request code 1228. All current recurrence
            // fields are sent, so reopening the screen shows the last choices.
            startActivityForResult(
                addActivityRecurrenceActivityIntent,
                1228
            )
        }
    }

}
