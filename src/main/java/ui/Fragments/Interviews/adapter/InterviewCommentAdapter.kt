/*
 * Shows interview comments in a RecyclerView, each with author name, a letter avatar, text, date
 * and an optional nested list of attachments. The owner fills it through setList. onBindViewHolder
 * then reads each Comment and, when it has attachment results, gives that row's inner list its own
 * CommentsAttachementAdapter with this adapter as click listener. A click on an attachment comes
 * back here and opens its url with an ACTION_VIEW intent, using the context taken in
 * onCreateViewHolder.
 */
package ui.Fragments.Interviews.adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import interfaces.AttachementClickListener

import models.Attachement
import models.candidateModels.Comment

import ui.Adapters.Comments.CommentsAttachementAdapter
import ui.CustomViews.CircularImageView
import ui.CustomViews.CustomTextview
import ui.CustomViews.FixRecyclerView

import utils.CustomColorGenerator
import utils.TextUtil

class InterviewCommentAdapter(var fragmentManager: FragmentManager) : RecyclerView.Adapter<InterviewCommentAdapter.ViewHolder>(),
    AttachementClickListener {

    /**
     * Set from the parent each time a holder is created; openBrowser needs it, so a holder must
     * have been created before any attachment click arrives.
     */
    lateinit var context: Context
    var dataList: ArrayList<Comment> = arrayListOf()
    /**
     * Holds only the attachment adapter built by the latest bind that had attachments, because
     * each such bind replaces it.
     */
    var attachmentAdapter: CommentsAttachementAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterviewCommentAdapter.ViewHolder {
        context = parent.context
        var view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_new_comments, parent, false)
        return ViewHolder(view)
    }
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Copies the given items into dataList instead of keeping the caller's list, then redraws
     * every row.
     */
    fun setList(list: ArrayList<Comment>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InterviewCommentAdapter.ViewHolder, position: Int) {
        val modal = dataList[position]

        // When createdByName is null, this bind leaves the name and avatar views unchanged. A
        // blank name such as "  " falls back to "I" before the prefix is taken, so getNamePrefix
        // never gets a blank string from here.
        modal.createdByName?.let {
            holder.name.setText(it)
            var prefix:String                  =  if(it.isBlank()) "I" else it
            val color                    = CustomColorGenerator.MATERIAL.getColor(TextUtil.getNamePrefix(prefix))
            setImageBgAvatar(holder,color,TextUtil.getNamePrefix(prefix))
        }

        holder.desc.setText(modal?.text)

        holder.date.setText(modal?.formatedStartDate)

        // A null or empty list hides the attachment block. Otherwise a new adapter is built over
        // this row's items and set on the inner list.
        modal.blobFileResult?.let {
            if(it.isNullOrEmpty() || it.size==0){
                holder.attachmentLinearFeedback.visibility = View.GONE
            }else {
                holder.attachmentLinearFeedback.visibility = View.VISIBLE
                attachmentAdapter = CommentsAttachementAdapter(it,this)
                attachmentAdapter!!.notifyDataSetChanged()
                holder.rvAttachments.adapter = attachmentAdapter
            }
        }?: kotlin.run {
            holder.attachmentLinearFeedback.visibility = View.GONE
        }

    }

    /**
     * Makes the prefix view visible and puts the given letters in it.
     */
    private fun setImageBgAvatar(holder: ViewHolder, color: Int, name: String) {
        holder.prfix.visibility = View.VISIBLE
        holder.prfix.setText(name)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name = view.findViewById<CustomTextview>(R.id.tv_comment_name)
        var date = view.findViewById<CustomTextview>(R.id.tv_comment_date)
        var desc = view.findViewById<CustomTextview>(R.id.tv_comment_text)
        var prfix = view.findViewById<TextView>(R.id.tv_prefix)
        var image = view.findViewById<CircularImageView>(R.id.iv_userImg)
        var attachmentLinearFeedback                                        : LinearLayout = view.findViewById(R.id.ll_attachment)
        var rvAttachments                              : FixRecyclerView = view.findViewById(R.id.rc_attachments)
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for a row at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun openBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(browserIntent)
    }

    /**
     * Turns the attachment's url into a string and opens it in whatever app handles ACTION_VIEW.
     */
    override fun onAttachemnetClicked(attachment: Attachement,position: Int) {
        openBrowser(attachment.url.toString())
    }

    override fun onAttachemnetDeleteClicked(attachment: Attachement,position: Int) {
    }

    override fun onPlayRecordClicked(attachment: Attachement, position: Int, mp: MediaPlayer?) {
    }

}
