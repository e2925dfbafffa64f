/*
 * Shows a searchable list of group languages as checkbox rows where only one language stays
 * enabled at a time. Both the full list and the filtered list start as the same list object passed
 * in. The filter builds a narrowed list and swaps it into languagelistFiltered, and binding always
 * reads from that filtered list. Checkbox changes, however, rewrite isEnable across the full list,
 * then refresh every row and report the chosen item to the listener, if one was set. The filter's
 * query is kept in searched_text, which binding then uses to highlight the matched text.
 */
package com.belralor.lormetra.features.main.grouplanguageselection

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class GroupLanguagesSelectionAdapter(
    val context: Context,
    languageList: ArrayList<GroupLanguageDAO>,
    internal var searched_text: String
) : RecyclerView.Adapter<GroupLanguagesSelectionAdapter.ParentViewHolder>(), Filterable {
    interface GroupLanguagesSelectionAdapterListener {
        fun onUpdate(languageLlistDAO: GroupLanguageDAO)
    }

    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    private var adapterListener: GroupLanguagesSelectionAdapterListener? = null
    var isShowLanguageOnly : Boolean = false
    /**
     * Returning the position makes every row its own view type. onCreateViewHolder ignores
     * viewType and inflates the same layout each time, so this only limits holder reuse to the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun isShowLanguagesOnly(isEnable: Boolean){
        isShowLanguageOnly = isEnable
    }

    fun setAdapterListener(adapterListener: GroupLanguagesSelectionAdapterListener) {
        this.adapterListener = adapterListener
    }

    fun setmBaseActivity(mBaseActivity: BaseActivity) {
        this.mBaseActivity = mBaseActivity
    }

    // ----------------------------------------------------------------------------------------
    // Methods - Creation
    // ----------------------------------------------------------------------------------------
    private var mBaseActivity: BaseActivity? = null
    /**
     * Filtered and full lists share the same GroupLanguageDAO objects, so isEnable changes made
     * through languagelist appear in filtered rows as well.
     */
    var languagelistFiltered: ArrayList<GroupLanguageDAO>? = languageList
    var languagelist: ArrayList<GroupLanguageDAO>? = languageList
    /**
     * Used for the resource string and colour lookups in binding and highlighting.
     */
    var ca: CommonActions? = CommonActions(context)


    inner class GroupLanguageList(v: View) : ParentViewHolder(v) {
        internal var txtlanguage: TextView = itemView.findViewById(R.id.txtlanguage)
        internal var cblanguage: CheckBox = itemView.findViewById(R.id.cblanguage)
        internal var parentlayout: RelativeLayout = itemView.findViewById(R.id.parentlayout)
    }








    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_group_language_selection_row, parent, false)
        return GroupLanguageList(view)
    }


    public override fun onBindViewHolder(holder_parent: ParentViewHolder, position: Int) {
        val data: GroupLanguageDAO? = languagelistFiltered?.get(position)
        val holder: GroupLanguageList = holder_parent as GroupLanguageList
        // This mutates the shared DAO in place. In Arabic mode a row named "Arabic"
        // (case-insensitive) is renamed to label_arabic_landing; otherwise that label is turned
        // back into label_arabic. Later filtering then matches against the renamed text.
        if (GroupsManager.getInstance().isLanguageAr) {
            if (data?.language.equals("Arabic", true) && data != null) {
                data.language = ca?.getResourceString(R.string.label_arabic_landing)
            }
        } else {
            if (data?.language.equals(
                    ca?.getResourceString(R.string.label_arabic_landing),
                    true
                ) && data != null
            ) {
                data.language = ca?.getResourceString(R.string.label_arabic)
            }
        }


        holder.txtlanguage.text = data?.language
        // searched_text is only non-empty after a non-empty filter query, which stores it in
        // lowercase.
        if (searched_text.isNotEmpty()) {
            holder.txtlanguage.text = getSearchedTextHighlight(searched_text, data?.language)
        } else {
            holder.txtlanguage.text = data?.language
        }

        // The old listener is detached first, so setting isChecked on a recycled holder does not
        // fire the previous row's listener.
        holder.cblanguage.setOnCheckedChangeListener(null)
        // The non-null assertion throws if the row data or its isEnable is null.
        holder.cblanguage.isChecked = data?.isEnable!!
        if (data.isEnable) {
            holder.cblanguage.setButtonDrawable(R.drawable.icon_success_tcick)
        } else {
            holder.cblanguage.setButtonDrawable(null)
        }
        // A tap anywhere on the row flips the checkbox, which then goes through the checked-change
        // listener below.
        holder.parentlayout.setOnClickListener {
            holder.cblanguage.isChecked = !data.isEnable
        }
        holder.cblanguage.setOnCheckedChangeListener { itemView, isChecked ->
            if (isChecked != data.isEnable) {
                // Single selection over the full list. Unchecking an enabled row also lands
                // here and sets it enabled again, so a selection cannot be cleared by tapping.
                for (i in languagelist?.indices!!) {
                    languagelist!![i].isEnable =
                        languagelist!![i] === data// only the selected row stays enabled

                }
                // Rebinding every row is what clears the checkmark on the previously enabled row.
                notifyDataSetChanged()
                adapterListener?.onUpdate(data)
            }


        }

    }








    override fun getItemCount(): Int {
        // Reports zero rows while the filtered list is null.
        return languagelistFiltered?.size ?: 0
    }

    /**
     * GetFilter to search from array list.
     */

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test in the default locale, so "ab" keeps
             * "Arabic" while "xy" drops it.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val results: ArrayList<GroupLanguageDAO>?
                if (charString.isEmpty()) {
                    // An empty query clears the highlight text and hands back the full list object
                    // itself, not a copy.
                    searched_text = ""
                    results = languagelist
                } else {
                    val filteredList: ArrayList<GroupLanguageDAO> =
                        ArrayList<GroupLanguageDAO>()
                    for (i in languagelist!!.indices) {
                        // This is set on each pass of the loop. The stored value is the lowercased
                        // query.
                        searched_text = charString.lowercase(Locale.getDefault())
                        // A null language name throws here.
                        if (languagelist?.get(i)?.language?.lowercase(Locale.getDefault())!!
                                .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(languagelist!![i])
                        }
                    }
                    results = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults

            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The filtered reference is replaced outright, and the refresh redraws from the
                // new list.
                languagelistFiltered = filterResults.values as java.util.ArrayList<GroupLanguageDAO>
                notifyDataSetChanged()
            }
        }
    }


    /**
     * To show the searched name in highlight color in whole list of screen.
     *
     * @param searchItem : to get searched name.
     * @param fullItem   : to get full name from the list.
     * @return : return highlight color of matched searched item.
     */
    private fun getSearchedTextHighlight(searchItem: String, fullItem: String?): Spannable {
        // An empty search string, or one that does not occur in the name, gives back the plain
        // name without any styling.
        if (searchItem.isEmpty()) {
            return SpannableString(fullItem)
        } else {
            if (fullItem!!.lowercase(Locale.getDefault())
                    .contains(searchItem.lowercase(Locale.getDefault()))
            ) {
                val spannable = Spannable.Factory.getInstance().newSpannable(fullItem)
                // Quoting keeps regex characters in the query literal. Matching runs on a
                // lowercased copy of the name, while the spans are applied to the original text.
                val p: Pattern = Pattern.compile(Pattern.quote(searchItem.lowercase(Locale.getDefault())))
                val m: Matcher = p.matcher(fullItem.lowercase(Locale.getDefault()))

                // Every occurrence is highlighted. For "ar" in "Arabic", the lowercase "arabic"
                // matches at 0, so the span covers characters 0 to 2, which is "Ar".
                while (m.find()) {
                    try {
                        // A single empty state set means the one highlight colour applies in every
                        // view state.
                        val colorStates =
                            arrayOf(IntArray(0))
                        val colors = intArrayOf(
                            ca!!.getResourceColor(R.color.colorSearchHighlight)
                        )

                        val myList = ColorStateList(colorStates, colors)

                        val highlightSpan =
                            TextAppearanceSpan(null, 0, -1, myList, null)
                        spannable.setSpan(
                            highlightSpan,
                            m.start(),
                            m.start() + searchItem.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Exception) {
                        // If styling a match throws, that match stays unstyled and the search
                        // carries on with the next one.
                        continue
                    }
                }
                return spannable
            } else {
                return SpannableString(fullItem)
            }
        }
    }

    companion object{
        private const val LOG_TAG = "GroupLanguagesAdapter"
    }


}
