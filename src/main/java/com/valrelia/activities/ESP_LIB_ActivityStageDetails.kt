/*
 * Shows one approval stage of an application: a summary card, the stage's return reasons, and
 * criteria forms that the reviewer fills in and approves. initailize copies the intent's response
 * and stage objects into companion fields, so it must run before anything reads actualResponseJson
 * or dynamicStagesDAO. The comments request then chains, on success or failure, into the
 * calculated-fields request, which rewrites field visibility and values. Row view holders and
 * child screens report back through EventBus handlers and onActivityResult, which change the
 * shared criteria objects and notify the list adapter. Number and date bounds are recomputed from
 * min/max expressions on each validation event.
 */
package com.valrelia.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.android.jmaxime.adapter.RecyclerViewListener
import com.bumptech.glide.Glide
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Field_Verification
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.common.ESP_LIB_FileUtils
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.interfaces.ESP_LIB_CriteriaViewHolderListener
import com.valrelia.models.ESP_LIB_CalculatedMappedFieldsDAO
import com.valrelia.models.ESP_LIB_SummaryDAO
import com.valrelia.models.form.ESP_LIB_CardValuesDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDetailsDAO
import com.valrelia.models.form.ESP_LIB_DynamicResponseDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesDAO
import com.valrelia.models.returnstage.ESP_LIB_ReturnStageDAO
import com.valrelia.viewholders.ESP_LIB_CardItemsViewHolder
import com.valrelia.viewholders.ESP_LIB_CriteriaViewHolder
import com.valrelia.viewholders.ESP_LIB_SectionViewHolder
import com.valrelia.viewholders.ESP_LIB_StageReasonsViewHolder
import com.stfalcon.imageviewer.StfalconImageViewer

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import utilities.data.applicants.dynamics.ESP_LIB_DynamicSectionValuesDAO

/**
 * Implements ESP_LIB_CriteriaViewHolderListener so a criteria row can hand one of its fields to
 * verification. The row view and its criterion are kept in itemView and item until the
 * verification result comes back.
 */
class ESP_LIB_ActivityStageDetails : ESP_LIB_BaseActivity(), ESP_LIB_CriteriaViewHolderListener {
    /**
     * Created in initailize and passed only to the aggregated-sum helper.
     */
    var pref: ESP_LIB_SharedPreference? = null
    /**
     * Request code for attachment picks. onActivityResult checks each picked file against
     * fieldToBeUpdated's allowed extensions and size limit before uploading it.
     */
    private val REQUEST_CHOOSER = 1
    /**
     * Criteria shown in the list, with no two sharing an assessmentId. Entries persist across
     * repeated populateCriteriaListData calls, so an item already present is kept and a later
     * object with the same assessmentId is not added.
     */
    var criteriaListCollections = arrayListOf<ESP_LIB_DynamicStagesCriteriaListDAO>()
    /**
     * Field that the next attachment, map, lookup or upload result is written to. dataRefreshEvent
     * sets it before the picker or child screen is opened.
     */
    var fieldToBeUpdated: ESP_LIB_DynamicFormSectionFieldDAO? = null
    /**
     * After getValuesForCalculatedValues runs, this holds the same object as actualResponseJson,
     * not a copy, so edits made through it also change the companion response.
     */
    var actualResponseJsonsubmitJsonTempESPLIB: ESP_LIB_DynamicResponseDAO? = null
    var apiService: ESP_LIB_APIs? = null
    private val REQUEST_MAP_LOCATION = 1001
    /**
     * When false, the criteria list hides rows whose isHistory is true. The history header toggles
     * it.
     */
    var isShowHistory: Boolean = false
    /**
     * Request code whose OK result forwards the returned criterion, response and acceptance flag
     * to the feedback form.
     */
    private val VERIFY_RESULT = 3
    /**
     * Criteria row and item waiting for a verification result. verifiedCriteriaFormFields sets
     * them, and the REQUEST_FIELD_VERIFY branch reads them.
     */
    var item: ESP_LIB_DynamicStagesCriteriaListDAO? = null
    var itemView: View? = null

    /**
     * Companion state is shared by every instance and stays alive after this screen ends, until
     * onDestroy clears the response, the stage and the status view.
     */
    companion object {
        const val REQUEST_FIELD_VERIFY: Int = 1100
        /**
         * Response and stage that this screen works from, read from the intent in initailize.
         */
        var actualResponseJson: ESP_LIB_DynamicResponseDAO? = null
        var dynamicStagesDAO: ESP_LIB_DynamicStagesDAO? = null
        /**
         * Status view from this layout, held statically and set to null in onDestroy so it is not
         * kept after the screen is gone.
         */
        var stagetxtstatus: TextView? = null
        /**
         * True only between onResume and onPause.
         */
        var isStageActivityOpen: Boolean = false
        /**
         * A true value seen in onResume makes this screen close itself as soon as it is back in
         * front.
         */
        var isGoBAck: Boolean = false
    }

    /**
     * changeStatusBarColor runs before super.onCreate. The top card needs actualResponseJson from
     * initailize. The reasons request is only enqueued here; its Retrofit callbacks run later on
     * the main thread, after the criteria list has been built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_stage_detail)
        initailize()
        populateDetailTopCardData(actualResponseJson?.summary)
        executeReasonApiCall()
        populateCriteriaListData()
        // Tapping the reasons header toggles the reasons list. Expanded shows an up arrow with no
        // background; collapsed shows a down arrow with a shadow background.
        findViewById<RelativeLayout>(R.id.rlreturnrow).setOnClickListener {
            if (findViewById<RecyclerView>(R.id.recyclerViewReasondata).visibility == VISIBLE) {
                findViewById<ImageView>(R.id.ivreturnarrow).setImageResource(R.drawable.esp_lib_drawable_ic_arrow_down)
                findViewById<RelativeLayout>(R.id.rlreturnrow).setBackgroundResource(R.drawable.esp_lib_drawable_shadow)
                findViewById<RecyclerView>(R.id.recyclerViewReasondata).visibility = GONE
            } else {
                findViewById<RelativeLayout>(R.id.rlreturnrow).setBackgroundResource(0)
                findViewById<ImageView>(R.id.ivreturnarrow).setImageResource(R.drawable.esp_lib_drawable_ic_arrow_up)
                findViewById<RecyclerView>(R.id.recyclerViewReasondata).visibility = VISIBLE
            }
        }
        // Flips isShowHistory and rebuilds the criteria adapter, so history rows appear or
        // disappear.
        findViewById<LinearLayout>(R.id.layout_history).setOnClickListener {
            isShowHistory = !isShowHistory
            if (isShowHistory) {
                findViewById<ImageView>(R.id.iv_history_down_arrow).setImageResource(R.drawable.esp_lib_drawable_ic_arrow_up)
            } else {
                findViewById<ImageView>(R.id.iv_history_down_arrow).setImageResource(R.drawable.esp_lib_drawable_ic_arrow_down)
            }
            setCriteriaData(criteriaListCollections)
        }
    }

    /**
     * Reads the two serialized intent extras into the companion fields that the rest of the class
     * works from, then sets up the toolbar.
     */
    private fun initailize() {
        apiService = getCompRoot()?.getService(this)
        pref = ESP_LIB_SharedPreference(getBContext()!!)
        actualResponseJson = intent.getSerializableExtra("actualResponseJson") as ESP_LIB_DynamicResponseDAO
        dynamicStagesDAO = intent.getSerializableExtra("dynamicStagesDAO") as ESP_LIB_DynamicStagesDAO
        setSupportActionBar(findViewById<Toolbar>(R.id.gradienttoolbar))
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        findViewById<AppCompatTextView>(R.id.toolbarheading).setText(getString(R.string.esp_lib_text_approvalstage))
        // The status view is kept in the companion so it can be reached without a reference to
        // this instance.
        stagetxtstatus = findViewById(R.id.txtstatus)

    }

