/*
 * Shows the applicants for the "defId" passed in the intent, minus the current user, in a
 * searchable list so one can be chosen to replace the applicant of the "applicationId"
 * application. onCreate runs initailize to set up the toolbar, list and API service, then starts
 * loadUsersList, then wires the search field, clear button and action buttons. Filtering goes
 * through the list adapter, and userClick turns the reassign button on or off from the adapter's
 * checked items. The reassign button sends the chosen id to submit, which on success posts a
 * "refresh" event and closes the screen.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.adapters.ESP_LIB_ListUsersAdapter
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.interfaces.ESP_LIB_UserListClickListener
import com.valrelia.models.ESP_LIB_UsersListDAO

import kotlinx.android.synthetic.main.esp_lib_activity_change_applicant.*

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_ChangeApplicant : ESP_LIB_BaseActivity(), ESP_LIB_UserListClickListener {

    var apiService: ESP_LIB_APIs? = null
    var pref: ESP_LIB_SharedPreference? = null
    var userAdapterESPLIB: ESP_LIB_ListUsersAdapter? = null
    /**
     * Holds the loaded applicants with the current user removed. It is replaced on each successful
     * load and is the source for rebuilding the adapter when the search text is cleared.
     */
    var userList = arrayListOf<ESP_LIB_UsersListDAO>()
    /**
     * Returns 0 when the "defId" extra is missing or is not an Int.
     */
    fun getDefId(): Int {
        val intent = intent
        val defId: Any? = intent.getSerializableExtra("defId")
        return if (defId is Int) defId else 0
    }
    /**
     * Returns 0 when the "applicationId" extra is missing or is not an Int. Only submit uses it.
     */
    fun getApplicationId(): Int {
        val intent = intent
        val applicationId: Any? = intent.getSerializableExtra("applicationId")
        return if (applicationId is Int) applicationId else 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_change_applicant)

        // initailize must run first because it sets apiService. If apiService is null, the safe
        // call in loadUsersList skips the request without any message.
        initailize()
        loadUsersList()

        // Two watchers sit on the same field. This one filters the list, and the second one shows
        // or hides the clear button.
        etxtsearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {


                    // Empty text rebuilds the adapter from the full userList rather than filtering
                    // with an empty string.
                    userAdapterESPLIB = ESP_LIB_ListUsersAdapter(userList,bContext as ESP_LIB_BaseActivity,"",recyclerView)
                    recyclerView.adapter = userAdapterESPLIB

                }
                else
                {
                    // If the list has not loaded yet, the adapter is null and typing does nothing.
                    userAdapterESPLIB?.filter?.filter(s)
                }


            }

        })
        etxtsearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(search_text: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(search_text: CharSequence, start: Int, before: Int, count: Int) {

                if (search_text.isEmpty())
                    ibClear.visibility = View.GONE
                else
                    ibClear.visibility = View.VISIBLE
            }
        })

        // Filtering already runs on each keystroke, so the search key only hides the keyboard.
        // Returning true consumes the action.
        etxtsearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val commonMethods = ESP_LIB_CommonMethods()
                commonMethods.hideKeyboard(bContext as Activity)

                return@OnEditorActionListener true
            }
            false
        })

        ibClear.setOnClickListener {

            // Setting empty text fires both watchers, which restores the full list and hides this
            // button.
            etxtsearch.setText("")
        }
        btreassign.setOnClickListener {
     // A null id, from no adapter or no selection, sends no request.
     val id = userAdapterESPLIB?.selectedId
            if (id != null) {
                submit(id)
            }
        }
        btcancel.setOnClickListener {
            onBackPressed()
        }

    }


    private fun initailize() {

        // Throws if bContext is null.
        pref = ESP_LIB_SharedPreference(bContext!!)
        //-----------------------toolbar---------------------------
        setSupportActionBar(gradientcurvetoolbar)
        supportActionBar?.title = ""
        ibToolbarBack.setOnClickListener {

            onBackPressed()
        }

        toolbarheading.text = getString(R.string.esp_lib_text_change_applicant)

        // If compRoot is null, apiService stays null and neither request is sent.
        apiService = compRoot?.getService(this)

        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(bContext, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
    }

    private fun loadUsersList() {

        val commonMethods = ESP_LIB_CommonMethods()
        // Without internet, the method returns before showing the loading view, so the list stays
        // empty and no message is shown here.
        if (!commonMethods.isInternetAvailable(bContext!!)) {
            return
        }

        start_loading_animation()
        apiService?.getApplicants(getDefId())?.enqueue(object : Callback<List<ESP_LIB_UsersListDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_UsersListDAO>>, response: Response<List<ESP_LIB_UsersListDAO>>) {


                // A null or empty body hides the list. This includes non-success HTTP replies,
                // whose body is null.
                if (response.body() != null && response.body()!!.isEmpty().not()) {
                    recyclerView.visibility = View.VISIBLE


                    response.body()?.let { listdao ->

                        var currentUserId = pref?.applicantPersonaId_2 ?: 0

                        // Drops the current user from the list. For example, ids [3, 7, 9] with
                        // applicantPersonaId_2 of 7 give [3, 9]. When that preference is null, 0
                        // is used, so only entries with id 0 are dropped.
                        userList = ArrayList(listdao.filter { it.id != currentUserId })


                    userAdapterESPLIB = ESP_LIB_ListUsersAdapter(userList,bContext as ESP_LIB_BaseActivity,"",recyclerView)
                    recyclerView.adapter = userAdapterESPLIB
                }


                } else {
                    recyclerView.visibility = View.GONE

                }
                // Runs for both branches, so the loading view is hidden whatever the body holds.
                stop_loading_animation()
            }

            override fun onFailure(call: Call<List<ESP_LIB_UsersListDAO>>, t: Throwable) {
                val commonMethods = ESP_LIB_CommonMethods()
                commonMethods.messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                stop_loading_animation()
            }

        })

    }
    private fun start_loading_animation() {
        loadingView.visibility = View.VISIBLE
    }

    private fun stop_loading_animation() {
        loadingView.visibility = View.GONE
    }

    /**
     * Reads the state of the whole adapter list rather than the clicked item. If any item is
     * checked, the button is enabled and green at full alpha; if none is, it is disabled and grey
     * at half alpha.
     */
    override fun userClick(userslistDAOESPLIB: ESP_LIB_UsersListDAO?) {
        if(userAdapterESPLIB?.list?.any{it.isChecked} == true){
            btreassign.isEnabled=true
            btreassign.alpha= 1F
            btreassign.setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        }else{
            btreassign.isEnabled=false
            btreassign.alpha= 0.5F
            btreassign.setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)

        }

    }

 /**
  * No request is sent without internet, and the screen stays open.
  */
 private fun submit(applicantId:Int) {
     val commonMethods = ESP_LIB_CommonMethods()
     if (!commonMethods.isInternetAvailable(this)) {
         return
     }
     apiService?.changeApplicant(getApplicationId(),applicantId)?.enqueue(object :
         Callback<ResponseBody> {
         override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
     // Retrofit calls onResponse for any HTTP status, so only a successful reply posts the
     // refresh event and closes the screen.
     if (!response.isSuccessful) {
         commonMethods.messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
         return
     }
     // The event carries a null payload and -1 together with the "refresh" tag.
     EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "refresh"))
             onBackPressed()
         }

         // A failed call leaves the screen open and shows a message.
         override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
             commonMethods.messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
         }


     })
 }


    /**
     * On a press outside the focused EditText's visible rectangle, focus is cleared and the soft
     * keyboard hidden. The event is still passed to super, so the touched view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Check if the user touched outside an EditText
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // The rectangle is in global coordinates and is compared with the raw touch
                // position.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
