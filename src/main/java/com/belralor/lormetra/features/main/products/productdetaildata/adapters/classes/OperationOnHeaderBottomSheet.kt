/*
 * Builds the option and sharing bottom sheets that open from a product header, with every input
 * passed in as a parameter and no stored state. bottomSheetOfProducts picks one of two sheets.
 * Editors and group admins see an owner sheet for product type 1, and each of its buttons starts a
 * screen or a server call. Everyone else goes straight to the social share sheet. Each share
 * button calls createDynamicLinkByMedium, which builds a referral URL and asks FireBaseManager for
 * a short link, handing the Facebook dialog and callback manager on to
 * ShortLinkGenerationListener. onSocialShareClicked then opens the Facebook, LinkedIn or Twitter
 * share flow for a finished link, and addUserDataToFireBaseByMedium records a shared link.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.valrelia.common.setVisible
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.chat.SelectProductsActivity
import com.belralor.lormetra.features.main.news.SocialShareMessageComposerDialogFragment
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialType
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productowner.AddEditPriceActivity
import com.belralor.lormetra.features.main.products.productowner.AddEditSlideActivity
import com.belralor.lormetra.features.main.products.productowner.ChannelsListActivity
import com.belralor.lormetra.features.main.products.productowner.ManageCategoriesActivity
import com.belralor.lormetra.features.main.products.productowner.ProductChangeStatusDialogFragment
import com.belralor.lormetra.features.others.socialshare.SocialMediaType
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInHelper
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterHelper
import com.facebook.CallbackManager
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.DynamicLink
import java.net.URLEncoder
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

/**
 * Holds no instance state, so all behaviour lives in the companion object and is called
 * statically.
 */
class OperationOnHeaderBottomSheet {

