package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.MeetingParticipantModel
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.AdditionalFieldCreationBody
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.FieldValue
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.AdditionalFieldAPIHelper
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.gson.Gson
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import java.io.File
import java.math.BigDecimal
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen that creates an indicator activity as a multipart request, either assigned to an owner or
 * shared with chosen participants, then saves any additional field values against the new id.
 */
class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    companion object {

        private const val SHEET_ACTIVITY_EDIT_DATA = "data"

        /**
         * The caller's bundle is nested whole under the "data" extra rather than merged into the
         * intent's extras.
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, AddActivityFollowing::class.java).apply {
                putExtra(SHEET_ACTIVITY_EDIT_DATA, bundle)
            }
        }
    }

    /**
     * Both lateinit lists must be set before createActivity runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meetingParticipantModels: ArrayList<MeetingParticipantModel>
    private lateinit var recurrenceDays: ArrayList<Int>
    private var defaultCategory: Int = 0
    private var defaultUnitCategory: Int = 0
    private var file: ChosenFile? = null
    private var isFollowing: Boolean = false
    private var userSelectionList: ArrayList<SelectionModel>? = null
    private var weight: Int? = null
    private val fieldValues = arrayListOf<FieldValue>()
    private var targetValueBd: BigDecimal? = null
    private var actualValueBd: BigDecimal? = null
    private var recurrenceType: Int? = null
    private var startDateAPIFormat: String? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceDistribution: Int? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var ownerUserId: Int? = null
    private var selectedCondition: String? = null
    private var boardId: Int? = null
    private var jobTacticId: Int? = null

    var editData: IndicatorStemexDetails? = null

    private var dueDateAPIFormat: String? = null
    private var sharedDueDateAPIFormat: String? = null
    private var isImportant: Boolean = false

    private var isAssignedContainerVisible = true

    /**
     * Shows progress first; every callback path hides it again, and only a successful create
     * closes the screen.
     */
    private fun createActivity() {
        showProgress(this)
        // isAssignedContainerVisible selects between the assigned and shared field sets for title,
        // notes and due date, and later decides which owner, sharing and start-date parts are
        // sent.
        val goalTitle = if (isAssignedContainerVisible) {
            findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
        } else {
            findViewById<EditText>(R.id.shared_title_add_activity_edit_text).text.toString()
        }
        val goalDescription = if (isAssignedContainerVisible) {
            // Blank or whitespace-only notes send no description part at all; non-blank notes are
            // sent untrimmed.
            if (findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString().trim().isEmpty()) {
                null
            } else {
                findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()
            }
        } else {
            if (findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString().trim().isEmpty()) {
                null
            } else {
                findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString()
            }
        }
        val dueDateAPIFormat = if (isAssignedContainerVisible) {
            this.dueDateAPIFormat
        } else {
            sharedDueDateAPIFormat
        }


        val goalTitleRequestBody = goalTitle.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val dueDateRequestBody = if (dueDateAPIFormat != null) {
            dueDateAPIFormat.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null


        val descriptionRequestBody = if (goalDescription != null) {
            goalDescription.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        val boardIdRequestBody = if (boardId != null) {
            boardId.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        val jobTacticIdRequestBody = if (jobTacticId != null) {
            jobTacticId.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        // Built unconditionally, but passed to the request only when the assigned container is
        // visible.
        val ownerRequestBody = ownerUserId.toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val weightRequestBody = if (weight != null) {
            weight.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        // Any other text, including a null selection, maps to 1.
        val conditionId = when (selectedCondition) {
            getString(R.string.cond_more_than) -> 2
            getString(R.string.cond_equal) -> 3
            else -> 1
        }
        val conditionRequestBody = conditionId.toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val sources = getSources()
        val tags = getTags()

        val conditionSecondRequestBody: RequestBody?
        val targetValueRequestBody: RequestBody?
        val actualValueRequestBody: RequestBody?
        if (defaultUnitCategory == 1) {
            targetValueRequestBody = getTotalMinutes(true).toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            actualValueRequestBody = getTotalMinutes(false).toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            conditionSecondRequestBody = null

        } else {
            val unitName = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
            // An empty unit name is sent as "%".
            val unitNameRequest = if (unitName.isEmpty()) {
                "%"
            } else {
                unitName
            }
            conditionSecondRequestBody = unitNameRequest.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            targetValueRequestBody = actualValueBd.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            actualValueRequestBody = targetValueBd.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val recurrenceTypeRequestBody = if (recurrenceType != null) {
            recurrenceType.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else {
            null
        }

        val intervalRequestBody = if (recurrenceInterval != null) {
            recurrenceInterval.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else {
            null
        }

        val recurrenceWeekDays = HashMap<String, String>()
        // Each selected day becomes its own indexed field, e.g. [1, 3] gives
        // RecurrenceOnWeekDays[0]="1" and RecurrenceOnWeekDays[1]="3".
        recurrenceDays.forEachIndexed { index, item ->
            recurrenceWeekDays["RecurrenceOnWeekDays[$index]"] = item.toString()
        }

        val monthDatData = recurrenceOnMonthDate?.date?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val monthDateTypeData = recurrenceOnMonthDate?.dateType?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val weekDayData = recurrenceOnMonthDay?.weekDay?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val weekDayOccurrenceData = recurrenceOnMonthDay?.weekDayOccurrence?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val distributionTypeData = recurrenceDistribution?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val recurrenceEndOnData = recurrenceEndsOnDate?.let {
            it.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val recurrenceStartOnData = recurrenceStartsOnDate?.let {
            it.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }


        // A count of zero is sent as absent, the same as null.
        val recurrenceEndAfterTimesData = if (recurrenceEndsAfterTimes != null && recurrenceEndsAfterTimes == 0) {
            null
        } else {
            recurrenceEndsAfterTimes?.let {
                it.toString().toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
            }
        }

        val startDateData = startDateAPIFormat?.let {
            it.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val shareWithIds = HashMap<String, String>()
        // Indexes come from the full participant list, so skipping unchecked entries leaves gaps,
        // e.g. ShareWithIds[0] and ShareWithIds[2]. Entries with id -1 are never included.
        meetingParticipantModels.forEachIndexed { index, item ->
            if (item.isChecked && (item.id == null || item.id != -1)) {
                shareWithIds["ShareWithIds[$index]"] = item.id.toString()
            }
        }


        val map = HashMap<String, RequestBody>()
        if (file != null) {
            val fileInner = file as ChosenFile
            val sourceFile = File(fileInner.originalPath)
            val requestBody = sourceFile.asRequestBody(fileInner.mimeType.toMediaTypeOrNull())
            // The part name carries the file name for the multipart upload
            val formData = "file\"; filename=\"" + fileInner.displayName + "\""
            // At most one file part is ever added, taken from the single chosen file.
            map[formData] = requestBody
        }

        val baseUrl = "https://api.indicators.example/WebApi/"
        val path = "api/IndicatorStemeXe/Create"
        // Types 1 and 2 go to CreateRecurring; null, 0 and any other value go to Create.
        val createActivityPath = when (recurrenceType) {
            null -> "%s%s".format(baseUrl, path)
            0 -> "%s%s".format(baseUrl, path)
            1 -> "%s%s".format(baseUrl, "api/IndicatorStemeXe/CreateRecurring")
            2 -> "%s%s".format(baseUrl, "api/IndicatorStemeXe/CreateRecurring")
            else -> "%s%s".format(baseUrl, path)
        }


        // Arguments are positional and must match the createStemexeIndicator parameter order
        // exactly; the literal nulls leave those parts out of the request.
        val call = RestClient.getClient(developmentMode = false)
            .createStemexeIndicator(
                createActivityPath,
                IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "*",
                map,
                goalTitleRequestBody,
                dueDateRequestBody,
                isImportant,
                isFollowing,
                conditionSecondRequestBody,
                descriptionRequestBody,
                boardIdRequestBody,
                jobTacticIdRequestBody,
                if (isAssignedContainerVisible) ownerRequestBody else null,
                getFollowedBy(),
                weightRequestBody,
                conditionRequestBody,
                targetValueRequestBody,
                actualValueRequestBody,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                recurrenceTypeRequestBody,
                intervalRequestBody,
                recurrenceWeekDays,
                monthDatData,
                monthDateTypeData,
                weekDayData,
                weekDayOccurrenceData,
                recurrenceEndOnData,
                recurrenceStartOnData,
                recurrenceEndAfterTimesData,
                distributionTypeData,
                null,
                null,
                !isAssignedContainerVisible,
                if (isAssignedContainerVisible) {
                    null
                } else {
                    // Text that is not a valid Int, e.g. a number above 2147483647, makes toInt
                    // throw while the call arguments are being built, before any request is sent.
                    if (findViewById<EditText>(R.id.max_number_of_people_edit_text).text.isNotEmpty()) {
                        findViewById<EditText>(R.id.max_number_of_people_edit_text).text.toString().toInt()
                    } else {
                        null
                    }
                },
                if (isAssignedContainerVisible) HashMap() else shareWithIds,
                if (isAssignedContainerVisible) startDateData else null,
                sources,
                tags,
                defaultCategory,
                null,
                defaultUnitCategory,
                editData?.collaborationBoardId,
                0,
                HashMap()
                )
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                // A non-2xx status or an empty body shows a toast and keeps the screen open.
                if (response.isSuccessful && response.body() != null) {
                    // Additional fields can only be saved after the create succeeds, because they
                    // need the new record's id from the response.
                    if (fieldValues.size > 0) {
                        try {
                            // responseResult is read back as an Int, e.g. "42" gives 42. If
                            // parsing fails, the stack trace is printed, the progress stays hidden
                            // and the screen stays open.
                            val id = Gson().fromJson(response.body()!!.responseResult.toString(), Int::class.java)

                            showProgress(this@AddActivityFollowing)
                            // The screen closes only after the additional-field call reports back.
                            AdditionalFieldAPIHelper().createUpdateAdditionalField(
                                AdditionalFieldCreationBody(fieldValues, id, 7), {
                                    hideProgress()
                                    checkAndCloseActivity()
                                }
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        checkAndCloseActivity()
                    }
                } else {
                    showError(this@AddActivityFollowing, Error(ErrorType.TOAST, "Something went wrong!"))
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                showError(this@AddActivityFollowing, Error(ErrorType.TOAST, "Something went wrong!"))
            }
        })
    }


    // Builds the indexed form fields for the users following the indicator
    private fun getFollowedBy(): HashMap<String, Int> {
        // A null or empty selection yields an empty map, so no FollowedByUserIds fields are sent.
        val list = HashMap<String, Int>()
        if (userSelectionList.isNullOrEmpty()) {
        } else {
            userSelectionList?.forEachIndexed { index, item ->
                list["FollowedByUserIds[$index]"] = item.itemId
            }

        }
        return list
    }


}
