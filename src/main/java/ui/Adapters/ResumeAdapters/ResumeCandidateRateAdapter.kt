/*
 * Displays a candidate's rating set items as rows in a RecyclerView. Each row shows the item's
 * overall rating and progress, a RatingBar for the current user's own rating, and an expandable
 * nested list of everyone else's ratings. When the user rates or deletes a rating, the row updates
 * its model in place and sends the new value through interviewManager together with the two set
 * ids held in fields. The expand state is stored on each item, so it survives when rows are
 * recycled and bound again.
 */
package ui.Adapters.ResumeAdapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import managers.SharedPreferanceManager

import models.CandidateSetItem
import models.CandidateSetItemResponse

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomViews.FixRecyclerView
import ui.Fragments.Interviews.Entities

import javax.inject.Inject

class ResumeCandidateRateAdapter(var items: ArrayList<CandidateSetItem>) :
    RecyclerView.Adapter<ResumeCandidateRateAdapter.ViewHolder>() {
    /**
     * Both set ids start at 0 and are sent unchanged in every save request, so the caller must
     * assign them before the user can rate.
     */
    var vacancySetId = 0
    /**
     * Taken from the parent in onCreateViewHolder, so it is only usable once a holder has been
     * created.
     */
    lateinit var context: Context
    var inteviewVacancySetId = 0
    /**
     * Must be assigned before any rating is saved, or saveResponse fails on the uninitialised
     * property.
     */
    lateinit var interviewManager: InterviewManager

    
    @Inject
    lateinit var sharedPreferences : SharedPreferanceManager
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var skillName: TextView = view.findViewById(R.id.tv_skill_name)
        var progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        var skillRatingCount: TextView = view.findViewById(R.id.tv_skill_rating_count)
        var ratingBar: RatingBar = view.findViewById(R.id.ratingBar)
        var seeMore: TextView = view.findViewById(R.id.tv_see_more)
        var seeMoreLayout: LinearLayout = view.findViewById(R.id.linear_see_more)
        var recyclerView: FixRecyclerView = view.findViewById(R.id.rc_items)
        var arrow: ImageView = view.findViewById(R.id.iv_arrow)
        var bottomSeprator: View = view.findViewById(R.id.view_rating_bottom_seprator)
        var topSeprator: View = view.findViewById(R.id.view_rating_top_seprator)
        var delete: ImageView = view.findViewById(R.id.iv_delete)
        init {
            seeMoreLayout.setOnClickListener {

                // The flag lives on the model rather than the holder, so a full rebind (null
                // payload) reads it back and sets visibility and arrow to match.
                items[adapterPosition].isExpanded = !items[adapterPosition].isExpanded
                notifyItemChanged(adapterPosition, null)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_resume_rating_set, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.skillName.text = item.title
        // The listener is cleared before the rating is reset so that changes made here do not
        // reach a listener left over from the row this holder showed before.
        holder.ratingBar.onRatingBarChangeListener = null
        holder.ratingBar.rating = 0F
        holder.delete.gone()
        if (item.candidateSetItemResponse != null) {
            if (item.candidateSetItemResponse.size > 0) {
                // The current user's own rating is the responder entry
                var response =
                    item.candidateSetItemResponse.find { res -> res.isResponder!! }
                response?.let { res ->
                    holder.ratingBar.rating = res.rating!!
                    if (res.rating!! > 0F) {
                        holder.delete.show()
                    } else holder.delete.gone()
                    // Sets the local rating to zero, sends 0 to the server, and rebinds the row
                    // 200 ms later using the position captured at bind time.
                    holder.delete.setOnClickListener {
                        res.rating = 0F
                        saveResponse(0F, item)
                        Handler().postDelayed({ notifyItemChanged(position, Unit) }, 200)
                        holder.delete.gone()
                    }
                }
                // The nested list holds only the other people's ratings. With 3 responses of which
                // one is the user's own, it gets 2 entries and the label reads "See Ratings(2)".
                val list =
                    ArrayList<CandidateSetItemResponse>(item.candidateSetItemResponse.filter { res -> !res.isResponder!! })
                val adapter =
                    ResumeCandidateRatingSummeryAdapter(list)
                adapter.entityType = Entities.RATING.entity
                holder.recyclerView.adapter = adapter
            } else holder.ratingBar.rating = 0F
        }

        // The listener is attached after the rating has been set, and the fromUser check also
        // ignores changes made in code, so only the user's touches trigger a save.
        holder.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                if (!fromUser) return@OnRatingBarChangeListener
                // Updating the user's own entry in place lets a later rebind show the new value.
                // If there is no such entry, only the request is sent.
                item.candidateSetItemResponse?.find { res -> res.isResponder == true }?.rating = rating
                if (rating > 0F) {
                    holder.delete.show()
                } else holder.delete.gone()
                saveResponse(rating, item)
            }
        // For example, evaluationRating 4.5 and numberOfRates 2 display as "4.5(2)".
        holder.skillRatingCount.text = "${item.evaluationRating}(${item.numberOfRates})"
        holder.progressBar.progress = item.evaluationRatingProgress
        if (item.candidateSetItemResponse != null) {
            if (item.isExpanded) {
                holder.recyclerView.show()
                holder.seeMore.text = "Hide Ratings(${holder.recyclerView.adapter?.itemCount})"
                holder.bottomSeprator.show()
                holder.topSeprator.show()
                holder.arrow.setImageResource(R.drawable.ic_arrow_up)
            } else {
                holder.recyclerView.gone()
                holder.seeMore.text = "See Ratings(${holder.recyclerView.adapter?.itemCount})"
                holder.arrow.setImageResource(R.drawable.ic_arrow_down)
                holder.bottomSeprator.gone()
                holder.topSeprator.gone()
            }
        }
        if (item.candidateSetItemResponse != null) {
            // The row appears whenever any response exists. If the only response is the user's
            // own, the nested count shown is 0.
            if (item.candidateSetItemResponse.size >= 1) {
                holder.seeMoreLayout.show()
            } else holder.seeMoreLayout.gone()
        }


    }

    /**
     * Sends one rating update as a key/value map. Both callbacks are empty, so errors are ignored
     * and the local rating is kept either way.
     */
    fun saveResponse(rating: Float, candidateSetItem: CandidateSetItem) {
        val map = HashMap<String, Any?>()
        map.put("Type", Entities.RATING.entity)
        map.put("InteviewVacancySetId", inteviewVacancySetId)
        map.put("VacancySetId", vacancySetId)
        map.put("SetItemId", candidateSetItem.id)
        map.put("Rating", rating)
        interviewManager.doneInterviewSets(map, object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
            }
        })
    }

}
