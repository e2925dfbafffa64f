/*
 * Binds one lookup value row with three parts: the value as a title, an employee name, and a block
 * of filter labels with their values. The filter text is parsed from a delimited string. Labels
 * are styled small and grey. Localized JSON values are resolved by the saved language. Each value
 * goes through displayValue so that dates appear in display form.
 */
package com.valrelia.viewholders

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_Enums
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.form.ESP_LIB_DynamicFormValuesDAO
import kotlinx.android.synthetic.main.esp_lib_lookup_info_detail_item_list.view.*
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class ESP_LIB_LookupListItemViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_DynamicFormValuesDAO>(parent, R.layout.esp_lib_lookup_info_detail_item_list) {

    override fun onBind() {
        val list = SpannableStringBuilder()
        itemView.txttitle.text = item.value

        val preference = ESP_LIB_SharedPreference(context)
        val userType = preference.user?.loginResponse?.role?.toLowerCase(Locale.getDefault())
        // A missing role gives a null userType, which never equals the applicant name, so the
        // employee name is then shown when the item asks for it.
        if (item.isShowEmployeeName && !userType.equals(ESP_LIB_Enums.applicant.toString(), ignoreCase = true)) {
            itemView.txtemployeename.visibility = View.VISIBLE
            itemView.txtemployee.visibility = View.VISIBLE
            itemView.txtemployeename.text = item.employeeName
        } else {
            itemView.txtemployeename.visibility = View.GONE
            itemView.txtemployee.visibility = View.GONE
        }

        val fontSize10 = context.resources.getDimensionPixelSize(com.valrelia.R.dimen._10ssp)
        if (item.filterLookup != null) {
            // Entries are split by "_:_", and each entry holds a label and a value joined by
            // "<:>". For example, "Status<:>Open_:_Region<:>North" renders as four lines: Status,
            // Open, Region, North. Trailing empty pieces are dropped.
            val filters = item.filterLookup!!.split("_:_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            var i = 0
            while (i < filters.size) {
                val filterKey = filters[i].split("<:>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val span = SpannableString(filterKey[0])
                span.setSpan(AbsoluteSizeSpan(fontSize10), 0, filterKey[0].length, 0)
                span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.valrelia.R.color.esp_lib_color_mid_grey)), 0, filterKey[0].length, 0)

                list.append(span)
                list.append("\n")
                // An entry with no value part throws on filterKey[1]. The catch then leaves the
                // label alone on its line.
                try {
                    if (ESP_LIB_CommonMethods().isJSONValid(filterKey[1])) {
                        try {
                            val filterValue = JSONObject(filterKey[1])
                            // For a JSON value, only the string under the current language is
                            // shown. If that key is absent, nothing follows the label.
                            if (filterValue.has(preference.language))//IsLocalized
                            {
                                val filteredValue = filterValue.getString(preference.language)
                                list.append(displayValue(filteredValue))
                            }
                        } catch (e: JSONException) {
                        }

                    } else
                        list.append(displayValue(filterKey[1]))

                } catch (e: Exception) {
                }

                // Newlines go only between entries, so the text ends without a blank line.
                if (i < filters.size - 1) {
                    list.append("\n")
                }
                i++
            }
            itemView.txtfilters.setText(list, TextView.BufferType.SPANNABLE)
            itemView.txtfilters.visibility = View.VISIBLE
        } else {
            itemView.txtfilters.visibility = View.GONE
        }
    }

    /**
     * Returns the input unchanged when getDisplayDate yields null or only whitespace. Otherwise it
     * returns the formatted date.
     */
    fun displayValue(input: String): String {
        val date: String =
                ESP_LIB_CommonMethods().getDisplayDate(context, input, true)
                        ?: return input

        return if ("\\s".toRegex().replace(date, "").isEmpty()) {
            input
        } else {
            date
        }
    }
}
