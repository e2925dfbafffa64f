/*
 * Shows education entries as rows with school, degree and a date label derived from each entry's
 * start date. setEducations replaces the list reference and redraws every row. Each holder
 * registers itself as its row's click listener and also stores itself in the adapter's
 * mClickListener field, so that field holds the most recently created holder.
 */
package ui.Adapters.NewResume

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import models.candidateModels.Education

import ui.CustomViews.CustomTextview

import utils.DateUtils

class NewResumeEducationAdapter : RecyclerView.Adapter<NewResumeEducationAdapter.EducationHolder>() {
    private var mEducations = ArrayList<Education>()
    private var mClickListener: View.OnClickListener? = null

    /**
     * The given list is kept by reference, so later changes made to it appear only after another
     * notify call.
     */
    fun setEducations(educations: ArrayList<Education>) {
        mEducations = educations
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_resume_education, parent, false)
        return EducationHolder(view)
    }

    override fun onBindViewHolder(holder: EducationHolder, position: Int) {
        holder.univesityName.text = mEducations[position].school
        holder.educationDegree.text = mEducations[position].degree
        // dateFrom must match a UTC timestamp with milliseconds, such as
        // "2015-09-01T00:00:00.000". The parsed date and the current time are passed to
        // DateUtils.getDateDiff. A mismatch throws ParseException, which is logged and leaves the
        // date text from an earlier bind.
        val sd = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        sd.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val date1 = sd.parse(mEducations[position].dateFrom)
            holder.date.text = DateUtils.getDateDiff(Date(), date1!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return mEducations.size
    }

    inner class EducationHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var univesityName: CustomTextview
        var educationDegree: CustomTextview
        var date: CustomTextview

        override fun onClick(view: View) {
            adapterPosition
        }

        init {
            univesityName = view.findViewById(R.id.tv_school_name)
            educationDegree = view.findViewById(R.id.tv_dpt_name)
            date = view.findViewById(R.id.tv_date)
            mClickListener = this
            view.setOnClickListener(mClickListener)
        }
    }
}
