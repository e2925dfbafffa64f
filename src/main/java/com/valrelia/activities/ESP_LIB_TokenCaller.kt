/*
 * Runs the steps that follow a login token response: it maps the role, picks an organization scope
 * from the persona JSON, stores the session in shared preferences, then chains asynchronous
 * Retrofit calls. With one organization, populateTokeData goes straight to executeLabelApiCall.
 * With several organizations and a stored scope, it calls executeRefreshTokenApiCall, which then
 * reaches executeLabelApiCall. The labels callback reads the user saved in preferences, so that
 * save must happen before the call. Applicant roles continue to executeApplicantCall, and the
 * paths end by navigating, posting an event bus event or showing an alert, hiding the shared
 * loading view as requests finish.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager

import com.valrelia.ESP_LIB_ESPApplication
import com.valrelia.R
import com.valrelia.activities.ui.profile.ESP_LIB_ProfileMainScreen
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Enums
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.profile.ESP_LIB_ApplicationProfileDAO
import com.valrelia.models.token.ESP_LIB_PersonaDAO
import com.valrelia.models.token.ESP_LIB_PostTokenDAO
import com.valrelia.models.token.ESP_LIB_TokenDAO
import com.valrelia.models.token.ESP_LIB_UserDAO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.util.Arrays

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import utilities.model.ESP_LIB_Labels

/**
 * Has no fields, so each method gets its context, preferences, API service and views as arguments.
 */
class ESP_LIB_TokenCaller {

