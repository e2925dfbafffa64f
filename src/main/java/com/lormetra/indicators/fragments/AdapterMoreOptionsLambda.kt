/*
 * More-options callback that treats an item with no due date as backlog and passes it with that
 * flag to the fragment.
 */
package com.lormetra.indicators.fragments

import com.lormetra.indicators.data.models.UnGrouped

internal class AdapterMoreOptionsLambda(private val fragment: KanbanViewListFragment) : (UnGrouped) -> Unit {
    override fun invoke(ungrouped: UnGrouped) {
        val isFromBackLog = ungrouped.dueDate == null
        fragment.actionPerformOnMoreOptions(isFromBackLog, ungrouped)
    }
}
