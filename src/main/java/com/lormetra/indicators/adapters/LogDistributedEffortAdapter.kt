/*
 * Lists estimated effort entries by date, each with editable hours and minutes fields for the
 * effort actually logged. onUpdate loads the entries and gives every one a loggedEffort, so the
 * text watchers always have an object to write into. Each edit stores the new value on that row's
 * loggedEffort. It then sums all rows into total hours and minutes and reports them through
 * onChangeHourMint. The log-more button hands the row's entry and position to onSingleLog.
 */
package com.lormetra.indicators.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.Effort
import com.lormetra.indicators.data.models.responses.EstimatedEffort
import com.lormetra.indicators.data.models.responses.LogDistributionResponse
import com.lormetra.indicators.databinding.DistributionItemViewBinding
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.getDateFromString
import com.lormetra.indicators.utils.visible
import java.util.Date

class LogDistributedEffortAdapter(private val onSingleLog:(data:EstimatedEffort, position: Int)->Unit, private val onChangeHourMint:(totalHours:Int, totalMints:Int)->Unit) : RecyclerView.Adapter<LogDistributedEffortAdapter.ViewHolder>() {
     /**
      * Holds the same EstimatedEffort objects given to onUpdate, so edits in the rows change those
      * objects.
      */
     val estimatedLoggedEfforts= arrayListOf<EstimatedEffort>()

    inner class ViewHolder(private val itemBinding: DistributionItemViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            // Watchers are attached once per holder and read adapterPosition at edit time, so a
            // recycled holder writes into whichever entry it currently shows.
            itemBinding.hours.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing a field empties it in the model and drops it from the totals.
                    // The text must be a plain integer, because toInt throws otherwise.
                    if (adapterPosition != -1) {
                        estimatedLoggedEfforts[adapterPosition].loggedEffort?.hours =if (s.isNullOrEmpty()) null else s.toString().toInt()
                        val totalHourMint= getTotalHourMint()
                        onChangeHourMint(totalHourMint.first,totalHourMint.second)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            itemBinding.mints.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (adapterPosition != -1) {
                        // An empty field counts as 0 only for the cap check; the value stored
                        // below is null.
                        val value=if (!s.isNullOrEmpty()) s.toString().toInt() else 0
                        // Minutes are capped at 59
                        if (value>59){
                            // setText re-enters this onTextChanged with "59", which stores 59 and
                            // reports the totals before this call continues.
                            itemBinding.mints.setText(59.toString())
                            Toast.makeText(itemBinding.mints.context,itemBinding.mints.context.getString(R.string.mint_error_msg),Toast.LENGTH_LONG).show()
                        }
                        estimatedLoggedEfforts[adapterPosition].loggedEffort?.minutes = if (s.isNullOrEmpty()) null else if (value<=59) value else 59
                        val totalHourMint= getTotalHourMint()
                        onChangeHourMint(totalHourMint.first,totalHourMint.second)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            itemBinding.logMore.setOnClickListener {
                if (adapterPosition != -1)
                    onSingleLog(estimatedLoggedEfforts[adapterPosition],adapterPosition)
            }
        }

        // Setting the text here fires both watchers, so binding writes the row's own values back
        // and, when adapterPosition is not -1, calls onChangeHourMint.
        fun onBind(estimatedEffort: EstimatedEffort) {
            itemBinding.logMore.visible()
            // When getDateFromString returns null, the current date is shown instead.
            itemBinding.date.text = FormatsUtil.getInstance().historyDateFormat.format(getDateFromString(estimatedEffort.date)?:Date())
            itemBinding.hours.setText(estimatedEffort.loggedEffort?.hours?.toString())
            itemBinding.mints.setText(estimatedEffort.loggedEffort?.minutes?.toString())

        }
        // Minutes are summed separately and carried into hours: rows of 1h 45m and 2h 30m give 3h
        // and 75m, which becomes 4h 15m. Null hours or minutes are skipped.
        private fun getTotalHourMint():Pair<Int,Int>{

            var totalHour=0
            estimatedLoggedEfforts.forEach {
                it.loggedEffort?.hours?.let { hr->totalHour+=hr }
            }
            var totalMint=0
            estimatedLoggedEfforts.forEach {
                it.loggedEffort?.minutes?.let { mt->totalMint+=mt }
            }
            if (totalMint>59){
                totalHour += (totalMint/60)
                totalMint %=60
            }
            return Pair(totalHour, totalMint)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DistributionItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return estimatedLoggedEfforts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(estimatedLoggedEfforts[position])
    }


    fun onUpdate(data: LogDistributionResponse) {
        this.estimatedLoggedEfforts.clear()
        this.estimatedLoggedEfforts.addAll(data.estimatedEfforts)
        this.estimatedLoggedEfforts.forEach {
            // Without this empty Effort, whose completedDate is the entry's date, the ?. writes in
            // the watchers would do nothing for that row.
            if (it.loggedEffort==null){
                val effort=Effort()
                effort.completedDate =it.date
                it.loggedEffort=effort
            }
        }
        notifyDataSetChanged()
    }
}
