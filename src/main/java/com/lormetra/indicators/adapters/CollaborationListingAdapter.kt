/*
 * Binds a paged list of activity records into list rows and routes row taps and the more-options
 * button to the callbacks supplied by the caller. Callers push data through onUpdate, which either
 * replaces or appends to the adapter's backing list. While rows are bound, the adapter asks for
 * the next page near the end of the list. Each ViewHolder's onBind fills the title, linked
 * platform, assignee, tags, score bar, due date and completion date. Many of these choices compare
 * the record's user ids with the logged-in user id read from IndicatorPreference.
 */
package com.lormetra.indicators.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.CollaborationDetailActivity
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.getProgressColor
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.highlightText
import com.lormetra.indicators.utils.setupTags
import com.lormetra.indicators.utils.visible
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class CollaborationListingAdapter(
    private val loadMore: () -> Unit,
    private val launchDetailActivity: (UnGrouped) -> Unit,
    private val actionPerformOnMoreOptions: (UnGrouped) -> Unit
) : RecyclerView.Adapter<CollaborationListingAdapter.ViewHolder>() {
    /**
     * Holds every item shown. It is changed only through onUpdate, and click handlers read it by
     * adapter position.
     */
    private val activityList: ArrayList<UnGrouped> = ArrayList()
    /**
     * Can be set from outside, but nothing in this adapter reads it while binding.
     */
    var listingType: CollaborationDetailActivity.ListType? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.collaboration_activity_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Paging starts only once at least 20 rows are loaded. With 20 items, binding position 18
        // calls loadMore. That row is rebound on each scroll past it, so loadMore can fire more
        // than once for the same page.
        if (itemCount >= 20) {
            if (position == itemCount - 2) {
                loadMore()
            }
        }
        activityList[position].let { holder.onBind(it) }
    }

    override fun getItemCount(): Int = activityList.size

    @SuppressLint("NotifyDataSetChanged")
    fun onUpdate(list: List<UnGrouped>, clearList: Boolean = true) {
        if (clearList)
            activityList.clear()
        activityList.addAll(list)
        // Rebinds every visible row, because appended and replaced data are not reported as item
        // ranges.
        notifyDataSetChanged()
    }

    /**
     * Inner class, so the click handlers can read the adapter's activityList and callbacks. Views
     * are looked up once per holder and reused across recycled bindings.
     */
    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        private val title = root.findViewById<TextView>(R.id.title_text_view)
        private val assignedLabel = root.findViewById<TextView>(R.id.assigned_label_text_view)
        private val assignedTxt = root.findViewById<TextView>(R.id.assigned_value_text_view)
        private val dateContainer = root.findViewById<View>(R.id.due_date_container)
        private val dateValueTxt = root.findViewById<TextView>(R.id.due_date_value_text_view)
        private val endDateContainer = root.findViewById<View>(R.id.end_date_container)
        private val endDateValueTxt = root.findViewById<TextView>(R.id.end_date_value_text_view)
        private val overDueTxt = root.findViewById<TextView>(R.id.overdue_left_text_view)
        private val endDateOverDueTxt: TextView =
            root.findViewById(R.id.end_date_overdue_text_view)
        private val statusContainer = root.findViewById<View>(R.id.status_container)
        private val statusLabel = root.findViewById<TextView>(R.id.status_label_text_view)
        private val scoreTxt = root.findViewById<TextView>(R.id.score_text_view)
        private val statusProgressBar =
            root.findViewById<LinearProgressIndicator>(R.id.status_progress)

        private val tracker = root.findViewById<View>(R.id.tracker)
        private val importantFlag = root.findViewById<View>(R.id.important_activity_flag)
        private val linkToTv: TextView = root.findViewById(R.id.link_to_text_view)
        private val moreOption: View = root.findViewById(R.id.more_options)
        private val tagContainer = root.findViewById<LinearLayout>(R.id.tag_container)

        init {
            root.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or laid out. The
                // check stops activityList from being indexed with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    launchDetailActivity.invoke(activityList[adapterPosition])
                }
            }
            moreOption.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    actionPerformOnMoreOptions.invoke(activityList[adapterPosition])
                }
            }
        }

        fun onBind(activity: UnGrouped) {
            title.text = activity.description
            // Cleared first because holders are recycled and a record without sources must not
            // keep the previous row's platform name.
            linkToTv.text = ""
            activity.sourcesList?.let {
                if (it.isNotEmpty()) {
                    if (activity.sourcesList?.size == 1) {
                        linkToTv.text =
                            PlatformFragment.getPlatformName(activity.sourcesList[0].sourceSystemId)
                    } else {
                        // With two or more sources, only the first platform is named, followed by
                        // " +". For a name of length 5 the value has length 7, and the range 6..7
                        // passed to highlightText covers just the "+".
                        val value =
                            PlatformFragment.getPlatformName(activity.sourcesList[0].sourceSystemId) + " +"
                        val lengthBefore = value.length - 1
                        val after = value.length
                        linkToTv.text = highlightText(
                            value,
                            lengthBefore,
                            after,
                            linkToTv.context.getResourceColorByAttr(R.attr.colorPrimaryDark)
                        )
                    }
                }
            }
            // Activities owned by someone else are only editable by their creator or the board owner
            if (activity.userOwner != null && activity.userOwner?.userId != IndicatorPreference.getInstance()
                    .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID") &&
                activity.createdBy != null &&
                activity.createdBy.userId != IndicatorPreference.getInstance()
                    .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID") &&
                activity.collaborationBoardOwnerId != IndicatorPreference.getInstance()
                    .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
            ) {
                // Reached only when the owner, the creator and the board owner all differ from the
                // logged-in user, and owner and creator are both present.
                gone(moreOption)
            } else if (activity.status == 2 || activity.status == 4) {
                // For statuses 2 and 4, an owner who is neither creator nor board owner loses the
                // button. A null owner compares unequal to the user id and falls through to
                // visible.
                if (activity.userOwner?.userId == IndicatorPreference.getInstance()
                        .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
                ) {
                    if (activity.createdBy?.userId == IndicatorPreference.getInstance()
                            .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID") ||
                        activity.collaborationBoardOwnerId == IndicatorPreference.getInstance()
                            .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
                    ) {
                        visible(moreOption)
                    } else {
                        gone(moreOption)
                    }
                } else {
                    visible(moreOption)
                }
            } else {
                visible(moreOption)
            }
            // A missing owner or the user's own record shows who assigned it, taken from
            // createdBy. Otherwise the row names the owner the record is assigned to.
            if (activity.userOwner == null || activity.userOwner?.userId == IndicatorPreference.getInstance()
                    .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
            ) {
                if (activity.createdBy != null) {
                    assignedLabel.setText(R.string.assigned_by)
                    assignedTxt.text =
                        "${activity.createdBy?.userFirstName} ${activity.createdBy?.userLastName}"
                }
            } else {
                assignedLabel.setText(R.string.assigned_to)
                assignedTxt.text =
                    "${activity.userOwner?.userFirstName} ${activity.userOwner?.userLastName}"
            }
            if (activity.isImportant)
                visible(importantFlag)
            else
                gone(importantFlag)
            // Tags are rebuilt into tagContainer on every bind by the setupTags extension.
            activity.tagList.setupTags(tagContainer)
            setupStatusAndProgress(activity)
            // setupDueDate runs after setupStatusAndProgress and may hide statusContainer again
            // when there is no due date.
            setupDueDate(activity)

            // The completion line appears only for status 2 records that have both a due date and
            // a completed date. This also guarantees the non-null getters that setupEndDate
            // dereferences.
            if (activity.dueDate == null || activity.status != 2 || activity.completedDate == null) {
                gone(endDateContainer)
            } else {
                visible(endDateContainer)
                setupEndDate(activity)
            }
        }

        private fun setupEndDate(obtainedActivity: UnGrouped) {
            // Formats with the device configuration's locale, the same pattern used for the due
            // date.
            val formatter = SimpleDateFormat(
                "dd MMM yyyy",
                dateValueTxt.context.resources.configuration.locale
            )
            endDateValueTxt.text = String.format("%s", formatter.format(obtainedActivity.getCompletedDate()))
            if (obtainedActivity.getCompletedDate()!!.after(obtainedActivity.getDueDate())) {
                val difference =
                    obtainedActivity.getCompletedDate()!!.time - obtainedActivity.getDueDate()!!.time
                // The conversion truncates toward zero. A completion 36 hours late gives 1 day and
                // uses day_delay, while 20 hours late gives 0 and hides the delay text.
                val days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
                if (days > 0L) {
                    visible(endDateOverDueTxt)
                    endDateOverDueTxt.setTextColor(
                        ContextCompat.getColor(
                            overDueTxt.context,
                            R.color.CF15556
                        )
                    )
                    // days_delay is used for 2 or more days and day_delay for exactly 1. Both
                    // receive the number as a format argument.
                    if (days > 1L)
                        endDateOverDueTxt.text = endDateOverDueTxt.context.getString(
                            R.string.days_delay, days
                        )
                    else
                        endDateOverDueTxt.text = endDateOverDueTxt.context.getString(
                            R.string.day_delay, days
                        )
                } else
                    gone(endDateOverDueTxt)
            } else {
                gone(endDateOverDueTxt)
            }
        }

        private fun setupStatusAndProgress(obtainedActivity: UnGrouped) {
            setupScoreAndProgress(obtainedActivity)
        }

        /**
         * Score is truncated to an int, so 45.8 shows as "45 %" and sets progress 45. A null score
         * hides the whole score block.
         */
        private fun setupScoreAndProgress(obtainedActivity: UnGrouped) {
            val tempScore = obtainedActivity.score?.toInt()
            if (tempScore == null) {
                hideContainer()
            } else {
                // For status 1 with assigneeStatus 1, a positive score shows the bar. Any other
                // non-null assigneeStatus with status 1 always hides it.
                if (obtainedActivity.assigneeStatus == 1 && obtainedActivity.status == 1) {
                    if (tempScore > 0) {
                        visible(tracker)
                        visible(scoreTxt)
                        visible(statusProgressBar)
                        visible(statusContainer)
                        visible(statusLabel)
                        scoreTxt.text = "$tempScore %"
                        statusProgressBar.progress = tempScore
                        // The same colour from getProgressColor is used for both the percentage
                        // text and the bar indicator, computed from start date, due date, actual
                        // and target values.
                        val color = getProgressColor(
                            statusProgressBar.context,
                            obtainedActivity.obtainedActivityStartDate,
                            obtainedActivity.getDueDate(),
                            obtainedActivity.actualValue,
                            obtainedActivity.targetValue
                        )
                        scoreTxt.setTextColor(color)
                        statusProgressBar.setIndicatorColor(color)
                    } else {
                        hideContainer()
                    }
                } else if (obtainedActivity.assigneeStatus != null && obtainedActivity.status == 1) {
                    hideContainer()
                } else if (obtainedActivity.isRejected)
                    hideContainer()
                else {
                    if (obtainedActivity.status == 2 || obtainedActivity.status == 4) {
                        hideContainer()
                    } else {
                        // A score of 0 or below hides the block in both show paths, so a bar is
                        // never drawn empty.
                        if (tempScore > 0) {
                            visible(tracker)
                            visible(scoreTxt)
                            visible(statusProgressBar)
                            visible(statusContainer)
                            visible(statusLabel)
                            scoreTxt.text = "$tempScore %"
                            statusProgressBar.progress = tempScore
                            val color = getProgressColor(
                                statusProgressBar.context,
                                obtainedActivity.obtainedActivityStartDate,
                                obtainedActivity.getDueDate(),
                                obtainedActivity.actualValue,
                                obtainedActivity.targetValue
                            )
                            scoreTxt.setTextColor(color)
                            statusProgressBar.setIndicatorColor(color)
                        } else {
                            hideContainer()
                        }
                    }
                }
            }
        }

        /**
         * These five views are always shown and hidden together, matching the two show branches of
         * setupScoreAndProgress.
         */
        private fun hideContainer() {
            gone(tracker)
            gone(scoreTxt)
            gone(statusProgressBar)
            gone(statusContainer)
            gone(statusLabel)
        }

        /**
         * Returns true when the group has a non-zero effort sum or any start date, and false for a
         * null group or when neither is set. An effortSum of 0 falls through to the start-date
         * check.
         */
        private fun checkIndicatorEffortAndStartDate(groupList: GroupList?): Boolean {
            groupList?.let {
                it.effortSum?.let { value ->
                    if (value != 0) return true
                }
                it.activityStartDate?.let {
                    return true
                }
                return false
            }
            return false
        }

        /**
         * Status 1 reads as planned with statusContainer hidden, or in_progress with it shown when
         * effort or a start date exists. Status 2 reads as declined. Every other value reads as
         * pending, and those two cases hide the container.
         */
        private fun setStatue(
            context: Context,
            status: TextView,
            statusValue: Int,
            addedEffortOrStartDate: Boolean
        ) {
            when (statusValue) {
                1 -> {
                    if (!addedEffortOrStartDate) {
                        gone(statusContainer)
                        status.text = context.getString(R.string.planned)
                    } else {
                        visible(statusContainer)
                        status.text = context.getString(R.string.in_progress)
                    }
                    status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.C8795b1
                        )
                    )
                }
                2 -> {
                    gone(statusContainer)
                    status.text = context.getString(R.string.declined)
                    status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.Ceb487f
                        )
                    )
                }
                else -> {
                    gone(statusContainer)
                    status.text = context.getString(R.string.pending)
                    status.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.C8795b1
                        )
                    )
                }
            }
        }

        private fun setupDueDate(obtainedActivity: UnGrouped) {
            // Any exception while formatting or comparing dates, including the non-null assertion
            // on getDueDate, hides the date container instead of failing the bind.
            try {
                if (obtainedActivity.dueDate != null) {
                    visible(dateContainer)
                    val formatter = SimpleDateFormat(
                        "dd MMM yyyy",
                        dateValueTxt.context.resources.configuration.locale
                    )
                    dateValueTxt.text = String.format("%s", formatter.format(obtainedActivity.getDueDate()))
                    // First pass sets only visibility and colour. Records past due with status 2
                    // or 4 never show the overdue text.
                    if (Date().after(obtainedActivity.getDueDate())) {
                        if (obtainedActivity.status == 4 || obtainedActivity.status == 2) {
                            gone(overDueTxt)
                        } else {
                            visible(overDueTxt)
                            overDueTxt.setTextColor(
                                ContextCompat.getColor(
                                    overDueTxt.context,
                                    R.color.CF15556
                                )
                            )
                        }
                    } else {
                        gone(overDueTxt)
                    }

                    // At most one fraction digit, so an elapsed value of 2.46 is shown as "2.5".
                    val decimalFormat = DecimalFormat()
                    decimalFormat.maximumFractionDigits = 1
                    // When the elapsed number is 0 the overdue text is hidden even if the date has
                    // passed. This block therefore decides the final visibility of overDueTxt.
                    if (IndicatorsStemexListRecyclerAdapter.timeSinceMySpaceNumber(obtainedActivity.getDueDate()!!) != 0F) {
                        if (Date().after(obtainedActivity.getDueDate())) {
                            if (obtainedActivity.status == 4 || obtainedActivity.status == 2) {
                                gone(overDueTxt)
                            } else {
                                visible(overDueTxt)
                                // Produces text such as " (2.5 <unit>)". The unit text comes from
                                // timeSinceMySpaceCalendar for the same due date.
                                overDueTxt.text = String.format(
                                    " (%s %s)",
                                    String.format(
                                        "%s",
                                        decimalFormat.format(
                                            IndicatorsStemexListRecyclerAdapter.timeSinceMySpaceNumber(obtainedActivity.getDueDate())
                                        )
                                    ),
                                    IndicatorsStemexListRecyclerAdapter.timeSinceMySpaceCalendar(
                                        obtainedActivity.getDueDate(),
                                        overDueTxt.context
                                    )
                                )
                            }
                        } else {
                            gone(overDueTxt)
                        }
                    } else {
                        gone(overDueTxt)
                    }
                } else {
                    // Without a due date, the date row and the status container are both hidden,
                    // overriding whatever setupStatusAndProgress set.
                    gone(dateContainer)
                    gone(statusContainer)
                }
            } catch (e: Exception) {
                gone(dateContainer)
            }
        }
    }
}
