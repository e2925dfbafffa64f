/*
 * Shows group languages in a RecyclerView, where each row is either a tappable status icon
 * (language-only mode) or a switch plus an options button. The filter narrows languagelist into
 * languagelistFiltered by case-insensitive substring match and stores the lowercased query in
 * searched_text, which onBindViewHolder uses to highlight matches through
 * getSearchedTextHighlight. Apart from flipping isEnable, user actions are only reported to the
 * listener as a position and an action string. setAdapterListener and setmBaseActivity should be
 * called before rows are tapped: listener calls are skipped while none is set, and the options
 * sheet receives mBaseActivity as it is.
 */
package com.belralor.lormetra.features.main.profile.groups.languages

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.DisplayUtils
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity

import java.util.Locale
import java.util.regex.Pattern

class GroupLanguagesAdapter(val context: Context, private var languageList: ArrayList<GroupLanguageDAO>, internal var searched_text: String) :
    RecyclerView.Adapter<GroupLanguagesAdapter.ParentViewHolder>(), Filterable {
    /**
     * Starts as the same list object as languagelist, and publishResults later swaps in either
     * that list or a new filtered one.
     */
    var languagelistFiltered: ArrayList<GroupLanguageDAO>? = languageList
    var languagelist: ArrayList<GroupLanguageDAO>? = languageList
    private var adapterListener: GroupLanguagesAdapterListener? = null
    var ca: CommonActions? = CommonActions(context)
    private var mBaseActivity: BaseActivity? = null
    var isShowLanguageOnly = false

    fun setAdapterListener(adapterListener: GroupLanguagesAdapterListener) {
        this.adapterListener = adapterListener
    }

    fun setmBaseActivity(mBaseActivity: BaseActivity) {
        this.mBaseActivity = mBaseActivity
    }

    fun isShowLanguagesOnly(isShowLanguageOnly: Boolean) {
        this.isShowLanguageOnly = isShowLanguageOnly
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val ac: View = inflater.inflate(R.layout.activity_group_language_row, parent, false)
        return GroupLanguageList(ac)
    }

    override fun onBindViewHolder(holder_parent: ParentViewHolder, position: Int) {
        // Positions index the filtered list, so any position passed to the listener refers to
        // languagelistFiltered, not necessarily languagelist.
        val languagListDAO: GroupLanguageDAO? = languagelistFiltered?.get(position)
        val languageHolder: GroupLanguageList = holder_parent as GroupLanguageList
        // A query "ENG" is stored as "eng", and because matching ignores case, "Eng" in "English"
        // gets highlighted.
        if (searched_text.isNotEmpty()) {
            languageHolder.txtlanguage.text = getSearchedTextHighlight(searched_text, languagListDAO?.language)
        } else {
            languageHolder.txtlanguage.text = languagListDAO?.language
        }
        // In language-only mode the switch is hidden and ivmore becomes a fixed 30dp status icon.
        if (isShowLanguageOnly) {
            languageHolder.ivmore.layoutParams.height = DisplayUtils.dpToPx(context, 30)
            languageHolder.ivmore.layoutParams.width = DisplayUtils.dpToPx(context, 30)
            languageHolder.languageswitch.visibility = View.GONE
            // The !! makes a null item fail here; enabled rows show the tick, and the rest show an
            // arrow that points left when isLanguageAr is set.
            if (languagListDAO?.isEnable!!) {
                languageHolder.ivmore.setImageResource(R.drawable.icon_success_tcick)
            } else {
                if (GroupsManager.getInstance().isLanguageAr) languageHolder.ivmore.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_left)
                else languageHolder.ivmore.setImageResource(R.drawable.esp_lib_drawable_ic_arrow_right)
            }
            // Only rows that are not yet enabled react to taps, by asking the listener to "edit".
            languageHolder.parentlayout.setOnClickListener {
                if (!languagListDAO.isEnable) adapterListener?.menuClickListener(position, "edit")
            }
        } else {
            // Flips isEnable on the item object in place, re-syncs the switch, then reports
            // "update", so the listener already sees the new value.
            languageHolder.languageswitch.setOnClickListener {
                languagListDAO!!.isEnable = !languagListDAO.isEnable
                languageHolder.languageswitch.isChecked = languagListDAO!!.isEnable
                adapterListener?.menuClickListener(position, "update")
            }
            languageHolder.languageswitch.isChecked = languagListDAO!!.isEnable
            // The default language's switch is disabled so it cannot be toggled from this row.
            languageHolder.languageswitch.isEnabled = !languagListDAO.isDefault
            languageHolder.ivmore.setOnClickListener {
                showOptionsSheet(position, languagListDAO)
            }
            // The options button is hidden only for the default row whose key is exactly "en";
            // default rows with other keys can still open the sheet.
            if (languagListDAO.isDefault && languagListDAO.languageKey.equals("en", false)) {
                languageHolder.ivmore.visibility = View.GONE
            } else {
                languageHolder.ivmore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With isLanguageAr set, an item named "arabic" (ignoring case) is renamed to
     * label_arabic_landing and shown; an item already carrying that label is renamed to
     * label_arabic without updating the text view.
     */
    private fun checkLanguage(holder: GroupLanguageList, languagListDAO: GroupLanguageDAO?) {
        if (GroupsManager.getInstance().isLanguageAr && languagListDAO?.language.equals("arabic", true)) {
            languagListDAO?.language = ca?.getResourceString(R.string.label_arabic_landing)
            holder.txtlanguage.text = if (languagListDAO?.language == null) null else languagListDAO!!.language
        } else if (languagListDAO?.language.equals(ca?.getResourceString(R.string.label_arabic_landing), true)) {
            languagListDAO?.language = ca?.getResourceString(R.string.label_arabic)
        } else {
            holder.txtlanguage.text = if (languagListDAO?.language == null) null else languagListDAO!!.language
        }
    }


    override fun getItemCount(): Int {
        // The count follows the filtered list and is zero while that list is null.
        return languagelistFiltered?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    // Every row gets its own view type
    override fun getItemViewType(position: Int): Int {
        // View pools are keyed by view type, so a holder is only reused for the same position.
        return position
    }

    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * This is the only holder onCreateViewHolder builds, which is why onBindViewHolder can cast to
     * it.
     */
    inner class GroupLanguageList(v: View) : ParentViewHolder(v) {
         internal var ivmore: ImageView = v.findViewById(R.id.ivmore)
         internal var txtlanguage: TextView = v.findViewById(R.id.txtlanguage)
         internal var languageswitch: SwitchCompat = v.findViewById(R.id.languageswitch)
         internal var parentlayout: RelativeLayout = v.findViewById(R.id.parentlayout)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query returns languagelist itself; otherwise a new list is built, so the
             * original is never modified.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val results: ArrayList<GroupLanguageDAO>?
                if (charString.isEmpty()) {
                    results = languagelist
                } else {
                    val list = ArrayList<GroupLanguageDAO>()
                    for (i in languagelist!!.indices) {
                        searched_text = charString.lowercase(Locale.getDefault())
                        // Both sides are lowercased with the default locale, so "Fr" matches
                        // "French".
                        if (languagelist?.get(i)?.language?.lowercase(Locale.getDefault())!!.contains(charString.lowercase(Locale.getDefault()))) {
                            list.add(languagelist!![i])
                        }
                    }
                    results = list
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the displayed list and rebinds every row.
                languagelistFiltered = filterResults.values as ArrayList<GroupLanguageDAO>
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Returns plain text when the query is empty or absent; otherwise it finds each occurrence in
     * a lowercased copy and applies those offsets to the original text. Pattern.quote makes regex
     * characters literal. For example, "an" in "Banana" marks 1–3 and 3–5.
     */
    private fun getSearchedTextHighlight(searchItem: String, fullItem: String?): Spannable {
        if (searchItem.isEmpty()) {
            return SpannableString(fullItem)
        } else if (fullItem!!.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault()))) {
            val spannable = Spannable.Factory.getInstance().newSpannable(fullItem)
            val searchPattern = searchItem.lowercase(Locale.getDefault())
            val searchItemSizePattern = Pattern.compile(Pattern.quote(searchPattern))
            val searchOcurrencesMatcher = searchItemSizePattern.matcher(fullItem.lowercase(Locale.getDefault()))
            while (searchOcurrencesMatcher.find()) {
                try {
                    // The empty state set applies colorSearchHighlight in all states; any
                    // exception from setSpan is dropped and the loop moves on to the next match.
                    spannable.setSpan(
                        TextAppearanceSpan(null, 0, -1, ColorStateList(arrayOf(intArrayOf()), intArrayOf(ca?.getResourceColor(R.color.colorSearchHighlight)!!)), null),
                        searchOcurrencesMatcher.start(),
                        searchOcurrencesMatcher.start() + searchItem.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (ignored: Exception) {
                }
            }
            return spannable
        } else {
            return SpannableString(fullItem)
        }
    }

    /**
     * The actions passed are "edit", "update", "default" and "delete".
     */
    interface GroupLanguagesAdapterListener {
        fun menuClickListener(position: Int, action: String)
    }

    /**
     * Shows Edit for any key other than exactly "en", and Make default for non-default rows.
     * Delete appears only for a non-default "ar" while isLanguageAr is off, or a non-default "fr"
     * while isLanguageFr is off.
     */
    private fun showOptionsSheet(position: Int, languageLlistDAO: GroupLanguageDAO) {
        val list = ArrayList<AppManager.DynamicBottomSheetMenuItem>()
        if (!languageLlistDAO.languageKey.equals("en", ignoreCase = false)) {
            list.add(AppManager.DynamicBottomSheetMenuItem(ca!!.getResourceString(R.string.edit), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "edit"))
        }
        if (!languageLlistDAO.isDefault) {
            list.add(AppManager.DynamicBottomSheetMenuItem(ca!!.getResourceString(R.string.make_default), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "default"))
        }
        if ((languageLlistDAO.languageKey.equals("ar", ignoreCase = false) && (!GroupsManager.getInstance().isLanguageAr && !languageLlistDAO.isDefault)) || (languageLlistDAO.languageKey.equals("fr", ignoreCase = false) && (!GroupsManager.getInstance().isLanguageFr && !languageLlistDAO.isDefault))) {
            list.add(AppManager.DynamicBottomSheetMenuItem(ca!!.getResourceString(R.string.delete), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "delete"))
        }
        // The selected tag is forwarded unchanged; null or unknown tags do nothing.
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(mBaseActivity, list) { dynamicBottomSheetMenuItem ->
            if (dynamicBottomSheetMenuItem.tag != null) {
                when (dynamicBottomSheetMenuItem.tag) {
                    "default" -> adapterListener?.menuClickListener(position, "default")
                    "edit" -> adapterListener?.menuClickListener(position, "edit")
                    "delete" -> adapterListener?.menuClickListener(position, "delete")
                }
            }
        }
    }
}