    /**
     * Fills the summary card. Card values go to the top list, the trimmed name goes to the
     * heading, and the feed/mine row is styled from the summary flags. All padding values are raw
     * pixels.
     */
    private fun populateDetailTopCardData(summaryDAO: ESP_LIB_SummaryDAO?) {
        findViewById<AppCompatTextView>(R.id.arrow).visibility = GONE
        setItemsData(summaryDAO?.get_cardValues()?.let { ArrayList(it) })
        findViewById<AppCompatTextView>(R.id.definitionName).text = summaryDAO?.name?.trim()

        findViewById<RelativeLayout>(R.id.rlfeedminerow).setPadding(0, 30, 0, 0);

        // A row that is mine gets a blue label and blue lines. A row that is not mine but has a
        // title shows only the title, without label or dot, unless the intent says the screen was
        // opened from a feed card.
        if (summaryDAO!!.isMine) {
            findViewById<View>(R.id.viewline).visibility = VISIBLE
            findViewById<RelativeLayout>(R.id.rlfeedminerow).visibility = VISIBLE
            findViewById<View>(R.id.viewlinecurve).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.txtfeedminevalue).text = summaryDAO.title
            findViewById<AppCompatTextView>(R.id.txtfeedminelabel).text = getString(R.string.esp_lib_text_mine)
            findViewById<AppCompatTextView>(R.id.txtfeedminelabel).setTextColor(ContextCompat.getColor(getBContext()!!, R.color.esp_lib_color_blue))
            findViewById<View>(R.id.viewline).setBackgroundColor(ContextCompat.getColor(getBContext()!!, R.color.esp_lib_color_blue))
            findViewById<View>(R.id.viewlinecurve).setBackgroundColor(ContextCompat.getColor(getBContext()!!, R.color.esp_lib_color_blue))
        } else if (!summaryDAO.isMine && !summaryDAO.title.isNullOrEmpty() && !intent.getBooleanExtra("isComingFromFeedCard", false)) {
            findViewById<RelativeLayout>(R.id.rlfeedminerow).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.txtfeedminelabel).visibility = GONE
            findViewById<ImageView>(R.id.ivcircledot).visibility = GONE
            findViewById<AppCompatTextView>(R.id.txtfeedminevalue).text = summaryDAO.title
        }
        // The feed check runs after the mine branch. A summary that is both mine and feed
        // therefore ends with the orange feed label and lines.
        if (summaryDAO.isFeed) {
            findViewById<View>(R.id.viewline).visibility = VISIBLE
            findViewById<RelativeLayout>(R.id.rlfeedminerow).visibility = VISIBLE
            findViewById<View>(R.id.viewlinecurve).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.txtfeedminevalue).text = summaryDAO.title
            findViewById<RelativeLayout>(R.id.rlfeedminerow).setPadding(0, 25, 0, 25);
            findViewById<RecyclerView>(R.id.recyclerView).setPadding(0, 20, 0, 0);
            findViewById<AppCompatTextView>(R.id.txtfeedminelabel).text = getString(R.string.esp_lib_text_feed)
            findViewById<AppCompatTextView>(R.id.txtfeedminelabel).setTextColor(ContextCompat.getColor(getBContext()!!, R.color.esp_lib_color_yellowishOrange))
            findViewById<View>(R.id.viewline).setBackgroundColor(ContextCompat.getColor(getBContext()!!, R.color.esp_lib_color_yellowishOrange))
            findViewById<View>(R.id.viewlinecurve).setBackgroundColor(ContextCompat.getColor(getBContext()!!, R.color.esp_lib_color_yellowishOrange))
        } else {
            findViewById<AppCompatTextView>(R.id.definitionName).setPadding(0, 30, 0, 15);
        }
        // An empty definition name hides the heading and gives the card values list extra top and
        // left padding in its place.
        if (findViewById<AppCompatTextView>(R.id.definitionName).text != null && findViewById<AppCompatTextView>(R.id.definitionName).text.toString().isEmpty()) {
            findViewById<AppCompatTextView>(R.id.definitionName).visibility = GONE
            findViewById<RecyclerView>(R.id.recyclerView).setPadding(17, 35, 0, 10);
        }
    }

    /**
     * Prepares the criteria for display, then rebuilds the adapter. It runs at create, after a
     * cloned card is removed, and when a cloneCard event throws.
     */
    private fun populateCriteriaListData() {
        // Each form value of a criterion is compared with every field of every section of that
        // same criterion, so a type 19 field is matched by sectionCustomFieldId alone.
        dynamicStagesDAO?.criteriaList?.forEach { dao ->
            dao.formValues.forEach { fieldsValues ->
                dao.form.sections?.forEach { section ->
                    section.fields?.forEach { field ->
                        // Type 19 fields become read-only; with an uploaded file they are shown as type 7
                        if (field.type == 19 && fieldsValues.sectionCustomFieldId == field.sectionCustomFieldId) {
                            field.isReadOnly = true
                            fieldsValues.details?.downloadUrl?.let { downloadURl ->
                                if (downloadURl.isNotEmpty()) {
                                    field.type = 7
                                    field.isReadOnly = true
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each criterion gets a reference to the current response;
        // executeMappedAndCalculatedFields later nulls it before sending. A criterion whose
        // assessmentId is already listed is skipped, so the first object with that id stays in the
        // list.
        dynamicStagesDAO?.criteriaList?.forEach { dynamicStagesCriteriaListDAO ->
            dynamicStagesCriteriaListDAO.actualResponseJson = actualResponseJson
            val result = criteriaListCollections.find { it.assessmentId == dynamicStagesCriteriaListDAO.assessmentId }
            if (result == null) {
                criteriaListCollections.add(dynamicStagesCriteriaListDAO)
            }
        }
        // The criteria heading shows only when at least one criterion is listed.
        if (criteriaListCollections.size == 0) {
            findViewById<AppCompatTextView>(R.id.txtcriteria).visibility = GONE
        } else {
            findViewById<AppCompatTextView>(R.id.txtcriteria).visibility = VISIBLE
        }
        // The history toggle appears only when some listed criterion is marked as history.
        if (criteriaListCollections.count { it.isHistory } > 0) {
            findViewById<LinearLayout>(R.id.layout_history).visibility = VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_history).visibility = GONE
        }

        setCriteriaData(criteriaListCollections)
    }

    /**
     * A null list produces a null adapter, which empties the card values list.
     * suppressLayout(true) makes this list ignore layout and scroll requests while the suppression
     * lasts.
     */
    fun setItemsData(itemsList: ArrayList<ESP_LIB_CardValuesDAO>?) {
        val mAdapter = itemsList?.let {
            RecyclerAdapter(it, ESP_LIB_CardItemsViewHolder::class, object : RecyclerViewListener {})
        }
        findViewById<RecyclerView>(R.id.recyclerView).suppressLayout(true)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
    }

    /**
     * Loads the stage's return reasons. With no internet it returns at once, so neither the
     * reasons nor the calculated fields are requested.
     */
    private fun executeReasonApiCall() {
        if (ESP_LIB_CommonMethods().isInternetAvailable(getBContext()!!) != true) {
            return
        }

        // The loading view is hidden later by the chained executeMappedAndCalculatedFields.
        findViewById<View>(R.id.loadingView).visibility = VISIBLE
        val call = apiService?.openStageComments(actualResponseJson?.applicationId, dynamicStagesDAO?.id)
        call?.enqueue(object : Callback<List<ESP_LIB_ReturnStageDAO>> {
            override fun onResponse(call: Call<List<ESP_LIB_ReturnStageDAO>>, response: Response<List<ESP_LIB_ReturnStageDAO>>) {
                // A failed or empty response leaves the reasons row hidden. The calculated-fields
                // request runs in either case.
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.isNotEmpty()) {
                            setReasonsData(it as ArrayList<ESP_LIB_ReturnStageDAO>)
                            findViewById<RelativeLayout>(R.id.rlreturnrow).visibility = VISIBLE
                        }
                    }
                }
                executeMappedAndCalculatedFields()
            }

            override fun onFailure(call: Call<List<ESP_LIB_ReturnStageDAO>>, t: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = GONE
                ESP_LIB_CommonMethods().messageBox(
                    getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as
                            Activity
                )
                executeMappedAndCalculatedFields()
            }
        })
    }

    /**
     * Builds a new vertical adapter on every call, so any earlier adapter is replaced rather than
     * updated.
     */
    fun setReasonsData(returnStageDAOList: ArrayList<ESP_LIB_ReturnStageDAO>) {
        val scholarshipAdapter = RecyclerAdapter(returnStageDAOList, ESP_LIB_StageReasonsViewHolder::class, object : RecyclerViewListener {})
        findViewById<RecyclerView>(R.id.recyclerViewReasondata).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerViewReasondata).layoutManager = LinearLayoutManager(getBContext(),
            LinearLayoutManager.VERTICAL,
            false)
        findViewById<RecyclerView>(R.id.recyclerViewReasondata).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerViewReasondata)?.adapter = scholarshipAdapter
    }

    /**
     * With isShowHistory false, history rows are filtered out; with it true, the full list is
     * shown. Example: three criteria with one marked history show two rows until the history
     * header is tapped, then three.
     */
    fun setCriteriaData(criteriaList: ArrayList<ESP_LIB_DynamicStagesCriteriaListDAO>) {
        val list = criteriaList.filterNot { it.isHistory }
        val items = if (!isShowHistory) ArrayList(list)
        else criteriaList

        val scholarshipAdapter = RecyclerAdapter(
            items, ESP_LIB_CriteriaViewHolder::class, object : RecyclerViewListener {}
        )
        findViewById<RecyclerView>(R.id.rvcriterialist).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvcriterialist).layoutManager =
            LinearLayoutManager(getBContext(), LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvcriterialist).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter = scholarshipAdapter
    }

    /**
     * Returns the integer value of the first field with this sectionCustomFieldId, searching
     * criteria and then sections in order. The return inside forEach leaves the whole method. A
     * missing field and a non-integer value both give 0, which the bound evaluation treats as no
     * value.
     */
    private fun getFieldValueById(id: Int): Int {
        dynamicStagesDAO?.criteriaList?.forEach { criteriaListDAO ->
            criteriaListDAO.form.sections?.forEach { sectionDAO ->
                sectionDAO.fields?.let { list ->

                    list.filter { it.sectionCustomFieldId == id }.apply {
                        if (this.isNotEmpty()) {
                            return this.first().value?.toIntOrNull() ?: 0
                        }
                    }
                }
            }


        }

        return 0
    }

    /**
     * Same search as getFieldValueById, but it returns the field itself, or null when no field has
     * this id.
     */
    private fun getFieldById(id: Int): ESP_LIB_DynamicFormSectionFieldDAO? {
        dynamicStagesDAO?.criteriaList?.forEach { criteriaListDAO ->
            criteriaListDAO.form.sections?.forEach { sectionDAO ->
                sectionDAO.fields?.let { list ->

                    list.filter { it.sectionCustomFieldId == id }.apply {
                        if (this.isNotEmpty()) {
                            return this.first()
                        }
                    }
                }
            }


        }

        return null
    }

    /**
     * Evaluates a number field's min and max expressions into minVal and maxVal. Tokens are
     * separated by spaces: a braced token reads another field, + and - set the operator, and a
     * plain integer is a constant. Example: min "{12} + 5" with field 12 holding "30" gives 30,
     * then add, then 35.
     */
    private fun setNumberMinMaxValues(field: ESP_LIB_DynamicFormSectionFieldDAO) {
        field.min?.let { min ->
            min.split(" ").apply {
                var operator = ""
                var resultValue = 0
                forEach {
                    // The field id is every digit in the token, so "{12}" reads field 12.
                    if (it.contains("{") && it.contains("}")) {
                        it.filter { it.isDigit() }.toIntOrNull().apply {
                            this?.let {
                                val value = getFieldValueById(this)
                                // A referenced field holding 0 or no value sets the bound to 0 and
                                // returns from the whole method, so when this happens in min, max
                                // is not evaluated.
                                if (value == 0) {
                                    field.minVal = value
                                    return
                                }
                                // Before any operator has been seen, a value replaces the running
                                // result instead of being added to it.
                                resultValue = when (operator) {
                                    "add" -> {
                                        resultValue + value
                                    }

                                    "subtract" -> {
                                        resultValue - value

                                    }

                                    else -> value
                                }

                            }
                        }
                    } else if (it == "+") {
                        operator = "add"
                    } else if (it == "-") {
                        operator = "subtract"
                    } else {
                        it.toIntOrNull().apply {
                            this?.let {
                                resultValue = when (operator) {
                                    "add" -> {
                                        resultValue + it
                                    }

                                    "subtract" -> {
                                        resultValue - it
                                    }

                                    else -> it
                                }

                            }
                        }


                    }

                    // The bound is written after every token, so it ends as the result after the
                    // last token.
                    field.minVal = resultValue
                }
            }


        }

        // Same evaluation as for min, writing maxVal. An early return here leaves the minVal
        // already computed in place.
        field.max?.let { max ->
            max.split(" ").apply {
                var operator = ""
                var resultValue = 0
                forEach {
                    if (it.contains("{") && it.contains("}")) {
                        it.filter { it.isDigit() }.toIntOrNull().apply {
                            this?.let {
                                val value = getFieldValueById(this)
                                if (value == 0) {
                                    field.maxVal = value
                                    return
                                }

                                resultValue = when (operator) {
                                    "add" -> {
                                        resultValue + value
                                    }

                                    "subtract" -> {
                                        resultValue - value

                                    }

                                    else -> value
                                }

                            }
                        }
                    } else if (it == "+") {
                        operator = "add"
                    } else if (it == "-") {
                        operator = "subtract"
                    } else {
                        it.toIntOrNull().apply {
                            this?.let {
                                resultValue = when (operator) {
                                    "add" -> {
                                        resultValue + it
                                    }

                                    "subtract" -> {
                                        resultValue - it
                                    }

                                    else -> it
                                }

                            }
                        }


                    }

                    field.maxVal = resultValue
                }
            }


        }
    }

    /**
     * Evaluates a date field's bounds into minDate and maxDate as MM/dd/yyyy strings. A braced
     * token containing DT reads another field's date in dd MMM yyyy. A braced -1 means today, and
     * any other braced text is a fixed MM/dd/yyyy date. A + or - followed by a number shifts the
     * date by that many days. Example: "{-1} + 7" gives today plus seven days.
     */
    private fun setDateMinMaxValues(field: ESP_LIB_DynamicFormSectionFieldDAO) {
        field.min?.let { min ->
            min.split(" ").apply {
                var operator = ""
                var resultValue: Date? = null
                forEach {
                    if (it.contains("{") && it.contains("}")) {
                        // DT tokens are tested first, and their digits give the referenced field
                        // id.
                        if (it.contains("DT")) {
                            it.filter { it.isDigit() }.toIntOrNull().apply {
                                this?.let {
                                    val fieldById = getFieldById(this)

                                    // An empty referenced date clears minDate and returns from the
                                    // whole method, so max is not evaluated.
                                    if (fieldById?.value.isNullOrEmpty()) {
                                        field.minDate = null
                                        return
                                    }
                                    resultValue = ESP_LIB_DateTimeUtils.customFormatToJavaDate(fieldById!!.value, "dd MMM yyyy")
                                }
                            }

                        } else {
                            // Any braced token without DT that contains -1 stands for the current
                            // date. Other braced tokens are parsed from the text between the
                            // braces.
                            if (it.contains("-1")) {
                                resultValue = Date()
                            } else {
                                val position = it.indexOf("{")
                                val position2 = it.indexOf("}")
                                val value = it.substring(position + 1, position2)
                                resultValue = ESP_LIB_DateTimeUtils.customFormatToJavaDate(value, "MM/dd/yyyy")

                            }


                        }

                    } else if (it == "+") {
                        operator = "add"
                    } else if (it == "-") {
                        operator = "subtract"
                    } else {
                        // A number with no operator before it, or with no date yet, changes
                        // nothing.
                        it.toIntOrNull().apply {
                            this?.let {
                                if (operator == "add" && resultValue != null) {
                                    resultValue = ESP_LIB_DateTimeUtils.addDaysInDate(resultValue!!, it)
                                } else if (operator == "subtract" && resultValue != null) {
                                    resultValue = ESP_LIB_DateTimeUtils.subtractDaysFromDate(resultValue!!, it)
                                }

                            }
                        }


                    }
                    // minDate is rewritten after each token once a date exists, so it holds the
                    // value after the last token.
                    resultValue?.let { resultd ->
                        field.minDate = ESP_LIB_DateTimeUtils.javaDateToCustomFormat(resultd, "MM/dd/yyyy")

                    }
                }
            }


        }

        // Mirror of the min branch, writing maxDate. An empty referenced date sets maxDate to null
        // and returns.
        field.max?.let { max ->
            max.split(" ").apply {
                var operator = ""
                var resultValue: Date? = null
                forEach {
                    if (it.contains("{") && it.contains("}")) {
                        if (it.contains("DT")) {
                            it.filter { it.isDigit() }.toIntOrNull().apply {
                                this?.let {
                                    val fieldById = getFieldById(this)

                                    if (fieldById?.value.isNullOrEmpty()) {
                                        field.maxDate = null
                                        return
                                    }
                                    resultValue = ESP_LIB_DateTimeUtils.customFormatToJavaDate(fieldById!!.value, "dd MMM yyyy")
                                }
                            }

                        } else {
                            if (it.contains("-1")) {
                                resultValue = Date()
                            } else {
                                val position = it.indexOf("{")
                                val position2 = it.indexOf("}")
                                val value = it.substring(position + 1, position2)
                                resultValue = ESP_LIB_DateTimeUtils.customFormatToJavaDate(value, "MM/dd/yyyy")

                            }


                        }

                    } else if (it == "+") {
                        operator = "add"
                    } else if (it == "-") {
                        operator = "subtract"
                    } else {
                        it.toIntOrNull().apply {
                            this?.let {
                                if (operator == "add" && resultValue != null) {
                                    resultValue = ESP_LIB_DateTimeUtils.addDaysInDate(resultValue!!, it)
                                } else if (operator == "subtract" && resultValue != null) {
                                    resultValue = ESP_LIB_DateTimeUtils.subtractDaysFromDate(resultValue!!, it)
                                }

                            }
                        }


                    }
                    resultValue?.let { resultd ->
                        field.maxDate = ESP_LIB_DateTimeUtils.javaDateToCustomFormat(resultd, "MM/dd/yyyy")

                    }


                }
            }


        }
    }

    /**
     * Recomputes bounds for every field of every criterion: type 3 gets number bounds, type 4 gets
     * date bounds, and other types are left as they are.
     */
    private fun setValidationRules() {
        dynamicStagesDAO?.criteriaList?.forEach { criteriaListDAO ->
            criteriaListDAO.form.sections?.forEach { sectionDAO ->
                sectionDAO.fields?.forEach { field ->
                    when (field.type) {
                        3 -> {

                            setNumberMinMaxValues(field)
                        }

                        4 -> {
                            setDateMinMaxValues(field)
                        }
                    }

                }
            }


        }
    }

    /**
     * Sets one criteria row's approve button from the state of its fields. A type 3 or type 4
     * field that is marked valid but now fails the common error checks is emptied, marked invalid,
     * and its row is redrawn.
     */
    private fun validateFields(itemView: View, item: ESP_LIB_DynamicStagesCriteriaListDAO) {
        var isValidate = true
        item.form.sections?.forEachIndexed { index2, section ->
            section.fields?.forEach dao_sections@{

                if (it.isValidate && (it.type == 3 || it.type == 4)) {
                    if (ESP_LIB_CommonMethods().edittextErrorChecks(applicationContext, it.value
                            ?: "", "", it).isNotEmpty()

                    ) {
                        // Emptying the value and clearing isValidate makes the required-field
                        // check below count this field as not validated.
                        it.value = ""
                        // The position is looked up in the same filtered or full list that
                        // setCriteriaData shows, so it matches the adapter rows. A row that is not
                        // shown gives -1, and nothing is notified.
                        it.isValidate = false
                        (if (isShowHistory) criteriaListCollections else criteriaListCollections.filterNot { it.isHistory }).indexOf(item).takeIf { it >= 0 }?.let { position ->
                            findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter?.notifyItemChanged(position)
                        }
                    }
                }
                // return@dao_sections only ends this field's lambda, so the other fields are still
                // visited. Any field with an error, or any required visible field that is not
                // validated, leaves isValidate false.
                if (it.isErrorEnabled) {
                    isValidate = false
                    return@dao_sections

                } else if (it.isRequired && it.isVisible && !it.isValidate) {
                    isValidate = false
                    return@dao_sections

                }
            }
        }

        // While any field still needs verification the button reads Next instead of Approve.
        // getVerifiableFields decides which fields count.
        val isVerificationRequired = getVerifiableFields(ArrayList(item.form.sections)).size > 0
        if (isVerificationRequired) {
            itemView.findViewById<AppCompatButton>(R.id.btapprove).setText(getString(R.string.esp_lib_text_next))
        } else {
            itemView.findViewById<AppCompatButton>(R.id.btapprove).setText(getString(R.string.esp_lib_text_approve))
        }

        // Enabled state, opacity and background change together; a disabled button is drawn at
        // half opacity.
        if (isValidate) {
            itemView.findViewById<AppCompatButton>(R.id.btapprove).isEnabled = true
            itemView.findViewById<AppCompatButton>(R.id.btapprove).alpha = 1.0f
            itemView.findViewById<AppCompatButton>(R.id.btapprove).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        } else {
            itemView.findViewById<AppCompatButton>(R.id.btapprove).isEnabled = false
            itemView.findViewById<AppCompatButton>(R.id.btapprove).alpha = 0.5f

            itemView.findViewById<AppCompatButton>(R.id.btapprove).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)

        }
    }


    /**
     * Routes results by request code. VERIFY_RESULT, REQUEST_CHOOSER and REQUEST_FIELD_VERIFY act
     * only on RESULT_OK, while REQUEST_MAP_LOCATION acts whenever a value extra is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == VERIFY_RESULT) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val criteriaListDAO = data?.extras?.getSerializable("criteriaListDAO") as ESP_LIB_DynamicStagesCriteriaListDAO?
                    val actualResponseJson = data?.extras?.getSerializable("actualResponseJson") as ESP_LIB_DynamicResponseDAO?
                    val isFromApproved = data?.extras?.getBoolean("isAccepted", false)
                    // The feedback form receives the response, the criterion and the isAccepted
                    // flag that came back in the result.
                    val intent = Intent(getBContext(), ESP_LIB_FeedbackForm::class.java)
                    intent.putExtra("actualResponseJson", actualResponseJson)
                    intent.putExtra("criteriaListDAO", criteriaListDAO)
                    intent.putExtra("isAccepted", isFromApproved)
                    startActivity(intent)
                }
            }

        } else if (requestCode == REQUEST_CHOOSER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Several picked files arrive in clipData; a single file arrives in data.data.
                    if (data.clipData != null) {
                        for (index in 0 until data.clipData!!.itemCount) {
                            val returnUri = data.clipData!!.getItemAt(index).uri
                            val file = ESP_LIB_FileUtils.from(this, returnUri)

                            if (file != null) {
                                // For an attachment field, max is read as a size limit in
                                // megabytes. A missing or non-numeric max gives 0, which turns the
                                // size check off.
                                val size = fieldToBeUpdated!!.max?.toIntOrNull() ?: 0
                                // The extension keeps its dot: "scan.pdf" gives ".pdf". A name
                                // with no dot gives the whole name, because lastIndexOf returns -1
                                // and is raised to 0.
                                val extension = file.name.substring(file.name.lastIndexOf(".").coerceAtLeast(0))
                                val allowedFieldFormates = fieldToBeUpdated!!.allowedValuesCriteria
                                // A null or empty allowed list accepts any extension. Otherwise a
                                // file whose extension is not contained in it gets an alert and is
                                // skipped, and the next file is checked.
                                if (!allowedFieldFormates.isNullOrEmpty()) {
                                    if (!allowedFieldFormates.contains(extension)) {
                                        ESP_LIB_CommonMethods().showAlertMessage(
                                            "",
                                            extension + " " + getString(R.string.esp_lib_text_invalid_attachment_type), getBContext() as
                                                    Activity
                                        )
                                        continue
                                    }
                                }

                                if (size > 0) {
                                    if (!ESP_LIB_CommonMethods().getFileSize(file.absolutePath, size)) {
                                        ESP_LIB_CommonMethods().showAlertMessage(
                                            "", getString(R.string.esp_lib_text_sizeshouldbelessthen) + " " + size + " " + getString(
                                                R.string.esp_lib_text_mb
                                            ), this
                                        )
                                        continue
                                    }

                                }



                                // Each accepted file is uploaded on its own, using the position
                                // extra, or 0 when it is absent. An exception while starting the
                                // upload only shows a message.
                                try {
                                    ESP_LIB_CommonMethods().executeImageUploadForFileApiCall(
                                        file,
                                        data.getIntExtra("position", 0),
                                        fieldToBeUpdated,
                                        findViewById<View>(R.id.loadingView),
                                        apiService,
                                        getBContext(),
                                        findViewById<RecyclerView>(R.id.recyclerViewFormdata)
                                    )
                                } catch (e: Exception) {
                                    ESP_LIB_CommonMethods().messageBox(this.getString(R.string.esp_lib_text_some_thing_went_wrong), this)
                                }
                            }
                        }

                    } else {
                        // For a single file, a failed check returns from onActivityResult, since
                        // there is nothing else to process.
                        val returnUri = data.data
                        if (returnUri != null) {
                            val path = ESP_LIB_FileUtils.from(this, returnUri)
                            if (path != null) {

                                val size = fieldToBeUpdated!!.max?.toIntOrNull() ?: 0
                                val extension = path.name.substring(path.name.lastIndexOf(".").coerceAtLeast(0))
                                val allowedFieldFormates = fieldToBeUpdated!!.allowedValuesCriteria
                                if (!allowedFieldFormates.isNullOrEmpty()) {
                                    if (!allowedFieldFormates.contains(extension)) {
                                        ESP_LIB_CommonMethods().showAlertMessage(
                                            "",
                                            extension + " " + getString(R.string.esp_lib_text_invalid_attachment_type), getBContext() as
                                                    Activity
                                        )
                                        return
                                    }
                                }
                                if (size > 0) {
                                    if (!ESP_LIB_CommonMethods().getFileSize(path.absolutePath, size)) {
                                        ESP_LIB_CommonMethods().showAlertMessage(
                                            "", getString(R.string.esp_lib_text_sizeshouldbelessthen) + " " + size + " " + getString(
                                                R.string.esp_lib_text_mb
                                            ), this
                                        )
                                        return
                                    }

                                }

                                try {
                                    ESP_LIB_CommonMethods().executeImageUploadForFileApiCall(
                                        path,
                                        data.getIntExtra("position", 0),
                                        fieldToBeUpdated,
                                        findViewById<View>(R.id.loadingView),
                                        apiService,
                                        getBContext(),
                                        findViewById<RecyclerView>(R.id.recyclerViewFormdata)
                                    )

                                } catch (e: Exception) {
                                    ESP_LIB_CommonMethods().messageBox(this.getString(R.string.esp_lib_text_some_thing_went_wrong), this)
                                }


                            }
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_MAP_LOCATION) {
            // The location string from the map screen becomes the field's value, and the field
            // counts as validated. Posting ValidateFormEvent reaches this activity's own handler,
            // which recomputes the bounds.
            val value = data?.extras?.getString("value")
            value?.let {
                fieldToBeUpdated?.let { field ->
                    field.value = value
                    field.isValidate = true
                    findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter?.notifyDataSetChanged()
                    EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                }
            }

        } else if (requestCode == REQUEST_FIELD_VERIFY && resultCode == Activity.RESULT_OK) {
            // The verified flag is copied onto the field with the same id in the stored item. The
            // row's approve button is then clicked again, so approval continues with the updated
            // field.
            if (itemView != null && item != null) {
                var tempField = (data?.getSerializableExtra("VerifiableFieldDAO")) as ESP_LIB_DynamicFormSectionFieldDAO

                item?.form?.sections?.forEach { sectionDAO ->
                    sectionDAO.fields?.forEach { fieldsDAO ->
                        if (fieldsDAO.id == tempField.id) {
                            fieldsDAO.isVerified = tempField.isVerified
                        }
                    }
                }
                itemView!!.findViewById<AppCompatButton>(R.id.btapprove).performClick()
            }


        }


    }

    /**
     * Sends the current form state to the calculated-values endpoint and applies the answer
     * through popluateMapCalResponse. With no internet it returns at once and leaves the loading
     * view as it is.
     */
    fun executeMappedAndCalculatedFields() {
        if (ESP_LIB_CommonMethods().isInternetAvailable(getBContext()!!) != true) {
            return
        }

        // The model is the live companion response, so the nulling below also clears these links
        // on the objects the screen shows. Each criterion's actualResponseJson points back to this
        // same response, and it is dropped together with each stage's actual_list and
        // actual_response before the call is built.
        val model = getValuesForCalculatedValues()
        model?.let { details ->
            details.stages?.forEach { stage ->
                stage.actual_list = null
                stage.actual_response = null
                stage.criteriaList?.forEach { criteriaListDao ->
                    criteriaListDao.actualResponseJson = null
                }
            }
        }

        // With no response to send, the loading view is hidden and no request is made.
        if (model == null) {
            findViewById<View>(R.id.loadingView).visibility = GONE
            return
        }
        findViewById<View>(R.id.loadingView).visibility = VISIBLE
        // Errors thrown while creating or enqueueing the call land in this catch; network errors
        // arrive in onFailure. Both paths hide the loading view and show a message.
        try {
            val call = apiService?.getCalculatedValues(model)
            call?.enqueue(object : Callback<ESP_LIB_CalculatedMappedFieldsDAO?> {
                override fun onResponse(call: Call<ESP_LIB_CalculatedMappedFieldsDAO?>, response: Response<ESP_LIB_CalculatedMappedFieldsDAO?>) {
                    // An unsuccessful response is ignored apart from hiding the loading view.
                    if (response.isSuccessful) {
                        popluateMapCalResponse(response)
                    }
                    findViewById<View>(R.id.loadingView).visibility = GONE
                }

                override fun onFailure(call: Call<ESP_LIB_CalculatedMappedFieldsDAO?>, t: Throwable) {
                    findViewById<View>(R.id.loadingView).visibility = GONE
                    ESP_LIB_CommonMethods().messageBox(
                        getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as
                                Activity
                    )
                }
            })
        } catch (e: Exception) {
            findViewById<View>(R.id.loadingView).visibility = GONE
            ESP_LIB_CommonMethods().messageBox(getString(R.string.esp_lib_text_some_thing_went_wrong), getBContext() as
                    Activity)
        }
    }

    /**
     * Refreshes every criterion's formValues and sectionValues from its fields, then puts the live
     * criteria list into the response stage whose id matches this stage. Sections lose their link
     * back to the criterion first, so the response does not loop back through them.
     */
    fun getValuesForCalculatedValues(): ESP_LIB_DynamicResponseDAO? {
        dynamicStagesDAO?.criteriaList?.forEach {
            it.formValues = getFormValues(it)
            it.sectionValues = getSectionValues(it)
        }
        actualResponseJsonsubmitJsonTempESPLIB = actualResponseJson
        val criteriaList = dynamicStagesDAO?.criteriaList
        actualResponseJsonsubmitJsonTempESPLIB?.stages?.forEach { stages ->
            if (dynamicStagesDAO != null && stages.id == dynamicStagesDAO?.id) {
                criteriaList?.forEach { criteriaListDAO ->
                    criteriaListDAO.form.sections?.forEach { sectionDAO ->
                        sectionDAO.dynamicStagesCriteriaListDAO = null
                    }
                }

                // Other stages keep their own criteria. If no stage matches, only the form and
                // section values above have changed.
                stages.criteriaList = criteriaList

            }
        }


        return actualResponseJsonsubmitJsonTempESPLIB
    }

    /**
     * Flattens every card field of every section into a single Instance per section, copying id,
     * type, value, section id and index. Fields are read from fieldsCardsList, so a section with
     * no cards gets an empty instance.
     */
    fun getSectionValues(criteriaListDAOESPLIB: ESP_LIB_DynamicStagesCriteriaListDAO): ArrayList<ESP_LIB_DynamicSectionValuesDAO> {
        val sectionValuesArrayList = arrayListOf<ESP_LIB_DynamicSectionValuesDAO>()
        criteriaListDAOESPLIB.form.sections?.forEach {
            val sectionFieldList = arrayListOf<ESP_LIB_DynamicSectionValuesDAO.Instance.Value>()
            val sectionId = it.id
            it.fieldsCardsList?.forEach {
                it.fields?.forEach {
                    val sectionFieldDAO = ESP_LIB_DynamicSectionValuesDAO.Instance.Value()
                    sectionFieldDAO.sectionCustomFieldId = it.sectionCustomFieldId
                    sectionFieldDAO.type = it.type
                    sectionFieldDAO.value = it.value
                    sectionFieldDAO.sectionId = sectionId
                    sectionFieldDAO.index = it.index
                    // Types 7 and 23 carry file details; type 27 also carries the gallery.
                    if (it.type == 7 ||
                        it.type == 23) {
                        val detailsDAO = ESP_LIB_DynamicFormValuesDetailsDAO()
                        detailsDAO.downloadUrl = it.details?.downloadUrl
                        detailsDAO.createdOn = it.details?.createdOn
                        detailsDAO.mimeType = it.details?.mimeType
                        detailsDAO.name = it.details?.name
                        sectionFieldDAO.details = detailsDAO
                    } else if (it.type == 27) {
                        val detailsDAO = ESP_LIB_DynamicFormValuesDetailsDAO()
                        detailsDAO.name = it.details?.name
                        detailsDAO.mimeType = it.details?.mimeType
                        detailsDAO.downloadUrl = it.details?.downloadUrl
                        detailsDAO.createdOn = it.details?.createdOn
                        detailsDAO.gallery = it.details?.gallery
                        sectionFieldDAO.details = detailsDAO
                    }

                    // Currency values are sent as "value:currencyId:currencySymbol"
                    if (it.type == 11) {
                        // Example: value "250" with currency id 4 and symbol "€" is sent as
                        // "250:4:€". An empty value stays empty.
                        sectionFieldDAO.value?.let { currencyCustom ->
                            if (currencyCustom.isNotEmpty()) {
                                sectionFieldDAO.value = "$currencyCustom:${it.selectedCurrencyId}:${it.selectedCurrencySymbol}"
                            }
                        }
                    }
                    // A type 11 value without the separator is sent as an empty string.
                    sectionFieldDAO.value?.let { valueCUrrency ->
                        if (it.type == 11 && !valueCUrrency.contains(":"))
                            sectionFieldDAO.value = ""
                    }

                    sectionFieldList.add(sectionFieldDAO)
                }
            }

            // All card fields of a section share this one instance, so repeated cards are not
            // split into separate instances here.
            val instanceDaoArrayList = arrayListOf<ESP_LIB_DynamicSectionValuesDAO.Instance>()
            val instanceDAO = ESP_LIB_DynamicSectionValuesDAO.Instance()
            instanceDAO.values = sectionFieldList
            instanceDaoArrayList.add(instanceDAO)
            val sectionsDAO = ESP_LIB_DynamicSectionValuesDAO()
            sectionsDAO.id = sectionId
            sectionsDAO.instances = instanceDaoArrayList
            sectionValuesArrayList.add(sectionsDAO)
        }

        return sectionValuesArrayList

    }

    /**
     * Builds the flat formValues list from the same card fields as getSectionValues, but without
     * index, and with details only for types 7 and 23.
     */
    fun getFormValues(criteriaListDAOESPLIB: ESP_LIB_DynamicStagesCriteriaListDAO): ArrayList<ESP_LIB_DynamicFormValuesDAO> {
        val sectionValuesArrayList = arrayListOf<ESP_LIB_DynamicFormValuesDAO>()
        criteriaListDAOESPLIB.form.sections?.forEach {
            val sectionId = it.id
            it.fieldsCardsList?.forEach {
                it.fields?.forEach {
                    val sectionFieldDAO = ESP_LIB_DynamicFormValuesDAO()
                    sectionFieldDAO.sectionCustomFieldId = it.sectionCustomFieldId
                    sectionFieldDAO.type = it.type
                    sectionFieldDAO.value = it.value
                    sectionFieldDAO.sectionId = sectionId
                    if (it.type == 7 ||
                        it.type == 23) {
                        val detailsDAO = ESP_LIB_DynamicFormValuesDetailsDAO()
                        detailsDAO.downloadUrl = it.details?.downloadUrl
                        detailsDAO.createdOn = it.details?.createdOn
                        detailsDAO.mimeType = it.details?.mimeType
                        detailsDAO.name = it.details?.name
                        sectionFieldDAO.details = detailsDAO
                    }

                    // Currency values are sent as "value:currencyId:currencySymbol"
                    if (it.type == 11) {
                        sectionFieldDAO.value?.let { currencyCustom ->
                            if (currencyCustom.isNotEmpty()) {
                                sectionFieldDAO.value = "$currencyCustom:${it.selectedCurrencyId}:${it.selectedCurrencySymbol}"
                            }
                        }
                    }
                    sectionFieldDAO.value?.let { valueCUrrency ->
                        if (it.type == 11 && !valueCUrrency.contains(":"))
                            sectionFieldDAO.value = ""
                    }

                    sectionValuesArrayList.add(sectionFieldDAO)
                }
            }
        }
        return sectionValuesArrayList
    }

    /**
     * Collects the fields that still need verification: editable, marked verifiable, not yet
     * verified, and either required or already holding a value. An optional empty field is left
     * out.
     */
    private fun getVerifiableFields(formFields: ArrayList<ESP_LIB_DynamicFormSectionDAO>): ArrayList<ESP_LIB_DynamicFormSectionFieldDAO> {
        val fields = arrayListOf<ESP_LIB_DynamicFormSectionFieldDAO>()
        formFields.forEach { section ->
            section.fields?.forEach { field ->
                if (!field.isReadOnly && field.verifiable && !field.isVerified) {
                    if (field.isRequired || !field.value.isNullOrEmpty()) {
                        fields.add(field)
                    }
                }
            }
        }
        return fields
    }

    /**
     * Applies the calculated-fields answer to every section and field of every criterion. Section
     * visibility is matched by section id. Field visibility and values are matched by both
     * sectionCustomFieldId and sectionIndex, so each repeated instance gets its own result. The
     * list is redrawn once at the end.
     */
    fun popluateMapCalResponse(response: Response<ESP_LIB_CalculatedMappedFieldsDAO?>) {
        response.body()?.let { details ->


            dynamicStagesDAO?.criteriaList?.forEach { criteriaListDAO ->
                criteriaListDAO.form.sections?.forEach {
                    details.conditionalSections?.forEach { mappedSection ->
                        if (mappedSection.sectionId == it.id) {
                            if (it.isVisible != mappedSection.isVisible) {
                                it.isVisible = mappedSection.isVisible
                            }
                        }
                    }
                    it.fields?.forEach { field ->
                        details.conditionalFields?.forEach { mappedField ->
                            if (field.sectionCustomFieldId == mappedField.sectionCustomFieldId && mappedField.sectionIndex == field.sectionIndex) {
                                field.isVisible = mappedField.isVisible
                            }
                        }

                        details.values?.forEach { mappedField ->
                            if (field.sectionCustomFieldId == mappedField.sectionCustomFieldId && mappedField.sectionIndex == field.sectionIndex) {
                                // Only the value of the field returned by populateCalMapData is
                                // copied back here.
                                field.value = ESP_LIB_CommonMethods().populateCalMapData(mappedField, field, getBContext()).value
                            }
                        }
                    }


                }
            }
            findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Keeps repeated copies of a field consistent in each section's field list across all
     * criteria. With addLastField false, it first removes the last field matching both
     * sectionCustomFieldId and index. It then renumbers the remaining copies 0, 1, 2 and sets
     * their _instancesCount. When adding, it inserts the new field right after the last copy.
     */
    fun updateMultiFeild(_field: ESP_LIB_DynamicFormSectionFieldDAO, addLastField: Boolean) {


        criteriaListCollections.forEach { criteriaListDAO ->
            criteriaListDAO.form?.sections?.forEach { sectionDAO ->
                sectionDAO.fields?.let { fields ->
                    var lastIndexCount: Int? = null
                    if (!addLastField) {
                        var index: Int? = null
                        // index is overwritten on each match, so the last matching position is the
                        // one removed.
                        fields.forEachIndexed { i, field ->
                            if (field.sectionCustomFieldId == _field.sectionCustomFieldId &&
                                field.index == _field.index
                            ) {
                                index = i
                            }
                        }
                        index?.let {
                            fields.removeAt(it)
                        }
                    }
                    val oldListDataMultIds = fields.mapIndexedNotNull { index, item ->
                        if (item.sectionCustomFieldId == _field.sectionCustomFieldId) {
                            index
                        } else null
                    }
                    // The count includes the field being added. Example: copies at positions 0 and
                    // 1 followed by another field; cloning gives a count of 3, indexes 0 and 1,
                    // and the new field inserted at position 2, before the other field.
                    var repeatedField = oldListDataMultIds.size
                    if (addLastField) {
                        repeatedField++
                    }
                    var i = 0
                    oldListDataMultIds.forEach{ it ->
                        val oldData = fields[it]
                        if (oldData.sectionCustomFieldId == _field.sectionCustomFieldId) {
                            oldData.index = i
                            oldData._instancesCount = repeatedField
                            lastIndexCount = it + 1
                            i++
                        }
                    }

                    // A section with no copy of this field leaves lastIndexCount null, so nothing
                    // is inserted there.
                    if (addLastField) {
                        lastIndexCount?.let { it1 ->
                            fields.add(it1, _field)
                        }
                    }


                    // The whole list is redrawn once for each section that has a field list.
                    findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Loads the image URL into the viewer's ImageView through Glide.
     */
    private fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * onStart runs each time the screen comes back into view, but unregistering happens only in
     * onDestroy. The check stops a second registration, which EventBus rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Clears the companion state so a later stage screen does not see this stage's response or
     * views, and resets the section view holder's isSectionAdded flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        actualResponseJson = null
        dynamicStagesDAO = null
        stagetxtstatus = null
        ESP_LIB_SectionViewHolder.isSectionAdded = false
    }

    override fun onResume() {
        super.onResume()
        isStageActivityOpen = true
        // Closes the screen on return when isGoBAck was set while it was away. The flag is reset
        // first, so this happens only once.
        if (isGoBAck) {
            isGoBAck = false
            onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        isStageActivityOpen = false
    }

    /**
     * Back is ignored while the loading view is visible, so the screen cannot be left during a
     * request.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.loadingView).visibility == GONE) {
            isGoBAck = false
            super.onBackPressed()
        }
    }

    /**
     * A touch-down outside the focused EditText clears its focus, hides the keyboard and redraws
     * the required rows. The touch is still passed on as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    validateWhenKeyboardClose()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    /**
     * Notifies the criteria adapter at each required field's index within its section.
     */
    private fun validateWhenKeyboardClose() {
        criteriaListCollections.forEach { criteriaListDAO ->
            criteriaListDAO.form?.sections?.forEach { sectionDAO ->
                sectionDAO.fields?.forEachIndexed { index, it ->
                    if (it.isRequired) {
                        findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Handles removal of a cloned card. In the matching section, cards whose removeIndex equals
     * the fixed string are left out, and the rest are kept in order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeCloneCardEvent(removeCloneCard: EventTriggers.RemoveCloneCard) {
        dynamicStagesDAO?.criteriaList?.forEach { criteriaListDAO ->
            val listCloneCard = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()
            criteriaListDAO.form.sections?.forEach { sectionDAO ->
                if (sectionDAO.id == removeCloneCard.item.sectionId) {
                    sectionDAO.fieldsCardsList?.forEach {
                        if (it.removeIndex != "F987T77U9T6") {
                            listCloneCard.add(it)
                        }
                    }

                    // Only the last remaining card keeps the aggregated (type 21) fields
                    listCloneCard.forEachIndexed { index, it ->
                        it.fields?.forEach {
                            if (listCloneCard.size - 1 != index && it.type == 21) {
                                it.isAggregated = false
                            } else if (listCloneCard.size - 1 == index && it.type == 21) {
                                it.isAggregated = true
                            }
                            // An aggregatedsum event is posted for every field of every kept card.
                            // EventBus calls MAIN-mode subscribers at once when posting from the
                            // main thread, so dataRefreshEvent recomputes the sums inside this
                            // loop.
                            EventBus.getDefault().post(EventTriggers.CustomEvent(it, -1, "aggregatedsum"))
                        }
                    }
                    sectionDAO.fieldsCardsList = ArrayList()
                    sectionDAO.fieldsCardsList = listCloneCard
                }
            }
        }

        // The criteria list is rebuilt after all sections have been updated.
        populateCriteriaListData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun validateFormEvent(validateForm: EventTriggers.ValidateFormEvent) {
        // Recomputes number and date bounds for all criteria.
        setValidationRules()

        criteriaListCollections.forEach { criteriaListDAO ->
            criteriaListDAO.form?.sections?.forEach { sectionDAO ->
                sectionDAO.fields?.forEachIndexed { index, it ->
                    if (it.isRequired) {
                        when (it.type) {
                            5,
                            6, 7 -> {

                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMappedAndCalculated(mappedAndCalculatedFields: EventTriggers.MappedAndCalculatedFields) {
        // Lets any poster re-run the calculated-fields request.
        executeMappedAndCalculatedFields()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun validateFormEvent(validateForm: EventTriggers.ValidateCriteriaFormEvent) {
        // Recomputes bounds, then checks the one row named by the event. Without both a row and an
        // item, the whole list is redrawn instead.
        setValidationRules()
        val item = validateForm.item
        val itemView = validateForm.itemView
        if (itemView != null && item != null) {
            validateFields(itemView, item)

        } else {
            findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun validateUniqueFieldEvent(validateUniqueField: EventTriggers.ValidateUniqueField) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectedLookupItemEvent(selectedLookupItemEvent: EventTriggers.SelectedLookupItemEvent) {
        val espLibLookupdao = selectedLookupItemEvent.espLibLookupdao
        // Writes the chosen lookup into fieldToBeUpdated, which the type 13 branch of
        // dataRefreshEvent sets before opening the chooser. Nothing happens if either is null.
        if (fieldToBeUpdated != null && espLibLookupdao != null) {
            ESP_LIB_CommonMethods().setUpLookUpValues(fieldToBeUpdated, espLibLookupdao, findViewById<RecyclerView>(R.id.rvcriterialist))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGalleryImageEvent(event: EventTriggers.ShowGalleryImageEvent) {
        // A null downloadUrl becomes an empty string. The viewer opens at the tapped position and
        // allows zooming and swipe-to-dismiss.
        val imageList = event.list.map { it.downloadUrl.orEmpty() }

        StfalconImageViewer.Builder(this, imageList) { view, image ->
            loadImage(view, image)
        }
            .withStartPosition(event.position)
            .withHiddenStatusBar(true)
            .allowZooming(true)
            .allowSwipeToDismiss(true)
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // Dispatches row actions. Named actions are checked first; after them, the field type
        // chooses between the attachment flow (types 7, 27, 23) and the lookup chooser (type 13).
        // Any exception, including a dao that is not a field, ends in the catch block.
        try {
            if (eventclick.dao == null)
                return

            val fieldDAO = eventclick.dao as ESP_LIB_DynamicFormSectionFieldDAO
            // Copies the downloaded file's details and value into the first form value with the
            // same sectionCustomFieldId. The return leaves the handler there, so the list is
            // redrawn only when no form value matched.
            if (eventclick.action == "imageDownloaded") {
                fieldToBeUpdated = fieldDAO

                criteriaListCollections.forEach {
                    it.formValues?.forEach { dynamicFormValuesDAO ->
                        if (dynamicFormValuesDAO.sectionCustomFieldId == fieldDAO.sectionCustomFieldId) {
                            val dynamicFormValuesDetailsDAO = ESP_LIB_DynamicFormValuesDetailsDAO()
                            dynamicFormValuesDetailsDAO.name = fieldDAO.details?.name
                            dynamicFormValuesDetailsDAO.mimeType = fieldDAO.details?.mimeType
                            dynamicFormValuesDetailsDAO.createdOn = fieldDAO.details?.createdOn
                            dynamicFormValuesDetailsDAO.downloadUrl = fieldDAO.details?.downloadUrl
                            dynamicFormValuesDAO.details = dynamicFormValuesDetailsDAO
                            dynamicFormValuesDAO.value = fieldDAO.value
                            return
                        }
                    }
                }
                findViewById<RecyclerView>(R.id.rvcriterialist)?.adapter?.notifyDataSetChanged()


            } else if (eventclick.action == "aggregatedsum") {
                // Recomputes the aggregated sums across all criteria of this stage.
                ESP_LIB_CommonMethods().populateCriteriaAggregatedFormFieldsSum(
                    findViewById<RecyclerView>(R.id.rvcriterialist),
                    pref,
                    dynamicStagesDAO?.criteriaList!!
                )
            } else if (eventclick.action == "mapViewActivity") {
                if (eventclick.dao != null) {
                    val _fieldDAO = eventclick.dao as ESP_LIB_DynamicFormSectionFieldDAO
                    fieldToBeUpdated = _fieldDAO

                    val bundle = Bundle()
                    bundle.putSerializable(ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY, fieldToBeUpdated)
                    val intent = Intent(getBContext(), ESP_LIB_MapViewActivity::class.java)
                    intent.putExtras(bundle)
                    // The chosen location comes back under REQUEST_MAP_LOCATION in
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_MAP_LOCATION)

                }
            } else if (eventclick.action == "cloneField") {
                // Cloning inserts the event's field after its existing copies. A dao that is not a
                // field ends the handler.
                updateMultiFeild((eventclick.dao as? ESP_LIB_DynamicFormSectionFieldDAO) ?: return, true)
            } else if (eventclick.action == "removeField") {
                updateMultiFeild((eventclick.dao as? ESP_LIB_DynamicFormSectionFieldDAO) ?: return, false)
            } else if (fieldDAO.type == 7 ||
                fieldDAO.type == 27 ||
                fieldDAO.type == 23) {
                fieldDAO.let {
                    // The field stores its adapter position in updatePosition before the
                    // attachment flow starts.
                    it.updatePosition = eventclick.adapterPosition
                }
                fieldToBeUpdated = fieldDAO

                ESP_LIB_CommonMethods().onAttachmentFieldClicked(fieldToBeUpdated!!, this)
            } else if (fieldDAO.type == 13) {
                fieldToBeUpdated = fieldDAO
                fieldDAO.updatePosition = eventclick.adapterPosition
                val bundle = Bundle()
                bundle.putSerializable(ESP_LIB_DynamicFormSectionFieldDAO.BUNDLE_KEY, fieldToBeUpdated)
                val intent = Intent(getBContext(), ESP_LIB_ChooseLookUpOption::class.java)
                intent.putExtras(bundle)
                // Started without a request code, so onActivityResult never sees this screen.
                // Lookup selections are handled by getSelectedLookupItemEvent.
                startActivity(intent)
            }
        } catch (e: Exception) {
            // After an exception, only a cloneCard action rebuilds the criteria list; other
            // actions do nothing further.
            if (eventclick.action == "cloneCard") {
                populateCriteriaListData()
            }
        }
    }

    /**
     * Remembers the row and its criterion, then opens field verification with the field and the
     * criterion. The result is handled under REQUEST_FIELD_VERIFY.
     */
    override fun verifiedCriteriaFormFields(
        itemView: View,
        item: ESP_LIB_DynamicStagesCriteriaListDAO,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
    ) {
        this.itemView = itemView
        this.item = item
        val intent = Intent(getBContext(), ESP_LIB_Field_Verification::class.java)
        intent.putExtra("VerifiableFieldDAO", fieldDAO)
        intent.putExtra("criteriaListDAO", item)

        startActivityForResult(intent, REQUEST_FIELD_VERIFY)
    }
}
