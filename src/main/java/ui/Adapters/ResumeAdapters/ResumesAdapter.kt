/*
 * Shows a list of Resume entries as cards with name, location, email, phone and a LinkedIn icon,
 * and routes taps into fragments of the hosting VacancyMainActivity. Tapping a card opens the
 * resume home screen for that candidate. The more icon opens a menu whose edit entry opens the
 * general-information editor, and the LinkedIn icon opens the profile link or, on long press,
 * copies it. Listeners are attached once per holder and find their row through adapterPosition at
 * click time. context is captured in onCreateViewHolder and must be a VacancyMainActivity, since
 * every navigation path casts it.
 */
package ui.Adapters.ResumeAdapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import extentions.gone
import extentions.invisible
import extentions.show

import models.Resume.Resume

import ui.Fragments.Interviews.HigherResumeHomeFragment
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment
import ui.activities.VacancyMainActivity

import utils.FragmentUtils
import utils.TextUtil

class ResumesAdapter(var resumes:ArrayList<Resume>):RecyclerView.Adapter<ResumesAdapter.ViewHolder>() {

    lateinit var context:Context
    /**
     * Read only in the ViewHolder init block, so it affects holders created after it is set;
     * holders that already exist keep their more icon.
     */
    var isMyCandidate: Boolean = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_resume,parent,false)
        return ViewHolder(view)

    }

    /**
     * Swaps in the caller's list as it is, without copying it, and redraws every row.
     */
    fun setDataSource(items: ArrayList<Resume>) {
        resumes = items
        notifyDataSetChanged()
    }

    /**
     * Appends to whatever list the adapter holds, which may be one a caller passed in, and redraws
     * every row rather than only the new range.
     */
    fun addItems(items: ArrayList<Resume>) {
        if (resumes == null) {
            resumes = arrayListOf()
        }
        resumes.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return resumes.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = resumes[position]
        holder.username.text = items.fullName
        if(items.location != null){
            // An empty location shows "Not Specified". A null location shows the same.
            if(items.location?.length == 0){
                holder.position.text = "Not Specified"
            }
            else{
                holder.position.text = items.location.toString()
            }
        }
        else{
            holder.position.text = "Not Specified"
        }


        // A null, empty or whitespace-only email shows "---"; the phone below follows the same
        // rule.
        if(items.email != null){
            holder.email.text =   if (items.email.isNullOrBlank()) "---" else  items.email

        }
        else{
            holder.email.text = "---"
        }


        if(items.phone != null){
            holder.mobile.text = if(items.phone.isNullOrBlank()) "---" else items.phone
        }
        else{
            holder.mobile.text = "---"
        }


        // The icon shows when there is at least one linkedin entry or a linkedInURL; otherwise it
        // is made invisible, which keeps its space in the row, unlike gone.
        if(items?.linkedin != null && items?.linkedin?.size!! > 0 )
        {
            holder.linkedin.show()
        }
        else{

            if(items.linkedInURL == null){
                holder.linkedin.invisible()
            }
            else{
                holder.linkedin.show()
            }

        }


    }


    /**
     * Builds the edit/delete menu anchored on the tapped view with delete hidden, so edit is the
     * only action handled.
     */
    fun showOptionPopup(v: View, position: Int) {
        val popupMenu = PopupMenu(v.context, v)
        popupMenu.menuInflater.inflate(R.menu.menu_edit_delete, popupMenu.menu)
        popupMenu.menu.findItem(R.id.action_delete).isVisible = false
        popupMenu.show()

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_edit -> {


                    val bundle = Bundle()
                    bundle.putBoolean("isEdit",true)
                    // A resume without a potentialCandidateId is sent with id 0.
                    bundle.putInt("resumeId_",resumes[position].potentialCandidateId ?: 0)

                    FragmentUtils.addFragment(
                        (context as VacancyMainActivity).supportFragmentManager,
                        ResumeGeneralInfoFragment(),
                        true,
                        context.getString(R.string.general_information),
                        bundle
                    )
                }
            }
            // Returning false reports the menu click as not consumed.
            false
        }
    }

    inner class ViewHolder(item:View):RecyclerView.ViewHolder(item)
    {
        val username:TextView = item.findViewById(R.id.tv_candidate_name)
        val position:TextView = item.findViewById(R.id.tv_position)
        val email:TextView = item.findViewById(R.id.tv_email)
        val mobile:TextView = item.findViewById(R.id.tv_mobile)
        val linkedin:ImageView= item.findViewById(R.id.ivLinked)
        val ivMore:ImageView= item.findViewById(R.id.ivMore)



        /**
         * Listeners are set once here rather than in onBindViewHolder, so binding a recycled
         * holder does not attach them again.
         */
        init {
            if(isMyCandidate) {
               ivMore.gone()
            }
            item.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("requestServerCall", true)
                // candidateId and candidateName are read from the row at tap time and passed to
                // HigherResumeHomeFragment with requestServerCall set to true.
                bundle.putInt("candidateId", resumes[adapterPosition].potentialCandidateId!!)
                bundle.putString("candidateName",resumes[adapterPosition].fullName)
                FragmentUtils.addFragment(
                    (context as VacancyMainActivity).supportFragmentManager,
                    HigherResumeHomeFragment(),
                    true,
                    context.getString(R.string.resume),
                    bundle
                )

            }

            ivMore.setOnClickListener {
                showOptionPopup(it,adapterPosition)
            }


            // linkedInURL takes priority; without it, the first linkedin entry's contactTypeName
            // is opened as the site.
            linkedin.setOnClickListener {
                val items = resumes[adapterPosition]
                if(items.linkedInURL != null)
                    TextUtil.openSite(items.linkedInURL,context)
                else{
                    val item_ = resumes[adapterPosition]
                    TextUtil.openSite(item_?.linkedin?.get(0)?.contactTypeName,context)
                }




            }

            // Copies only linkedInURL, not the linkedin-list fallback used on tap, then confirms
            // with a short toast; returning true consumes the long press so no click follows.
            linkedin.setOnLongClickListener {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", resumes[adapterPosition].linkedInURL)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Link Copied", Toast.LENGTH_SHORT).show()
                true
            }
        }
    }

}
