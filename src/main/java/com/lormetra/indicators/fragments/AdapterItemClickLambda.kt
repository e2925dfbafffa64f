/*
 * Item-click callback that opens ActivityDetailsActivity for a Kanban card, sending its id as a
 * string and its app type. It waits for the result under request code 1217.
 */
package com.lormetra.indicators.fragments

import android.content.Intent
import com.lormetra.indicators.activities.ActivityDetailsActivity
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.preferences.IndicatorPreference

internal class AdapterItemClickLambda(private val fragment: KanbanViewListFragment) : (UnGrouped) -> Unit {
    override fun invoke(it: UnGrouped) {
        // An item with no due date counts as backlog.
        val isFromBackLog = it.dueDate == null
        val isFromMine = it.userOwner.userId == IndicatorPreference.getInstance().getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        val intent = Intent(fragment.requireContext(), ActivityDetailsActivity::class.java)
                .apply {
                    putExtra("indicatorId", it.id.toString())
                    putExtra("appType", it.appType)
                    putExtra("IS_FROM_KANBAN_VIEW", true)
                    // Only one origin flag is sent, checked in this order: backlog, then owned by
                    // the logged-in user, otherwise following. For example, an item with no due
                    // date that the user owns is sent only as backlog.
                    if (isFromBackLog)
                        putExtra("isFromBackLog", isFromBackLog)
                    else if (isFromMine)
                        putExtra("isFromMine", isFromMine)
                    else putExtra("isFromFollowing", true)
                }
        fragment.startActivityForResult(intent, 1217)
    }
}
