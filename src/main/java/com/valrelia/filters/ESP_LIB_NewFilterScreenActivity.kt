/*
 * Builds a filter form from form sections, lets the user fill it in, and sends the entered values
 * back over EventBus. The sections come from the "searchFormFields" intent extra when it is
 * present. Otherwise they come from a network call for the searchable form of the first list
 * definition id. Both paths end in setData, which drops empty cards and sections and binds the
 * RecyclerView. Apply and Clear each post a FilterSearchValuesEvent and then finish the activity.
 * Fields of type 13 tapped with action "lookup" open ESP_LIB_ChooseLookUpOption and are remembered
 * in fieldToBeUpdated, so a later SelectedLookupItemEvent can fill them in.
 */
package com.valrelia.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_ChooseLookUpOption
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.common.RequestList
import com.valrelia.common.RequestListTypes
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.formdata.ESP_LIB_GenerateFormObject
import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_SectionViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO

class ESP_LIB_NewFilterScreenActivity : ESP_LIB_BaseActivity() {

    var pref: ESP_LIB_SharedPreference? = null
    lateinit var apiService: ESP_LIB_APIs
    /**
     * Sections currently shown, which the Apply handler reads from. This list is replaced either
     * by the intent extra or by the API result.
     */
    var formFields = arrayListOf<ESP_LIB_DynamicFormSectionDAO>()
    /**
     * Null until dataRefreshEvent opens a lookup. After that it holds the last field opened, and
     * getSelectedLookupItemEvent writes the chosen item into it.
     */
    var fieldToBeUpdated: ESP_LIB_DynamicFormSectionFieldDAO? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_application_filter_new)
        initialize()
    }

    private fun initialize() {
        pref = ESP_LIB_SharedPreference(this)
        apiService = CompRoot().getService(this)


        setSupportActionBar(findViewById<View>(R.id.gradienttoolbar) as Toolbar?)

        supportActionBar?.setTitle("")

        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener {
            onBackPressed()
        }

        (findViewById<AppCompatTextView>(R.id.headingtext)!!).text =
            getString(R.string.esp_lib_text_filter)

        // Walks sections, then cards, then fields, and makes one SearchValues per field, including
        // fields whose value is null. For example, two cards of three fields each give six
        // entries. The section list itself is posted alongside the values.
        findViewById<AppCompatButton>(R.id.btapplyfilter)!!.setOnClickListener {
            val searchValuesList = arrayListOf<ESP_LIB_FilterDAO.SearchValues>()
            formFields.forEach { dao ->
                dao.fieldsCardsList?.forEach { cardsDAO ->
                    cardsDAO.fields?.forEach { field ->
                        val searchValues = ESP_LIB_FilterDAO.SearchValues()
                        searchValues.id = field.sectionCustomFieldId
                        searchValues.name = field.value
                        searchValues.type = field.type
                        searchValuesList.add(searchValues)
                    }
                }

            }
            EventBus.getDefault().post(
                EventTriggers.FilterSearchValuesEvent(
                    searchValuesList,
                    listType,
                    formFields
                )
            )
            finish()
        }

        // Clear posts an empty value list and null sections, so any receiver gets no criteria
        // rather than the previous ones.
        findViewById<AppCompatButton>(R.id.btclear)!!.setOnClickListener {
            val searchValues = arrayListOf<ESP_LIB_FilterDAO.SearchValues>()
            EventBus.getDefault().post(
                EventTriggers.FilterSearchValuesEvent(
                    searchValues,
                    listType,
                    null
                )
            )
            finish()
        }

        // The cast is unchecked for the element type. It yields null when the extra is absent or
        // is not an ArrayList, and that null sends the code to the network path instead.
        var searchFormFields =
            intent.getSerializableExtra("searchFormFields") as? ArrayList<ESP_LIB_DynamicFormSectionDAO>
        if (searchFormFields != null) {
            formFields = searchFormFields
            setData(formFields)
        } else {
            // When listDefIds is null, definition id 0 is requested.
            executeSearchableFormAPI(requestType.listDefIds?.first() ?: 0)
        }
    }

    /**
     * Filters in place. A section whose cards have 3 and 0 fields keeps only the first card, and a
     * section whose cards are all empty is dropped. Because fieldsCardsList is reassigned on the
     * same objects, formFields loses its empty cards too. A card with null fields throws here.
     */
    fun setData(dynamicFormSectionDAOList: ArrayList<ESP_LIB_DynamicFormSectionDAO>) {
        // Keep only sections that contain at least one card with fields
        val updateddynamicFormSectionDAOList = arrayListOf<ESP_LIB_DynamicFormSectionDAO>()
        dynamicFormSectionDAOList.forEach { dynamicFormSectionDAO ->
            val cardFieldsList = arrayListOf<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
            dynamicFormSectionDAO.fieldsCardsList?.forEach { sectionCardDAO ->
                if (sectionCardDAO.fields!!.size > 0) {
                    cardFieldsList.add(sectionCardDAO)
                }
            }

            if (cardFieldsList.size > 0) {
                dynamicFormSectionDAO.fieldsCardsList = cardFieldsList
                updateddynamicFormSectionDAOList.add(dynamicFormSectionDAO)
            }
        }


        // With no usable sections, the no-records text is shown and the Apply and Clear buttons
        // are hidden. Otherwise the reverse holds.
        findViewById<AppCompatTextView>(R.id.txtNoRecords).visibility =
            if (updateddynamicFormSectionDAOList.isNullOrEmpty()) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llbottombuttons).visibility =
            if (updateddynamicFormSectionDAOList.size > 0) View.VISIBLE else View.GONE
        // A new adapter is built on every call, so the list shown always matches the latest
        // filtered sections.
        val adapter = RecyclerAdapter(
            updateddynamicFormSectionDAOList,
            ESP_LIB_SectionViewHolder::class,
            object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                }
            }
        )

        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
    }


    /**
     * Requests the searchable form for one definition id. It shows loadingView while the request
     * runs and hides it again on every outcome.
     */
    fun executeSearchableFormAPI(definitionId: Int) {
        // When offline, it hides the loading view and returns without a request or a message.
        if (!ESP_LIB_CommonMethods().isInternetAvailable(this)) {
            findViewById<View>(R.id.loadingView).visibility = View.GONE
            val llNoresources = findViewById<View>(R.id.loadingView)
            return
        } else {
            findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        }

        val call = apiService.getSearchableForm(definitionId)
        call.enqueue(object : Callback<ESP_LIB_DynamicFormDAO> {
            override fun onResponse(
                call: Call<ESP_LIB_DynamicFormDAO>,
                response: Response<ESP_LIB_DynamicFormDAO>
            ) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                val formDAO = response.body()

                if (formDAO != null) {
                    // Reduces the returned sections to their field cards. Section titles are then
                    // hidden before the sections are bound.
                    formFields = ESP_LIB_GenerateFormObject.getOnlyFieldsCards(
                        formDAO.sections,
                        null,
                        bContext!!
                    )

                    formFields.forEach {
                        it.titleHidden = true
                    }

                    setData(formFields)

                } else {
                    // A response with a null body, such as an error status, gets the same generic
                    // message as a failed call.
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong),
                        bContext as Activity?
                    )
                }
            }

            override fun onFailure(call: Call<ESP_LIB_DynamicFormDAO>, t: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong),
                    bContext as Activity?
                )
            }

        })
    }

    override
    fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber is registered twice, so the check keeps repeated
        // resumes harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override
    fun onPause() {
        super.onPause()
        // Subscriptions are active only between onResume and onPause, so events posted while
        // another activity is in front are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Read from the intent on each access. It defaults to RequestList.mine when the extra is
     * missing or of another type.
     */
    val listType: RequestList
        get() = intent.extras?.getSerializable("listType") as? RequestList
            ?: RequestList.mine

    /**
     * Also falls back to RequestList.mine, wrapped in a new RequestListTypes, when the extra is
     * missing.
     */
    val requestType: RequestListTypes
        get() = intent.extras?.getSerializable("requestType") as? RequestListTypes
            ?: RequestListTypes(RequestList.mine)

    /**
     * Runs on the main thread because setUpLookUpValues is handed the RecyclerView. Nothing
     * happens unless a field was opened earlier and the event carries a lookup item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectedLookupItemEvent(selectedLookupItemEvent: EventTriggers.SelectedLookupItemEvent) {
        val lookUpDAO = selectedLookupItemEvent.espLibLookupdao
        if (fieldToBeUpdated != null && lookUpDAO != null) {
            ESP_LIB_CommonMethods().setUpLookUpValues(
                fieldToBeUpdated!!,
                lookUpDAO,
                findViewById<RecyclerView>(R.id.recyclerView)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // Only "lookup" actions are handled, and among them only fields of type 13. All other
        // events are ignored.
        if (eventclick.action.equals("lookup")) {
            if (eventclick.dao != null) {
                val dao = eventclick.dao as ESP_LIB_DynamicFormSectionFieldDAO
                if (dao.type == 13) {
                    fieldToBeUpdated = dao
                    // The adapter position is stored on the field itself, so it travels with the
                    // field in the bundle.
                    fieldToBeUpdated?.updatePosition = eventclick.adapterPosition
                    val bundle = Bundle()
                    bundle.putSerializable(
                        ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY,
                        fieldToBeUpdated
                    )
                    // The field is sent serialized under BUNDLE_KEY. fieldToBeUpdated still points
                    // to the in-memory object, and that is the object the lookup result is later
                    // applied to.
                    val intent = Intent(bContext, ESP_LIB_ChooseLookUpOption::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

        }
    }

}