    companion object {
        /**
         * Entry point from the header. productObject must be non-null because the first check
         * dereferences it with !!, and context must be a BaseActivity because several branches
         * cast it. productType only matters when it equals 1, the one value that can open the
         * owner sheet.
         */
        fun bottomSheetOfProducts(
            productObject: TechnadoptTopicModel?,
            productType: Int,
            commonActions: CommonActions,
            context: Context,
            layoutInflater: LayoutInflater,
            mFacebookShareDialog: ShareDialog?,
            mFacebookCallbackManager: CallbackManager?
        ) {
            // The current group object may be absent, and a null group or null membership status
            // both resolve isGroupAdmin to false.
            val lormetraGroupObject = GroupsManager.getInstance().lormetraGroupObject
            // The user counts as admin only when the status text is non-empty and equals "admin"
            // ignoring case, so "Admin" or "ADMIN" give true and "member" gives false.
            val isGroupAdmin = lormetraGroupObject?.GroupMembershipStatus?.let {
                !CommonObjects.testEmpty(it) && it.equals(
                    "admin", true
                )
            } ?: kotlin.run { false }

            // The owner sheet needs edit rights or admin status and also productType 1. For
            // example, isCanEdit false, admin true and type 1 open the owner sheet, while an
            // editor with type 2 gets only the share sheet.
            if ((productObject!!.isCanEdit || isGroupAdmin) && productType == 1) {
                val view = layoutInflater.inflate(
                    R.layout.layout_bottomsheet_product_owner_options,
                    null
                )

                // The hide/show button toggles the current state, so an inactive product gets the
                // "show" label and an active one keeps the layout's default label.
                if (!productObject.isActive) {
                    (view.findViewById<View>(R.id.btnHideShow) as Button).text =
                        commonActions.getResourceString(R.string.bottom_sheet_btn_product_owner_show)
                }

                // A locked product gets the unlock label and loses its Share button, so a locked
                // product cannot be shared from the owner sheet.
                if (productObject.isLocked) {
                    (view.findViewById<View>(R.id.btnLockUnlock) as Button).text =
                        commonActions.getResourceString(R.string.bottom_sheet_btn_product_owner_unlock)

                    view.findViewById<View>(R.id.btnShare).setVisible(false)
                }

                // ProductsManager displays the inflated view and calls back with the type of the
                // button tapped, and the when below handles each type.
                ProductsManager.getInstance().showOptionsBottomSheet(
                    view,
                    context as BaseActivity
                ) {
                    when (it) {
                        // Add price, add slide, manage categories and manage channels all start
                        // their screen with the product object as the only extra under
                        // KEY_PRODUCT_OBJECT.
                        ProductsManager.BottomSheetButtonType.ADD_PRICE -> {
                            val intent = Intent(context, AddEditPriceActivity::class.java)
                            intent.putExtra(
                                IdenediEnums.KEY_PRODUCT_OBJECT,
                                productObject
                            )
                            context.startActivity(intent)
                        }

                        ProductsManager.BottomSheetButtonType.ADD_SLIDE -> {
                            val intent = Intent(context, AddEditSlideActivity::class.java)
                            intent.putExtra(
                                IdenediEnums.KEY_PRODUCT_OBJECT,
                                productObject
                            )

                            context.startActivity(intent)
                        }

                        // Share from the owner sheet opens the same social share sheet that
                        // non-owners get directly.
                        ProductsManager.BottomSheetButtonType.SHARE -> {
                            showSocialShareActionSheet(
                                productObject,
                                layoutInflater,
                                context as BaseActivity,
                                commonActions,
                                mFacebookShareDialog,
                                mFacebookCallbackManager
                            )
                        }

                        ProductsManager.BottomSheetButtonType.EDIT -> {
                            ProductsManager.getInstance().openAddEditProductInfoScreen(
                                context as BaseActivity,
                                productObject
                            )
                        }

                        ProductsManager.BottomSheetButtonType.CHANGE_STATUS -> {
                            // The status dialog is shown on the activity's fragment manager with
                            // an empty tag.
                            ProductChangeStatusDialogFragment.newInstance(
                                context as BaseActivity,
                                productObject
                            ).show((context as BaseActivity).supportFragmentManager, "")
                        }

                        ProductsManager.BottomSheetButtonType.HIDE_SHOW -> {
                            // Progress is shown before the request and hidden first thing in the
                            // callback, so it closes on both success and error.
                            commonActions.showProgress(context as Activity)

                            // The request asks for the opposite of the current flag. With isActive
                            // true the server is sent false.
                            ProductsManager.getInstance().activateDeactivateTopic(
                                productObject.topicId,
                                !productObject.isActive
                            ) { _, error, _ ->
                                commonActions.hideProgress()

                                if (error != null) {
                                    commonActions.showError(error)
                                } else {
                                    // The local flag is flipped only after the server succeeds, so
                                    // a failed call leaves the model as it was. In the example
                                    // above, isActive becomes false here.
                                    productObject.isActive = !productObject.isActive

                                    // A "refreshEvent" with a null payload and index -1 goes to
                                    // the default EventBus so subscribers can reload the product
                                    // data.
                                    EventBus.getDefault()
                                        .post(
                                            StemEventTriggers.CustomEvent(
                                                null,
                                                -1, "refreshEvent"
                                            )
                                        )

                                    // The activity's result carries the updated product with
                                    // RESULT_OK, so a caller waiting on that result sees the new
                                    // active state. The lock/unlock branch does not set a result.
                                    val intent = Intent()
                                    intent.putExtra(
                                        IdenediEnums.KEY_PRODUCT_OBJECT,
                                        productObject
                                    )
                                    (context as BaseActivity).setResult(
                                        Activity.RESULT_OK,
                                        intent
                                    )
                                }
                            }
                        }

                        // Works the same way as hide/show: progress is shown, the inverted
                        // isLocked is sent, the flag is flipped only on success and a refresh
                        // event is posted. The menu labels are not updated here.
                        ProductsManager.BottomSheetButtonType.LOCK_UNLOCK -> {
                            commonActions.showProgress(context as Activity)

                            ProductsManager.getInstance().markLockUnlockTopic(
                                productObject.topicId,
                                !productObject.isLocked
                            ) { _, error, _ ->
                                commonActions.hideProgress()

                                if (error != null) {
                                    commonActions.showError(error)
                                } else {
                                    productObject.isLocked = !productObject.isLocked

                                    EventBus.getDefault()
                                        .post(
                                            StemEventTriggers.CustomEvent(
                                                null,
                                                -1, "refreshEvent"
                                            )
                                        )
                                }
                            }
                        }

                        ProductsManager.BottomSheetButtonType.MANAGE_TAGS -> {
                            ProductsManager.getInstance()
                                .openManageTagsScreen(
                                    context as BaseActivity,
                                    productObject
                                )
                        }

                        ProductsManager.BottomSheetButtonType.MANAGE_CATEGORIES -> {
                            val intent =
                                Intent(context, ManageCategoriesActivity::class.java)
                            intent.putExtra(
                                IdenediEnums.KEY_PRODUCT_OBJECT,
                                productObject
                            )
                            context.startActivity(intent)
                        }

                        // Move-before passes only the "isMoveBefore" flag and no product object.
                        ProductsManager.BottomSheetButtonType.MOVE_BEFORE -> {
                            val selectOppIntent =
                                Intent(context, SelectProductsActivity::class.java)
                            selectOppIntent.putExtra("isMoveBefore", true)
                            context.startActivity(selectOppIntent)
                        }

                        ProductsManager.BottomSheetButtonType.MANAGE_CHANNELS -> {
                            val intent = Intent(context, ChannelsListActivity::class.java)
                            intent.putExtra(
                                IdenediEnums.KEY_PRODUCT_OBJECT,
                                productObject
                            )
                            context.startActivity(intent)
                        }

                        // Links and library open the same materials screen. They differ only in
                        // the material type extra, blog links for MANAGE_LINKS and documents
                        // otherwise, and both mark the caller as the product-owner flow.
                        ProductsManager.BottomSheetButtonType.MANAGE_LINKS,
                        ProductsManager.BottomSheetButtonType.MANAGE_LIBRARY -> {
                            val intent =
                                Intent(context, MaterialsListActivity::class.java)
                            intent.putExtra(
                                IdenediEnums.KEY_PRODUCT_OBJECT,
                                productObject
                            )
                            if (it == ProductsManager.BottomSheetButtonType.MANAGE_LINKS) {
                                intent.putExtra(
                                    IdenediEnums.KEY_PRODUCT_MATERIAL_TYPE,
                                    MaterialType.BLOG_LINKS
                                )
                            } else {
                                intent.putExtra(
                                    IdenediEnums.KEY_PRODUCT_MATERIAL_TYPE,
                                    MaterialType.DOCUMENTS
                                )
                            }
                            intent.putExtra(
                                IdenediEnums.KEY_IS_CAME_FROM_PRODUCT_OWNER,
                                true
                            )
                            (context as BaseActivity).startActivityForResult(
                                intent,
                                IdenediEnums.REQ_BLOG_LINKS_OR_DOCUMENTS_ACTIVITY
                            )
                        }

                        else -> {

                        }
                    }
                }
            } else {
                // Users who cannot manage the product, and any productType other than 1, get the
                // share sheet straight away.
                showSocialShareActionSheet(
                    productObject,
                    layoutInflater,
                    context as BaseActivity,
                    commonActions,
                    mFacebookShareDialog,
                    mFacebookCallbackManager
                )
            }
        }

        /**
         * Builds and shows a new BottomSheetDialog on every call. Each channel button requests a
         * short link for its medium and dismisses the sheet right after making the request,
         * without waiting for the result.
         */
        private fun showSocialShareActionSheet(
            productObject: TechnadoptTopicModel,
            layoutInflater: LayoutInflater,
            context: BaseActivity,
            commonActions: CommonActions,
            mFacebookShareDialog: ShareDialog?,
            mFacebookCallbackManager: CallbackManager?
        ) {
            val bottomSheetDialog = BottomSheetDialog(context)
            val view = layoutInflater.inflate(
                R.layout.layout_bottomsheet_social_share,
                null
            )
            bottomSheetDialog.setContentView(view)

            val window = bottomSheetDialog.window
            // This clears the background of the Material sheet container, so only the inflated
            // layout's own background is drawn.
            window?.findViewById<View?>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)

            // Channels are hidden per build flavor. In the flavors listed here, the Facebook and
            // Twitter buttons are GONE while their wrapper layouts stay INVISIBLE and so still
            // take up space.
            if (AndroidApplication.isStemeXeEBuildFlavor()) {
                view.findViewById<View>(R.id.btnFb).visibility = View.GONE
                view.findViewById<View>(R.id.layout_fb).visibility = View.INVISIBLE

                view.findViewById<View>(R.id.layout_twitter).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.btnTwitter).visibility = View.GONE
            } else if (AndroidApplication.isStemeXeAMSFlavor() || AndroidApplication.isStemeXeAlberwazFlavor() ||
                AndroidApplication.isMyDayFlavor() ||
                AndroidApplication.isStemeXeBahrainCouncilFlavor() || AndroidApplication.isStemeXeNSCPFlavor() ||
                AndroidApplication.isStemeXevvipbahrainFlavor()
            ) {
                // The second group of flavors hides Facebook and Twitter the same way and also
                // removes the LinkedIn button.
                view.findViewById<View>(R.id.btnFb).visibility = View.GONE
                view.findViewById<View>(R.id.layout_fb).visibility = View.INVISIBLE

                view.findViewById<View>(R.id.layout_twitter).visibility = View.INVISIBLE
                view.findViewById<View>(R.id.btnTwitter).visibility = View.GONE

                view.findViewById<View>(R.id.btnLinkedIn).visibility = View.GONE
            }

