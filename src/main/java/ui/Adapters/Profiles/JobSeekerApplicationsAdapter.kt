/*
 * Shows a job seeker's vacancy applications as cards, each with a company logo, labels, locations,
 * salary text, time since applying and a status badge coloured by application status. The adapter
 * holds one list, which setVacancies replaces and addVacancies extends, and both trigger a full
 * rebind. The context is captured in onCreateViewHolder and then read with !! by binding and by
 * both click handlers, so it must be set before any of them run. Tapping a card opens vacancy
 * details, with a 300 ms debounce shared by all rows. Tapping the interviews count opens the
 * resume screen, but only when the count is above zero.
 */
package ui.Adapters.Profiles

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.App

import com.bumptech.glide.Glide
import com.landalin.vacancies.R

import constants.JobApplicationStatus

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import models.VacanciesModels.Vacancies.Vacancy

import ui.Fragments.Agency.models.ProfileTypes
import ui.activities.VacancyMainActivity

import utils.DateUtils
import utils.PublicData
import utils.Util

/**
 * jobSeekerId is sent as "candidateId" in both navigation bundles built by the ViewHolder.
 */
class JobSeekerApplicationsAdapter(val jobSeekerId : Int)
    : RecyclerView.Adapter<JobSeekerApplicationsAdapter.ViewHolder>() {

    private var vacancies: ArrayList<Vacancy> = arrayListOf()
    /**
     * Set from the parent in onCreateViewHolder; every later use dereferences it with !!, so it is
     * null until the first holder is created.
     */
    private var context: Context? = null
    /**
     * Initialised at construction and shared by all holders, so a tap within 300 ms of the adapter
     * being created is ignored, as is any tap within 300 ms of the last accepted one on any row.
     */
    private var mLastClickTime = System.currentTimeMillis()
    var openBgColor = "#19367dff"
    var openColor = "#6e92f2"


    companion object{
        /**
         * Minimum gap in milliseconds between two accepted card taps, compared against
         * mLastClickTime in onClick.
         */
        private const val CLICK_TIME_INTERVAL = 300L
    }
    /**
     * Stores the caller's list itself rather than a copy, then rebinds every row.
     */
    fun setVacancies(vacancies: ArrayList<Vacancy>) {
        this.vacancies = vacancies
        notifyDataSetChanged()
    }
    /**
     * Inserting at index size is the same as appending; the whole set is notified rather than only
     * the inserted range.
     */
    fun addVacancies(vacancies: ArrayList<Vacancy>) {
        this.vacancies.addAll(this.vacancies.size,vacancies)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobSeekerApplicationsAdapter.ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_job_seeker_application, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return vacancies!!.size
    }

    override fun onBindViewHolder(holder: JobSeekerApplicationsAdapter.ViewHolder, position: Int) {
        val data = vacancies!!.get(position)
        Glide.with(context!!)
            .load( data.companyProfile)
            .error(R.drawable.ic_no_logo)
            .placeholder(R.drawable.ic_no_logo)
            .into(holder.companyLogo)

        // The label depends on the globally selected profile, not on the vacancy being bound.
        if (PublicData.selectedProfile == ProfileTypes.JOB_SEEKER) {
            holder.companyLabel.text = context!!.getString(R.string.hiring_for)
        }
        else {
            holder.companyLabel.text = context!!.getString(R.string.company)
        }

        // The applied marker is hidden on every row of this list.
        holder.appliedTextView.visibility = View.GONE
        holder.vacancyName.text = data.name
        holder.companyName.text = data.company
        holder.presenceType.text = data.presence
        holder.workTime.text = data.workTime
        holder.postedBy.text = data.postedby

        setLocations(data,holder)
        setSalaryData(data,holder)
        setAppliedData(data,holder)

        // For example, two interviews give "Interviews: 2" with the localized label.
        holder.interviewsCount.text = String.format("%s: %d", context!!.getString(R.string.interviews), data.interviewsCount)
        // A null currency symbol becomes an empty string; for example, symbol "$" and 1500 give
        // "Expected salary: $ 1500".
        holder.expectedSalary.text = String.format("%s: %s %d", context!!.getString(R.string.expected_salary), data.salaryCurrencySymbol ?: "", data.expectedSalary)

        holder.status.text = data.jobApplicationStatus
        // The colour is a hex string with no leading '#', which the next two lines prefix.
        val color = JobApplicationStatus.fromInt(data.jobApplicationStatusId).getColor()

        // Prefixing "20" to a six-digit colour makes it ARGB with alpha 0x20 (32 of 255), giving a
        // faint background; for example, "4CAF50" gives #204CAF50, while the text uses the opaque
        // #4CAF50.
        holder.status.setBackgroundColor(Color.parseColor("#20$color"))
        holder.status.setTextColor(Color.parseColor("#$color"))
    }






    /**
     * Three locations show the first name followed by " +2", one location shows just its name, and
     * an empty list shows "". When the list is null, the text view is not touched.
     */
    private fun setLocations(data: Vacancy, holder: JobSeekerApplicationsAdapter.ViewHolder) {
        if (data.vacancyLocations != null) {
            if (data.vacancyLocations.size > 1) {
                holder.location.text =
                    data.vacancyLocations[0].locationName + " +" + (data.vacancyLocations.size-1)
            } else if (data.vacancyLocations.size == 1) {
                holder.location.text =
                    data.vacancyLocations[0].locationName
            } else {
                holder.location.text = ""
            }
        }
    }

    /**
     * The display value chooses the text: "StartFrom" shows only the minimum, "UpTo" only the
     * maximum, and any other value the range. For example, symbol "€" with 1000 and 2000 gives "€
     * 1000-2000".
     */
    private fun setSalaryData(data: Vacancy, holder: JobSeekerApplicationsAdapter.ViewHolder) {
        if (data.isSalaryIsVisible) {
            if (data.display == "StartFrom") {
                holder.salary.text = String.format("%s %s %d", context!!.getString(R.string.salary_from), data.salaryCurrencySymbol ?: "", data.salaryRange.minimumSalary)
            } else if (data.display == "UpTo") {
                holder.salary.text = String.format("%s %s %d", context!!.getString(R.string.up_to), data.salaryCurrencySymbol ?: "", data.salaryRange.maximumSalary)
            } else {
                holder.salary.text = String.format("%s %d-%d", data.salaryCurrencySymbol ?: "", data.salaryRange.minimumSalary, data.salaryRange.maximumSalary)
            }
        } else {
            // Salary text is replaced by the confidential string whenever isSalaryIsVisible is
            // false, whatever the display value.
            holder.salary.text = Util.getString(R.string.confidential)
        }
    }

    private fun setAppliedData(data: Vacancy, holder: JobSeekerApplicationsAdapter.ViewHolder) {
        // A new formatter is built on every bind. Its pattern requires milliseconds, so a
        // timestamp without the ".SSS" part fails to parse.
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        try {
            // appliedOn must be a UTC timestamp with milliseconds. On a parse failure the
            // exception is logged and appliedDate is cleared.
            val createdAt = fmt.parse(data.appliedOn)
            // The difference between the current time and the parsed application time is inserted
            // into the applied_at string.
            holder.appliedDate.text = context!!.getString(R.string.applied_at, DateUtils.getDateDiff(Date(), createdAt))
        } catch (e: ParseException) {
            e.printStackTrace()
            holder.appliedDate.text = ""
        }
    }


    /**
     * Any value the caller passes is ignored; stable IDs are always switched on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }



    /**
     * Declared inner so it can read the adapter's vacancies, context, mLastClickTime and
     * jobSeekerId.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var companyLogo: ImageView
        var vacancyName: TextView
        var appliedTextView: TextView
        var companyLabel: TextView
        var companyName: TextView
        var location: TextView
        var presenceType: TextView
        var workTime: TextView
        var salary: TextView
        var postedBy: TextView
        var interviewsCount: TextView
        var expectedSalary: TextView
        var appliedDate: TextView
        var status: TextView


        init {
            companyLogo = view.findViewById(R.id.iv_logo)
            vacancyName = view.findViewById(R.id.tv_name)
            appliedTextView = view.findViewById(R.id.tv_is_applied)
            companyLabel = view.findViewById(R.id.tv_company_label)
            companyName = view.findViewById(R.id.tv_company_name)
            location = view.findViewById(R.id.tv_location)
            presenceType = view.findViewById(R.id.tv_presence_type)
            workTime = view.findViewById(R.id.tv_work_time)
            salary = view.findViewById(R.id.tv_salary)
            postedBy = view.findViewById(R.id.tv_posted_by)
            interviewsCount = view.findViewById(R.id.tv_interviews_count)
            expectedSalary = view.findViewById(R.id.tv_expected_salary_count)
            appliedDate = view.findViewById(R.id.tv_applied_date)
            status = view.findViewById(R.id.tv_status)
            // The card-wide listener leads to onClick; interviewsCount sets its own listener
            // below, so taps on it are handled there instead.
            view.setOnClickListener(this)

            interviewsCount.setOnClickListener {
                // Navigates only when the application has at least one interview; this path has no
                // debounce.
                if (vacancies[adapterPosition].interviewsCount > 0){
                    val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("candidateId", jobSeekerId)
                    // Asks the resume screen to open on tab position 1.
                    bundle.putInt("SelectTabPosition", 1)
                    bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_RESUME_HOME.getName())
                    intent.putExtras(bundle)
                    context!!.startActivity(intent)
                }
            }
        }

        override fun onClick(v: View?) {
            // The position is read when the tap arrives and is used for every field placed in the
            // bundle.
            val position = adapterPosition
            // Prevent Multiple Clicks
            val currentClickTime = System.currentTimeMillis()
            val elapsedTime = currentClickTime - mLastClickTime
            // ignore click event if this happened within the specified interval time
            if (elapsedTime < CLICK_TIME_INTERVAL) {
                return
            }
            // The timestamp is updated only for accepted taps, so a burst of taps is measured from
            // the last accepted one.
            mLastClickTime = currentClickTime
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("vacancyId", vacancies!![position].vacancyId)
            bundle.putString("vacancyName", vacancies!![position].name)
            bundle.putInt("vacancyStatus", vacancies!![position].statusCode)
            // The whole Vacancy is sent as a Parcelable alongside its separate ID, name, status
            // and application ID fields.
            bundle.putParcelable("vacancy", vacancies!![position])
            bundle.putInt("candidateId", jobSeekerId)
            bundle.putInt("JobApplicationId", vacancies!![position].jobApplicationId)
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_DETAILS_HOME.getName())
            intent.putExtras(bundle)
            context!!.startActivity(intent)
        }
    }
}
