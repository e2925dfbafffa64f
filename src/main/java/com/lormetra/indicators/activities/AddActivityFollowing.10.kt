package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectedListItem
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.AllAttachmentsFragment
import com.lormetra.indicators.utils.MimeUtils
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.CommonObjects
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private val preferencesHelper: IndicatorPreference = IndicatorPreference.getInstance()

    var editData: IndicatorStemexDetails? = null

    private var defaultUnitCategory: Int = 0

    private var targetValueBd: BigDecimal? = null
    private var actualValueBd: BigDecimal? = null

    private var unitList: ArrayList<String> = ArrayList()

    private var selectedCondition: String? = null

    companion object {
        /**
         * The extras are nested under the "data" key, so the receiver has to read them back with
         * getBundleExtra("data").
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent {
            return Intent(context, AddActivityFollowing::class.java).apply {
                putExtra("data", bundle)
            }
        }
    }


    // ***************************** Attachments *******************************************************
    private fun addAttachmentsFragment(attachmentViewModel: AttachmentViewModel?) {
        findViewById<LinearLayout>(R.id.upload_attachment_linear_layout).gone()
        findViewById<LinearLayout>(R.id.attached_file_linear_layout).visible()

        val bundle = Bundle()
        bundle.putBoolean("isFromAddActivity", true)
        bundle.putBoolean("isComplete", false)
        bundle.putBoolean("isCancel", false)
        bundle.putInt("appType", 0)
        bundle.putSerializable("attachmentViewModel", attachmentViewModel)
        val allAttachmentsFragment = AllAttachmentsFragment()
        allAttachmentsFragment.arguments = bundle
        // replace drops any fragment already in the container, so each new choice shows only the
        // latest attachment.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout_attachments_notes_activities_container,
                allAttachmentsFragment
            )
            .commit()
    }

    private fun updateAttachment(chosenFile: File) {
        val file = ChosenFile()
        // Files passed in here are always labelled audio/wav whatever their content, so they get
        // type code 10.
        file.mimeType = "audio/wav"
        file.originalPath = chosenFile.absolutePath
        file.displayName = chosenFile.name
        file.size = chosenFile.length()

        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = chosenFile.name
        // Integer division truncates the size. For example, 1536 bytes gives 1 KB, and anything
        // under 1024 bytes shows as 0.
        attachmentViewModel.sizeInKB = chosenFile.length() / 1024
        attachmentViewModel.fileType = getMiMType("audio/wav")

        this.file = file
        addAttachmentsFragment(attachmentViewModel)
    }

    /**
     * Only the first image is kept. A null list throws at the !!, and an empty list throws on
     * index 0.
     */
    override fun onImagesChosen(images: List<ChosenImage>?) {
        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = images!![0].displayName
        attachmentViewModel.sizeInKB = images[0].size / 1024
        attachmentViewModel.fileType = getMiMType(images[0].mimeType)

        this.file = images[0]
        addAttachmentsFragment(attachmentViewModel)
    }

    override fun onFilesChosen(files: List<ChosenFile>?) {
        val file = files!![0]
        // The size check comes before MIME resolution. A rejected file returns early and leaves
        // this.file unchanged, so any earlier attachment stays selected.
        if (CommonObjects.isFileExceedingLimit40MB(file.size)) {
            val error = Error()
            error.errorType = ErrorType.DIALOG
            error.errorMessage =
                getString(R.string.dialog_message_file_exceeding_limit_40mb)
            error.errorTitle = getString(R.string.dialog_title_alert)
            showError(this, error)
            return
        }
        // The MIME type is taken from the query Uri first. If that is empty, it is guessed from
        // the display name. Only when both are empty is the file reported as unsupported.
        var mimeType = MimeUtils.getMimeType(Uri.parse(file.queryUri))
        file.mimeType = if (CommonObjects.testEmpty(mimeType)) {
            MimeUtils.guessMimeTypeFromFileName(file.displayName)
        } else {
            mimeType
        }
        //Handle if file is not supported type
        if (CommonObjects.testEmpty(file.mimeType)) {
            val error = Error()
            error.errorType = ErrorType.DIALOG
            error.errorMessage =
                getString(R.string.dialog_message_file_not_supported)
            error.errorTitle = getString(R.string.dialog_title_alert)
            showError(this, error)
            return
        }
        if (file.mimeType.contains("image/")) {
            val chosenImage = ChosenImage()
            chosenImage.mimeType = file.mimeType
            chosenImage.originalPath = file.originalPath
        }
        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = file.displayName
        attachmentViewModel.sizeInKB = file.size / 1024
        attachmentViewModel.fileType = getMiMType(file.mimeType)
        this.file = file
        addAttachmentsFragment(attachmentViewModel)
    }

    /**
     * Any type not listed here maps to 100. "jpg" and "jpeg" get separate codes (0 and 1).
     * "audio/mpeg" and "video/mp3" share 9, and "audio/wav" and "audio/x-wav" differ (10 and 12).
     */
    private fun getMiMType(type: String): Int {
        // Image files
        when (type) {
            "image/jpg" -> {
                return 0
            }
            "image/jpeg" -> {
                return 1
            }
            "image/png" -> {
                return 2
            }
            "image/gif" -> {
                return 3
            }

            // Documents
            "application/msword" -> {
                return 4
            }
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                return 5
            }
            "application/vnd.ms-excel" -> {
                return 6
            }
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                return 7
            }
            "application/pdf" -> {
                return 8
            }

            // Video files
            "video/mp4" -> {
                return 11
            }

            // Audio files
            "audio/mpeg" -> {
                return 9
            }
            "audio/x-wav" -> {
                return 12
            }
            "audio/wav" -> {
                return 10
            }

            "video/mp3" -> {
                return 9
            }
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                return 14
            }
            "application/vnd.ms-powerpoint" -> {
                return 13
            }
            else -> return 100
        }
    }

    // *************************** Attachment Ends **************************************

    private fun updateUnits() {
        showProgress(this)
        // The unit search is sent with an empty query string. On failure, unitList keeps its
        // previous contents.
        APIHelper.enqueueWithRetry(RestClient.getClient().searchUnits(
            preferencesHelper.getStringPreference(
                "SIMPLE_STRATA_ACCESS_TOKEN"
            ), ""
        ), object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                val baseResponse = response.body()
                if (response.isSuccessful && baseResponse != null) {
                    // The list is rebuilt only when responseCode is 2000 and a result is present.
                    // Any other reply leaves unitList as it was.
                    if (baseResponse.responseCode != null && baseResponse.responseCode == 2000) {
                        if (baseResponse.responseResult != null) {
                            val listTypeBeneficiary =
                                object : TypeToken<ArrayList<SelectedListItem>>() {}.type
                            val listBeneficiary: ArrayList<SelectedListItem> =
                                Gson().fromJson(
                                    baseResponse.responseResult.toString(),
                                    listTypeBeneficiary
                                )
                            unitList.clear()
                            listBeneficiary.forEach { item ->
                                item.name?.let {
                                    // Null and empty names are skipped, so unitList holds only
                                    // non-empty unit names.
                                    if (it.isNotEmpty()) {
                                        unitList.add(item.name!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    // Add boolean for ReAssign Feature
    private var isForReAssign: Boolean = false

    private fun validateAndPerformAction(isUpdate: Boolean = false) {
        // A blank or unparsable target becomes 100, so a target value is always present. For
        // example, "abc" gives 100 and "12.5" gives 12.5.
        targetValueBd = try {
            if (findViewById<EditText>(R.id.target_edit_text).text.isEmpty()) {
                100.toBigDecimal()
            } else {
                findViewById<EditText>(R.id.target_edit_text).text.toString().toBigDecimal()
            }
        } catch (e: Exception) {
            100.toBigDecimal()
        }

        // A blank actual becomes null, but unparsable text becomes BigDecimal.ZERO. These two
        // cases do not end up with the same value.
        actualValueBd = try {
            if (findViewById<EditText>(R.id.actual_edit_text).text.isEmpty()) {
                null
            } else {
                findViewById<EditText>(R.id.actual_edit_text).text.toString().toBigDecimal()
            }
        } catch (e: Exception) {
            BigDecimal.ZERO
        }

        // isUpdate defaults to false, which creates an activity. When isUpdate is true,
        // isForReAssign chooses between update and reassign.
        if (isUpdate) {
            if (!isForReAssign) {
                updateActivity()
            } else {
                reAssignActivity()
            }
        } else {
            createActivity()
        }
    }


    private var isFollowing: Boolean = false

    private var isImportant: Boolean = false

    private var ownerUserId: Int? = null

    private var boardId: Int? = null

    private var dueDateAPIFormat: String? = null

    private var jobTacticId: Int? = null

    private var file: ChosenFile? = null

    private var weight: Int? = null

    private fun reAssignActivity() {
        showProgress(this)
        val filePart: MutableMap<String?, RequestBody?> =
            HashMap()
        file?.let {
            // The key breaks out of Retrofit's part-map name quoting so the Content-Disposition
            // header reads name="file"; filename="<displayName>". The server then sees a real file
            // upload. With no chosen file the map stays empty and no file part is sent.
            filePart["file\"; filename=\"" + file!!.displayName + "\""] =
                File(it.originalPath).asRequestBody(
                    file!!.mimeType.toMediaTypeOrNull()
                )
        }
        RestClient.getClient().reAssignStemexIndicator(
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "*",
            editData?.id?.toRequestBody("text/plain".toMediaTypeOrNull()),
            filePart,
            findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            dueDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull()),
            isImportant,
            isFollowing,
            if (defaultUnitCategory != 1) {
                val tUnit =
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
                if (tUnit.isEmpty()) {
                    "%".toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    tUnit.toRequestBody("text/plain".toMediaTypeOrNull())
                }
            } else {
                null
            },
            findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            "ReAssigned".toRequestBody("text/plain".toMediaTypeOrNull()),
            boardId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            jobTacticId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            ownerUserId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            weight?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull()),
            when (selectedCondition) {
                getString(R.string.cond_more_than) -> {
                    2
                }
                getString(R.string.cond_equal) -> {
                    3
                }
                else -> {
                    1
                }
            }.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            if (defaultUnitCategory == 1) getTotalMinutes(true)
                .toRequestBody("text/plain".toMediaTypeOrNull()) else actualValueBd.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            if (defaultUnitCategory == 1) getTotalMinutes(false)
                .toRequestBody("text/plain".toMediaTypeOrNull()) else targetValueBd.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            null,
            null,
            null,
            null,
            null,
            null,
            defaultUnitCategory,
        )
            .enqueue(object : Callback<BaseResponse?> {
                override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>,
                ) {
                    hideProgress()
                    val baseResponse = response.body()
                    // Any successful HTTP reply with a body closes the screen. responseCode is not
                    // inspected here.
                    if (response.isSuccessful && baseResponse != null) {
                        onBackPressed()
                    } else {
                        val error = Error(ErrorType.TOAST, "Something went wrong!")
                        showError(this@AddActivityFollowing, error)
                    }
                }

                // A network failure only shows a toast, so the user stays on the form with their
                // input intact.
                override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                    hideProgress()
                    val error = Error(ErrorType.TOAST, "Something went wrong!")
                    showError(this@AddActivityFollowing, error)
                }
            })
    }
}
