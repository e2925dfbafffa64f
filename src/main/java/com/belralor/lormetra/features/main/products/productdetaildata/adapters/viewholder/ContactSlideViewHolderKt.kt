/*
 * Binds one contact slide (image, title, email, location, phone, website, WhatsApp, chat person)
 * into a ContactSlideViewHolder and turns each contact row into a tap that launches an outside app
 * or the in-app chat. configureContactSlideViewHolder first hides every content row and cancels
 * any earlier image load through clearSlideImageLoad. It then lets setData reveal only the rows
 * whose field has a value, and after that applies collapseLayout. The image request's target lives
 * in ivSlide.tag, which clearSlideImageLoad clears and collapseLayout reads, so setData must run
 * before collapseLayout to decide whether the image may show. Tapping the chat row fetches
 * conversations asynchronously and passes the result to startConversationActivity.
 */
@file:JvmName("ContactSlideViewHolderKt")

package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.valrelia.common.setVisible
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DisplayUtils
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.chat.ConversationsBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.chat.chatroom.ChatRoomActivity
import com.belralor.lormetra.features.chat.conversation.ConversationData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationsOnBottomSheets
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp

/**
 * Rebinds the holder for simpleSlideList[position], replacing every listener so that each one
 * captures the current slide and position. productType 0 is preview, which hides the header bar
 * and hides the switch of inactive slides. productType 1 is edit mode, which shows the switch, the
 * menu and the slide name. For any other value neither branch runs, so the menu stays hidden.
 */
