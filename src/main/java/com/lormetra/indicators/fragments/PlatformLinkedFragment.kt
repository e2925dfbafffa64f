/*
 * Shows which source systems an indicator is linked to, reading an IndicatorStemexDetails object
 * that newInstance serializes into the arguments. The fragment must be created through
 * newInstance: the getter reads the arguments back on each access and throws if they are absent.
 * In onViewCreated, each source-system entry shows one section of the layout and fills its texts.
 * Nested rows inside a section appear only when the matching deeper object id is non-null.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.utils.visible

class PlatformLinkedFragment : BaseMainFragment() {

    companion object {
        /**
         * Bundle key shared by newInstance and the indicatorStemexeDetail getter.
         */
        private const val DETAIL = "DETAIL"
        @JvmStatic
        fun newInstance(detail: IndicatorStemexDetails) =
            PlatformLinkedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DETAIL, detail)
                }
            }
    }

    /**
     * Not cached: this deserializes on every read, and the cast throws if the arguments hold
     * nothing under DETAIL.
     */
    private val indicatorStemexeDetail: IndicatorStemexDetails
        get() = requireArguments().getSerializable(DETAIL) as IndicatorStemexDetails

    override fun layoutId(): Int {
        return R.layout.fragment_platform_linked
    }

    /**
     * requireView() is used throughout because the view has just been created here and is
     * non-null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null list leaves every section as the layout defines it. Two entries with the same
        // system id write to the same views, so the later entry's texts win.
        indicatorStemexeDetail.sourceSystemList?.forEach {
            // Only ids 0, 1, 3 and 5 have a section. Any other id matches no branch and is
            // silently skipped.
            when (it.sourceSystemId) {
                // The platform name is always written here. The board row and level-2 row are each
                // shown only when their own id is set.
                0 ->  {
                    requireView().findViewById<LinearLayout>(R.id.ss_root).visible()
                    requireView().findViewById<TextView>(R.id.ss_link_to_system).text = PlatformFragment.getPlatformName(it.sourceSystemId)
                    // The row is gated on the id but filled from the label, so a set id with a
                    // null label shows the row with empty text.
                    if (it.sourceObjectId != null) {
                        requireView().findViewById<LinearLayout>(R.id.board_container).visible()
                        requireView().findViewById<TextView>(R.id.ss_board).text = it.sourceObjectLabel
                    }
                    // This check is independent of the board check, so the level-2 row can show
                    // even when sourceObjectId is null.
                    if (it.sourceObjectIdLevel2 != null) {
                        requireView().findViewById<LinearLayout>(R.id.job_container).visible()
                        requireView().findViewById<TextView>(R.id.job_label).text = it.sourceObjectTypeLabelLevel2
                        requireView().findViewById<TextView>(R.id.ss_job).text = it.sourceObjectLabelLevel2
                    }
                }
                // This section has no nested rows, and sourceObjectLabel is written
                // unconditionally.
                1 -> {
                    requireView().findViewById<LinearLayout>(R.id.request_root).visible()
                    requireView().findViewById<TextView>(R.id.request_link_to_system).text = PlatformFragment.getPlatformName(it.sourceSystemId)
                    requireView().findViewById<TextView>(R.id.esp_request).text = it.sourceObjectLabel
                }
                // The row label comes from the data's sourceObjectTypeLabel, not from a fixed
                // layout text.
                3 -> {
                    requireView().findViewById<LinearLayout>(R.id.opp_pro_root).visible()
                    requireView().findViewById<TextView>(R.id.opp_pro_link_to_system).text = PlatformFragment.getPlatformName(it.sourceSystemId)
                    if (it.sourceObjectId != null) {
                        requireView().findViewById<LinearLayout>(R.id.opportunity_container).visible()
                        requireView().findViewById<TextView>(R.id.opportunity_label).text = it.sourceObjectTypeLabel
                        requireView().findViewById<TextView>(R.id.opportunity).text = it.sourceObjectLabel
                    }
                }
                // The project label is always written. Up to two deeper rows follow, one for level
                // 2 and one for level 3.
                5 -> {
                    requireView().findViewById<LinearLayout>(R.id.plannexe_root).visible()
                    requireView().findViewById<TextView>(R.id.plannexe_link_to_system).text = PlatformFragment.getPlatformName(it.sourceSystemId)
                    requireView().findViewById<TextView>(R.id.plannexe_project).text = it.sourceObjectLabel
                    if (it.sourceObjectIdLevel2 != null) {
                        requireView().findViewById<LinearLayout>(R.id.requirement_container).visible()
                        requireView().findViewById<TextView>(R.id.plannexe_requirement).text = it.sourceObjectLabelLevel2
                    }
                    // Checked on its own, so level 3 can show even when level 2 is absent.
                    if (it.sourceObjectIdLevel3 != null) {
                        requireView().findViewById<LinearLayout>(R.id.deliverable_container).visible()
                        requireView().findViewById<TextView>(R.id.plannexe_deliverable).text = it.sourceObjectLabelLevel3
                    }
                }
            }
        }
    }
}
