/*
 * Lets the user compose a question for an application stage from three inputs: the question text,
 * the days to complete it and an owner picked on another screen. onCreate reads the stage criteria
 * and the application response from the launching intent. It then wires the inputs so validation
 * enables the submit button only when all three fields hold non-blank text. The owner comes back
 * through an EventBus event rather than an activity result, so the activity stays registered from
 * onStart until onDestroy. Submitting posts the question while a loading overlay blocks back
 * navigation, and on success a full-screen dialog is shown.
 */
package com.valrelia.askaquestion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ActivityStageDetails
import com.valrelia.activities.ESP_LIB_OnBehalfUsersList
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_FullScreenDialog
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_AskaQuestionDAO
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.google.android.material.textfield.TextInputEditText

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_Ask_Question : ESP_LIB_BaseActivity(){

    var apiService : ESP_LIB_APIs?=null
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * Set from the "criteriaListDAO" intent extra; postQuestion copies its enabled, expanded and
     * stage id values into the request body.
     */
    var dynamicStagesCriteriaListDAO: ESP_LIB_DynamicStagesCriteriaListDAO? = null
    /**
     * Set from the "actualResponseJson" extra; it supplies the application id for the request and
     * is passed on to the user list screen.
     */
    var actualResponseESPLIB : ESP_LIB_DynamicResponseDAO? = null
    /**
     * Filled only by selectedAskQuestionUserEvent; postQuestion needs it to be non-null.
     */
    var selectedUser:ESP_LIB_UsersListDAO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_ask_question)

        initialize()

        val userValueEtxt = findViewById<TextInputEditText>(R.id.etxtuserValue)
        // The picked user is not returned as an activity result; the list screen's choice arrives
        // through selectedAskQuestionUserEvent, which fills this field.
        userValueEtxt.setOnClickListener{
            val intent = Intent(this@ESP_LIB_Ask_Question.bContext, ESP_LIB_OnBehalfUsersList::class.java)
            intent.putExtra("askQuestionUsers", true)
            intent.putExtra("actualResponseJson", actualResponseESPLIB as Serializable?)
            startActivity(intent)
        }

        val btTask = findViewById<AppCompatButton>(R.id.btask)
        btTask.setOnClickListener {
            postQuestion()
        }

        // Each keystroke in the question or days field re-runs validation, so the button state
        // always follows the current text.
        findViewById<TextInputEditText>(R.id.etxtquestion).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                validateFields()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
            }
        })

        findViewById<TextInputEditText>(R.id.etxtdays).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                validateFields()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
            }
        })

        findViewById<AppCompatButton>(R.id.btcancel).setOnClickListener{
            onBackPressed()
        }
    }

    /**
     * Both intent extras must be present with these exact types, because the non-null casts throw
     * when an extra is missing.
     */
    private fun initialize() {
        setSupportActionBar(findViewById<Toolbar>(R.id.gradientcurvetoolbar))
        val actionBar = supportActionBar
        actionBar?.title = ""
        findViewById<AppCompatTextView>(R.id.headingtext).text = getString(R.string.esp_lib_text_ask_question)
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener {
            onBackPressed()
        }

        pref = ESP_LIB_SharedPreference(bContext!!)
        apiService = compRoot?.getService(this@ESP_LIB_Ask_Question)
        dynamicStagesCriteriaListDAO = intent.getSerializableExtra("criteriaListDAO") as ESP_LIB_DynamicStagesCriteriaListDAO
        actualResponseESPLIB = intent.getSerializableExtra("actualResponseJson") as ESP_LIB_DynamicResponseDAO

    }

    /**
     * Blank means empty after trimming, so a field holding only spaces keeps the button disabled;
     * the user field takes part even though it is filled from code rather than typed.
     */
    private fun validateFields() {
        if (findViewById<TextInputEditText>(R.id.etxtquestion).text.toString().trim().isEmpty()
            || findViewById<TextInputEditText>(R.id.etxtdays).text.toString().trim().isEmpty()
            || findViewById<TextInputEditText>(R.id.etxtuserValue).text.toString().trim().isEmpty())
        {
            findViewById<AppCompatButton>(R.id.btask).isEnabled = false
            findViewById<AppCompatButton>(R.id.btask).alpha = 0.5f
            findViewById<AppCompatButton>(R.id.btask).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)

        }
        else {
            findViewById<AppCompatButton>(R.id.btask).isEnabled = true
            findViewById<AppCompatButton>(R.id.btask).alpha = 1f
            findViewById<AppCompatButton>(R.id.btask).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        }
    }

    /**
     * When isInternetAvailable reports false, the method returns before building the body or
     * showing the loader.
     */
    private fun postQuestion() {
        if(!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!))
            return

        val  applicationId:Int? = actualResponseESPLIB?.applicationId
        val body: ESP_LIB_AskaQuestionDAO = ESP_LIB_AskaQuestionDAO()
        // toInt throws unless the days text is a whole number within Int range, for example "7";
        // validation only checks that the field is non-blank.
        body.daysToComplete = findViewById<TextInputEditText>(R.id.etxtdays).text.toString().toInt()
        // The non-null assertions require the criteria passed in the intent to carry these three
        // values.
        body.isEnabled = dynamicStagesCriteriaListDAO?.isEnabled!!
        body.isExpended = dynamicStagesCriteriaListDAO?.isExpended!!
        body.name = findViewById<TextInputEditText>(R.id.etxtquestion).text.toString()
        body.stageId = dynamicStagesCriteriaListDAO?.stageId!!

        // A job-role selection fills ownerIdJobRole and any other selection fills ownerId, so only
        // one owner field is set; the assertion needs a user to have been chosen.
        if(selectedUser != null && selectedUser!!.isJobRole)
            body.ownerIdJobRole = selectedUser?.id!!
        else
            body.ownerId = selectedUser?.id!!

        // Showing the loader before enqueueing is what makes onBackPressed ignore back presses
        // until a callback hides it again.
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val call: Call<Any>? =apiService?.postQuestion(applicationId, body)
        // Retrofit delivers these callbacks on the main thread, so the views can be changed
        // directly here.
        call?.enqueue(object : Callback<Any?> {
            override fun onResponse(
                call: Call<Any?>,
                response: Response<Any?>
            ) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                if (response.isSuccessful)
                {
                    // Success only shows the dialog; leaving the screen happens later in
                    // popupismissEvent, when the dismiss event arrives.
                    val newFragment = ESP_LIB_FullScreenDialog()
                    val args = Bundle()
                    args.putString("message", getString(R.string.esp_lib_text_question_posted_successfully))
                    newFragment.setArguments(args)
                    newFragment.show(supportFragmentManager, "popup")

                }else
                {
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                // Network or conversion failures show the same generic message as a non-2xx
                // response, and the loader is hidden so back works again.
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }
        })
    }

    // Hides the keyboard when touching outside the focused text field
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-relative, matching the global visible rect of the
                // focused field; a touch inside the field leaves the keyboard up.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touched view still receives the tap after the
        // keyboard closes.
        return super.dispatchTouchEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popupismissEvent(popUpDismiss: EventTriggers.PopUpDismissEvent) {
        // Sets a static flag on the stage details screen before this activity closes; the loader
        // is already hidden by then, so onBackPressed finishes the activity.
        ESP_LIB_ActivityStageDetails.isGoBAck = true
        onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectedAskQuestionUserEvent(eventclick: EventTriggers.SelectedAskQuestionUserEvent) {
        // The payload is cast without a check, so the event must carry a users-list item; the name
        // fills the field and validation re-runs because no text watcher sees this change.
        val data = eventclick.dao as ESP_LIB_UsersListDAO
        findViewById<TextInputEditText>(R.id.etxtuserValue).setText(data.fullName)
        selectedUser = data
        validateFields()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity returns to the foreground while registration
        // lasts until onDestroy, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so events posted after the activity is destroyed
        // no longer reach it.
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        // Both the toolbar back button and the cancel button route through here, so every exit is
        // blocked while a request is in flight.
        if(findViewById<View>(R.id.loadingView).visibility == View.VISIBLE)
            return
        super.onBackPressed()
    }

}
