/*
 * Builds a collapsible section of dropdown fields whose definitions come from
 * AdditionalFieldAPIHelper, and records each choice into the caller's fieldValues list as a
 * FieldValue that holds the option id as text. onViewCreated binds the views and wires the
 * expand/collapse toggle, then fetches the field definitions. A null or empty result hides the
 * whole section. Otherwise the section is expanded with one simulated click and one row is
 * inflated per field. User selections and edit-data prefills both replace a field's existing entry
 * instead of adding a second one, and holdTv keeps every row's text view so resetAllFields can
 * clear them.
 */
package com.lormetra.indicators.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.responses.AdditionalFieldResponse
import com.lormetra.indicators.data.models.responses.FieldValue
import com.lormetra.indicators.utils.AdditionalFieldAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * fieldValues is the caller's own list and is changed in place, so the caller sees each selection
 * without any callback.
 */
class AdditionFieldFragment(
    private val fieldValues: ArrayList<FieldValue>,
    private val editData: IndicatorStemexDetails?,
) : Fragment() {
    private var additionSelector: View? = null
    private var arrowIcon: ImageView? = null
    private var additionalContainer: LinearLayout? = null
    private var additionalRoot: LinearLayout? = null
    /**
     * It starts false, so the single performClick after a non-empty fetch flips it to true and
     * shows the container.
     */
    private var isExpanded = false
    private var holdTv : ArrayList<MaterialAutoCompleteTextView>? = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_addition_field, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        additionSelector = view.findViewById(R.id.addition_field_selector)
        arrowIcon = view.findViewById(R.id.icon)
        additionalContainer = view.findViewById(R.id.additional_fields_container)
        additionalRoot = view.findViewById(R.id.additional_root)
        // Both values are reset here because onDestroyView sets holdTv to null; without this, rows
        // built for a recreated view would not be tracked or cleared.
        isExpanded = false
        holdTv = ArrayList()
        // The listener must exist before performClick below, or that click would do nothing and
        // the section would stay collapsed.
        initView()
        showProgress()
        val additionalFieldAPIHelper = AdditionalFieldAPIHelper()
        additionalFieldAPIHelper.fetchAdditionalFields { additionalFields ->
            hideProgress()
            if (additionalFields.isNullOrEmpty()){
                additionalRoot?.gone()
            }else{
                // This goes through the initView listener, so it rotates the arrow, tints the
                // header and shows the container.
                additionSelector?.performClick()
                additionalRoot?.visible()
                additionalFields?.forEach {
                    setupAdditionalFields(it)
                }
            }
        }
    }

    private fun setupAdditionalFields(additionalFieldResponse: AdditionalFieldResponse?) {
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.additional_field_item_view,
            additionalContainer,
            false
        )
        val fieldInput = view.findViewById<TextInputLayout>(R.id.field_input_layout)
        val fieldTv = view.findViewById<MaterialAutoCompleteTextView>(R.id.field_tv)
        holdTv?.add(fieldTv)
        fieldInput.hint = additionalFieldResponse?.enName
        val options = additionalFieldResponse?.options ?: arrayListOf()
        fieldTv.setAdapter(
            ArrayAdapter(
                requireContext(), R.layout.tag_item_view, R.id.tvText, options
            )
        )
        // When the response is null the field id falls back to 0. For example, picking the option
        // at position 2 with id 7 for field 5 stores FieldValue(5, "7"), replacing any earlier
        // value for field 5.
        fieldTv.setOnItemClickListener { _, _, position, _ ->
            val id = additionalFieldResponse?.id ?: 0
            val hasFieldValue = fieldValues.firstOrNull {
                it.fieldId == id
            }
            if (hasFieldValue == null) {
                fieldValues.add(
                    FieldValue(
                        fieldId = id, value = options[position].id.toString()
                    )
                )
            } else {
                val index = fieldValues.indexOf(hasFieldValue)
                fieldValues[index] = FieldValue(
                    fieldId = id, value = options[position].id.toString()
                )
            }
        }
        // Prefills from the edit data. The stored value is parsed as an option id, and the match
        // replaces any entry for that field in fieldValues.
        if (editData != null && !editData.additionalFieldDataList.isNullOrEmpty()) {
            val fieldValue = editData.additionalFieldDataList?.firstOrNull {
                it.fieldId == additionalFieldResponse?.id
            }
            if (fieldValue != null) {
                val option = options.firstOrNull {
                    // The stored value must be a numeric string; a non-numeric value makes toInt
                    // throw while the row is being built.
                    it.id == fieldValue.value.toInt()
                }
                if (option != null) {
                    // Passing false skips filtering, so the dropdown does not pop open. setText
                    // also does not fire the item click listener, so fieldValues is updated by
                    // hand below.
                    fieldTv.setText(option.toString(), false)
                    fieldValues.removeAll { it.fieldId == fieldValue.fieldId }
                    fieldValues.add(
                        FieldValue(
                            fieldId = fieldValue.fieldId, value = option.id.toString()
                        )
                    )
                }
            }
        }
        // The row is attached only after its adapter, listener and prefill are set, so it never
        // appears half-configured.
        additionalContainer?.addView(view)
    }

    private fun initView() {
        additionSelector?.setOnClickListener {
            // Each click flips the state: expanded rotates the arrow to 180 degrees and tints the
            // header, while collapsed restores both and hides the fields.
            isExpanded = !isExpanded
            if (isExpanded) {
                arrowIcon?.rotation = 180f
                additionSelector?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.CF6F7F9
                    )
                )
                additionalContainer?.visible()
            } else {
                arrowIcon?.rotation = 0f
                additionSelector?.setBackgroundColor(Color.TRANSPARENT)
                additionalContainer?.gone()
            }
        }
    }

    /**
     * Drops view references so the destroyed layout can be released. Until the view is created
     * again, resetAllFields can no longer clear any text, but it still empties fieldValues.
     */
    override fun onDestroyView() {
        additionSelector = null
        arrowIcon = null
        additionalContainer = null
        additionalRoot = null
        holdTv?.clear()
        holdTv = null
        super.onDestroyView()
    }

    /**
     * Clearing the text does not fire the item click listener, so the shared list has to be
     * emptied separately here.
     */
    fun resetAllFields() {
        holdTv?.forEach {
            it.text?.clear()
        }
        fieldValues.clear()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            fieldValues: ArrayList<FieldValue>,
            editData: IndicatorStemexDetails?
        ): AdditionFieldFragment {
            // The same list instance is handed on, so selections show up in the caller's list.
            return AdditionFieldFragment(fieldValues, editData)
        }
    }
}
