/*
 * Shows the tags of an IndicatorStemexDetails as coloured chips in a FlowLayout. newInstance
 * stores the details as a Serializable argument. onViewCreated reads them back and passes the tags
 * to addTags. addTags clears the container, then inflates, labels, tints and adds one chip per
 * tag.
 */
package com.lormetra.indicators.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.Tag
import com.nex3z.flowlayout.FlowLayout
import kotlin.jvm.JvmStatic

class TagFragment : BaseMainFragment() {

    companion object {
        const val DETAIL = "DETAIL"
        @JvmStatic
        fun newInstance(detail: IndicatorStemexDetails) =
            TagFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DETAIL, detail)
                }
            }
    }

    /**
     * The layout returned here must contain the chip_container FlowLayout that addTags looks up.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_tag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no tags are drawn; the cast expects DETAIL to hold an
        // IndicatorStemexDetails.
        arguments?.let {
            (it.getSerializable(DETAIL) as IndicatorStemexDetails).let { model ->
                addTags(model.tags)
            }
        }
    }

    private fun addTags(tagList: List<Tag>) {
        // Clearing first stops chips from piling up if addTags runs again on the same view.
        requireView().findViewById<FlowLayout>(R.id.chip_container).removeAllViews()

        // The container is passed only for layout params; attach is false, so the addView call
        // below adds each chip exactly once.
        tagList.forEachIndexed { _, tag ->
            val chipView = layoutInflater.inflate(
                R.layout.tag_chip_view_2,
                requireView().findViewById<FlowLayout>(R.id.chip_container),
                false
            ) as LinearLayout
            chipView.findViewById<TextView>(R.id.text).text = tag.text
            // Any compound drawables are removed from the text. The tip tint below prepends '#' to
            // mainColor, so "1E88E5" becomes "#1E88E5", and a value Color.parseColor cannot read
            // throws.
            chipView.findViewById<TextView>(R.id.text).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // Tint the tip layer of the chip background with the tag's main color
            (chipView.background as? LayerDrawable)?.findDrawableByLayerId(R.id.tag_tip)
                .let {
                    (it as? GradientDrawable)?.setColor(Color.parseColor("#" + tag.mainColor))
                }
            // Chips are added in the same order as the tag list.
            requireView().findViewById<FlowLayout>(R.id.chip_container).addView(chipView)
        }
    }
}
