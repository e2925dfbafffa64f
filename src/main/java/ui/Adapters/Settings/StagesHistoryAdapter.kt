/*
 * Lists the stage changes of an application as read-only rows. Each row shows the stage name, who
 * moved it, the date and time of the move, and an icon looked up by name. onBindViewHolder copies
 * the StageHistory fields into the views that the holder finds once.
 */
package ui.Adapters.Settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import kotlin.collections.ArrayList

import models.StageHistory

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ui.CustomViews.CustomTextview

import utils.Util

class StagesHistoryAdapter(
        var stages: ArrayList<StageHistory>
) : RecyclerView.Adapter<StagesHistoryAdapter.ViewHolder>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_stage_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return stages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stageHistory = stages[position]
        holder.stageTitle.text = stageHistory.stageName
        holder.movedBy.text = stageHistory.movedBy
        // Joda builds the DateTime in the device's default time zone. The date shows an
        // abbreviated month, an unpadded day and a two-digit year, and the time uses the 24-hour
        // clock.
        val time = DateTime(stageHistory.movedOn)
        val formatter = DateTimeFormat.forPattern("MMM d, yy")
        val timeFormatter = DateTimeFormat.forPattern("HH:mm")
        holder.date.text = formatter.print(time)
        holder.time.text = timeFormatter.print(time)
        // Any exception from the icon lookup is caught, and the image view then keeps its previous
        // image.
        try {
            holder.stageIcon.setImageResource(Util.getResourceIdByName(context, stages[position].icon))
        } catch (e: Exception) {

        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stageTitle = view.findViewById<TextView>(R.id.tv_stage_name)
        val stageIcon = view.findViewById<ImageView>(R.id.iv_stage_icon)
        val time = view.findViewById<CustomTextview>(R.id.tv_time)
        val date = view.findViewById<CustomTextview>(R.id.tv_date)
        val movedBy = view.findViewById<TextView>(R.id.tv_moved_by)

    }
}
