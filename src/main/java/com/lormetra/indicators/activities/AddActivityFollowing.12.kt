package com.lormetra.indicators.activities

import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.views.TagInputView
import com.google.android.material.textfield.TextInputEditText
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback

class AddActivityFollowing :  BaseActivity(),
    ImagePickerCallback, FilePickerCallback {
    var editData: IndicatorStemexDetails? = null
    var isForEdit: Boolean = false

    private var sourceSystemId: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var sourceTenantId: Int? = null

    private var isAssignedContainerVisible: Boolean = false
    private val sourceMap = hashMapOf<String, SourceSystem>()

    private fun getTotalMinutes(isActual: Boolean): String {
        var totalMinutes = ""

        if (isActual) {
            // Each empty field counts as 0, so 2 hours with a blank minute field gives 120 and 1
            // hour 15 minutes gives 75. The text must hold digits only, because toInt throws on
            // anything else.
            val minutes = actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text.toString()).toInt() * 60 +
                    actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text.toString()).toInt()

            // A total of zero is sent as an empty string rather than "0".
            totalMinutes = if (minutes == 0) "" else minutes.toString()

        } else {
            val minutes = actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_hour_edit_text).text.toString()).toInt() * 60 +
                    actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_minute_edit_text).text.toString()).toInt()

            totalMinutes = if (minutes == 0) "" else minutes.toString()
        }
        return totalMinutes
    }

    /**
     * Only empty text is replaced with "0". Blank or non-numeric text passes through unchanged.
     */
    private fun actionOnEmptyField(value: String): String {
        return if (value.isNullOrEmpty()) {
            "0"
        } else {
            value
        }
    }

    private fun getSources(): HashMap<String, String> {
        return getMappedSources()
    }

    private fun getMappedSources(): HashMap<String, String> {
        val mListSources = HashMap<String, String>()
        if (isAssignedContainerVisible) {
            // Indexes follow the iteration order of sourceMap, which a HashMap does not keep
            // stable. Null fields are sent as empty strings so every key is always present.
            sourceMap.toList().forEachIndexed { index, (_, value) ->
                mListSources["Sources[$index].SourceSystemId"] = "${value.sourceSystemId ?: ""}"
                mListSources["Sources[$index].SourceTenantId"] = "${value.sourceTenantId ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeId"] =
                    "${value.sourceObjectTypeId ?: ""}"
                mListSources["Sources[$index].SourceObjectId"] = "${value.sourceObjectId ?: ""}"
                mListSources["Sources[$index].SourceObjectIdLevel2"] =
                    "${value.sourceObjectIdLevel2 ?: ""}"
                mListSources["Sources[$index].SourceObjectIdLevel3"] =
                    "${value.sourceObjectIdLevel3 ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeLabel"] =
                    "${value.sourceObjectTypeLabel ?: ""}"
                mListSources["Sources[$index].SourceObjectLabel"] =
                    "${value.sourceObjectLabel ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeLabelLevel2"] =
                    "${value.sourceObjectTypeLabelLevel2 ?: ""}"
                mListSources["Sources[$index].SourceObjectLabelLevel2"] =
                    "${value.sourceObjectLabelLevel2 ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeLabelLevel3"] =
                    "${value.sourceObjectTypeLabelLevel3 ?: ""}"
                mListSources["Sources[$index].SourceObjectLabelLevel3"] =
                    "${value.sourceObjectLabelLevel3 ?: ""}"
            }

            // This must run after the selected sources, because it numbers its entries after
            // sourceMap.size.
            addExistingSourceIfAny(mListSources)
        } else {
            // With the container hidden, exactly one source is sent: system id "0" with every
            // other field empty.
            mListSources["Sources[0].SourceSystemId"] = "0"
            mListSources["Sources[0].SourceTenantId"] = ""
            mListSources["Sources[0].SourceObjectTypeId"] = ""
            mListSources["Sources[0].SourceObjectId"] = ""
            mListSources["Sources[0].SourceObjectIdLevel2"] = ""
            mListSources["Sources[0].SourceObjectIdLevel3"] = ""
            mListSources["Sources[0].SourceObjectTypeLabel"] = ""
            mListSources["Sources[0].SourceObjectLabel"] = ""
            mListSources["Sources[0].SourceObjectTypeLabelLevel2"] = ""
            mListSources["Sources[0].SourceObjectLabelLevel2"] = ""
            mListSources["Sources[0].SourceObjectTypeLabelLevel3"] = ""
            mListSources["Sources[0].SourceObjectLabelLevel3"] = ""
        }

        return mListSources
    }

    // Keeps sources of the edited item whose platform is neither selected nor connected.
    private fun addExistingSourceIfAny(mListSources: HashMap<String, String>) {
        // Runs only when editing an item that already has a source list.
        if (isForEdit && editData?.sourceSystemList != null) {
            val totalSourceSytemLIst = sourceMap.size
            val indexes = editData?.sourceSystemList?.indices!!
            for (i in indexes) {
                val sourceSystem = editData?.sourceSystemList?.get(i)
                // sourceMap is keyed by platform provider id, so the stored system id is mapped
                // before the lookup.
                if (sourceMap.keys.contains(
                        PlatformFragment.getPlatformProviderId(sourceSystem?.sourceSystemId)
                    ).not()
                ) {
                    // An old source is kept only when its system is not among the connected
                    // systems.
                    val connectedSystems = IndicatorConfig.getConnectedSourceSystems()
                    val data = connectedSystems?.filter { it.systemId == sourceSystem?.sourceSystemId }
                        ?.firstOrNull()

                    if (data == null) {
                        // The index is offset by the number of selected sources. For example, with
                        // two selected sources, list entry 1 becomes Sources[3].
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceSystemId"] =
                            "${sourceSystem?.sourceSystemId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceTenantId"] =
                            "${sourceSystem?.sourceTenantId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeId"] =
                            "${sourceSystem?.sourceObjectTypeId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectId"] =
                            "${sourceSystem?.sourceObjectId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectIdLevel2"] =
                            "${sourceSystem?.sourceObjectIdLevel2 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectIdLevel3"] =
                            "${sourceSystem?.sourceObjectIdLevel3 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeLabel"] =
                            "${sourceSystem?.sourceObjectTypeLabel ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectLabel"] =
                            "${sourceSystem?.sourceObjectLabel ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeLabelLevel2"] =
                            "${sourceSystem?.sourceObjectTypeLabelLevel2 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectLabelLevel2"] =
                            "${sourceSystem?.sourceObjectLabelLevel2 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeLabelLevel3"] =
                            "${sourceSystem?.sourceObjectTypeLabelLevel3 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectLabelLevel3"] =
                            "${sourceSystem?.sourceObjectLabelLevel3 ?: ""}"
                    }
                }
            }
        }
    }

    private fun getTags(): HashMap<String, String> {
        val mListTags = HashMap<String, String>()
        // Each selected tag becomes three indexed keys: Text, Color and TextColor. With no tags
        // selected, the map is empty and no Tags keys are sent.
        val selectedTags = findViewById<TagInputView>(R.id.tag_input_view).getSelectedTags()

        if (selectedTags.isNotEmpty()) {
            selectedTags.forEachIndexed { index, item ->
                mListTags["Tags[$index].Text"] = "${item.text}"
                mListTags["Tags[$index].Color"] = "${item.color}"
                mListTags["Tags[$index].TextColor"] = "${item.textColor}"
            }
        }

        return mListTags
    }


}
