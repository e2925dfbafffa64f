/*
 * Feeds IndicatorTagInfo items to an auto-complete style dropdown and filters them by
 * case-insensitive substring match. performFiltering runs the match against a fixed copy of the
 * starting items. publishResults swaps the adapter's contents for the result and sets the shared
 * changeView flag. getCustomView then reads that flag to draw each row either as a normal tag or
 * as a "create new tag" row with an icon.
 */
package com.lormetra.indicators.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.visible

import java.util.Locale

/**
 * allowedNewItem decides whether a search with no matches yields a single placeholder tag instead
 * of an empty result.
 */
class ActivityTagAdapter(context: Context, resource: Int, textViewResourceId: Int, objects: List<IndicatorTagInfo>, private val allowedNewItem: Boolean)
    : ArrayAdapter<IndicatorTagInfo>(context, resource, textViewResourceId, objects), Filterable {

    companion object{
        /**
         * Being in the companion object, this flag is shared by every instance of the adapter, and
         * each filter run overwrites it.
         */
        var changeView=false
    }
    /**
     * A copy is taken because clear and addAll below change the adapter's own list, while
     * filtering must always search the full starting set.
     */
    private val listObjects=objects.toList()
    private var suggestions= ArrayList<IndicatorTagInfo>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        val holder: ViewHolder

        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only once for each inflated row.
        if (convertView != null) {
            view = convertView
            holder = view.tag as ViewHolder
        } else {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.tag_item_view, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        }
        // The flag applies to every row, but it is true only when the list holds just the
        // placeholder.
        if(changeView) {
            holder.createIcon.visible()
            holder.textView.setText(R.string.create_new_tag)
            holder.textView.setTextColor(parent.context.getResourceColorByAttr(R.attr.colorPrimaryDark))
        }
        else {
            holder.createIcon.gone()
            // Each row shows the item's toString text, the same text the filter matches against.
            holder.textView.text = getItem(position).toString()
            holder.textView.setTextColor(ContextCompat.getColor(parent.context,R.color._303030))

        }
        return view
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    private val mFilter: Filter =object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            var filterResults: FilterResults= FilterResults()
            if (constraint != null) {
                val suggestions = ArrayList<IndicatorTagInfo>()
                // Matching uses each item's toString, lower-cased in the default locale; for
                // example, the constraint "Sal" matches a tag whose text is "Sales".
                for (i in listObjects) {
                    if (i.toString().lowercase(Locale.getDefault())
                            .contains(constraint.toString().lowercase(Locale.getDefault()))) {

                        suggestions.add(i)
                    }
                }
                // For example, the constraint "abc" with no matches gives one item whose text is
                // Add "abc" Tag.
                if(suggestions.size==0&&allowedNewItem){
                    suggestions.add(IndicatorTagInfo("Add \"$constraint\" Tag"))
                }

                // assign the list to the filterResult object
                filterResults.values = suggestions
                filterResults.count = suggestions.size
            } else {
                // if there is nothing so just return a null result
                filterResults.values = null
                filterResults.count = 0
            }
            return filterResults
        }

        override fun publishResults(contraint: CharSequence?, results: FilterResults?) {
            // A null constraint produces null values, and that restores the full list and the
            // normal row style.
            if (results != null&&results.values==null) {
                changeView=false
                clear()
                addAll(listObjects)
                notifyDataSetChanged()

            } else if (results!=null&&results.count>0&&results.values!=null){
                val result = results.values as List<IndicatorTagInfo>
                // Only the placeholder is a new item, not one of listObjects.
                changeView = result.size == 1 && listObjects.none { it === result[0] }
                clear()
                addAll(result)
                notifyDataSetChanged()
            }

        }
    }



    /**
     * Caches the row's text and create icon views; it is stored in the row's tag by getCustomView.
     */
    class ViewHolder(rootView: View) {
        val textView: TextView = rootView.findViewById<View>(R.id.tvText) as TextView
        val createIcon:ImageView=rootView.findViewById(R.id.create_icon)

    }
}
