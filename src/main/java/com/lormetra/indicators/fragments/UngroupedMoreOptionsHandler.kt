/*
 * Passes the item to the fragment's more-options handler, marking it as backlog when it has no due
 * date.
 */
package com.lormetra.indicators.fragments

import com.lormetra.indicators.data.models.UnGrouped

internal class UngroupedMoreOptionsHandler(
    private val fragment: CollaborationBoardListFragment
) : ((UnGrouped) -> Unit) {
    override fun invoke(it: UnGrouped) {
        val isFromBackLog = it.dueDate == null
        fragment.actionPerformOnMoreOptions(isFromBackLog, it)
    }
}
