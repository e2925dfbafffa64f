/*
 * Binds the product owner card in a product detail list and drives the contact flows that start
 * from it. configureOwnerViewHolder first fills the card from the product's topicOwner. When an
 * Owner slide or the owner carries an idenedi, it fetches the Member over the network, re-renders
 * the card from it and stores it in a file-level cache. The contact button reads that cache when
 * tapped: with a Member it sorts the member's visible records into WA, CALL, EMAIL and CALENDAR
 * buckets, without one it relies on the topicOwner fields, and then hands off to a bottom sheet
 * chosen by app flavor. Sheet buttons route to shared helpers that open WhatsApp links, place
 * calls behind the CALL_PHONE permission, compose e-mail, start chat, schedule meetings or run
 * lead-line requests, and they show a picker sheet when a bucket holds more than one record.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.makeramen.roundedimageview.RoundedImageView
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.DialogAction
import com.valrelia.common.setVisible
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.EmailIntentBuilder
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.IntentUtils
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.requests.leadline.AddLeadPostData
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineVerifyProductResponseBean
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.LeadLineManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.details.schedulemeeting.ScheduleMeetingActivity
import com.belralor.lormetra.features.main.products.details.schedulemeeting.ScheduleMeetingDetailsActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationsOnBottomSheets
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Objects
import java.util.HashMap
import java.util.HashSet

/**
 * Holds the owner card's views, looked up once per holder; configureOwnerViewHolder sets their
 * content, visibility and listeners again on every bind.
 */
class OwnerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var ivProductRepresentative: RoundedImageView = v.findViewById(R.id.ivProductRepresentative)
    var tvProductRepresentativeTitle: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeTitle)
    var ibOptions: AppCompatImageButton = v.findViewById(R.id.ibOptions)
    var tvProductRepresentativeName: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeName)
    var tvProductRepresentativeWebSite: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeWebSite)
    var tvProductRepresentativeEmailAddress: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeEmailAddress)
    var ibMore: ImageButton = v.findViewById(R.id.ibMore)
    var switchslidescontactme: SwitchCompat = v.findViewById(R.id.switchslidescontactme)
    var pbowner_loading: ProgressBar = v.findViewById(R.id.pbowner_loading)
    var btnContactOwner: AppCompatButton = v.findViewById(R.id.btnContactOwner)
    /**
     * The representative section and the claim-ownership card are both hidden at the start of each
     * bind and shown again only by the rules in configureOwnerViewHolder and
     * renderProductOwnerViewsByIdenediData.
     */
    var inProductRepresentative: View = v.findViewById(R.id.inProductRepresentative)
    var cvClaimOwnerShip: View = v.findViewById(R.id.cvClaimOwnerShip)

}

/**
 * This is the file-level cache of the last owner Member fetched. It is shared by every holder,
 * cleared at each bind, and written only when a response body is non-null. The contact button reads
 * it at click time, not bind time.
 */
private var productOwneriDenediDetails: Member? = null

/**
 * Binds one owner slide, in this order: reset the shared owner cache, wire the contact button, set
 * the slide switch, decide the claim-ownership card, then fill the card from topicOwner and start
 * at most one member fetch. productType 1 shows the more button and slide switch, and productType
 * 0 is the case in which the representative section can be hidden.
 */