    /**
     * Works on a successful token response whose personas field is a JSON array held as a string.
     * It rewrites the body's role in place and stores session values through pref, then hands off
     * to the labels call, to an organization picker event, or to a scoped refresh token request.
     */
    fun populateTokeData(response: Response<out ESP_LIB_TokenDAO?>, bContext: Context?, pref: ESP_LIB_SharedPreference?, loadingView: View, supportFragmentManager: FragmentManager, password: String?, apiService: ESP_LIB_APIs?, txtenteremailpass: AppCompatTextView?) {
        // Both body() and personas are dereferenced with !!, so a missing body or personas field
        // throws here. An empty personas string leads to the login error alert in the else branch.
        if(response.body()!!.personas!!.isNotEmpty()) {
            // populate personas
            val applicantPersonaId = response.body()!!.applicantPersonaId?.toIntOrNull() ?: 0
            // A missing or non-numeric applicantPersonaId counts as 0. For example, "12" with role
            // "Admin" becomes applicant, while null with role "user" becomes assessor. A negative
            // id such as "-1" matches neither branch and leaves the role unchanged.
            if (applicantPersonaId > 0 && (ESP_LIB_Enums.admin.toString().equals(response.body()!!.role, ignoreCase = true) ||
                            ESP_LIB_Enums.user.toString().equals(response.body()!!.role, ignoreCase = true))) {
                response.body()!!.role = ESP_LIB_Enums.applicant.toString()
            } else if (applicantPersonaId == 0 && (ESP_LIB_Enums.admin.toString().equals(response.body()!!.role, ignoreCase = true) ||
                            ESP_LIB_Enums.user.toString().equals(response.body()!!.role, ignoreCase = true))) {
                response.body()!!.role = ESP_LIB_Enums.assessor.toString()
            } else if(applicantPersonaId == 0 && response.body() != null && ESP_LIB_Enums.applicant.toString().equals(response.body()!!.role, ignoreCase = true)) {
                response.body()!!.role = ESP_LIB_Enums.applicant.toString()
            }
            val json = response.body()!!.personas
            val gson = Gson()
            // Parses the persona string with Gson into a list. A null or empty result skips every
            // later step and leaves the loading view as it was.
            var myList: List<ESP_LIB_PersonaDAO?>? = gson.fromJson(json, object : TypeToken<List<ESP_LIB_PersonaDAO?>?>() {}.type)
            if (myList != null && myList.isNotEmpty()) {
                // Check for only applicant persona
                myList = ESP_LIB_CommonMethods().getApplicantOrganization(myList, bContext)
                // An empty filtered list is treated as a failed login: the spinner is hidden and
                // the login error is shown.
                if (myList == null || myList.isEmpty()) {
                    loadingView.visibility = View.GONE
                    if (bContext != null) {
                        ESP_LIB_CommonMethods().showAlertMessage(bContext.getString(R.string.esp_lib_text_login_label), bContext.getString(R.string.esp_lib_text_login_error), bContext)
                    }
                    return
                }
                // Puts the caller's password into the response body, so the later saves and the
                // refresh token request read it from there.
                response.body()!!.password = password
                // With exactly one organization, its persona supplies the scope id, name and
                // picture without asking the user.
                if (myList.size == 1) {
                    pref?.saveShowOrganizationMenu(false)
                    val user = ESP_LIB_UserDAO()
                    user.loginResponse = response.body()
                    pref?.saveAccessToken(user.loginResponse?.access_token)
                    pref?.saveUser(user)
                    pref?.saveUserEmail(response.body()!!.email)
                    pref?.saveUserEmail(response.body()!!.email)
                    pref?.saveUserPassword(response.body()!!.password)
                    pref?.saveScopeId(myList[0]!!.id)
                    pref?.saveOrganizationName(myList[0]!!.orgName)
                    pref?.saveProfilePic(myList[0]!!.orgImageUrl)
                    pref?.saveApplicantPersonaId(applicantPersonaId)
                    pref?.saveRefreshToken(response.body()!!.refresh_token)
                    // Admin, user and assessor are all stored as the assessor selected role. Any
                    // other role, such as applicant, is stored as it is.
                    if (ESP_LIB_Enums.admin.toString().equals(response.body()!!.role, ignoreCase = true) || ESP_LIB_Enums.user.toString().equals(response.body()!!.role, ignoreCase = true) || ESP_LIB_Enums.assessor.toString().equals(response.body()!!.role, ignoreCase = true)) {
                        pref?.saveSelectedUserRole(ESP_LIB_Enums.assessor.toString())
                    } else {
                        pref?.saveSelectedUserRole(response.body()!!.role)
                    }
                    if (bContext != null) {
                        // get labels call
                        executeLabelApiCall(response, loadingView, apiService, pref, bContext, txtenteremailpass)
                    }
                } else if (myList.size > 1) {
                    // The refresh token is saved before branching, so the organization picker
                    // reached through the event can use it later.
                    pref?.saveRefreshToken(response.body()!!.refresh_token)
                    var scopeId = pref?.scopeId
                    // With no organization chosen before, the loading view is hidden and the whole
                    // body is posted on the event bus for an organization choice.
                    if (scopeId == null || scopeId.isEmpty()) {
                        loadingView.visibility = View.GONE
                        EventBus.getDefault().post(EventTriggers.popOrganizationWindow(response.body()))
                    } else {
                        pref?.saveUserEmail(response.body()!!.email)
                        pref?.saveUserPassword(response.body()!!.password)
                        // A scope id was stored earlier, so a new token for that scope is
                        // requested with the refresh_token grant and the fixed client id.
                        val tokenDAO = ESP_LIB_PostTokenDAO()
                        tokenDAO.client_id = "ESPMobile"
                        tokenDAO.grant_type = "refresh_token"
                        tokenDAO.password = response.body()!!.password
                        tokenDAO.username = response.body()!!.email
                        tokenDAO.scope = scopeId
                        tokenDAO.refresh_token = response.body()!!.refresh_token
                        executeRefreshTokenApiCall(tokenDAO, loadingView, apiService, bContext, pref, txtenteremailpass)
                    }
                }
            }
        } else {
            // show error alert
            loadingView.visibility = View.GONE
            if (bContext != null) {
                ESP_LIB_CommonMethods().showAlertMessage(bContext.getString(R.string.esp_lib_text_login_label), bContext.getString(R.string.esp_lib_text_login_error), bContext)
            }
        }
    }


