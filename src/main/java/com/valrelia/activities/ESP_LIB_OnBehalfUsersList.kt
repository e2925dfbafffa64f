/*
 * Shows a searchable list of users and turns a tap into a selection event or a jump to a detail
 * screen. onCreate reads the intent flags. callApis then picks one source: the ask-question users
 * request, a list passed in the intent, submitters from stage data, submitters from link and
 * application ids, or on-behalf users for a definition. Every source ends in setRecords, which
 * fills userList and rebuilds the adapter through setData. Each keystroke in the search box runs a
 * fresh Filter, whose result replaces the adapter. While the loading view is visible, back
 * navigation is blocked.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.jmaxime.adapter.RecyclerAdapter
import com.android.jmaxime.adapter.RecyclerViewListener
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_OnBehalfItemsViewHolder

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_OnBehalfUsersList : ESP_LIB_BaseActivity() {
    var pref: ESP_LIB_SharedPreference? = null
    var apiService: ESP_LIB_APIs? = null
    /**
     * Full list from the last load. In multi-select mode, row taps toggle isChecked on these same
     * objects, and the done button reads them from here.
     */
    var userList: ArrayList<ESP_LIB_UsersListDAO> = ArrayList()
    var allowMultiple: Boolean = false
    var askQuestionUsers: Boolean = false
    /**
     * Last filter result; the adapter shows it after any search.
     */
    var list_filtered: ArrayList<ESP_LIB_UsersListDAO> = ArrayList()

    var isshowsubmitters: Boolean =  false
    var submittersdata: ESP_LIB_DynamicStagesDAO? = null
    /**
     * -1 means the extra was absent. loadSubmittersListWithLink runs only when both
     * linkDefinitionId and applicationId differ from -1.
     */
    var linkDefinitionId: Int = -1
    var applicationId: Int = -1
    var definitionId: Int = -1
    var espLibDefinationsdao: ESP_LIB_DefinationsDAO? = null
    /**
     * List handed in under "users"; when present it is shown without any request.
     */
    var _userList: ArrayList<ESP_LIB_UsersListDAO>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_onbehalf_users_list)
        // Extras are read before initailize because initailize uses allowMultiple to decide
        // whether the footer is shown.
        allowMultiple =  intent.getBooleanExtra("allowMultiple", false)
        askQuestionUsers =  intent.getBooleanExtra("askQuestionUsers", false)
        isshowsubmitters = intent.getBooleanExtra("isshowsubmitters", false)
        linkDefinitionId = intent.getIntExtra("linkDefinitionId", -1)
        applicationId = intent.getIntExtra("applicationId", -1)
        definitionId = intent.getIntExtra("definitionId", -1)
        espLibDefinationsdao = intent.getSerializableExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY) as? ESP_LIB_DefinationsDAO
        _userList = intent.getSerializableExtra("users") as? ArrayList<ESP_LIB_UsersListDAO>


        // initailize sets apiService and pref, so it must run before callApis issues any request.
        initailize()
        callApis()

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener {
            // Clearing the text first fires the TextWatcher with empty text, which puts the full
            // list back before the reload starts.
            findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")
            callApis()
        }

        findViewById<AppCompatEditText>(R.id.etxtsearch).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(search_text: CharSequence, start: Int, before: Int, count: Int) {

                // Empty text hides the clear button and makes the filter return the whole
                // userList.
                search_text.let {
                    if (it.isEmpty())
                        findViewById<ImageButton>(R.id.ibClear).visibility = View.GONE
                    else
                        findViewById<ImageButton>(R.id.ibClear).visibility = View.VISIBLE
                    // A new Filter is built on every change, each with its own copy of userList
                    // taken at that moment.
                    getFilters().filter(search_text)
                }
            }

            override fun afterTextChanged(search_text: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {}
        })

        // Filtering already happens as the user types, so the search key only hides the keyboard
        // and consumes the action. Other actions return false and get default handling.
        findViewById<AppCompatEditText>(R.id.etxtsearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ESP_LIB_CommonMethods().hideKeyboard(bContext as Activity)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<ImageButton>(R.id.ibClear).setOnClickListener {
            // Setting empty text goes through the TextWatcher, which restores the full list and
            // hides this button.
            findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")
        }
    }


    private   fun initailize() {
        pref = ESP_LIB_SharedPreference(bContext!!)
        setSupportActionBar(findViewById(R.id.gradienttoolbar) as Toolbar?)
        supportActionBar?.setTitle("")
        findViewById<ImageButton>(R.id.ibToolbarBack)!!.setOnClickListener {
            onBackPressed()
        }
        // callApis replaces this heading with the submitter text in both submitter modes.
        findViewById<AppCompatTextView>(R.id.toolbarheading)!!.text = getString(R.string.esp_lib_text_select)+" "+pref?.getlabels()?.getApplicant()

        apiService = compRoot?.getService(this)
        val themeColor = ESP_LIB_CommonMethods().getthemeColor(bContext!!)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(themeColor, themeColor, themeColor)
        // The footer with cancel and done exists only for multi-select; in single mode a row tap
        // decides the outcome.
        findViewById<LinearLayout>(R.id.footer)!!.visibility = if (!allowMultiple){View.GONE}else{View.VISIBLE}
        if (allowMultiple) {
            findViewById<AppCompatButton>(R.id.btcancel)!!.setOnClickListener {
                onBackPressed()
            }
            findViewById<AppCompatButton>(R.id.btdone)!!.setOnClickListener {
               // Filters userList, not the visible filtered list, so checked rows hidden by the
               // current search are still sent.
               val list = userList.filter { it.isChecked }
                EventBus.getDefault().post(EventTriggers.SelectedUsersEvent(list))
                finish()
            }
        }

    }


    private  fun callApis() {
        // The order of checks sets priority: ask-question wins over a passed list, then the
        // submitters flag, then link ids, then a definition extra. If none applies, no request is
        // made.
        if (askQuestionUsers)
         loadQuestionUsersList()
        else if (_userList != null) {
         // No request is made here, so the indicators are stopped at once.
         setRecords(_userList!!)
         stop_loading_animation()
        }
        else if (isshowsubmitters) {
            submittersdata = intent.getSerializableExtra("submittersdata") as ESP_LIB_DynamicStagesDAO
            findViewById<AppCompatTextView>(R.id.toolbarheading)!!.text = getString(R.string.esp_lib_text_select_submitter)
          loadSubmittersList(submittersdata)
        } else if (linkDefinitionId != -1 && applicationId != -1) {
            findViewById<AppCompatTextView>(R.id.toolbarheading)!!.text = getString(R.string.esp_lib_text_select_submitter)
            loadSubmittersListWithLink()
        }else if (intent.getSerializableExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY) !=null) {
            espLibDefinationsdao = intent.getSerializableExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY) as ESP_LIB_DefinationsDAO
          loadUsersList()
        }
    }

    /**
     * Needs actual_response with both id and applicationId in the stage data; the !! operators
     * throw if either is missing.
     */
    fun loadSubmittersList(submittersdata: ESP_LIB_DynamicStagesDAO?) {
        // Without a connection, the method stops the refresh indicator and returns without a
        // request or a message.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            stop_loading_animation()
            return
        }
        start_loading_animation()
        apiService?.getsubmitters(submittersdata?.actual_response?.id!!, submittersdata?.actual_response?.applicationId!!)
            ?.enqueue(object : Callback<List<ESP_LIB_UsersListDAO>> {
                // Any response, including an error status with no body, goes to setRecords, where
                // a null body counts as no records.
                override fun onResponse(call: Call<List<ESP_LIB_UsersListDAO>>, response: Response<List<ESP_LIB_UsersListDAO>>) {
                  setRecords(response)
                    stop_loading_animation()
                }

                override fun onFailure(call: Call<List<ESP_LIB_UsersListDAO>>, t: Throwable) {

                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
                    stop_loading_animation()
                }
            })
    }

    /**
     * Uses the same getsubmitters endpoint, but passes the link definition id and application id
     * taken from the intent.
     */
    fun loadSubmittersListWithLink() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            return
        }
        start_loading_animation()
        apiService?.getsubmitters(linkDefinitionId, applicationId)?.enqueue(object : Callback<List<ESP_LIB_UsersListDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_UsersListDAO>>, response: Response<List<ESP_LIB_UsersListDAO>>) {
                setRecords(response)
                stop_loading_animation()
            }

            override fun onFailure(call: Call<List<ESP_LIB_UsersListDAO>>, t: Throwable) {

                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
                stop_loading_animation()
            }
        })

    }

    fun loadUsersList() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            return
        }
        start_loading_animation()
        // Needs espLibDefinationsdao with an id, which callApis guarantees by reading it just
        // before.
        apiService?.getUserOnBehalf(espLibDefinationsdao?.id!!)
            ?.enqueue(object : Callback<List<ESP_LIB_UsersListDAO>> {
                override fun onResponse(call: Call<List<ESP_LIB_UsersListDAO>>, response: Response<List<ESP_LIB_UsersListDAO>>) {
                  setRecords(response)
                    stop_loading_animation()
                }

                override fun onFailure(call: Call<List<ESP_LIB_UsersListDAO>>, t: Throwable) {

                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
                    stop_loading_animation()
                }
            })
    }

    /**
     * Builds a new adapter on every call, so each load and each keystroke rebuilds the list. A
     * tap's position indexes into the users passed here, which may be the filtered list, so the
     * tapped row is always the right object.
     */
    fun setData(users:ArrayList<ESP_LIB_UsersListDAO>) {
        val adapter: RecyclerAdapter<ESP_LIB_UsersListDAO> = RecyclerAdapter(
            users,
            ESP_LIB_OnBehalfItemsViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                        // Multi-select only toggles the flag; the done button later collects the
                        // checked rows.
                        if (allowMultiple) {
                            users[position].isChecked = !users[position].isChecked
                        } else {
                            if (askQuestionUsers) {
                                EventBus.getDefault().post(EventTriggers.SelectedAskQuestionUserEvent(users[position], position))
                                finish()
                            }else {
                                // Opens a detail screen without finishing this one, so the user
                                // can come back to the list.
                                val intent = Intent(bContext, ESP_LIB_Main_Detail::class.java)


                                // In submitters mode, a new definition is built from the stage
                                // data and overwrites the field. Its parent application id and
                                // definition id come from actual_response.applicationId and
                                // linkDefinitionId.
                                if (isshowsubmitters) {
                                    espLibDefinationsdao =  ESP_LIB_DefinationsDAO()
                                    espLibDefinationsdao?.parentApplicationId = submittersdata?.actual_response?.applicationId!!
                                    espLibDefinationsdao?.id = submittersdata?.linkDefinitionId!!
                                    intent.putExtra("isAllowBack", true)
                                }

                                // With a definition, the tapped user's id goes out as isOnBehalf.
                                // Without one, for example when opened with only a "users" extra,
                                // the user is posted as a selection event and the screen closes.
                                if (espLibDefinationsdao !=null) {
                                    intent.putExtra(ESP_LIB_DefinationsDAO.BUNDLE_KEY, espLibDefinationsdao)
                                    intent.putExtra("isAddApplication", true)
                                    intent.putExtra("isOnBehalf", users[position].id)
                                    intent.putExtra("definitionId", definitionId)
                                    startActivity(intent)
                                }else {
                                    EventBus.getDefault().post(EventTriggers.SelectedUserEvent(users[position], position, true))
                                    finish()
                                }
                            }
                        }
                    }

            })
        findViewById<RecyclerView>(R.id.recyclerView)!!.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager =  LinearLayoutManager(bContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView)!!.itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
    }


    private   fun loadQuestionUsersList() {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(bContext!!)) {
            return
        }

        // The same response object supplies the id and is also sent as the request body.
        val actualResponseJson = intent.getSerializableExtra("actualResponseJson") as ESP_LIB_DynamicResponseDAO

        start_loading_animation()
        apiService?.getAskQuestionUsers(actualResponseJson.id,actualResponseJson)?.
        enqueue(object : Callback<List<ESP_LIB_UsersListDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_UsersListDAO>>, response: Response<List<ESP_LIB_UsersListDAO>>) {
                // Here the indicator stops before the records are set, the reverse of the other
                // loaders; the end state is the same.
                stop_loading_animation()
              setRecords(response)
            }

            override fun onFailure(call: Call<List<ESP_LIB_UsersListDAO>>, t: Throwable) {
                stop_loading_animation()
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity)
            }
        })
    }

    /**
     * A non-empty body replaces the contents of userList in place, so the list object stays the
     * same. A null or empty body only shows the no-records text, and the rows already shown stay
     * on screen.
     */
    private fun setRecords(response: Response<List<ESP_LIB_UsersListDAO>>) {
        if (response.body() != null && response.body()!!.isNotEmpty()) {
            userList.clear()
            findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = View.GONE
            userList.addAll(response.body()!!)
            setData(userList)
        } else {
            findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = View.VISIBLE
        }
    }
    private fun setRecords(response: ArrayList<ESP_LIB_UsersListDAO>) {
        if (response.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = View.GONE
            // Unlike the response overload, this swaps the userList reference to the passed list
            // itself.
            userList = response
            setData(userList)
        } else {
            findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = View.VISIBLE
        }
    }

    private fun start_loading_animation() {
        findViewById<View>(R.id.loadingView)!!.visibility = View.VISIBLE
    }

    private   fun stop_loading_animation() {
        // Stops both the pull-to-refresh spinner and the full loading overlay, whichever started
        // the load.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        findViewById<View>(R.id.loadingView)!!.visibility = View.GONE
    }
    /**
     * On a press outside the focused EditText, focus is cleared and the keyboard hidden. The event
     * still reaches super, so the tap also acts on whatever it hit.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, which matches the global visible rect.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    fun getFilters(): Filter {
        // performFiltering runs on a worker thread, so it searches this copy rather than a
        // userList that a load may be changing. An empty query returns userList itself.
        val snapshot = ArrayList(userList)
        val filters: Filter = object : Filter()
         {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var charSequence: CharSequence = charSequence
                list_filtered = snapshot
                charSequence = charSequence.toString()
                if (charSequence.isEmpty()) {
                    list_filtered = userList
                } else {
                    val filteredList =
                        ArrayList<ESP_LIB_UsersListDAO>()
                    for (row in list_filtered) {
                        // search all array
                        if(row.fullName != null)
                            // Case-insensitive substring match using the default locale. For
                            // example, query "AN" matches "Ann Lee" but not "Bob". Rows with a
                            // null fullName never match a non-empty query.
                            if (row.fullName!!.lowercase(
                                    Locale.getDefault()
                                ).contains(charSequence.lowercase(Locale.getDefault()))
                            ) {
                                // Adding Matched items
                                filteredList.add(row)
                            }
                    }
                    list_filtered = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = list_filtered
                return filterResults
            }
            // Runs on the UI thread; the result replaces the adapter through setData.
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                //update arraylist
                list_filtered = filterResults.values as ArrayList<ESP_LIB_UsersListDAO>

                setData(list_filtered)
            }
        }

        return filters
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // Goes through onBackPressed, so this event is ignored while a load is in progress.
        if (eventclick.action == "isgoback")
            onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground, so the check prevents
        // registering twice. Unregistering only in onDestroy keeps events arriving while the
        // screen is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {

        // Toolbar back, cancel and the "isgoback" event all come here, so none of them leave while
        // the loading view shows. Otherwise the isGoBAck flag of ESP_LIB_ActivityStageDetails is
        // reset before normal back handling.
        if (findViewById<View>(R.id.loadingView)!!.visibility == View.VISIBLE) {
        }else {
            ESP_LIB_ActivityStageDetails.isGoBAck = false
            super.onBackPressed()
        }
    }
}
