/*
 * Shows a list of tags, each with a title and a checkbox, and tracks which ones are checked. The
 * selection lives in each Tag's isFilterChecked flag, so it changes the Tag objects passed in. The
 * constructor marks tags found in selectedTags, clicks update the flags, and checkedTags reads
 * them back.
 */
package ui.Fragments.Vacancies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import kotlinx.android.synthetic.main.item_select_tag.view.*

import models.Tag

class SelectTagRecyclerViewAdapter(
    private val mValues: List<Tag>,
    val selectedTags: ArrayList<Tag>
) : RecyclerView.Adapter<SelectTagRecyclerViewAdapter.ViewHolder>() {


    /**
     * A tag is pre-checked when its myTagId matches any selected tag. This loop only sets flags to
     * true and never clears one that is already set.
     */
    init {
        mValues.forEach { tag ->
            selectedTags.forEach { skillItem ->
                if (tag.myTagId == skillItem.myTagId) tag.isFilterChecked = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_tag, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.skillTitle.text = item.tagName
        holder.skillCheckBox.isChecked = mValues[position].isFilterChecked

    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val skillTitle: TextView = mView.tv_title
        val skillCheckBox: CheckBox = mView.chb_item

        init {
            mView.setOnClickListener {
                // A tap on the row flips the model flag directly.
                mValues[adapterPosition].isFilterChecked =
                    !mValues[adapterPosition].isFilterChecked
            }
            // Checkbox changes are written back to the tag at the holder's current position.
            skillCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                mValues[adapterPosition].isFilterChecked = isChecked
            }
        }

        override fun toString(): String {
            return super.toString()
        }

    }


    fun resetSelectedTags() {
        mValues.forEach { tag ->
            tag.isChecked = false
        }
    }

    /**
     * The getter builds a new list on each access, keeping the order of mValues.
     */
    val checkedTags: List<Tag>
        get() {
            val skills: MutableList<Tag> = ArrayList()
            for (tag in mValues) {
                if (tag.isFilterChecked) skills.add(tag)
            }
            return skills
        }
}
