/*
 * Shows a screen where the user writes a comment and sends a resubmission request for the
 * application carried in the launching intent. `initialize` reads the intent extras and the API
 * service before any click handler can run. Each edit of the comment field re-runs
 * `validateFields`, which turns the submit button on or off. Submitting shows the loading overlay,
 * which also blocks back navigation, until the call returns: success opens a full-screen dialog,
 * and any other result shows an error box. Once a `PopUpDismissEvent` arrives over EventBus while
 * the screen is started, the activity raises a static flag on the stage details screen and
 * finishes.
 */
package com.valrelia.resubmission

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ActivityStageDetails
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_FullScreenDialog
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.valrelia.models.resubmission.ESP_LIB_RequestResubmissionDAO
import com.google.android.material.textfield.TextInputEditText

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_Request_Resubmission : ESP_LIB_BaseActivity() {
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * Set from the "criteriaListDAO" intent extra in `initialize`.
     */
    var dynamicStagesCriteriaListDAO: ESP_LIB_DynamicStagesCriteriaListDAO? = null
    /**
     * Set from the "actualResponseJson" intent extra; its application id is the one sent with the
     * request.
     */
    var actualResponseESPLIB: ESP_LIB_DynamicResponseDAO? = null
    var apiService: ESP_LIB_APIs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and `requestFeature` come before `setContentView`, since Android rejects
        // `requestFeature` once content has been added.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.esp_lib_activity_request_resubmission)
        // Runs before the listeners are attached, so `resubmitRequest` always finds the intent
        // data and `apiService` already loaded.
        initialize()
        findViewById<AppCompatButton>(R.id.btsubmit).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                resubmitRequest()
            }
        })

        findViewById<TextInputEditText>(R.id.etxtcomment).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Re-checks the button on every change, including deletions that leave the field
                // blank.
                validateFields()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        findViewById<ImageView>(R.id.ivcross).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        findViewById<AppCompatButton>(R.id.btcancel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

    }

    private fun initialize() {
        setSupportActionBar(findViewById<Toolbar>(R.id.gradientcurvetoolbar))
        // The `!!` throws if the base context is null.
        pref = ESP_LIB_SharedPreference(this.getBContext()!!)
        apiService = this.getCompRoot()?.getService(this)
        // Casting to a non-null type throws if the extra is missing or of another class, so
        // callers must supply both extras.
        dynamicStagesCriteriaListDAO = intent.getSerializableExtra("criteriaListDAO") as ESP_LIB_DynamicStagesCriteriaListDAO
        actualResponseESPLIB = intent.getSerializableExtra("actualResponseJson") as ESP_LIB_DynamicResponseDAO
    }

    private fun validateFields() {
        val comment = findViewById<TextInputEditText>(R.id.etxtcomment)
        // Trimming makes whitespace-only input count as empty, so "   " keeps the button disabled
        // and " ok " enables it.
        if (comment.text.toString().trim().isEmpty()
        ) {
            findViewById<AppCompatButton>(R.id.btsubmit).isEnabled = false
            // The dimmed alpha of 0.5 and the grey background make the disabled state visible, and
            // the green background marks it enabled.
            findViewById<AppCompatButton>(R.id.btsubmit).alpha = 0.5f
            findViewById<AppCompatButton>(R.id.btsubmit).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        } else {
            findViewById<AppCompatButton>(R.id.btsubmit).isEnabled = true
            findViewById<AppCompatButton>(R.id.btsubmit).alpha = 1f
            findViewById<AppCompatButton>(R.id.btsubmit).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        }
    }

    private fun resubmitRequest() {
        val commonMethods = ESP_LIB_CommonMethods()
        // When offline the method returns before the overlay is shown, so nothing changes on
        // screen and no request is sent.
        if (!commonMethods.isInternetAvailable(this.getBContext()!!)) {
            return
        }
        // While this overlay is visible, `onBackPressed` ignores back presses, so the user can't
        // leave mid-request.
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val requestResubmissionDAO = ESP_LIB_RequestResubmissionDAO()
        // The `!!` throws if the response or its application id is null.
        requestResubmissionDAO.setApplicationId(actualResponseESPLIB?.getApplicationId()!!)
        val comment = findViewById<TextInputEditText>(R.id.etxtcomment)
        // The comment is sent untrimmed, exactly as typed.
        requestResubmissionDAO.setComments(comment.text.toString())
        // The `Int` body of the response is never read, so only the HTTP status decides which
        // branch runs.
        apiService?.resubmitRequest(requestResubmissionDAO)?.enqueue(object : Callback<Int> {
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                // A non-2xx response shows an error message. The success dialog appears only
                // for 2xx.
                if (response.isSuccessful) {
                    // The dialog's message comes from the bundle key "message".
                    val fullScreenDialog = ESP_LIB_FullScreenDialog()
                    val bundle = Bundle()
                    bundle.putString(
                        "message",
                        this@ESP_LIB_Request_Resubmission.getString(R.string.esp_lib_text_request_resubmission_success)
                    )
                    fullScreenDialog.arguments = bundle
                    fullScreenDialog.show(
                        this@ESP_LIB_Request_Resubmission.supportFragmentManager,
                        "popup"
                    )
                } else {
                    ESP_LIB_CommonMethods().messageBox(
                        this@ESP_LIB_Request_Resubmission.getString(R.string.esp_lib_text_some_thing_went_wrong),
                        this@ESP_LIB_Request_Resubmission.getBContext() as Activity?
                    )
                }
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                ESP_LIB_CommonMethods().messageBox(
                    this@ESP_LIB_Request_Resubmission.getString(R.string.esp_lib_text_some_thing_went_wrong),
                    this@ESP_LIB_Request_Resubmission.getBContext() as Activity?
                )
                // The overlay is hidden here as well, so back navigation works again after a
                // network failure.
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }

        })
    }

    /**
     * On each touch-down outside the focused `EditText`, focus is cleared and the keyboard hidden;
     * the event still goes on to normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, which matches the global rect from
                // `getGlobalVisibleRect`.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Back is swallowed only while the loading overlay is visible.
        if (findViewById<View>(R.id.loadingView).visibility == View.VISIBLE) {
            return
        }
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in `onStop` means dismiss events posted while the activity is stopped are
        // not delivered to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so `finish` is called safely from UI code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popupismissEvent(popUpDismiss: EventTriggers.PopUpDismissEvent) {
        // Sets the static flag on the stage details screen before this activity closes.
        ESP_LIB_ActivityStageDetails.isGoBAck = true
        finish()
    }
}
