/*
 * A tag picker combining an autocomplete text field with a flow layout of removable chips.
 * initView supplies the suggestion adapter, fragment manager and colour callback, so it must run
 * before the user picks anything. A picked suggestion goes through actionPerformOnChip into
 * addNewChip, and tags not in the known list first pass through the colour callback. Each chip
 * stores its IndicatorTagInfo in its view tag, and getSelectedTags reads that back. While chips
 * exist and the field is unfocused, a single space in the field acts as a placeholder.
 */
package com.lormetra.indicators.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.ActivityTagAdapter
import com.lormetra.indicators.data.models.Tag
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment
import com.lormetra.indicators.utils.dpToPx
import com.lormetra.indicators.utils.hideSoftInput
import com.google.android.material.textfield.TextInputLayout
import com.nex3z.flowlayout.FlowLayout

class TagInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val inputLayout: TextInputLayout
    private var fragmentManager: FragmentManager? = null
    private val editText: AutoCompleteTextView
    private val chipGroup: FlowLayout
    private var adapter: ActivityTagAdapter? = null
    private var activityTagList: List<IndicatorTagInfo>? = null
    /**
     * Receives the typed text and a callback, and a chip appears only when that callback is
     * invoked with the coloured tag info.
     */
    private var colorListener: ((String, (IndicatorTagInfo) -> Unit) -> Unit)? = null
    /**
     * Starts as a no-op. It is told true when a suggestion is accepted and false when the last
     * chip disappears.
     */
    private var listener: (Boolean) -> Unit = {}
    /**
     * When true, a seventh pick is refused with a dialog.
     */
    private var limitAllowed = true

    init {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.tags_input_layout, this, true)

        inputLayout = findViewById(R.id.i_input_v)
        editText  = inputLayout.editText as AutoCompleteTextView
        chipGroup = findViewById(R.id.i_flex_box)

        // Gaining focus with the " " placeholder clears it and sets a 50dp bottom margin on the
        // chips. Losing focus with chips present restores the placeholder and a 16dp margin.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus && editText.text.toString() == " ") {
                editText.text?.clear()
                (chipGroup.layoutParams as MarginLayoutParams).bottomMargin = 50.dpToPx()
            } else if (!hasFocus) {
                if (chipGroup.childCount > 0 ) {
                    (chipGroup.layoutParams as MarginLayoutParams).bottomMargin = 16.dpToPx()
                    editText.setText(" ")
                }
            }
        }
        editText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // With no chips, key presses pass through untouched.
                if (chipGroup.childCount <= 0) return@setOnKeyListener false
                if (!event.isShiftPressed) {
                    val textnow = editText.text
                    // Any non-shift key press on an empty field pops the last chip and moves its
                    // text back into the field for editing. Returning false leaves the event
                    // unconsumed, so the field still handles the key.
                    if (textnow.isEmpty()) {
                        val clickedTag = chipGroup.getChildAt(chipGroup.childCount - 1) as LinearLayout
                        val editField = clickedTag.findViewById<TextView>(R.id.text)
                        editText.append(editField.text)
                        chipGroup.removeView(clickedTag)
                        if (chipGroup.childCount == 0) {
                            listener(false)
                        }
                    }
                }
            }
            return@setOnKeyListener false
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()

                // Text longer than 20 characters is cut unless it contains a double quote. For
                // example, 25 characters become the first 20 with the cursor at the end. The
                // setText call re-enters this method, but the length is then 20, so it stops.
                if(s.length > 20 && !text.contains("\"")) {
                    editText.setText(text.substring(0,20))
                    editText.setSelection(editText.text.length)
                    // text cannot exceed 20 letters!
                }
            }
        })

        editText.setOnItemClickListener { parent, view, position, id ->
            ActivityTagAdapter.changeView = false
            // With 6 chips already shown and the limit on, the pick is refused. In every case the
            // typed text is cleared afterwards.
            if (chipGroup.childCount >= 6 && limitAllowed) {
                showLimitDialog()
            } else {
                hideSoftInput(this)
                listener(true)
                // A null adapter or item falls back to an empty tag rather than skipping.
                val newTag = adapter?.getItem(position) ?: IndicatorTagInfo("", "", "")
                actionPerformOnChip(newTag, false)
            }
            editText.text.clear()
        }
    }

    private fun showLimitDialog() {
        // Before initView supplies a fragment manager, the limit dialog is silently not shown.
        if (fragmentManager != null) {
            val dialogF = ConfirmationSSDialogFragment.newInstance("","You can't select more than 6!", "Ok", "Cancel", false)
                .apply {
                    this.setConfirmationDialogButtonsListener(object : ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener {
                        override fun onPositiveClicked() {
                            this@apply.dismiss()
                        }

                        override fun onNegativeClicked() {
                            this@apply.dismiss()
                        }
                    })
                }
            dialogF.show(fragmentManager!!, "")
        }
    }

    fun initView(
        activityTagList: List<IndicatorTagInfo>?,
        childFragmentManager: FragmentManager,
        fieldHint: String = context.getString(R.string.tags),
        allowedNewItem: Boolean = true,
        limitAllowed: Boolean = true,
        inputDataListener: ((Boolean) -> Unit)? = null,
        tagColorListener: (String, (IndicatorTagInfo) -> Unit) -> Unit
    ) {
        if (inputDataListener != null)
            listener = inputDataListener
        colorListener = tagColorListener
        fragmentManager = childFragmentManager
        inputLayout.hint = fieldHint
        this.limitAllowed = limitAllowed
        // The private copy backs the "already known" lookup in actionPerformOnChip, while the
        // adapter receives the caller's list. A threshold of 1 shows suggestions after the first
        // typed character.
        val tagList = ArrayList<IndicatorTagInfo>()
        tagList.addAll(activityTagList!!)
        this.activityTagList = tagList
        editText.threshold = 1

        adapter = ActivityTagAdapter(context, R.layout.tag_item_view, R.id.tvText,
            activityTagList,
            allowedNewItem
        )
        editText.setAdapter(adapter)
    }

    /**
     * Rebuilds the selection from the chip views, taking text from each chip's TextView and
     * colours from its stored tag. With no chips it returns an empty list.
     */
    fun getSelectedTags(): List<IndicatorTagInfo> {
        return ArrayList<IndicatorTagInfo>().apply {
            if (chipGroup.childCount == 0) return@apply
            for (num in 0 until chipGroup.childCount) {
                val tagView = chipGroup.getChildAt(num) as LinearLayout
                val editField = tagView.findViewById<TextView>(R.id.text)
                val colors = tagView.tag as IndicatorTagInfo
                add(IndicatorTagInfo(editField.text.toString(), colors.color, colors.textColor))
            }
        }
    }

    /**
     * Clears both chips and field, so the " " placeholder is removed too.
     */
    fun resetTags() {
        (chipGroup.layoutParams as MarginLayoutParams).bottomMargin = 50.dpToPx()
        chipGroup.removeAllViews()
        editText.text.clear()
    }

    /**
     * Chips added here use isForEdit, so they skip the colour callback and the 6-chip limit. The
     * placeholder and 16dp margin are set even for a null or empty list.
     */
    fun addTags(tagList: List<Tag>?) {
        tagList?.forEach { tag ->
            actionPerformOnChip(IndicatorTagInfo(tag.text, tag.color, tag.textColor), true)
        }
        (chipGroup.layoutParams as MarginLayoutParams).bottomMargin = 16.dpToPx()
        editText.setText(" ")
    }

    private fun addNewChip(tag: IndicatorTagInfo) {
        // A tag whose text exactly matches an existing chip's text (case-sensitive) is ignored.
        if (checkTagIfAlreadyExist(tag.text)) return
        val newTagView = (LayoutInflater.from(context)
            .inflate(R.layout.tag_chip_view, chipGroup, false)) as LinearLayout
        newTagView.tag = tag
        val editField = newTagView.findViewById<TextView>(R.id.text)
        editField.text = tag.text

        // Tapping a chip removes it. Removing the last one notifies false and resets the field.
        newTagView.setOnClickListener {
            chipGroup.removeView(newTagView)
            if (chipGroup.childCount == 0) {
                listener(false)
                resetTags()
            }
        }
        // Colours are hex strings without "#". For example, colour "3366ff" with textColor
        // "ffffff" gives a #3366ff fill and a stroke of the same colour. With textColor "222222",
        // the stroke is #4D222222, the text colour at about 30% alpha. If any parse fails, the
        // rest of the styling is skipped, but the chip is still added.
        try {
            val drawable: GradientDrawable = newTagView.background as GradientDrawable
            drawable.setColor(Color.parseColor("#"+tag.color))
            newTagView.findViewById<TextView>(R.id.text).setTextColor(Color.parseColor("#"+tag.textColor))
            if(tag.textColor == "ffffff")
                drawable.setStroke(2.dpToPx(), Color.parseColor("#"+tag.color))
            else
                drawable.setStroke(2.dpToPx(), Color.parseColor("#4D"+tag.textColor))
            val colorStateList = ColorStateList.valueOf(Color.parseColor("#"+tag.textColor))
            TextViewCompat.setCompoundDrawableTintList(newTagView.findViewById<TextView>(R.id.text), colorStateList)
        }
        catch (e: Exception) {
        }
        chipGroup.addView(newTagView)
    }

    private fun actionPerformOnChip(tagInfo: IndicatorTagInfo, isForEdit: Boolean) {
        // Known tags and edit-mode tags are added directly. An unknown typed tag waits for
        // colorListener, and if that listener is unset, no chip is added.
        if (isForEdit) addNewChip(tagInfo)
        else {
            val existInList = activityTagList?.firstOrNull { it.text == tagInfo.text }
            if (existInList != null) addNewChip(tagInfo)
            else colorListener?.invoke(tagInfo.text) {
                addNewChip(it)
            }
        }
    }

    private fun checkTagIfAlreadyExist(text: String): Boolean {
        return getSelectedTags().any { it.text == text }
    }
}
