/*
 * Lets the user send an application back to an earlier stage along with a written reason.
 * initialize reads the application response and criteria from the intent; onCreate then lists the
 * stages between the current stage and the nearest earlier LINK stage and shows them in a spinner.
 * The return button is enabled only once a reason and a stage are both chosen. Pressing it posts a
 * return request and, on success, shows a full-screen dialog. Its dismissal arrives over EventBus
 * and closes this screen, while back presses are ignored as long as the loading view is visible.
 */
package com.valrelia.returnstage

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ActivityStageDetails
import com.valrelia.adapters.ESP_LIB_CustomSpinnerAdapter
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Constants
import com.valrelia.common.ESP_LIB_FullScreenDialog
import com.valrelia.common.ESP_LIB_MaterialSpinner
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesDAO
import com.valrelia.models.returnstage.ESP_LIB_ReturnStageDAO

import kotlinx.android.synthetic.main.esp_lib_activity_return_stage.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_Return_Stage : ESP_LIB_BaseActivity()
{
    var pref: ESP_LIB_SharedPreference? = null

    /**
     * Stays -1 until the user picks a stage in the spinner, and validateFields treats -1 as no
     * choice made.
     */
    var selectedStageId: Int = -1
    var selectedStage = ""
    /**
     * listOfStages and listNameOfstages are filled together, so the same index refers to the same
     * stage in both, and the spinner position is used as that index.
     */
    var listOfStages = ArrayList<ESP_LIB_DynamicStagesDAO>()
    var listNameOfstages = ArrayList<String>()

    var apiService: ESP_LIB_APIs? = null

    var dynamicStagesCriteriaListDAO: ESP_LIB_DynamicStagesCriteriaListDAO? = null
    var actualResponseESPLIB: ESP_LIB_DynamicResponseDAO? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        ESP_LIB_Constants.SPINNER_HEIGHT = 0

        setContentView(R.layout.esp_lib_activity_return_stage)
        // initialize must run before the stage list is built, because it sets actualResponseESPLIB
        // from the intent; until then the field is null and the list would stay empty.
        initialize()

        btreturn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                reopenStage()
            }
        })


        etxtreason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                validateFields()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        btcancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })


        // Get Index Of Selected Stage From Main List //

        if (ESP_LIB_ActivityStageDetails.dynamicStagesDAO != null && actualResponseESPLIB != null && actualResponseESPLIB?.stages != null)
        {
            // indexOfFirst gives -1 when the current stage is not among the stages, so i starts at
            // -2 and the loop adds nothing.
            val index: Int = actualResponseESPLIB?.stages!!.indexOfFirst { it.id == ESP_LIB_ActivityStageDetails.dynamicStagesDAO!!.id }

            listOfStages.clear()
            listNameOfstages.clear()
            // The walk starts just before the current stage, so the current stage itself can never
            // be a return target.
            var i = index -1

            // Select Backward From Current Stage Until Link Stage Found //
            while(i>=0)
            {
                // A LINK stage ends the walk and is not added, so only stages after the nearest
                // earlier LINK stage can be chosen. Example: stages [A, LINK, B, C, D] with
                // current D at index 4 give C, then B, then a stop at LINK.
                if (actualResponseESPLIB?.stages?.get(i)?.type == "LINK")
                {
                    break
                }
                else
                {
                    listOfStages.add(actualResponseESPLIB?.stages?.get(i)!!)

                    listNameOfstages.add(actualResponseESPLIB?.stages?.get(i)!!.name!!)
                }
                i--
            }

            // The walk collects stages newest first, so reversing restores their original order;
            // the example above becomes [B, C].
            listOfStages.reverse()
            listNameOfstages.reverse()

        }

        val listArrayAdapter = ESP_LIB_CustomSpinnerAdapter(getBContext()!!,R.layout.esp_lib_row_custom_spinner, listNameOfstages)

        // The object implements both listener interfaces, but only the ESP_LIB_MaterialSpinner
        // callback records the choice; the AdapterView callbacks do nothing.
        val stageOnItemClickListener = object : ESP_LIB_MaterialSpinner.OnItemSelectedListener,
            android.widget.AdapterView.OnItemSelectedListener {
            var adapter: ESP_LIB_CustomSpinnerAdapter? = listArrayAdapter

            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {

            }

            override fun onItemSelected(parent: ESP_LIB_MaterialSpinner, view: View?, position: Int, id: Long) {
                // Saves both the id, sent in the request, and the name, shown in the success
                // message, then re-checks whether the return button may be enabled.
                selectedStageId =listOfStages.get(position).id
                selectedStage = listNameOfstages.get(position)

                adapter?.setSelectedIndex(position)
                validateFields()
            }

            override fun onNothingSelected(parent: ESP_LIB_MaterialSpinner) {

            }

        }


        msStages.adapter = listArrayAdapter
        // selectedStage is still empty here, so indexOf normally finds no match and returns -1,
        // meaning no stage starts out selected.
        var selectedIndex = listNameOfstages.indexOf(selectedStage)
        msStages.setSelection(selectedIndex)
        listArrayAdapter.setSelectedIndex(selectedIndex)
        msStages.setOnItemSelectedListener(stageOnItemClickListener)

    }

    private fun initialize()
    {
        setSupportActionBar(gradientcurvetoolbar)
        supportActionBar?.setTitle("")
        headingtext.setText(getString(R.string.esp_lib_text_return_to))
        ibToolbarBack.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(p0: View?) {
                onBackPressed()
            }

        })

        pref = ESP_LIB_SharedPreference(getBContext()!!)

        apiService = getCompRoot()?.getService(this)
        // Both extras are cast without a null check, so starting this screen without them throws.
        dynamicStagesCriteriaListDAO = intent.getSerializableExtra("criteriaListDAO") as ESP_LIB_DynamicStagesCriteriaListDAO
        actualResponseESPLIB = intent.getSerializableExtra("actualResponseJson") as ESP_LIB_DynamicResponseDAO


    }

    private fun validateFields(){
        // The reason is trimmed before the check, so text made only of spaces still leaves the
        // button disabled.
        if(etxtreason.text.toString().trim().length==0 || selectedStageId==-1)
        {
            btreturn.setEnabled(false)
            btreturn.setAlpha(0.5f)
            btreturn.setBackgroundResource( R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        }
        else
        {
            btreturn.setEnabled(true)
            btreturn.setAlpha(1f)
            btreturn.setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        }
    }


    private fun reopenStage()
    {
        // When the connectivity check fails the method returns at once, without a message or a
        // loading view.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(getBContext()!!))
        {
            return;
        }

        // Showing the loading view also blocks back presses until a response or failure hides it
        // again.
        loadingView.visibility = View.VISIBLE

        var returnReq =  ESP_LIB_ReturnStageDAO()

        // The !! operators throw if the response has no applicationId or the criteria have no
        // assessmentId.
        returnReq.applicationId = actualResponseESPLIB?.applicationId!!
        returnReq.stageToMoveId = selectedStageId
        returnReq.assessmentId = dynamicStagesCriteriaListDAO?.assessmentId!!
        returnReq.comments = etxtreason.text.toString()

        val callApi = apiService?.reOpenStage(returnReq)

        callApi?.enqueue(object : Callback<Int> {
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                loadingView.visibility = View.GONE
                if (response.isSuccessful) {
                    val completedDialog = ESP_LIB_FullScreenDialog()
                    var message = Bundle()
                    message.putString("message", pref?.getlabels()?.application + " " + getString(R.string.esp_lib_text_return_stage_success) + " " + selectedStage)
                    completedDialog.arguments = message

                    // The dialog's dismissal is expected to post PopUpDismissEvent, which
                    // popupismissEvent handles to close this screen.
                    completedDialog.show(supportFragmentManager, "popup")
                } else {
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity)
                }
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as Activity)
                loadingView.visibility = View.GONE

            }
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again after onStop, so the check keeps the activity from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popupismissEvent(popUpDismiss: EventTriggers.PopUpDismissEvent) {
        ESP_LIB_ActivityStageDetails.isGoBAck =true
        finish()
    }

    /**
     * A touch that starts outside the focused text field clears its focus and hides the keyboard;
     * the event is still passed on to the views either way.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override

    fun onBackPressed()
    {
        // While a request is running, back presses are ignored so the screen cannot close before
        // the result is handled.
        if(loadingView.visibility==View.VISIBLE)
            return
        super.onBackPressed()
    }
}