fun configureContactSlideViewHolder(
    contactSlideViewHolder: ContactSlideViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    isExpand: Boolean,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?,
    isInsideExpandCollapse: Boolean,
    isInsideSlideGroup: Boolean
) {
    // position must be a valid index into simpleSlideList; otherwise the lookup throws.
    val technadoptTopicSlideModel = simpleSlideList[position]

    /**
     * set card view properties after verifying if its inside slide group or not
     */
    if (!CommonObjects.testEmpty(technadoptTopicSlideModel.parentSectionId)) {
        // A slide with a non-empty parentSectionId is drawn flat, with no elevation and square
        // corners, and shows a divider line below it.
        contactSlideViewHolder.cvcontactSlide.cardElevation = 0f
        contactSlideViewHolder.cvcontactSlide.radius = 0f

        contactSlideViewHolder.bottomLine.setVisible(true)
    } else {
        contactSlideViewHolder.bottomLine.setVisible(false)
    }

    /**
     * on changing margin after verifying if it is expand collapse item
     */
    if (!isInsideExpandCollapse) {
        val params = contactSlideViewHolder.cvcontactSlide.layoutParams as ViewGroup.MarginLayoutParams
        // The 15dp bottom margin is set only outside expand/collapse groups; inside a group the
        // existing layout params are left untouched.
        params.setMargins(0, 0, 0, DisplayUtils.dpToPx(context, 15))
    }

    val actions = CommonActions(context)
    contactSlideViewHolder.ibMore.visibility = View.INVISIBLE
    /**
     * for preview product type hide slide header tab
     */
    if (productType == 0) {
        contactSlideViewHolder.rlcontactbar.setVisible(false)
        contactSlideViewHolder.viewdivider.setVisible(false)
    }/**
     * hide slide edit menu
     */
    contactSlideViewHolder.ibMore.setVisible(false)
    /**
     * only in edit mode
     */
    if (productType == 1) {
        /**
         * display visibility status menu
         */
        contactSlideViewHolder.switchslides.setVisible(true)
        /**
         * display edit menu
         */
        contactSlideViewHolder.ibMore.setVisible(true)
        /**
         * shows slide title
         */
        contactSlideViewHolder.txttitlname.setVisible(true)
        contactSlideViewHolder.txttitlname.text = technadoptTopicSlideModel.slideName

        // Slides inherited from a parent get a disabled, grey-tinted menu button; all other slides
        // get the theme colour.
        if (technadoptTopicSlideModel.fromParent) {
            contactSlideViewHolder.ibMore.isEnabled = false
            contactSlideViewHolder.ibMore.backgroundTintList = ColorStateList.valueOf(actions.getResourceColor(R.color.coolGrey30))
        } else {
            contactSlideViewHolder.ibMore.isEnabled = true
            contactSlideViewHolder.ibMore.backgroundTintList = ColorStateList.valueOf(actions.getthemeColor(context))
        }
    }

    //set the status of switch button
    contactSlideViewHolder.switchslides.setOnCheckedChangeListener(null)
    // The old listener is removed first, so restoring the model's active state here does not fire
    // executeSwitchCheckApiCall. The new listener is attached only after the state is set.
    contactSlideViewHolder.switchslides.isChecked = technadoptTopicSlideModel.active

    //for viewPreview
    if (productType == 0) {
        // In preview an inactive slide's switch is hidden, while an active slide's switch keeps
        // whatever visibility it already had.
        if (!technadoptTopicSlideModel.active) {
            contactSlideViewHolder.switchslides.setVisible(false)
        }
    }

    //checked changed listener
    contactSlideViewHolder.switchslides.setOnCheckedChangeListener { buttonView, isChecked ->
        OperationOnProductSlidesData.executeSwitchCheckApiCall(apiService, productObject, context, technadoptTopicSlideModel, position, isChecked)
    }

    contactSlideViewHolder.ibMore.setOnClickListener {
        // The bottom sheet receives the whole list plus this position, so it acts on the entry as
        // it stood when the holder was bound.
        OperationsOnBottomSheets.showBottomSheet(simpleSlideList, position, technadoptTopicSlideModel, true, context, actions, productObject, productType, false, false, isInsideExpandCollapse, false, isInsideSlideGroup)
    }
    // Every content row is hidden before setData runs, so a reused holder never shows fields left
    // over from another slide; setData re-shows only the rows that have data.
    contactSlideViewHolder.ivSlide.setVisible(false)
    // Cancels the pending bitmap request from an earlier bind, so a late image cannot land in this
    // slide.
    clearSlideImageLoad(context, contactSlideViewHolder)
    contactSlideViewHolder.tvTitle.setVisible(false)
    contactSlideViewHolder.llemail.setVisible(false)
    contactSlideViewHolder.lllocation.setVisible(false)
    contactSlideViewHolder.llphone.setVisible(false)
    contactSlideViewHolder.llwebsite.setVisible(false)
    contactSlideViewHolder.llChatPerson.setVisible(false)
    contactSlideViewHolder.llwhatsapp.setVisible(false)
    // With no content object all rows stay hidden, which leaves the click handlers below
    // unreachable.
    if (technadoptTopicSlideModel.slideContentObject != null) {
        setData(technadoptTopicSlideModel, contactSlideViewHolder, context, actions)
    }

    contactSlideViewHolder.ivCollapseArrow.setOnClickListener {
        // The toggled flag is written back into the list entry, so a later rebind restores the
        // same collapsed state.
        simpleSlideList[position].isCollapse = !technadoptTopicSlideModel.isCollapse
        collapseLayout(context, contactSlideViewHolder, simpleSlideList[position].isCollapse, isInsideExpandCollapse)
    }

    // When expanded, the arrow is hidden and collapseLayout is skipped, so the content visibility
    // comes only from setData.
    if (isExpand) {
        contactSlideViewHolder.ivCollapseArrow.setVisible(false)
    } else {
        contactSlideViewHolder.ivCollapseArrow.setVisible(true)
        collapseLayout(context, contactSlideViewHolder, technadoptTopicSlideModel.isCollapse, isInsideExpandCollapse)

    }
    contactSlideViewHolder.etwhatsapp.setOnClickListener {
        try {
            // Builds an smsto intent pinned to the WhatsApp package. If that app is absent,
            // startActivity throws, and the catch shows an alert instead.
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${contactSlideViewHolder.etwhatsapp.text}"))

            // Put the message in the intent
            smsIntent.putExtra(Intent.EXTRA_TEXT, "") // whatsApp message
            smsIntent.setPackage("com.whatsapp")

            context.startActivity(smsIntent)
        } catch (e: Exception) {
            actions.showAlertMessage(actions.getResourceString(R.string.error), "WhatsApp not installed", context)
        }
    }

    contactSlideViewHolder.etphone.setOnClickListener {
        try {
            // ACTION_CALL needs the call permission. Without it startActivity throws, and the
            // catch asks for the permission rather than dialling.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:${contactSlideViewHolder.etphone.text}")
            context.startActivity(intent)
        } catch (e: Exception) {
            context.phonePermission()
        }
    }

    contactSlideViewHolder.etwebsite.setOnClickListener {
        try {
            var string = contactSlideViewHolder.etwebsite.text.toString()
            if (string.contains("http:") || string.contains("https:")) {
            } else
                string = "https://$string"

            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(string))
            context.startActivity(browserIntent)
        } catch (e: Exception) {
            actions.showAlertMessage(actions.getResourceString(R.string.error), actions.getResourceString(R.string.error_message_something_went_wrong), context)
        }
    }
    contactSlideViewHolder.etChatPerson.setOnClickListener {
        // Tapping a contact whose id equals the logged-in user's identity shows an information
        // dialog instead of opening a chat.
        if (UserConfig.getInstance().identity.equals(technadoptTopicSlideModel.slideContentObject.chatPersonIdenedi)) {
            actions.showAlertMessage(actions.getResourceString(R.string.dialog_title_information), actions.getResourceString(R.string.self_chat_not_possible), context)
        } else {
            context.showProgress()
            // Loads all conversations for the remote-config group and hides the progress indicator
            // in the callback. Only error2 is checked; otherwise the response bean goes to
            // startConversationActivity.
            ChatManager.getInstance().getAllConversations(RemoteConfigManager.getInstance().groupSettings.idenedi, null) { error, error2, it ->
                hideProgress()
                if (error2 != null) {
                    actions.showError(error2)
                } else {
                    startConversationActivity(context, actions, technadoptTopicSlideModel, it)

                }
            }
        }
    }
    contactSlideViewHolder.etemail.setOnClickListener {
        try {
            val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
            // Uri.fromParts builds the mailto URI with the address encoded, and a chooser lets the
            // user pick the mail app.
            emailSelectorIntent.data = Uri.fromParts("mailto", contactSlideViewHolder.etemail.text.toString(), null)

            context.startActivity(Intent.createChooser(emailSelectorIntent, "Send email..."))
        } catch (e: Exception) {
            actions.showAlertMessage(actions.getResourceString(R.string.error), actions.getResourceString(R.string.error_message_something_went_wrong), context)
        }
    }
    contactSlideViewHolder.etlocation.setOnClickListener {
        try {
            // The link opened is the location's url, not the label shown in the row. An empty url,
            // or any exception from parsing or launching, shows the invalid-link alert.
            if (!CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.location.url)) {
                var string = technadoptTopicSlideModel.slideContentObject.location.url
                if (string.contains("http:") || string.contains("https:")) {
                } else
                    string = "https://$string"

                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(string))
                context.startActivity(Intent.createChooser(browserIntent, null))
            } else {
                actions.showAlertMessage(actions.getResourceString(R.string.error), actions.getResourceString(R.string.invalid_link), context)
            }
        } catch (e: Exception) {
            actions.showAlertMessage(actions.getResourceString(R.string.error), actions.getResourceString(R.string.invalid_link), context)
        }
    }

    //hide bottom line when it is parent lastItem
    if (isInsideExpandCollapse && simpleSlideList.size - 1 == position) {
        // The last slide in an expand/collapse group hides its bottom line, overriding the
        // parentSectionId choice made earlier.
        contactSlideViewHolder.bottomLine.setVisible(false)
    }
}

