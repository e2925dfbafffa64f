/*
 * Shows a list of rating items, each with a title, a rating bar and a clear button, and writes
 * every change straight back into the shared ratings list. A rating bar change stores the new
 * value, schedules a row refresh and reports to ratingChangeListener the number of rated items
 * plus the changed item, tagged with interviewSetId. The clear button sets the value to zero and
 * refreshes the row without calling the listener.
 */
package ui.Adapters.Interviews

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.landalin.vacancies.R
import extentions.gone
import extentions.show
import models.Interviews.RatingItem
import ui.CustomViews.CustomTextview

class InterviewDetailsRatingAdapter(
    var ratings: ArrayList<RatingItem>
) :
    RecyclerView.Adapter<InterviewDetailsRatingAdapter.ViewHolder>() {


    /**
     * Assigned in onCreateViewHolder, so reading it before the first row has been created throws.
     */
    lateinit var context: Context
    var ratingChangeListener: onRatingChangeListener? = null
    var interviewSetId: Int? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_interview_rating_cell, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return ratings.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ratings[position].let {
            holder.title.text = it.title
            holder.ratingBar.rating = it.rating

            // The clear button appears only once the item holds a positive rating, and a cleared
            // item hides it again on rebind.
            if (it.rating > 0.0) {

                holder.clearRating.show()
            } else {
                holder.clearRating.gone()
            }
        }
    }

    /**
     * Counts items whose rating is not exactly zero; for example, ratings 3, 0 and 4.5 give 2.
     */
    val ratedCount: Int
        get() = ratings.filter {
            !(it.rating == 0f)
        }.size


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title = view.findViewById<CustomTextview>(R.id.tv_rating_title)
        var clearRating = view.findViewById<ImageView>(R.id.frame_delete_rate)
        var ratingBar = view.findViewById<RatingBar>(R.id.rt_interview_rating)



        init {
            clearRating.setOnClickListener {
                ratings[adapterPosition].rating = 0f
                notifyItemChanged(adapterPosition, Unit)
            }
            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    ratings[adapterPosition].rating = rating

                    // The refresh is posted rather than run at once, so it happens after the
                    // rating bar's current change callback has returned.
                    Handler().post { notifyItemChanged(adapterPosition, Unit) }
                    ratingChangeListener?.onCompleteRate(
                        ratedCount,
                        ratings[adapterPosition].apply {
                            this.inteviewVacancySetId = interviewSetId
                        })
                }

        }
    }

}
