/*
 * Holds the callbacks of a product share. ShortLinkGenerationListener receives the generated short
 * link and chooses the route by medium: Facebook, LinkedIn and Twitter become types 0, 1 and 2 for
 * OperationOnHeaderBottomSheet.onSocialShareClicked, chat opens the conversation list with a
 * prepared message, and any other medium opens the system share sheet. FacebookShareCallback
 * records a completed Facebook share. The LinkedIn and Twitter listeners open the message composer
 * that they were given once the signed-in profile arrives, and they hide the progress indicator
 * when sign-in fails.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes

import android.widget.Toast
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.IntentUtils
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.news.SocialShareMessageComposerDialogFragment
import com.belralor.lormetra.features.others.socialshare.SocialMediaType
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInResponse
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInUser
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterResponse
import com.belralor.lormetra.features.others.socialshare.twitterSignIn.TwitterUser
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog

/**
 * Receives the short link made for a product share from the header's share sheet and shares it on
 * the chosen medium: Facebook, LinkedIn and Twitter through OperationOnHeaderBottomSheet's
 * onSocialShareClicked, the in-app chat through the conversation list, anything else through the
 * system share sheet.
 */
class ShortLinkGenerationListener(
    private val commonActions: CommonActions,
    private val medium: FireBaseManager.DynamicLinkMedium,
    private val productObject: TechnadoptTopicModel,
    private val context: BaseActivity,
    private val mFacebookShareDialog: ShareDialog?,
    private val mFacebookCallbackManager: CallbackManager?
) : FireBaseManager.DynamicLinkGenerationListener {

    override fun onShortLinkSuccess(shortLink: String?) {
        // The progress indicator goes away whichever medium follows.
        commonActions.hideProgress()
        // 0, 1 and 2 are the social types that onSocialShareClicked receives for these three
        // media.
        val socialType = when (medium) {
            FireBaseManager.DynamicLinkMedium.FACEBOOK -> 0
            FireBaseManager.DynamicLinkMedium.LINKED_IN -> 1
            FireBaseManager.DynamicLinkMedium.TWITTER -> 2
            FireBaseManager.DynamicLinkMedium.CHAT -> {
                // The format string gets the product name first and the short link second.
                val message = String.format(commonActions.getResourceString(R.string.product_detail_share_product_others), productObject.topicName, shortLink)
                // Chat returns early: the message goes to the conversation list with "product" as
                // its third argument, and the link is recorded for this medium.
                ChatManager.getInstance().openConversationListForSharing(context, message, "product")
                OperationOnHeaderBottomSheet.addUserDataToFireBaseByMedium(shortLink, medium, productObject)
                return
            }
            else -> {
                val message = String.format(commonActions.getResourceString(R.string.product_detail_share_product_others), productObject.topicName, shortLink)
                context.startActivity(IntentUtils.shareText(productObject.topicName, message))
                // Of the branches here, only this one saves the share date, as OTHER; the system
                // share sheet is started with startActivity, which reports no result back.
                ProductsManager.getInstance().saveOrUpdateProductShareDateByProductId(productObject.topicId, SocialMediaType.OTHER)
                OperationOnHeaderBottomSheet.addUserDataToFireBaseByMedium(shortLink, medium, productObject)
                return
            }
        }
        // Reached only for the three social media; the Facebook dialog and callback manager are
        // passed through and may be null.
        OperationOnHeaderBottomSheet.onSocialShareClicked(socialType, shortLink, productObject, context, commonActions, mFacebookShareDialog, mFacebookCallbackManager)
    }

    override fun onFailed() {
        commonActions.hideProgress()
        // A failure to make the link ends here with a fixed message, and the share is not retried.
        ToastUtils.showToast(context, "Error occurred while creating Invite URL. ")
    }
}

/**
 * The outcome of a Facebook product share: a completed share records its date and the shared link.
 */
class FacebookShareCallback(
    private val context: BaseActivity,
    private val productObject: TechnadoptTopicModel,
    private val shareLink: String?
) : FacebookCallback<Sharer.Result> {

    /**
     * Only a completed share is recorded: the share date under FACEBOOK and the link under the
     * Facebook medium.
     */
    override fun onSuccess(result: Sharer.Result) {
        AppLogger.d("FB Sharing Success", result.toString())
        ToastUtils.showToast(context, context.getString(R.string.facebook_share_success))
        ProductsManager.getInstance().saveOrUpdateProductShareDateByProductId(productObject.topicId, SocialMediaType.FACEBOOK)
        OperationOnHeaderBottomSheet.addUserDataToFireBaseByMedium(shareLink, FireBaseManager.DynamicLinkMedium.FACEBOOK, productObject)
    }

    override fun onCancel() {
        // A cancel only informs the user; nothing is recorded.
        ToastUtils.showToast(context, context.getString(R.string.facebook_share_cancel))
    }

    override fun onError(error: FacebookException) {
        AppLogger.d("FB Sharing Error", error.toString())
        ToastUtils.showToast(context, context.getString(R.string.facebook_share_unable))
    }
}

/**
 * LinkedIn sign-in for a product share: once the profile arrives the message composer opens.
 */
class LinkedInResponseListener(
    private val commonActions: CommonActions?,
    private val context: BaseActivity,
    private val composer: SocialShareMessageComposerDialogFragment
) : LinkedInResponse {

    /**
     * Sign-in success alone does nothing; the composer waits for the profile callback.
     */
    override fun onLinkedInSignInSuccess(accessToken: String?) {}

    override fun onLinkedInSignInFail() {
        commonActions?.hideProgress()
        Toast.makeText(context, "LinkedIn sign in failed.", Toast.LENGTH_SHORT).show()
    }

    override fun onLinkedInProfileReceived(linkedInUser: LinkedInUser?) {
        commonActions?.hideProgress()
        // The composer opens with an empty tag, whatever the profile holds, including null.
        composer.show(context.supportFragmentManager, "")
    }

    /**
     * Share results and share failures are not handled by this listener.
     */
    override fun onLinkedInShareResponse(responseBean: ShareResponseBean?) {}

    override fun onLinkedInShareFailed(s: String?) {}
}

/**
 * Twitter sign-in for a product share: once the profile arrives the message composer opens.
 */
class TwitterResponseListener(
    private val context: BaseActivity?,
    private val commonActions: CommonActions?,
    private val composer: SocialShareMessageComposerDialogFragment
) : TwitterResponse {

    override fun onTwitterError() {
        commonActions?.hideProgress()
        Toast.makeText(context, "Twitter sign in failed.", Toast.LENGTH_SHORT).show()
    }

    override fun onTwitterSignIn(userName: String?, userId: String?) {
        // Sign-in only hides the progress indicator; the composer opens once the profile arrives.
        commonActions?.hideProgress()
    }

    override fun onTwitterProfileReceived(twitterUser: TwitterUser?) {
        // Without an activity, the composer is not shown.
        context?.let { composer.show(it.supportFragmentManager, "") }
    }
}