            // check if already shared, if yes then show the label
            val socialShareHistoryMap =
                ProductsManager.getInstance()
                    .getSocialShareHistoryMapByProductId(productObject.topicId)
            if (socialShareHistoryMap != null) {
                // Each value is read as a String?, and a missing or empty entry keeps that
                // channel's label in its layout state. For example, a LINKED_IN entry alone shows
                // only the LinkedIn label.
                if (!CommonObjects.testEmpty(
                        socialShareHistoryMap!![SocialMediaType.LINKED_IN.name] as String?
                    )
                ) {
                    view.findViewById<View>(R.id.tvAlreadySharedLinkedIn).visibility =
                        View.VISIBLE

                    val text = String.format(
                        commonActions.getResourceString(R.string.product_detail_social_already_shared_on),
                        socialShareHistoryMap[SocialMediaType.LINKED_IN.name]
                    )
                    (view.findViewById<View>(R.id.tvAlreadySharedLinkedIn) as TextView).text =
                        text
                }

                if (!CommonObjects.testEmpty(
                        socialShareHistoryMap[SocialMediaType.TWITTER.name] as String?
                    )
                ) {
                    view.findViewById<View>(R.id.tvAlreadySharedTwitter).visibility =
                        View.VISIBLE

                    val text = String.format(
                        commonActions.getResourceString(R.string.product_detail_social_already_shared_on),
                        socialShareHistoryMap[SocialMediaType.TWITTER.name]
                    )
                    (view.findViewById<View>(R.id.tvAlreadySharedTwitter) as TextView).text = text
                }

                if (!CommonObjects.testEmpty(
                        socialShareHistoryMap[SocialMediaType.FACEBOOK.name] as String?
                    )
                ) {
                    view.findViewById<View>(R.id.tvAlreadySharedFacebook).visibility =
                        View.VISIBLE

                    val text = String.format(
                        commonActions.getResourceString(R.string.product_detail_social_already_shared_on),
                        socialShareHistoryMap[SocialMediaType.FACEBOOK.name]
                    )
                    (view.findViewById<View>(R.id.tvAlreadySharedFacebook) as TextView).text = text
                }

                if (!CommonObjects.testEmpty(
                        socialShareHistoryMap[SocialMediaType.OTHER.name] as String?
                    )
                ) {
                    view.findViewById<View>(R.id.tvAlreadySharedOthers).visibility =
                        View.VISIBLE

                    val text = String.format(
                        commonActions.getResourceString(R.string.product_detail_social_already_shared_on),
                        socialShareHistoryMap[SocialMediaType.OTHER.name]
                    )
                    (view.findViewById<View>(R.id.tvAlreadySharedOthers) as TextView).text =
                        text
                }
            }

