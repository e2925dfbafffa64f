/*
 * Lets the user ask for a password reset email. onCreate first calls initialize, which takes the
 * API service from compRoot and sets up the toolbar, and then attaches two listeners. The email
 * field's watcher checks the address on every keystroke and enables or disables the recover
 * button. A click on that button checks connectivity and then calls executeRecoverEmailCall. That
 * method posts the address and shows one of three messages: success, a server error or a network
 * failure.
 */
package com.valrelia.activities

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_ForgotPasswordDAO
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_ForgotPassword  : ESP_LIB_BaseActivity()
{
    /**
     * Stays null until initialize assigns it from compRoot. If it is still null when the user
     * clicks, the safe call skips postResetEmail and no request is sent.
     */
    var apiService : ESP_LIB_APIs ? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_forgot_password)
        // Must run before a click can reach executeRecoverEmailCall, because that call needs
        // apiService.
        initialize()
        findViewById<AppCompatButton>(R.id.btrecover).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View?)
            {
                // When the connectivity check fails, no request is made and only the alert below
                // is shown.
                if (ESP_LIB_CommonMethods().isWifiConnected(bContext!!))
                    executeRecoverEmailCall()
                else
                {
                    ESP_LIB_CommonMethods().showAlertMessage(
                        getString(R.string.esp_lib_text_internet_error_heading), getString(
                            R.string.esp_lib_text_internet_connection_error
                        ), bContext!!)
                }

            }
        })
        // Validates the field again on every change. For example, "a@" fails, so the button is
        // disabled, dimmed to alpha 0.5, given a grey background, and the label shows the
        // invalid-email error. A valid address turns the button green, enables it and clears the
        // error.
        findViewById<TextInputEditText>(R.id.etxtemail).addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged(search_text: Editable)
            {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {
                val strEmailAddress = s.toString()
                if (!ESP_LIB_CommonMethods().isValidEmailAddress(strEmailAddress))
                {
                    findViewById<AppCompatButton>(R.id.btrecover).isEnabled = false
                    findViewById<AppCompatButton>(R.id.btrecover).alpha = 0.5f
                    findViewById<AppCompatButton>(R.id.btrecover).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
                    findViewById<TextInputLayout>(R.id.emailLabel).isErrorEnabled = true
                    findViewById<TextInputLayout>(R.id.emailLabel).error = getString(R.string.esp_lib_text_invalidemail)
                }
                else
                {
                    findViewById<AppCompatButton>(R.id.btrecover).isEnabled = true
                    findViewById<AppCompatButton>(R.id.btrecover).alpha = 1.0f
                    findViewById<AppCompatButton>(R.id.btrecover).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
                    findViewById<TextInputLayout>(R.id.emailLabel).isErrorEnabled = false
                    findViewById<TextInputLayout>(R.id.emailLabel).error = ""
                }
            }
        })

    }

    private fun initialize()
    {
        // If compRoot is null, apiController is null and apiService stays null.
        val apiController = compRoot?.getService(this)
        apiService = apiController
        setSupportActionBar(findViewById(R.id.gradientcurvetoolbar))
        supportActionBar?.apply {
            // The action bar title is blanked; the visible heading is set on headingtext just
            // below.
            this.setTitle("")
        }

        val toolbarTextView = findViewById<AppCompatTextView>(R.id.headingtext)
        toolbarTextView.text = getString(R.string.esp_lib_text_forgot_password)
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?)
            {
                onBackPressed()
            }
        })
    }

    /**
     * Shows the loading view, wraps the field's current text in an ESP_LIB_ForgotPasswordDAO and
     * enqueues postResetEmail asynchronously. Both callbacks hide the loading view before they
     * report the result.
     */
    private fun executeRecoverEmailCall()
    {
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val forgotPasswordDAO = ESP_LIB_ForgotPasswordDAO()
        // The text is sent exactly as typed, without trimming, the same string the watcher last
        // checked.
        val txtRawEmailAddress = findViewById<TextInputEditText>(R.id.etxtemail).text.toString()
        forgotPasswordDAO.emailAddress = txtRawEmailAddress
        val postEmailAddress : Call<Any>? = apiService?.postResetEmail(forgotPasswordDAO)
        postEmailAddress?.enqueue(object : Callback<Any>
        {
            override fun onResponse(call: Call<Any>, response: Response<Any>)
            {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                // The title and message default to the generic error, so any non-successful HTTP
                // status shows it. Only a successful response replaces them with the reset-link
                // text.
                var title = getString(R.string.esp_lib_text_error)
                var message = getString(R.string.esp_lib_text_some_thing_went_wrong)
                if(response.isSuccessful){
                    title = getString(R.string.esp_lib_text_reset_link_sent)
                    message = getString(R.string.esp_lib_text_recovery_email_sent)
                }
                ESP_LIB_CommonMethods().showAlertMessage(title, message, bContext!!)

            }

            override fun onFailure(call: Call<Any>, t: Throwable)
            {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                // Transport-level failures use messageBox instead of showAlertMessage, and this
                // needs bContext to be an Activity or the cast throws.
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong),bContext as Activity)
            }


        })

    }
}
