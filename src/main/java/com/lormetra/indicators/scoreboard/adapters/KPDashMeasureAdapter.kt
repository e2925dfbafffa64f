/*
 * Shows each measure as a dashboard row with its title, formatted target, a score coloured by band
 * with a progress bar, and a marker for measures that have no end date. A caller passes a whole
 * new list to onUpdate, which replaces the backing list and redraws every row. onBindViewHolder
 * then reads the item at each position and hands the score text, colour and bar to
 * setScoreAndProgress. Until onUpdate runs, the adapter reports zero rows.
 */
package com.lormetra.indicators.scoreboard.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.MeasureViewModel
import com.lormetra.indicators.utils.FormatsUtil
import com.google.android.material.progressindicator.LinearProgressIndicator

import java.math.BigDecimal
import java.util.Calendar

class KPDashMeasureAdapter : RecyclerView.Adapter<KPDashMeasureAdapter.ViewHolder>() {

    /**
     * Backing list that only onUpdate fills; getItemCount and getItem both read it.
     */
    private val measureList = mutableListOf<MeasureViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.measure_dash_item_view, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int = measureList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.title.context
        holder.title.text = getItem(position).keyResult?.title ?: "-"
        // True when the end date parsed by FormatsUtil lies before the current time; stays false
        // when the measure has no end date.
        var isBefore = false
        getItem(position).endDate?.let {
            isBefore = FormatsUtil.getInstance().getDate(getItem(position).endDate).before(Calendar.getInstance().time)
        }
        // Reset first because holders are recycled, so a row without a target would otherwise keep
        // the previous row's text.
        holder.targetTv.text = "-"
        getItem(position).targetValue?.let {
            // The target is rebuilt as a BigDecimal from its plain string, then formatted with the
            // values format that FormatsUtil gives for this context.
            holder.targetTv.text = String.format("%s", FormatsUtil.getInstance().valuesFormat(context)
                .format(BigDecimal(getItem(position).targetValue?.toPlainString()))
            )
        }
        setScoreAndProgress(context, getItem(position).score, holder.scoreTextView, holder.progressBar, holder.progressContainer, isBefore)

        // The marker shows only when the measure has no end date; INVISIBLE keeps its space, so
        // the row layout does not shift between the two cases.
        holder.viewIndicator.visibility = if (getItem(position).endDate != null) View.INVISIBLE else View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onUpdate(list: List<MeasureViewModel>) {
        measureList.clear()
        measureList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A null score shows a grey dash and hides the bar. Otherwise the score picks a band: 0 to 50
     * is red, 51 to 69 is orange, and any other value gets colorApple. For example, 65 falls in
     * 51..69, so the text and bar turn orange, the text reads 65 followed by the percent string,
     * and the bar is set to 65.
     */
    private fun setScoreAndProgress(
        context: Context, score: Int?, teamScore: TextView,
        lineProgress: LinearProgressIndicator, lineProgressContainer: FrameLayout, isBefore: Boolean
    ) {
        if (score == null) {
            teamScore.visibility = View.VISIBLE
            teamScore.text = "-"
            // GONE also frees the bar's space, unlike INVISIBLE.
            lineProgressContainer.visibility = View.GONE
            teamScore.setTextColor(ContextCompat.getColor(context, R.color.C94959C))
        } else {
            teamScore.visibility = View.VISIBLE
            lineProgressContainer.visibility = View.VISIBLE
            when (score) {
                in 0..50 -> {
                    teamScore.setTextColor(ContextCompat.getColor(context, R.color.Red))
                    lineProgress.setIndicatorColor(ContextCompat.getColor(context, R.color.Red))
                }

                in 51..69 -> {
                    teamScore.setTextColor(ContextCompat.getColor(context, R.color.Orange))
                    lineProgress.setIndicatorColor(ContextCompat.getColor(context, R.color.Orange))
                }

                else -> {
                    teamScore.setTextColor(ContextCompat.getColor(context, R.color.colorApple))
                    lineProgress.setIndicatorColor(ContextCompat.getColor(context, R.color.colorApple))
                }
            }

            teamScore.text = String.format("%d%s", score, context.getString(R.string.percent))
            lineProgress.progress = score
        }
    }

    private fun getItem(position: Int): MeasureViewModel {
        return measureList[position]
    }

    /**
     * Each view is looked up once when the holder is made, so binding only sets values.
     */
    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val title: TextView = itemView.findViewById(R.id.measure_title)
        val targetTv: TextView = itemView.findViewById(R.id.target_tv)
        val scoreTextView: TextView = itemView.findViewById(R.id.score_text_view)
        val progressContainer: FrameLayout = itemView.findViewById(R.id.status_progress_container)
        val progressBar: LinearProgressIndicator = itemView.findViewById(R.id.status_progress)
        val viewIndicator: View = itemView.findViewById(R.id.viewIndicator)
    }
}
