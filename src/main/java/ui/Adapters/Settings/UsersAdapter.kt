/*
 * Shows a list of Recruiter records in a RecyclerView and turns taps on a row's overflow icon into
 * callbacks on UsersActionsListener. The isNewDesign and isMemberView flags pick one of three row
 * layouts. setUsersList replaces the list and addItems extends it, and each change redraws every
 * row. Binding fills the name, email, role, counts, key, avatar, status pill and team text. Both
 * the pill's colors and the popup's choices depend on statusCode matched against UserStatus.
 * context is set in onCreateViewHolder, but sharedPreferanceManager is lateinit and must be
 * assigned before any options popup opens.
 */
package ui.Adapters.Settings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R
import com.squareup.picasso.Picasso

import extentions.gone
import extentions.invisible
import extentions.show

import managers.SharedPreferanceManager

import models.Recruiter

import ui.CustomViews.CircularImageView
import ui.CustomViews.ExpandableTextView

import utils.CustomColorGenerator
import utils.TextUtil
import utils.Util

/**
 * userListener may be null, and every callback is made with ?., so menu clicks then do nothing.
 */
class UsersAdapter(var userListener: UsersActionsListener?, var isClient: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var isMemberView: Boolean=false
    var users: java.util.ArrayList<Recruiter> =arrayListOf()
    /**
     * This flag is read in ViewHolder's init block, so it only affects holders created after it is
     * set; existing holders keep the visibility they were given.
     */
    var isUnregisteredUser: Boolean=false
    var isView: Boolean=false
    var isNewDesign: Boolean=false
    /**
     * The caller's list object is kept by reference, so later changes the caller makes to it show
     * up here as well.
     */
    fun setUsersList(arrayList: ArrayList<Recruiter>) {
        this.users=arrayList
        notifyDataSetChanged()
    }
    /**
     * Appends to the current list and redraws every row, not just the new range.
     */
    fun addItems(arrayList: ArrayList<Recruiter>) {
        if(users==null)
            users=ArrayList()
        users.addAll(arrayList)
        notifyDataSetChanged()
    }
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    lateinit var context: Context
    /**
     * View type 0 inflates item_user and type 1 inflates item_settings_user, and both use
     * ViewHolder; type 2 from getItemViewType falls through to item_member with MembersViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context=parent.context
        if(viewType==0||viewType==1){
            return ViewHolder(LayoutInflater.from(parent.context).inflate(if(viewType==0)R.layout.item_user else R.layout.item_settings_user, parent, false))
        }
        return MembersViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_member, parent, false))
    }

    override fun getItemCount(): Int {
      return  users.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = users[position]
        if(holder is ViewHolder){
            // A blank full name is shown as "-".
            holder.username.text = if(user.fullName.isBlank())"-" else user.fullName
            holder.userEmail.text=user.email
            holder.userRole.text=user.role
            if(user.email.isNullOrEmpty())
                holder.emailLayout?.gone()
            else
                holder.emailLayout?.show()
            // A count of zero or less hides the applied row entirely.
            if(user.appliedCount>0){
                holder.appliedLayout?.show()
                holder.appliedCount?.text=user.appliedCount.toString()
            }else
                holder.appliedLayout?.gone()
            if(user.idenediKey.isNullOrEmpty())
                holder.idendiLayout?.gone()
            else{
                holder.idendiLayout?.show()
                holder.idendiKey?.show()
                holder.idendiKey?.text=user.idenediKey
            }
            // The "Team Lead" label replaces the role set above; the !! throws
            // NullPointerException if isTeamLead is null.
            if(user.isTeamLead!!)
                holder. userRole.text="Team Lead"
            // A blank full name is replaced with "I" before the prefix is taken for the avatar
            // letter and color.
            val name = if (user.fullName.isBlank()) "I" else user.fullName

            // With an image URL, the prefix text is hidden and Picasso loads the image, falling
            // back to ic_avatar on error. Otherwise any pending request on this recycled view is
            // cancelled and the image cleared, so a late load started for an earlier row cannot
            // land here.
            if(user.image!=null&&user.image?.length!!>0){
                holder.prfix.visibility=View.GONE
                Picasso.get().load(user.image).error(R.drawable.ic_avatar).into(holder.image)
            }else{
                Picasso.get().cancelRequest(holder.image)
                holder.image.setImageDrawable(null)
                setImageBgAvatar(holder,CustomColorGenerator.MATERIAL.getColor(TextUtil.getNamePrefix(name)),TextUtil.getNamePrefix(name))
            }
            holder.status.text = user.status
            setStatusBackground(holder.status,user)
            // Both a null teams value and an empty formatedTeams show "-".
            if(user.teams!=null)
                holder.teams?.let {
                    it.text=if(user.formatedTeams.isNullOrEmpty())"-" else user.formatedTeams
                }
            else
                holder.teams?.text="-"
            // The expanded state lives on the Recruiter, not the holder, so it follows the item
            // when views are recycled.
            holder.teams?.setTrim(user.isExpanded)
            // Reset on every bind so a recycled row never keeps another color.
            holder.userRole.setTextColor(ContextCompat.getColor(App.getContext(),R.color.C94959C))
        }
        else if(holder is MembersViewHolder){
            // Member rows show statusName, while the other layouts show status.
            holder.status.text = user.statusName
            holder.username.text = if(user.fullName.isBlank())"-" else user.fullName
            holder.email.text=user.email
            setStatusBackground(holder.status,user)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // isNewDesign wins over isMemberView: with both true the type is 1, with only isMemberView
        // true it is 2, and otherwise it is 0.
        return if(isNewDesign)1 else if(isMemberView)2 else 0
    }
    inner class ViewHolder(view: View ) : RecyclerView.ViewHolder(view) {
        val image: CircularImageView = view.findViewById(R.id.iv_userImg)
        val username: TextView = view.findViewById(R.id.tv_username)
        val userRole: TextView=view.findViewById(R.id.tv_userRole)
        val status: TextView =view.findViewById(R.id.tv_status)
        val statusImage: ImageView =view.findViewById(R.id.iv_status_img)
        val userEmail: TextView=view.findViewById(R.id.tv_email)
        val prfix: TextView=view.findViewById(R.id.tv_prefix)
        val more: ImageView=view.findViewById(R.id.iv_more)
        /**
         * These fields are nullable because not every layout has these views; findViewById then
         * returns null and the ?. calls in binding are skipped.
         */
        val teams: ExpandableTextView?=view.findViewById(R.id.tv_teams)
        val teamsLayout: LinearLayout?=view.findViewById(R.id.linear_team_layout)
        val emailLayout: LinearLayout?=view.findViewById(R.id.linear_email_layout)
        val appliedLayout: LinearLayout?=view.findViewById(R.id.linear_applied_layout)
        val appliedCount: TextView?=view.findViewById<ExpandableTextView>(R.id.tv_applied_count)
        val idendiLayout: LinearLayout?=view.findViewById(R.id.linear_idendi_layout)
        val idendiKey: TextView?=view.findViewById<ExpandableTextView>(R.id.tv_idendi)
        init {
            if(isUnregisteredUser){
                userRole.invisible()
                status.gone()
                teamsLayout?.let { it.gone() }
            }
          // adapterPosition is read when the click happens, not when the holder is created, so it
          // follows the row's current place in the list.
          view. findViewById<ImageView>(R.id.iv_more).setOnClickListener {
             showOptionsPopup(it,adapterPosition)
          }
            // Flips the tapped user's isExpanded and redraws all rows; onBindViewHolder then
            // passes the new flag to setTrim.
            teams?.setOnClickListener {
                users[adapterPosition].isExpanded=!users[adapterPosition].isExpanded
                notifyDataSetChanged()
            }
            // The icon is hidden right after its listener is attached, so showOptionsPopup is
            // reached from a row only if the icon is made visible again.
            view.findViewById<ImageView>(R.id.iv_more).visibility =View.GONE


        }
    }
    inner class MembersViewHolder(view: View ) : RecyclerView.ViewHolder(view) {
        val username: TextView = view.findViewById(R.id.tv_username)
        val status: TextView =view.findViewById(R.id.tv_status)
        val more: ImageView=view.findViewById(R.id.iv_more)
        val email: TextView=view.findViewById(R.id.tv_email)
        init {
            // INVISIBLE keeps the icon's space in the layout, but an invisible view receives no
            // taps.
            view.findViewById<ImageView>(R.id.iv_more).visibility =View.INVISIBLE
            view.findViewById<ImageView>(R.id.iv_more).setOnClickListener {
                showMembersOptionsPopup(it,adapterPosition)
            }
        }
    }
    /**
     * Shows the name prefix text in place of a photo.
     */
    fun setImageBgAvatar(holder: ViewHolder, color: Int,name:String) {


       holder. prfix.visibility = View.VISIBLE
       holder. prfix.setText(name)



    }
    private fun setStatusBackground(textView: TextView, user: Recruiter) {
        // mutate() gives this view its own drawable state, so changing one row's color does not
        // affect other views inflated from the same background resource. The cast throws
        // ClassCastException if the background is not a GradientDrawable.
        val bgShape: GradientDrawable = textView.background.mutate() as GradientDrawable
        bgShape.cornerRadius = Util.pxFromDp(5.0f).toFloat()
        // DEACTIVATED, CANCELLED and any unknown code share the same colors; only ACTIVE and SENT
        // have their own.
        when(user.statusCode){
            UserStatus.ACTIVE.value->{
                bgShape.setColor(Color.parseColor("#19367dff"))
                textView.setTextColor(Color.parseColor("#6e92f2"))
            }
            UserStatus.SENT.value->{
                bgShape.setColor(Color.parseColor("#268dc63f"))
                textView.setTextColor(Color.parseColor("#6cb33f"))
            }
            UserStatus.DEACTIVATED.value->{
                bgShape.setColor(Color.parseColor("#ffedee"))
                textView.setTextColor(Color.parseColor("#ff808b"))
            }
            UserStatus.CANCELLED.value->{
                bgShape.setColor(Color.parseColor("#ffedee"))
                textView.setTextColor(Color.parseColor("#ff808b"))
            }
            else->{
                bgShape.setColor(Color.parseColor("#ffedee"))
                textView.setTextColor(Color.parseColor("#ff808b"))
            }
        }


    }
    /**
     * The position is captured when the menu opens, and users[position] is looked up again when
     * the remove item is picked.
     */
    fun showMembersOptionsPopup(v: View, position: Int) {
        val popup=PopupMenu(context,v,Gravity.END)
        val menuInflater=popup.menuInflater
        var user=users[position]
        menuInflater.inflate(R.menu.remove_agency_member,popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener {
            if(it.itemId==R.id.action_remove)
                userListener?.onRemoveMemberClick(users[position],position)
            true
        }
    }
    /**
     * Builds the menu by first hiding items with restMenu, then turning items on by edit right,
     * role and status. Example: canEdit true, an admin viewer and statusCode 1 leave sendEmail,
     * activate and edit_details visible. Later blocks for unregistered mode, the viewer's own row
     * and team leads can only narrow this set further, apart from register_user.
     */
    fun showOptionsPopup(v: View, position: Int) {
        val popup=PopupMenu(context,v,Gravity.END)
        val menuInflater=popup.menuInflater
        var user=users[position]

        menuInflater.inflate(R.menu.users_menu,popup.menu)
        val menu=popup.menu
        val edit_details=menu.findItem(R.id.action_edit_details)
        val permissions=menu.findItem(R.id.action_permissions)
        val sendEmail=menu.findItem(R.id.action_sendEmail)
        val deativate=menu.findItem(R.id.action_deactivate)
        val activate=menu.findItem(R.id.action_activate)
        val resned_invitaion=menu.findItem(R.id.action_resend_invitaion)
        val cancell_invitaion=menu.findItem(R.id.action_cancell_invitaion)
        val register_user=menu.findItem(R.id.action_register_user)
        // canEdit!! throws NullPointerException if canEdit is null.
        if(user.canEdit!!){
            restMenu(menu,false)
            sendEmail.isVisible=true
            // This runs before the status block, so the branches below show permissions (ACTIVE)
            // and activate (DEACTIVATED) only to admins too.
            if(sharedPreferanceManager.isAdmin()){
                activate.isVisible=user.statusCode==UserStatus.DEACTIVATED.value
            }else {
                activate.isVisible=false
                permissions.isVisible=false
            }
            // A statusCode matching no UserStatus value keeps only the items already set above.
            when(user.statusCode){
                UserStatus.ACTIVE.value->{
                    edit_details.isVisible=true
                    permissions.isVisible=sharedPreferanceManager.isAdmin()
                    deativate.isVisible=true
                }
                UserStatus.SENT.value->{
                    sendEmail.isVisible=false
                    edit_details.isVisible=true
                    resned_invitaion.isVisible=true
                    cancell_invitaion.isVisible=true
                }
                UserStatus.DEACTIVATED.value->{
                    edit_details.isVisible=true
                    activate.isVisible=sharedPreferanceManager.isAdmin()
                }
                UserStatus.CANCELLED.value->{
                    edit_details.isVisible=true
                    resned_invitaion.isVisible=true
                    sendEmail.isVisible=false
                }

            }

        }else{
            restMenu(menu,false)
            sendEmail.isVisible=true
        }
        // Unregistered mode overrides every status choice and shows register_user instead.
        if(isUnregisteredUser){
            edit_details.isVisible=false
            permissions.isVisible=false
            sendEmail.isVisible=false
            deativate.isVisible=false
            activate.isVisible=false
            resned_invitaion.isVisible=false
            cancell_invitaion.isVisible=false
            register_user.isVisible =true
        }
        // Hides permissions on the viewer's own row when that user's userRole is 1, comparing the
        // id as a string with the stored userId.
        if("${user.id}"==sharedPreferanceManager.userInfo.userId &&  user.userRole == 1){
            permissions.isVisible=false
        }
        if(user.isTeamLead==true) {
            permissions.isVisible=false
        }
        popup.show()
        popup.setOnMenuItemClickListener {
            // Each handler passes users[position], using the position captured when the menu was
            // opened.
            when(it.itemId){
                R.id.action_edit_details->{
                    userListener?.onEditDetailsClick(users[position],position)
                }
                R.id.action_permissions->{
                    userListener?.onSetPermissionClick(users[position],position)
                }
                R.id.action_sendEmail->{
                    userListener?.onSendEmailClick(users[position],position)
                }
                R.id.action_deactivate->{
                    userListener?.onDeactivateClick(users[position],position)
                }
                R.id.action_activate->{
                    userListener?.onActicateClick(users[position],position)
                }
                R.id.action_resend_invitaion->{
                    userListener?.onResendInviteClick(users[position],position)
                }
                R.id.action_cancell_invitaion->{
                    userListener?.onCancelInviteClick(users[position],position)
                }
                R.id.action_register_user->{
                    userListener?.onRegisterClick(users[position],position)
                }
                }
                true
            }

    }
    // Sets visibility of every menu item except the first one
    fun restMenu(menu: Menu,value:Boolean) {
        // For a menu of n items this loops over indices 1 to n-1; a menu with 0 or 1 items gives
        // an empty range.
        for ( i in 1..menu.size()-1) {
            menu.getItem(i).isVisible = value
        }
    }
    /**
     * These are the codes compared with statusCode. The declaration order does not match the
     * numbers (SENT is 2 but declared last), so ordinal cannot stand in for value.
     */
    enum class UserStatus(val value:Int){
        ACTIVE(0),
        DEACTIVATED(1),
        CANCELLED(3),
        SENT(2)
    }
}
