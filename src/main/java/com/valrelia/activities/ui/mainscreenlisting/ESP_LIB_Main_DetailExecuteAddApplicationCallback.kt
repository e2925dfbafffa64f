/*
 * Handles the response that loads a form definition for a new application. On success it replaces
 * the detail screen's form fields, choosing one of three builders from the sections, and shows the
 * submit button. It then posts ESP_LIB_Main_DetailAddApplicationRunnable to validate the fields; a
 * definition without fields is submitted at once. A 409 error is read as JSON and either shows an
 * admin-only message or retries with an id taken from the error. Other errors and network failures
 * show a generic message.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.ESP_LIB_OnBehalfDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ESP_LIB_Main_DetailExecuteAddApplicationCallback(
    val detail: ESP_LIB_Main_Detail,
    private val parentAppId: Ref.IntRef,
    private val fieldsDAO: ESP_LIB_OnBehalfDAO.ESP_LIB_OnBehalfSubmissionDAO
) : Callback<ESP_LIB_DynamicResponseDAO> {
    override fun onResponse(
        call: Call<ESP_LIB_DynamicResponseDAO>,
        response: Response<ESP_LIB_DynamicResponseDAO>
    ) {
        // The loader is dismissed first, on every response path.
        detail.dismissLoader()
        if (response.isSuccessful && response.body() != null) {
            detail.formFields.clear()
            detail.actual_response = response.body()
            detail.findViewById<AppCompatTextView>(R.id.definitionDescription).text =
                detail.actual_response?.description

            detail.findViewById<AppCompatTextView>(R.id.definitionNameTitle).text =
                detail.actual_response?.name
            // A positive parentAppId selects the child-definition builder; zero or negative falls
            // through to the choice below.
            if (parentAppId.element > 0) {
                detail.formFields =
                    ESP_LIB_GenerateFormObject.getOnlyFieldsCardsForChildDef(
                        response.body()?.form?.sections,
                        response.body()?.sectionValues, detail.bContext!!
                    )
            } else {
                // When sectionValues is null or empty, only field cards are built from the
                // sections; otherwise the whole form is built with those values.
                detail.formFields =
                    if (response.body()?.sectionValues.isNullOrEmpty()) {
                        ESP_LIB_GenerateFormObject.getOnlyFieldsCards(
                            response.body()?.form?.sections,
                            response.body()?.sectionValues, detail.bContext!!
                        )
                    } else {
                        ESP_LIB_GenerateFormObject.formFields(
                            response.body()?.form,
                            false,
                            response.body()?.sectionValues
                        )

                    }
            }
            // Zero fields means nothing to fill in, so the else branch submits straight away via
            // submitCall(false).
            if (detail.formFields.size > 0) {
                detail.findViewById<AppCompatButton>(R.id.submit_btn).visibility = View.VISIBLE
                detail.findViewById<AppCompatButton>(R.id.submit_btn).text =
                    detail.actual_response?.form?.submitLabel
                        ?: detail.getString(R.string.esp_lib_text_submit)
                detail.findViewById<RelativeLayout>(R.id.parentLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        detail.bContext!!,
                        R.color.esp_lib_color_white
                    )
                )
                // Context values are merged in before the runnable is posted, since that runnable
                // reads formFields when it runs 100 ms later.
                detail.formFields = detail.populateContextValueData(detail.formFields)
                Handler().postDelayed(
                    ESP_LIB_Main_DetailAddApplicationRunnable(
                        this
                    ), 100
                )


                // Only a SUBMISSION_REQUEST definition loads child-definition applicants, keyed by
                // fieldsDAO's id.
                if (response.body()?.type == "SUBMISSION_REQUEST") {
                    detail.executeChildDefApplicantsApiCall(
                        fieldsDAO.id,
                        null,
                        true
                    )
                }


            } else {
                detail.submitCall(false)
            }
        } else {
            // A 409 body is parsed as JSON carrying a code and a clientMessage.
            if (response.code() == 409) {
                val errorBody = response.errorBody()!!.string()
                val jObjError = JSONObject(errorBody)

                // ONLY_ADMIN shows a dialog only when clientMessage is itself valid JSON;
                // otherwise nothing is shown.
                if (jObjError.getString("code") == "ONLY_ADMIN") {
                    if (ESP_LIB_CommonMethods().isJSONValid(jObjError.getString("clientMessage"))) {
                        val ET = ESP_LIB_CommonMethods().parseJSONObject(
                            detail.bContext!!,
                            jObjError.getString("clientMessage")
                        )
                        detail.alertDialog("", ET, detail.window.decorView.rootView)
                    }

                } else {
                    // StartAProcess repeats executeAddApplicationCall; any other 409 code leaves
                    // the screen as it is.
                    if (jObjError.getString("code") == "StartAProcess") {

                        // A numeric clientMessage, e.g. "42", replaces the definition id before
                        // the retry; a non-numeric one retries with the old id.
                        if (ESP_LIB_CommonMethods().isNumeric(jObjError.getString("clientMessage"))) {
                            detail.espLibDefinationsdao?.id =
                                jObjError.getString("clientMessage").toInt()
                        }
                        detail.executeAddApplicationCall()
                    }

                }
            } else {
                // Non-409 errors, and a success code with no body, show the generic message.
                ESP_LIB_CommonMethods().messageBox(
                    detail.getString(R.string.esp_lib_text_some_thing_went_wrong),
                    detail.bContext as Activity?
                )
            }
        }
    }

    /**
     * Network failures also dismiss the loader and show the same generic message.
     */
    override fun onFailure(call: Call<ESP_LIB_DynamicResponseDAO>, t: Throwable) {
        detail.dismissLoader()
        ESP_LIB_CommonMethods().messageBox(
            detail.getString(R.string.esp_lib_text_some_thing_went_wrong),
            detail.bContext as Activity?
        )
    }

}
