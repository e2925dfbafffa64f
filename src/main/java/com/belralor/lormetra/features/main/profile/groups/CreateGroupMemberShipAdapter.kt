/*
 * Lists group membership options as rows with a name, a description line, an active checkbox and a
 * more button. The constructor keeps the given list and builds a CommonActions from the context.
 * setAdapterListener and setmBaseActivity supply the callback target and the host activity for the
 * options sheet. Checkbox changes are forwarded through onupdate, and the more button opens an
 * edit/delete bottom sheet whose choice is forwarded through onEdit or onDelete.
 */
package com.belralor.lormetra.features.main.profile.groups

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.AppManager.DynamicBottomSheetMenuItem
import com.belralor.lormetra.core.platform.BaseActivity

class CreateGroupMemberShipAdapter(val context: Context, languageList: ArrayList<GroupMemberShipOptionsDAO?>) :
    RecyclerView.Adapter<CreateGroupMemberShipAdapter.ParentViewHolder?>() {
    var groupMemberShiplist: ArrayList<GroupMemberShipOptionsDAO?>? = null
    private var adapterListener: CreateGroupMemberShipAdapterListener? = null
    var isShowLanguageOnly = false
    private var mBaseActivity: BaseActivity? = null
    var ca: CommonActions? = null
    fun setAdapterListener(adapterListener: CreateGroupMemberShipAdapterListener) {
        this.adapterListener = adapterListener
    }

    fun setmBaseActivity(mBaseActivity: BaseActivity) {
        this.mBaseActivity = mBaseActivity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.activity_provider_row, parent, false)
        return GroupMemberShipList(v)
    }

    override fun onBindViewHolder(holder_parent: ParentViewHolder, position: Int) {
        // The cast to GroupMemberShipList holds because onCreateViewHolder creates no other holder
        // type.
        val dao: GroupMemberShipOptionsDAO? = groupMemberShiplist?.get(position)
        (holder_parent as GroupMemberShipList).txtprovidername.text = dao?.name
        // The description shows agentUrl when testEmpty says it has content, and falls back to
        // providerId otherwise.
        if (!CommonObjects.testEmpty(dao?.publicConfig?.agentUrl)) {
            holder_parent.txtproviderdescription.text = dao?.publicConfig?.agentUrl
        }else {
            holder_parent.txtproviderdescription.text = dao?.providerId
        }
        holder_parent.ivcheckbox.isChecked = dao?.isActive == true
        holder_parent.ivmore.setOnClickListener { v: View? ->
            showOptionsSheet(
                position,
                dao
            )
        }
        // onupdate is called only when the new checked state differs from dao.isActive, so a state
        // that already matches the data produces no callback.
        holder_parent.ivcheckbox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (dao?.isActive !=isChecked){
                adapterListener?.onupdate(isChecked, dao, position)
            }

        }
    }

    override fun getItemCount(): Int {
        // A null list is reported as zero rows.
        return if (groupMemberShiplist != null) {
            groupMemberShiplist!!.size
        } else 0
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(
        v
    )

    /**
     * The edit and delete items carry the tags "edit" and "delete", and the callback matches on
     * those tags rather than on the displayed labels. The position and dao captured at bind time
     * are passed back unchanged. If no listener is set, picking either item does nothing.
     */
    private fun showOptionsSheet(position: Int, groupMemberShipDAO: GroupMemberShipOptionsDAO?) {
        val menus = ArrayList<DynamicBottomSheetMenuItem>()
        menus.add(
            DynamicBottomSheetMenuItem(
                ca!!.getResourceString(R.string.edit), DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "edit"
            )
        )
        menus.add(
            DynamicBottomSheetMenuItem(
                ca!!.getResourceString(R.string.delete),
                DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE,
                "delete"
            )
        )
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(mBaseActivity, menus
        ) { selectedItem: DynamicBottomSheetMenuItem ->
            if (selectedItem.tag.equals("edit")) {
                if(adapterListener != null) adapterListener!!.onEdit(position, groupMemberShipDAO)
            }else if(selectedItem.tag.equals("delete")) {
                if(adapterListener != null) adapterListener!!.onDelete(position, groupMemberShipDAO)
            }
        }
    }

    init {
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // appear once the adapter is notified.
        groupMemberShiplist = languageList
        ca = CommonActions(context)
    }

    inner class GroupMemberShipList constructor(v: View) : ParentViewHolder(v) {
        internal var ivmore: ImageView
        internal var txtprovidername: TextView
        internal var txtproviderdescription: TextView
        internal var ivcheckbox: AppCompatCheckBox
        /**
         * Each view is looked up once when the holder is created and then reused on every bind.
         */
        init {
            ivmore = itemView.findViewById(R.id.ivmore)
            txtprovidername = itemView.findViewById(R.id.txtprovidername)
            txtproviderdescription = itemView.findViewById(R.id.txtproviderdescription)
            ivcheckbox = itemView.findViewById(R.id.ivcheckbox)
        }
    }

    interface CreateGroupMemberShipAdapterListener {
        fun onupdate(isChecked: Boolean, groupMemberShipDAO: GroupMemberShipOptionsDAO?, position: Int)
        fun onEdit(position: Int, groupMemberShipDAO: GroupMemberShipOptionsDAO?)
        fun onDelete(position: Int, groupMemberShipDAO: GroupMemberShipOptionsDAO?)
    }

    /**
     * Every position is its own view type, so a holder is only ever reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
