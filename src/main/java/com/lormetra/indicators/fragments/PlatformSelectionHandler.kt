/*
 * Callback that receives the currently selected platform positions and compares them with the
 * previous selection, which is kept in the fragment's holdPositionList. The first call only stores
 * the list and hands it to actionPerformOnPlatformSelection. A later non-empty call removes the
 * chip and hides the section of each dropped position, then stores and acts on the new list. An
 * empty list only calls hidePlatformsVisibility(null) and keeps the old selection. The label
 * argument is unused.
 */
package com.lormetra.indicators.fragments

import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.indicators.R
import com.nex3z.flowlayout.FlowLayout

class PlatformSelectionHandler(
    private val fragment: PlatformFragment,
    private val platforms: java.util.ArrayList<StemexeDataProvider>?
) :
    Function2<java.util.ArrayList<Int>, String, Unit> {
    override fun invoke(positionList: java.util.ArrayList<Int>, label: String) {
        // The caller's list object itself is held, so later mutations here and by the caller
        // affect the same list.
        if (fragment.holdPositionList == null) {
            fragment.holdPositionList = positionList
            fragment.holdPositionList?.let {
                fragment.actionPerformOnPlatformSelection(
                    it,
                    platforms
                )
            }
        } else {
            if (positionList.isNotEmpty()) {
                // Positions that are no longer selected lose their chip and platform section
                fragment.holdPositionList?.removeAll(positionList.toSet())
                // Descending order keeps lower chip indices valid while removing. For example,
                // held [0,2,3] with new [2] leaves [0,3], so chip 3 is removed and then chip 0.
                fragment.holdPositionList?.sortedDescending()?.forEach {
                    // An index at or past childCount is clamped to the last chip.
                    fragment.requireView().findViewById<FlowLayout>(R.id.chip_container)
                        .removeViewAt(
                            if (it >= fragment.requireView()
                                    .findViewById<FlowLayout>(R.id.chip_container).childCount
                            ) fragment.requireView()
                                .findViewById<FlowLayout>(R.id.chip_container).childCount - 1 else it
                        )
                    fragment.hidePlatformsVisibility(
                        platforms?.get(it)
                    )
                }
                // The new selection replaces the held list only after cleanup, because cleanup
                // needs the old positions.
                fragment.holdPositionList = positionList
                fragment.holdPositionList?.let {
                    fragment.actionPerformOnPlatformSelection(
                        it,
                        platforms
                    )
                }
            } else {
                fragment.hidePlatformsVisibility(null)
            }
        }
    }
}
