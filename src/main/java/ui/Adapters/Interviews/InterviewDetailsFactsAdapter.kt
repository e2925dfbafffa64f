/*
 * Shows a list of interview facts as editable numeric rows and keeps the typed numbers in the
 * shared facts list. onBindViewHolder fills each row from its FactItem, and the TextWatcher
 * attached once per ViewHolder writes edits back into the item at the holder's current adapter
 * position. After each write the item is stamped with interviewSetId, and valuesChangeListener
 * receives the count from getFilledDataCount together with the changed item. Because setText on
 * the field fires that same watcher, binding a row can also report to the listener.
 */
package ui.Adapters.Interviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import models.Interviews.FactItem

import utils.Util

class InterviewDetailsFactsAdapter(var facts: ArrayList<FactItem>?) :
    RecyclerView.Adapter<InterviewDetailsFactsAdapter.ViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder, so it cannot be read before the first row
     * has been created.
     */
    lateinit var context: Context
    /**
     * Copied onto each edited FactItem as inteviewVacancySetId right before the listener is told
     * about that item.
     */
    var interviewSetId: Int? = null
    var valuesChangeListener: onFactValueChangeListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_interview_fact_cell, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return facts?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = facts?.get(position)

        holder.factTitle.text = item?.name
        if (item != null) {
            // A positive value is shown as text; otherwise the field is cleared, but only when it
            // is not already empty. For example, a recycled row still showing "4" that is bound to
            // a value of 0 is cleared, and the watcher then writes 0 back.
            if (item?.value!! > 0) holder.value.setText(item?.value.toString()) else if (!holder.value.text.isNullOrEmpty()) holder.value.setText("")
        }
        holder.conditionValue.text = "Condition: ${item?.condition}"
        holder.treshValue.text = "Thresh Value: ${item?.thresholdValue}"
        Util.changeDrawableBgColor(holder.dot, R.color.CAAADB8)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var value: TextInputEditText
        var factTitle: TextView
        var treshValue: TextView
        var conditionValue: TextView
        var dot: ImageView

        init {
            value = view.findViewById(R.id.tie_value)
            factTitle = view.findViewById(R.id.tv_fact_title)
            treshValue = view.findViewById(R.id.tv_tresh_value)
            conditionValue = view.findViewById(R.id.tv_condition_value)
            dot = view.findViewById(R.id.iv_dot)

            value.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {

                    // Text that does not parse as an integer, such as "4a", reaches the return,
                    // which leaves both the stored value and the listener untouched.
                    if (!editable.isNullOrEmpty()) {
                        // Non-empty input that parses as an integer is written back into the list,
                        // so the list, not the field, is what getFilledDataCount reads.
                        facts?.get(adapterPosition)?.value = editable.toString().toIntOrNull() ?: return
                        valuesChangeListener?.let { listener ->
                            facts?.get(adapterPosition)?.inteviewVacancySetId = interviewSetId
                            listener.onCompleteValue(
                                getFilledDataCount(),
                                facts?.get(adapterPosition)
                            )
                        }

                    } else {
                        // An emptied field stores 0, which getFilledDataCount treats as not
                        // filled.
                        facts?.get(adapterPosition)?.value = 0
                        facts?.get(adapterPosition)?.inteviewVacancySetId = interviewSetId
                        valuesChangeListener?.onCompleteValue(
                            getFilledDataCount(),
                            facts?.get(adapterPosition)
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    fun getFilledDataCount(): Int {
        // Counts items whose value is nonzero: values 3, 0 and 7 give 2, and a null list gives 0.
        return facts?.count { it.value != 0 } ?: 0
    }
}