    /**
     * Fetches labels and then checks the locales of the persona that matches the stored user's
     * organizationId. Staff roles navigate or fall back to the default language; other roles go on
     * to the applicant profile check.
     */
    fun executeLabelApiCall(serviceResponse: Response<out ESP_LIB_TokenDAO?>, loadingView: View, apiService: ESP_LIB_APIs?, pref: ESP_LIB_SharedPreference?, bContext: Context, txtenteremailpass: AppCompatTextView?) {
        // Without a connection this returns without changing the loading view or showing a
        // message.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext)) {
            return
        }
        loadingView.visibility = View.VISIBLE
        val call: Call<ESP_LIB_Labels>? = apiService?.getLabels()
        call?.enqueue(object : Callback<ESP_LIB_Labels?> {
            override fun onResponse(call: Call<ESP_LIB_Labels?>, response: Response<ESP_LIB_Labels?>) {
                // The body is saved even when it is null, for example on an error response.
                pref?.savelabels(response.body())
                loadingView.visibility = View.GONE
                // check organization locales
                val personas = pref?.user?.loginResponse?.personas
                // The personas and organization id come from the user saved in preferences, not
                // from serviceResponse, so the caller must save the user first.
                val selectedOrgID = pref?.user?.loginResponse?.organizationId
                try {
                    // Each persona whose orgId matches ignoring case runs the branch below, so
                    // duplicate matches would run it more than once.
                    val jsonArray = JSONArray(personas)
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        val orgId = obj.getString("orgId")
                        if (orgId.equals(selectedOrgID, ignoreCase = true)) {
                            val locales = obj.getString("locales")
                            // The comma split drops only trailing empty entries: "en,ar," gives
                            // [en, ar], while "en,,ar" keeps the empty middle entry.
                            val localesList = locales.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val myList = ArrayList(Arrays.asList(*localesList))
                            // for applicant
                            val role = serviceResponse.body()?.role
                            pref?.user?.role = role
                            // Any role other than admin, user or assessor, including applicant and
                            // null, takes the applicant path.
                            if (!ESP_LIB_Enums.admin.toString().equals(role, ignoreCase = true) && !ESP_LIB_Enums.user.toString().equals(role, ignoreCase = true) && !ESP_LIB_Enums.assessor.toString().equals(role, ignoreCase = true)) {
                                executeApplicantCall(myList, loadingView, apiService!!, pref, bContext, txtenteremailpass)
                            } else {
                                loadingView.visibility = View.GONE
                                if (myList.contains(pref?.language)) {
                                    // Navigation is skipped only when the text view shows the
                                    // not-linked text. A null view yields the string "null", which
                                    // differs, so navigation goes ahead.
                                    if (txtenteremailpass?.text.toString() != bContext.getString(R.string.esp_lib_tAext_idenedinotlinkedtext)) {
                                        // connect intent
                                        callIntentToClass(bContext)
                                    }
                                } else {
                                    revertDefaultLanguage(bContext, pref)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // JSONException also covers a persona without an orgId or locales key, so such
                    // data shows the login error alert.
                    loadingView.visibility = View.GONE
                    e.printStackTrace()
                    ESP_LIB_CommonMethods().showAlertMessage(bContext.getString(R.string.esp_lib_text_login_label), bContext.getString(R.string.esp_lib_text_login_error), bContext)
                }
            }

            override fun onFailure(call: Call<ESP_LIB_Labels?>, t: Throwable) {
                loadingView.visibility = View.GONE
                // The cast requires bContext to be an Activity; any other Context throws
                // ClassCastException.
                ESP_LIB_CommonMethods().messageBox(bContext.getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
            }
        })
    }

    /**
     * When running as a library component, it reports success on the event bus and finishes the
     * calling Activity; otherwise it opens the navigation drawer screen.
     */
    private fun callIntentToClass(bContext: Context) {
        if (ESP_LIB_ESPApplication.getInstance()!!.isLibraryComponent) {
            val eventPopulateLabels: EventTriggers.LibraryLoginSuccess = EventTriggers.LibraryLoginSuccess()
            EventBus.getDefault().post(eventPopulateLabels)
            (bContext as Activity).finish()
        } else {
            val mainIntent = Intent(bContext, ESP_LIB_NavigationDrawerActivity::class.java)
            val mainIntentCompone = mainIntent.component
            // makeRestartActivityTask clears the current task and makes the drawer activity its
            // root, so back does not return to login.
            val restartIntent = Intent.makeRestartActivityTask(mainIntentCompone)
            bContext.startActivity(restartIntent)
        }
    }

    /**
     * Requests a token for postTokenDAO.scope. On success it applies the same role mapping as
     * populateTokeData, saves the new login response as the user, and then calls
     * executeLabelApiCall.
     */
    fun executeRefreshTokenApiCall(postTokenDAO: ESP_LIB_PostTokenDAO, loadingView: View, apiService: ESP_LIB_APIs?, bContext: Context?, pref: ESP_LIB_SharedPreference?, txtenteremailpass: AppCompatTextView?) {
        // A null context skips the connectivity check, but the success path later uses bContext!!
        // and throws.
        if (bContext != null && !ESP_LIB_CommonMethods().isInternetAvailable(bContext)) {
            return
        }
        loadingView.visibility = View.VISIBLE
        // The scope value is passed both as the first argument and as the sixth.
        val call = apiService?.getRefreshToken(postTokenDAO.scope, postTokenDAO.grant_type, postTokenDAO.username, postTokenDAO.password,
                postTokenDAO.client_id, postTokenDAO.scope,postTokenDAO.refresh_token)
        call?.enqueue(object : Callback<ESP_LIB_TokenDAO?> {
            override fun onResponse(call: Call<ESP_LIB_TokenDAO?>, response: Response<ESP_LIB_TokenDAO?>) {
                // Retrofit gives a null body for non-2xx responses, so the else branch reads the
                // error body instead.
                if (response.body() != null) {
                    // populate personas
                    if(response.body()!!.personas!!.isNotEmpty()) {
                        val applicantPersonaId = response.body()!!.applicantPersonaId?.toIntOrNull() ?: 0

                        if (applicantPersonaId > 0 && (ESP_LIB_Enums.admin.toString().equals(response.body()!!.role, ignoreCase = true) || ESP_LIB_Enums.user.toString().equals(response.body()!!.role, ignoreCase = true))) {
                            response.body()!!.role = ESP_LIB_Enums.applicant.toString()
                        } else if (applicantPersonaId == 0 && (ESP_LIB_Enums.admin.toString().equals(response.body()!!.role, ignoreCase = true) || ESP_LIB_Enums.user.toString().equals(response.body()!!.role, ignoreCase = true))) {
                            response.body()!!.role = ESP_LIB_Enums.assessor.toString()
                        } else if (applicantPersonaId == 0 && response.body() != null && ESP_LIB_Enums.applicant.toString().equals(response.body()!!.role, ignoreCase = true)) {
                            response.body()!!.role = ESP_LIB_Enums.applicant.toString()
                        }

                        // Saving the new user replaces the stored login response, and
                        // executeLabelApiCall then reads personas and organizationId from it.
                        val user = ESP_LIB_UserDAO()
                        user.loginResponse = response.body()
                        pref?.saveAccessToken(user.loginResponse?.access_token)
                        pref?.saveApplicantPersonaId(applicantPersonaId)
                        pref?.saveUser(user)
                        // get labels call
                        executeLabelApiCall(response, loadingView, apiService, pref, bContext!!, txtenteremailpass)
                    } else {
                        loadingView.visibility = View.GONE
                        if (bContext != null) {
                            ESP_LIB_CommonMethods().showAlertMessage(bContext.getString(R.string.esp_lib_text_login_label), bContext.getString(R.string.esp_lib_text_login_error), bContext)
                        }
                    }
                } else {
                    loadingView.visibility = View.GONE
                    try {
                        // errorBody().string() can throw IOException, which is only logged, so no
                        // alert is shown in that case.
                        val message = invalidAttempts(response.errorBody()?.string().toString(), bContext, loadingView)
                        if (bContext != null) {
                            ESP_LIB_CommonMethods().showAlertMessage(bContext.getString(R.string.esp_lib_text_login_label), message, bContext)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<ESP_LIB_TokenDAO?>, t: Throwable) {
                loadingView.visibility = View.GONE
                if (bContext != null) {
                    ESP_LIB_CommonMethods().messageBox(bContext.getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
                }
            }
        })
    }

    /**
     * Turns an OAuth-style error JSON into a user message and always hides the loading view. It
     * starts from the generic login error, which is kept when parsing fails or no count case
     * applies.
     */
    fun invalidAttempts(errorBody: String, bContext: Context?, loadingView: View): String? {
        var errorCode: String
        var errorDescription: String
        var attemptsRemaining = 0
        var message: String? = bContext?.getString(R.string.esp_lib_text_login_error)
        try {
            // Both error and error_description must be present; if either is missing, the
            // exception leaves attemptsRemaining at 0 and the generic message.
            val jObjError = JSONObject(errorBody)
            errorCode = jObjError.getString("error")
            errorDescription = jObjError.getString("error_description")
            // An error equal to the localized locked text sets the count to -1, so the locked
            // account message is not overwritten below.
            if (errorCode.equals(bContext?.getString(R.string.esp_lib_text_locked), ignoreCase = true)) {
                attemptsRemaining = -1
                message = bContext?.getString(R.string.esp_lib_text_login_error_account_locked)
            } else {
                // Reads the count after the first colon: "invalid_grant:2" gives 2. Text without a
                // colon throws on strings[1] and is caught, so the count stays 0.
                val strings = errorCode.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                attemptsRemaining = strings[1].toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingView.visibility = View.GONE

        // Counts 3, 2 and 1 get their own messages and anything above 5 gets the locked message.
        // Counts 0, 4 and 5 keep the earlier message.
        if (attemptsRemaining == 3) {
            message = bContext?.getString(R.string.esp_lib_text_login_error_remaining3)
        } else if (attemptsRemaining == 2) {
            message = bContext?.getString(R.string.esp_lib_text_login_error_remaining2)
        } else if (attemptsRemaining == 1) {
            message = bContext?.getString(R.string.esp_lib_text_login_error_remaining1)
        } else if (attemptsRemaining > 5) {
            message = bContext?.getString(R.string.esp_lib_text_login_error_locked)
        }
        return message
    }

    /**
     * Loads the applicant profile for applicant roles. A submitted profile gets the same locale
     * check as staff roles; an unsubmitted one restarts the task on the profile screen.
     */
    fun executeApplicantCall(myList: ArrayList<String>, loadingView: View, apiService: ESP_LIB_APIs, pref: ESP_LIB_SharedPreference?, bContext: Context, txtenteremailpass: AppCompatTextView?) {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext)) {
            return
        }
        loadingView.visibility = View.VISIBLE
        val call = apiService.applicant
        call.enqueue(object : Callback<ESP_LIB_ApplicationProfileDAO?> {
            override fun onResponse(call: Call<ESP_LIB_ApplicationProfileDAO?>, response: Response<ESP_LIB_ApplicationProfileDAO?>) {
                loadingView.visibility = View.GONE
                if (response.body() != null) {
                    // applicant is dereferenced with !!, so a body without an applicant throws
                    // inside the callback.
                    if (response.body()!!.applicant!!.isProfileSubmitted) {
                        // check organization locales
                        if (myList.contains(pref?.language)) {
                            // Here the safe call makes a null view compare as null, which also
                            // differs from the resource text, so navigation goes ahead.
                            if (txtenteremailpass?.text?.toString() != bContext.getString(R.string.esp_lib_tAext_idenedinotlinkedtext)) {
                                // connect intent
                                callIntentToClass(bContext)
                            }
                        } else {
                            revertDefaultLanguage(bContext, pref)
                        }
                    } else if (txtenteremailpass?.text.toString() != bContext.getString(R.string.esp_lib_tAext_idenedinotlinkedtext)) {
                        // Restarts the task with the profile screen as its root, so the applicant
                        // finishes the profile before reaching the main screen.
                        val mainIntent = Intent(bContext, ESP_LIB_ProfileMainScreen::class.java)
                        val mainIntentCompone = mainIntent.component
                        val restartIntent = Intent.makeRestartActivityTask(mainIntentCompone)
                        bContext.startActivity(restartIntent)
                    }
                } else {
                    // A null body, such as an HTTP error, shows the generic failure box; the cast
                    // requires bContext to be an Activity.
                    ESP_LIB_CommonMethods().messageBox(bContext.getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
                }
            }

            override fun onFailure(call: Call<ESP_LIB_ApplicationProfileDAO?>, t: Throwable) {
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(bContext.getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
            }
        })
    }

    /**
     * Only builds and shows a notice naming the language the organization lacks.
     */
    private fun revertDefaultLanguage(bContext: Context, pref: ESP_LIB_SharedPreference?) {
        var lang = bContext.getString(R.string.esp_lib_text_english)
        // The match is case-sensitive, so "AR" or null gets the English label.
        if ("ar".equals(pref?.language, ignoreCase = false)) {
            lang = bContext.getString(R.string.esp_lib_text_arabic)
        }
        // Joins the three pieces with single spaces, for example "<org_dont_have> English
        // <reverting_language>".
        val message = bContext.getString(R.string.esp_lib_text_org_dont_have) + " " + lang + " " + bContext.getString(R.string.esp_lib_text_reverting_language)
        showAlertMessage(message, bContext, pref)
    }

    /**
     * Can be called from any thread. A null context is checked inside the posted block, so nothing
     * is shown.
     */
    private fun showAlertMessage(message: String, activity: Context?, pref: ESP_LIB_SharedPreference?) {
        val mainHandler = Handler(Looper.getMainLooper())
        // the dialog has to be shown on the UI thread
        mainHandler.post {
            if (activity != null) {
                // The dialog cannot be cancelled with back or an outside tap; only OK dismisses
                // it.
                AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
            }
        }
    }
}
