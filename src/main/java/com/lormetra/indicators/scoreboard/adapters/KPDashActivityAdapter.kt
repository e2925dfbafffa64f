/*
 * Shows a list of UnGrouped activities as cards in a RecyclerView. The adapter keeps its own list,
 * which onUpdate replaces as a whole before redrawing every row, and each bound row passes its
 * item to ViewHolder.onBind. onBind fills the card in a fixed order: title and source link,
 * importance flag, tags, due date with overdue note, efforts, status chip, and last the score text
 * and progress bar. Because rows are recycled, each optional view is set shown or hidden on every
 * bind, so nothing from a previous item stays on screen.
 */
package com.lormetra.indicators.scoreboard.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.UnGrouped
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.getProgressColor
import com.lormetra.indicators.utils.getRelevantString
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.highlightText
import com.lormetra.indicators.utils.setCurrentTargetOnProgress
import com.lormetra.indicators.utils.setListingEfforts
import com.lormetra.indicators.utils.setupTags
import com.lormetra.indicators.utils.visible
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class KPDashActivityAdapter : RecyclerView.Adapter<KPDashActivityAdapter.ViewHolder>() {

    /**
     * Filled only by onUpdate; the passed list's elements are copied in, so adding to or removing
     * from the caller's list later changes nothing here until the next onUpdate.
     */
    private val activityList = ArrayList<UnGrouped>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.activity_dash_item_view, parent, false))

    override fun getItemCount(): Int = activityList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(activityList[position])
    }

    /**
     * Clears before refilling, so an empty list leaves no rows; notifyDataSetChanged redraws every
     * row because no per-item difference is worked out.
     */
    fun onUpdate(list: List<UnGrouped>) {
        activityList.clear()
        activityList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        /**
         * All view lookups run once per holder, when it is created, not on every bind.
         */
        private val tagContainer: LinearLayout = itemView.findViewById(R.id.tag_container)
        private val title: TextView = itemView.findViewById(R.id.title_text_view)
        private val linkToTv: TextView = itemView.findViewById(R.id.link_to_text_view)
        private val importantFlag: ImageView = itemView.findViewById(R.id.important_activity_flag)
        private val statusTv: TextView = itemView.findViewById(R.id.status_text_view)
        private val dueDateContainer: LinearLayout = itemView.findViewById(R.id.due_date_container)

        private val dueDateValueTv: TextView = itemView.findViewById(R.id.due_date_value_tv)
        private val overdueTv: TextView = itemView.findViewById(R.id.overdue_left_text_view)
        private val effortContainer: LinearLayout = itemView.findViewById(R.id.efforts_container)
        private val effortValueTv: TextView = itemView.findViewById(R.id.efforts_value_tv)
        private val sourceObjectContainer: View = itemView.findViewById(R.id.source_container)
        private val sourceObjectLabelTv: TextView = itemView.findViewById(R.id.source_object_label_tv)
        private val sourceObjectTv: TextView = itemView.findViewById(R.id.source_object_tv)
        private val scoreTv: TextView = itemView.findViewById(R.id.score_text_view)
        private val progressContainer: FrameLayout = itemView.findViewById(R.id.status_progress_container)
        private val statusProgress: LinearProgressIndicator = itemView.findViewById(R.id.status_progress)

        private val ivCurrentTarget: CardView = itemView.findViewById(R.id.ivCurrentTarget)

        fun onBind(activity: UnGrouped) {
            title.text = activity.description

            // A null or empty source list hides the source row and blanks the link text, so a
            // recycled card does not keep the previous item's source.
            if (!activity.sourcesList.isNullOrEmpty()) {
                // With exactly one source, its object type label and object label are shown as
                // "Type: label" beside the platform name.
                if (activity.sourcesList.size == 1) {
                    visible(sourceObjectContainer)
                    linkToTv.text = PlatformFragment.getPlatformName(activity.sourcesList[0].sourceSystemId)

                    sourceObjectLabelTv.text = activity.sourcesList[0].sourceObjectTypeLabel + ": "
                    sourceObjectTv.text = activity.sourcesList[0].sourceObjectLabel?.getRelevantString()
                } else {
                    gone(sourceObjectContainer)

                    // With several sources only the first platform is named, followed by " +". For
                    // a name of length 4 the text has length 6, so highlighting runs from 5 to 6
                    // and colors only the plus sign.
                    val title = "${PlatformFragment.getPlatformName(activity.sourcesList[0].sourceSystemId)} +"
                    linkToTv.text = title.highlightText(title.length.minus(1), title.length, linkToTv.context.getResourceColorByAttr(R.attr.colorPrimaryDark))
                }
            } else {
                gone(sourceObjectContainer)
                linkToTv.text = ""
            }

            // Both branches are needed because a recycled card may still show the flag from an
            // earlier important item.
            if (activity.isImportant) {
                visible(importantFlag)
            } else {
                gone(importantFlag)
            }
            setupTags(activity.tagList, tagContainer)

            setupDueDate(activity)
            setListingEfforts(activity.effortSum, activity.estimatedValue, effortValueTv, effortContainer)

            // Status 2 is completed, status 4 is cancelled; assignee status 2 is also shown as cancelled
            when {
                // Branch order settles overlaps: status 2 shows completed even when isRejected is
                // true, and assigneeStatus is read only when status is neither 2 nor 4 and the
                // item is not rejected.
                activity.status == 2 -> {
                    statusTv.text = statusTv.context.getString(R.string.completed_)
                    setStateColor(1, statusTv)
                }
                activity.status == 4 || activity.isRejected -> {
                    statusTv.text = statusTv.context.getString(R.string.cancelled)
                    setStateColor(2, statusTv)
                }
                activity.assigneeStatus == 2 -> {
                    statusTv.text = statusTv.context.getString(R.string.cancelled)
                    setStateColor(2, statusTv)
                }
                else -> {
                    statusTv.text = statusTv.context.getString(R.string.open)
                    setStateColor(0, statusTv)
                }
            }

            // A negative score, or a missing actual or target value, falls back to the default 0
            // progress; the return leaves onBind, which is safe because this is its last step.
            activity.score?.let { score ->
                if (score < 0 || activity.actualValue == null || activity.targetValue == null) {
                    showDefaultProgress(scoreTv, statusProgress, ivCurrentTarget, progressContainer, activity)
                    return
                }

                // The color comes from the start date, due date, actual value and target value. It
                // is applied to both the score text and the bar so the two always match.
                val progressColor = scoreTv.context.getProgressColor(
                    activity.obtainedActivityStartDate, activity.getDueDate(),
                    activity.actualValue!!, activity.targetValue!!
                )
                scoreTv.setTextColor(progressColor)
                scoreTv.text = "${activity.score} ${scoreTv.context.getString(R.string.percent)}"
                statusProgress.setIndicatorColor(progressColor)
                statusProgress.progress = activity.score!!
                // The current-target marker is placed against the progress container for this
                // activity.
                ivCurrentTarget.setCurrentTargetOnProgress(progressContainer, activity)
            } ?: kotlin.run {
                showDefaultProgress(scoreTv, statusProgress, ivCurrentTarget, progressContainer, activity)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setupDueDate(activity: UnGrouped) {
            // Any exception while reading or formatting the due date hides the whole due-date row
            // instead of failing the bind.
            try {
                if (activity.dueDate != null) {
                    visible(dueDateContainer)
                    // The date is formatted with the locale from the view's resources
                    // configuration, for example "05 Mar 2024" in an English locale.
                    dueDateValueTv.text = String.format(
                        "%s", SimpleDateFormat("dd MMM yyyy", dueDateValueTv.context.resources.configuration.locale).format(
                            activity.getDueDate()
                        )
                    )

                    // This first pass hides the overdue note for past-due items that are completed
                    // (2) or cancelled (4) and colors it for open ones. The block below then
                    // decides again whether it is shown.
                    val currentDate = Date()
                    if (currentDate.after(activity.getDueDate())) {
                        if (activity.status == 2 || activity.status == 4) {
                            gone(overdueTv)
                        } else {
                            visible(overdueTv)
                            overdueTv.setTextColor(ContextCompat.getColor(overdueTv.context, R.color.CF15556))
                        }
                    } else {
                        gone(overdueTv)
                    }

                    val df = DecimalFormat()
                    df.maximumFractionDigits = 1
                    // The note stays visible only if the item is past due, the elapsed number is
                    // not 0, and the status is not 2 or 4. Otherwise it is hidden, overriding the
                    // first pass.
                    if (IndicatorsStemexListRecyclerAdapter.timeSinceMySpaceNumber(activity.getDueDate()) != 0f && currentDate.after(activity.getDueDate())) {
                        if (activity.status == 2 || activity.status == 4) {
                            gone(overdueTv)
                        } else {
                            visible(overdueTv)
                            // With at most one fraction digit, an elapsed value of 2.75 prints as
                            // "2.8" and 3.0 as "3". The note reads " (2.8 " plus the text from
                            // timeSinceMySpaceCalendar and ")", with a leading space so it follows
                            // the date.
                            overdueTv.text = String.format(
                                " (%s %s)",
                                String.format("%s", df.format(IndicatorsStemexListRecyclerAdapter.timeSinceMySpaceNumber(activity.getDueDate()))),
                                IndicatorsStemexListRecyclerAdapter.timeSinceMySpaceCalendar(activity.getDueDate(), overdueTv.context)
                            )
                        }
                    } else {
                        gone(overdueTv)
                    }
                } else {
                    gone(dueDateContainer)
                }
            } catch (e: Exception) {
                gone(dueDateContainer)
            }
        }

        // 0 = open, 1 = completed, anything else = cancelled
        private fun setStateColor(state: Int, status: TextView) {
            // Both the background tint and the text color are set in every branch, so a recycled
            // chip never mixes colors from two states.
            when (state) {
                0 -> {
                    status.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(status.context, R.color.open_state_bg))
                    status.setTextColor(ContextCompat.getColor(status.context, R.color.open_state))
                }
                1 -> {
                    status.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(status.context, R.color.completed_state_bg))
                    status.setTextColor(ContextCompat.getColor(status.context, R.color.completed_state))
                }
                else -> {
                    status.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(status.context, R.color.cancelled_state_bg))
                    status.setTextColor(ContextCompat.getColor(status.context, R.color.cancelled_state))
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun showDefaultProgress(
            scoreTextView: TextView,
            lineProgress: LinearProgressIndicator,
            ivCurrentTarget: CardView,
            progressBarBackground: FrameLayout,
            groupList: GroupList
        ) {
            // The default shows orange "0 %" with an empty bar. It still places the target marker
            // so that view matches the current item.
            scoreTextView.setTextColor(ContextCompat.getColor(scoreTextView.context, R.color.Orange))
            scoreTextView.text = "0 ${scoreTv.context.getString(R.string.percent)}"
            lineProgress.progress = 0
            ivCurrentTarget.setCurrentTargetOnProgress(progressBarBackground, groupList)
        }
    }
}
