package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeDataProvider
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.MaterialSpinner
import com.lormetra.indicators.views.TagInputView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.util.Calendar

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {
    private var isFromMain = false
    private var boardId: Int? = null
    /**
     * These flags are read once, when the activity is constructed. Preference changes made later
     * do not affect this screen. The four source-system flags exclude one another because each
     * compares the same single value.
     */
    private val isFromBoards = IndicatorPreference.instance.teamId != -1
    private val isFromESP = IndicatorPreference.instance.sourceSystem == 1
    private val isFromEngagementPro = IndicatorPreference.instance.sourceSystem == 2
    private val isFromOpportunityPro = IndicatorPreference.instance.sourceSystem == 3
    private val isFromPlannexe = IndicatorPreference.instance.sourceSystem == 5

    private var isForPlan = false
    private var platformFragment: PlatformFragment? = null
    private val sourceMap = HashMap<String, SourceSystem>()
    private var editData: IndicatorStemexDetails? = null
    private var boardList: ArrayList<StemexeProviderData>? = null

    private var startDateAPIFormat: String? = null
    private var dueDateAPIFormat: String? = null


    private var isForEdit = false

    private var sourceTenantId: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var ownerUserId: Int? = null


    companion object {
        fun getStarterIntent(
            context: Context,
            bundle: Bundle,
        ) =
            Intent(context, AddActivity::class.java).apply { putExtra("data", bundle) }
    }

    private fun convertMinutes(time: BigDecimal, isActual: Boolean) {
        // intValueExact throws ArithmeticException if the value has a nonzero fractional part or
        // does not fit in an Int. For example, 135 becomes 2 hours and 15 minutes.
        val totalTimeIn = time.intValueExact()
        val hrs = totalTimeIn / 60
        val min = totalTimeIn % 60

        if (isActual) {
            findViewById<TextInputEditText>(R.id.actual_minute_edit_text).setText("$min")
            findViewById<TextInputEditText>(R.id.actual_hour_edit_text).setText("$hrs")
        } else {
            findViewById<TextInputEditText>(R.id.target_minute_edit_text).setText("$min")
            findViewById<TextInputEditText>(R.id.target_hour_edit_text).setText("$hrs")
        }
    }

    /**
     * The argument is split as a count of minutes. For example, 135 gives 2 and 15. Kotlin
     * division truncates toward zero, so -75 gives -1 and -15.
     */
    private fun convertEstimatedMinutes(totalHours: Int) {
        val totalTimeIn = totalHours
        val hrs = totalTimeIn / 60
        val min = totalTimeIn % 60
        findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setText("$hrs")
        findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setText("$min")
    }

    private fun setDefaultDate(isDueDate: Boolean) {
        if (isDueDate) {
            findViewById<TextInputEditText>(R.id.date_edit_text).setText(
                getFormattedDate(
                    "dd MMM yyyy",
                    Calendar.getInstance().time
                )
            )
            // The display date and the API-format date are both set from the current time, so the
            // two fields stay paired.
            dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        } else {
            findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(
                getFormattedDate(
                    "dd MMM yyyy",
                    Calendar.getInstance().time
                )
            )
            startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        }
    }

    //get activity tag
    private fun fetchTagsFromServer() {
        RestClient.getClient(isMultipart = false).getActivityTags(IndicatorPreference.instance.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "")
            .enqueue(object : retrofit2.Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // The body is cast to MainResponse. Any other body type makes the cast throw.
                    // On failure the tag view is never initialised.
                    if (response.isSuccessful && response.body() != null) {
                        findViewById<TagInputView>(R.id.input_tag_view).initView(
                            (response.body()!! as MainResponse).responseResult, supportFragmentManager
                        ) { _, _ ->
                            if (isTitleAdded())
                                // Changing a tag only enables the button once a title has been
                                // entered.
                                changeButtonStatus(true)
                        }

                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {

                }

            })
    }

    private fun setupPlatforms() {
        IndicatorConfig.getIndicatorModuleHost()
            ?.getDataProviders("ActivitySource") { arrayList ->
                val listTitles = ArrayList<String>()
                arrayList?.forEach {
                    // Each provider needs a non-null title, or this throws. Titles are added in
                    // provider order to keep positions aligned.
                    listTitles.add(it.title!!)
                }
                val adapter = CustomSpinnerAdapter(
                    this, R.layout.row_custom_spinner, listTitles,
                    null
                )
                findViewById<MaterialSpinner>(R.id.platform_spinner).adapter = adapter
                configPlatforms(arrayList)
            }
    }

    private fun configPlatforms(arrayList: ArrayList<StemexeDataProvider>?) {

        // The listener is attached before any setSelection call below, so a selection made there
        // can reach it.
        findViewById<MaterialSpinner>(R.id.platform_spinner).onItemSelectedListener =
            object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                    // Spinner positions match provider indices because setupPlatforms builds the
                    // title list in the same order. A null list or an out-of-range position is
                    // ignored.
                    val provider = arrayList?.getOrNull(position) ?: return
                    // Selecting a provider only loads data when its providerId is "SS". Other
                    // providers do nothing here.
                    if (provider.providerId == "SS") {
                        actionPerformOnSimpleStrataSelected(provider)
                    }
                }

                override fun onNothingSelected(parent: MaterialSpinner) {
                }
            }

        // Only the first matching branch runs. The source-system flags are checked before
        // isFromMain and isForEdit, so they take precedence over both.
        if (isFromESP) {
            findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                arrayList?.indexOf(arrayList.find { c -> c.providerId == "ESP" }) ?: 0
            )
            findViewById<MaterialSpinner>(R.id.platform_spinner).gone()
            findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
        } else if (isFromPlannexe) {
            findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                arrayList?.indexOf(arrayList.find { c -> c.providerId == "1" })
                    ?: 0
            )
            disablePlatformSpinner()
            findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
        } else if (isFromEngagementPro) {
            // Engagement Pro needs no platform setup here.
        } else if (isFromOpportunityPro) {
            findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                arrayList?.indexOf(arrayList.find { c -> c.providerId == "3" })
                    ?: 0
            )
            disablePlatformSpinner()
        } else if (isFromMain) {
            if(isFromBoards){
                findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                    arrayList?.indexOf(arrayList.find { c -> c.providerId == "SS" }) ?: 0
                )
                findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
                findViewById<MaterialSpinner>(R.id.platform_spinner).gone()
            }else {
                findViewById<LinearLayout>(R.id.platform_root).gone()
                // The fragment receives sourceMap, editData and isForPlan as they are at this
                // moment. Later changes to these fields are not passed on.
                platformFragment = PlatformFragment.newInstance(sourceMap, editData, isForPlan)
                supportFragmentManager.beginTransaction()
                    .add(R.id.frag_container, platformFragment!!)
                    .commit()
            }
        } else if (isForEdit) {
            findViewById<LinearLayout>(R.id.platform_root).gone()
            platformFragment = PlatformFragment.newInstance(sourceMap, editData, isForPlan)
            supportFragmentManager.beginTransaction()
                .add(R.id.frag_container, platformFragment!!)
                .commit()
        }
    }

    private fun disablePlatformSpinner() {
        findViewById<MaterialSpinner>(R.id.platform_spinner).isEnabled = false
        findViewById<MaterialSpinner>(R.id.platform_spinner)
            .setBoxBackgroundColor(ContextCompat.getColor(this, R.color.dimmed_field_color))
        findViewById<MaterialSpinner>(R.id.platform_spinner).editText?.setTextColor(Color.BLACK)
    }


    internal fun actionPerformOnSimpleStrataSelected(provider: StemexeDataProvider) {
        showProgress()
        // Earlier platform state is reset before new provider data is requested, so results from a
        // previous selection do not mix in.
        resetPlatforms(0)
        if (isTitleAdded())
            changeButtonStatus(true)
        provider.onGetProviderData?.invoke(
            if (ownerUserId != null) ownerUserId.toString() else
                IndicatorPreference.instance.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
                    .toString(),
            { list: ArrayList<StemexeProviderData>, _: String ->

                hideProgress()
                // In a board context outside a plan, the list is narrowed to the single entry
                // whose objectId matches the stored teamId. If that entry is not found, the list
                // is empty and the "No Card Available!" branch runs.
                boardList = if (isFromBoards && !isForPlan) {
                    ArrayList<StemexeProviderData>().apply {
                        list.find { s -> s.objectId == IndicatorPreference.instance.teamId.toString() }?.let { add(it) }
                    }
                } else {
                    list
                }
                boardList?.let { boardList ->

                    if (boardList.size > 0) {

                        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint =
                            getString(R.string.card)
                        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
                        this.sourceTenantId = provider.tenatId?.toInt()
                        this.sourceObjectTypeId = 1

                        // When there is exactly one board, it is chosen automatically. Its field
                        // is dimmed and locked, and boardId is taken from it.
                        if (boardList.size == 1) {
                            findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).setBoxBackgroundColor(
                                ContextCompat.getColor(this, R.color.dimmed_field_color)
                            )
                            findViewById<EditText>(R.id.platform_level_one_edit_text).setText(
                                boardList[0].title
                            )
                            findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled =
                                false
                            boardId = boardList[0].objectId?.toInt()

                            handleJobTactic(boardList[0])

                        } else {
                            // When editing with several boards, the saved selection is restored in
                            // two cases: outside a plan, or inside a plan when the current owner
                            // matches the edited record's owner.
                            if (isForEdit) {
                                if (isForPlan) {
                                    if (getOwnerUserId() == editData?.userOwner?.userId) {
                                        setupSSPlatformOneOnEdit()
                                    }
                                } else {
                                    setupSSPlatformOneOnEdit()
                                }
                            }
                        }
                        // boardId here holds the value set above for a single board. Otherwise it
                        // keeps whatever value it had before.
                        setupClickListenerForFieldOne(
                            boardList,
                            "FOR_BOARDS",
                            getString(R.string.cards),
                            boardId
                        )
                    } else {
                        hidePlatformOneOnError("No Card Available!")
                    }
                }
            }
        )
    }

}
