/*
 * Lists a resume's references as rows of item_new_resume_referance, showing each reference's full
 * name, job title with organization, email and phone. The adapter starts empty. setReferances
 * replaces the list by reference and calls notifyDataSetChanged, so all rows are rebound. Each
 * holder looks up its four text views once when it is created and registers itself as its row's
 * click listener.
 */
package ui.Adapters.NewResume

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landalin.vacancies.R
import java.util.ArrayList
import models.candidateModels.Referance
import ui.CustomViews.CustomTextview

class NewResumeReferenceAdapter : RecyclerView.Adapter<NewResumeReferenceAdapter.ReferanceHolder>() {
    private var mClickListener: View.OnClickListener? = null
    private var mReferances: ArrayList<Referance> = ArrayList()

    fun setReferances(referances: ArrayList<Referance>) {
        mReferances = referances
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferanceHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_resume_referance, parent, false)
        return ReferanceHolder(v)
    }

    override fun onBindViewHolder(holder: ReferanceHolder, position: Int) {
        holder.referanceName.setText(mReferances.get(position).getFullName())
        // The job title and organization are joined into one line with " ," between them. For
        // example, "Manager" and "Sales" give "Manager ,Sales".
        holder.referanceJobTitle.setText(mReferances.get(position).getJobTitle() + " ," +
                mReferances.get(position).getOrganizationName())
        holder.referanceEmail.setText(mReferances.get(position).getEmail())
        holder.referanceMobile.setText(mReferances.get(position).getPhone())
    }

    override fun getItemCount(): Int = mReferances.size

    inner class ReferanceHolder(view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {
        var referanceName: CustomTextview = view.findViewById(R.id.tv_ref_name)
        var referanceJobTitle: CustomTextview = view.findViewById(R.id.tv_ref_title)
        var referanceMobile: CustomTextview = view.findViewById(R.id.tv_ref_phone)
        var referanceEmail: CustomTextview = view.findViewById(R.id.tv_ref_email)

        init {
            // Every new holder replaces the adapter-level mClickListener with itself, so that
            // field refers only to the latest holder created.
            mClickListener = this
            view.setOnClickListener(mClickListener)
        }

        override fun onClick(view: View) {
            val adapterPosition = adapterPosition
        }
    }


}
