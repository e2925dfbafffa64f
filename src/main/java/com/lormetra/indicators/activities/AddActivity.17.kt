package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel
import com.lormetra.indicators.data.models.responses.AdditionalFieldCreationBody
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.data.models.responses.FieldValue
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.AdditionalFieldAPIHelper
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import java.io.File
import java.math.BigDecimal
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {
    private val preferencesHelper = IndicatorPreference.getInstance()

    private var isImportant: Boolean = false

    private var weight: Int? = null
    private var selectedCondition: String? = null
    /**
     * Both dates start at the same moment, so the forward-only due date picker allows the current
     * day before any start date is picked.
     */
    private var dueDateMilliSec: Long = Calendar.getInstance().timeInMillis
    private var startDateMilliSec: Long = dueDateMilliSec
    private var targetValueBd: BigDecimal? = null
    private var actualValueBd: BigDecimal? = null

    private var dueDateAPIFormat: String? = null
    private var startDateAPIFormat: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var effortDateAPIFormat: String? = null
    private var effortCommentText: String? = null

    private var estDistributionList: List<EstDistributionEffortDay>? = null
    private var selectedDistributionType: Int? = null

    private val fieldValues = ArrayList<FieldValue>()

    private var editData: IndicatorStemexDetails? = null
    private var file: ChosenFile? = null
    private var boardId: Int? = null
    private var jobTacticId: Int? = null
    private var collaborationBoardId: Int? = null
    private var defaultCategory = 0

    private var ownerUserId: Int? = null
    private var defaultTimeOffType: Int? = null
    private var defaultUnitCategory = 0

    private var minute: Int? = null
    private var hour: Int? = null

    private fun updateActivity() {
        showProgress(this@AddActivity)
        // An owner already chosen on screen is kept. Otherwise it is the owner of the edited item,
        // then the logged-in user id stored in preferences.
        if (ownerUserId == null) {
            ownerUserId = editData?.userOwner?.userId
                ?: preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        }
        // The id part is null when there is no edit data.
        val _id = editData?.id?.toRequestBody("text/plain".toMediaTypeOrNull())
        val title =
            title_add_activity_edit_text.text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val dueDate = dueDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull())
        val startDate =
            startDate?.toRequestBody("text/plain".toMediaTypeOrNull())

        // blank notes are sent as no description, otherwise the text is sent untrimmed
        val description = notes_add_activity_edit_text.text.toString().let {
            if (it.trim().isEmpty()) null else it
        }?.toRequestBody("text/plain".toMediaTypeOrNull())
        val boardId = boardId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val jobTacticId = jobTacticId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val ownerUserId = ownerUserId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val weight = weight?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())

        // Maps the chosen condition label to the code sent to the server: "more than" is 2,
        // "equal" is 3, and anything else, including no selection, is 1.
        val condition = when (selectedCondition) {
            getString(R.string.cond_more_than) -> {
                2
            }
            getString(R.string.cond_equal) -> {
                3
            }
            else -> 1
        }.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val selectedSourceIntegration = getSources()
        val selectedTags = getTags()
        val selectedFollowers = getFollowedBy()
        val distributionTypeMap = getDistributionEfforts()

        val endDate = endDate?.toRequestBody("text/plain".toMediaTypeOrNull())
        val effortDate =
            effortDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull())
        val effortDescription = effortCommentText?.toRequestBody("text/plain".toMediaTypeOrNull())
        val hours = hour?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
        val minutes = minute?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
        val effortStartDate = startDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull())
        val targetValueBody: RequestBody
        val actualValueBody: RequestBody
        val unitBody: RequestBody?
        val unit: String
        // When the unit category is 1, both values are sent as total minutes with no unit.
        // Otherwise the typed unit is sent, with "%" when the field is empty. A field holding only
        // spaces is sent as it is.
        if (defaultUnitCategory == 1) {
            unitBody = null
            actualValueBody = getTotalMinutes(true).toRequestBody("text/plain".toMediaTypeOrNull())
            targetValueBody = getTotalMinutes(false).toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            unit = target_unit_edit_text.text.toString().let {
                if (it.isEmpty()) {
                    "%"
                } else {
                    it
                }
            }

            unitBody = unit.toRequestBody("text/plain".toMediaTypeOrNull())
            actualValueBody = "$actualValueBd".toRequestBody("text/plain".toMediaTypeOrNull())
            targetValueBody = "$targetValueBd".toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val totalEstimatedMinutes = getTotalEstimatedMinutes()?.toRequestBody("text/plain".toMediaTypeOrNull())

        val createtaskRequestBody = HashMap<String, RequestBody>()

        file?.let {
            val fileBody = File(it.originalPath).asRequestBody(it.mimeType.toMediaTypeOrNull())
            // Used as a multipart part name, this key closes the quoted name "file" and adds a
            // filename attribute, so the part is sent as a named file upload. A display name
            // containing a quote would break that header.
            val finalFileToUpload = "file\"; filename=\"${it.displayName}\""
            createtaskRequestBody[finalFileToUpload] = fileBody
        }

        val url = String.format(
            "%s%s",
            "https://webapi.example/WebApi/",
            "api/IndicatorStemeXe/Update"
        )

        // A collaboration board id of -1 is treated like no board and sent as null.
        RestClient.getClient(false).updateStemexeIndicator(
            url,
            _id,
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "*",
            createtaskRequestBody,
            title,
            dueDate,
            isImportant,
            true,
            unitBody,
            description,
            boardId,
            jobTacticId,
            ownerUserId,
            selectedFollowers,
            weight,
            condition,
            actualValueBody,
            targetValueBody,
            totalEstimatedMinutes,
            startDate,
            endDate,
            effortDate,
            effortDescription,
            hours,
            minutes,
            false,
            null,
            null,
            HashMap(),
            false,
            null,
            effortStartDate,
            selectedSourceIntegration,
            selectedTags,
            defaultCategory,
            defaultTimeOffType,
            defaultUnitCategory,
            if (collaborationBoardId == null || collaborationBoardId == -1) null else collaborationBoardId,
            selectedDistributionType,
            distributionTypeMap
        ).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                hideProgress()
                val body = response.body()
                // Success needs both an HTTP success and a parsed body. Any response code other
                // than 2000 shows the server message, or the generic error when there is none.
                if (response.isSuccessful && body != null) {
                    when (body.responseCode) {
                        2000 -> {
                            // Additional fields are saved only after the main update returns 2000,
                            // so they never reach the server for a failed update. The activity
                            // closes only when that second call completes. Without edit data the
                            // id falls back to 0.
                            if (fieldValues.size > 0) {
                                // The first progress indicator was hidden when the response
                                // arrived, so it is shown again for the second request.
                                showProgress(this@AddActivity)
                                val editData = editData
                                val additionalFieldAPIHelper = AdditionalFieldAPIHelper()
                                additionalFieldAPIHelper.createUpdateAdditionalField(
                                    AdditionalFieldCreationBody(fieldValues, editData?.id?.toInt() ?: 0, 7)
                                ) {
                                    hideProgress()
                                    finishActivity(true)
                                }
                            } else {
                                finishActivity(true)
                            }
                        }
                        else -> {
                            showError(
                                this@AddActivity, Error(ErrorType.TOAST,
                                    body.responseMessage ?: getString(R.string.something_went_wrong)
                                )
                            )
                        }
                    }
                } else {
                    showError(
                        this@AddActivity, Error(ErrorType.TOAST,
                            body?.responseMessage ?: getString(R.string.something_went_wrong)
                        )
                    )
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()

                showError(
                    this@AddActivity, Error(ErrorType.TOAST,
                        getString(R.string.something_went_wrong)
                    )
                )
            }
        })
    }

    companion object {
        /**
         * The caller's bundle is wrapped whole under the "data" extra. The receiving side must
         * read that key as a Bundle.
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, AddActivity::class.java).apply {
                putExtra("data", bundle)
            }
        }
    }

    /**
     * The request goes through the retry helper. The activity closes only on an HTTP success. A
     * failure only hides the progress indicator and shows no error.
     */
    internal fun updatedActualValue(measureUpdateActualValueModel: MeasureUpdateActualValueModel) {
        showProgress(this@AddActivity)
        val simpleStrataWebApiInterface = RestClient.getClient(false)

        APIHelper.enqueueWithRetry(
            simpleStrataWebApiInterface.updateActualValueStemexIndicator(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "*",
                measureUpdateActualValueModel.indicatorId.toInt(),
                measureUpdateActualValueModel.actualValue,
                measureUpdateActualValueModel.dueDate,
                measureUpdateActualValueModel.effortInHour,
                measureUpdateActualValueModel.effortInMinutes,
                measureUpdateActualValueModel.commentText,
                measureUpdateActualValueModel.status,
                measureUpdateActualValueModel.startTime,
                measureUpdateActualValueModel.endTime
            ),
            object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    hideProgress()
                    if (response.isSuccessful) {
                        checkAndCloseActivity()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgress()
                }
            },
        )
    }

    private fun showDatePicker(date: TextView, isDueDate: Boolean, addConstraint: Boolean) {
        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setSelection(
                if (isDueDate) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = dueDateMilliSec
                    calendar.timeInMillis
                } else {
                    startDateMilliSec
                }
            )

        if (addConstraint) {
            if (!isDueDate) {
                handleStartDateCalendarConstraint(builder)
            } else {
                handleDueDateCalendarConstraint(builder)
            }
        } else if (isDueDate) {
            val constraintsBuilderRange = CalendarConstraints.Builder()
            constraintsBuilderRange.setValidator(
                DateValidatorPointForward.from(
                    startDateMilliSec
                )
            )
            builder.setCalendarConstraints(constraintsBuilderRange.build())
        }


        val materialDatePicker = builder.build()
        materialDatePicker.showNow(supportFragmentManager, null)
        // The text field gets a display format and the stored value gets the API format, both from
        // the same selected moment.
        materialDatePicker.addOnPositiveButtonClickListener { selectedTimeInMillis ->

            val c = Calendar.getInstance()
            c.timeInMillis = selectedTimeInMillis
            date.text = getFormattedDate("dd MMM yyyy", c.time)
            if (isDueDate) {
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", c.time)
                dueDateMilliSec = selectedTimeInMillis
            } else {
                startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", c.time)
                startDateMilliSec = selectedTimeInMillis
                // due date must be after start date
                if (addConstraint) {
                    date_edit_text.text?.clear()
                    dueDateAPIFormat = null
                } else if (dueDateMilliSec < startDateMilliSec) {
                    date_edit_text.text?.clear()
                    dueDateAPIFormat = null
                }
            }
            // Any date change drops a previously chosen effort distribution and makes the hour and
            // minute fields editable again. The reset happens only when both the type and the list
            // are set.
            if (!(selectedDistributionType == null || estDistributionList == null)) {
                selectedDistributionType = null
                estDistributionList = null
                estimated_hour_edit_text.isEnabled = true
                estimated_minute_edit_text.isEnabled = true
                estimated_hour_edit_text.setTextColor(
                    ContextCompat.getColor(
                        this@AddActivity,
                        R.color.C37474F
                    )
                )
                estimated_minute_edit_text.setTextColor(
                    ContextCompat.getColor(
                        this@AddActivity,
                        R.color.C37474F
                    )
                )
            }
        }
    }

}