/**
 * Opens ChatRoomActivity with the slide's chat person. A null bean, or one that is not a
 * ConversationsBean, makes the cast throw; a null conversation list opens nothing. The StemeXe
 * flavor matches the first filtered conversation whose participants include the chat person. Other
 * flavors match a support conversation whose conversationId contains that id and also pass the
 * support user id. When nothing matches, the room opens without conversationData and carries only
 * the receiver and user details.
 */
fun startConversationActivity(context: BaseActivity, ca: CommonActions, technadoptTopicSlideModel: TechnadoptTopicSlideModel, bean: BaseNetworkResponseBean?) {
    val filteredList: ArrayList<ConversationData>
    val conversationData: ConversationData?
    val chatRoomIntent: Intent
    bean as ConversationsBean
    if (bean.chatMessageDataArrayList != null) {
        filteredList = ChatManager.getInstance().filterConversationsByGroupAndMessageCount(bean.chatMessageDataArrayList)
        chatRoomIntent = Intent(context, ChatRoomActivity::class.java)
        if (AndroidApplication.isStemeXeAppFlavor())
            conversationData = filteredList.firstOrNull { it.details.participants.contains(technadoptTopicSlideModel.slideContentObject.chatPersonIdenedi) }
        else {
            chatRoomIntent.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID, RemoteConfigManager.getInstance().groupSettings.supportUserIdenedi)
            conversationData = filteredList.firstOrNull { it.isSupportConversation && it.details.conversationId.contains(technadoptTopicSlideModel.slideContentObject.chatPersonIdenedi) }
        }
        if (conversationData != null) {
            chatRoomIntent.putExtra("conversationData", conversationData)
        }
        try {
            val chatPersonDetailsHashMap = HashMap<String, String>()
            // Both detail maps use the keys "idenedi" and "name", stored under the extras
            // "receiverDetails" and "loggedInUserDetails" together with "groupId".
            chatPersonDetailsHashMap["idenedi"] = technadoptTopicSlideModel.slideContentObject.chatPersonIdenedi
            chatPersonDetailsHashMap["name"] = technadoptTopicSlideModel.slideContentObject.chatPersonName

            chatRoomIntent.putExtra("receiverDetails", chatPersonDetailsHashMap)
            chatRoomIntent.putExtra("groupId", RemoteConfigManager.getInstance().groupSettings.idenedi)
            val currentUserDetailsHashMap = HashMap<String, String>()
            currentUserDetailsHashMap["idenedi"] = UserConfig.getInstance().identity
            currentUserDetailsHashMap["name"] = UserConfig.getInstance().fullName
            chatRoomIntent.putExtra("loggedInUserDetails", currentUserDetailsHashMap)

            context.startActivity(chatRoomIntent)

        } catch (e: Exception) {
            ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_something_went_wrong), context)

        }
    }

}

