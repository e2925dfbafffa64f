/*
 * Shows the details of one lookup item as a list of form sections. onCreate runs initialize first,
 * because it sets the apiService that executeLookupDetailApiCall reads, and then sends the request
 * only when Wi-Fi is reported as connected; otherwise it shows an alert. On success, the
 * response's flat value list is wrapped in one section-values object with a single instance. Every
 * returned form section is flagged comingFromCriteria, and the form and values are passed to
 * ESP_LIB_GenerateFormObject.formFields. Its result goes to setMainFormData, which binds it to the
 * RecyclerView. The loading view is shown before the request and hidden on every outcome.
 */
package com.valrelia.lookup

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.android.jmaxime.adapter.RecyclerViewListener
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.lookup.ESP_LIB_LookupItemDetailDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_SectionViewHolder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO

class ESP_LIB_LookupItemDetail : ESP_LIB_BaseActivity() {

    /**
     * Assigned in initialize from compRoot; if compRoot is null it stays null and the safe calls
     * in executeLookupDetailApiCall send no request.
     */
    var apiService: ESP_LIB_APIs? = null
    internal var pref: ESP_LIB_SharedPreference? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_lookup_item_detail)

        initialize()
        // Connectivity is checked only through isWifiConnected; when it reports false, no request
        // is made and only the alert appears.
        if (ESP_LIB_CommonMethods().isWifiConnected(bContext!!)) {
            executeLookupDetailApiCall()
        } else {
            ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_internet_error_heading), getString(R.string.esp_lib_text_internet_connection_error), bContext!!)
        }

    }


    private fun initialize() {
        setSupportActionBar(findViewById<Toolbar>(R.id.gradienttoolbar))
        supportActionBar?.setDisplayShowHomeEnabled(false)
        // The action bar title is blanked so the heading comes from the toolbarheading text view
        // set below.
        supportActionBar?.setTitle("")


        val ibToolbarBack = findViewById(R.id.ibToolbarBack) as ImageButton
        ibToolbarBack.setOnClickListener({ onBackPressed() })

        val toolbarheading = findViewById(R.id.toolbarheading) as androidx.appcompat.widget.AppCompatTextView
        // Comes from the "toolbar_heading" extra, which is null when the launching intent did not
        // supply it.
        toolbarheading.text = intent.getStringExtra("toolbar_heading")


        apiService = compRoot?.getService(this)
        pref = ESP_LIB_SharedPreference(bContext!!)

    }


    /*Execute lookup detail api call.*/
    private fun executeLookupDetailApiCall() {
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        // The item id comes from the "id" extra and defaults to 0 when absent.
        val call = apiService?.getLookupItemDetail(intent.getIntExtra("id", 0))
        call?.enqueue(object : Callback<ESP_LIB_LookupItemDetailDAO> {

            override fun onResponse(call: Call<ESP_LIB_LookupItemDetailDAO>, response: Response<ESP_LIB_LookupItemDetailDAO>) {
                // Hidden first so both the success and the error branch leave the loading view
                // gone.
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                if (response.isSuccessful && response.body() != null) {
                    val dynamicSectionValuesDAOList = ArrayList<ESP_LIB_DynamicSectionValuesDAO>()

                    val instanceDAOList = ArrayList<ESP_LIB_DynamicSectionValuesDAO.Instance>()
                    val valuesList=ArrayList<ESP_LIB_DynamicSectionValuesDAO.Instance.Value>()
                    // Each response value is copied field by field into a new Value; a null values
                    // list leaves valuesList empty.
                    response.body()?.values?.forEach {
                        var value =  ESP_LIB_DynamicSectionValuesDAO.Instance.Value()
                        value.selectedLookupText=it.selectedLookupText
                        value.details=it.details
                        value.id=(it.id)
                        value.sectionId=(it.sectionId)
                        value.sectionCustomFieldId=(it.sectionCustomFieldId)
                        value.type=(it.type)
                        value.value=(it.value)
                        value.sectionId=(it.sectionId)
                        valuesList.add(value)
                    }
                    // All copied values go into one Instance, so the item is treated as a single
                    // section with one instance.
                    var instance = ESP_LIB_DynamicSectionValuesDAO.Instance()
                    instance.values=(valuesList)
                    instance.values=(valuesList)
                    instanceDAOList.add(instance)
                    var dynamicSectionValuesDAO = ESP_LIB_DynamicSectionValuesDAO()
                    // The wrapper takes its id from the first value's sectionId; for example, a
                    // first value with sectionId 7 gives a wrapper id of 7.
                    dynamicSectionValuesDAO.id = (instanceDAOList.get(0).values?.get(0)?.sectionId!!)
                    dynamicSectionValuesDAO.instances = instanceDAOList

                    dynamicSectionValuesDAOList.add(dynamicSectionValuesDAO)
                    // The flag is set before formFields runs, so form generation sees every
                    // section marked.
                    response.body()?.lookup?.form?.sections?.forEach { it ->
                        it.comingFromCriteria = true
                    }
                    val fieldSectionDAOList = ESP_LIB_GenerateFormObject.formFields(response.body()?.lookup?.form, true, dynamicSectionValuesDAOList)

                    setMainFormData(fieldSectionDAOList)
                } else {

                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    // Covers non-2xx responses and a missing body with the same generic message
                    // used for failures.
                    ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
                }
            }

            // Called when no HTTP response is received or the response cannot be converted.
            override fun onFailure(call: Call<ESP_LIB_LookupItemDetailDAO>, t: Throwable) {


                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), bContext as Activity?)
            }
        })
    }


    /*Sets main form data.*/
    fun setMainFormData(dynamicFormSectionDAOList: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {
        // One ESP_LIB_SectionViewHolder is bound per section, and the click listener's onClick is
        // empty, so taps on sections do nothing here.
        val adapter = RecyclerAdapter(
                dynamicFormSectionDAOList as MutableList<Any>?,
                ESP_LIB_SectionViewHolder::class,
                object : ESP_LIB_BaseViewHolder.ItemListener {
                    override fun onClick(view: View, position: Int) {
                    }
                } as RecyclerViewListener) as RecyclerView.Adapter<*>
        // The safe call skips setting the adapter if the layout has no recyclerView.
        findViewById<RecyclerView>(R.id.recyclerView)?.setAdapter(adapter)

    }
}
