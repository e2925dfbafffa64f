/*
 * Shows a filter screen that fetches every category from the API, pre-checks those whose ids
 * appear in the list passed in the intent, and lets the user apply or cancel. The companion list
 * tempFilterSelectionValues holds the pending selection and is shared by all instances; the apply
 * button copies it into the listing fragment's static filter list. Cancel clears that fragment
 * list, and the system back button clears the pending list. initailize must run before
 * executeAllCategoriesApiCall, which uses apiService and the configured category_list.
 */
package com.valrelia.filters

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_AddApplicationListingFragment
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.filters.adapters.ESP_LIB_ListApplicationCategoryAdapter
import com.valrelia.interfaces.ESP_LIB_CheckFilterSelection
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.esp_lib_activity_add_application_list_filter.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_Add_Application_List_Filter : ESP_LIB_BaseActivity(), ESP_LIB_CheckFilterSelection {

    var apiService: ESP_LIB_APIs? = null
    var pref: ESP_LIB_SharedPreference? = null

    companion object{
        /**
         * Lives in the companion, so it survives finish() and carries selections into the next
         * opening unless it is cleared. In this class only onBackPressed clears it.
         */
        var tempFilterSelectionValues = ArrayList<ESP_LIB_DefinationsDAO>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_add_application_list_filter)
        initailize()
        // Only Wi-Fi is checked here; without it the request is skipped and just an alert is
        // shown.
        if (ESP_LIB_CommonMethods().isWifiConnected(bContext!!)) {
            executeAllCategoriesApiCall()
        } else {
            ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_internet_error_heading),
                getString(R.string.esp_lib_text_internet_connection_error), bContext!!)
        }
        btapplyfilter.setOnClickListener {
            // This assigns a copy of the list, so a later clear() of
            // tempFilterSelectionValues leaves the fragment's filter intact.
            ESP_LIB_AddApplicationListingFragment.categoryAndDefinationsDAOFilteredListFragment = ArrayList(tempFilterSelectionValues)
            finish()
        }

        btcancel.setOnClickListener {
            // Clears the fragment's list in place, dropping every existing filter;
            // tempFilterSelectionValues is left as it is.
            ESP_LIB_AddApplicationListingFragment.categoryAndDefinationsDAOFilteredListFragment.clear()
            finish()
        }
    }


    private fun initailize() {
        // apiService is nullable, and the request is made through a safe call on it.
        apiService = compRoot?.getService(this)
        pref = ESP_LIB_SharedPreference(this)
        setSupportActionBar(gradientcurvetoolbar)
        supportActionBar?.title = ""
        headingtext.text = getString(R.string.esp_lib_text_filter)

        ibToolbarBack.setOnClickListener {
            finish()
        }
        // A row-direction Flexbox with FLEX_START wraps categories onto new lines, aligned to the
        // start.
        val flowLayoutManager = FlexboxLayoutManager(this)
        flowLayoutManager.flexDirection = FlexDirection.ROW
        flowLayoutManager.justifyContent = JustifyContent.FLEX_START
        category_list.setHasFixedSize(true)
        category_list.layoutManager = flowLayoutManager
        category_list.itemAnimator = DefaultItemAnimator()
    }

    private fun executeAllCategoriesApiCall() {
        loadingView.visibility = View.VISIBLE
        // The caller must supply this extra as an ArrayList; a missing extra makes the cast throw.
        val categoryAndDefinationsDAOFilteredListFragment =
            intent
                .getSerializableExtra("categoryAndDefinationsDAOFilteredListFragment") as ArrayList<*>
        apiService?.allWithQuery?.enqueue(object : Callback<List<ESP_LIB_DefinationsDAO>> {
            override fun onResponse(
                call: Call<List<ESP_LIB_DefinationsDAO>>,
                response: Response<List<ESP_LIB_DefinationsDAO>>
            ) {
                loadingView.visibility = View.GONE
                val mApplications = response.body()
                if (mApplications != null && !mApplications.isEmpty()) {
                    // Mark the categories that were already selected in the listing filter
                    for (mApplications1 in mApplications) {
                        // Matches by id: a response with ids 1, 2, 3 and a passed list holding id
                        // 2 checks only category 2. Each element is cast to
                        // ESP_LIB_DefinationsDAO, so any other element type throws.
                        for (esp_lib_defination in categoryAndDefinationsDAOFilteredListFragment) {
                            val esp_lib_defination =
                                esp_lib_defination as ESP_LIB_DefinationsDAO
                            if (mApplications1.id == esp_lib_defination.id) {
                                mApplications1.isChecked = true
                            }
                        }
                    }
                    val mListApplicationCategoryAdapter =
                        ESP_LIB_ListApplicationCategoryAdapter(mApplications, bContext as ESP_LIB_BaseActivity)
                    category_list.adapter = mListApplicationCategoryAdapter
                    // Run once after binding, so the apply button starts enabled only when some
                    // category is pre-checked.
                    checkFilterSelection(mApplications)
                    rlacceptapprove.visibility = View.VISIBLE
                    llmainlayout.visibility = View.VISIBLE
                } else {
                    // A null body, which Retrofit gives for non-2xx responses, and an empty list
                    // both end here.
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?)
                }
            }

            override fun onFailure(call: Call<List<ESP_LIB_DefinationsDAO>>, t: Throwable) {
                loadingView.visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
            }
        })
    }

    /**
     * Each unchecked item before the first checked one disables the button; a checked one enables
     * it and stops. For [unchecked, checked] the button ends enabled. An empty list leaves the
     * button as it was.
     */
    override fun checkFilterSelection(mApplications: List<ESP_LIB_DefinationsDAO>) {
        for (mApplication in mApplications) {
            if (mApplication.isChecked) {
                btapplyfilter.isEnabled = true
                btapplyfilter.alpha = 1.0f
                break
            } else {
                btapplyfilter.isEnabled = false
                btapplyfilter.alpha = 0.5f
            }
        }
    }

    override fun onBackPressed() {
        // Only the system back button reaches here; the toolbar back button calls finish()
        // directly and does not clear the list.
        super.onBackPressed()
        tempFilterSelectionValues.clear()
    }


}