//cancel the image load started by an earlier binding of this holder
private fun clearSlideImageLoad(context: Context, contactSlideViewHolder: ContactSlideViewHolder) {
    (contactSlideViewHolder.ivSlide.tag as? SimpleTarget<*>)?.let { GlideApp.with(context).clear(it) }
    // Clearing the tag matters because collapseLayout shows ivSlide only while a tag is present,
    // so a slide without an image keeps the image view hidden.
    contactSlideViewHolder.ivSlide.tag = null
}

//bind slide content to views
private fun setData(technadoptTopicSlideModel: TechnadoptTopicSlideModel, contactSlideViewHolder: ContactSlideViewHolder, context: Context, ca: CommonActions) {
    // The image view is shown only when an image object exists and its url is non-empty.
    if (technadoptTopicSlideModel.slideContentObject.image != null && !CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.image.url)) {
        contactSlideViewHolder.ivSlide.setVisible(true)
        val drawable = ca.getResourceDrawable(R.drawable.ic_icons_image_loading)

        // The SimpleTarget returned by into() is kept in the tag so the next bind can cancel it.
        contactSlideViewHolder.ivSlide.tag = GlideApp.with(context)
                .asBitmap()
                .load(technadoptTopicSlideModel.slideContentObject.image.url)
                .placeholder(drawable)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(originalImage: Bitmap, transition: Transition<in Bitmap>?) {
                        // The bitmap is resized against the display width minus 20 pixels; for
                        // example, a 1080-pixel-wide screen gives a maximum of 1060.
                        val maxSize = DisplayUtils.getDisplayPixelWidth(context) - 20
                        val bitmap = ca.resizeByImageWidthForSlides(maxSize, originalImage)
                        contactSlideViewHolder.ivSlide.setImageBitmap(bitmap)
                    }
                })
    }

        if (!CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.title)) {
            contactSlideViewHolder.tvTitle.setVisible(true)
            contactSlideViewHolder.tvTitle.text = technadoptTopicSlideModel.slideContentObject.title
        }
        if (!CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.email)) {
            contactSlideViewHolder.llemail.setVisible(true)
            contactSlideViewHolder.etemail.setText(technadoptTopicSlideModel.slideContentObject.email)
        }
        // The location row needs both a location object and a non-empty label; the url is checked
        // only when the row is tapped.
        if (technadoptTopicSlideModel.slideContentObject.location != null && !CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.location.label)) {
            contactSlideViewHolder.lllocation.setVisible(true)
            contactSlideViewHolder.etlocation.setText(technadoptTopicSlideModel.slideContentObject.location.label)
        }
        if (!CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.phone)) {
            contactSlideViewHolder.llphone.setVisible(true)
            contactSlideViewHolder.etphone.setText(technadoptTopicSlideModel.slideContentObject.phone)
        }
        if (!CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.website)) {
            contactSlideViewHolder.llwebsite.setVisible(true)
            contactSlideViewHolder.etwebsite.setText(technadoptTopicSlideModel.slideContentObject.website)
        }
        if (!CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.whatsapp)) {
            contactSlideViewHolder.llwhatsapp.setVisible(true)
            contactSlideViewHolder.etwhatsapp.setText(technadoptTopicSlideModel.slideContentObject.whatsapp)
        }
        // Visibility depends on the chat person's id, but the row displays the person's name.
        if (!CommonObjects.testEmpty(technadoptTopicSlideModel.slideContentObject.chatPersonIdenedi)) {
            contactSlideViewHolder.llChatPerson.setVisible(true)
            contactSlideViewHolder.etChatPerson.setText(technadoptTopicSlideModel.slideContentObject.chatPersonName)
        }
}


