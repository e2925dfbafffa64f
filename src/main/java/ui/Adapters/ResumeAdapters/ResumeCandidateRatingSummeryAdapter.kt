/*
 * Binds each CandidateSetItemResponse to a row of item_resume_see_more_rating, and entityType
 * picks one of three layouts: a star rating with a whole-number "n/5" label, a reported value
 * beside its threshold, or a star rating with a text answer. entityType is read on every bind, so
 * it must be set before the list is shown, and it applies to all rows alike. items is read
 * directly by getItemCount and onBindViewHolder.
 */
package ui.Adapters.ResumeAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import java.text.DecimalFormat

import models.CandidateSetItemResponse

import ui.Fragments.Interviews.Entities

class ResumeCandidateRatingSummeryAdapter(
    var items: ArrayList<CandidateSetItemResponse>)  :
    RecyclerView.Adapter<ResumeCandidateRatingSummeryAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder; because it is lateinit, reading it before the
     * first holder is created throws.
     */
    lateinit var context: Context
    /**
     * Compared with the Entities.RATING and Entities.FACTS values; null or any other value falls
     * through to the answer layout.
     */
    var entityType: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_resume_see_more_rating, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val responseItem = items[position]
        holder.ratedBy.text = responseItem.respondBy
        // Hidden up front so that only the rating branch shows the label; a recycled holder would
        // otherwise keep it visible in the other layouts.
        holder.ratingTextView.gone()
        if(entityType == Entities.RATING.entity){
            holder.ratingContainer.show()
            holder.treshValueLayout.gone()
            holder.answer.gone()
            holder.ratingTextView.show()
            // Reset before the null check because holders are reused: a row with no rating would
            // otherwise show the previous row's stars and text.
            holder.ratingBar.rating = 0f
            holder.ratingTextView.text = ""
            responseItem?.rating?.let {
                holder.ratingBar.rating = it.toFloat()
                // Pattern "0" keeps no decimals and rounds, so a rating of 3.6 fills 3.6 stars but
                // is labelled "4/5".
                val newValue = DecimalFormat("0").format(responseItem.rating)
                holder.ratingTextView.text = "${newValue}/5"
            }
        }
        else  if(entityType == Entities.FACTS.entity){
            holder.ratingContainer.gone()
            holder.treshValueLayout.show()
            holder.answer.gone()
            // String templates print a null response or thresholdvalue as the text "null".
            holder.conditionValue.text = "Value: ${responseItem.response}"
            holder.treshValue.text = "Thresh Value: ${responseItem.thresholdvalue}"
        }
        else {
            holder.ratingContainer.show()
            holder.answer.show()
            holder.treshValueLayout.gone()
            // Reset for reuse as in the rating branch; the answer text below is assigned even when
            // null, which clears it.
            holder.ratingBar.rating = 0f
            responseItem?.rating?.let {
                holder.ratingBar.rating = it.toFloat()
            }

            holder.answer.text = responseItem.response
        }
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ratedBy = view.findViewById<TextView>(R.id.tv_created_by)
        var ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        var ratingTextView = view.findViewById<TextView>(R.id.tv_rating)
        var treshValue = view.findViewById<TextView>(R.id.tv_tresh_value)
        var conditionValue = view.findViewById<TextView>(R.id.tv_condition_value)
        var treshValueLayout = view.findViewById<LinearLayout>(R.id.linear_treshValue)
        var answer = view.findViewById<TextView>(R.id.tv_answer)
        var ratingContainer = view.findViewById<LinearLayout>(R.id.ratingContainer)

    }



}
