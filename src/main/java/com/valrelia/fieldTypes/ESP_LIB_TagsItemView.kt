/*
 * Builds and runs a form field that shows tags as Material chips, backed by a comma-joined string
 * in the field model. createTagsItemView inflates and binds the views, styles them from the field
 * flags, and for editable fields wires the input listeners and starts an asynchronous suggestion
 * fetch before populateData renders the stored value. Tags entered with the keyboard Done action
 * or picked from suggestions are appended to tagsArray, shown as chips and written back to
 * fieldDAO.value. Close icons and filter toggles remove entries the same way. In filter mode the
 * fetched suggestions replace the chips, and tags already in tagsArray are drawn as selected.
 */
package com.valrelia.fieldTypes

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.setIcons
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_TagDetailsDAO
import com.valrelia.singlecontroller.CompRoot
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ESP_LIB_TagsItemView {

    lateinit var context: Context
    lateinit var titleTextView: TextView
    lateinit var tagsInputLayout: TextInputLayout
    lateinit var autoCompleteTextView: AutoCompleteTextView
    lateinit var fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO
    lateinit var tagsGroup: ChipGroup
    /**
     * Holds the tag texts in display order. Outside filter mode it matches tagsGroup's children
     * index for index, which the chip close handler relies on.
     */
    var tagsArray = ArrayList<String>()
    /**
     * Replaced as a whole by each successful suggestion response.
     */
    var autoSuggestions = ArrayList<ESP_LIB_TagDetailsDAO>()
    /**
     * Stays null until the first successful suggestion response arrives.
     */
    var autoSuggestionsAdapter: ArrayAdapter<String>? = null

    @SuppressLint("InflateParams")
    fun createTagsItemView(
        context: Context,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
        adapterPosition: Int
    ): View {
        // The layout is inflated with no parent, so the caller must attach the returned view.
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.esp_lib_item_field_type_tags_view, null)
        this.context = context
        this.fieldDAO = fieldDAO
        titleTextView = view.findViewById(R.id.tvTitle)
        tagsGroup = view.findViewById(R.id.tagsGroup)
        tagsInputLayout = view.findViewById(R.id.textInputTagsLayout)
        autoCompleteTextView = view.findViewById(R.id.autoCompleteTags)
        titleTextView.textSize = 15f
        titleTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        // A long label gets a padded background. The view-only padding applies only when the label
        // is not long.
        if (fieldDAO.isLongLabel) {
            titleTextView.setPadding(30, 10, 30, 10)
            titleTextView.background =
                ContextCompat.getDrawable(context, R.drawable.esp_lib_drawable_draw_bg_search)
        } else if (fieldDAO.isViewOnly) {
            titleTextView.setPadding(30, 0, 30, 0)
            tagsGroup.setPadding(30, 0, 30, 0)
        }
        // Read-only fields get no listeners and no suggestion fetch, so the input stays disabled
        // with a lock icon.
        if (fieldDAO.isReadOnly) {
            autoCompleteTextView.isEnabled = false
            autoCompleteTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.esp_lib_color_coolgrey
                )
            )
            autoCompleteTextView.setIcons(arrayOf(R.drawable.esp_lib_drawable_ic_lock_grey), false) { _, _ -> }
        } else {
            autoCompleteTextView.isEnabled = true
            setupTagsEditTextListener()
            // The fetch is asynchronous, so its callback normally runs after populateData has
            // filled tagsArray. Filter mode uses that to mark saved tags as selected.
            getTagsById(fieldDAO.sectionCustomFieldId)
        }
        populateData()
        return view
    }

    @SuppressLint("SetTextI18n")
    private fun populateData() {
        var label = fieldDAO.label
        // With multiple entries allowed, a label "Skills" at index 0 becomes "Skills #1".
        if (fieldDAO.isMultipleAllowed) {
            label += " #${fieldDAO.index + 1}"
        }
        titleTextView.text = if (fieldDAO.isRequired && !fieldDAO.isViewOnly) {
            "$label *"
        } else {
            label
        }
        // Gives the hint the same required asterisk as the title.
        if (fieldDAO.isRequired) {
            if (!fieldDAO.isViewOnly) {
                label = "$label *"
            }
        }
        tagsInputLayout.hint = label

        val newValue = fieldDAO.value
        if (!newValue.isNullOrEmpty()) {
            // Each comma-separated piece becomes one untrimmed chip, so "red,blue" gives chips
            // "red" and "blue". tagsArray is replaced rather than appended to.
            val tagsName = newValue.split(",")
            tagsArray = ArrayList(tagsName)
            for (item in tagsName) {
                val chip = createTagChip(context, item)
                tagsGroup.addView(chip)
            }
        }
        // View-only and filter fields show only the title and the chips. Editable fields show
        // either the title or the floating hint, not both.
        if (fieldDAO.isViewOnly || fieldDAO.isComingFilters) {
            titleTextView.visibility = View.VISIBLE
            tagsInputLayout.visibility = View.GONE
        } else {
            if (fieldDAO.isLongLabel) {
                titleTextView.visibility = View.VISIBLE
                // The long title already shows the label, so the hint is cleared. The input layout
                // keeps its layout-defined visibility.
                tagsInputLayout.hint = ""
            } else {
                titleTextView.visibility = View.GONE
                tagsInputLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun setupTagsEditTextListener() {
        // On Done, non-empty trimmed text becomes a new tag and empty input is simply cleared.
        // Returning false lets the default editor action still run.
        autoCompleteTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val tagText = autoCompleteTextView.text.toString().trim()
                if (tagText.isNotEmpty()) {
                    tagsArray.add(tagText)
                    val chip = createTagChip(context, tagText)
                    tagsGroup.addView(chip)
                    // validate becomes true as soon as one tag exists. value is rebuilt from the
                    // whole list, so ["a","b"] gives "a,b".
                    fieldDAO.validate = true
                    fieldDAO.value = tagsArray.joinToString(",")
                }
                autoCompleteTextView.text?.clear()
                autoCompleteTextView.clearFocus()
            }
            false
        }
        // A picked suggestion is added the same way as typed text. No duplicate check is made, so
        // picking a tag twice gives two chips.
        autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            val tagText = selectedItem.trim()
            if (tagText.isNotEmpty()) {
                tagsArray.add(tagText)
                val chip = createTagChip(context, tagText)
                tagsGroup.addView(chip)
                fieldDAO.validate = true
                fieldDAO.value = tagsArray.joinToString(",")
            }
            autoCompleteTextView.text?.clear()
            autoCompleteTextView.clearFocus()
        }
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    private fun createTagChip(
        context: Context,
        chipName: String,
        isSelected: Boolean = false
    ): Chip {
        val chip = Chip(context)
        chip.text = chipName
        // Chips can be removed only in edit mode; view-only, read-only and filter chips have no close icon.
        chip.isCloseIconVisible = !fieldDAO.isViewOnly && !fieldDAO.isComingFilters && !fieldDAO.isReadOnly
        chip.setTextAppearance(R.style.Esp_Lib_Style_ChipText)
        chip.chipCornerRadius = 20f
        // Selected chips use the dark primary background with white text. Unselected chips are
        // light grey with dark grey text.
        if (isSelected) {
            chip.setChipBackgroundColorResource(R.color.colorPrimaryDark)
            chip.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            chip.setChipBackgroundColorResource(R.color.esp_lib_color_very_light_grey)
            chip.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_dark_grey))
        }
        chip.setOnCloseIconClickListener {
            // The chip's position in the group is used as its index into tagsArray. For example,
            // closing "b" among [a,b,c] removes index 1 from both, leaving the value "a,c".
            val index = tagsGroup.indexOfChild(it)

            tagsArray.removeAt(index)
            tagsGroup.removeViewAt(index)
            // Removing the last tag clears the value and marks the field as not validated.
            if (tagsArray.size == 0) {
                fieldDAO.value = ""
                fieldDAO.validate = false
            } else {
                fieldDAO.value = tagsArray.joinToString(",")
            }
        }
        if (fieldDAO.isComingFilters) {
            // In filter mode a chip toggles its tag's selection
            chip.setOnClickListener {
                val chip1 = it as Chip
                // Selection is tracked by whether the chip's text is in tagsArray, and remove
                // drops the first match. The value lists the selected tags in the order they were
                // selected.
                if (tagsArray.contains(chip1.text.toString())) {
                    tagsArray.remove(chip1.text.toString())
                    chip1.setChipBackgroundColorResource(R.color.esp_lib_color_very_light_grey)
                    chip1.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_dark_grey))
                } else {
                    tagsArray.add(chip1.text.toString())
                    chip1.setChipBackgroundColorResource(R.color.colorPrimaryDark)
                    chip1.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                if (tagsArray.size == 0) {
                    fieldDAO.value = ""
                    fieldDAO.validate = false
                } else {
                    fieldDAO.value = tagsArray.joinToString(",")
                }
            }
        }
        return chip
    }

    /**
     * Returns without doing anything when offline. Exceptions thrown while building or enqueuing
     * the call are swallowed, so the field then simply has no suggestions.
     */
    fun getTagsById(sectionCustomFieldId: Int) {
        val commonMethods = ESP_LIB_CommonMethods()
        if (!commonMethods.isInternetAvailable(context)) {
            return
        }
        try {
            CompRoot().getService(context).getTagsById(sectionCustomFieldId)
                .enqueue(object : Callback<List<ESP_LIB_TagDetailsDAO>> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(
                        call: Call<List<ESP_LIB_TagDetailsDAO>>,
                        response: Response<List<ESP_LIB_TagDetailsDAO>>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            // The response body is copied into a new list. Suggestions with a null
                            // name are shown as empty strings in the dropdown.
                            autoSuggestions = ArrayList(response.body()!!)
                            autoSuggestionsAdapter = ArrayAdapter(
                                context,
                                R.layout.support_simple_spinner_dropdown_item,
                                autoSuggestions.map { it.name ?: "" })
                            autoCompleteTextView.setAdapter(autoSuggestionsAdapter)
                            autoSuggestionsAdapter!!.notifyDataSetChanged()
                            // Filter mode rebuilds all chips from the suggestions. With tagsArray
                            // ["b"] and suggestions a, b, c, three chips appear and only "b" is
                            // highlighted. Saved tags missing from the suggestions lose their chip
                            // but stay in tagsArray.
                            if (fieldDAO.isComingFilters) {
                                tagsGroup.removeAllViews()
                                for (item in autoSuggestions) {
                                    val tagName = item.name
                                    tagName?.let {
                                        if (tagsArray.contains(it)) {
                                            val chip = createTagChip(context, it, true)
                                            tagsGroup.addView(chip)
                                        } else {
                                            val chip = createTagChip(context, it, false)
                                            tagsGroup.addView(chip)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A failed request is ignored and leaves the current suggestions and chips
                    // unchanged.
                    override fun onFailure(call: Call<List<ESP_LIB_TagDetailsDAO>>, t: Throwable) {

                    }
                })
        } catch (e: Exception) {

        }
    }
}
