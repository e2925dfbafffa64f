package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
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
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_add.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen that collects a new indicator's fields and submits them as one multipart request. It also
 * serves as the image and file picker callback, so a chosen attachment lands in file.
 */
class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var boardId: Int? = null
    private var jobTacticId: Int? = null
    private var ownerUserId: Int? = null
    private var isImportant = false
    private var isFollowing = false
    private var weight: Int? = null
    private var hour: Int? = null
    private var minute: Int? = null
    var actualValueBd: BigDecimal? = null
    private var targetValueBd: BigDecimal? = null

    // Measure Task Details API Format
    private var effortDateAPIFormat: String? = null
    private var dueDateAPIFormat: String? = null
    private var startDateAPIFormat: String? = null
    private var endDate: String? = null
    private var startDate: String? = null

    // Recurrence API Details Format
    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null
    private lateinit var recurrenceDays: java.util.ArrayList<Int>
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceDistribution: Int? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceStartsOnDate: String? = null

    private var effortCommentText: String? = null
    val preferencesHelper: IndicatorPreference = IndicatorPreference.getInstance()
    var isCloseActivity = false
    private var defaultUnitCategory = 0
    private var defaultCategory = 0
    private var defaultTimeOffType: Int? = null
    private var collaborationBoardId: Int? = null
    private var file: ChosenFile? = null
    private var isFromKanbanView = false
    private var selectedCondition: String? = null
    private var selectedDistributionType: Int? = null
    private val fieldValues = ArrayList<FieldValue>()
    /**
     * Builds every multipart part from the current field state and posts it. On success it
     * optionally saves the additional fields, then records the actual value or closes the screen.
     * recurrenceDays must be initialised before this runs, or reading it throws.
     */
    private fun createActivity() {
        showProgress(this)

        // With no owner picked, the logged-in user id from preferences becomes the owner.
        ownerUserId ?: run {
            ownerUserId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        }

        // A kanban quick close with no due date chosen gets the current moment, for example
        // "2024-03-05 14:07:00".
        if (isFromKanbanView && dueDateAPIFormat == null && isCloseActivity) {
            val currentTime: Date = Calendar.getInstance().time
            dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", currentTime)
        }
        val title = title_add_activity_edit_text.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val dueDate = dueDateAPIFormat?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // Whitespace-only notes are dropped. Non-blank notes are sent untrimmed.
        val notes = if (notes_add_activity_edit_text.text.toString().trim().isEmpty()) null else
            notes_add_activity_edit_text.text.toString()
        val notesRequestBody = notes?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }


        // Int?.toString() on null gives the text "null", so a missing board or tactic id is sent
        // as that literal word, not omitted.
        val boardIdBody = boardId.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val jobTacticIdBody = jobTacticId.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val mOwnerUserId = ownerUserId?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val weightRequestBody = weight?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // More-than maps to 2 and equal maps to 3. Any other selection, including null, falls back
        // to 1.
        val condition =
            if (selectedCondition == getString(R.string.cond_more_than)) 2 else if (selectedCondition == getString(R.string.cond_equal)) 3 else 1

        val condRequestBody = condition.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        var actualRequestBody: RequestBody
        var actualTargetRequestBody: RequestBody
        var targetUnitBody: RequestBody? = null

        // Unit category 1 sends actual and target as total minutes and sends no unit part. Other
        // categories send the raw decimals with a unit that defaults to "%".
        if (defaultUnitCategory == 1) {
            actualRequestBody = getTotalMinutes(true)
                .toRequestBody("text/plain".toMediaTypeOrNull())
            actualTargetRequestBody = getTotalMinutes(false)
                .toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            val targetUnit = target_unit_edit_text.text.toString().let {
                if (it.isEmpty()) {
                    "%"
                } else {
                    it
                }
            }

            targetUnitBody = targetUnit.toRequestBody("text/plain".toMediaTypeOrNull())

            // As above, a null actualValueBd or targetValueBd is sent as the text "null".
            actualRequestBody = actualValueBd.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull())


            actualTargetRequestBody =
                targetValueBd.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }


        val sourcesList: HashMap<String, String> = getSources()
        val tagsList: HashMap<String, String> = getTags()
        val followedByList: HashMap<String, Int> = getFollowedBy()

        val distributionEfforts: HashMap<String, String> = getDistributionEfforts()


        val mStartDate = startDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mEndDate = endDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val effortDate = effortDateAPIFormat?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val effortComment = effortCommentText?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mHour = hour?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mMinute = minute?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceType = recurrenceType?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceInterval = recurrenceInterval?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val daysOfWeekList = HashMap<String, String>()
        // Keys are indexed by position, so [1, 3] becomes RecurrenceOnWeekDays[0]="1" and
        // RecurrenceOnWeekDays[1]="3".
        for ((index, day) in recurrenceDays.withIndex()) {
            daysOfWeekList["RecurrenceOnWeekDays[$index]"] = day.toString()
        }
        val mRecurrenceOnMonthDate = recurrenceOnMonthDate?.date?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceOnMonthDateType = recurrenceOnMonthDate?.dateType?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceOnMonthDay = recurrenceOnMonthDay?.weekDay?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceOnMonthDay2 = recurrenceOnMonthDay?.weekDayOccurrence?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val mRecurrenceDistribution = recurrenceDistribution?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceEndsOnDate = recurrenceEndsOnDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceStartsOnDate = recurrenceStartsOnDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val mRecurrenceEndsAfterTimes: RequestBody?
        if (recurrenceEndsAfterTimes == null || recurrenceEndsAfterTimes!! != 0) {
            mRecurrenceEndsAfterTimes = recurrenceEndsAfterTimes?.let {
                it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            }
        } else {
            mRecurrenceEndsAfterTimes = null
        }


        val startDateApiBody = startDateAPIFormat?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val totalEstimatedMinutes: RequestBody? = getTotalEstimatedMinutes()?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }


        val files = HashMap<String, RequestBody>()
        if (file != null) {
            //Uploading Attachment
            val fileBody =
                File(file!!.originalPath).asRequestBody(file!!.mimeType.toMediaTypeOrNull())
            // The key carries its own quote characters. When it is placed inside a quoted
            // form-data name, the header reads name "file" followed by a filename taken from
            // displayName.
            files["file\"; filename=\"" + file!!.displayName + "\""] = fileBody
        }

        var endpoint = ""
        // Types 1 and 2 post to the recurring endpoint. Null or any other type posts to the plain
        // create endpoint.
        when(recurrenceType){
            1,2 ->
                endpoint = String.format("%s%s",
                    "https://api.example/WebApi/",
                    "api/IndicatorStemeXe/CreateRecurring"
                )
            else -> endpoint = String.format("%s%s",
                "https://api.example/WebApi/",
                "api/IndicatorStemeXe/Create"
            )
        }
        // A collaborationBoardId of -1 means none and is sent as null. Argument order must match
        // the client method's parameter list exactly.
        val SPEC_CLEARDASH = RestClient.getClient(isAuthenticated = false).createStemexeIndicator(
            endpoint, IndicatorPreference.getInstance().getStringPreference(
                "SIMPLE_STRATA_ACCESS_TOKEN"
            ), "*",
            files, title, dueDate, isImportant, isFollowing, targetUnitBody, notesRequestBody, boardIdBody, jobTacticIdBody,
            mOwnerUserId, followedByList, weightRequestBody, condRequestBody,
            actualRequestBody, actualTargetRequestBody, totalEstimatedMinutes, mStartDate, mEndDate, effortDate,
            effortComment, mHour, mMinute,
            mRecurrenceType, mRecurrenceInterval, daysOfWeekList, mRecurrenceOnMonthDate,
            mRecurrenceOnMonthDateType, mRecurrenceOnMonthDay, mRecurrenceOnMonthDay2, mRecurrenceEndsOnDate,
            mRecurrenceStartsOnDate, mRecurrenceEndsAfterTimes, mRecurrenceDistribution, null, null,
            false, null, HashMap<String, String>(), startDateApiBody, sourcesList, tagsList, defaultCategory,
            defaultTimeOffType, defaultUnitCategory, if (collaborationBoardId != -1) collaborationBoardId else null,
            selectedDistributionType, distributionEfforts
        )


        SPEC_CLEARDASH.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>, response: Response<BaseResponse?>
            ) {
                // Hidden first so that every branch below starts with the spinner cleared.
                hideProgress()
                val baseResponse: BaseResponse? = response.body()
                if (response.isSuccessful && baseResponse != null) {
                    if (baseResponse.responseCode == 2000) {
                        try {

                            val gson = Gson()
                            // The result is re-read as an Int from its string form. A value that
                            // won't parse drops into the catch, which only logs: no message shows
                            // and the screen stays open.
                            val indicatorId = gson.fromJson<Int>(
                                response.body()!!.responseResult.toString(), Int::class.java
                            )
                            // Additional fields are saved only when some were entered. The
                            // follow-up step waits for that save to finish.
                            if (fieldValues.size > 0 && indicatorId != null) {
                                showProgress(this@AddActivity)
                                val request = AdditionalFieldCreationBody(
                                    fieldValues, indicatorId, 7
                                )
                                AdditionalFieldAPIHelper()
                                    .createUpdateAdditionalField(request) {
                                        // Additional fields saved, continue with the created indicator
                                        hideProgress()
                                        // In close mode the entered actual value is written
                                        // against the new indicator id. Otherwise the screen
                                        // decides whether to close.
                                        if (isCloseActivity)
                                            updatedActualValue(MeasureUpdateActualValueModel(actualValue = actualValueBd, indicatorId = indicatorId))
                                        else
                                            checkAndCloseActivity()
                                    }
                            } else {
                                if (isCloseActivity && indicatorId != null)
                                    updatedActualValue(MeasureUpdateActualValueModel(actualValue = actualValueBd, indicatorId = indicatorId))
                                else
                                    checkAndCloseActivity()

                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Used when the server answers but reports a code other than 2000. Its own
                        // message is preferred over the generic one.
                        showError(
                            this@AddActivity, Error(
                                ErrorType.TOAST,
                                baseResponse.responseMessage ?: getString(R.string.something_went_wrong)
                            )
                        )
                    }
                } else {
                    // Covers an HTTP error or an empty body. baseResponse may be null here, hence
                    // the safe call.
                    showError(
                        this@AddActivity, Error(
                            ErrorType.TOAST,
                            baseResponse?.responseMessage ?: getString(R.string.something_went_wrong)
                        )
                    )
                }
            }

            // Transport failures show only the generic message.
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
                showError(
                    this@AddActivity, Error(
                        ErrorType.TOAST, getString(R.string.something_went_wrong)
                    )
                )
            }
        })
    }


    companion object {
        /**
         * The caller's bundle is nested under the "data" extra rather than merged into the
         * intent's extras.
         */
        fun getStarterIntent(
            context: Context, bundle: Bundle
        ): Intent {
            val starter = Intent(context, AddActivity::class.java)
            starter.putExtra("data", bundle)
            return starter
        }
    }
}
