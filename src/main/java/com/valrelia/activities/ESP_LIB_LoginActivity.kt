/*
 * Runs the login screen. It checks the entered email and password, requests a password-grant token
 * through the Retrofit service and passes a successful response to ESP_LIB_TokenCaller. A hidden
 * base-URL editor, an identity-provider button and a language spinner that restarts the process
 * sit beside the form. EventBus events, received only between onStart and onStop, show an
 * organization picker and start a refresh-token request that reuses the email and password kept
 * from the last sign-in. onResume exchanges a stored identity-provider code whenever one is
 * present.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_CustomLogs
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.fragments.ESP_LIB_SelectOrganizationWindow
import com.valrelia.models.token.ESP_LIB_PostTokenDAO
import com.valrelia.models.token.ESP_LIB_TokenDAO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.jakewharton.processphoenix.ProcessPhoenix

import java.io.IOException
import java.util.ArrayList

import kotlinx.android.synthetic.main.esp_lib_activity_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_LoginActivity : ESP_LIB_BaseActivity() {

    /**
     * Stays null when bContext is null; every use goes through ?., so preference reads and writes
     * are then skipped silently.
     */
    internal var pref: ESP_LIB_SharedPreference? = null
    var apiService: ESP_LIB_APIs? = null
    /**
     * Holds the trimmed input from the last SignInUser call. dataRefreshEvent reuses it, so it is
     * still empty if that event follows the identity-provider path without a manual sign-in.
     */
    var email = ""
    var password = ""
    var alertOrgWindowESPLIB: ESP_LIB_SelectOrganizationWindow? = null

    /**
     * Counts logo taps toward revealing the base-URL editor. It resets once the editor opens.
     */
    internal var ClickCount = 0
    /**
     * A spinner reports an initial selection once it is laid out. This flag swallows that first
     * callback so that restoring the saved language does not restart the process.
     */
    internal var isLanguageSelected = false
    var arrayLanguages = ArrayList<String>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_login)

        // Must run before populateSpinner, which reads pref to choose the initial language.
        initailize()
        populateSpinner()

        url_ok.setOnClickListener {

            val url = "${url_text.text}"
            if (url.isEmpty()) {
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_enterbaseurl), bContext as Activity?)
            } else if (ESP_LIB_CommonMethods().checkURL(url)) {
                pref?.saveBaseUrl(url)
                url_view.visibility = View.GONE
                login_view.visibility = View.VISIBLE
                val intent = Intent(bContext, ESP_LIB_SplashScreenActivity::class.java)

                // Clears the task and starts the splash screen, so the app starts over with the
                // new base URL. The visibility changes above are visible only briefly.
                this@ESP_LIB_LoginActivity.startActivity(Intent.makeRestartActivityTask(intent.component))

            } else {
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_entervalidurl), bContext as Activity?)
            }
        }

        // Tapping the logo more than five times reveals the base URL editor
        logo.setOnClickListener({
            ClickCount++
            if (ClickCount > 5) {
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_youaredevelopernow), bContext as Activity?)
                url_text.setText(pref?.getBaseUrl())
                url_view.visibility = View.VISIBLE
                login_view.visibility = View.GONE
                ClickCount = 0
            }
        })

        email_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val s1 = s.toString()
                // Runs on every edit, so the error shows while a partial address is typed. It only
                // displays a message; SignInUser checks the address again.
                if (!ESP_LIB_CommonMethods().isValidEmailAddress(s1)) {
                    tilFieldLabel.setErrorEnabled(true)
                    tilFieldLabel.setError(getString(R.string.esp_lib_text_invalidemail))
                } else {
                    tilFieldLabel.setErrorEnabled(false)
                    tilFieldLabel.setError(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        login_btn.setOnClickListener {
            SignInUser()
        }

        val edeidi = pref?.getidenediClientId()
        // Hides the identity-provider button when no client id is stored, whether it is null or
        // empty.
        if(edeidi.isNullOrEmpty()){
            idenedi_login_btn.visibility = View.GONE
        }
        idenedi_login_btn.setOnClickListener {
            val intent = Intent(bContext, ESP_LIB_WebViewScreenActivity::class.java)
            intent.putExtra("heading", getString(R.string.esp_lib_text_logineithidenedi))
            intent.putExtra("url", pref?.getidenediLoginUri()+"/authorization/?response_type=code&client_id="+pref?.getidenediClientId()+"&redirect_uri="+pref?.getredirectUriForIdenedi())
            intent.putExtra("isIdenedi", true)
            startActivity(intent)
        }

        forgot_password.setOnClickListener {
            var intent = Intent(bContext, ESP_LIB_ForgotPassword::class.java)
            startActivity(intent)
        }

        splanguag.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, v: View, i: Int, l: Long) {

                // The first callback only sets the flag. Later picks pass the display label, not a
                // language code.
                if (isLanguageSelected) changeLanguage(arrayLanguages.get(i)) else isLanguageSelected = true
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        })
    }

    private fun initailize() {

        pref = if (bContext != null) ESP_LIB_SharedPreference(bContext!!) else null
        // May leave apiService null, in which case the ?.enqueue calls below send nothing.
        apiService = compRoot?.getService(this)
    }

    private fun SignInUser() {

        // Both fields are trimmed, so surrounding spaces are removed before validation and are
        // never sent in the password.
        email = "${email_input.text}".trim()
        password = "${password_input.text}".trim()

        // Checks run in order, and the first failure shows an alert and returns early. Only the
        // network-check success and failure branches reach the Firebase block below.
        if (email.isEmpty()) {
            if (bContext != null) ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_login_email_label), getString(R.string.esp_lib_text_login_email_error), bContext!!)
            return
        } else if (!ESP_LIB_CommonMethods().isValidEmailAddress(email)) {
            if (bContext != null)
                ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_login_email_label), getString(R.string.esp_lib_text_login_email_error), bContext!!)
            return
        } else if (password.isEmpty()) {
            if (bContext != null) ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_login_password_label), getString(R.string.esp_lib_text_login_valid_password_error), bContext!!)
            return
        } else if (password.length < 6) {
            if (bContext != null) ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_login_password_label), getString(R.string.esp_lib_text_length_password_error), bContext!!)
            return
        } else if (ESP_LIB_CommonMethods().isWifiConnected(bContext!!)) {
            val token = ESP_LIB_PostTokenDAO()
            token.client_id = "ESPMobile"
            token.grant_type = "password"
            token.password = password
            token.username = email
            executeTokenApiCall(token)
        } else {
            ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_internet_error_heading), getString(R.string.esp_lib_text_internet_connection_error), bContext!!)
        }
        // Firebase Token

        val instanceId = FirebaseInstanceId.getInstance()
        // Fetched on every sign-in attempt that passes validation, whether or not the token call
        // succeeds. With the activity-scoped overload, the listener is dropped once the activity
        // stops.
        instanceId.instanceId.addOnSuccessListener(this, OnSuccessListener<InstanceIdResult> { instanceIdResult ->
            val newToken = instanceIdResult.token
            ESP_LIB_CustomLogs.displayLogs("newToken: $newToken")
            pref?.saveFirebaseToken(newToken)
        })
    }

    private fun executeTokenApiCall(token: ESP_LIB_PostTokenDAO) {
        // Blocks the back button (see onBackPressed) until a callback hides it.
        loadingView.visibility = View.VISIBLE
        // Grant type and client id are passed as literals here. Only the username and password are
        // read from the token object.
        val getTokenCall = apiService?.getToken("password", token.username, token.password, "ESPMobile")
        getTokenCall?.enqueue(object : Callback<ESP_LIB_TokenDAO> {
            override fun onResponse(call: Call<ESP_LIB_TokenDAO>, response: Response<ESP_LIB_TokenDAO>) {

                // Retrofit returns a null body for non-2xx responses, so this branch handles
                // rejected credentials.
                if (response.body() != null) {
                    val call = ESP_LIB_TokenCaller()
                    call.populateTokeData(response, bContext, pref, loadingView, supportFragmentManager, password, apiService, txtenteremailpass)
                } else {
                    loadingView.visibility = View.GONE
                    try {
                        val call = ESP_LIB_TokenCaller()
                        // Reads the error body once and turns it into the alert text. If reading
                        // it throws IOException, the loading view is already hidden and no alert
                        // appears.
                        val attemptMessage = call.invalidAttempts(response.errorBody()?.string() ?: "", bContext, loadingView)
                        if (bContext != null) ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_login_label), attemptMessage, bContext!!)
                    }catch (e:IOException){
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<ESP_LIB_TokenDAO>, t: Throwable) {
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
            }
        })
    }

    private fun executeSendIdenediCodeApiCall() {
        loadingView.visibility = View.VISIBLE
        // Depends on onResume having just found a non-empty code; a null pref would throw here.
        val getTokenCall = apiService?.getIdenedirefreshToken("password", "" , "" , "ESPMobile", pref?.getIdenediCode()!!)
        getTokenCall?.enqueue(object : Callback<ESP_LIB_TokenDAO> {
            override fun onResponse(call: Call<ESP_LIB_TokenDAO>, response: Response<ESP_LIB_TokenDAO>) {
                loadingView.visibility = View.GONE
                if (response.body() != null) {
                    // The refresh token is saved before the hand-off so that dataRefreshEvent can
                    // read it back from pref later.
                    val refresh_token = response.body()?.refresh_token
                    pref?.saveRefreshToken(refresh_token)
                    val call = ESP_LIB_TokenCaller()
                    call.populateTokeData(response, bContext, pref, loadingView, supportFragmentManager, password, apiService, txtenteremailpass)

                } else {
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                    // Clears the code after a rejected exchange so the next resume does not retry
                    // it. A network failure in onFailure keeps the code, so it is tried again on
                    // the next resume.
                    pref?.saveIdenediCode(null)
                }
            }
            override fun onFailure(call: Call<ESP_LIB_TokenDAO>, t: Throwable) {
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showOrganizationWindow(eventclick: EventTriggers.popOrganizationWindow) {
        val loginModelESPLIB = eventclick.body
        // A null body leaves the field null, so both blocks below skip the picker.
        alertOrgWindowESPLIB = if (loginModelESPLIB != null) ESP_LIB_SelectOrganizationWindow.newInstance(loginModelESPLIB) else null

        if (alertOrgWindowESPLIB != null) {
            alertOrgWindowESPLIB!!.show(supportFragmentManager, bContext?.getString(R.string.esp_lib_text_alert))
        }

        if (alertOrgWindowESPLIB != null) {
            // Made non-cancelable after show, so the user must pick an organization or wait for a
            // RefreshData event to dismiss it.
            alertOrgWindowESPLIB!!.isCancelable = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.RefreshData) {
        // Closes the picker before the refresh request starts.
        if (alertOrgWindowESPLIB != null) {
            alertOrgWindowESPLIB!!.dismiss()
        }
        // Combines the stored scope and refresh token with the email and password held from the
        // last sign-in.
        val token = ESP_LIB_PostTokenDAO()
        token.client_id = "ESPMobile"
        token.grant_type = "refresh_token"
        token.password = password
        token.username = email
        token.scope = pref?.getScopeId()
        token.refresh_token = pref?.getRefreshToken()
        val call = ESP_LIB_TokenCaller()
        call.executeRefreshTokenApiCall(token, loadingView, apiService, bContext, pref, txtenteremailpass)
    }

    private fun populateSpinner() {
        arrayLanguages.add(getString(R.string.esp_lib_text_english))
        arrayLanguages.add(getString(R.string.esp_lib_text_arabic))

        val adapter = ArrayAdapter(bContext!!, android.R.layout.simple_list_item_1, arrayLanguages)
        splanguag.setAdapter(adapter)

        // A saved "en" selects item 0 and "ar" selects item 1. Any other value leaves the spinner
        // on its default first item.
        if (pref?.getLanguage().equals("en", ignoreCase = true))
            splanguag.setSelection(0)
        else if (pref?.getLanguage().equals("ar", ignoreCase = true)) splanguag.setSelection(1)
    }

    private fun changeLanguage(languageType: String) {
        var languageType = languageType
        // Matches the localized display label. Any label other than the Arabic one maps to "en".
        if (languageType.equals(getString(R.string.esp_lib_text_arabic), ignoreCase = true)) {
            languageType = "ar"
        } else {
            languageType = "en"
        }
        pref?.savelanguage(languageType)
        if (isLanguageSelected) {
            setApplicationlanguage()
        }

    }

    private fun setApplicationlanguage() {
        val intent = Intent(bContext!!, ESP_LIB_SplashScreenActivity::class.java)
        // Restarts the whole process at the splash screen. updateFields runs only after the
        // rebirth has been triggered.
        ProcessPhoenix.triggerRebirth(bContext!!, intent)
        updateFields()
    }

    /**
     * Reloads the visible texts from resources so they follow the newly saved language.
     */
    private fun updateFields() {
        txtwelcome.text = getString(R.string.esp_lib_text_welcometoesp)

        // txtenteremailpass is checked for null before use, unlike the other views.
        if (txtenteremailpass != null)
            txtenteremailpass.text = getString(R.string.esp_lib_text_enteremailandpassword)
        tilFieldLabel.hint = getString(R.string.esp_lib_text_email)
        tilFieldLabelPassword.hint = getString(R.string.esp_lib_text_password)
        login_btn.text = getString(R.string.esp_lib_text_sign_in)
        forgot_password.text = getString(R.string.esp_lib_text_forgotpassword)
        txtlanguage.text = getString(R.string.esp_lib_text_language)

        setGravity()
    }

    private fun setGravity() {
        // Arabic input is aligned to the end of the line; every other saved language aligns to the
        // start.
        if (pref?.getLanguage().equals("ar", ignoreCase = true)) {
            email_input.setGravity(Gravity.END)
            password_input.setGravity(Gravity.END)
        } else {
            email_input.setGravity(Gravity.START)
            password_input.setGravity(Gravity.START)
        }
    }

    override fun onStart() {
        super.onStart()

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so events posted while the screen is stopped are not delivered here.
        EventBus.getDefault().unregister(this)

    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including the first, so a stored code is exchanged as soon as
        // the screen returns to the foreground.
        val code = pref?.getIdenediCode()
        if(!code.isNullOrEmpty()){
            executeSendIdenediCodeApiCall()
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored while a request shows the loading view.
        if(loadingView.visibility == View.GONE ){
            super.onBackPressed()
        }
    }
}
