/*
 * Lets the user write or edit feedback text and a star rating for an application and send it to
 * the server. Intent extras supply the screen title, the button label, the application id and any
 * existing feedback. Existing feedback prefills the fields and makes submission an update rather
 * than an add. The text watcher and the rating listener both go through setEnable, which keeps the
 * submit button disabled until both text and a whole-star rating are present. A successful
 * response posts a refresh event on the default EventBus and closes the screen; otherwise an error
 * dialog is shown.
 */
package com.valrelia.activities

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_ApplicationFeedbackModel
import com.valrelia.singlecontroller.CompRoot
import com.google.android.material.textfield.TextInputEditText
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_AddRequestFeedback : ESP_LIB_BaseActivity() {

    /**
     * Each of these getters reads the launching intent again on every access instead of caching
     * the value.
     */
    val _title: String?
        get() {
            return intent.getStringExtra("title")
        }

    val submitTitle: String?
        get() {
            return intent.getStringExtra("submit_title")
        }

    /**
     * Non-null only when feedback already exists, and this decides between the update and add
     * calls in executeApiCall.
     */
    val requestFeedback: ESP_LIB_ApplicationFeedbackModel?
        get() {
            return intent.getSerializableExtra("request_feedback") as? ESP_LIB_ApplicationFeedbackModel
        }

    /**
     * Falls back to 0 when the extra is absent.
     */
    val applicationId: Int
        get() {
            return intent.getIntExtra("applicationId", 0)
        }

    var pref: ESP_LIB_SharedPreference? = null
    var apiService: ESP_LIB_APIs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_add_request_feedback)




        // The fields are prefilled before the text watcher is registered, so this does not trigger
        // setEnable; initailize checks the button state again afterwards.
        findViewById<TextInputEditText>(R.id.txtreason).setText(requestFeedback?.getFeedback())
        findViewById<AppCompatRatingBar>(R.id.ratingBar).max = 5
        // The stored Int rating becomes a Float here; with no existing feedback it starts at 0,
        // which keeps submit disabled.
        findViewById<AppCompatRatingBar>(R.id.ratingBar).rating =
            requestFeedback?.getRating()?.toFloat() ?: 0f


        initailize()
        findViewById<TextInputEditText>(R.id.txtreason).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setEnable(s)
            }

            override fun afterTextChanged(search_text: Editable) {

            }

        })

        // Checks again with the current text, because a change in rating alone can enable or
        // disable submit.
        findViewById<AppCompatRatingBar>(R.id.ratingBar).onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, _, _ ->
                setEnable(findViewById<TextInputEditText>(R.id.txtreason).text.toString())
            }

        findViewById<AppCompatButton>(R.id.btcancel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })

        // This can only fire after setEnable has enabled the button.
        findViewById<AppCompatButton>(R.id.btnsubmit).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                executeApiCall()
            }
        })

    }


    /**
     * Must run after setContentView because it looks up toolbar and button views; apiService and
     * pref stay null if getBContext returns null.
     */
    private fun initailize() {
        this.apiService = getBContext()?.let { CompRoot().getService(it) }

        pref = getBContext()?.let { ESP_LIB_SharedPreference(it) }

        setSupportActionBar(findViewById(R.id.gradienttoolbar))
        supportActionBar?.setTitle("")
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        // Falls back to a default heading when no title extra is given.
        findViewById<AppCompatTextView>(R.id.toolbarheading).text =
            _title ?: getString(R.string.esp_lib_text_leave_feedback)

        // The button starts disabled; the setEnable call below may enable it at once when the
        // prefilled text and rating are both present.
        findViewById<AppCompatButton>(R.id.btnsubmit)
            .setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        findViewById<AppCompatButton>(R.id.btnsubmit).alpha = 0.5f
        findViewById<AppCompatButton>(R.id.btnsubmit).isEnabled = false

        submitTitle?.let {
            findViewById<AppCompatButton>(R.id.btnsubmit).text = it
        }
        setEnable(findViewById<TextInputEditText>(R.id.txtreason).text.toString())

    }

    /**
     * Enables the button only when the text is non-empty and the rating truncates to at least 1.
     * For example, text "ok" with rating 0.5 gives toInt 0, so the button stays disabled, while
     * rating 3.0 enables it. Whitespace-only text counts as non-empty.
     */
    fun setEnable(s: CharSequence) {

        if (s.isEmpty() || findViewById<AppCompatRatingBar>(R.id.ratingBar).rating.toInt() == 0) {
            findViewById<AppCompatButton>(R.id.btnsubmit)
                .setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
            findViewById<AppCompatButton>(R.id.btnsubmit).alpha = 0.5f
            findViewById<AppCompatButton>(R.id.btnsubmit).isEnabled = false
        } else {
            findViewById<AppCompatButton>(R.id.btnsubmit)
                .setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
            findViewById<AppCompatButton>(R.id.btnsubmit).alpha = 1f
            findViewById<AppCompatButton>(R.id.btnsubmit).isEnabled = true
        }

    }


    fun executeApiCall() {
        // Shows the loading overlay, which both callbacks hide again.
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE

        // Reuses the existing feedback object when there is one, so fields not set below keep
        // their values; otherwise it starts from a new model. The current text, the truncated
        // rating and the application id are written over it.
        val _requestFeedback = intent.getSerializableExtra("request_feedback") as? ESP_LIB_ApplicationFeedbackModel
            ?: ESP_LIB_ApplicationFeedbackModel()
        _requestFeedback.apply {
            setApplicationId(this@ESP_LIB_AddRequestFeedback.applicationId)
            setFeedback(findViewById<TextInputEditText>(R.id.txtreason).text.toString())
            setRating(findViewById<AppCompatRatingBar>(R.id.ratingBar).rating.toInt())
        }


        // Both calls only build a Retrofit Call and nothing is sent until enqueue, so the update
        // call built here is replaced by the add call when no feedback existed.
        var call = this.apiService?.updateApplicationFeedback(_requestFeedback)
        if (requestFeedback == null) {
            call = this.apiService?.addApplicationFeedback(_requestFeedback)
        }

        call?.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {

                // Any non-2xx code is shown as an error and keeps the screen open with its input.
                // Only a successful response is handled as success.
                if (!response.isSuccessful) {
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        getBContext() as Activity
                    )
                } else {
                    // Posted before closing, so any subscriber to the refresh event can reload its
                    // data.
                    EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "refresh"))
                    onBackPressed()
                }
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Network and conversion failures end here, and the input stays in place for
                // another try.
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    getBContext() as Activity
                )
            }
        })
    }


}
