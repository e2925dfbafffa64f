/*
 * Shows candidate set items as rows in one of two modes. In facts mode a row shows its threshold
 * and condition values. In any other mode it shows an editable rating bar, with other people's
 * answers in a nested list built by ResumeCandidateRatingSummeryAdapter from
 * candidateSetItemResponse. A see-more toggle flips the item's isExpanded flag and rebinds the
 * row. Rating changes and clears are written into the responder's response object and sent to the
 * server through saveResponse. entityType, vacancySetId, inteviewVacancySetId and interviewManager
 * must be set before rows are rated, and a lateinit interviewManager that was never set throws on
 * first use.
 */
package ui.Adapters.ResumeAdapters

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import models.CandidateSetItem
import models.CandidateSetItemResponse

import rest.InterviewManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomViews.FixRecyclerView
import ui.Fragments.Interviews.Entities

class ResumeCandidateFactAdapter(var items: ArrayList<CandidateSetItem>) : RecyclerView.Adapter<ResumeCandidateFactAdapter.ViewHolder>() {

    /**
     * Only an exact match with Entities.FACTS.entity selects facts mode; null or any other value
     * selects the rating layout.
     */
    var entityType : String? = null
    var vacancySetId: Int = 0
    var inteviewVacancySetId: Int = 0
    lateinit var interviewManager: InterviewManager
    /**
     * Reassigned from the parent each time a view holder is created.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_resume_fact_set, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]

        holder.skillName.text = item.title
        if(entityType == Entities.FACTS.entity){
            holder.threshValue.text = item.thresholdvalue.toString()
            holder.conditionValue.text = item.condition.toString()
            holder.threshLayout.show()
            holder.ratingBar.gone()
            holder.answer.gone()
            holder.clearRating.gone()
        }
        else{
            holder.threshLayout.gone()
            holder.ratingBar.show()
            holder.answer.show()
            holder.clearRating.gone()
            // The old listener is removed before the rating is reset, so restoring the value on a
            // recycled row does not call the previous item's listener and send a save for the
            // wrong item.
            holder.ratingBar.onRatingBarChangeListener = null
            holder.ratingBar.rating = 0f

            // When the response list is null, the bar keeps the 0 set just above.
            item.candidateSetItemResponse?.let {
                if(it.size > 0){
                    // the responder's own answer drives the editable rating bar
                    val responderAns = it.firstOrNull{ it.isResponder!! }
                    responderAns?.let { response ->
                        holder.ratingBar.rating = response.rating!!
                        if(response.rating!! > 0) holder.clearRating.show() else holder.clearRating.gone()
                        holder.clearRating.setOnClickListener{
                            response.rating = 0f
                            saveResponse(0f, item)
                            // After 200 ms the row is rebound with a Unit payload, so the bar and
                            // nested list are redrawn from the updated model.
                            Handler().postDelayed({
                                notifyItemChanged(position, Unit)
                            }, 200)
                            holder.clearRating.gone()
                        }
                    }

                    // answers from everyone except the responder
                    val list = it.filter { !it.isResponder!! }
                    val adapter = ResumeCandidateRatingSummeryAdapter(ArrayList(list))
                    adapter.entityType = Entities.RATING.entity
                    holder.recyclerView.adapter = adapter
                }
                else {
                    holder.ratingBar.rating = 0f
                }
            }

            // fromUser is ignored, so every change that reaches this listener is saved.
            holder.ratingBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

                    if(rating > 0) holder.clearRating.show() else holder.clearRating.gone()

                    // Storing the rating in the model lets a later rebind restore it. When there
                    // is no responder response, the value only reaches the server.
                    item.candidateSetItemResponse?.find { it.isResponder == true }?.rating = rating
                    holder.ratingBar.rating = rating
                    saveResponse(rating, item)
                }
            }
        }

        item.candidateSetItemResponse?.let {
            // The toggle shows only with two or more responses; with zero or one it is hidden.
            if(it.size > 1){
                holder.seeMoreLayout.show()
            }else holder.seeMoreLayout.gone()
        }

        item.candidateSetItemResponse?.let{

            // Each response gets the item's threshold value so the nested adapter can show it next
            // to the answer.
            it.forEach { it ->
                it.thresholdvalue = item.thresholdvalue
            }

            // In facts mode every response is listed. Otherwise the responder's own answer is left
            // out, because it is already shown on the rating bar. A null isResponder throws here.
            val adapter = ResumeCandidateRatingSummeryAdapter(if(entityType == Entities.FACTS.entity) it else ArrayList(it.filter { !it.isResponder!! }))
            adapter.entityType = entityType
            holder.recyclerView.adapter = adapter
        }

        item.candidateSetItemResponse?.let {
            val size =it.size
            if(item.isExpanded) {
                holder.recyclerView.show()
                // The count covers all responses, including the responder's. For example, three
                // responses in expanded facts mode read "Hide Facts(3)".
                holder.seeMore.text = (if(entityType == Entities.FACTS.entity) "Hide Facts(" else "Hide answers (") + size + ')'
                holder.arrow.setImageResource(R.drawable.ic_arrow_up)
                holder.topSeprator.show()
                holder.bottomSeprator.show()
            }
            else{
                holder.recyclerView.gone()
                holder.seeMore.text = (if(entityType == Entities.FACTS.entity) "See Facts(" else "See answers (") + size+ ')'
                holder.arrow.setImageResource(R.drawable.ic_arrow_down)
                holder.topSeprator.gone()
                holder.bottomSeprator.gone()
            }
        }
    }

    /**
     * The map keys form the request body. Both callbacks are empty, so success and failure are
     * ignored and the local rating is never rolled back.
     */
    fun saveResponse(rating: Float, candidateSetItem: CandidateSetItem){
        val request = HashMap<String,  Any?>()

        request["Type"] = Entities.RATING.entity
        request["InteviewVacancySetId"] = inteviewVacancySetId
        request["VacancySetId"] = vacancySetId
        request["SetItemId"] = candidateSetItem.id
        request["Rating"] = rating

        interviewManager.doneInterviewSets(request, object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
            }
        })
    }

    /**
     * Declared inner so the click handler can reach items and notifyItemChanged on the outer
     * adapter.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var skillName: TextView = view.findViewById(R.id.tv_question_name)
        var threshValue: TextView = view.findViewById(R.id.tv_tresh_value)
        var conditionValue: TextView = view.findViewById(R.id.tv_condition_value)
        var ratingBar: RatingBar = view.findViewById(R.id.ratingBar)
        var seeMore: TextView = view.findViewById(R.id.tv_see_more_facts)
        var seeMoreLayout: LinearLayout = view.findViewById(R.id.linear_see_more_facts)
        var recyclerView: FixRecyclerView = view.findViewById(R.id.rc_items)
        var arrow: ImageView = view.findViewById(R.id.iv_arrow_fact)
        var topSeprator: View = view.findViewById(R.id.view_top_seprator)
        var bottomSeprator: View = view.findViewById(R.id.view_bottom_seprator)
        var threshLayout: LinearLayout = view.findViewById(R.id.linear_fact)
        var answer: TextView = view.findViewById(R.id.tv_question_answer)
        var clearRating: ImageView = view.findViewById(R.id.iv_clear_rating)

        init {
            seeMoreLayout.setOnClickListener{
                // Flips the stored flag rather than the views; the rebind then reads isExpanded to
                // show or hide the nested list, arrow and separators.
                items[adapterPosition].isExpanded  = !items[adapterPosition].isExpanded
                notifyItemChanged(adapterPosition, null)
            }
        }
    }
}
