/*
 * Fills a project row with name, owner, and a milestones label. It shows completed and total
 * counts side by side, for example "3" and "/5". Details are taken only from the first milestone
 * in the list: its name, a status color bar, and a due date in day/month/year form.
 */
package com.valrelia.viewholders

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.decathlon.manager.internal.extensions.getString
import com.valrelia.R
import com.valrelia.common.ESP_LIB_DateTimeUtils
import com.valrelia.models.pwc.ESP_LIB_PWCSpecialProjectsItemModel
import java.text.SimpleDateFormat
import java.util.Locale

internal class ESP_LIB_PWCSpeicalProjectsViewHolder(parent: ViewGroup) :
        ESP_LIB_BaseViewHolder<ESP_LIB_PWCSpecialProjectsItemModel>(parent, R.layout.esp_lib_fragment_pwc_special_projects_item) {

     override fun onBind() {
        itemView.findViewById<TextView>(R.id.tvTitle).text=item.name
        itemView.findViewById<TextView>(R.id.tvProjectManager).text=item.owner
        itemView.findViewById<TextView>(R.id.tvMilestones).text=getString(R.string.esp_lib_text_milestones)

        // The two counts sit in separate views, so completed 3 of total 5 reads as "3" followed by
        // "/5".
        itemView.findViewById<TextView>(R.id.tvMilestonesTotalCount).text="/"+item.totalCount.toString()
        itemView.findViewById<TextView>(R.id.tvMilestonesCount).text=item.completedByCount.toString()

        item.milestones?.let {
            // With a null or empty list, the milestone title, color bar and due date are not set,
            // and they keep whatever the view last showed.
            if (it.size>0){
                val milestoneModel=it.first()
                itemView.findViewById<TextView>(R.id.tvMilestonesTitle).text=milestoneModel.milestoneName

                // `milestoneColor` must be non-null. `Color.parseColor` accepts forms such as
                // "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on any other
                // string.
                itemView.findViewById<View>(R.id.viewStatus).setBackgroundColor(Color.parseColor(milestoneModel.milestoneColor!!))
                ESP_LIB_DateTimeUtils.iso8601ToJavaDate(milestoneModel.endDate)?.let {
                    val dateFormat= SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    itemView.findViewById<TextView>(R.id.tvDueDate).text=getString(R.string.esp_lib_text_due_on)+" "+dateFormat.format(it)
                }

            }
        }
    }
}
