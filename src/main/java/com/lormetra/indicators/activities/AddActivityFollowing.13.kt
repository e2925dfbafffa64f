package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.MeetingParticipantModel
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

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    companion object {
        /**
         * The bundle travels under the "data" extra key.
         */
        fun getStarterIntent(context: Context, bundle: Bundle) = Intent(context, AddActivityFollowing::class.java).apply {
            putExtra("data", bundle)
        }
    }

    private var dueDateAPIFormat: String? = null
    private var sharedDueDateAPIFormat: String? = null
    private var defaultCategory = -1
    private var defaultUnitCategory = 2
    private var targetValueBd: BigDecimal? = null
    private var actualValueBd: BigDecimal? = null
    private var boardId: Int? = null
    internal var editData: IndicatorStemexDetails? = null
    private var file: ChosenFile? = null
    private var isImportant = false
    private var jobTacticId: Int? = null
    private var ownerUserId: Int? = null
    private val fieldValues = ArrayList<FieldValue>()
    private var isFollowing = false
    private var meetingParticipantModels = ArrayList<MeetingParticipantModel>()

    private var startDateAPIFormat: String? = null

    private var selectedCondition: String? = null
    private var weight: Int? = null

    private var isAssignedContainerVisible = false
    private fun updateActivity() {
        showProgress(this)
        val title: String?
        val notes: String?
        val dueDate: String?
        if (isAssignedContainerVisible) {
            title = findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
            // Notes that are empty or only whitespace become null, so no description part is sent.
            // Non-blank notes are sent untrimmed.
            notes = if (findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString().trim().isEmpty()) null else findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()
            dueDate = dueDateAPIFormat
        } else {
            title = findViewById<EditText>(R.id.shared_title_add_activity_edit_text).text.toString()
            notes = if (findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString().trim().isEmpty()) null else findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString()
            dueDate = sharedDueDateAPIFormat
        }
        // The id part is left out when there is no edited record.
        val id = if (editData?.id != null) editData?.id!!.toRequestBody("text/plain".toMediaTypeOrNull()) else null
        val initiativeTitle = title.toRequestBody("text/plain".toMediaTypeOrNull())
        val initiativeDueDate = if (dueDate != null) dueDate.toRequestBody("text/plain".toMediaTypeOrNull()) else null
        val description = if (notes != null) notes.toRequestBody("text/plain".toMediaTypeOrNull()) else null

        val boardIdRQ = boardId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val jobTacticsIdRQ = jobTacticId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val ownerIdRQ = ownerUserId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val weightageRQ = if (weight != null) weight.toString().toRequestBody("text/plain".toMediaTypeOrNull()) else null
        // The text shown to the user maps to the server's condition code: "more than" is 2 and
        // "equal" is 3. Any other text, including null, falls back to 1.
        val conditionRQ = when (selectedCondition) {
            getString(R.string.cond_more_than) -> "2"
            getString(R.string.cond_equal) -> "3"
            else -> "1"
        }.toRequestBody("text/plain".toMediaTypeOrNull())

        val sources = getSources()
        val tags = getTags()

        val baseLineRq: RequestBody?
        var targetRq: RequestBody?
        val unitRq: RequestBody?
        if (defaultUnitCategory == 1) {
            unitRq = null
            baseLineRq = getTotalMinutes(true).toRequestBody("text/plain".toMediaTypeOrNull())
            targetRq = getTotalMinutes(false).toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            val unit = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
            unitRq = (if (unit.isEmpty()) "%" else unit).toRequestBody("text/plain".toMediaTypeOrNull())
            baseLineRq = actualValueBd.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            targetRq = targetValueBd.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }


        val stemexStartDate = if (startDateAPIFormat != null) startDateAPIFormat!!.toRequestBody("text/plain".toMediaTypeOrNull()) else null
        val shareWithIds = HashMap<String, String>()
        for ((index, item) in meetingParticipantModels.withIndex()) {
            // Entries with id -1 are skipped. The key index is the position in the full
            // participant list, so indexes have gaps where entries are unchecked or skipped.
            if (item.isChecked && (item.id == null || item.id != -1)) {
                shareWithIds["ShareWithIds[$index]"] = item.id.toString()
            }
        }
        val map = HashMap<String, RequestBody>()
        val stemexFile = file
        if (stemexFile != null) {
            // The map key closes the part's name quote and appends a filename attribute, so this
            // part is sent as a file upload named "file" with the chosen file's display name and
            // MIME type.
            map["file\"; filename=\"" + stemexFile.displayName + "\""] = File(stemexFile.originalPath).asRequestBody(stemexFile.mimeType.toMediaTypeOrNull())
        }
        // Fields depend on mode. In assigned mode the owner and start date are sent and sharing is
        // emptied. In shared mode sharing ids, removeAlignments=true and the people limit are sent
        // instead. A non-empty people limit that is not a valid Int throws NumberFormatException
        // here.
        RestClient.getClient(force = false).updateStemexeIndicator(
            String.format("%s%s", "https://api.host.example/WebApi/", "api/IndicatorStemeXe/Update"),
            id, IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", map,
            initiativeTitle,
            initiativeDueDate,
            isImportant, isFollowing,
            unitRq,
            description, boardIdRQ, jobTacticsIdRQ,
            if (!isAssignedContainerVisible) null else ownerIdRQ,
            getFollowedBy(),
            weightageRQ,
            conditionRQ,
            baseLineRq,
            targetRq, null, null, null,
            null, null, null, null,
            taskCompletion = false, removeImage = null, boardMemberId = null,
            shareWithIds = if (isAssignedContainerVisible) HashMap() else shareWithIds, removeAlignments = !isAssignedContainerVisible,
            maximumPeople = if (!isAssignedContainerVisible)
                if (findViewById<EditText>(R.id.max_number_of_people_edit_text).text.isNotEmpty()) findViewById<EditText>(R.id.max_number_of_people_edit_text).text.toString().toInt() else null
            else null,
            startDate = if (isAssignedContainerVisible) stemexStartDate else null,
            sources = sources, tags = tags, categoryId = defaultCategory,
            estimatedDuration = null, unitId = defaultUnitCategory, collaborationBoardId = editData?.collaborationBoardId, estimatedDurationUnit = null,
            taggedTeams = HashMap()
        ).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                val body = response.body()
                // Success needs a 2xx status and a non-null body. The screen closes only after any
                // additional fields are saved too.
                if (response.isSuccessful && body != null) {
                    if (fieldValues.size > 0) {
                        showProgress(this@AddActivityFollowing)
                        val additionalFieldAPIHelper = AdditionalFieldAPIHelper()
                        // The additional fields are keyed by the edited id, with 0 when there is
                        // none, under type 7.
                        additionalFieldAPIHelper.createUpdateAdditionalField(AdditionalFieldCreationBody(fieldValues, editData?.id?.toInt()
                            ?: 0, 7)) {
                            hideProgress()
                            onBackPressed()
                        }
                    } else
                        onBackPressed()
                } else {
                    this@AddActivityFollowing.showError(Error(ErrorType.TOAST, "Something went wrong!"))
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                this@AddActivityFollowing.showError(Error(ErrorType.TOAST, "Something went wrong!"))
            }
        })
    }

    /**
     * Only the assigned-layout title field is checked, not the shared one.
     */
    fun isTitleAdded(): Boolean {
        return findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString().trim().isNotEmpty()
    }

    //Reset default data if user create more stemex else close activity
    internal fun checkAndCloseActivity() {
        // A checked "more activities" box keeps the screen open and resets the form. Otherwise it
        // closes.
        if (findViewById<CheckBox>(R.id.more_activities_checkbox).isChecked) {
            showError(Error(ErrorType.TOAST, "Activity has been assigned Successfully."))
            resetAllFieldToDefault()
        } else {
            onBackPressed()
        }
    }
}