fun configureOwnerViewHolder(
    ownerViewHolder: OwnerViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?
) {
    // Throws if position is outside simpleSlideList; the slide at position supplies the switch
    // state and is the slide the switch call acts on.
    val model = simpleSlideList[position]
    // One CommonActions wraps the activity and is shared by every listener set below.
    val commonActions = CommonActions(context as BaseActivity)
    // The cache is cleared before any fetch starts, so a tap made before this bind's response
    // arrives takes the no-member branch, unless a response from an earlier fetch lands in
    // between.
    productOwneriDenediDetails = null
    ownerViewHolder.btnContactOwner.setOnClickListener {
        // Owner details were loaded from i'denedi, so build the contact records from them
        if (productOwneriDenediDetails != null) {
            // All four buckets are always present, even when empty, because the sheets read them
            // with !! and use their sizes to hide buttons.
            val recordsMap = HashMap<String, ArrayList<UserRecord>>()
            recordsMap.put("WA", ArrayList<UserRecord>())
            recordsMap.put("CALL", ArrayList<UserRecord>())
            recordsMap.put("EMAIL", ArrayList<UserRecord>())
            recordsMap.put("CALENDAR", ArrayList<UserRecord>())
            var oRecords: ArrayList<UserRecord>? = null
            // Only records whose InstanceId is listed by one of the member's user titles survive.
            // Example: titles PUBLIC_GROUP_ID→{r1} and devGroup→{r2}, with records r1 (Phone) and
            // r2 (Email). A guest gets the set {r1} and only a CALL entry, while a logged-in user
            // gets both records and an EMAIL entry as well.
            if (productOwneriDenediDetails?.Records != null) {
                val recordCount = productOwneriDenediDetails?.Records?.size!!
                if (recordCount > 0) {
                    oRecords = ArrayList<UserRecord>()
                    val objectsHashSet = HashSet<String>()
                    // Once Records is non-empty, UserTitles must also be non-null, because the !!
                    // throws otherwise.
                    for (objUserTitle in productOwneriDenediDetails?.UserTitles!!) {
                        val idenediDetails = objUserTitle.GroupIdenedi
                        // Titles whose group idenedi contains an underscore contribute no instance
                        // ids here.
                        if(idenediDetails.contains("_")){
                        }else{
                            val devGroup = RemoteConfigManager.getInstance().groupSettings.idenedi
                            val isUserLoggedIn = !UserConfig.getInstance().isGuestLogIn()
                            if (objUserTitle.RecordInstanceIds != null && objUserTitle.RecordInstanceIds.size > 0) {
                                if (objUserTitle.GroupIdenedi == IdenediEnums.PUBLIC_GROUP_ID)
                                    objectsHashSet.addAll(objUserTitle.RecordInstanceIds)
                                if (isUserLoggedIn) {
                                    if (objUserTitle.GroupIdenedi == devGroup) {
                                        objectsHashSet.addAll(objUserTitle.RecordInstanceIds)
                                    }
                                }
                            }

                        }
                    }
                    if ((objectsHashSet.size ?: 0) > 0) {
                        for (objRecord in productOwneriDenediDetails?.Records!!) {
                            if (objectsHashSet.contains(objRecord.InstanceId))
                                oRecords.add(objRecord)
                        }
                    }
                    // An owner whose own idenedi contains an underscore gets every record appended
                    // on top of any already picked by the title filter, so one record can land
                    // twice in its bucket.
                    if (productOwneriDenediDetails?.idenedi != null && productOwneriDenediDetails?.idenedi?.contains("_") == true) {
                        oRecords.addAll(productOwneriDenediDetails?.Records!!)
                    }

                    // Type picks the bucket; Social records count only when their Value contains
                    // the WhatsApp contact URL prefix, and records of any other type are dropped.
                    for (objRecord in oRecords) {
                        when (objRecord.Type) {
                            "Email" -> {
                                Objects.requireNonNull(recordsMap["EMAIL"])!!.add(objRecord)
                            }
                            "Social" -> {
                                if (objRecord.Value!!.contains(IdenediEnums.URL_WHATS_APP_CONTACT)) {
                                    Objects.requireNonNull(recordsMap["WA"])!!.add(objRecord)
                                }
                            }
                            "Calendar" -> {
                                Objects.requireNonNull(recordsMap["CALENDAR"])!!.add(objRecord)
                            }
                            "Phone" -> {
                                Objects.requireNonNull(recordsMap["CALL"])!!.add(objRecord)
                            }
                        }
                    }
                }
            }
            // The StemeXe flavor shows the idenedi sheet, which needs a non-null member. The other
            // flavor uses showLormetraAppMemberContactSheet, which also accepts null.
            if (AndroidApplication.isStemeXeAppFlavor()) {
                showIdenediMemberContactSheet(
                    productOwneriDenediDetails!!,
                    recordsMap,
                    context,
                    productObject,
                    commonActions
                )
            } else {
                showLormetraAppMemberContactSheet(
                    productOwneriDenediDetails,
                    recordsMap,
                    context,
                    productObject,
                    commonActions
                )
            }
        } else {
            // Without a fetched member, StemeXe shows the topicOwner options sheet. The other
            // flavor shows the member sheet with four empty buckets, so its contact buttons fall
            // back to the topicOwner fields.
            if (AndroidApplication.isStemeXeAppFlavor()) {
                showProductOwnerOptionsSheet(
                    commonActions, productObject,
                    context
                )
            } else {
                val recordsMap = HashMap<String, ArrayList<UserRecord>>()
                recordsMap.put("WA", ArrayList<UserRecord>())
                recordsMap.put("CALL", ArrayList<UserRecord>())
                recordsMap.put("EMAIL", ArrayList<UserRecord>())
                recordsMap.put("CALENDAR", ArrayList<UserRecord>())
                showLormetraAppMemberContactSheet(
                    null,
                    recordsMap,
                    context,
                    productObject,
                    commonActions
                )
            }
        }
    }
    // productType 1 shows the more button and the slide switch; other types hide the switch, and
    // this branch leaves the more button unchanged.
    if (productType == 1) {
        ownerViewHolder.ibMore.setVisible(true)
        ownerViewHolder.switchslidescontactme.setVisible(true)
    } else {
        ownerViewHolder.switchslidescontactme.setVisible(false)
    }
    // The listener is removed before isChecked is set, so restoring the slide's active state on a
    // recycled holder does not fire the switch API call; it is attached again afterwards for user
    // toggles.
    ownerViewHolder.switchslidescontactme.setOnCheckedChangeListener(null)
    ownerViewHolder.switchslidescontactme.isChecked = model.active
    ownerViewHolder.switchslidescontactme.setOnCheckedChangeListener { buttonView, isChecked ->
        OperationOnProductSlidesData.executeSwitchCheckApiCall(
            apiService,
            productObject,
            context as BaseActivity,
            model,
            position,
            isChecked
        )
    }
    ownerViewHolder.inProductRepresentative.setVisible(false)
    ownerViewHolder.cvClaimOwnerShip.setVisible(false)
    // The claim-ownership card shows only when the product is open for ownership and the ESP
    // add-on carries a non-empty claim URL.
    val espClaimOwnerShipData =
        RequestsManager.getInstance().getESPAddOn().espClaimOwnerShipData
    if (productObject != null && productObject.isOpenForOwnership) {
        if ( espClaimOwnerShipData != null && !CommonObjects.testEmpty(espClaimOwnerShipData.url)) {
            ownerViewHolder.cvClaimOwnerShip.setVisible(true)
        }
    }
    // Without topicOwner nothing below runs: no text or image is set, no fetch starts and the more
    // button gets no listener on this bind.
    val ownerData = productObject?.topicOwner
    if (ownerData != null) {

        val initials = ownerData.nameInitials
        // The initials drawable is both placeholder and error image, so a missing or failing
        // imageUrl still shows the owner's initials.
        val drawable = commonActions.getTextDrawable(initials)

        GlideApp.with(context as FragmentActivity)
            .load(ownerData.imageUrl)
            .error(drawable)
            .placeholder(drawable)
            .into(ownerViewHolder.ivProductRepresentative as ImageView)
        ownerViewHolder.tvProductRepresentativeName.text = ownerData.name
        ownerViewHolder.tvProductRepresentativeTitle.text = ownerData.designation
        ownerViewHolder.tvProductRepresentativeWebSite.setVisible(false)
        if (!CommonObjects.testEmpty(ownerData.website)) {
            ownerViewHolder.tvProductRepresentativeWebSite.setVisible(true)
            ownerViewHolder.tvProductRepresentativeWebSite.text = ownerData.website
        }
        ownerViewHolder.tvProductRepresentativeEmailAddress.setVisible(false)
        // Records whether an Owner slide already started a fetch, so the topicOwner idenedi is
        // used only as a fallback.
        var isApiCallStarted: Boolean = false

        // Only the first Owner slide with valid JSON is used, because of the break below; Owner
        // slides with empty content only show the representative section, and the scan goes on.
        for (slide in simpleSlideList) {
            if (slide.slideType.equals("Owner", true)) {
                // Braces are stripped before the emptiness check, so content "{}" becomes "" and
                // counts as empty.
                if (CommonObjects.testEmpty(
                        slide.slideContentJson
                            .replace("\\}".toRegex(), "").replace("\\{".toRegex(), "")
                    )
                ) {
                    ownerViewHolder.inProductRepresentative.setVisible(true)
                    continue
                }
                // Content that is not valid JSON is skipped without a break, so the loop keeps
                // looking at later Owner slides.
                if (CommonObjects.isJSONValid(slide.slideContentJson)) {
                    try {
                        val slideJson = JSONObject(slide.slideContentJson)
                        // getString throws if the Idenedi key is missing. The catch swallows that,
                        // the break still ends the scan, and the topicOwner fallback below runs
                        // because isApiCallStarted stays false.
                        val slideIdenedi = slideJson.getString("Idenedi")
                        if (!CommonObjects.testEmpty(slideIdenedi)) {
                            fetchProductOwnerInfoByIdenedi(
                                slideIdenedi,
                                context, commonActions,
                                ownerViewHolder, productType
                            )
                            isApiCallStarted = true
                        } else {
                            ownerViewHolder.inProductRepresentative.setVisible(true)
                        }
                    } catch (e: Exception) {

                    }
                    break
                }
            }
        }
        // Fallback fetch by the topicOwner idenedi when no Owner slide started one; with an empty
        // idenedi the card stays filled from topicOwner only.
        if (!isApiCallStarted) {
            if (!CommonObjects.testEmpty(ownerData.idenedi)) {
                fetchProductOwnerInfoByIdenedi(
                    ownerData.idenedi,
                    context, commonActions,
                    ownerViewHolder, productType
                )
            }
        }
        // With the claim card showing and no fetch started, a productType 0 page hides the
        // representative section, undoing any show made by an empty Owner slide above.
        if (ownerViewHolder.cvClaimOwnerShip.visibility == View.VISIBLE) {
            if (!isApiCallStarted) {
                if (productType == 0) {
                    ownerViewHolder.inProductRepresentative.setVisible(false)
                }
            }
        }
        if (productType == 1) {
            ownerViewHolder.ibMore.setVisible(true)
        }
        // This listener is set only when topicOwner exists; it opens the owner options sheet for
        // this slide and position.
        ownerViewHolder.ibMore.setOnClickListener {
            OperationsOnBottomSheets.showOwnerOptionsSheet(
                commonActions,
                context,
                productObject,
                simpleSlideList,
                position
            )
        }
    }
}

