/*
 * Splash screen that decides where the app starts. onCreate goes full screen, then initailize sets
 * the preference store, stores "en" as the language and gets the API service; this must come
 * before executeSettingsApiCall, which reads both. With Wi-Fi it fetches settings asynchronously,
 * saves three login values and opens the login or navigation drawer screen by the stored login
 * flag; otherwise, or on failure, it shows a message and stays here.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.ESP_LIB_SettingsDAO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_SplashScreenActivity : ESP_LIB_BaseActivity() {
    internal var TAG = ESP_LIB_SplashScreenActivity::class.java!!.getSimpleName()
    internal var pref: ESP_LIB_SharedPreference? = null
    var apiService: ESP_LIB_APIs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Window features must be requested before setContentView, so this order is required.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.esp_lib_activity_splash_screen)
        initailize()
        // Without Wi-Fi no request is made and the user stays on this screen behind the alert,
        // with no retry.
        if (ESP_LIB_CommonMethods().isWifiConnected(getBContext()!!))
            executeSettingsApiCall()
        else
            ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_internet_error_heading), getString(R.string.esp_lib_text_internet_connection_error), getBContext()!!)
    }

    private fun initailize() {
        pref = getBContext()?.let { ESP_LIB_SharedPreference(it) }
        pref?.savelanguage("en")
        apiService = getCompRoot()?.getService(this)

    }

    private fun executeSettingsApiCall() {
        // If apiService is null the call is null, nothing is enqueued and no navigation happens.
        val call = apiService?.getESPLIBSettings()
        call?.enqueue(object : Callback<ESP_LIB_SettingsDAO> {
            override fun onResponse(call: Call<ESP_LIB_SettingsDAO>, response: Response<ESP_LIB_SettingsDAO>) {
                // A null body skips saving the settings but still continues to navigation below.
                if (response.body() != null) {
                    if (pref != null)
                        pref!!.saveidenediClientId(response.body()?.getIdenediClientId())
                    if (pref != null)
                        pref!!.saveidenediLoginUri(response.body()?.getIdenediLoginUri())
                    if (pref != null)
                        pref!!.saveredirectUriForIdenedi(response.body()?.getRedirectUriForIdenedi())
                }
                // This local preference object shadows the field and is used only to read the
                // login flag.
                val pref = ESP_LIB_SharedPreference(getBContext()!!)
                var intent = Intent(getBContext(), ESP_LIB_LoginActivity::class.java)
                if (pref.isLoggedIn) {
                    intent = Intent(getBContext(), ESP_LIB_NavigationDrawerActivity::class.java)
                }
                // Starts the target as the root of a cleared task, so this splash is not left on
                // the back stack.
                val mainIntent = Intent.makeRestartActivityTask(intent.component)
                startActivity(mainIntent)
            }

            // On failure the message box is shown and the user stays on the splash screen.
            override fun onFailure(call: Call<ESP_LIB_SettingsDAO>, t: Throwable) {
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity)
            }
        })
    }

    // Back navigation is disabled on the splash screen.
    override fun onBackPressed() {

    }


    companion object {
        var ACTIVITY_NAME = "ESP_LIB_SplashScreenActivity"
    }
}
