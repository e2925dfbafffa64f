/*
 * Callback that takes a collaboration listing response and refreshes one list tab of a
 * CollaborationBoardListFragment. It first stops the progress indicator (only when this call was
 * set to show one) and the pull-to-refresh spinner. It then hands the whole activities block to
 * the hosting CollaborationDetailActivity, if that is the host, and picks the counts and list that
 * match listType. The counter label is hidden when there is no total, shows the bare total when
 * nothing is overdue, and otherwise shows how many are overdue. Last, the adapter is tagged with
 * the list type and the matching list goes to actionPerform.
 */
package com.lormetra.indicators.fragments

import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.data.models.responses.CollaborationListingResponse
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.visible

/**
 * showProgress should match whether the caller opened a progress indicator, because hideProgress
 * is called only when it is true.
 */
class FetchInitialListingsHandler(private val showProgress: Boolean, private val fragment: CollaborationBoardListFragment, private val listType: CollaborationDetailActivity.ListType) :
    (CollaborationListingResponse?) -> Unit {
    /**
     * Every access on response is null-safe, so a null response hides the counter and passes null
     * to both setData and actionPerform.
     */
    override fun invoke(response: CollaborationListingResponse?) {
        if (showProgress) {
            hideProgress()
        }

        // Stops the swipe-refresh spinner on every response, whether or not it holds data.
        fragment.activityRefresh?.isRefreshing = false


        (fragment.requireActivity() as? CollaborationDetailActivity)?.setData(response?.activities)

        // Each branch below repeats the same steps on its own pair of fields (counts and list);
        // other list types only refresh the spinner and the host activity.
        when (listType) {
            CollaborationDetailActivity.ListType.BACKLOG -> {

                // The chain yields null when any link or totalCount is missing, which hides the
                // label; a total of 0 still gives "0" and keeps the label visible.
                if (response?.activities?.backlogCount?.totalCount?.toString().isNullOrEmpty()) {
                    fragment.activityCount?.invisible()
                } else {
                    fragment.activityCount?.visible()
                    // An overdue count of exactly 0 shows just the total, for example 7 gives "7";
                    // overdue 2 of total 7 gives "2 of 7 overdue".
                    if (response?.activities?.backlogCount?.overdueCount == 0) {
                        fragment.activityCount?.text =
                            response?.activities?.backlogCount?.totalCount.toString()
                    } else {
                        fragment.activityCount?.text =
                            "${response?.activities?.backlogCount?.overdueCount} of ${response?.activities?.backlogCount?.totalCount} overdue"
                    }
                }
                // The adapter's type is set before actionPerform hands over the list, so the
                // adapter already carries the matching type when the list reaches it.
                fragment.adapter.listingType =
                    CollaborationDetailActivity.ListType.BACKLOG
                fragment.actionPerform(response?.activities?.backlog)
            }

            // Planned tab: same label rules, driven by plannedCount.
            CollaborationDetailActivity.ListType.PLANNED -> {
                if (response?.activities?.plannedCount?.totalCount?.toString().isNullOrEmpty()) {
                    fragment.activityCount?.invisible()
                } else {
                    fragment.activityCount?.visible()
                    if (response?.activities?.plannedCount?.overdueCount == 0) {
                        fragment.activityCount?.text =
                            response?.activities?.plannedCount?.totalCount.toString()
                    } else {
                        fragment.activityCount?.text =
                            "${response?.activities?.plannedCount?.overdueCount} of ${response?.activities?.plannedCount?.totalCount} overdue"
                    }
                }
                fragment.adapter.listingType =
                    CollaborationDetailActivity.ListType.PLANNED
                fragment.actionPerform(response?.activities?.planned)
            }

            // In-progress tab: same label rules, driven by inProgressCount.
            CollaborationDetailActivity.ListType.IN_PROGRESS -> {
                if (response?.activities?.inProgressCount?.totalCount?.toString().isNullOrEmpty()) {
                    fragment.activityCount?.invisible()
                } else {
                    fragment.activityCount?.visible()
                    if (response?.activities?.inProgressCount?.overdueCount == 0) {
                        fragment.activityCount?.text =
                            response?.activities?.inProgressCount?.totalCount.toString()
                    } else {
                        fragment.activityCount?.text =
                            "${response?.activities?.inProgressCount?.overdueCount} of ${response?.activities?.inProgressCount?.totalCount} overdue"
                    }
                }
                fragment.adapter.listingType =
                    CollaborationDetailActivity.ListType.IN_PROGRESS
                fragment.actionPerform(response?.activities?.inProgress)
            }

            // Completed tab: same label rules, driven by completedCount.
            CollaborationDetailActivity.ListType.COMPLETED -> {
                if (response?.activities?.completedCount?.totalCount?.toString().isNullOrEmpty()) {
                    fragment.activityCount?.invisible()
                } else {
                    fragment.activityCount?.visible()
                    if (response?.activities?.completedCount?.overdueCount == 0) {
                        fragment.activityCount?.text =
                            response?.activities?.completedCount?.totalCount.toString()
                    } else {
                        fragment.activityCount?.text =
                            "${response?.activities?.completedCount?.overdueCount} of ${response?.activities?.completedCount?.totalCount} overdue"
                    }
                }
                fragment.adapter.listingType =
                    CollaborationDetailActivity.ListType.COMPLETED
                fragment.actionPerform(response?.activities?.completed)
            }

            // Cancelled tab: same label rules, driven by cancelledCount.
            CollaborationDetailActivity.ListType.CANCELLED -> {
                if (response?.activities?.cancelledCount?.totalCount?.toString().isNullOrEmpty()) {
                    fragment.activityCount?.invisible()
                } else {
                    fragment.activityCount?.visible()
                    if (response?.activities?.cancelledCount?.overdueCount == 0) {
                        fragment.activityCount?.text =
                            response?.activities?.cancelledCount?.totalCount.toString()
                    } else {
                        fragment.activityCount?.text =
                            "${response?.activities?.cancelledCount?.overdueCount} of ${response?.activities?.cancelledCount?.totalCount} overdue"
                    }
                }
                fragment.adapter.listingType =
                    CollaborationDetailActivity.ListType.CANCELLED
                fragment.actionPerform(response?.activities?.cancelled)
            }

            else -> {}
        }

    }
}