/**
 * This fetches the owner by idenedi and shows the spinner. onFailure only hides the spinner, leaving
 * the cache and the other views as they were.
 */
private fun fetchProductOwnerInfoByIdenedi(
    idenedi: String,
    context: Context,
    commonActions: CommonActions,
    ownerViewHolder: OwnerViewHolder,
    productType: Int

) {
    // The spinner is hidden in both callbacks, so it stays visible only while the request is in
    // flight.
    ownerViewHolder.pbowner_loading.setVisible(true)
    // A new service is built for each call, using the base URL and the idenedi access token from
    // ApiURLs.
    StemCompRoot().getService(
        context,
        ApiURLs.getBaseUrl(true),
        ApiURLs.getIdenediAccessToken()
    )
            .getMemberByIdenedi(idenedi).enqueue(object : Callback<Member> {
                override fun onFailure(call: Call<Member>, t: Throwable) {
                    ownerViewHolder.pbowner_loading.setVisible(false)
                }

                override fun onResponse(call: Call<Member>, response: Response<Member>) {
                    if (response.body() != null) {
                        // The cache is written before rendering, so the contact button sees the
                        // member as soon as the card shows it; when several holders are bound,
                        // whichever response arrives last is the member the button reads.
                        productOwneriDenediDetails = response.body()
                        renderProductOwnerViewsByIdenediData(
                            response.body(),
                            commonActions, context, ownerViewHolder,
                            productType
                        )
                    }
                    ownerViewHolder.pbowner_loading.setVisible(false)
                }

            });
}

/**
 * Overwrites the card with member data: the profile image with an initials fallback, the full
 * name, and the title in group, which defaults to "member". When idenediType is group, it shows
 * "Group" and the contact-us button label instead. For productType 0 with user titles, the
 * representative section is hidden unless one title's group matches the remote-config group
 * idenedi, ignoring case. For productType 0 without titles, the section is hidden only when the
 * records list is empty. Other product types always show it. An exception, such as a null profile,
 * is printed and leaves the views as far as they got.
 */
