package com.lormetra.indicators.activities

import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.nex3z.flowlayout.FlowLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {
    private var boardId: Int? = null
    private var boardList: List<StemexeProviderData>? = null
    private var cameraPicker: CameraImagePicker? = null

    private var filePicker: FilePicker? = null
    private var isRecurrenceMonth = false
    private var jobTacticId: Int? = null
    private var ownerUserId: Int? = null
    private var pickerPath: String? = null
    private var platformFragment: PlatformFragment? = null
    private var projectList: List<StemexeProviderData>? = null
    private var recurrenceDistribution: Int? = null

    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceEndsOn: String? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceStartsOn: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceType: Int? = null

    private var requirementList: ArrayList<StemexeProviderData>? = null

    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null

    private var userSelectionList: ArrayList<SelectionModel>? = null
    private val platformFieldOneSelectionList = ArrayList<SelectionModel>()
    private val platformFieldTwoSelectionList = ArrayList<SelectionModel>()
    private val platformFieldThreeSelectionList = ArrayList<SelectionModel>()
    private val sourceMap = HashMap<String, SourceSystem>()
    private var sortedBookedCalendarList: ArrayList<AddActivity.BookedCalendar> = ArrayList()
    private var weight: Int? = null
    private var recurrenceDays: ArrayList<Int>? = null

    /**
     * Builds one validator per booked range so the start-date picker greys out days the user is
     * already booked.
     */
    private fun handleStartDateCalendarConstraint(builder: MaterialDatePicker.Builder<Long>) {
        val listValidator: MutableList<CalendarConstraints.DateValidator> = ArrayList()
        for (bookedCalendar in sortedBookedCalendarList) {
            // apply changes the existing endDateCalendar and returns that same object, so the
            // assignment below keeps the same instance. Adding one to DAY_OF_MONTH rolls over in a
            // lenient Calendar, for example 31 Jan + 1 gives 1 Feb.
            val dateCalendar = bookedCalendar.endDateCalendar.apply {
                set(Calendar.DAY_OF_MONTH, bookedCalendar.endDateCalendar.get(Calendar.DAY_OF_MONTH) + 1)
            }
            bookedCalendar.endDateCalendar = dateCalendar
            val dateValidatorNextStartDate =
                object : CalendarConstraints.DateValidator {
                    override fun isValid(date: Long): Boolean {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = date
                        // A date passes only if its month is no earlier than the start month of
                        // the first entry in the sorted list, and it falls before this entry's
                        // start or after its extended end. Only the MONTH fields are compared.
                        return calendar.get(Calendar.MONTH) >= sortedBookedCalendarList[0].startDateCalendar.get(
                            Calendar.MONTH
                        ) &&
                                (date < bookedCalendar.startDateCalendar.timeInMillis || date > bookedCalendar.endDateCalendar.timeInMillis)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {}
                }
            listValidator.add(dateValidatorNextStartDate)
        }
        // allOf requires every validator to pass, so a date is blocked if any booked range covers
        // it. With no booked entries the list is empty and every date is allowed.
        val validator: CalendarConstraints.DateValidator = CompositeDateValidator.allOf(listValidator)
        val constraints = CalendarConstraints.Builder()
            .setValidator(validator)
            .build()
        builder.setCalendarConstraints(constraints)
    }

    private fun getFormattedDate(format: String, date: Date): String {
        val formatYearMonth = SimpleDateFormat(
            format,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
        )
        return formatYearMonth.format(date)
    }

    /**
     * Results are handled only when resultCode is RESULT_OK. A cancelled picker leaves the current
     * state as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {

                // filePicker!! throws if no file picker was created before this result arrives.
                FILE_PICKER_REQUEST_CODE ->
                    filePicker!!.submit(data)

                CAMERA_IMAGE_REQUEST_CODE -> {
                    if (cameraPicker == null) {
                        cameraPicker = CameraImagePicker(this)
                        cameraPicker?.setImagePickerCallback(this)
                        // The camera picker is rebuilt here when the field is null, for example
                        // after the activity was recreated. reinitialize uses the saved pickerPath
                        // so submit can find the captured file.
                        cameraPicker?.reinitialize(pickerPath)
                    }
                    cameraPicker?.submit(data)
                }

                VIEW_UPDATE_CHIP_REQUEST_CODE ->
                    data?.let { updateAttachment(data.getSerializableExtra("file") as File) }

                ASSIGN_TO_REQUEST_CODE ->
                    handleAssignUserSelection(data)

                RECURRING_REQUEST_CODE ->
                    handleRecurringSelection(data)

                FOLLOWED_BY_REQUEST_CODE ->
                    handleFollowedByUserSelection(data)

                PROJECT_INTERVENTION_PUBLIC_FEATURE_CODE ->
                    handlePlatformSelection(data)

                WEIGHT_PICKER_REQUEST_CODE -> {
                    data?.let {
                        // A missing "weight" extra gives -1, which is shown in the field as "-1".
                        weight = data.getIntExtra("weight", -1)
                        findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(
                            weight.toString()
                        )
                    }
                }
            }
        }
    }

    private fun handleFollowedByUserSelection(data: Intent?) {
        data?.let {
            // as? turns a missing extra or one of the wrong type into null. A null or empty result
            // leaves the existing chips unchanged.
            userSelectionList = data.getSerializableExtra("SELECTED_ITEMS") as? ArrayList<SelectionModel>
            if (!userSelectionList.isNullOrEmpty()) {
                val multiLayoutContainer = findViewById<FlowLayout>(R.id.multi_chip_container)
                // Clearing first stops chips from an earlier selection from being shown twice.
                multiLayoutContainer.removeAllViews()

                val multiButtonInitial = findViewById<TextView>(R.id.multi_top_label)
                visible(multiButtonInitial)
                val multiButtonFinal = findViewById<TextView>(R.id.multi_middle_label)
                gone(multiButtonFinal)
                addFollowedByChips()
            }
        }
    }

    private fun addFollowedByChips() {
        userSelectionList?.forEach {
            val multiChipContainer = findViewById<FlowLayout>(R.id.multi_chip_container)
            val chipView = layoutInflater.inflate(
                R.layout.platform_chip_view,
                multiChipContainer,
                false
            ) as LinearLayout
            (chipView.getChildAt(0) as? TextView)?.text = it.itemTitle
            multiChipContainer.addView(chipView)
            // Here `it` is the SelectionModel from forEach, not the view. Removing the last chip
            // swaps the labels back to their empty-selection state.
            chipView.setOnClickListener { _ ->
                userSelectionList?.remove(it)
                multiChipContainer.removeView(chipView)

                if (userSelectionList?.isEmpty() == true) {
                    val multiButtonInitial = findViewById<TextView>(R.id.multi_top_label)
                    gone(multiButtonInitial)
                    val multiButtonFinal = findViewById<TextView>(R.id.multi_middle_label)
                    visible(multiButtonFinal)
                }
            }
        }
    }

    private fun handleAssignUserSelection(data: Intent?) {
        data?.let {
            // A missing "userId" extra gives -1, not null.
            ownerUserId = it.getIntExtra("userId", -1)
            findViewById<EditText>(R.id.assign_to_edit_text).setText(it.getStringExtra("userName"))

            if (findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked) fetchBookedDates()

            // Only the first matching key is used. When "SS" is present, "1" is not checked.
            when {
                sourceMap.containsKey("SS") -> {
                    platformFragment?.reInitializeBoard()
                }
                sourceMap.containsKey("1") -> {
                    val system = sourceMap["1"]
                    if (system?.sourceObjectId != null && isTitleAdded) {
                        changeButtonStatus(true)
                    }
                }
            }
        }
    }

    private fun handleRecurringSelection(data: Intent?) {
        data?.let {
            recurrenceType = it.getIntExtra("recurrenceType", 0)
            recurrenceInterval = it.getIntExtra("recurrenceInterval", 0)
            // !! throws if the result has no "recurrenceDays" list.
            recurrenceDays = it.getIntegerArrayListExtra("recurrenceDays")!!
            recurrenceEndsOnDate = it.getStringExtra("recurrenceEndsOnDate")
            recurrenceEndsOn = it.getStringExtra("recurrenceEndsOn")
            recurrenceStartsOnDate = it.getStringExtra("recurrenceStartsOnDate")
            recurrenceStartsOn = it.getStringExtra("recurrenceStartsOn")
            recurrenceOnMonthDate = it.getSerializableExtra("recurrenceOnMonthDate") as RecurrenceOnMonthDate?
            recurrenceOnMonthDay = it.getSerializableExtra("recurrenceOnMonthDay") as RecurrenceOnMonthDay?
            isRecurrenceMonth = it.getBooleanExtra("isMonth", false)
            recurrenceEndsAfterTimes = it.getIntExtra("recurrenceEndsAfterTimes", 0)
            recurrenceDistribution = it.getIntExtra("recurrenceDistribution", 0)

            // Type 1 is labelled in weeks and type 2 in months. An interval of 0 shows "none". For
            // example, 3 gives "Every 3 weeks" and 1 gives "Every 1 week".
            if (recurrenceType == 1 && recurrenceInterval != null && recurrenceInterval != 0) {
                findViewById<TextView>(R.id.recurrence_repeat_text_view).text =
                    "Every ${recurrenceInterval}" + if(recurrenceInterval!!>1){
                        " weeks"
                    }else " week"

            } else if (recurrenceType == 2 && recurrenceInterval != null && recurrenceInterval != 0) {
                findViewById<TextView>(R.id.recurrence_repeat_text_view).text =
                    "Every ${recurrenceInterval}" + if(recurrenceInterval!!>1){
                        " months"
                    }else " month"
            } else {
                findViewById<TextView>(R.id.recurrence_repeat_text_view).setText(R.string.none)
            }
        }
    }

    /**
     * Each id defaults to -1 when absent. Below, -1 is stored as null, meaning no selection.
     */
    private fun handlePlatformSelection(data: Intent?) {
        data?.let {
            val boardId = data.getIntExtra("BOARD_ID", -1)
            val boardName = data.getStringExtra("BOARD_NAME")
            val forBoards = data.getBooleanExtra("FOR_BOARDS", false)

            val jobTaticId = data.getIntExtra("JOB_TACTIC_ID", -1)
            val jobTaticName = data.getStringExtra("JOB_TACTIC_NAME")
            val forJobsTatic = data.getBooleanExtra("FOR_JOBS_TACTIC", false)

            val projectId = data.getIntExtra("PROJECT_ID", -1)
            val projectName = data.getStringExtra("PROJECT_NAME")
            val forProjects = data.getBooleanExtra("FOR_PROJECTS", false)

            val requirementId = data.getIntExtra("REQUIREMENT_ID", -1)
            val requirementName = data.getStringExtra("REQUIREMENT_NAME")
            val forRequirements = data.getBooleanExtra("FOR_REQUIREMENTS", false)

            val deliverableId = data.getIntExtra("DELIVERABLE_ID", -1)
            val deliverableName = data.getStringExtra("DELIVERABLE_NAME")
            val forDeliverable = data.getBooleanExtra("FOR_DELIVERABLES", false)

            // Only the first flag that is true is handled, in the order boards, job tactic,
            // projects, requirements, deliverables.
            when {
                forBoards -> {
                    // Lower-level data is reset before the new board id is stored. The argument
                    // tells the reset whether the selection was cleared.
                    resetJobTacticData(boardId == -1)
                    this.boardId = if (boardId == -1) null else boardId
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(boardName)
                    addCheckedItemInList(platformFieldOneSelectionList, boardId)
                    // The board is matched by objectId converted to Int. If nothing matches, null
                    // is passed on.
                    handleJobTactic(this.boardList?.firstOrNull { it.objectId?.toInt() == boardId })
                }
                forJobsTatic -> {
                    jobTacticId = if (jobTaticId == -1) null else jobTaticId
                    findViewById<EditText>(R.id.platform_level_two_edit_text).setText(jobTaticName)
                    addCheckedItemInList(platformFieldTwoSelectionList, jobTaticId)
                    setPropertiesOnTacticJobSelection(data)
                }
                forProjects -> {
                    // Changing the project clears level three every time, and clears level two
                    // depending on whether the project was cleared.
                    resetPlatformTwoData(projectId == -1)
                    resetPlatformThreeData(true)
                    sourceObjectId = if (projectId == -1) null else projectId
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(projectName)
                    addCheckedItemInList(platformFieldOneSelectionList, projectId)

                    // The button is enabled only when a title, a project and an owner are all set.
                    if (isTitleAdded && sourceObjectId != null && ownerUserId != null) {
                        changeButtonStatus(true)
                    } else {
                        changeButtonStatus(false)
                    }

                    handleRequirement(this.projectList?.firstOrNull { it.objectId?.toInt() == projectId })
                }
                forRequirements -> {
                    // Changing the requirement resets the deliverable level before the new id is
                    // stored.
                    resetPlatformThreeData(requirementId == -1)
                    sourceObjectIdLevel2 = if (requirementId == -1) null else requirementId
                    findViewById<EditText>(R.id.platform_level_two_edit_text).setText(requirementName)
                    addCheckedItemInList(platformFieldTwoSelectionList, requirementId)
                    handleDeliverables(this.requirementList?.firstOrNull { it.objectId?.toInt() == requirementId })
                }
                forDeliverable -> {
                    sourceObjectIdLevel3 = if (deliverableId == -1) null else deliverableId
                    findViewById<EditText>(R.id.platform_level_three_edit_text).setText(
                        deliverableName
                    )
                    addCheckedItemInList(platformFieldThreeSelectionList, deliverableId)
                }
            }
        }
    }


    /**
     * These codes are matched in onActivityResult, so each one must be unique.
     */
    companion object {
        private const val ASSIGN_TO_REQUEST_CODE = 1200
        private const val RECURRING_REQUEST_CODE = 1228
        private const val FOLLOWED_BY_REQUEST_CODE = 1250
        private const val PROJECT_INTERVENTION_PUBLIC_FEATURE_CODE = 1201
        private const val WEIGHT_PICKER_REQUEST_CODE = 1204
        private const val FILE_PICKER_REQUEST_CODE = 7555
        private const val CAMERA_IMAGE_REQUEST_CODE = 4222
        private const val VIEW_UPDATE_CHIP_REQUEST_CODE = 1205
    }

}
