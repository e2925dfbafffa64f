package com.lormetra.indicators.utils

/**
 * Extra keys and request codes shared by the activity form and the screens it opens (effort distribution, user
 * list, effort log). The request codes are the ones the form's onActivityResult handles.
 */
object Constant {
    const val HOURS = "HOURS"
    const val MINUTES = "MINUTES"
    const val IS_FROM_BACKLOG = "IS_FROM_BACKLOG"
    const val ACTIVITY_ID = "ACTIVITY_ID"

    /** No activity yet: efforts logged before the activity is saved. */
    const val DEFAULT = -1

    /** Answered with DISTRIBUTION_LIST, as the distribution editor is. */
    const val REQUEST_USER_DISTRIBUTED_EFFORT = 9898

    /** Answered with the chosen user (userId, userName), as the assign-to picker is. */
    const val REQUEST_USER_LIST_SCREEN = 1200
}