private fun renderProductOwnerViewsByIdenediData(
    member: Member?,
    ca: CommonActions,
    context: Context,
    ownerViewHolder: OwnerViewHolder,
    productType: Int
) {
    if (member != null) {
        try {
            val initials = ca.getTextDrawable(member.profile.nameInitials)
            GlideApp.with(context)
                .load(member.profile.ProfileImageUrl)
                .error(initials)
                .placeholder(initials)
                .into(ownerViewHolder.ivProductRepresentative as ImageView)
            ownerViewHolder.tvProductRepresentativeName.text = member.profile.fullName
            var title = "member"
            if (!CommonObjects.testEmpty(member.titleInGroup)) title = member.titleInGroup
            ownerViewHolder.tvProductRepresentativeTitle.text = title
            // Website text is cleared, but its visibility stays as set from topicOwner.
            ownerViewHolder.tvProductRepresentativeWebSite.text = ""
            if (member.idenediType.equals("group", true)) {
                ownerViewHolder.tvProductRepresentativeTitle.text = "Group"
                ownerViewHolder.btnContactOwner.text =
                    ca.getResourceString(R.string.btn_products_contact_us)
            }
            if (member.records != null && member.records.size == 0 && productType == 0) {
                ownerViewHolder.inProductRepresentative.setVisible(false)
            } else {
                ownerViewHolder.inProductRepresentative.setVisible(true)
            }
            if (member.userTitles != null && member.userTitles.size > 0 && productType == 0) {
                val openGroup = RemoteConfigManager.getInstance().groupSettings.idenedi
                var isUserOnlyInDevsGroups = true
                for (objUserTitle in member.userTitles) {
                    if (objUserTitle.GroupIdenedi.equals(openGroup, true)) {
                        isUserOnlyInDevsGroups = false
                        break
                    }
                }
                if (isUserOnlyInDevsGroups)
                    ownerViewHolder.inProductRepresentative.setVisible(false)
                else
                    ownerViewHolder.inProductRepresentative.setVisible(true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}

/**
 * Builds the StemeXe-flavor contact sheet for a fetched member. Each contact button is hidden when
 * its bucket is empty, and chat is hidden for guests and for the signed-in user's own member.
 * Scheduling is hidden for oneself or when there are no calendar records. An owner idenedi
 * containing an underscore hides chat and WhatsApp. All four bucket keys must exist, which
 * configureOwnerViewHolder guarantees.
 */
private fun showIdenediMemberContactSheet(
    member: Member,
    recordsMap: HashMap<String, ArrayList<UserRecord>>,
    context: BaseActivity,
    productObject: TechnadoptTopicModel?,
    ca: CommonActions
) {
    val dialog = BottomSheetDialog(context)
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.layout_bottomsheet_product_owner_idenedi, null)
    dialog.setContentView(view)
    // The sheet's internal container is made transparent so that only the inflated layout's own
    // background is visible.
    val bottomSheetInternal = Objects.requireNonNull<Window>(dialog.window)
        .findViewById<View>(R.id.design_bottom_sheet)
    bottomSheetInternal?.setBackgroundResource(android.R.color.transparent)
    view.findViewById<Button>(R.id.btnSendMessage).text = ca.getResourceString(R.string.chat)
    if (member.Idenedi == UserConfig.getInstance().identity || UserConfig.getInstance()
            .isGuestLogIn()
    ) {
        view.findViewById<View>(R.id.btnSendMessage).visibility = View.GONE
    }
    if (recordsMap["WA"]!!.size == 0)
        view.findViewById<View>(R.id.btnWhatsApp).visibility = View.GONE
    if (recordsMap["CALL"]!!.size == 0)
        view.findViewById<View>(R.id.btnCall).visibility = View.GONE
    if (recordsMap["EMAIL"]!!.size == 0)
        view.findViewById<View>(R.id.btnSendEmail).visibility = View.GONE
    if (member.Idenedi == UserConfig.getInstance().identity) {
        view.findViewById<View>(R.id.btnScheduleMeeting).visibility = View.GONE
    } else {
        if (recordsMap["CALENDAR"]!!.size == 0)
            view.findViewById<View>(R.id.btnScheduleMeeting).visibility = View.GONE
    }
    // This reads the shared cache rather than the member argument; when called from
    // configureOwnerViewHolder, both are the same object.
    if (productOwneriDenediDetails!!.idenedi.contains("_")) {
        view.findViewById<View>(R.id.btnSendMessage).visibility = View.GONE
        view.findViewById<View>(R.id.btnWhatsApp).visibility = View.GONE
    }
    view.findViewById<View>(R.id.btnSendMessage).setOnClickListener {
        // The chat group is the lormetra group object's Idenedi when present, otherwise the
        // owner's own idenedi.
        val chatGroupIdenedi =
            if (GroupsManager.getInstance()?.lormetraGroupObject != null && GroupsManager.getInstance().lormetraGroupObject!!.Idenedi != null)
                GroupsManager.getInstance().lormetraGroupObject!!.Idenedi else
                productOwneriDenediDetails!!.idenedi
        ChatManager.getInstance()
            .initiateChatWithIdenediUser(context, member, chatGroupIdenedi)
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnWhatsApp).setOnClickListener {
        oniDenediRecordWhatsAppClicked(recordsMap, ca, context, productObject)
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnCall).setOnClickListener {
        oniDenediRecordCallClicked(recordsMap, ca, context, productObject)
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnSendEmail).setOnClickListener {
        oniDenediRecordEmailClicked(recordsMap, ca, context, productObject)
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnScheduleMeeting).setOnClickListener {
        // The first calendar record's InstanceId is passed as the record id; with no calendar
        // record the sheet just closes.
        if (recordsMap.containsKey("CALENDAR") && recordsMap["CALENDAR"]!!.size > 0) {
            val intent = Intent(context as BaseActivity, ScheduleMeetingActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_IDENEDI, member.Idenedi)
            intent.putExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME, productObject?.topicName)
            intent.putExtra(
                IdenediEnums.KEY_EXTRA_MEMBER_NAME,
                member.profile.fullName
            )
            intent.putExtra(
                IdenediEnums.KEY_RECORD_ID,
                recordsMap["CALENDAR"]!![0].InstanceId
            )
            context.startActivity(intent)
        }
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * StemeXe-flavor sheet used when no member was fetched. It offers WhatsApp, call, SMS and e-mail
 * from the topicOwner fields, hides each one whose field is empty and always hides scheduling.
 * Requires a non-null productObject.
 */
private fun showProductOwnerOptionsSheet(
    ca: CommonActions, productObject: TechnadoptTopicModel?,
    context: BaseActivity
) {
    val dialog = BottomSheetDialog(context!!)
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.layout_bottomsheet_product_owner, null)
    dialog.setContentView(view)
    val bottomSheetInternal = Objects.requireNonNull<Window>(dialog.window)
        .findViewById<View>(R.id.design_bottom_sheet)
    bottomSheetInternal?.setBackgroundResource(android.R.color.transparent)
    val product = productObject!!
    // When all four fields are empty, the function returns before show(), so the tap opens
    // nothing.
    if (CommonObjects.testEmpty(product.topicOwner.whatsApp) &&
        CommonObjects.testEmpty(product.topicOwner.phone) &&
        CommonObjects.testEmpty(product.topicOwner.sms) &&
        CommonObjects.testEmpty(product.topicOwner.email)
    ) {
        return
    }
    if (CommonObjects.testEmpty(product.topicOwner.whatsApp))
        view.findViewById<View>(R.id.btnWhatsApp).visibility = View.GONE
    if (CommonObjects.testEmpty(product.topicOwner.phone))
        view.findViewById<View>(R.id.btnCall).visibility = View.GONE
    if (CommonObjects.testEmpty(product.topicOwner.sms))
        view.findViewById<View>(R.id.btnSendMessage).visibility = View.GONE
    if (CommonObjects.testEmpty(product.topicOwner.email))
        view.findViewById<View>(R.id.btnSendEmail).visibility = View.GONE
    view.findViewById<View>(R.id.btnScheduleMeeting).visibility = View.GONE
    view.findViewById<View>(R.id.btnWhatsApp).setOnClickListener {
        onProductOwnerWhatsAppContactClicked(
            ca,
            productObject, context
        )
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnCall).setOnClickListener {
        onProductOwnerCallContactClicked(
            ca,
            productObject, context
        )
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnSendMessage).setOnClickListener {
        // The SMS and e-mail texts come from format strings filled with the product name.
        val message = String.format(
            ca.getResourceString(R.string.format_product_detail_share_product_owner_sms_whatsapp),
            product.topicName
        )
        context.startActivity(IntentUtils.sendSms(context, product.topicOwner.sms, message))
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnSendEmail).setOnClickListener {
        val message = String.format(
            ca.getResourceString(R.string.format_product_detail_share_product_owner_email),
            product.topicName
        )
        EmailIntentBuilder.from(context)
            .to(product.topicOwner.email)
            .subject(message)
            .start()
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnScheduleMeeting).setOnClickListener {
        context.startActivity(Intent(context, ScheduleMeetingActivity::class.java))
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Contact sheet for the non-StemeXe flavor, used with or without a member. WhatsApp, call and
 * e-mail start hidden and are revealed only for signed-in users. With a member, the record buckets
 * decide which ones show; without one, the topicOwner fields decide. Each of these buttons uses
 * its bucket and falls back to topicOwner when the bucket is empty, which is always the case when
 * member is null. Send-message is wired for every user and goes through the lead-line flow.
 */
private fun showLormetraAppMemberContactSheet(
    member: Member?,
    recordsMap: HashMap<String, ArrayList<UserRecord>>,
    context: BaseActivity,
    productObject: TechnadoptTopicModel?,
    ca: CommonActions
) {
    val dialog = BottomSheetDialog(context)
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.layout_bottomsheet_product_owner_lormetra_app, null)
    dialog.setContentView(view)
    val bottomSheetInternal = Objects.requireNonNull<Window>(dialog.window)
        .findViewById<View>(R.id.design_bottom_sheet)
    bottomSheetInternal?.setBackgroundResource(android.R.color.transparent)
    view.findViewById<View>(R.id.btnWhatsApp).visibility = View.GONE
    view.findViewById<View>(R.id.btnCall).visibility = View.GONE
    view.findViewById<View>(R.id.btnSendEmail).visibility = View.GONE
    if (!UserConfig.getInstance().isGuestLogIn()) {

        if (member != null) {

            if (recordsMap["WA"]!!.size > 0) {
                view.findViewById<View>(R.id.btnWhatsApp).visibility = View.VISIBLE
            }
            if (recordsMap["CALL"]!!.size > 0) {
                view.findViewById<View>(R.id.btnCall).visibility = View.VISIBLE
            }
            if (recordsMap["EMAIL"]!!.size > 0) {
                view.findViewById<View>(R.id.btnSendEmail).visibility = View.VISIBLE
            }
        } else {
            // With a null member, productObject is required; the !! throws otherwise.
            val product = productObject!!
            if (!CommonObjects.testEmpty(product.topicOwner.whatsApp)) {
                view.findViewById<View>(R.id.btnWhatsApp).visibility = View.VISIBLE
            }
            if (!CommonObjects.testEmpty(product.topicOwner.phone)) {
                view.findViewById<View>(R.id.btnCall).visibility = View.VISIBLE
            }

            if (!CommonObjects.testEmpty(product.topicOwner.email)) {
                view.findViewById<View>(R.id.btnSendEmail).visibility = View.VISIBLE
            }
        }
        view.findViewById<View>(R.id.btnWhatsApp).setOnClickListener {
            if (recordsMap["WA"]!!.size > 0) {
                oniDenediRecordWhatsAppClicked(recordsMap, ca, context, productObject)
            } else {
                onProductOwnerWhatsAppContactClicked(
                    ca,
                    productObject, context
                )
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.btnCall).setOnClickListener {
            if (recordsMap["CALL"]!!.size > 0) {
                oniDenediRecordCallClicked(recordsMap, ca, context, productObject)
            } else {
                onProductOwnerCallContactClicked(
                    ca,
                    productObject, context
                )
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.btnSendEmail).setOnClickListener {
            if (recordsMap["EMAIL"]!!.size > 0) {
                oniDenediRecordEmailClicked(recordsMap, ca, context, productObject)
            } else {
                val message = String.format(
                    ca.getResourceString(R.string.format_product_detail_share_product_owner_email),
                    productObject!!.topicName
                )
                // This path copies a fixed address on the e-mail, unlike the StemeXe path.
                EmailIntentBuilder.from(context)
                    .to(productObject!!.topicOwner.email)
                    .subject(message)
                    .cc("quality@vendor.example")
                    .start()
            }
            dialog.dismiss()
        }
    }
    // Chat is hidden for guests and for the signed-in user's own member; it stays for a null
    // member, where it opens support chat.
    if ((member != null && member.Idenedi == UserConfig.getInstance().identity)
        || UserConfig.getInstance().isGuestLogIn()
    )
        view.findViewById<View>(R.id.btnChatNow).visibility = View.GONE
    view.findViewById<View>(R.id.btnScheduleMeeting).visibility = View.GONE
    // Scheduling shows only for a member other than the signed-in user who has calendar records.
    if (member != null && member.Idenedi != UserConfig.getInstance().identity) {
        if (recordsMap["CALENDAR"]!!.size > 0)
            view.findViewById<View>(R.id.btnScheduleMeeting).visibility = View.VISIBLE
    }
    view.findViewById<View>(R.id.btnChatNow).setOnClickListener {
        if (member != null) {
            ChatManager.getInstance().initiateChatWithIdenediUser(
                context, member,
                RemoteConfigManager.getInstance().groupSettings.idenedi
            )
        } else {
            ChatManager.getInstance().openSupportAgentChatDirectly(context)
        }
        dialog.dismiss()
    }
    view.findViewById<View>(R.id.btnSendMessage).setOnClickListener {
        // With no stored lead-line token, the token is fetched first. On error the progress is
        // hidden, the error is shown and the sheet stays open; on success the lead flow runs with
        // isForSendMessage true.
        if (CommonObjects.testEmpty(LeadLineManager.getInstance().leadLineApiAccessToken)) {
            ca.showProgress(context as Activity)
            LeadLineManager.getInstance()
                .fetchAccessTokenForProductOwner { _, error, _ ->
                    if (error != null) {
                        ca.hideProgress()
                        ca.showError(error)
                    } else {
                        verifyProductForLeadLineAndAddLead(true, ca, productObject, context)
                        dialog.dismiss()
                    }
                }
        } else {
            verifyProductForLeadLineAndAddLead(true, ca, productObject, context)
            dialog.dismiss()
        }
    }
    view.findViewById<View>(R.id.btnScheduleMeeting).setOnClickListener {
        // With calendar records, this opens in-app scheduling with the first calendar record.
        // Otherwise it runs the lead-line flow with isForSendMessage false, which adds a meeting
        // lead instead of opening a screen.
        if (recordsMap.containsKey("CALENDAR") && recordsMap["CALENDAR"]!!.size > 0) {
            val intent = Intent(context, ScheduleMeetingActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_IDENEDI, member!!.Idenedi)
            intent.putExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME, productObject!!.topicName)
            intent.putExtra(IdenediEnums.KEY_EXTRA_MEMBER_NAME, member!!.profile.fullName)
            intent.putExtra(IdenediEnums.KEY_RECORD_ID, recordsMap["CALENDAR"]!![0].InstanceId)
            context.startActivity(intent)
            dialog.dismiss()
        } else {
            if (CommonObjects.testEmpty(LeadLineManager.getInstance().leadLineApiAccessToken)) {
                ca.showProgress(context as Activity)
                LeadLineManager.getInstance()
                    .fetchAccessTokenForProductOwner { _, error, _ ->
                        if (error != null) {
                            ca.hideProgress()
                            ca.showError(error)
                        } else {
                            verifyProductForLeadLineAndAddLead(false, ca, productObject, context)
                            dialog.dismiss()
                        }
                    }
            } else {
                verifyProductForLeadLineAndAddLead(false, ca, productObject, context)
                dialog.dismiss()
            }
        }
    }
    view.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Places a call to topicOwner.phone once the CALL_PHONE runtime permission is granted through
 * Dexter. A permanent denial shows an information dialog whose OK leads to the settings prompt,
 * and a plain denial does nothing. In the rationale case the request continues without extra UI.
 */
private fun onProductOwnerCallContactClicked(
    ca: CommonActions, productObject: TechnadoptTopicModel?,
    context: BaseActivity
) {
    Dexter.withContext(context)
        .withPermission(Manifest.permission.CALL_PHONE)
        .withListener(object : PermissionListener {
            // productObject is read only at grant time and must be non-null then.
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                val product = productObject!!
                context.startActivity(IntentUtils.callPhone(product.topicOwner.phone))
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                if (response.isPermanentlyDenied) {
                    ca!!.showMaterialErrorDialog(
                        ca.getResourceString(R.string.dialog_title_information),
                        ca!!.getResourceString(R.string.call_permission_needed),
                        ca!!.getResourceString(R.string.dialog_btn_positive_ok),
                        ""
                    ) { dialog, which ->
                        if (which == DialogAction.POSITIVE) {
                            ca.showSettingsDialogToAllowPermissions(
                                ca.getResourceString(
                                    R.string.call_permission_denied_feedback
                                )
                            )
                        }
                        dialog.dismiss()
                    }
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest,
                token: PermissionToken
            ) {
                token.continuePermissionRequest()
            }
        })
        .check()
}

/**
 * Opens a WhatsApp link built from the contact URL prefix and topicOwner.whatsApp, with the
 * product message attached as the text parameter. Example: the message "Hi there" is URL-encoded
 * as "Hi+there" and appended as ?text=Hi+there. If encoding throws, the raw message is appended,
 * and an empty message adds no parameter.
 */
private fun onProductOwnerWhatsAppContactClicked(
    ca: CommonActions, productObject: TechnadoptTopicModel?,
    context: BaseActivity
) {
    var url =
        IdenediEnums.URL_WHATS_APP_CONTACT + productObject!!.topicOwner.whatsApp
    var message = String.format(
        ca.getResourceString(R.string.format_product_detail_share_product_owner_sms_whatsapp),
        productObject.topicName
    )
    if (!CommonObjects.testEmpty(message)) {
        try {
            message = URLEncoder.encode(message, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        url = "$url?text=$message"
    }
    context.startActivity(IntentUtils.openLink(url))
}

/**
 * Opens the single WhatsApp record's Value as a link with the encoded product message appended, or
 * shows a picker when there are several. Expects at least one WA record, since index 0 is read
 * whenever there are not several.
 */
private fun oniDenediRecordWhatsAppClicked(
    recordsMap: HashMap<String, ArrayList<UserRecord>>,
    ca: CommonActions, context: BaseActivity,
    productObject: TechnadoptTopicModel?
) {
    if (recordsMap["WA"]!!.size > 1) {
        showRecordsSheet("WA", recordsMap["WA"], ca, context, productObject)
        return
    }
    var url = recordsMap["WA"]!![0].Value
    var message = String.format(
        ca.getResourceString(R.string.format_product_detail_share_product_owner_sms_whatsapp),
        productObject!!.topicName
    )
    if (!CommonObjects.testEmpty(message)) {
        try {
            message = URLEncoder.encode(message, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        url = "$url?text=$message"
    }
    context.startActivity(IntentUtils.openLink(url))
}

/**
 * Calls the only CALL record after the CALL_PHONE permission check, or shows a picker when there
 * are several; denial handling matches onProductOwnerCallContactClicked. Expects at least one CALL
 * record.
 */
private fun oniDenediRecordCallClicked(
    recordsMap: HashMap<String, ArrayList<UserRecord>>,
    ca: CommonActions, context: BaseActivity,
    productObject: TechnadoptTopicModel?
) {
    if (recordsMap["CALL"]!!.size > 1) {
        showRecordsSheet("CALL", recordsMap["CALL"], ca, context, productObject)
        return
    }
    Dexter.withContext(context)
        .withPermission(Manifest.permission.CALL_PHONE)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                context.startActivity(IntentUtils.callPhone(recordsMap["CALL"]!![0].Value))
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                if (response.isPermanentlyDenied) {
                    ca!!.showMaterialErrorDialog(
                        ca.getResourceString(R.string.dialog_title_information),
                        ca!!.getResourceString(R.string.call_permission_needed),
                        ca!!.getResourceString(R.string.dialog_btn_positive_ok),
                        ""
                    ) { dialog, which ->
                        if (which == DialogAction.POSITIVE) {
                            ca.showSettingsDialogToAllowPermissions(
                                ca.getResourceString(
                                    R.string.call_permission_denied_feedback
                                )
                            )
                        }
                        dialog.dismiss()
                    }
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest,
                token: PermissionToken
            ) {
                token.continuePermissionRequest()
            }
        })
        .check()
}

/**
 * E-mails the only EMAIL record with the product subject, or shows a picker when there are
 * several. The StemeXe flavor sends without cc, and the other flavor adds a fixed cc address.
 * Expects at least one EMAIL record.
 */
private fun oniDenediRecordEmailClicked(
    recordsMap: HashMap<String, ArrayList<UserRecord>>,
    ca: CommonActions, context: BaseActivity,
    productObject: TechnadoptTopicModel?
) {
    if (recordsMap["EMAIL"]!!.size > 1) {
        showRecordsSheet("EMAIL", recordsMap["EMAIL"], ca, context, productObject)
    } else {
        val message = String.format(
            ca.getResourceString(R.string.format_product_detail_share_product_owner_email),
            productObject!!.topicName
        )
        if (AndroidApplication.isStemeXeAppFlavor()) {
            EmailIntentBuilder.from(context)
                .to(recordsMap["EMAIL"]!![0].Value)
                .subject(message)
                .start()
        } else {
            EmailIntentBuilder.from(context)
                .to(recordsMap["EMAIL"]!![0].Value)
                .subject(message)
                .cc("quality@vendor.example")
                .start()
        }
    }
}

/**
 * Lists each record of one bucket as a button labelled "Label: value". The shown value is passed
 * through getUserRecordValue, while the raw Value is used for the action. type picks the action:
 * CALL dials after the permission check, WA opens the link with the encoded message, and EMAIL
 * composes a mail as oniDenediRecordEmailClicked does. Any other type only closes the sheet, and a
 * null list gives a sheet with just the cancel button.
 */
private fun showRecordsSheet(
    type: String, records: ArrayList<UserRecord>?, ca: CommonActions,
    context: BaseActivity, productObject: TechnadoptTopicModel?
) {
    val dialog = BottomSheetDialog(context!!)
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.layout_bottomsheet_product_owner_idenedi_records, null)
    dialog.setContentView(view)
    val bottomSheetInternal = Objects.requireNonNull<Window>(dialog.window)
        .findViewById<View>(R.id.design_bottom_sheet)
    bottomSheetInternal?.setBackgroundResource(android.R.color.transparent)
    val llCont = view.findViewById<LinearLayout>(R.id.llRecordsCont)
    if (records != null) {
        for (record in records) {
            val rowView = inflater.inflate(R.layout.row_bottom_sheet_records, null)
            val button = rowView.findViewById<Button>(R.id.btnRecord)
            val value = ca.getUserRecordValue(record.Value)
            button.text = String.format("%s: %s", record.Label, value)
            // The record is stored on the button tag and read back at click time.
            button.tag = record
            llCont.addView(rowView)
            button.setOnClickListener {
                val record = it.tag as UserRecord
                when (type) {
                    "CALL" -> {
                        Dexter.withContext(context)
                            .withPermission(Manifest.permission.CALL_PHONE)
                            .withListener(object : PermissionListener {
                                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                                    context.startActivity(IntentUtils.callPhone(record.Value))
                                }

                                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                                    if (response.isPermanentlyDenied) {
                                        ca!!.showMaterialErrorDialog(
                                            ca.getResourceString(R.string.dialog_title_information),
                                            ca.getResourceString(R.string.call_permission_needed),
                                            ca.getResourceString(R.string.dialog_btn_positive_ok),
                                            ""
                                        ) { d, which ->
                                            if (which == DialogAction.POSITIVE) {
                                                ca.showSettingsDialogToAllowPermissions(
                                                    ca.getResourceString(
                                                        R.string.call_permission_denied_feedback
                                                    )
                                                )
                                            }
                                            d.dismiss()
                                        }
                                    }
                                }

                                override fun onPermissionRationaleShouldBeShown(
                                    permission: PermissionRequest,
                                    token: PermissionToken
                                ) {
                                    token.continuePermissionRequest()
                                }
                            })
                            .check()
                    }
                    "WA" -> {
                        var url = record.Value
                        var message = String.format(
                            ca.getResourceString(R.string.format_product_detail_share_product_owner_sms_whatsapp),
                            productObject!!.topicName
                        )
                        if (!CommonObjects.testEmpty(message)) {
                            try {
                                message = URLEncoder.encode(message, "utf-8")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }

                            url = "$url?text=$message"
                        }
                        context.startActivity(IntentUtils.openLink(url))
                    }
                    "EMAIL" -> {
                        val message = String.format(
                            ca.getResourceString(R.string.format_product_detail_share_product_owner_email),
                            productObject!!.topicName
                        )
                        if (AndroidApplication.isStemeXeAppFlavor()) {
                            EmailIntentBuilder.from(context)
                                .to(record.Value)
                                .subject(message)
                                .start()
                        } else {
                            EmailIntentBuilder.from(context)
                                .to(record.Value)
                                .subject(message)
                                .cc("quality@vendor.example")
                                .start()
                        }
                    }
                }
                dialog.dismiss()
            }
        }
    }
    view.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Asks the lead-line service to verify the product and receives the result through a LiveData
 * observed on the activity; only the first verify entry is used. For send-message, it opens
 * ScheduleMeetingDetailsActivity with that entry and the product. Otherwise it posts a lead for
 * the scheduleAMeeting action with empty meeting, business card and audio parts, and shows a
 * confirmation on success. A null topicId sends no request.
 */
private fun verifyProductForLeadLineAndAddLead(
    isForSendMessage: Boolean, ca: CommonActions,
    productObject: TechnadoptTopicModel?,
    context: BaseActivity
) {
    ca.showProgress(context as Activity)
    val verifyProductResponseLiveData = MutableLiveData<LeadLineVerifyProductResponseBean>()
    productObject?.topicId?.let { topicId ->
        LeadLineManager.getInstance().getVerifyProductActions(
            topicId,
            verifyProductResponseLiveData
        ) { _, error, _ ->
            ca.hideProgress()
            // The completion callback hides the progress and reports errors; successful data
            // arrives through the LiveData observer instead.
            if (error != null) ca.showError(error)
        }
    }
    // The observer is tied to the activity's lifecycle, and a null response or an empty list does
    // nothing.
    verifyProductResponseLiveData.observe(context as LifecycleOwner, Observer { verifyProductResponseBean ->
        if (verifyProductResponseBean != null && verifyProductResponseBean.lineProductVerifyDataArrayList.size > 0) {
            val leadLineProductVerifyData = verifyProductResponseBean.lineProductVerifyDataArrayList[0]
            if (isForSendMessage) {
                val intent = Intent(context, ScheduleMeetingDetailsActivity::class.java)
                intent.putExtra(IdenediEnums.KEY_EXTRA_LEAD_LINE_PRODUCT_VERIFY_DATA, leadLineProductVerifyData)
                intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
                context.startActivity(intent)
            } else {
                // This progress covers the add-lead request and is hidden in that request's
                // callback.
                ca.showProgress(context as Activity)
                val leadLineAddLeadData = AddLeadPostData()
                leadLineAddLeadData.setProductOwnerId(leadLineProductVerifyData.productOwnerId)
                leadLineAddLeadData.setProductOwnerName(leadLineProductVerifyData.productOwnerName)
                val leadBasicInfo = AddLeadPostData.LeadBasicInfo()
                leadBasicInfo.setProductId(leadLineProductVerifyData.productId)
                leadBasicInfo.setProductName(productObject?.topicName)
                // The action id and name come from the verify data's scheduleAMeeting action, so
                // the lead is recorded under that action.
                leadBasicInfo.setActionId(leadLineProductVerifyData.actions.scheduleAMeeting.actionId)
                leadBasicInfo.setActionName(leadLineProductVerifyData.actions.scheduleAMeeting.actionCategoryCode)
                leadLineAddLeadData.setLeadBasicInfo(leadBasicInfo)
                val meetingDetails = AddLeadPostData.LeadBasicInfo.MeetingDetails()
                leadLineAddLeadData.setMeetingDetails(meetingDetails)
                leadLineAddLeadData.setBusinessCardInfo(AddLeadPostData.BusinessCardInfo())
                leadLineAddLeadData.setAudioFileInfo(AddLeadPostData.AudioFileInfo())
                LeadLineManager.getInstance().addLead(leadLineAddLeadData) { _, error, _ ->
                    ca.hideProgress()
                    if (error != null) ca.showError(error) else ca.showMaterialErrorDialog(
                        "Information",
                        "Our representative will reach you soon to confirm the meeting",
                        ca.getResourceString(R.string.dialog_btn_positive_ok),
                        ""
                    )
                }
            }
        }
    })
}

/**
 * A button of the owner's contact sheet: WhatsApp, call and e-mail reach the owner through the
 * records of that kind in the map (keys "WA", "CALL", "EMAIL"); the sheet then closes.
 */
fun onContactOwnerClick(
    map: HashMap<*, *>, actions: CommonActions, activity: BaseActivity,
    model: TechnadoptTopicModel, dialog: BottomSheetDialog, view: View?
) {
    // The cast only changes the static type; the helpers then read the entries as UserRecord
    // lists.
    @Suppress("UNCHECKED_CAST")
    val recordsMap = map as HashMap<String, ArrayList<UserRecord>>
    // A null view, or an id other than these three, runs no action.
    when (view?.id) {
        R.id.btnWhatsApp -> oniDenediRecordWhatsAppClicked(recordsMap, actions, activity, model)
        R.id.btnCall -> oniDenediRecordCallClicked(recordsMap, actions, activity, model)
        R.id.btnSendEmail -> oniDenediRecordEmailClicked(recordsMap, actions, activity, model)
    }
    dialog.dismiss()
}
