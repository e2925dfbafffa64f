/*
 * Lists resume attachments and draws each one with one of two layouts, chosen by its isUploading
 * flag. Uploading items show a progress bar, an amount-sent text and a cancel button. Finished
 * items show the file name, its extension and size, and an optional more-options icon. Button taps
 * are passed to the caller's callbacks as the row's current adapter position. The caller changes
 * the shared attachements list only through the mutator methods, so each change is followed by a
 * refresh.
 */
package ui.Fragments.resume.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import java.text.DecimalFormat

import ui.Fragments.resume.models.ResumeAttachement

class ResumeAddAttachmentAdapter(
    var attachements: ArrayList<ResumeAttachement>,
    val showOption: Boolean = true,
    val threeDotCallback: (view: View, pos: Int) -> Unit,
    val cancelCallback: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    lateinit var context: Context

    /**
     * Gives two decimal places, for example 0.9 becomes "0.90".
     */
    val df = DecimalFormat("0.00")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // viewType 1 comes from getItemViewType for items still uploading.
        return if (viewType == 1) {
            UploadVideoHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_resume_upload_file, parent, false
                )
            )
        } else {
            ViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_add_resume_attachement, parent, false
                )
            )
        }
    }

    /**
     * The position must be a valid index, or this throws. If the replacement has a different
     * isUploading value, RecyclerView rebinds the row with the other layout.
     */
    fun updateAttachement(resumeAttachement: ResumeAttachement, position: Int) {
        attachements[position] = resumeAttachement
        notifyItemChanged(position, Unit)
    }

    /**
     * Clears the flag on the item at index 0, where addAttachement(addToTop = true) puts new
     * uploads. A full refresh is needed because the row's view type changes.
     */
    fun uploadComplete(position: Int) {
        attachements[0].isUploading = false
        notifyDataSetChanged()
    }

    fun addAttachement(resumeAttachement: ResumeAttachement, addToTop: Boolean = false) {
        if (addToTop) {
            attachements.add(0, resumeAttachement)
        } else {
            attachements.add(resumeAttachement)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = attachements.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        val item = attachements[p]
        // The holder's class, not the view type, decides which bind runs.
        if (holder is UploadVideoHolder) {
            holder.bind(item)
        } else {
            (holder as ViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (attachements[position].isUploading) {
            return 1
        }
        return 0
    }

    inner class UploadVideoHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            // adapterPosition is read when the tap happens, so it reflects later insertions. It is
            // RecyclerView.NO_POSITION (-1) if the row is being removed.
            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                cancelCallback.invoke(adapterPosition)
            }
        }

        fun bind(item: ResumeAttachement) {

            view.findViewById<ProgressBar>(R.id.pbPercentage).progress = item.uploadProgress
            view.findViewById<TextView>(R.id.tvFileName).text = item.fileName
            // Progress is taken as a percentage from 0 to 100. For example, progress 45 with
            // fileSize 2.0 displays "0.90/" followed by fileSizeText. fileSize must be non-null
            // here, or the !! throws.
            val per = item.uploadProgress / 100f

            view.findViewById<TextView>(R.id.tvCurrentProgress).text =
                "${df.format(per * item.fileSize!!)}/${item.fileSizeText}"
        }
    }


    inner class ViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        init {
            // Set only once, when the holder is created, because showOption is fixed for the
            // adapter's lifetime.
            view.findViewById<ImageView>(R.id.ivMore).visibility =
                if (showOption) View.VISIBLE else View.GONE

            view.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                threeDotCallback.invoke(it, adapterPosition)
            }
        }

        fun bind(item: ResumeAttachement) {
            view.findViewById<TextView>(R.id.tvUploadFileName).text = item.fileName
            // Extension and size text are joined by a comma with no space.
            val data = "${item.fileExtention},${item.fileSizeText}"
            view.findViewById<TextView>(R.id.tvFileInfo).text = data
        }
    }
}
