/*
 * Lays out a title, a comment box, a hidden progress bar and a submit button, and sends one
 * criteria-feedback request per tap. The decision is fixed by the isAccepted extra when the screen
 * opens, and it defaults to false, so the same screen serves both accepting and rejecting. On
 * success it posts a "refresh" event, sets the stage-details flag, returns RESULT_OK and closes.
 * On an error status or a failure it shows a message and lets the user try again.
 */
package com.valrelia.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The assessor's decision on a criterion ("criteriaListDAO", "actualResponseJson", "isAccepted"
 * extras): a comment is written and the criterion is accepted or rejected with it.
 */
class ESP_LIB_FeedbackForm : ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val criteria = intent.getSerializableExtra("criteriaListDAO") as? ESP_LIB_DynamicStagesCriteriaListDAO
        val response = intent.getSerializableExtra("actualResponseJson") as? ESP_LIB_DynamicResponseDAO
        // A missing extra reads as false, so the criterion would be sent as rejected.
        val isAccepted = intent.getBooleanExtra("isAccepted", false)
        val comment = EditText(this).apply { minLines = 3; hint = getString(R.string.comments) }
        val progress = ProgressBar(this).apply { visibility = View.GONE }
        val submit = Button(this).apply { text = getString(R.string.esp_lib_text_submit) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = criteria?.name ?: "" })
            addView(comment)
            addView(progress)
            addView(submit)
        })
        submit.setOnClickListener {
            // Without a connection the tap goes no further here, and the button stays enabled.
            if (!ESP_LIB_CommonMethods().isInternetAvailable(this)) return@setOnClickListener
            progress.visibility = View.VISIBLE
            // The button is disabled while the request is out, so a second tap cannot send the
            // feedback twice. Every outcome enables it again.
            submit.isEnabled = false
            // The response's application id is preferred and the criterion's is the fallback.
            // Missing values go into the map as null, and an empty comment is sent as an empty
            // string.
            val body = hashMapOf<String, Any?>(
                "applicationId" to (response?.applicationId ?: criteria?.applicationId),
                "stageId" to criteria?.stageId,
                "assessmentId" to criteria?.assessmentId,
                "criteriaId" to criteria?.id,
                "comment" to comment.text.toString(),
                "isAccepted" to isAccepted
            )
            val apiService: ESP_LIB_APIs = compRoot!!.getService(this)
            apiService.postCriteriaFeedback(body).enqueue(object : Callback<Int> {
                override fun onResponse(call: Call<Int>, res: Response<Int>) {
                    progress.visibility = View.GONE
                    submit.isEnabled = true
                    if (res.isSuccessful) {
                        // the lists and the request's detail reload on "refresh"; the stage's screen closes when shown again
                        EventBus.getDefault().post(EventTriggers.CustomEvent(criteria, -1, "refresh"))
                        ESP_LIB_ActivityStageDetails.isGoBAck = true
                        // RESULT_OK is set before finish so that a caller waiting for a result
                        // sees success.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        // An error status keeps the screen open with the comment as typed, so the
                        // same text can be sent again.
                        ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_FeedbackForm)
                    }
                }

                override fun onFailure(call: Call<Int>, t: Throwable) {
                    progress.visibility = View.GONE
                    submit.isEnabled = true
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_FeedbackForm)
                }
            })
        }
    }
}
