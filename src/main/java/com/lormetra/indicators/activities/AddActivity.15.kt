package com.lormetra.indicators.activities

import android.widget.EditText
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.views.TagInputView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    // Private Fields
    private var jobTacticId: Int? = null
    private var boardId: Int? = null
    private var sourceSystemId: Int? = null
    private var sourceTenantId: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var platformFragment: PlatformFragment? = null
    private var estDistributionList: List<EstDistributionEffortDay>? = null
    private var userSelectionList: ArrayList<SelectionModel>? = null
    private var selectedDistributionType: Int? = null
    private val sourceMap = HashMap<String, SourceSystem>()

    /**
     * Builds indexed form keys such as "EstimatedEfforts[0].Hours", one set per list item, with
     * indices following the list order.
     */
    private fun getDistributionEfforts(): HashMap<String, String> {
        val requestMap = HashMap<String, String>()

        // Returns no effort entries when the list is null or empty: the condition skips only a
        // non-null empty list, and the let below skips a null one.
        if (!(estDistributionList != null && estDistributionList!!.isEmpty())) {
            this.estDistributionList?.let {
                it.withIndex().forEach { (i, estDistributionItem) ->
                    // Distribution type 1 uses the manually entered hours and minutes
                    requestMap["EstimatedEfforts[$i].Hours"] =
                            if (selectedDistributionType == 1)
                                estDistributionItem.manualHour.toString()
                            else
                                estDistributionItem.hours.toString()

                    requestMap["EstimatedEfforts[$i].Minutes"] =
                            if (selectedDistributionType == 1)
                                estDistributionItem.manualMinute.toString()
                            else
                                estDistributionItem.minutes.toString()

                    requestMap["EstimatedEfforts[$i].Date"] =
                            estDistributionItem.date
                }
            }
        }

        return requestMap
    }

    private fun getTotalMinutes(isActual: Boolean): String {
        var totalMinutes = ""
        if (isActual) {
            // Converts hours and minutes to a total of minutes, for example 2 h 30 min gives
            // 2*60+30 = 150. A zero total is sent as an empty string. Non-numeric text makes toInt
            // throw.
            totalMinutes = ((actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text.toString())
                    .toInt() * 60) + (actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text.toString())
                    .toInt())).takeIf { it != 0 }?.toString() ?: ""
        } else {
            totalMinutes = ((actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_hour_edit_text).text.toString())
                    .toInt() * 60) + (actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_minute_edit_text).text.toString())
                    .toInt())).takeIf { it != 0 }?.toString() ?: ""
        }

        return totalMinutes
    }

    private fun getTotalEstimatedMinutes(): String? {

        // Same hours-to-minutes sum as getTotalMinutes, but a zero total gives null instead of an
        // empty string.
        return ((actionOnEmptyField(findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).text.toString())
                .toInt() * 60) + (actionOnEmptyField(findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).text.toString())
                .toInt())).takeIf { it != 0 }?.toString()

    }

    /**
     * Treats a blank field as zero so that toInt does not throw on empty input.
     */
    private fun actionOnEmptyField(value: String) = if (value.isEmpty()) "0" else value

    private fun getTags(): HashMap<String, String> {
        val map = HashMap<String, String>()

        // The layout may hold the tag view under either of two ids. When tag_input_view is absent,
        // input_tag_view is read instead.
        if (findViewById<TagInputView>(R.id.tag_input_view) == null) {
            findViewById<TagInputView>(R.id.input_tag_view).selectedTags.takeIf { it.isNotEmpty() }
                    ?.forEachIndexed { i, tag ->
                        map["Tags[$i].Text"] = tag.text
                        map["Tags[$i].Color"] = tag.color
                        map["Tags[$i].TextColor"] = tag.textColor
                    }
        } else {
            findViewById<TagInputView>(R.id.tag_input_view).selectedTags.takeIf { it.isNotEmpty() }?.forEachIndexed { i, tag ->
                map["Tags[$i].Text"] = tag.text
                map["Tags[$i].Color"] = tag.color
                map["Tags[$i].TextColor"] = tag.textColor
            }
        }
        return map
    }

    private fun getFollowedBy(): HashMap<String, Int?> {
        val map = HashMap<String, Int?>()

        // A null or empty selection adds no keys. A selection without an item id still adds its
        // key with a null value.
        userSelectionList?.takeIf { it.isNotEmpty() }?.forEachIndexed { i, selectionModel ->
            map["FollowedByUserIds[$i]"] = (selectionModel.itemId)
        }

        return map
    }

    private fun getSources(): HashMap<String, String> {
        // Without a platform fragment, one source is built from this activity's fields and sent as
        // index 0. With a fragment, every entry in sourceMap is sent.
        return if (platformFragment == null) {
            // For source system id 0, the board id and job tactic id overwrite the level one and
            // level two object ids. These fields stay changed after this call.
            sourceSystemId?.let {
                if (it == 0) {
                    sourceObjectId = boardId
                    sourceObjectIdLevel2 = jobTacticId
                }
            }

            var sourceObjectTypeLabel: String? = null
            var sourceObjectLabel: String? = null
            var sourceObjectTypeLabelLevel2: String? = null
            var sourceObjectLabelLevel2: String? = null
            var sourceObjectTypeLabelLevel3: String? = null
            var sourceObjectLabelLevel3: String? = null

            // A level's label and hint are read from its view only when that level's object id is
            // set. Otherwise both stay null.
            sourceObjectId?.let {
                sourceObjectTypeLabel = findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint?.toString()
                sourceObjectLabel = findViewById<EditText>(R.id.platform_level_one_edit_text).text?.toString()
            }

            sourceObjectIdLevel2?.let {
                sourceObjectTypeLabelLevel2 = findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).hint?.toString()
                sourceObjectLabelLevel2 = findViewById<EditText>(R.id.platform_level_two_edit_text).text?.toString()
            }

            sourceObjectIdLevel3?.let {
                sourceObjectTypeLabelLevel3 = findViewById<TextInputLayout>(R.id.platform_level_three_text_input_layout).hint?.toString()
                sourceObjectLabelLevel3 = findViewById<EditText>(R.id.platform_level_three_edit_text).text?.toString()
            }

            val source =
                    SourceSystem(
                            sourceSystemId, sourceTenantId, sourceObjectTypeId, sourceObjectTypeLabel,
                            sourceObjectLabel, sourceObjectId, sourceObjectTypeLabelLevel2, sourceObjectLabelLevel2,
                            sourceObjectIdLevel2, sourceObjectTypeLabelLevel3, sourceObjectLabelLevel3,
                            sourceObjectIdLevel3
                    )

            getMappedSources(source)
        } else {
            getMappedSources()
        }
    }

    private fun getMappedSources(source: SourceSystem? = null): HashMap<String, String> {
        val map = HashMap<String, String>()

        if (source == null) {
            // The index follows HashMap iteration order, so which source gets which index does not
            // match insertion order.
            sourceMap.toList().withIndex().forEach { (i, source) ->
                val sourceItem = source.second

                // A null id or label is sent as an empty string, so every source always carries
                // all twelve keys.
                map["Sources[$i].SourceSystemId"] = sourceItem.sourceSystemId?.toString() ?: ""
                map["Sources[$i].SourceTenantId"] = sourceItem.sourceTenantId?.toString() ?: ""
                map["Sources[$i].SourceObjectTypeId"] = sourceItem.sourceObjectTypeId?.toString() ?: ""
                map["Sources[$i].SourceObjectId"] = sourceItem.sourceObjectId?.toString() ?: ""
                map["Sources[$i].SourceObjectIdLevel2"] = sourceItem.sourceObjectIdLevel2?.toString() ?: ""
                map["Sources[$i].SourceObjectIdLevel3"] = sourceItem.sourceObjectIdLevel3?.toString() ?: ""
                map["Sources[$i].SourceObjectTypeLabel"] = sourceItem.sourceObjectTypeLabel ?: ""
                map["Sources[$i].SourceObjectLabel"] = sourceItem.sourceObjectLabel ?: ""
                map["Sources[$i].SourceObjectTypeLabelLevel2"] = sourceItem.sourceObjectTypeLabelLevel2 ?: ""
                map["Sources[$i].SourceObjectLabelLevel2"] = sourceItem.sourceObjectLabelLevel2 ?: ""
                map["Sources[$i].SourceObjectTypeLabelLevel3"] = sourceItem.sourceObjectTypeLabelLevel3 ?: ""
                map["Sources[$i].SourceObjectLabelLevel3"] = sourceItem.sourceObjectLabelLevel3 ?: ""
            }
        } else {
            map["Sources[0].SourceSystemId"] = source.sourceSystemId?.toString() ?: ""
            map["Sources[0].SourceTenantId"] = source.sourceTenantId?.toString() ?: ""
            map["Sources[0].SourceObjectTypeId"] = source.sourceObjectTypeId?.toString() ?: ""
            map["Sources[0].SourceObjectId"] = source.sourceObjectId?.toString() ?: ""
            map["Sources[0].SourceObjectIdLevel2"] = source.sourceObjectIdLevel2?.toString() ?: ""
            map["Sources[0].SourceObjectIdLevel3"] = source.sourceObjectIdLevel3?.toString() ?: ""
            map["Sources[0].SourceObjectTypeLabel"] = source.sourceObjectTypeLabel ?: ""
            map["Sources[0].SourceObjectLabel"] = source.sourceObjectLabel ?: ""
            map["Sources[0].SourceObjectTypeLabelLevel2"] = source.sourceObjectTypeLabelLevel2 ?: ""
            map["Sources[0].SourceObjectLabelLevel2"] = source.sourceObjectLabelLevel2 ?: ""
            map["Sources[0].SourceObjectTypeLabelLevel3"] = source.sourceObjectTypeLabelLevel3 ?: ""
            map["Sources[0].SourceObjectLabelLevel3"] = source.sourceObjectLabelLevel3 ?: ""
        }

        // Runs after both branches, so it receives the finished source entries in either case.
        addExistingSourceIfAny(map)

        return map
    }

}
