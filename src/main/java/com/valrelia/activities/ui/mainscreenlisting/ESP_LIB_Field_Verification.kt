/*
 * Runs a screen that confirms an email or phone value taken from a form field by means of a code
 * sent to that contact. On start it reads the field from the launching intent, creates a random
 * reference, locks the resend button for 15 seconds, picks the contact type from the field type
 * and at once asks the server to send a code. The send, resend and verify requests all carry the
 * same reference and contact type. A successful verify marks the field verified and returns it,
 * with any criteria list it was given, as RESULT_OK; the back button returns RESULT_CANCELED.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.form.ESP_LIB_ContactVerificationResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.valrelia.singlecontroller.CompRoot

import java.util.UUID
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_Field_Verification : ESP_LIB_BaseActivity() {

    lateinit var apiService: ESP_LIB_APIs
    lateinit var countDownTimer: CountDownTimer
    lateinit var fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
    /**
     * Random UUID made once per screen in initialize, so a resend or verify is tied to the same
     * request as the first send.
     */
    var reference = ""
    /**
     * Set by populateData to Email for field type 10 or Phone for 16; any other type leaves it
     * empty, and the empty value is still sent.
     */
    var contactType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_field_verification)
        initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is always assigned in initialize during onCreate; cancelling stops a pending
        // onFinish from touching the views after the screen is gone.
        countDownTimer.cancel()
    }

    /**
     * Order matters: apiService, fieldDAO and reference must exist before populateData sends the
     * first code. The cast throws if the intent lacks a VerifiableFieldDAO extra.
     */
    private fun initialize() {
        apiService = CompRoot().getService(this)
        fieldDAO = intent.getSerializableExtra("VerifiableFieldDAO") as ESP_LIB_DynamicFormSectionFieldDAO
        reference = UUID.randomUUID().toString()
        setupCountdown()
        setupOnClickListener()
        populateData()
    }

    private fun setupOnClickListener() {
        findViewById<ImageButton>(R.id.ibback).setOnClickListener {
            val intent = Intent()
            setResult(RESULT_CANCELED, intent)
            finish()
        }

        findViewById<AppCompatButton>(R.id.btn_resend).setOnClickListener {
            // A resend reuses the screen's reference; fieldDAO.value must be non-null or the !!
            // throws.
            executeResendVerificationCodeAPI(fieldDAO.value!!, reference, contactType)
        }

        findViewById<AppCompatButton>(R.id.submit_btn).setOnClickListener {
            // Hides the message from an earlier failed attempt before the new request.
            findViewById<AppCompatTextView>(R.id.tv_error_label).visibility = View.GONE
            executeContactVerificationAPI(
                fieldDAO.value!!,
                findViewById<AppCompatEditText>(R.id.et_verification_code).text.toString(),
                reference,
                contactType
            )
        }

        findViewById<AppCompatEditText>(R.id.et_verification_code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Re-checks after every edit so the submit button follows the code's length.
                validateFields()
            }
        })
    }

    private fun setupCountdown() {
        // Runs 15000 ms with 1000 ms ticks; onTick does nothing, so only the finish matters, which
        // re-enables resend after 15 seconds.
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                stopCountdown()
            }
        }
        startCountdown()
    }

    /**
     * Splits into whole minutes and leftover seconds, e.g. 75000 ms gives 1 minute and 75 − 60 =
     * 15 seconds, so "1:15"; 5000 ms gives "0:05".
     */
    fun convertMillisToMinutesAndSeconds(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format("%02d", seconds).let { formattedSeconds ->
            "$minutes:$formattedSeconds"
        }
    }

    /**
     * Restarts the lockout and disables resend; called at setup and after each resend response.
     */
    private fun startCountdown() {
        countDownTimer.start()
        findViewById<AppCompatButton>(R.id.btn_resend).isEnabled = false
        findViewById<AppCompatButton>(R.id.btn_resend).alpha = .5f
        findViewById<AppCompatButton>(R.id.btn_resend).setTextColor(Color.GRAY)
    }

    private fun stopCountdown() {
        findViewById<AppCompatButton>(R.id.btn_resend).isEnabled = true
        findViewById<AppCompatButton>(R.id.btn_resend).alpha = 1f
        findViewById<AppCompatButton>(R.id.btn_resend).setTextColor(Color.BLACK)
    }

    /**
     * Submit is enabled only with at least 4 characters: "123" keeps it disabled, "1234" enables
     * it; the length test alone already excludes empty text.
     */
    private fun validateFields() {
        if (!findViewById<AppCompatEditText>(R.id.et_verification_code).text.isNullOrEmpty() && (findViewById<AppCompatEditText>(R.id.et_verification_code).text?.length ?: 0) >= 4) {
            findViewById<AppCompatButton>(R.id.submit_btn).isEnabled = true
            findViewById<AppCompatButton>(R.id.submit_btn).alpha = 1f
            findViewById<AppCompatButton>(R.id.submit_btn).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        } else {
            findViewById<AppCompatButton>(R.id.submit_btn).isEnabled = false
            findViewById<AppCompatButton>(R.id.submit_btn).alpha = .5f
            findViewById<AppCompatButton>(R.id.submit_btn).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        }
    }

    private fun populateData() {
        // Type codes 10 and 16 choose the texts and contact type; other types keep the layout's
        // default header and description.
        when (fieldDAO.type) {
            10 -> {
                contactType = "Email"
                findViewById<AppCompatTextView>(R.id.txtheader).text = getString(R.string.esp_lib_text_email_verification)
                findViewById<AppCompatTextView>(R.id.tv_verification_text).text = getString(R.string.esp_lib_text_field_verify_email)
            }

            16 -> {
                contactType = "Phone"
                findViewById<AppCompatTextView>(R.id.txtheader).text = getString(R.string.esp_lib_text_phone_verification)
                findViewById<AppCompatTextView>(R.id.tv_verification_text).text = getString(R.string.esp_lib_text_field_verify_phone)
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_verify_field).text = fieldDAO.value
        // Requests the first code as soon as the screen opens.
        executeSendVerificationCodeAPI(fieldDAO.value!!, reference, contactType)
        // Sets the submit button's starting disabled state while the code field is still empty.
        validateFields()
    }

    /**
     * Neither callback shows anything or changes state, so the first send's outcome is not
     * reported on screen.
     */
    private fun executeSendVerificationCodeAPI(contact: String, reference: String, type: String) {
        apiService.sendVerificationCode(contact, reference, type).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, error: Throwable) {}
            override fun onResponse(call: Call<Any>, response: Response<Any>) {}
        })
    }

    private fun executeResendVerificationCodeAPI(contact: String, reference: String, type: String) {
        // The loading overlay stays visible until either callback hides it.
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        apiService.resendVerificationCode(contact, reference, type).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, error: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_Field_Verification)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                // onResponse also runs for non-2xx HTTP statuses, so any server reply restarts the
                // 15-second lockout; only a network failure does not.
                startCountdown()
            }
        })
    }

    private fun executeContactVerificationAPI(contact: String, code: String, reference: String, type: String) {
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        apiService.contactVerification(contact, code, reference, type).enqueue(object : Callback<ESP_LIB_ContactVerificationResponseDAO> {
            override fun onFailure(call: Call<ESP_LIB_ContactVerificationResponseDAO>, error: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), this@ESP_LIB_Field_Verification)
            }

            override fun onResponse(call: Call<ESP_LIB_ContactVerificationResponseDAO>, response: Response<ESP_LIB_ContactVerificationResponseDAO>) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                // A null body, as with a non-2xx reply, leaves the screen as it was apart from
                // hiding the loader.
                response.body()?.let {
                    if (it.isVeified) {
                        // The criteria list comes from the launching intent, may be null, and is
                        // handed back unchanged with the result.
                        val listCriteriaDAO: ESP_LIB_DynamicStagesCriteriaListDAO? =
                            intent.getSerializableExtra("criteriaListDAO") as ESP_LIB_DynamicStagesCriteriaListDAO?

                        fieldDAO.isVerified = true
                        // The result reuses the same extra keys the screen was started with, now
                        // with the field marked verified.
                        val intent = Intent().apply {
                            putExtra("VerifiableFieldDAO", fieldDAO)
                            putExtra("criteriaListDAO", listCriteriaDAO)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()

                    } else {
                        // Shows the server's status text as the error; it is hidden again on the
                        // next submit.
                        findViewById<AppCompatTextView>(R.id.tv_error_label).apply {
                            text = it.status
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }
}
