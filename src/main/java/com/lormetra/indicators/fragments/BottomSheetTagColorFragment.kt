/*
 * Shows a bottom sheet where the user edits a tag's text and picks its colour from a seven-column
 * grid, then passes the result to the action callback. The palette arrives as a serialized list
 * under "tagColorList" in the arguments. The chosen index is read from TagColorAdapter.selectPos,
 * a shared static that onDestroyView sets back to 0 so the next sheet starts on the first colour.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.TagColorAdapter
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.utils.IndicatorConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

class BottomSheetTagColorFragment(
    private var text: String,
    private val action: (IndicatorTagInfo) -> Unit
) : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When a theme is configured, the layout is inflated through a themed context so the sheet
        // uses that theme rather than the activity's default.
        if (IndicatorConfig.getCurrentTheme() != null) {
            return inflater.cloneInContext(
                ContextThemeWrapper(activity, IndicatorConfig.getCurrentTheme()!!)
            ).inflate(R.layout.bottom_sheet_tag_color_fragment, container, false)
        }
        return inflater.inflate(R.layout.bottom_sheet_tag_color_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tagColorListRv: RecyclerView = view.findViewById(R.id.tagColorList)
        val applyColorButton: AppCompatButton = view.findViewById(R.id.apply_color_button)
        val closeDialog: ImageView = view.findViewById(R.id.close_dialog)
        val tagTextEdit: TextInputEditText = view.findViewById(R.id.tag_text_ed)
        // Keep only the part between the first and last quote
        this.text = if (text.contains("\"")) {
            // For 'Tag "Urgent" x', indexOf gives 4 and lastIndexOf gives 11, so substring(5, 11)
            // yields Urgent. Text with no quote at all becomes empty.
            text.substring(text.indexOf("\"") + 1, text.lastIndexOf("\""))
        } else ""
        tagTextEdit.setText(text)
        tagColorListRv.layoutManager = GridLayoutManager(requireContext(), 7)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val tagList = arguments?.getSerializable("tagColorList") as? List<IndicatorTagInfo>

        tagColorListRv.adapter = TagColorAdapter(tagList)

        applyColorButton.setOnClickListener {
            dismiss()
            // selectPos is a static index into tagList, so it has to point inside this list. The
            // text passed on is whatever the user left in the edit field, not the original text.
            val color = tagList!![TagColorAdapter.selectPos].color
            val textColor = tagList[TagColorAdapter.selectPos].textColor
            action.invoke(
                IndicatorTagInfo(
                    text = tagTextEdit.text.toString(),
                    color = color,
                    textColor = textColor
                )
            )
        }
        closeDialog.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // selectPos is static, so without this reset the next sheet would open with the previous
        // sheet's selection.
        TagColorAdapter.selectPos = 0
        super.onDestroyView()
    }
}