            // Facebook, LinkedIn, Twitter, in-app chat and "more" each map their button to a
            // DynamicLinkMedium constant. The medium decides how the generated short link is used
            // later.
            view.findViewById<View>(R.id.btnFb).setOnClickListener {
                createDynamicLinkByMedium(
                    FireBaseManager.DynamicLinkMedium.FACEBOOK,
                    productObject,
                    context,
                    commonActions,
                    mFacebookShareDialog,
                    mFacebookCallbackManager
                )

                bottomSheetDialog.dismiss()
            }

            view.findViewById<View>(R.id.btnLinkedIn).setOnClickListener {
                createDynamicLinkByMedium(
                    FireBaseManager.DynamicLinkMedium.LINKED_IN,
                    productObject,
                    context,
                    commonActions,
                    mFacebookShareDialog,
                    mFacebookCallbackManager
                )

                bottomSheetDialog.dismiss()
            }

            view.findViewById<View>(R.id.btnTwitter).setOnClickListener {
                createDynamicLinkByMedium(
                    FireBaseManager.DynamicLinkMedium.TWITTER,
                    productObject,
                    context,
                    commonActions,
                    mFacebookShareDialog,
                    mFacebookCallbackManager
                )

                bottomSheetDialog.dismiss()
            }

            // show the in-app share option
            view.findViewById<View>(R.id.layout_share_in_stemexe).visibility = View.VISIBLE
            view.findViewById<View>(R.id.btnShareInStemeXe).visibility = View.VISIBLE

