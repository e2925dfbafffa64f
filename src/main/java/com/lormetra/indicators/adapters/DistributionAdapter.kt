/*
 * Shows one editable row of hours and minutes for each day of an effort distribution. Typing in a
 * row writes the value into that day's manualHour or manualMinute. The adapter then sums every day
 * and sends the total, as hours and minutes, to onChangeHourMint. Locked days show their fixed
 * hours and minutes in disabled fields, and their watchers ignore edits. The caller owns
 * distributionList, and the adapter changes it in place.
 */
package com.lormetra.indicators.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.getDateFromString

import java.util.Date

class DistributionAdapter(
    val distributionList: ArrayList<EstDistributionEffortDay>,
    val onChangeHourMint: (Int, Int) -> Unit
): RecyclerView.Adapter<DistributionAdapter.ViewHolder>(){
    inner class ViewHolder(root: View): RecyclerView.ViewHolder(root){
        private val hourField: EditText = root.findViewById(R.id.hours)
        val mintField: EditText = root.findViewById(R.id.mints)
        private val dateField: TextView = root.findViewById(R.id.date)
        private val hourContainer: LinearLayout = root.findViewById(R.id.hour_container)
        private val mintContainer: LinearLayout = root.findViewById(R.id.mint_container)

        /**
         * The watchers are attached once per holder and look up the current row through
         * adapterPosition. They also fire when onBind calls setText, so the fieldLock check keeps
         * a locked row's fixed values out of its manual fields.
         */
        init {
            hourField.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (adapterPosition == -1){return}
                    // Empty text is skipped, so clearing the field keeps the last stored hour and
                    // the total does not change.
                    if (p0 == null || p0.isEmpty() || distributionList[adapterPosition].fieldLock){
                        return
                    }
                    distributionList[adapterPosition].manualHour = p0.toString().toInt()
                    onChangeHourMint(getTotalHourMint().first, getTotalHourMint().second)
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

            mintField.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (adapterPosition == -1){return}
                    if (p0 == null || p0.isEmpty() || distributionList[adapterPosition].fieldLock){
                        return
                    }

                    // The empty case was already returned above, so this branch always parses the
                    // text.
                    val value = if (p0.toString().isNotEmpty()) p0.toString().toInt() else 0
                    val isError = value > 59

                    // Minutes are capped at 59
                    if (isError){
                        mintField.setText(59.toString())
                        Toast.makeText(mintField.context, mintField.context
                            .getString(R.string.mint_error_msg), Toast.LENGTH_LONG).show()
                    }

                    if (adapterPosition != -1){
                        distributionList[adapterPosition].manualMinute = if (isError) 59 else value
                    }

                    onChangeHourMint(getTotalHourMint().first, getTotalHourMint().second)
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })
        }

        /**
         * The position argument is not read. Which values are shown, and whether they can be
         * edited, depends only on fieldLock.
         */
        fun onBind(effort: EstDistributionEffortDay, position: Int){
            val formatter = FormatsUtil.getInstance()

            // A date that cannot be parsed is shown as the current date instead.
            dateField.text = formatter.getHistoryDateFormat()
                .format((getDateFromString(effort.date) ?: Date()))

            if (effort.fieldLock){
                hourField.setTextColor(ContextCompat.getColor(hourField.context, R.color.gray))
                mintField.setTextColor(ContextCompat.getColor(hourField.context, R.color.gray))

                hourField.isEnabled = false
                mintField.isEnabled = false

                // A locked row shows hours and minutes. An unlocked row shows manualHour and
                // manualMinute, the values the watchers write.
                hourField.setText(effort.hours.toString())
                mintField.setText(effort.minutes.toString())

                hourContainer.background = ContextCompat
                    .getDrawable(hourContainer.context,
                        R.drawable.dis_item_bg_border_disabled)

                mintContainer.background = ContextCompat
                    .getDrawable(hourContainer.context,
                        R.drawable.dis_item_bg_border_disabled)
            }else{
                hourField.setTextColor(ContextCompat.getColor(hourField.context, R.color._303030))
                mintField.setTextColor(ContextCompat.getColor(hourField.context, R.color._303030))

                hourField.isEnabled = true
                mintField.isEnabled = true


                hourField.setText(effort.manualHour.toString())
                mintField.setText(effort.manualMinute.toString())

                hourContainer.background = ContextCompat
                    .getDrawable(hourContainer.context,
                        R.drawable.dis_item_bg_border)

                mintContainer.background = ContextCompat
                    .getDrawable(hourContainer.context,
                        R.drawable.dis_item_bg_border)
            }
        }

        /**
         * Totals the manual values of every day in the list, not just this row, so any holder
         * gives the same result. Whole hours are carried out of the minute sum. For example, 3
         * hours and 130 minutes adds (130 - 10) / 60 = 2 hours and leaves 10, giving (5, 10).
         */
        fun getTotalHourMint(): Pair<Int, Int>{
            var hour = 0
            var mint = 0

            distributionList.forEach { hour += it.manualHour }
            distributionList.forEach { mint += it.manualMinute }

            // Sums from 0 to 59 need no carry, because 59 % 60 would leave them unchanged anyway.
            if (mint > 59){
                hour += (mint - (mint % 60)) / 60
                mint %= 60
            }
            return Pair(hour, mint)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.distribution_item_view, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return distributionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(distributionList[position], position)
    }
}