/**
 * Collapsed shows the add icon with no background, and expanded shows the minus icon on the
 * rounded primary background. The title is 12ssp and normal only when collapsed inside an
 * expand/collapse group; in every other case it is 18ssp and bold.
 */
private fun collapseLayout(context: Context, contactSlideViewHolder: ContactSlideViewHolder, isCollapse: Boolean, isInsideExpandCollapse: Boolean) {

    if (isCollapse) {
        contactSlideViewHolder.ivCollapseArrow.setBackgroundResource(0)
        contactSlideViewHolder.ivCollapseArrow.setImageResource(R.drawable.ic_add)
    } else {
        contactSlideViewHolder.ivCollapseArrow.setBackgroundResource(R.drawable.square_round_primary_bg)
        contactSlideViewHolder.ivCollapseArrow.setImageResource(R.drawable.ic_minus)
    }

    if (isInsideExpandCollapse && isCollapse) {
        // getDimension returns pixels, which is why the size is applied in COMPLEX_UNIT_PX.
        contactSlideViewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._12ssp))
        contactSlideViewHolder.tvTitle.setTypeface(null, Typeface.NORMAL)

    } else {
        contactSlideViewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._18ssp))
        contactSlideViewHolder.tvTitle.setTypeface(null, Typeface.BOLD)
    }

    // The image shows only when the slide is expanded and setData has stored a load target in the
    // tag.
    contactSlideViewHolder.ivSlide.setVisible(!isCollapse && contactSlideViewHolder.ivSlide.tag != null)
    contactSlideViewHolder.layoutCollapse.setVisible(!isCollapse)

}