            // The in-app share asks for a link with the CHAT medium, so it goes through the same
            // short-link path as the external channels.
            view.findViewById<View>(R.id.btnShareInStemeXe).setOnClickListener {
                createDynamicLinkByMedium(
                    FireBaseManager.DynamicLinkMedium.CHAT,
                    productObject,
                    context,
                    commonActions,
                    mFacebookShareDialog,
                    mFacebookCallbackManager
                )
                bottomSheetDialog.dismiss()
            }

            // "More" uses the OTHER medium, which matches the OTHER key checked in the
            // share-history map above.
            view.findViewById<View>(R.id.btnMore).setOnClickListener {
                createDynamicLinkByMedium(
                    FireBaseManager.DynamicLinkMedium.OTHER,
                    productObject,
                    context,
                    commonActions,
                    mFacebookShareDialog,
                    mFacebookCallbackManager
                )

                bottomSheetDialog.dismiss()
            }

            // Cancel only closes the sheet and requests no link.
            view.findViewById<View>(R.id.btnCancel).setOnClickListener { bottomSheetDialog.dismiss() }

            // Showing comes last, after every visibility change and listener is in place, so the
            // sheet opens fully configured.
            bottomSheetDialog.show()
        }

        /**
         * Builds the long link and its preview data, shows progress and hands off to
         * FireBaseManager. This method never hides the progress indicator itself.
         */
        private fun createDynamicLinkByMedium(
            medium: FireBaseManager.DynamicLinkMedium,
            productObject: TechnadoptTopicModel,
            context: BaseActivity,
            commonActions: CommonActions,
            mFacebookShareDialog: ShareDialog?,
            mFacebookCallbackManager: CallbackManager?
        ) {
            val socialShareMsg =
                commonActions.getResourceString(R.string.dynamic_link_share_product)
            var siteUrl = ""
            if (productObject.topicOwner != null && !CommonObjects.testEmpty(productObject.topicOwner.website)) {
                siteUrl = productObject.topicOwner.website
            }

            // The base URL comes from ProductsManager for this topic, with the boolean argument
            // set to false, and the referral query string is appended to it.
            var toLink: String =
                ProductsManager.getInstance().getFlavorWebAppFormattedUrlForProducts(
                    productObject.topicId,
                    false
                )

            var topicNameEncoded = ""
            try {
                // The topic name is URL-encoded as UTF-8, so "Solar Kit" becomes "Solar+Kit". If
                // encoding throws, the name stays empty and the link is still built with an empty
                // productname.
                topicNameEncoded = URLEncoder.encode(productObject.topicName, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Three query parameters are appended: the current user's identity as referrer, the
            // topic id and the encoded name. For user u1, topic 42 and "Solar Kit" the suffix is
            // ?referuseridenedi=u1&productid=42&productname=Solar+Kit.
            toLink += "?referuseridenedi=${UserConfig.getInstance().identity}&productid=${productObject.topicId}&productname=${topicNameEncoded}"

            commonActions.showProgress(context as Activity)

            // The title, description and image become the link's social preview metadata, taken
            // directly from the product fields.
            val socialMetaTagParameters: DynamicLink.SocialMetaTagParameters =
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(productObject.topicName)
                    .setDescription(productObject.topicDescription)
                    .setImageUrl(
                        Uri.parse(
                            productObject.imageUrl
                        )
                    )
                    .build()

            // The request is tagged with the PRODUCT source and the chosen medium. The listener
            // receives the same medium, product, activity and Facebook objects so it can continue
            // the share once the short link exists.
            FireBaseManager.getInstance().generateDynamicShortLinkBySource(
                toLink,
                socialMetaTagParameters,
                FireBaseManager.DynamicLinkSource.PRODUCT,
                medium,
                ShortLinkGenerationListener(
                    commonActions,
                    medium,
                    productObject,
                    context,
                    mFacebookShareDialog,
                    mFacebookCallbackManager
                )
            )
        }

        /**
         * Stores a record of a shared link: the link, the medium's string value, the PRODUCT
         * source string and the topic id. medium and productObject must be non-null because of !!,
         * while a null shortLink is stored as null.
         */
        fun addUserDataToFireBaseByMedium(
            shortLink: String?,
            medium: FireBaseManager.DynamicLinkMedium?,
            productObject: TechnadoptTopicModel?
        ) {
            val data = HashMap<String, Any?>()
            data[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK] = shortLink
            data[IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM] = medium!!.medium
            data[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE] =
                FireBaseManager.DynamicLinkSource.PRODUCT.source
            data[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID] = productObject!!.topicId

            FireBaseManager.getInstance()
                .addLoggedInUsersDataToFireStoreForDynamicLinks(data)
        }

        /**
         * @param socialType = 0 FACEBOOK
         * @param socialType = 1 LINKED_IN
         * @param socialType = 2 TWITTER
         * @param shareLink = Link which we want to share
         */
        fun onSocialShareClicked(
            socialType: Int,
            shareLink: String?,
            productObject: TechnadoptTopicModel?,
            context: BaseActivity?,
            commonActions: CommonActions?,
            mFacebookShareDialog: ShareDialog?,
            mFacebookCallbackManager: CallbackManager?
        ) {
            // The share text is the topic description, a blank line, then the Facebook share
            // string resource. For "Eco kit" it reads "Eco kit", two newlines, then the resource
            // text.
            val text = String.format(
                "%s\n\n%s",
                productObject!!.topicDescription,
                commonActions!!.getResourceString(R.string.product_detail_share_product_facebook)
            )

            // Hashtags come from the product's tags and are used only by the Facebook branch.
            val hashTags =
                ProductsManager.getInstance().getProductsTagsAsHashTags(productObject)
            // Only socialType values 0, 1 and 2 are handled. Any other value builds the text and
            // hashtags and then shows nothing.
            when (socialType) {
                // Facebook receives the link, the quote text and one hashtag value. If
                // mFacebookShareDialog is null, both the callback registration and the show are
                // skipped.
                0 -> {
                    val shareQuoteFacebookContent =
                        ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(shareLink))
                            .setQuote(text)
                            .setShareHashtag(
                                ShareHashtag.Builder()
                                    .setHashtag(hashTags)
                                    .build()
                            )
                            .build()

                    // The callback is registered on the dialog just before it is shown, with the
                    // product and link, and needs a non-null callback manager whenever a dialog is
                    // supplied.
                    mFacebookShareDialog?.registerCallback(
                        mFacebookCallbackManager!!,
                        FacebookShareCallback(
                            context!!,
                            productObject,
                            shareLink
                        )
                    )
                    mFacebookShareDialog?.show(shareQuoteFacebookContent)
                }
                // LinkedIn: the composer is fully set up with the product, LinkedIn type and link
                // before the helper is built, and its listener gets that composer and the
                // activity. context must be non-null here.
                1 -> {
                    val linkedInSocialShareMessageComposerDialogFragment =
                        SocialShareMessageComposerDialogFragment.newInstance(context)
                    linkedInSocialShareMessageComposerDialogFragment.setProductObject(
                        productObject)
                    linkedInSocialShareMessageComposerDialogFragment.setSocialMediaType(
                        AnnouncementData.SocialMediaType.LinkedIn)
                    linkedInSocialShareMessageComposerDialogFragment.setShareLink(
                        shareLink)

                    val linkedInHelper = LinkedInHelper(
                        context!!,
                        LinkedInResponseListener(
                            commonActions,
                            context,
                            linkedInSocialShareMessageComposerDialogFragment
                        )
                    )

                    // With an active session the composer opens at once. Otherwise progress is
                    // shown, the helper logs out and then starts sign-in, so sign-in begins from a
                    // cleared session.
                    if (linkedInHelper.isSessionActive()) {
                        linkedInSocialShareMessageComposerDialogFragment.show(
                            context.supportFragmentManager,
                            ""
                        )
                    } else {
                        commonActions.showProgress(context as Activity)

                        linkedInHelper.logout()
                        linkedInHelper.performSignIn()
                    }
                }
                // Twitter follows the LinkedIn steps with its own helper and listener. Unlike
                // LinkedIn, no progress indicator is shown before sign-in.
                2 -> {
                    val twitterSocialShareMessageComposerDialogFragment =
                        SocialShareMessageComposerDialogFragment.newInstance(context)
                    twitterSocialShareMessageComposerDialogFragment.setProductObject(
                        productObject)
                    twitterSocialShareMessageComposerDialogFragment.setSocialMediaType(
                        AnnouncementData.SocialMediaType.Twitter)
                    twitterSocialShareMessageComposerDialogFragment.setShareLink(
                        shareLink)

                    val twitterHelper =
                        TwitterHelper(
                            context as Activity?,
                            TwitterResponseListener(
                                context,
                                commonActions,
                                twitterSocialShareMessageComposerDialogFragment
                            )
                        )

                    if (twitterHelper.isSessionActive()) { // verify if the twitter session is active
                        twitterSocialShareMessageComposerDialogFragment.show(
                            context!!.supportFragmentManager,
                            ""
                        )
                    } else { // force to login if the user is not logged in
                        twitterHelper.logout()

                        twitterHelper.performSignIn()
                    }
                }
            }
        }
    }
}
