/*
 * Lets the user link an activity to one or more platforms offered by the module host, then steps
 * each chosen platform through a chain of pickers and records the picks in the shared sourceMap.
 * Checking platforms in platform_spinner builds one chip per position and calls configPlatform,
 * which shows that platform's section, adds its SourceSystem entry and asks the provider for its
 * first-level data. Each pick comes back through onActivityResult with request code 1201 and loads
 * the next level. The host activity is reached through whichever of the three activity fields
 * setRelevantActivity filled, and it supplies the title check, the owner id and the save button.
 * In edit mode editData seeds the chips and every level, and getMappedSources flattens sourceMap
 * into indexed form fields.
 */
package com.lormetra.indicators.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color.TRANSPARENT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.stemexeframework.StemexeDataProvider
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.activities.AddActivityFollowing
import com.lormetra.indicators.activities.ConvertEventToActivityActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.multiselectspinner.MultiSelectSpinnerView
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_platform.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * sourceMap is the caller's own map and is changed in place, so entries added or cleared here are
 * seen by whoever passed it. A non-null editData puts every loader into edit mode, and isForPlan
 * only affects whether the stored board is restored.
 */
class PlatformFragment(
    private val sourceMap: HashMap<String, SourceSystem>,
    private val editData: IndicatorStemexDetails?,
    private val isForPlan: Boolean
) : Fragment() {

    /**
     * setRelevantActivity sets at most one of these three host references; the helpers near the
     * end of the class try them in this order through Elvis chains.
     */
    private var addActivity: AddActivity? = null
    private var addActivityFollowing: AddActivityFollowing? = null
    private var convertEventActivity: ConvertEventToActivityActivity? = null

    /**
     * Provider list from the host, kept so reInitializeBoard can find the
     * SIMPLE_STRATA_PROVIDER_ID provider again later.
     */
    private var mainPlatformList: ArrayList<StemexeDataProvider>? = null
    /**
     * The last data each loader received; result handling looks up the picked objectId in these
     * lists to load the next level.
     */
    private var boardList: ArrayList<StemexeProviderData>? = null
    private var projectList: ArrayList<StemexeProviderData>? = null
    private var requirementList: ArrayList<StemexeProviderData>? = null
    private var forList: ArrayList<StemexeProviderData>? = null
    /**
     * Stays null until fetchTagColors succeeds; showBottomColorSheet will not open a sheet without
     * it.
     */
    private var tagColorList: List<IndicatorTagInfo>? = null

    /**
     * Spinner positions of the chosen platforms, in the same order as the chips in chip_container,
     * which lets a chip tap remove its entry by the chip's child index. It is null after the last
     * chip is removed or after resetAllPlatforms.
     */
    internal var holdPositionList: ArrayList<Int>? = null

    /**
     * One picker dataset per level, cleared and refilled whenever that level's data loads and sent
     * as DATA_SET to ActivitySelectionActivity; isChecked marks the current pick. The opportunity
     * dataset is held in the companion object instead.
     */
    private val boardSelectionList = arrayListOf<SelectionModel>()
    private val jobSelectionList = arrayListOf<SelectionModel>()
    private val projectSelectionList = arrayListOf<SelectionModel>()
    private val requirementSelectionList = arrayListOf<SelectionModel>()
    private val deliverableSelectionList = arrayListOf<SelectionModel>()
    private val forSelectionList = arrayListOf<SelectionModel>()

    private fun setRelevantActivity() {
        // Any host other than the two add activities is cast to ConvertEventToActivityActivity, so
        // a host of another type throws ClassCastException here.
        when (requireActivity()) {
            is AddActivity -> {
                addActivity = requireActivity() as AddActivity
            }
            is AddActivityFollowing -> {
                addActivityFollowing = requireActivity() as AddActivityFollowing
            }
            else -> {
                convertEventActivity = requireActivity() as ConvertEventToActivityActivity
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_platform, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be resolved before initView, because initView tests convertEventActivity
        // and the loaders call back into the host.
        setRelevantActivity()
        initView()
    }

    private fun initView() {
        // With a ConvertEventToActivityActivity host the tag input is hidden, though the tag and
        // colour requests below are still sent.
        if (convertEventActivity != null) requireView().tag_input_view.gone()

        // Both the row and its arrow forward taps to the spinner through actionPerformOnSpinner.
        requireView().root_link_spinner.setOnClickListener(actionPerformOnSpinner)
        requireView().link_drop_down_image.setOnClickListener(actionPerformOnSpinner)
        requireView().platform_spinner.setListener(object :
            MultiSelectSpinnerView.StateChangeListener {

            // While the list is open, the small top label replaces the middle label and the field
            // gets the selected outline with colorPrimaryDark label text.
            override fun onDropDownOpen() {
                requireView().top_label.visible()
                requireView().middle_label.gone()
                requireView().link_spinner_background_container.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.round_rect_shape_inner_mim_selected
                    )
                requireView().top_label.setTextColor(
                    getResourceColorByAttr(
                        requireContext(),
                        R.attr.colorPrimaryDark
                    )
                )
            }

            // On close changeLabels brings the middle label back only if no chip is left; the
            // outline and the label colour return to the unselected look.
            override fun onDropDownClose() {
                changeLabels()
                requireView().link_spinner_background_container.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.round_rect_shape_inner_mim_un_selected
                    )
                requireView().top_label.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray
                    )
                )
            }
        })
        initTagView()
        setupPlatforms()
    }

    private fun initTagView() {
        fetchTagsFromServer()
        fetchTagColors()
    }

    /**
     * Requests the tag colour palette with the stored access token and only caches the result; a
     * failure or an empty body leaves tagColorList as it was. Progress is shown before the call
     * and hidden in both outcomes.
     */
    private fun fetchTagColors() {
        showProgress()
        val call =
            RestClient.getClient().getTagsColor(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
            )
        call.enqueue(object : Callback<MainResponse<List<IndicatorTagInfo>>> {
            override fun onResponse(call: Call<MainResponse<List<IndicatorTagInfo>>>, response: Response<MainResponse<List<IndicatorTagInfo>>>) {
                hideProgress()
                // responseResult is cast to a nullable list, so a missing body gives null and
                // nothing is stored.
                val responseData = response.body()?.responseResult as List<IndicatorTagInfo>?
                if (response.isSuccessful && null != responseData) {
                    tagColorList = responseData
                }
            }

            override fun onFailure(call: Call<MainResponse<List<IndicatorTagInfo>>>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * Loads the existing tags, passing an empty second argument, and hands them to tag_input_view
     * with a callback that opens the colour sheet for a tag. A failed call is ignored and the tag
     * view is left uninitialised.
     */
    fun fetchTagsFromServer() {
        val call =
            RestClient.getClient().getActivityTags(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), ""
            )
        call.enqueue(object : Callback<MainResponse<List<IndicatorTagInfo>>> {
            override fun onResponse(call: Call<MainResponse<List<IndicatorTagInfo>>>, response: Response<MainResponse<List<IndicatorTagInfo>>>) {
                // The call can finish after the view is destroyed; the response is then dropped
                // instead of touching a missing view.
                val rootView = view ?: return
                if (response.isSuccessful && null != response.body()) {
                    rootView.tag_input_view.initView(
                        response.body()!!.responseResult as List<IndicatorTagInfo>,
                        childFragmentManager,
                        tagColorListener = { tagName, actionPerform ->
                            showBottomColorSheet(tagName, actionPerform)
                        }
                    )
                }
            }

            override fun onFailure(call: Call<MainResponse<List<IndicatorTagInfo>>>, t: Throwable) {}
        })
    }

    /**
     * Opens BottomSheetTagColorFragment for tagName, handing it actionPerform to report the colour
     * the user picks.
     */
    internal fun showBottomColorSheet(
        tagName: String,
        actionPerform: (select: IndicatorTagInfo) -> Unit
    ) {
        val tagsFragment =
            BottomSheetTagColorFragment(tagName, actionPerform)
        val bundle = Bundle()
        // Until fetchTagColors has stored a list, it is requested again and no sheet is shown.
        val colors = tagColorList ?: return fetchTagColors()
        // The cached palette goes to the sheet as a Serializable argument under "tagColorList".
        bundle.putSerializable("tagColorList", colors as Serializable)
        tagsFragment.arguments = bundle
        tagsFragment.show(parentFragmentManager, "")
    }

    /**
     * Asks the module host for providers of kind "ActivitySource"; with no host nothing happens.
     * The callback fills the spinner with provider titles in provider order, so spinner positions
     * index straight into platforms; each title must be non-null or the !! throws.
     */
    fun setupPlatforms() {
        IndicatorConfig.getIndicatorModuleHost()?.getDataProviders("ActivitySource") { platforms ->
            mainPlatformList = platforms
            val items = arrayListOf<String>()
            platforms?.forEach { items.add(it.title!!) }
            requireView().platform_spinner
                .buildCheckedSpinner(items) { selectedPositions, _ ->
                    holdPositionList = selectedPositions
                    actionPerformOnPlatformSelection(selectedPositions, platforms)
                }

            if (editData != null)
                initEditView(platforms)
            else {
                // New activity: only the SIMPLE_STRATA_PROVIDER_ID provider is preselected. When
                // it is absent, indexOf returns -1 and no position is added; when the provider
                // list is null, the index falls back to 0.
                holdPositionList = arrayListOf()
                //only added for SimpleStrata
                val firstPlatform = platforms?.find { it.providerId == SIMPLE_STRATA_PROVIDER_ID }
                val firstIndex = platforms?.indexOf(firstPlatform) ?: 0
                if (firstIndex >= 0) holdPositionList!!.add(firstIndex)
                requireView().top_label.visible()
                requireView().middle_label.gone()
                // An empty title is passed to the spinner when that provider is missing.
                requireView().platform_spinner.selectSpecificItem(
                    firstPlatform?.title ?: ""
                )
                actionPerformOnPlatformSelection(holdPositionList!!, platforms)
            }
        }
    }

    /**
     * Restores tags and platform chips from editData. Each stored source with sourceSystemId 0, 5
     * or 3 adds the spinner position of the provider with the matching id, the same pairing
     * getPlatformProviderId uses; other ids, and providers missing from the list, add nothing. The
     * order of holdPositionList follows sourceSystemList.
     */
    private fun initEditView(platformsArray: ArrayList<StemexeDataProvider>?) {
        editData?.let {

            if (it.tags.size > 0)
                requireView().tag_input_view.addTags(it.tags)

            requireView().top_label.visible()
            requireView().middle_label.gone()

            holdPositionList = arrayListOf()
            it.sourceSystemList
                .forEach { sourceSystem ->
                    when (sourceSystem.sourceSystemId) {
                        0 -> {
                            platformsArray?.let { platforms ->
                                platforms.find { platform -> platform.providerId == SIMPLE_STRATA_PROVIDER_ID }
                                    ?.let { platform ->
                                        holdPositionList?.add(platforms.indexOf(platform))
                                    }
                            }
                        }
                        5 -> {
                            platformsArray?.let { platforms ->
                                platforms.find { platform -> platform.providerId == PLANNEXE_PROVIDER_ID }
                                    ?.let { platform ->
                                        holdPositionList?.add(platforms.indexOf(platform))
                                    }
                            }
                        }
                        3 -> {
                            platformsArray?.let { platforms ->
                                platforms.find { platform -> platform.providerId == OPPORTUNITY_PRO_PROVIDER_ID }
                                    ?.let { platform ->
                                        holdPositionList?.add(platforms.indexOf(platform))
                                    }
                            }
                        }
                    }
                }

            // Because editData is set, actionPerformOnPlatformSelection also checks each chip's
            // title in the spinner.
            actionPerformOnPlatformSelection(holdPositionList!!, platformsArray)
        }
    }

    /**
     * Clears chip_container and adds one chip per position, in list order. configPlatform runs for
     * each, but it does nothing for a platform whose section is already visible, so rebuilding
     * chips for an unchanged platform does not reload its data. A null arrayList gives chips with
     * no text and no platform setup.
     */
    internal fun actionPerformOnPlatformSelection(
        selectedPositionList: ArrayList<Int>,
        arrayList: ArrayList<StemexeDataProvider>?
    ) {
        requireView().chip_container.removeAllViews()
        selectedPositionList.forEach { index ->
            val chipView =
                layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    requireView().chip_container,
                    false
                )
            val text = chipView.findViewById<TextView>(R.id.text)
            text.text = arrayList?.get(index)?.title
            if (editData != null)
                requireView().platform_spinner.selectSpecificItem(text.text.toString())
            configPlatform(arrayList?.get(index))
            // Tapping a chip removes that platform: it is unchecked in the spinner,
            // hidePlatformsVisibility hides and resets its section and drops its sourceMap entry,
            // and its position is removed.
            text.setOnClickListener { view ->
                val chipText = view as TextView
                val viewGroup = chipText.parent as ViewGroup

                requireView().platform_spinner.unSelectSpecificItem(chipText.text.toString())
                // The provider is found again by title, so duplicate titles resolve to the first
                // match, and get(0) throws if no title matches.
                hidePlatformsVisibility(arrayList?.filter {
                    it.title == chipText.text.toString()
                }?.get(0))

                // Chips and holdPositionList share their order, so the chip's child index is the
                // index of its position. Example: positions [2, 0]; tapping the second chip
                // removes index 1 and leaves [2].
                holdPositionList?.removeAt(requireView().chip_container.indexOfChild(viewGroup))
                // An emptied list is turned into null, the same state resetAllPlatforms leaves.
                if (holdPositionList?.isEmpty() == true)
                    holdPositionList = null

                requireView().chip_container.removeView(viewGroup)
                changeLabels()
            }
            requireView().chip_container.addView(chipView)
        }
    }

    /**
     * Shows a platform's section, registers its SourceSystem under the provider id and starts its
     * first load, but only while the section is still GONE. The ids 0, 5 and 3 given to
     * SourceSystem are the numbers initEditView and getPlatformProviderId pair with these
     * providers. An unknown provider id or a null platform does nothing.
     */
    private fun configPlatform(platform: StemexeDataProvider?) {
        platform?.providerId?.let {
            when (it) {
                SIMPLE_STRATA_PROVIDER_ID -> {
                    if (requireView().ss_root.visibility == View.GONE) {
                        requireView().ss_root.visible()
                        sourceMap[SIMPLE_STRATA_PROVIDER_ID] = SourceSystem(0)
                        actionPerformOnSimpleStrataSelected(platform)
                    }
                }
                PLANNEXE_PROVIDER_ID -> {
                    if (requireView().plannexe_root.visibility == View.GONE) {
                        requireView().plannexe_root.visible()
                        sourceMap[PLANNEXE_PROVIDER_ID] = SourceSystem(5)
                        actionPerformOnPlannexeSelected(platform)
                    }
                }
                OPPORTUNITY_PRO_PROVIDER_ID -> {
                    if (requireView().opp_pro_root.visibility == View.GONE) {
                        requireView().opp_pro_root.visible()
                        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID] = SourceSystem(3)
                        actionPerformOnOpportunityPro(platform)
                    }
                }
            }
        }
    }

    /**
     * First level for OPPORTUNITY_PRO_PROVIDER_ID, the "for" list. Saving is turned off at once
     * when a title exists, because this platform counts as complete only after an opportunity is
     * chosen.
     */
    private fun actionPerformOnOpportunityPro(provider: StemexeDataProvider) {
        showProgress()
        if (isTitleAdded()) changeButtonStatus(false)

        provider.onGetProviderData?.invoke("") { forDataList, _ ->
            hideProgress()
            forList = forDataList
            if ((forList?.size ?: 0) > 0)
                // Only the first item is checked: an empty objectId there clears the field and
                // shows a toast, and the rest of the list is not used.
                if (forList?.get(0)?.objectId.isNullOrEmpty()) resetForData(showErrorMessage = true)
                else {
                    // tenatId is parsed with toInt, so a non-numeric value throws.
                    sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceTenantId = provider.tenatId?.toInt()
                    // With one choice the field is dimmed, filled and disabled, its objectId
                    // becomes sourceObjectTypeId and opportunities load at once. With several
                    // choices in edit mode the stored choice is restored.
                    if (forList?.size == 1) {
                        requireView().opp_pro_for_input_layout.setBoxBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.dimmed_field_color)
                        )

                        requireView().opp_pro_for_edit_text.setText(forList?.get(0)?.title)
                        requireView().opp_pro_for_edit_text.isEnabled = false
                        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeId =
                            forList?.get(0)?.objectId?.toInt()
                        handleOpportunity(forList?.get(0))
                    } else if (editData != null)
                        setupForOnEdit()

                    // The picker is set up in both cases and marks whatever sourceObjectTypeId
                    // holds now; forList!! holds because its size was checked above.
                    setupClickListenerForOppProFor(
                        forList!!,
                        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeId
                    )
                }
            else resetForData(false, true)
        }
    }

    /**
     * Restores the "for" field from the stored source with sourceSystemId 3 and loads
     * opportunities for the item whose objectId matches. If none matches, handleOpportunity
     * receives null and only hides progress.
     */
    private fun setupForOnEdit() {
        val editSourceData =
            editData?.sourceSystemList?.find { it.sourceSystemId == 3 }
        requireView().opp_pro_for_edit_text.setText(editSourceData?.sourceObjectTypeLabel)
        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeId =
            editSourceData?.sourceObjectTypeId

        val forData =
            forList?.find { it.objectId?.toInt() == editSourceData?.sourceObjectTypeId }
        handleOpportunity(forData)
    }

    /**
     * Clears the chosen "for" type; hideField defaults to false, so the field stays visible unless
     * asked. The opportunity level is reset separately by the callers that need it.
     */
    private fun resetForData(hideField: Boolean = false, showErrorMessage: Boolean = false) {
        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeId = null
        requireView().opp_pro_for_edit_text.text?.clear()
        if (showErrorMessage) showError(Error(ErrorType.TOAST, "No Data Available!"))
        if (hideField) requireView().opp_pro_for_input_layout.gone()
    }

    /**
     * Builds forSelectionList from the loaded items, marking the one whose objectId equals itemId,
     * and makes the field open ActivitySelectionActivity with it. Each item needs a numeric
     * objectId and a title, or toInt and !! throw.
     */
    private fun setupClickListenerForOppProFor(
        forDataList: ArrayList<StemexeProviderData>,
        itemId: Int?
    ) {
        forSelectionList.clear()
        forDataList.forEach { forModel ->
            forSelectionList.add(
                SelectionModel(
                    forModel.objectId!!.toInt(), forModel.title!!,
                    itemId != null && itemId == forModel.objectId!!.toInt()
                )
            )
        }

        requireView().opp_pro_for_edit_text.setOnClickListener {
            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java)
            intent.putExtra("FOR_OPP_PRO_FOR", true)
            intent.putExtra("DATA_SET", forSelectionList)
            intent.putExtra("TOOLBAR_LABEL", getString(R.string.for_label))
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Second level for OPPORTUNITY_PRO_PROVIDER_ID: loads opportunities for the chosen "for" item
     * by its objectId. When the item or its loader is null, the Elvis branch just hides the
     * progress shown above.
     */
    private fun handleOpportunity(provider: StemexeProviderData?) {
        showProgress()
        provider?.onGetData?.invoke(provider.objectId!!) { opportunityList, _ ->
            hideProgress()
            if (opportunityList.size > 0) {
                requireView().opp_pro_opportunity_input_layout.visible()
                // The chosen item's title becomes both the stored type label and the opportunity
                // field's hint.
                sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeLabel = provider.title
                requireView().opp_pro_opportunity_input_layout.hint = provider.title

                // The stored opportunity is restored only when the current type equals the edited
                // one; under a different type the user picks afresh.
                if (editData != null && sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeId == editData.sourceSystemList?.find { it.sourceSystemId == 3 }?.sourceObjectTypeId) {
                    setupOpportunityOnEdit()
                }
                setupClickListenerForOpportunities(
                    opportunityList,
                    sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId,
                    provider.title!!
                )
            } else resetOpportunityData(true, "No ${provider.title} Available!")
        } ?: hideProgress()
    }

    /**
     * Restores the edited opportunity only when one was stored, then enables saving without
     * checking the title or the other platforms.
     */
    private fun setupOpportunityOnEdit() {
        val editSourceData =
            editData?.sourceSystemList?.find { it.sourceSystemId == 3 }
        if (editSourceData?.sourceObjectId != null) {
            requireView().opp_pro_opportunity_edit_text.setText(editSourceData.sourceObjectLabel)
            sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId = editSourceData.sourceObjectId
            sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectLabel =
                editSourceData.sourceObjectLabel

            changeButtonStatus(true)
        }
    }

    /**
     * Clears the opportunity pick and the type label; sourceObjectTypeId is kept because it
     * belongs to the "for" level.
     */
    private fun resetOpportunityData(
        hideField: Boolean = false,
        showMessage: String = ""
    ) {
        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId = null
        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeLabel = null
        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectLabel = null
        requireView().opp_pro_opportunity_edit_text.text?.clear()
        if (showMessage.isNotEmpty()) showError(
            Error(
                ErrorType.TOAST,
                showMessage
            )
        )
        if (hideField) requireView().opp_pro_opportunity_input_layout.gone()
    }

    /**
     * Rebuilds the opportunity dataset in the companion property. Unlike the other pickers, the
     * intent carries no DATA_SET extra, only the flag and the toolbar title.
     */
    private fun setupClickListenerForOpportunities(
        opportunities: ArrayList<StemexeProviderData>,
        itemId: Int?, toolbarTitle: String
    ) {
        if (opportunitySelectionList != null) opportunitySelectionList = null
        opportunitySelectionList = arrayListOf()
        opportunities.forEach { opportunityModel ->
            opportunitySelectionList?.add(
                SelectionModel(
                    opportunityModel.objectId!!.toInt(), opportunityModel.title!!,
                    itemId != null && itemId == opportunityModel.objectId!!.toInt()
                )
            )
        }

        requireView().opp_pro_opportunity_edit_text.setOnClickListener {
            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java)
            intent.putExtra("FOR_OPPORTUNITY", true)
            intent.putExtra("TOOLBAR_LABEL", toolbarTitle)
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Undoes one platform: hides its section, clears its levels and removes its sourceMap entry,
     * then sets the save button from the platforms still present. A null or unknown provider
     * resets every platform instead.
     */
    internal fun hidePlatformsVisibility(provider: StemexeDataProvider?) {
        when (provider?.providerId) {
            SIMPLE_STRATA_PROVIDER_ID -> {
                requireView().ss_root.gone()
                //reset board
                resetBoardData()
                //reset job/tactic
                resetJobTacticData(true)

                sourceMap.remove(SIMPLE_STRATA_PROVIDER_ID)
                // Removing SIMPLE_STRATA_PROVIDER_ID turns saving off only when no other platform
                // is left; otherwise the button state is left as it is.
                if (!sourceMap.containsKey(PLANNEXE_PROVIDER_ID) && !sourceMap.containsKey(
                        OPPORTUNITY_PRO_PROVIDER_ID
                    )
                ) changeButtonStatus(false)
            }
            PLANNEXE_PROVIDER_ID -> {
                requireView().plannexe_root.gone()
                //reset project data
                resetProjectData()
                //reset Requirement data
                resetRequirementData(true)
                //reset Deliverable data
                resetDeliverableData(true)

                sourceMap.remove(PLANNEXE_PROVIDER_ID)
                // If OPPORTUNITY_PRO_PROVIDER_ID remains without an opportunity, saving is off;
                // otherwise it is turned on when a title exists and left unchanged when not.
                if (!sourceMap.containsKey(SIMPLE_STRATA_PROVIDER_ID) && !sourceMap.containsKey(
                        OPPORTUNITY_PRO_PROVIDER_ID
                    )
                ) changeButtonStatus(false)
                else if (sourceMap.containsKey(OPPORTUNITY_PRO_PROVIDER_ID) && sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId == null)
                    changeButtonStatus(false)
                else if (isTitleAdded()) changeButtonStatus(true)
            }
            OPPORTUNITY_PRO_PROVIDER_ID -> {
                requireView().opp_pro_root.gone()

                resetForData()
                resetOpportunityData(true)

                sourceMap.remove(OPPORTUNITY_PRO_PROVIDER_ID)
                // Mirrors the branch above with PLANNEXE_PROVIDER_ID as the platform still to
                // check.
                if (!sourceMap.containsKey(SIMPLE_STRATA_PROVIDER_ID) && !sourceMap.containsKey(
                        PLANNEXE_PROVIDER_ID
                    )
                ) changeButtonStatus(false)
                else if (sourceMap.containsKey(PLANNEXE_PROVIDER_ID) && sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId == null)
                    changeButtonStatus(false)
                else if (isTitleAdded()) changeButtonStatus(true)
            }
            else -> resetAllPlatforms()
        }
    }

    /**
     * Clears all three platforms, their levels and their sourceMap entries, and disables saving.
     * With changeLabel the empty-state label returns and the spinner is unchecked too.
     */
    fun resetAllPlatforms(changeLabel: Boolean = false) {
        //reset chip container
        requireView().chip_container.removeAllViews()
        holdPositionList = null

        //reset SimpleStrata view
        requireView().ss_root.gone()
        //reset PlanneXe view
        requireView().plannexe_root.gone()
        //reset Opp Pro view
        requireView().opp_pro_root.gone()

        //reset SimpleStrata
        /**Board**/
        resetBoardData()
        /**Tactic/Job**/
        resetJobTacticData(true)

        //reset PlanneXe
        /**Project**/
        resetProjectData()
        /**Requirement**/
        resetRequirementData(true)
        /**Deliverable**/
        resetDeliverableData(true)

        //reset Opp Pro
        /**For**/
        resetForData()
        /**Opportunity**/
        resetOpportunityData(true)

        //reset SourceSystem Map
        sourceMap.remove(SIMPLE_STRATA_PROVIDER_ID)
        sourceMap.remove(PLANNEXE_PROVIDER_ID)
        sourceMap.remove(OPPORTUNITY_PRO_PROVIDER_ID)
        // Saving stays off until a platform is chosen again.
        changeButtonStatus(false)

        //reset labels
        if (changeLabel) {
            changeLabels()
            requireView().platform_spinner.unSelectAnySelectedItem()
        }
    }

    /**
     * Moves back to the middle label only when no chip remains; it never shows the top label.
     */
    private fun changeLabels() {
        if (requireView().chip_container.childCount == 0) {
            requireView().middle_label.visible()
            requireView().top_label.gone()
        }
    }

    /*PlanneXe Actions*/
    private fun actionPerformOnPlannexeSelected(provider: StemexeDataProvider) {
        // First level for PLANNEXE_PROVIDER_ID, the projects. Saving is turned off while loading
        // when a title exists, because a project must be picked.
        showProgress()
        if (isTitleAdded()) changeButtonStatus(false)

        provider.onGetProviderData?.invoke("") { projectModelList, _ ->
            hideProgress()
            projectList = projectModelList
            if ((projectList?.size ?: 0) > 0) {
                // The project is level one: the type id is set to 1 and the type label is read
                // from the project field's hint.
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceTenantId = provider.tenatId?.toInt()
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectTypeId = 1
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectTypeLabel =
                    requireView().plannexe_project_input_layout.hint.toString()
                // A single project is filled in, locked, and its requirements load at once; saving
                // then follows checkPlatform for OPPORTUNITY_PRO_PROVIDER_ID. With several
                // projects, edit mode restores the stored one.
                if (projectList?.size == 1) {
                    requireView().plannexe_project_input_layout.setBoxBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.dimmed_field_color)
                    )
                    requireView().plannexe_project_edit_text.setText(projectList?.get(0)?.title)
                    requireView().plannexe_project_edit_text.isEnabled = false

                    sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId =
                        projectList?.get(0)?.objectId?.toInt()
                    sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabel = projectList?.get(0)?.title

                    //disable save button if other platforms not have objectIds
                    changeButtonStatus(checkPlatform(OPPORTUNITY_PRO_PROVIDER_ID))

                    handleRequirement(projectList?.get(0)!!)
                } else if (editData != null) setupProjectOnEdit()
                setupClickListenerForProject(
                    projectList!!,
                    sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId
                )
            } else resetProjectData(false, true)
        }
    }

    /**
     * True when a title exists and providerId either is not chosen or already has a
     * sourceObjectId. Example: title set and OPPORTUNITY_PRO_PROVIDER_ID chosen with
     * sourceObjectId null gives false; the same without that entry gives true; no title gives
     * false.
     */
    private fun checkPlatform(providerId: String): Boolean {
        if (isTitleAdded()) {
            return if (!sourceMap.containsKey(providerId)) true
            else sourceMap[providerId]?.sourceObjectId != null
        }
        return false
    }

    /**
     * Restores the project stored under sourceSystemId 5, loads its requirements and enables
     * saving.
     */
    private fun setupProjectOnEdit() {
        val editSourceData =
            editData?.sourceSystemList?.find { it.sourceSystemId == 5 }
        requireView().plannexe_project_edit_text.setText(editSourceData?.sourceObjectLabel)
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId = editSourceData?.sourceObjectId
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabel = editSourceData?.sourceObjectLabel

        val projectData =
            projectList?.find { it.objectId?.toInt() == editSourceData?.sourceObjectId }
        handleRequirement(projectData)
        changeButtonStatus(true)
    }

    /**
     * Clears the project pick and its labels; requirement and deliverable levels have their own
     * resets.
     */
    private fun resetProjectData(
        hideField: Boolean = false,
        showErrorMessage: Boolean = false
    ) {
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId = null
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectTypeLabel = null
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabel = null
        requireView().plannexe_project_edit_text.text?.clear()
        if (showErrorMessage) showError(Error(ErrorType.TOAST, "No Project Available!"))
        if (hideField) requireView().plannexe_project_input_layout.gone()
    }

    /**
     * Builds projectSelectionList, marking the item whose objectId equals itemId, and opens the
     * picker titled "Projects" on tap.
     */
    private fun setupClickListenerForProject(
        projectList: ArrayList<StemexeProviderData>,
        itemId: Int?
    ) {
        projectSelectionList.clear()
        projectList.forEach { projectModel ->
            projectSelectionList.add(
                SelectionModel(
                    projectModel.objectId!!.toInt(), projectModel.title!!,
                    itemId != null && itemId == projectModel.objectId!!.toInt()
                )
            )
        }

        requireView().plannexe_project_edit_text.setOnClickListener {
            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java)
            intent.putExtra("FOR_PROJECTS", true)
            intent.putExtra("DATA_SET", projectSelectionList)
            intent.putExtra("TOOLBAR_LABEL", "Projects")
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Level two for PLANNEXE_PROVIDER_ID: loads requirements for the chosen project by its
     * objectId; with no project or loader, only the progress is hidden.
     */
    private fun handleRequirement(provider: StemexeProviderData?) {
        showProgress()
        provider?.onGetData?.invoke(provider.objectId!!) { requirementListData, _ ->
            hideProgress()
            requirementList = requirementListData
            if ((requirementList?.size ?: 0) > 0) {
                requireView().plannexe_requirement_input_layout.visible()
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectTypeLabelLevel2 =
                    requireView().plannexe_requirement_input_layout.hint.toString()
                // The stored requirement is restored only when the current project equals the
                // edited one.
                if (editData != null && sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId == editData.sourceSystemList?.find { it.sourceSystemId == 5 }?.sourceObjectId) {
                    setupRequirementOnEdit()
                }
                setupClickListenerForRequirement(
                    requirementList!!,
                    sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel2
                )
            } else resetRequirementData(true, "No Requirement Available!")
        } ?: hideProgress()
    }

    /**
     * Restores the edited requirement only when one was stored, then loads its deliverables.
     */
    private fun setupRequirementOnEdit() {
        val editSourceData =
            editData?.sourceSystemList?.find { it.sourceSystemId == 5 }
        if (editSourceData?.sourceObjectIdLevel2 != null) {
            requireView().plannexe_requirement_edit_text.setText(editSourceData.sourceObjectLabelLevel2)
            sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel2 =
                editSourceData.sourceObjectIdLevel2
            sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabelLevel2 =
                editSourceData.sourceObjectLabelLevel2

            val requirementData =
                requirementList?.find { it.objectId?.toInt() == editSourceData.sourceObjectIdLevel2 }
            handleDeliverables(requirementData)
        }
    }

    /**
     * Clears the level-two pick and labels; hideField also hides the requirement field.
     */
    private fun resetRequirementData(
        hideField: Boolean = false,
        showMessage: String = ""
    ) {
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel2 = null
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectTypeLabelLevel2 = null
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabelLevel2 = null
        requireView().plannexe_requirement_edit_text.text?.clear()
        if (showMessage.isNotEmpty()) showError(
            Error(
                ErrorType.TOAST,
                showMessage
            )
        )
        if (hideField) requireView().plannexe_requirement_input_layout.gone()
    }

    /**
     * Builds requirementSelectionList and opens the picker titled "Requirements" on tap.
     */
    private fun setupClickListenerForRequirement(
        requirements: ArrayList<StemexeProviderData>,
        itemId: Int?
    ) {
        requirementSelectionList.clear()
        requirements.forEach { requirementModel ->
            requirementSelectionList.add(
                SelectionModel(
                    requirementModel.objectId!!.toInt(), requirementModel.title!!,
                    itemId != null && itemId == requirementModel.objectId!!.toInt()
                )
            )
        }

        requireView().plannexe_requirement_edit_text.setOnClickListener {
            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java)
            intent.putExtra("FOR_REQUIREMENTS", true)
            intent.putExtra("DATA_SET", requirementSelectionList)
            intent.putExtra("TOOLBAR_LABEL", "Requirements")
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Level three for PLANNEXE_PROVIDER_ID: loads deliverables for the chosen requirement; an
     * empty result hides the field with a toast.
     */
    private fun handleDeliverables(provider: StemexeProviderData?) {
        showProgress()
        provider?.onGetData?.invoke(provider.objectId!!) { deliverablesList, _ ->
            hideProgress()
            if (deliverablesList.size > 0) {
                requireView().plannexe_deliverable_input_layout.visible()
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectTypeLabelLevel3 =
                    requireView().plannexe_deliverable_input_layout.hint.toString()
                // The stored deliverable is restored only when the current requirement equals the
                // edited one.
                if (editData != null && sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel2 == editData.sourceSystemList?.find { it.sourceSystemId == 5 }?.sourceObjectIdLevel2) {
                    setupDeliverableOnEdit()
                }
                setupClickListenerForDeliverable(
                    deliverablesList,
                    sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel3
                )
            } else resetDeliverableData(true, "No Deliverable Available!")
        } ?: hideProgress()
    }

    /**
     * Restores the edited deliverable only when one was stored; nothing loads below this level.
     */
    private fun setupDeliverableOnEdit() {
        val editSourceData =
            editData?.sourceSystemList?.find { it.sourceSystemId == 5 }
        if (editSourceData?.sourceObjectIdLevel3 != null) {
            requireView().plannexe_deliverable_edit_text.setText(editSourceData.sourceObjectLabelLevel3)
            sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel3 =
                editSourceData.sourceObjectIdLevel3
            sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabelLevel3 =
                editSourceData.sourceObjectLabelLevel3
        }
    }

    /**
     * Clears the level-three pick and labels; hideField also hides the deliverable field.
     */
    private fun resetDeliverableData(hideField: Boolean = false, showMessage: String = "") {
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel3 = null
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabelLevel3 = null
        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectTypeLabelLevel3 = null
        requireView().plannexe_deliverable_edit_text.text?.clear()
        if (showMessage.isNotEmpty()) showError(Error(ErrorType.TOAST, showMessage))
        if (hideField) requireView().plannexe_deliverable_input_layout.gone()
    }

    /**
     * Builds deliverableSelectionList and opens the picker titled "Deliverables" on tap.
     */
    private fun setupClickListenerForDeliverable(
        deliverablesList: ArrayList<StemexeProviderData>,
        itemId: Int?
    ) {
        deliverableSelectionList.clear()
        deliverablesList.forEach { deliverableModel ->
            deliverableSelectionList.add(
                SelectionModel(
                    deliverableModel.objectId!!.toInt(), deliverableModel.title!!,
                    itemId != null && itemId == deliverableModel.objectId!!.toInt()
                )
            )
        }

        requireView().plannexe_deliverable_edit_text.setOnClickListener {
            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java)
            intent.putExtra("FOR_DELIVERABLES", true)
            intent.putExtra("DATA_SET", deliverableSelectionList)
            intent.putExtra("TOOLBAR_LABEL", "Deliverables")
            startActivityForResult(intent, 1201)
        }
    }

    /*SimpleStrata Actions*/
    private fun actionPerformOnSimpleStrataSelected(provider: StemexeDataProvider) {
        // No board or job is required for SIMPLE_STRATA_PROVIDER_ID, so saving is enabled right
        // away when a title exists and no other platform still needs a pick.
        if (isTitleAdded() && !sourceMap.containsKey(PLANNEXE_PROVIDER_ID) && !sourceMap.containsKey(
                OPPORTUNITY_PRO_PROVIDER_ID
            )
        ) changeButtonStatus(true)

        // Boards are loaded for the current owner. Without an owner only a toast is shown; the
        // section stays visible and its sourceMap entry remains.
        if (getOwnerId() != null) {
            showProgress()
            provider.onGetProviderData?.invoke(getOwnerId()!!) { boardDataList, _ ->
                hideProgress()
                boardList = boardDataList
                if ((boardList?.size ?: 0) > 0) {
                    // The board is level one: type id 1 and the type label from the board field's
                    // hint.
                    sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceTenantId = provider.tenatId?.toInt()
                    sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectTypeId = 1
                    sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectTypeLabel =
                        requireView().ss_board_input_layout.hint.toString()

                    // A single board is filled in, dimmed and locked, and its jobs load at once.
                    if (boardList?.size == 1) {
                        requireView().ss_board_input_layout.setBoxBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.dimmed_field_color)
                        )
                        requireView().ss_board_edit_text.setText(boardList?.get(0)?.title)
                        requireView().ss_board_edit_text.isEnabled = false

                        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectId =
                            boardList?.get(0)?.objectId?.toInt()
                        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabel =
                            boardList?.get(0)?.title

                        handleJobTactic(boardList?.get(0))
                    } else if (editData != null) {
                        /**
                         * 1. If editData called from Plan
                         * 2. If the selected owner id and the edited owner's user id are equal then edit board
                         */
                        if (isForPlan) {
                            // For a plan, the stored board is restored only when the owner matches
                            // the edited activity's owner. Example: owner "12" and
                            // userOwner.userId 12 restore it; owner "15" leaves the board to be
                            // picked.
                            if (getOwnerId()?.toInt() == editData.userOwner?.userId)
                                setupBoardOnEdit()
                        } else setupBoardOnEdit()
                    }
                    // The picker uses the cards string as its toolbar title and marks the current
                    // board.
                    setupClickListenerForBoard(
                        boardList!!, getString(R.string.cards),
                        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectId
                    )
                } else resetBoardData(true, true)
            }
        } else showError(Error(ErrorType.TOAST, "Assign To required!"))
    }

    /**
     * Restores the board stored under sourceSystemId 0 and loads jobs for the board whose objectId
     * matches.
     */
    private fun setupBoardOnEdit() {
        val editSourceData =
            editData?.sourceSystemList?.find { it.sourceSystemId == 0 }
        requireView().ss_board_edit_text.setText(editSourceData?.sourceObjectLabel)
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectId = editSourceData?.sourceObjectId
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabel =
            editSourceData?.sourceObjectLabel

        val boardData =
            boardList?.find { it.objectId?.toInt() == editSourceData?.sourceObjectId }
        handleJobTactic(boardData)
    }

    /**
     * Besides clearing the pick, this re-enables the board field and removes the dimmed background
     * set when only one board exists; hideField hides the whole section.
     */
    private fun resetBoardData(
        hideField: Boolean = false,
        showErrorMessage: Boolean = false
    ) {
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectId = null
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabel = null
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectTypeLabel = null
        requireView().ss_board_edit_text.text?.clear()
        requireView().ss_board_edit_text.isEnabled = true
        requireView().ss_board_input_layout.setBoxBackgroundColor(TRANSPARENT)

        if (showErrorMessage) showError(Error(ErrorType.TOAST, "No Board Available!"))
        if (hideField) {
            requireView().ss_board_input_layout.gone()
            requireView().ss_root.gone()
        }
    }

    private fun setupClickListenerForBoard(
        boardsList: ArrayList<StemexeProviderData>,
        toolbarTitle: String, itemId: Int?
    ) {
        boardSelectionList.clear()
        boardsList.forEach { boardData ->
            boardSelectionList.add(
                SelectionModel(
                    boardData.objectId!!.toInt(), boardData.title!!,
                    itemId != null && itemId == boardData.objectId!!.toInt()
                )
            )
        }

        requireView().ss_board_edit_text.setOnClickListener {
            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java)
            intent.putExtra("FOR_BOARDS", true)
            intent.putExtra("DATA_SET", boardSelectionList)
            intent.putExtra("TOOLBAR_LABEL", toolbarTitle)
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Level two for SIMPLE_STRATA_PROVIDER_ID: the loader is called with the fixed key
     * "ActivityBoardTactics" instead of the board's objectId. The field hint comes from the first
     * item's "tacticLabelText" extra and the picker title from its "tacticsLabelText" extra, or
     * empty.
     */
    private fun handleJobTactic(provider: StemexeProviderData?) {
        showProgress()
        provider?.onGetData?.invoke("ActivityBoardTactics") { jobTacticList, _ ->
            hideProgress()
            if (jobTacticList.size > 0) {
                requireView().ss_job_input_layout.visible()
                requireView().ss_job_input_layout.hint =
                    jobTacticList[0].extraData?.get("tacticLabelText")
                sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectTypeLabelLevel2 =
                    requireView().ss_job_input_layout.hint.toString()

                // The stored job is restored only when the current board equals the edited one.
                if (editData != null && sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectId == editData.sourceSystemList?.find { it.sourceSystemId == 0 }?.sourceObjectId)
                    setJobOnEdit()

                setupClickListenerForJob(
                    jobTacticList,
                    jobTacticList[0].extraData?.get("tacticsLabelText") ?: "",
                    sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectIdLevel2
                )
            } else resetJobTacticData(true, true)
        } ?: hideProgress()
    }

    /**
     * Prefers the stored level-two source; otherwise falls back to editData's tactic id and title,
     * and only when both are present.
     */
    private fun setJobOnEdit() {
        val editSourceData =
            editData?.sourceSystemList?.find { it.sourceSystemId == 0 }

        if (editSourceData?.sourceObjectIdLevel2 != null) {
            requireView().ss_job_input_layout.hint = editSourceData.sourceObjectTypeLabelLevel2
            requireView().ss_job_edit_text.setText(editSourceData.sourceObjectLabelLevel2)
            sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectIdLevel2 =
                editSourceData.sourceObjectIdLevel2
            sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabelLevel2 =
                editSourceData.sourceObjectLabelLevel2
        } else if (editData?.tacticTacticId != null && editData.tactic != null) {
            requireView().ss_job_input_layout.hint = editData.tacticLabelText
            requireView().ss_job_edit_text.setText(editData.tactic?.tacticTitle)
            sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectIdLevel2 = editData.tacticTacticId
            sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabelLevel2 =
                editData.tactic?.tacticTitle
        }
    }

    /**
     * Clears the job pick and labels, and also tells the host to reset its job-dependent state;
     * AddActivity is tried first, AddActivityFollowing only when it is absent, and a
     * ConvertEventToActivityActivity host is not told.
     */
    private fun resetJobTacticData(
        hideField: Boolean = false,
        showErrorMessage: Boolean = false
    ) {
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectIdLevel2 = null
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectTypeLabelLevel2 = null
        sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabelLevel2 = null
        requireView().ss_job_edit_text.text?.clear()
        if (showErrorMessage) showError(Error(ErrorType.TOAST, "No Job/Tactic Available!"))
        if (hideField) requireView().ss_job_input_layout.gone()
        addActivity?.resetJobTacticData()
            ?: addActivityFollowing?.resetJobTacticData()
    }

    /**
     * Job entries also carry the "unit", "weight" and "condition" extras, so the picked job can
     * return them to the host.
     */
    private fun setupClickListenerForJob(
        jobData: ArrayList<StemexeProviderData>,
        toolbarTitle: String, itemId: Int?
    ) {
        jobSelectionList.clear()
        jobData.forEach { jobItem ->
            jobSelectionList.add(
                SelectionModel(
                    jobItem.objectId!!.toInt(), jobItem.title!!,
                    itemId != null && itemId == jobItem.objectId!!.toInt(),
                    jobItem.extraData?.get("unit"),
                    jobItem.extraData?.get("weight"),
                    jobItem.extraData?.get("condition")
                )
            )
        }

        requireView().ss_job_edit_text.setOnClickListener {
            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java)
            intent.putExtra("FOR_JOBS_TACTIC", true)
            intent.putExtra("DATA_SET", jobSelectionList)
            intent.putExtra("TOOLBAR_LABEL", toolbarTitle)
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Every picker uses request code 1201; cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1201) {
            handlePlatformSelection(data)
        }
    }

    /**
     * Reads every possible extra, then the echoed flag decides the branch, checked in the order
     * boards, jobs, projects, requirements, deliverables, "for", opportunity, so only the first
     * true flag applies. An id of -1 means the pick was cleared and is stored as null.
     */
    private fun handlePlatformSelection(data: Intent?) {
        if (null != data) {
            val selectedBoardId = data.getIntExtra("BOARD_ID", -1)
            val selectedBoardDetails = data.getStringExtra("BOARD_NAME")
            val isAddBoards = data.getBooleanExtra("FOR_BOARDS", false)
            val selectedJobTacticId = data.getIntExtra("JOB_TACTIC_ID", -1)
            val selectedJobTacticDetails = data.getStringExtra("JOB_TACTIC_NAME")
            val isAddJobs = data.getBooleanExtra("FOR_JOBS_TACTIC", false)
            val selectedProjectId = data.getIntExtra("PROJECT_ID", -1)
            val selectedProjectDetails = data.getStringExtra("PROJECT_NAME")
            val isAddProjects = data.getBooleanExtra("FOR_PROJECTS", false)
            val selectedRequirementId = data.getIntExtra("REQUIREMENT_ID", -1)
            val selectedRequirementDetails = data.getStringExtra("REQUIREMENT_NAME")
            val isAddRequirements = data.getBooleanExtra("FOR_REQUIREMENTS", false)
            val selectedDeliverableId = data.getIntExtra("DELIVERABLE_ID", -1)
            val selectedDeliverableDetails = data.getStringExtra("DELIVERABLE_NAME")
            val isAddDeliverables = data.getBooleanExtra("FOR_DELIVERABLES", false)
            val selectedForId = data.getIntExtra("FOR_ID", -1)
            val selectedForDetails = data.getStringExtra("FOR_NAME")
            val isAddFor = data.getBooleanExtra("FOR_OPP_PRO_FOR", false)
            val selectedOpportunityId = data.getIntExtra("OPPORTUNITY_ID", -1)
            val selectedOpportunityDetails = data.getStringExtra("OPPORTUNITY_NAME")
            val isAddOpportunity = data.getBooleanExtra("FOR_OPPORTUNITY", false)

            // New board: the job level is reset and hidden only when the board was cleared, then
            // jobs reload. Example: id 7 stores 7, checks item 7 and loads jobs for the board with
            // objectId 7; id -1 stores null, hides the job field, and handleJobTactic gets null
            // unless a board has objectId -1.
            if (isAddBoards) {
                //reset Job data
                resetJobTacticData(selectedBoardId == -1)
                sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectId =
                    if (selectedBoardId == -1) null else selectedBoardId
                sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabel = selectedBoardDetails
                requireView().ss_board_edit_text.setText(selectedBoardDetails)

                addCheckedItemInList(boardSelectionList, selectedBoardId)
                val boardModelData =
                    boardList?.find { it.objectId?.toInt() == selectedBoardId }
                handleJobTactic(boardModelData)
            } else if (isAddJobs) {
                // Clearing the job runs resetJobTacticData without hiding the field; a real id
                // forwards the whole intent to the host.
                sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectIdLevel2 =
                    if (selectedJobTacticId == -1) null.also {
                        //reset Job Tactic data
                        resetJobTacticData()
                    } else selectedJobTacticId.also {
                        setPropertiesOnTacticJobSelection(data)
                    }

                // The label is written after any reset, so the field shows whatever name came
                // back.
                requireView().ss_job_edit_text.setText(selectedJobTacticDetails)
                sourceMap[SIMPLE_STRATA_PROVIDER_ID]?.sourceObjectLabelLevel2 =
                    selectedJobTacticDetails

                addCheckedItemInList(jobSelectionList, selectedJobTacticId)
            } else if (isAddProjects) {
                //reset Requirement data
                resetRequirementData(selectedProjectId == -1)
                //reset Deliverable data
                resetDeliverableData(true)

                // The requirement level resets, hidden only when the project was cleared, and
                // deliverables are always hidden because they depend on the requirement.
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId =
                    if (selectedProjectId == -1) null else selectedProjectId
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabel = selectedProjectDetails
                requireView().plannexe_project_edit_text.setText(selectedProjectDetails)

                addCheckedItemInList(projectSelectionList, selectedProjectId)
                // Saving needs both the other platform check and a chosen project.
                changeButtonStatus(
                    if (checkPlatform(OPPORTUNITY_PRO_PROVIDER_ID))
                        sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId != null else false
                )
                val projectModelData =
                    projectList?.find { it.objectId?.toInt() == selectedProjectId }
                handleRequirement(projectModelData)
            } else if (isAddRequirements) {
                //reset Deliverable data
                resetDeliverableData(selectedRequirementId == -1)

                // Deliverables reset, hidden only when the requirement was cleared, before they
                // reload for the new requirement.
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel2 =
                    if (selectedRequirementId == -1) null else selectedRequirementId
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabelLevel2 = selectedRequirementDetails
                requireView().plannexe_requirement_edit_text.setText(selectedRequirementDetails)

                addCheckedItemInList(requirementSelectionList, selectedRequirementId)
                val requirementModelData =
                    requirementList?.find { it.objectId?.toInt() == selectedRequirementId }
                handleDeliverables(requirementModelData)
            } else if (isAddDeliverables) {
                // Deliverable is the last level, so nothing loads after it.
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectIdLevel3 =
                    if (selectedDeliverableId == -1) null else selectedDeliverableId
                sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectLabelLevel3 = selectedDeliverableDetails
                requireView().plannexe_deliverable_edit_text.setText(selectedDeliverableDetails)

                addCheckedItemInList(deliverableSelectionList, selectedDeliverableId)
            } else if (isAddFor) {
                //reset Opportunity data
                resetOpportunityData(selectedForId == -1)

                // Only the type id is stored here; handleOpportunity sets the type label from the
                // matching item's title.
                sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectTypeId =
                    if (selectedForId == -1) null else selectedForId
                requireView().opp_pro_for_edit_text.setText(selectedForDetails)

                addCheckedItemInList(forSelectionList, selectedForId)
                val forModelData =
                    forList?.find { it.objectId?.toInt() == selectedForId }
                handleOpportunity(forModelData)
            } else if (isAddOpportunity) {
                // Saving needs both the PLANNEXE_PROVIDER_ID check and a chosen opportunity.
                sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId =
                    if (selectedOpportunityId == -1) null else selectedOpportunityId
                sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectLabel =
                    selectedOpportunityDetails

                requireView().opp_pro_opportunity_edit_text.setText(selectedOpportunityDetails)
                // opportunitySelectionList must already exist, built by
                // setupClickListenerForOpportunities, or !! throws.
                addCheckedItemInList(opportunitySelectionList!!, selectedOpportunityId)
                changeButtonStatus(
                    if (checkPlatform(PLANNEXE_PROVIDER_ID))
                        sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId != null else false
                )
            }
        }
    }

    private fun setPropertiesOnTacticJobSelection(data: Intent?) {
        // Forwards the job result to the host; AddActivity is tried first, and a
        // ConvertEventToActivityActivity host is not told.
        addActivity?.setPropertiesOnTacticJobSelection(data!!)
            ?: addActivityFollowing?.setPropertiesOnTacticJobSelection(data!!)
    }

    /**
     * Checks only the item with objectId. Example: ids [3, 7, 9] and objectId 7 leave only 7
     * checked; -1 unchecks all unless an item has id -1.
     */
    private fun addCheckedItemInList(list: List<SelectionModel>, objectId: Int) {
        list.forEach {
            it.isChecked = it.itemId == objectId
        }
    }

    /**
     * Clears board and job, then reloads boards for whatever getOwnerId returns now; nothing
     * happens when the provider list lacks SIMPLE_STRATA_PROVIDER_ID.
     */
    fun reInitializeBoard() {
        val provider = mainPlatformList?.find { it.providerId == SIMPLE_STRATA_PROVIDER_ID }
        /** Reset board only when the SimpleStrata platform is available. */
        provider?.let {
            //reset Board section
            resetBoardData()

            //reset Job section
            resetJobTacticData(true)

            //reload boards for the current owner
            actionPerformOnSimpleStrataSelected(it)
        }
    }

    private fun isTitleAdded(): Boolean {
        // Falls through to convertEventActivity!!, which throws if no host reference was set.
        return addActivity?.isTitleAdded() ?: addActivityFollowing?.isTitleAdded()
        ?: convertEventActivity!!.isTitleAdded
    }

    private fun changeButtonStatus(isEnable: Boolean) {
        addActivity?.changeButtonStatus(isEnable)
            ?: addActivityFollowing?.changeButtonStatus(isEnable) ?: convertEventActivity
                ?.changeButtonStatus(isEnable)
    }

    /**
     * With an AddActivity host, a missing ownerUserId falls back to the stored login user id, so
     * the result is not null there. Example: ownerUserId 42 gives "42". Other hosts give their own
     * id or null.
     */
    private fun getOwnerId(): String? {
        return if (addActivity != null)
            addActivity?.ownerUserId?.toString()
                ?: IndicatorPreference.getInstance()
                    .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
                    .toString()
        else addActivityFollowing?.ownerUserId?.toString()
        ?: convertEventActivity?.userId?.toString()
    }

    /**
     * Example: only SIMPLE_STRATA_PROVIDER_ID present gives true with no board; only
     * PLANNEXE_PROVIDER_ID present needs a project. With two or more entries,
     * SIMPLE_STRATA_PROVIDER_ID is not checked and each other present platform needs a
     * sourceObjectId; an empty check list also gives true.
     */
    fun isPlatformDataAdded(): Boolean {
        return when {
            sourceMap.size == 0 -> false
            sourceMap.size == 1 -> if (sourceMap.containsKey(SIMPLE_STRATA_PROVIDER_ID)) true else {
                if (sourceMap.containsKey(PLANNEXE_PROVIDER_ID)) sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId != null
                else {
                    if (sourceMap.containsKey(OPPORTUNITY_PRO_PROVIDER_ID)) sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId != null
                    else false
                }
            }
            else -> {
                val validatesList = arrayListOf<Boolean>()
                if (sourceMap.containsKey(PLANNEXE_PROVIDER_ID))
                    validatesList.add(sourceMap[PLANNEXE_PROVIDER_ID]?.sourceObjectId != null)
                if (sourceMap.containsKey(OPPORTUNITY_PRO_PROVIDER_ID))
                    validatesList.add(sourceMap[OPPORTUNITY_PRO_PROVIDER_ID]?.sourceObjectId != null)
                validatesList.all { it }
            }
        }
    }

    fun isPlatformEnabledAndDataAdded(): Boolean {
        // Returns true when the fragment is not added or the link section is hidden; isAdded is
        // tested first, so requireView is not reached on a detached fragment.
        return if (isAdded && requireView().platform_top.visibility != View.GONE) isPlatformDataAdded()
        else true
    }

    /**
     * Clears every platform and label before hiding the section, so getMappedSources then sends
     * the default source.
     */
    fun hideLinkTo() {
        resetAllPlatforms(true)
        requireView().platform_top.gone()
    }

    /**
     * Only shows the section again; earlier picks are not restored.
     */
    fun showLinkTo() {
        requireView().platform_top.visible()
    }

    /**
     * Builds form fields named "Sources[i].Field" with nulls sent as empty strings. When the link
     * section is hidden, a single default source is sent instead.
     */
    fun getMappedSources(): HashMap<String, String> {
        val data = hashMapOf<String, String>()
        if (requireView().platform_top.visibility == View.VISIBLE) {
            // The index follows HashMap iteration order, not the order platforms were chosen.
            sourceMap.toList().forEachIndexed { index, source ->
                data["Sources[$index].SourceSystemId"] =
                    source.second.sourceSystemId?.toString() ?: ""
                data["Sources[$index].SourceTenantId"] =
                    source.second.sourceTenantId?.toString() ?: ""
                data["Sources[$index].SourceObjectTypeId"] =
                    source.second.sourceObjectTypeId?.toString() ?: ""
                data["Sources[$index].SourceObjectId"] =
                    source.second.sourceObjectId?.toString() ?: ""
                data["Sources[$index].SourceObjectIdLevel2"] =
                    source.second.sourceObjectIdLevel2?.toString() ?: ""
                data["Sources[$index].SourceObjectIdLevel3"] =
                    source.second.sourceObjectIdLevel3?.toString() ?: ""
                data["Sources[$index].SourceObjectTypeLabel"] =
                    source.second.sourceObjectTypeLabel ?: ""
                data["Sources[$index].SourceObjectLabel"] = source.second.sourceObjectLabel ?: ""
                data["Sources[$index].SourceObjectTypeLabelLevel2"] =
                    source.second.sourceObjectTypeLabelLevel2 ?: ""
                data["Sources[$index].SourceObjectLabelLevel2"] =
                    source.second.sourceObjectLabelLevel2 ?: ""
                data["Sources[$index].SourceObjectTypeLabelLevel3"] =
                    source.second.sourceObjectTypeLabelLevel3 ?: ""
                data["Sources[$index].SourceObjectLabelLevel3"] =
                    source.second.sourceObjectLabelLevel3 ?: ""
            }
        } else {
            // Default source: sourceSystemId "0", the stored organization id as tenant, object
            // type "1" and every other field empty.
            data["Sources[0].SourceSystemId"] = "0"
            data["Sources[0].SourceTenantId"] = IndicatorPreference.getInstance()
                .getStringPreference("SIMPLE_STRATA_ORGANIZATION_ID")
            data["Sources[0].SourceObjectTypeId"] = "1"
            data["Sources[0].SourceObjectId"] = ""
            data["Sources[0].SourceObjectIdLevel2"] = ""
            data["Sources[0].SourceObjectIdLevel3"] = ""
            data["Sources[0].SourceObjectTypeLabel"] = ""
            data["Sources[0].SourceObjectLabel"] = ""
            data["Sources[0].SourceObjectTypeLabelLevel2"] = ""
            data["Sources[0].SourceObjectLabelLevel2"] = ""
            data["Sources[0].SourceObjectTypeLabelLevel3"] = ""
            data["Sources[0].SourceObjectLabelLevel3"] = ""
        }
        return data
    }

    /**
     * Opens the spinner, then makes the tapped view focusable just long enough to take focus, and
     * turns focusability off again.
     */
    private val actionPerformOnSpinner = View.OnClickListener {
        requireView().platform_spinner.performClick()
        it.isFocusable = true
        it.isFocusableInTouchMode = true
        it.requestFocus()
        it.isFocusable = false
        it.isFocusableInTouchMode = false
    }

    companion object {

        /**
         * Provider ids compared with providerId; they differ from the numeric sourceSystemId
         * stored in SourceSystem, and getPlatformProviderId maps between them.
         */
        private const val SIMPLE_STRATA_PROVIDER_ID = "SS"
        private const val PLANNEXE_PROVIDER_ID = "1"
        private const val OPPORTUNITY_PRO_PROVIDER_ID = "3"
        /**
         * Being in the companion object, this list is shared by every instance and outlives any
         * one fragment.
         */
        var opportunitySelectionList: ArrayList<SelectionModel>? = null
        private const val DEFAULT_SOURCE_OBJECT_TYPE_ID = 1

        /**
         * isForPlan defaults to false.
         */
        @JvmStatic
        fun newInstance(
            sourceMap: HashMap<String, SourceSystem>,
            editData: IndicatorStemexDetails?,
            isForPlan: Boolean = false
        ) =
            PlatformFragment(sourceMap, editData, isForPlan)

        /**
         * Maps a sourceSystemId to a display name; null or unknown ids give an empty string.
         */
        fun getPlatformName(sourceSystemId: Int?): String {
            return when (sourceSystemId) {
                0 -> "SimpleStrata"
                5 -> "PlanneXe"
                1 -> "Request"
                2 -> "Engagement Pro"
                3 -> "Opportunity Pro"
                else -> ""
            }
        }

        /**
         * Only ids 0, 5 and 3 have providers here; ids 1 and 2 have names above but map to an
         * empty string.
         */
        fun getPlatformProviderId(sourceSystemId: Int?): String {
            return when (sourceSystemId) {
                0 -> SIMPLE_STRATA_PROVIDER_ID
                5 -> PLANNEXE_PROVIDER_ID
                3 -> OPPORTUNITY_PRO_PROVIDER_ID
                else -> ""
            }
        }
    }
}
