/*
 * Shows a list of tags. Each row has a name, a checkbox and an options menu. Binding copies the
 * tag's name and isChecked into the row, and user checkbox changes go to TagCheckListener. The
 * options menu either opens AddTagFragment in edit mode or shows a confirm dialog whose positive
 * button sends the server delete. A successful delete removes the tag locally and posts
 * ReloadData. The popup, dialog and delete paths rely on context having been set by
 * onCreateViewHolder and on it being a VacancyMainActivity.
 */
package ui.Adapters.TagsAdapter

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import eventbus.ReloadData

import interfaces.DialogListener

import java.util.ArrayList
import java.util.HashMap

import models.Tag

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.AlertDailog
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomTextview
import ui.Fragments.Tags.AddTagFragment
import ui.Fragments.Tags.TagCheckListener
import ui.activities.VacancyMainActivity

import utils.FragmentUtils
import utils.Util

class ManagerTagsAdapter(var tags:ArrayList<Tag>,val selectedTags:ArrayList<Tag>?,val vacancyManager:VacanciesManager ,val tagCheckListener:TagCheckListener)
    :RecyclerView.Adapter<ManagerTagsAdapter.TagViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder and cast to VacancyMainActivity by the popup,
     * dialog, progress and fragment calls, so those fail if no view holder has been created yet.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        context = parent.context
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_manage_tag, parent, false)
        return TagViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(tagHolder: TagViewHolder, position: Int) {
        val tag: Tag = tags[position]
        tagHolder.tagName.text=tag.tagName
        // This programmatic change also fires the checkbox listener, which drops it because the
        // button is not pressed.
        tagHolder.select.isChecked=tag.isChecked
    }
    inner class TagViewHolder(view: View):RecyclerView.ViewHolder(view){
        /* Tag item views */
        val tagName: CustomTextview
        val moreOption: ImageView
        val select: AppCompatCheckBox

        init {

            tagName = view.findViewById(R.id.tv_tag_name)
            moreOption = view.findViewById(R.id.iv_more)
            select = view.findViewById(R.id.ch_select)
            /*

            * All listeners and onClicks
            **/
            moreOption.setOnClickListener { v: View ->
                showOptionsPopup(v, getAdapterPosition()) }

            // The tag is looked up by adapterPosition at tap time, so the listener receives the
            // tag currently bound to this row rather than the one bound when the holder was
            // created.
            select.setOnCheckedChangeListener{ buttonView: CompoundButton, isChecked: Boolean ->
                // handle user clicks only nor programatical
                if (buttonView.isPressed){
                    if(isChecked){
                        tagCheckListener.onTagChecked(tags[adapterPosition])
                    }else{
                        tagCheckListener.onTagUnChecked(tags[adapterPosition])
                    }
                }
            }
        }
    }

    /**
     * position is the adapter position at the moment of the click, and it is used as a direct
     * index into tags here and in editTag and confirmDeleteTag.
     */
    fun showOptionsPopup(v: View, position: Int) {
        val optionsMenu: PopupMenu
        val singleTagItem: Tag = tags[position]
        optionsMenu = PopupMenu(context, v, Gravity.END)
        val menuInflater = optionsMenu.getMenuInflater()
        menuInflater.inflate(R.menu.menu_edit_delete, optionsMenu.getMenu())

        optionsMenu.show()
        // Returns true for every item, including ones that match neither id, so the click is
        // always reported as consumed.
        optionsMenu.setOnMenuItemClickListener { item: MenuItem ->
            val menuItem = item.itemId
            if (menuItem == R.id.action_edit) {
                editTag(position)
            } else if (menuItem == R.id.action_delete) {
                confirmDeleteTag(position,context)
            }
            true
        }
    }
    /**
     * Only the positive button calls deleteTag, and both buttons dismiss the dialog. The title,
     * message and type are applied after show().
     */
    fun confirmDeleteTag(position: Int, context: Context) {
        val alertDailog = AlertDailog(context as VacancyMainActivity)
        alertDailog.setDialogListener(object : DialogListener {
            override fun onPositiveClicked() {
                deleteTag(position)
                alertDailog.dismiss()
            }

            override fun onNegativeClicked() {
                alertDailog.dismiss()
            }
        })
        alertDailog.show()
        alertDailog.setAlertTitle(Util.getString(R.string.delete_tag))
        alertDailog.setMessage(Util.getString(R.string.delete_tag_message))
        alertDailog.setAlertType(AlertDailog.TYPE_CONFIRM)
    }
    fun deleteTag(position: Int) {
        ProgressDailog.showProgressDailog(
            context as VacancyMainActivity,
            context!!.getString(R.string.delete),
            context!!.getString(R.string.please_wait)
        )

        // The request carries a single "id" entry holding the tag's myTagId, for example {"id":
        // 7}. A null myTagId throws at the !! before any request is made.
        val map=HashMap<String,Int>()
        map["id"]=tags[position].myTagId!!
        vacancyManager.deleteVacancyTag(map, object : Callback<ResponseBody> {
            // On a network failure only the progress dialog is dismissed, and tags and the list
            // stay unchanged.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                ProgressDailog.dismiss()
                // A non-2xx response leaves tags untouched, so the row stays visible.
                if (!response.isSuccessful) {
                    return
                }
                // Removes the entry at the position captured when the menu was opened. tags is
                // changed before notifyItemRemoved so the adapter count matches the removal
                // notification.
                tags.removeAt(position)
                EventBus.getDefault().post(ReloadData())
                notifyItemRemoved(position)
            }
        })
    }

    fun editTag(position: Int) {

        // The tag travels as a Parcelable under "TagModel", and "isEdit" set to true marks the
        // fragment as editing rather than adding.
        val bundle = Bundle()
        bundle.putParcelable("TagModel", tags[position])
        bundle.putBoolean("isEdit", true)

        FragmentUtils.replaceFragmentWithAnimation((context as VacancyMainActivity).supportFragmentManager, AddTagFragment(),
            true, context.getString(R.string.add_tag), bundle)
    }

}
