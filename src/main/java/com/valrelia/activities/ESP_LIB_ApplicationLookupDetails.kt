/*
 * Shows the records linked to one lookup field of an application, and lets the user add or remove
 * links. The field and its current values come from the intent; the values become the id list
 * lookupIds, which is sent to the server to fetch the matching records into the list. A selection
 * event saves a new value on the server, appends its id and reloads, while a delete event opens a
 * confirmation dialog and then removes the value on the server and from the shown list. Both
 * changes post a "refresh" CustomEvent, and every reload is built from lookupIds.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_ListFragment
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_ApplicationsDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import com.valrelia.models.form.ESP_LIB_SectionValueRequestDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_MainListViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO

class ESP_LIB_ApplicationLookupDetails : ESP_LIB_BaseActivity() {
    /**
     * Set in onCreate from the intent; every request takes its applicationId, sectionCustomFieldId
     * and isRequired flag from here.
     */
    lateinit var lookupField: ESP_LIB_DynamicFormSectionFieldDAO
    /**
     * Records currently shown; null until the first successful load, and edited in place when a
     * record is removed.
     */
    var lookupApplications: List<ESP_LIB_ApplicationsDAO>? = null
    /**
     * String ids of the linked records; seeded from sectionValues, grown by setRecordValue, shrunk
     * by removeRecordValue, and handed to the chooser screen as LOOKUP_IDS.
     */
    var lookupIds: ArrayList<String> = ArrayList()
    lateinit var sectionValues: ArrayList<ESP_LIB_DynamicSectionValuesDAO.Instance.Value>
    lateinit var apiService: ESP_LIB_APIs

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_application_lookup_details)
        lookupField = intent.getSerializableExtra("lookupField") as ESP_LIB_DynamicFormSectionFieldDAO
        sectionValues =
            intent.getSerializableExtra("lookupFieldSectionValues") as ArrayList<ESP_LIB_DynamicSectionValuesDAO.Instance.Value>
        // A null value becomes an empty string, so the id list keeps one entry per value: values
        // "12" and null give ["12", ""], and both are sent to getRecordsByIds.
        lookupIds = ArrayList(sectionValues.map { it.value ?: "" })
        // Must run after lookupField and lookupIds are set, because it reads the label and loads
        // records by those ids.
        initailize()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity returns to the front, and EventBus throws when
        // the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps the activity subscribed while another screen is on top, so
        // events posted meanwhile still reach it.
        EventBus.getDefault().unregister(this)
    }

    private fun initailize() {
        // Throws if compRoot is null; apiService must be set before any of the request methods
        // run.
        apiService = compRoot!!.getService(this)
        setSupportActionBar(findViewById(R.id.gradienttoolbar))
        val actionBar = supportActionBar
        actionBar?.title = ""
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.headingtext).text = lookupField.label
        findViewById<RecyclerView>(R.id.rvMainList).layoutManager =
            LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvMainList).itemAnimator = DefaultItemAnimator()
        findViewById<AppCompatEditText>(R.id.editLookupField).setText(lookupField.label)
        // The chooser gets the field and the ids already linked; no result is read back here, and
        // new selections are handled by getSelectedLookupItemEvent.
        findViewById<AppCompatEditText>(R.id.editLookupField).setOnClickListener {
            val intent = Intent(bContext, ESP_LIB_ChooseLookUpOption::class.java)
            val bundle = Bundle()
            bundle.putSerializable(
                ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY,
                lookupField
            )
            bundle.putStringArrayList("LOOKUP_IDS", lookupIds)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        getRecordsByIds(lookupIds)
    }

    //set main_list array in the rvMainlist
    fun setData(applicationsList: List<ESP_LIB_ApplicationsDAO>) {
        // A new adapter is built on every call, and the list is kept in lookupApplications so a
        // removal can edit it without a refetch.
        val adapter = RecyclerAdapter(
            applicationsList,
            ESP_LIB_MainListViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                    // The position indexes the list captured when this adapter was built.
                    showApplicationDetails(applicationsList[position])
                }
            })
        lookupApplications = applicationsList
        findViewById<RecyclerView>(R.id.rvMainList).adapter = adapter
    }

    private fun showApplicationDetails(application: ESP_LIB_ApplicationsDAO) {
        val intent = Intent(bContext, ESP_LIB_Main_Detail::class.java)
        // The type check ignores case, and a statusId of 1 marks the record as a draft for the
        // detail screen.
        if (application.type.equals("Feed", ignoreCase = true)){
            intent.putExtra("isComingFromFeedCard", true)
        }
        intent.putExtra(ESP_LIB_ApplicationsDAO.BUNDLE_KEY, application)
        if (application.statusId ==1 ){
            intent.putExtra("isDrafted",true)
        }
        startActivity(intent)
    }

    private fun getRecordsByIds(ids: List<String>) {
        // When offline the method returns with no loading view and no message, leaving the list as
        // it was.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this))
            return
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val call: Call<List<ESP_LIB_ApplicationsDAO>> =
            apiService.getRecordsByIds(ids)
        call.enqueue(object : Callback<List<ESP_LIB_ApplicationsDAO>> {
            override fun onResponse(
                call: Call<List<ESP_LIB_ApplicationsDAO>>?,
                response: Response<List<ESP_LIB_ApplicationsDAO>>?
            ) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                // A null body, such as from an error status, hides the loading view but leaves the
                // list unchanged and shows no message.
                val data = response?.body()
                if (data != null) {
                    for (i in data){
                        // Delete is hidden only when the field is required and at most one record
                        // exists: required with 1 record gives false, required with 2 gives true,
                        // and a non-required field always gives true.
                        i.showDeleteOption = (lookupField.isRequired && data.size <= 1).not()
                    }
                    // A mutable copy is passed so removeRecordValue can later cast
                    // lookupApplications to MutableList and remove from it.
                    setData(data.toMutableList())
                }
            }

            override fun onFailure(call: Call<List<ESP_LIB_ApplicationsDAO>>?, t: Throwable?) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity
                )
            }
        })
    }

    private fun setRecordValue(lookup: ESP_LIB_LookUpDAO) {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this))
            return
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        // The request carries only the newly chosen id, tied to the field through its SCFId and
        // the application id.
        val value = ESP_LIB_SectionValueRequestDAO.ESP_LIB_LookupValueRequestDAO()
        value.value = lookup.id
        val requestDAO = ESP_LIB_SectionValueRequestDAO().apply {
            SCFId = lookupField.sectionCustomFieldId
            applicationId = lookupField.applicationId
            values = listOf(value)
        }
        val call: Call<Any?> =
            apiService.setRecordValues(requestDAO)
        call.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
                if (response?.isSuccessful == true) {
                    // The id is appended as a string with no duplicate check, so an id already
                    // present is listed twice and fetched again.
                    lookupIds.add(lookup.id.toString())
                    // The reload shows the loading view again and hides it when its own response
                    // arrives.
                    getRecordsByIds(lookupIds)
                    // This activity also receives CustomEvent, but dataRefreshEvent ignores the
                    // "refresh" action, so only other subscribers react to it.
                    EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "refresh"))
                } else {
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity
                    )
                }
            }

            override fun onFailure(call: Call<Any?>?, t: Throwable?) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity
                )
            }
        })
    }

    /**
     * position is the adapter position that came with the delete event and must match the order of
     * lookupApplications.
     */
    private fun removeRecordValue(applicationDAO: ESP_LIB_ApplicationsDAO,position: Int) {
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this))
            return
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val call: Call<Any?> =
            apiService.removeRecordValue(
                lookupField.applicationId,
                lookupField.sectionCustomFieldId,
                applicationDAO.id
            )
        call.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                if (response?.isSuccessful == true) {
                    // ArrayList.remove drops only the first matching id.
                    lookupIds.remove(applicationDAO.id.toString())
                    // The delete flag is recomputed against the new size: a required field with 2
                    // records drops to 1, and that record loses its delete option.
                    lookupApplications?.let { list ->
                        (list as MutableList).removeAt(position)
                        list.forEach {
                            it.showDeleteOption = (lookupField.isRequired && list.size <= 1).not()
                        }
                        setData(list)
                    } ?: run {
                        // With no list loaded yet, the remaining ids are fetched from the server
                        // instead.
                        getRecordsByIds(lookupIds)
                    }
                    EventBus.getDefault().post(EventTriggers.CustomEvent(null, -1, "refresh"))
                } else {
                    findViewById<View>(R.id.loadingView).visibility = View.GONE
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity
                    )
                }
            }

            override fun onFailure(call: Call<Any?>?, t: Throwable?) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity
                )
            }
        })
    }
    fun popUpDialog(v: View, applicationDAOESPLIB: ESP_LIB_ApplicationsDAO,position: Int) {
        // The flag lives on ESP_LIB_ListFragment and is shared with it, so only one such dialog
        // opens at a time; each of the three buttons clears it.
        if (!ESP_LIB_ListFragment.ispopUpDialogShowing) {
            ESP_LIB_ListFragment.ispopUpDialogShowing = true
            val deleteDraftDailog = ESP_LIB_CommonMethods().popUpDialog(
                v, bContext, getString(R.string.esp_lib_text_remove_item),
                getString(R.string.esp_lib_text_confirm_remove_item)
            )
            // The btcancel button is relabelled as the confirming choice and runs the removal,
            // while btaction is relabelled as the refusal and only dismisses.
            val cancel = deleteDraftDailog?.findViewById<Button>(R.id.btcancel)
            cancel?.text = getString(R.string.esp_lib_text_yes_remove)
            val action = deleteDraftDailog?.findViewById<Button>(R.id.btaction)
            action?.text = getString(R.string.esp_lib_text_no)
            val cross = deleteDraftDailog?.findViewById<ImageView>(R.id.ivcross)

            action?.setOnClickListener {
                ESP_LIB_ListFragment.ispopUpDialogShowing = false
                deleteDraftDailog?.dismiss()
            }
            cross?.setOnClickListener {
                ESP_LIB_ListFragment.ispopUpDialogShowing = false
                deleteDraftDailog?.dismiss()
            }
            cancel?.setOnClickListener {
                ESP_LIB_ListFragment.ispopUpDialogShowing = false
                deleteDraftDailog?.dismiss()
                // The removal starts after the dialog is dismissed and the flag is cleared.
                removeRecordValue(applicationDAOESPLIB,position)
            }
        }
    }



    //saves the lookup item selected in the options list as a record value
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectedLookupItemEvent(selectedLookupItemEvent: EventTriggers.SelectedLookupItemEvent) {
        // An event without a lookup item is ignored.
        selectedLookupItemEvent.espLibLookupdao?.let {
            setRecordValue(it)
        }
    }

    //asks for confirmation before removing a lookup item
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // Only "deleteLookupItem" is handled; other actions, including the "refresh" this class
        // posts, fall through.
        when (eventclick.action) {
            "deleteLookupItem" -> {
                // Throws ClassCastException if the event carries anything other than an
                // ESP_LIB_ApplicationsDAO.
                val dao = eventclick.dao as ESP_LIB_ApplicationsDAO
                // The window's root view serves as the anchor view passed to the dialog helper.
                val dialogView = window.decorView.rootView
                popUpDialog(dialogView, dao,eventclick.adapterPosition)
            }
        }
    }


}
