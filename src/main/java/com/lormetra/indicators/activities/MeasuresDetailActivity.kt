/*
 * Shows one measure of a board in detail and lets the user sign, revoke, revise, edit or delete
 * it, or log an actual value for it. onCreate reads the UnGrouped item, the board and the
 * indicator id from the launching intent. It draws the score bar and toolbar from that item, then
 * loads the full measure from the server. Each successful load fills the detail fields, formula
 * rows and tags, and replaces the comment, history, attachment and signature fragments. Menu
 * actions call the server and reload on success, and an OK result from the edit or log-actual
 * screens also reloads and passes RESULT_OK back to the caller.
 */
package com.lormetra.indicators.activities

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.ItemDetailsTagsAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.MeasureViewModel
import com.lormetra.indicators.data.models.ResponseDTO
import com.lormetra.indicators.data.models.Tag
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.AllAttachmentsFragment
import com.lormetra.indicators.fragments.AllChatsFragment
import com.lormetra.indicators.fragments.AllHistoryFragment
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment
import com.lormetra.indicators.fragments.SignatureViewFragment
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.dpToPx
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.APIHelper
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.FlexibleFlexboxLayoutManager
import com.lormetra.indicators.views.PopupDialogHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_measures_detail.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeasuresDetailActivity : BaseActivity() {

    /**
     * Item passed in as "StemexObject". It supplies the signed flag, the app type, the first
     * score, the fallback unit, and the key point and allowed actions read by canPerformAction. It
     * is also forwarded unchanged to the log-actual screen.
     */
    private var unGrouped: UnGrouped? = null

    /**
     * Only read by the toolbar back button, where true makes it set RESULT_OK before finishing.
     */
    private var isThisScreenUpdated: Boolean = false
    private var currentBoard: Board? = null
    private var argsReceived: Intent? = null
    private var indicatorId: String? = null
    /**
     * Null until the first successful getMeasureDetails. Every menu action reads its id or flags,
     * so before that load sign, revoke and revise send id 0 and the menu visibility checks see no
     * flags.
     */
    private var measureDetail: MeasureViewModel? = null
    /**
     * The three expand flags start false to match the collapsed sections; each header click
     * toggles one and picks the arrow and visibility from the new value.
     */
    private var isAdditionalDetailsExpanded: Boolean = false
    private var isHistoryExpanded: Boolean = false
    private var isFormulaExpanded: Boolean = false
    /**
     * Copied from unGrouped in onCreate and passed as "appType" into the comments and attachments
     * fragments.
     */
    private var appType: Int = 0
    override fun layoutId(): Int {
        return R.layout.activity_measures_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor(true)

        argsReceived = intent
        // Extras must be read before anything below, since the signed icon, the action check, the
        // score bar and the toolbar all read unGrouped or currentBoard.
        unGrouped = intent?.getSerializableExtra("StemexObject") as UnGrouped
        currentBoard = (argsReceived?.getSerializableExtra("currentBoard") as Board?)!!
        indicatorId = argsReceived?.getStringExtra("indicatorId")

        // The key point's signed status defaults to false when the extra is absent, and it feeds
        // only canPerformAction.
        val isKeyPointSigned = argsReceived?.getBooleanExtra("KP_SIGNED_STATUS", false)
        if(unGrouped?.isSigned == true){
            visible(signed_measure_icon)
        }else{
            gone(signed_measure_icon)
        }
        // Must run before setUpToolbar, which shows or hides the overflow button from this value;
        // otherwise the field's initial true would apply.
        canPerformAction = canPerformAction(isKeyPointSigned?:false)
        appType = unGrouped?.appType!!
        // The first draw of the score bar uses the score from the passed item; later reloads
        // redraw it only when refreshTopToolbar is true.
        setupTopLayout(unGrouped?.score)
        setUpToolbar()
        // The load is asynchronous, so setUpExpandCollapse and the click listener below are wired
        // before the data arrives.
        getMeasureDetails(indicatorId)
        setUpExpandCollapse()

        // Uses the same extras and request code 1196 as the log_actual menu path, so
        // onActivityResult handles both the same way.
        btnLogEfforts.setOnClickListener {
            val intent = Intent(this, LogActualActivity::class.java)
            intent.putExtra("StemexObject", unGrouped)
            intent.putExtra("logActual", true)
            intent.putExtra("groupType", 0)
            intent.putExtra("isComplete", false)
            intent.putExtra("isFromScoreCard", true)
            startActivityForResult(intent, 1196)

        }
    }

    /**
     * The property initializer runs when the activity is constructed, so the value is true until
     * onCreate replaces it with the computed one.
     */
    private var canPerformAction = true

    /**
     * Dispatches a popup menu choice by item id, and each matched branch returns early. Any id not
     * matched, including delete, falls through to the delete confirmation.
     */
    internal fun actionPerform(menuItem: MenuItem) {

        val id = menuItem.itemId
        if (id == R.id.sign) {
            signMeasure(measureDetail?.id)
            return
        } else if (id == R.id.revoke) {
            revokeMeasure(measureDetail?.id)
            return
        } else if (id == R.id.edit) {
            actionPerformOnEditMenu(measureDetail)
            return
        } else if (id == R.id.log_actual) {
            // setUpToolbar renames this item to update_actual when the key result has a plannexe
            // project id. Under its normal title the item opens the log-actual screen; with that
            // title it asks the server to update the actual instead.
            if (menuItem.title != getString(R.string.update_actual)) {
                val intent = Intent(this, LogActualActivity::class.java)
                intent.putExtra("StemexObject", unGrouped)
                intent.putExtra("logActual", true)
                intent.putExtra("groupType", 0)
                intent.putExtra("isComplete", false)
                intent.putExtra("isFromScoreCard", true)
                startActivityForResult(intent, 1196)
            } else {
                showProgress(this)
                val helper = IndicatorAPIHelper()
                // indicatorId is parsed to an Int, or 0 when null. The callback's data is cast to
                // Boolean: true reloads the details, and false shows the server's error message,
                // or a generic one, as a toast.
                helper.updateActual(indicatorId?.toInt() ?: 0) {
                    hideProgress()
                    if (it.data as Boolean) {
                        getMeasureDetails(indicatorId)
                    } else {
                        showError(this, Error(ErrorType.TOAST, it.errorMessage ?:getString(R.string.something_went_wrong)))
                    }
                }
            }


            return
        } else if (id == R.id.revise) {
            reviseMeasure(measureDetail?.id)
            return
        }
        // The subtitle is the toolbar title up to its last space, e.g. "Sales Detail" gives
        // "Sales", and it is inserted into the delete message.
        showConfirmationDialog(tvToolbarTitle.text.subSequence(0, tvToolbarTitle.text.lastIndexOf(" ")).toString())
    }

    /**
     * Asks the server to revise the measure. As with signMeasure and revokeMeasure, a successful
     * HTTP status reloads the details for the same id, an unsuccessful status only hides progress,
     * and a network failure shows a generic toast.
     */
    private fun reviseMeasure(measureId: Int?) {
        showProgress(this)
        RestClient.getClient()
            .reviseMeasure(
                IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                measureId ?:0
            )
            .enqueue(object : Callback<ResponseDTO> {
                override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>) {
                    hideProgress()
                    if (response.isSuccessful) {
                        getMeasureDetails(measureId.toString())
                    }
                }

                override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                    hideProgress()
                    showError(this@MeasuresDetailActivity, Error(ErrorType.TOAST, getString(R.string.something_went_wrong)))
                }
            })
    }

    /**
     * Signs the measure as the logged-in user; id 0 is sent when measureDetail has not loaded yet.
     */
    private fun signMeasure(measureId: Int?) {
        showProgress(this@MeasuresDetailActivity)
        RestClient.getClient()
                .signMeasure(
                        IndicatorPreference.getInstance()
                                .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        measureId ?: 0)
                .enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>) {
                        hideProgress()
                        if (response.isSuccessful) {
                            getMeasureDetails(measureId.toString())
                        }

                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                        hideProgress()
                        showError(this@MeasuresDetailActivity, Error(ErrorType.TOAST, getString(R.string.something_went_wrong)))
                    }
                })
    }

    /**
     * Removes the logged-in user's signature; setUpToolbar only offers this item when
     * hasLoggedInUserSign is true.
     */
    private fun revokeMeasure(measureId: Int?) {
        showProgress(this)
        RestClient.getClient()
                .revokeMeasure(
                        IndicatorPreference.getInstance()
                                .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        measureId ?:0)
                .enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>) {
                        hideProgress()
                        if (response.isSuccessful) {
                            getMeasureDetails(measureId.toString())
                        }
                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                        hideProgress()
                        showError(this@MeasuresDetailActivity, Error(ErrorType.TOAST, getString(R.string.something_went_wrong)))
                    }
                })
    }

    /**
     * Decides whether the overflow menu is shown at all. It returns true only when the item is
     * present, its key point is not cut-off locked, its allowed actions include one with actionID
     * 2, the key point is not signed and the cut-off has not passed. For example, a cut-off due
     * date of yesterday gives false even when action 2 is allowed.
     */
    private fun canPerformAction(isKeyPointSigned: Boolean): Boolean {
        if (unGrouped == null)
            return false

        // The cut-off counts as passed only when a cut-off date is set and the cut-off due date
        // lies before the current time; with no cut-off date it is never passed.
        var isCutOffPassed = unGrouped!!.keyPoint.cutOffDate != null && unGrouped!!.keyPoint.cutOffDueDate.before(Calendar.getInstance().time)

        return (!unGrouped!!.keyPoint.IsCutOffLocked() && unGrouped!!.allowedActions.any { it.actionID == 2 }
                && !isKeyPointSigned && !isCutOffPassed)


    }

    /**
     * Opens AddMeasuresActivity for the loaded measure with request code 2, and onActivityResult
     * reloads the details on an OK result.
     */
    private fun actionPerformOnEditMenu(measureDetail: MeasureViewModel?) {
        startActivityForResult(AddMeasuresActivity.getIntent(baseContext, currentBoard!!, measureDetail, true, false), 2)
    }

    /**
     * Confirm runs the delete call, and cancel only dismisses the dialog.
     */
    private fun showConfirmationDialog(subtitle: String) {
        val confirmationDialogFragment = ConfirmationSSDialogFragment.newInstance(getString(R.string.delete_confirmation),
                getString(R.string.measure_delete_msg, subtitle), getString(R.string.confirm), getString(R.string.cancel),
                false)
        confirmationDialogFragment.setConfirmationDialogButtonsListener(object : ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener {
            override fun onPositiveClicked() {
                actionPerformOnDeleteMenu()
            }

            override fun onNegativeClicked() {
                confirmationDialogFragment.dismiss()
            }
        })
        confirmationDialogFragment.show(supportFragmentManager, "")
    }

    /**
     * Deletes by indicatorId rather than by measureDetail.id. Response code 2000 on a successful
     * status sets RESULT_OK and closes the screen. Code 3000 shows the server's message as a long
     * toast. Any other code, or a failure, only hides progress.
     */
    private fun actionPerformOnDeleteMenu() {
        showProgress(this)

        // action type 3 deletes the measure
        RestClient.getDefaultClient(false).doActionOnMeasure("api/Measure/DoAction",
                        IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorId?.toInt() ?: 0, 3)
                .enqueue(object : Callback<MainResponse<Void>> {
                    override fun onResponse(call: Call<MainResponse<Void>>, response: Response<MainResponse<Void>>) {
                        hideProgress()
                        if (response.isSuccessful && response.body()?.responseCode == 2000){
                            setResult(Activity.RESULT_OK)
                            finish()
                            return
                        }
                        if (response.body()?.responseCode == 3000)
                            Toast.makeText(this@MeasuresDetailActivity, response.body()?.responseMessage,
                                    Toast.LENGTH_LONG).show()
                    }

                    override fun onFailure(call: Call<MainResponse<Void>>, t: Throwable) {
                        hideProgress()
                    }
                })
    }

    /**
     * Wires three collapsible sections. Additional fields and history start collapsed here, with
     * their down arrows set as view backgrounds. The formula section changes its arrow through
     * setImageResource instead, and its starting visibility is not set in this method.
     */
    private fun setUpExpandCollapse() {
        additional_fields_arrow_image_view.background = ContextCompat
                .getDrawable(this, R.drawable.ic_icon_arrow_down)
        history_arrow_image_view.background = ContextCompat
                .getDrawable(this, R.drawable.ic_icon_arrow_down)
        //set initial visibility for details layouts
        additional_fields_content_container.visibility = View.GONE
        history_content_container.visibility = View.GONE

        additional_fields_container.setOnClickListener {
            isAdditionalDetailsExpanded = !isAdditionalDetailsExpanded
            if (isAdditionalDetailsExpanded) {
                additional_fields_arrow_image_view.background = ContextCompat
                        .getDrawable(this, R.drawable.ic_icon_arrow_up)
                additional_fields_content_container.visibility = View.VISIBLE
            } else {
                additional_fields_arrow_image_view.background = ContextCompat
                        .getDrawable(this, R.drawable.ic_icon_arrow_down)
                additional_fields_content_container.visibility = View.GONE
            }
        }
        history_container.setOnClickListener {
            isHistoryExpanded = !isHistoryExpanded
            if (isHistoryExpanded) {
                history_arrow_image_view.background = ContextCompat
                        .getDrawable(this, R.drawable.ic_icon_arrow_up)
                history_content_container.visibility = View.VISIBLE
            } else {
                history_arrow_image_view.background = ContextCompat
                        .getDrawable(this, R.drawable.ic_icon_arrow_down)
                history_content_container.visibility = View.GONE
            }
        }
        formula_header_container.setOnClickListener {
            isFormulaExpanded = !isFormulaExpanded
            if (isFormulaExpanded) {
                formula_arrow_image_view.setImageResource(R.drawable.ic_icon_arrow_up)
                visible(formulae_content_container)
            } else {
                formula_arrow_image_view.setImageResource(R.drawable.ic_icon_arrow_down)
                gone(formulae_content_container)
            }
        }
    }

    /**
     * Sets the title from the board's measures label, which is also written to the companion
     * field, and wires the back and overflow buttons.
     */
    private fun setUpToolbar() {
        measureLabel = currentBoard?.measuresLabelText ?: ""
        tvToolbarTitle.text = resources.getString(R.string.param_detail, measureLabel)
        ibToolbarBack.visibility = android.view.View.VISIBLE
        ibToolbarBack.setOnClickListener {
            // A result already set by onActivityResult stays in place when this flag is false,
            // because finish delivers the last result that was set.
            if (isThisScreenUpdated) {
                setResult(Activity.RESULT_OK, null)
            }
            finish()
        }
        ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white)
        ibToolbarRight.setOnClickListener {
            // The popup is rebuilt on every tap, so its item visibility reflects the latest
            // measureDetail.
            val popup = PopupDialogHelper(ll_parent, ibToolbarRight,
                    R.menu.measure_menu, { item ->
                actionPerform(item)
            })
            // Sign and revoke are mutually exclusive: a user who has signed sees only revoke, and
            // everyone else sees only sign. A signed measure also hides edit, delete and log
            // actual.
            if (measureDetail?.hasLoggedInUserSign == true) {
                popup.popupMenu?.menu?.findItem(R.id.sign)?.isVisible = false
            } else {
                popup.popupMenu?.menu?.findItem(R.id.revoke)?.isVisible = false
            }
            if (measureDetail?.signed == true) {
                popup.popupMenu?.menu?.findItem(R.id.edit)?.isVisible = false
                popup.popupMenu?.menu?.findItem(R.id.delete)?.isVisible = false
                popup.popupMenu?.menu?.findItem(R.id.log_actual)?.isVisible = false
            }

            // Revise is hidden only when the server says the user cannot revise, so it stays
            // visible while the details are unloaded.
            if (measureDetail?.canLoggedInUserRevise == false) {
                popup.popupMenu?.menu?.findItem(R.id.revise)?.isVisible = false
            }

            if (measureDetail?.keyResult?.plannexeProjectId != null) {
                popup.popupMenu?.menu?.findItem(R.id.log_actual)?.title = getString(R.string.update_actual)
            }
            popup.showMenu()

        }

        // The menu button depends only on canPerformAction, computed once in onCreate and not
        // recomputed after reloads.
        if(canPerformAction){
            visible(ibToolbarRight)
        }else
            invisible(ibToolbarRight)
    }

    /**
     * Loads the full measure and fills the screen. Only a successful status with response code
     * 2000 and a non-null result updates anything, and every callback path hides progress.
     * refreshTopToolbar redraws the score bar from the loaded score; onCreate leaves it false
     * because it has already drawn the bar from the passed item.
     */
    private fun getMeasureDetails(indicatorId: String?, refreshTopToolbar : Boolean = false) {
        showProgress(this)
        APIHelper.enqueueWithRetry(RestClient.getClient().getMeasureDetails(
           IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "*",
            indicatorId),
            object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (response.isSuccessful) {
                        hideProgress()
                        val apiResponse = response.body()!!
                        val responseCode = apiResponse.responseCode
                        if (responseCode != null && responseCode == 2000) {
                            if (apiResponse.responseResult != null) {
                                run {
                                    // The same JSON is parsed twice with Gson, once as
                                    // MeasureViewModel and once as IndicatorStemexDetails.
                                    // measureDetail is replaced here, so the toolbar menu and
                                    // later actions use these values.
                                    measureDetail = Gson().fromJson(apiResponse.responseResult.toString(), MeasureViewModel::class.java)
                                    val indicatorsStemexDetails = Gson().fromJson(apiResponse.responseResult.toString(), IndicatorStemexDetails::class.java)
                                    // The description must be set before the fragments below
                                    // receive this object.
                                    indicatorsStemexDetails?.description = measureDetail?.keyResult?.title

                                    addCommentsFragment(indicatorsStemexDetails)
                                    setAdditionalData(indicatorsStemexDetails)
                                    setHistory(indicatorsStemexDetails)
                                    // setDetailData runs before setupFormulaeValues, so when
                                    // formulas exist the actual label ends as calculate_actual
                                    // rather than actual.
                                    setDetailData(measureDetail!!)
                                    addAttachmentsFragment(indicatorsStemexDetails, measureDetail)
                                    setUpTags(measureDetail!!.tags)
                                    setupSignature(measureDetail)
                                    setupFormulaeValues(measureDetail!!)
                                    if(refreshTopToolbar)
                                        setupTopLayout(measureDetail?.score)

                                }
                            }
                        }
                    } else {
                        hideProgress()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgress()
                }
            })

    }

    /**
     * Rebuilds one row per formula value, clearing the old rows first so repeated loads do not
     * duplicate them. An empty or null list leaves the section as it was.
     */
    private fun setupFormulaeValues(measureDetail: MeasureViewModel) {
        val formulaValues = measureDetail.formulaValueList
        if (!formulaValues.isNullOrEmpty()) {
            visible(formula_root)
            actual_label_text_view.setText(R.string.calculate_actual)
            formulae_content_container.removeAllViews()
            formulaValues.forEachIndexed { index, formulaValue ->
                val fieldView = layoutInflater
                        .inflate(R.layout.formula_field_detail_item_view_measure, formulae_content_container, false)
                val field_count = fieldView.findViewById<TextView>(R.id.field_count)
                val field_name = fieldView.findViewById<TextView>(R.id.field_name)
                val operator_chip = fieldView.findViewById<TextView>(R.id.operator_chip)
                // Every row except the last gets a -12 dp bottom margin, so consecutive rows
                // overlap slightly.
                if (index != formulaValues.size - 1) {
                    val params = fieldView.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, 0, 0, dpToPx(-12))
                }


                field_count.text = formulaValue.fieldName + ":"
                // The value shows only when it parses to a number whose integer part is nonzero.
                // "2.5" shows as "2.5", while "0.4" (which truncates to 0), "0" or an empty value
                // shows "-".
                field_name.text = if (!formulaValue.fieldValue.isNullOrEmpty() &&
                        formulaValue.fieldValue!!.trim().toFloat().toInt() != 0) {
                    formulaValue.fieldValue.toString()
                } else {
                    "-"
                }
                if (index > 0) {
                    // the operator shown before a field belongs to the previous field
                    val prevFieldValue = formulaValues[index - 1]
                    // For example, with fields A (operator 1) and B, row B shows A's operator chip
                    // and row A shows none; an operatorType of 0 shows no chip.
                    if (prevFieldValue.operatorType != 0) {
                        operator_chip.visibility = View.VISIBLE
                        operator_chip.text = AddResultsActivity.getOperatorName(prevFieldValue.operatorType!!)
                    }
                }

                formulae_content_container.addView(fieldView)
            }
        }
    }

    /**
     * Replaces the signature fragment for the measure id on each load, and does nothing when
     * measureDetail is null. commitAllowingStateLoss lets the commit go through even after state
     * was saved, which can happen because this runs from a network callback.
     */
    private fun setupSignature(measureDetail: MeasureViewModel?) {
        measureDetail?.apply {
            val fragment = SignatureViewFragment.newInstance(id, true, false)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss()
        }
    }


    /**
     * The history fragment receives the parsed details under "indicatorStemexDetails" and is
     * replaced on each load.
     */
    private fun setHistory(indicatorsStemexDetails: IndicatorStemexDetails) {
        val args = Bundle()
        args.putSerializable("indicatorStemexDetails", indicatorsStemexDetails)
        val historyFragment = AllHistoryFragment()
        historyFragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout_history_activities_container,
                historyFragment).commitAllowingStateLoss()
    }

    /**
     * Makes the details block visible when any of creation date, completion date or creator is
     * present, but never hides it here.
     */
    private fun setAdditionalData(indicatorsStemexDetails: IndicatorStemexDetails) {
        if (indicatorsStemexDetails.creationDate != null) {
            additional_details_linear_layout.visibility = View.VISIBLE
            created_on_value_text_view.text = FormatsUtil.getInstance().getDetailsFormat(this)
                    .format(indicatorsStemexDetails.creationDate)
        }

        if (indicatorsStemexDetails.completedDate != null) {
            completed_on_container.visibility = View.VISIBLE
            additional_details_linear_layout.visibility = View.VISIBLE
            completed_on_text_view.text = FormatsUtil.getInstance().getDetailsFormat(this)
                    .format(indicatorsStemexDetails.completedDate)
        } else {
            // Without a completion date the row is hidden and its text is reset to the none
            // string.
            completed_on_container.visibility = View.GONE

            completed_on_text_view.text = getString(R.string.none)
        }


        if (indicatorsStemexDetails.createdBy != null) {
            // Shows the creator as first name, a space, then last name.
            created_by_value_text_view.text = indicatorsStemexDetails.createdBy.userFirstName +
                    " " + indicatorsStemexDetails.createdBy.userLastName
            created_by_container.visibility = View.VISIBLE
            additional_details_linear_layout.visibility = View.VISIBLE
        } else {
            created_by_container.visibility = View.GONE
        }
        // The security row is hidden on every load.
        security_container.visibility = View.GONE

    }

    /**
     * Fills the title, revised status, dates, report date, target and actual. A missing start or
     * end date hides that row, and a missing report date or target shows the none string.
     */
    private fun setDetailData(measureViewModel: MeasureViewModel) {
        title_label_text_view.text = measureViewModel.keyResultsLabelText
        title_value_text_view.text = measureViewModel.keyResult?.title
        if (measureViewModel.isResubmitted == true) {
            visible(measure_status)
            measure_status.text = getString(R.string.revised)
        } else {
            gone(measure_status)
        }
        title_text_view?.text = measureViewModel.parentName
        if (measureViewModel.startDate != null) {
            start_date_label_text_view.text = getString(R.string.label_start_date)
            start_date_value_text_view.text = FormatsUtil.getInstance().getFormatedDate(this, measureViewModel.startDate)
        } else {
            start_date_container.visibility = View.GONE
        }
        if (measureViewModel.endDate != null) {
            end_date_label_text_view.text = getString(R.string.label_end_date)
            end_date_value_text_view.text = FormatsUtil.getInstance().getFormatedDate(this, measureViewModel.endDate)
        } else {
            end_date_container.visibility = View.GONE
        }
        // The report date is the key point's cut-off date, formatted the same way as the start and
        // end dates.
        val reportDate = measureViewModel.keyPoint?.cutOffDate
        val formatedReportDate = if (reportDate == null) null else FormatsUtil.getInstance().getFormatedDate(this@MeasuresDetailActivity, reportDate)
        report_date_value_text_view.text = formatedReportDate ?: getString(R.string.none)

        // The unit comes from the key result, else from the passed item, else is empty. A target
        // of 50 with unit "kg" prints "50 kg" after valuesFormat; with no unit anywhere it prints
        // "50 " with a trailing space.
        var unit = if (measureViewModel.keyResult!!.unit == null) {
            if (unGrouped?.unit != null) {
                unGrouped?.unit
            } else {
                ""
            }
        } else {
            measureViewModel.keyResult!!.unit
        }

        if (measureViewModel.targetValue != null) {
            target_label_text_view.text = getString(R.string.target)
            target_value_text_view.text = String.format("%s %s", FormatsUtil.getInstance().valuesFormat(this)
                    .format(measureViewModel.targetValue), unit)
        } else {
            target_value_text_view.text = getString(R.string.none)
        }
        if (measureViewModel.actualValue != null) {
            actual_label_text_view.text = getString(R.string.actual)
            actual_value_text_view.text = String.format("%s %s", FormatsUtil.getInstance().valuesFormat(this)
                    .format(measureViewModel.actualValue), unit)
        } else {
            // A missing actual shows "-" rather than the none string.
            actual_value_text_view.text =  "-"
        }
    }

    /**
     * Built only once the measure has loaded. It passes the attachments, parsed details, creator
     * and appType, with "isShow" and "isFromScoreBordDetail" both true.
     */
    private fun addAttachmentsFragment(indicatorsStemexDetails: IndicatorStemexDetails, measureViewModel: MeasureViewModel?) {
        if (measureViewModel != null) {
            val args = Bundle()
            args.putSerializable("isShow", true)
            args.putSerializable("isFromScoreBordDetail", true)
            args.putSerializable("attachmentViewModels", measureViewModel.attachments)
            args.putSerializable("indicatorStemexDetails", indicatorsStemexDetails)
            args.putSerializable("user", measureViewModel.createdBy)
            args.putInt("appType", appType)
            val allAttachmentsFragment = AllAttachmentsFragment()
            allAttachmentsFragment.arguments = args
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout_attachments_notes_activities_container,
                    allAttachmentsFragment).commitAllowingStateLoss()
        }
    }

    /**
     * The comments fragment is replaced with fresh arguments on every load, with "isForcedUpdate"
     * and "isFromScoreCard" set to true.
     */
    private fun addCommentsFragment(indicatorStemexDetails: IndicatorStemexDetails) {
        val args = Bundle()
        args.putSerializable("indicatorStemexDetails", indicatorStemexDetails)
        args.putInt("appType", appType)
        args.putBoolean("isForcedUpdate", true)
        args.putBoolean("isFromScoreCard", true)
        val commentAndNotesFragment = AllChatsFragment()
        commentAndNotesFragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout_comments_notes_activities_container,
                commentAndNotesFragment).commitAllowingStateLoss()
    }

    /**
     * A null score hides the bar, its background, the score text and the status/unit layout;
     * otherwise all of them are shown and the bar is animated.
     */
    private fun setupTopLayout(score: Int?) {
        if (score != null) {
            score_text_view.visibility = View.VISIBLE
            lineProgress.visibility = View.VISIBLE
            line_progress_background.visibility = View.VISIBLE
            animateScoreCardCount(score, lineProgress, line_progress_background, score_text_view)
            layoutStatusAndUnit.visibility = View.VISIBLE
        } else {
            score_text_view.visibility = View.GONE
            lineProgress.visibility = View.GONE
            line_progress_background.visibility = View.GONE
            layoutStatusAndUnit.visibility = View.GONE


        }
    }

    /**
     * Animates the filled bar's layout weight from 0 to the score over 50 ms. Each frame builds
     * new LinearLayout params with width 0, so the weight decides the width. Colours and text are
     * set at once, not at the end of the animation.
     */
    private fun animateScoreCardCount(score: Int, lineProgress: TextView, progressBarBackground: LinearLayout, teamScore: TextView) {
        run {

            val anim = ValueAnimator()
            anim.setFloatValues(0f, score.toFloat())
            anim.addUpdateListener { valueAnimator ->
                val params = lineProgress.layoutParams
                lineProgress.layoutParams = LinearLayout.LayoutParams(0, params.height, valueAnimator.animatedValue as Float)
                lineProgress.requestLayout()
            }
            // Linear interpolation: a score of 80 at fraction 0.5 gives a weight of 40.
            anim.setEvaluator(TypeEvaluator<Any> { fraction, startValue, endValue ->
                startValue as Float + (endValue as Float - startValue) * fraction
            })

            anim.duration = 50
            anim.start()

            // Both backgrounds must be GradientDrawables for these casts to succeed.
            val shape1 = progressBarBackground.background as GradientDrawable
            // Bands: 0–50 red, 51–69 orange, and anything else, including 70 and up and negative
            // scores, green. The text is the score followed by the percent string in the current
            // locale, e.g. 65 is shown in orange.
            if (score >= 0 && score < 51) {
                shape1.setColor(ContextCompat.getColor(this, R.color.RedWithOpacity))

                val shape = lineProgress.background as GradientDrawable
                shape.setColor(ContextCompat.getColor(this, R.color.Red))

                val formatterValue = String.format(resources.configuration.locale, "%d%s", score, getString(R.string.percent))
                teamScore.text = formatterValue

                teamScore.setTextColor(ContextCompat.getColor(this, R.color.Red))
            } else if (score in 51..69) {
                shape1.setColor(ContextCompat.getColor(this, R.color.OrangeWithOpacity))

                val shape2 = lineProgress.background as GradientDrawable
                shape2.setColor(ContextCompat.getColor(this, R.color.Orange))

                teamScore.setTextColor(ContextCompat.getColor(this, R.color.Orange))

                val formatterValue = String.format(resources.configuration.locale, "%d%s", score, getString(R.string.percent))
                teamScore.text = formatterValue
            } else {
                shape1.setColor(ContextCompat.getColor(this, R.color.GreenWithOpacity))

                val shape2 = lineProgress.background as GradientDrawable
                shape2.setColor(ContextCompat.getColor(this, R.color.colorApple))


                teamScore.setTextColor(ContextCompat.getColor(this, R.color.colorApple))
                val formatterValue = String.format(resources.configuration.locale, "%d%s", score, getString(R.string.percent))
                teamScore.text = formatterValue

            }
        }


    }

    /**
     * The layout manager is set on every call. Tags flow in wrapping rows starting at the left.
     * With no tags the whole container is hidden and the no-tags text stays hidden too.
     */
    private fun setUpTags(tags: ArrayList<Tag>?) {
        val layoutManager = FlexibleFlexboxLayoutManager(this)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        tags_recycler_view.layoutManager = layoutManager
        if (tags != null && tags.size > 0) {
            tags_container.visibility = View.VISIBLE
            no_tags_text_view.visibility = View.GONE
            tags_recycler_view.visibility = View.VISIBLE
            val itemDetailsTagsAdapter = ItemDetailsTagsAdapter(tags)
            tags_recycler_view.adapter = itemDetailsTagsAdapter
        } else {
            tags_container.visibility = View.GONE
            tags_recycler_view.visibility = View.GONE
            no_tags_text_view.visibility = View.GONE
        }
    }


    /**
     * Request 2 is the edit screen and 1196 the log-actual screen. An OK result marks this
     * screen's own result OK for its caller and reloads with the score bar redrawn from the
     * server's score.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode== Activity.RESULT_OK && (requestCode==2 || requestCode == 1196)){
            setResult(Activity.RESULT_OK)
            indicatorId?.let { getMeasureDetails(it, true) }
        }
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance and outlives each one.
         * Each setUpToolbar overwrites it with the board's measures label, or "" when there is
         * none.
         */
        var measureLabel: String = ""
    }
}
