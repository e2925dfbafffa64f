/*
 * Lists the interviewers of a meeting, each with their name and a text avatar made from a prefix
 * of that name. The list is passed in the constructor, and getItemCount and onBindViewHolder read
 * it directly. Changes to it therefore show only after the owner calls a notify method.
 */
package ui.Fragments.Interviews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import models.Interview

import ui.CustomViews.CircularImageView
import ui.CustomViews.CustomTextview

import utils.CustomColorGenerator
import utils.TextUtil

class InterviewMeetingAdapter(  var dataList: ArrayList<Interview.Interviewer>) :
    RecyclerView.Adapter<InterviewMeetingAdapter.ViewHolder>() {

    var interviewSetId: Int? = null
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterviewMeetingAdapter.ViewHolder {
        context = parent.context
        var view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_interview_meeting, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Binding sets only the name and the avatar letters.
     */
    override fun onBindViewHolder(holder: InterviewMeetingAdapter.ViewHolder, position: Int) {
        val model = dataList[position]

        holder.name.setText(model.name)

        // A blank name falls back to "I", so getNamePrefix never receives a blank string from
        // here.
        var prefix:String                  =  if(model.name.isBlank()) "I" else model.name
        val color                    = CustomColorGenerator.MATERIAL.getColor(TextUtil.getNamePrefix(prefix))
        setImageBgAvatar(holder,color,TextUtil.getNamePrefix(prefix))

    }

    /**
     * Public, but in this class it is called only from onBindViewHolder; it shows the prefix view
     * and sets its letters.
     */
    fun setImageBgAvatar(holder: InterviewMeetingAdapter.ViewHolder, color: Int, name: String) {
        holder.prfix.visibility = View.VISIBLE
        holder.prfix.setText(name)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name = view.findViewById<CustomTextview>(R.id.tv_meeting_person_name)
        var email = view.findViewById<CustomTextview>(R.id.tv_meeting_person_email)
        var prfix = view.findViewById<TextView>(R.id.tv_prefix)
        var image = view.findViewById<CircularImageView>(R.id.iv_userImg)
    }

}
