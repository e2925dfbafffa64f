/*
 * Opens the detail screen for a tapped ungrouped item, tagging it by where it belongs so the
 * detail screen knows its context.
 */
package com.lormetra.indicators.fragments

import android.content.Intent
import com.lormetra.indicators.activities.ActivityDetailsActivity
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.preferences.IndicatorPreference

internal class UngroupedItemClickHandler(
    private val fragment: CollaborationBoardListFragment
) : ((UnGrouped) -> Unit) {
    override fun invoke(it: UnGrouped) {
        // An item with no due date counts as backlog, whoever owns it.
        val isFromBackLog = it.dueDate == null
        // Ownership is judged by comparing the owner id with the logged-in user id kept in
        // preferences.
        val isFromMine =
            it.userOwner.userId == IndicatorPreference.getInstance()
                .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        val intent =
            Intent(fragment.requireContext(), ActivityDetailsActivity::class.java).apply {
                putExtra("indicatorId", "${it.id}")
                putExtra("appType", it.appType)
                putExtra("IS_FROM_KANBAN_VIEW", true)
                // Exactly one context flag is set, checked in order: no due date gives
                // isFromBackLog; otherwise an owner id equal to the stored user id gives
                // isFromMine; any other item gets isFromFollowing.
                if (isFromBackLog)
                    putExtra("isFromBackLog", isFromBackLog)
                else
                    if (isFromMine)
                        putExtra("isFromMine", isFromMine)
                    else
                        putExtra("isFromFollowing", true)
            }
        fragment.startActivityForResult(intent, 1217)
    }
}
