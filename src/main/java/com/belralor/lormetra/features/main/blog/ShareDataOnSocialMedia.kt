/*
 * Shares an announcement, or a blog converted into one, to the in-app chat, the system share
 * sheet, Facebook, LinkedIn, Twitter or Instagram, all through one Kotlin object that holds shared
 * mutable state. initializeObjects must run first: it stores the activity, helper, announcement,
 * group member, fragment manager and tags that later calls read, and it creates the Facebook
 * callback manager and share dialog. showSocialShareActionSheet builds a bottom sheet whose
 * buttons call createDynamicLinkByMedium, which fetches social meta tags, asks Firebase for a
 * short dynamic link and then branches on the medium. The chat and share-sheet mediums hand off
 * the message and log the link straight away. The social mediums go through onSocialShareClicked,
 * and once a share succeeds, callUpdateShareOnSocialMediaAli records it on the server and in
 * Firestore.
 */
package com.belralor.lormetra.features.main.blog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.IntentUtils
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.requests.groups.announcements.PutGroupAnnouncementSharedOnNetworkRequest
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.FireBaseManager.DynamicLinkMedium
import com.belralor.lormetra.core.managers.FireBaseManager.DynamicLinkSource
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.news.SocialShareMessageComposerDialogFragment
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInHelper
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInResponse
import com.belralor.lormetra.features.others.socialshare.linkedInSiginIn.LinkedInUser
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.gson.Gson
import com.jaychang.sa.AuthCallback
import com.jaychang.sa.SocialUser
import com.jaychang.sa.twitter.SimpleAuth
import org.greenrobot.eventbus.EventBus

object ShareDataOnSocialMedia {
    /**
     * Created together on the first initializeObjects call that finds both still null, then kept
     * for the object's lifetime. The share dialog stays bound to the activity given on that call,
     * since later calls do not recreate it.
     */
    private var mFacebookCallbackManager: CallbackManager? = null
    private var mFacebookShareDialog: ShareDialog? = null
    /**
     * Replaced with a new helper on every LinkedIn share.
     */
    private var mLinkedInHelper: LinkedInHelper? = null
    /**
     * Tags turned into the Facebook hashtag and copied into the LinkedIn and Twitter composers.
     */
    private var announcementTagsArrayList: ArrayList<AnnouncementTag>? = null
    /**
     * Written by both initializeObjects and createDynamicLinkByMedium; the composers and the
     * Twitter callback show their dialogs on whichever manager was stored last.
     */
    private var fragmentManager: FragmentManager? = null
    private var view: View? = null
    /**
     * Public shared state read by the share paths. Many reads unwrap these with !!, so they must
     * be set through initializeObjects, or directly, before any share runs.
     */
    var context: Activity? = null
    var groupObject: Member? = null
    var announcementData: AnnouncementData? = null
    var ca: CommonActions? = null


    /**
     * Stores every argument in the shared fields and replaces earlier values. The Facebook
     * callback manager and dialog are built only when both are still null, so repeated calls reuse
     * the first pair.
     */
    fun initializeObjects(context: Activity, ca: CommonActions, announcementData: AnnouncementData?, groupObject: Member, getSupportFragmentManager: FragmentManager, view: View, announcementTagsArrayList: ArrayList<AnnouncementTag>?) {
        this.ca = ca
        this.context = context
        this.announcementData = announcementData
        this.groupObject = groupObject
        this.fragmentManager = getSupportFragmentManager
        this.view = view
        this.announcementTagsArrayList = announcementTagsArrayList
        if (null == mFacebookCallbackManager && mFacebookShareDialog == null) {
            mFacebookCallbackManager = CallbackManager.Factory.create()
            mFacebookShareDialog = ShareDialog(context)
        }

    }

    /**
     * Replaces only the announcement; the other shared fields keep their earlier values.
     */
    fun setAnnouncementDataObject(announcementData: AnnouncementData) {
        this.announcementData = announcementData
    }


    /**
     * Builds a share link for the current announcement and dispatches it to the chosen medium. The
     * progress shown here is hidden in the Firebase success or failure callback, or in the catch
     * block. A synchronous failure lands in the catch and shows the error toast, for example when
     * a missing member name or Idenedi hits !!. Exceptions raised later inside the callbacks run
     * outside this try.
     */
    fun createDynamicLinkByMedium(getSupportFragmentManager: FragmentManager, medium: DynamicLinkMedium, isCameFromBlogs: Boolean) {
        try {
            this.fragmentManager = getSupportFragmentManager
            ca?.showProgress(context!!)
            // The member's full name and Idenedi are required through !!; isCameFromBlogs is
            // passed to the helper unchanged.
            val shareLink = ca?.getFormattedPublicAnnouncementShareLink(groupObject?.profile?.fullName!!, groupObject?.Idenedi!!, announcementData?.instanceId, announcementData!!, isCameFromBlogs)

            val message = announcementData?.message
            // Overwrites the stored message in place with its converted text, so every later read
            // of announcementData.message in this object sees the converted form. That includes
            // the chat, share-sheet and social branches. Each call converts whatever the field
            // holds at that moment.
            announcementData?.message = if (message != null) ca?.convertTextSimple(message).toString() else message

            // Meta data arrives asynchronously, and the short link is requested only inside this
            // callback.
            GroupsManager.getInstance().getMetaDataForAnnouncementPost(announcementData!!) { metaDataValues ->
                var socialMetaTagParameters: DynamicLink.SocialMetaTagParameters? = null
                // The callback value is cast to a map, so a value of any other type throws
                // ClassCastException inside the callback.
                val socialMetaDataMap = metaDataValues as HashMap<String, Any>
                    // Social meta tags are built only when both title and description are present.
                    // If either is missing, socialMetaTagParameters stays null and the link is
                    // generated without preview data. The image URL is optional and is added only
                    // when present.
                    val title: String? = socialMetaDataMap["title"] as String?
                    if (title != null) {
                        val description = socialMetaDataMap["description"] as String?
                        if (description != null) {
                            socialMetaTagParameters = DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(title)
                                    .setDescription(description)
                                    .apply { (socialMetaDataMap["imageUrl"] as String?)?.let { setImageUrl(Uri.parse(it)) } }
                                    .build()
                        }
                    }

                // Requests a short link tagged with the announcement source and the chosen medium;
                // the listener receives either the short link or a failure.
                FireBaseManager.getInstance().generateDynamicShortLinkBySource(shareLink, socialMetaTagParameters, DynamicLinkSource.ANNOUNCEMENT, medium, object : FireBaseManager.DynamicLinkGenerationListener {
                    override fun onShortLinkSuccess(shortLink: String) {
                        ca?.hideProgress()
                        // Starts empty. For chat and the share sheet it is filled by the steps
                        // below, and each later step can override the earlier ones.
                        var globalMessage: String? = ""
                        when (medium) {

                            DynamicLinkMedium.CHAT -> {
                                // The message text is chosen in this order. First comes the
                                // announcement message as plain text. A non-empty backend share
                                // message under the Other key replaces it. If the result is still
                                // empty, the formatted title string is used, and a non-empty meta
                                // description replaces that in turn. For example, message "Hi"
                                // plus a non-empty Other message gives the Other message.
                                if (!CommonObjects.testEmpty(announcementData?.message)) {
                                    globalMessage = GroupsManager.getInstance().getProperSpannableStringFromAnnouncementMessage(announcementData?.message!!).toString()
                                }
                                if (announcementData?.socialMetaData?.shareMessages != null && announcementData?.socialMetaData?.shareMessages!!.containsKey(AnnouncementData.SocialMediaType.Other.name)) {
                                    // The non-null String cast throws when the map holds null
                                    // under the Other key, even though containsKey passed.
                                    val shareMessageFromBacked = announcementData?.socialMetaData?.shareMessages?.get(AnnouncementData.SocialMediaType.Other.name) as String
                                    if (!CommonObjects.testEmpty(shareMessageFromBacked)) {
                                        globalMessage = announcementData?.socialMetaData?.shareMessages?.get(AnnouncementData.SocialMediaType.Other.name) as String?
                                    }
                                }
                                if (CommonObjects.testEmpty(globalMessage)) {
                                    // The formatted title survives only when the description is
                                    // empty; a non-empty description overwrites it.
                                    globalMessage = String.format(ca!!.getResourceString(R.string.product_detail_share_chat), announcementData?.socialMetaData?.title)
                                    if (!CommonObjects.testEmpty(announcementData?.socialMetaData?.description)) {
                                        globalMessage = announcementData?.socialMetaData?.description
                                    }
                                }
                                // trimIndent drops the raw string's first and last blank lines and
                                // the indentation, leaving a newline before the link. Message "Hi"
                                // therefore becomes "Hi", a newline, then the short link.
                                val sharedMessage = globalMessage + """
                            
                            $shortLink
                            """.trimIndent()

                                // The context is cast to BaseActivity, and the conversation picker
                                // opens with the composed text.
                                ChatManager.getInstance().openConversationListForSharing(context as BaseActivity?, sharedMessage, "feed")
                                // The link, medium, source and announcement id are then written to
                                // Firestore for the logged-in user.
                                val metaDataFireBaseMap = HashMap<String, Any>()
                                metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK] = shortLink
                                metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM] = DynamicLinkMedium.CHAT.medium
                                metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE] = DynamicLinkSource.ANNOUNCEMENT.source
                                // instanceId must be non-null here, or the !! throws inside the
                                // callback.
                                metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID] = announcementData?.instanceId!!
                                FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(metaDataFireBaseMap)
                            }

                            // Applies the same message rules as the chat branch, but sends the
                            // result to the system share sheet through IntentUtils, using the news
                            // share subject.
                            DynamicLinkMedium.OTHER -> {
                                if (!CommonObjects.testEmpty(announcementData?.message)) {
                                    globalMessage = GroupsManager.getInstance().getProperSpannableStringFromAnnouncementMessage(announcementData?.message!!).toString()
                                }
                                if (announcementData?.socialMetaData?.shareMessages != null && announcementData?.socialMetaData?.shareMessages!!.containsKey(AnnouncementData.SocialMediaType.Other.name)) {
                                    val shareMessageFromBacked = announcementData?.socialMetaData?.shareMessages?.get(AnnouncementData.SocialMediaType.Other.name) as String
                                    if (!CommonObjects.testEmpty(shareMessageFromBacked)) {
                                        globalMessage = announcementData?.socialMetaData?.shareMessages!![AnnouncementData.SocialMediaType.Other.name] as String?
                                    }
                                }

                                if (CommonObjects.testEmpty(globalMessage)) {
                                    globalMessage = String.format(ca!!.getResourceString(R.string.product_detail_share_chat), announcementData?.socialMetaData?.title)
                                    if (!CommonObjects.testEmpty(announcementData?.socialMetaData?.description)) {
                                        globalMessage = announcementData?.socialMetaData?.description
                                    }
                                }

                                val sharedMessage = globalMessage + """
                            
                            $shortLink
                            """.trimIndent()
                                context?.startActivity(IntentUtils.shareText(ca?.getResourceString(R.string.news_share_subject), sharedMessage))

                                val metaDataFireBaseMap = HashMap<String, Any>()
                                metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK] = shortLink
                                metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM] = DynamicLinkMedium.OTHER.medium
                                metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE] = DynamicLinkSource.ANNOUNCEMENT.source
                                // The source id is added only when an announcement is present, and
                                // its instanceId must still be non-null.
                                if (announcementData != null) {
                                    metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID] = announcementData?.instanceId!!
                                }
                                FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(metaDataFireBaseMap)
                            }

                            // The social mediums map to the integer codes that
                            // onSocialShareClicked switches on: 0 Facebook, 1 LinkedIn, 2 Twitter,
                            // 5 Instagram.
                            DynamicLinkMedium.FACEBOOK -> {
                                onSocialShareClicked(0, shortLink)
                            }

                            DynamicLinkMedium.LINKED_IN -> {
                                onSocialShareClicked(1, shortLink)
                            }

                            DynamicLinkMedium.TWITTER -> {
                                onSocialShareClicked(2, shortLink)
                            }

                            DynamicLinkMedium.INSTAGRAM -> {
                                onSocialShareClicked(5, shortLink)
                            }



                            else -> {

                            }

                        }
                    }

                    // Hides the progress and shows a fixed error toast; nothing is written to
                    // Firestore.
                    override fun onFailed() {
                        ca?.hideProgress()
                        ToastUtils.showToast(context, "Error occurred while creating URL.")
                    }
                })
            }

        } catch (ex: Exception) {
            // Covers failures raised before the asynchronous callbacks take over, such as a !! on
            // a missing member, name or announcement.
            ca?.hideProgress()
            ToastUtils.showToast(context, "Error occurred while creating URL.")
            ex.message?.let { Log.d("ShareDataSocialMedia", it) }
        }


    }

    /**
     * Builds a platform-specific share from the short link, and calls
     * callUpdateShareOnSocialMediaAli when the platform or composer reports success. The
     * plain-text announcement message is computed first. It serves as the Facebook quote unless a
     * backend Facebook message replaces it, while the other branches leave the wording to their
     * composer or helper.
     */
    private fun onSocialShareClicked(socialType: Int, shareLink: String) {
        val strAnnouncementData: String = if (!CommonObjects.testEmpty(announcementData?.message)) {
            GroupsManager.getInstance().getProperSpannableStringFromAnnouncementMessage(announcementData!!.message).toString()
        } else {
            ""
        }
        var strFacebookMessage: String = strAnnouncementData
        when (socialType) {
            0 -> {
                // A non-empty message stored under the Facebook key overrides the announcement
                // text. The non-null String cast throws if that key maps to null.
                announcementData?.socialMetaData?.shareMessages?.let {
                    if (it.containsKey(AnnouncementData.SocialMediaType.Facebook.name)) {
                        val shareMessageFromBacked = announcementData!!.socialMetaData.shareMessages[AnnouncementData.SocialMediaType.Facebook.name] as String
                        if (!CommonObjects.testEmpty(shareMessageFromBacked)) {
                            strFacebookMessage = announcementData?.socialMetaData?.shareMessages?.get(AnnouncementData.SocialMediaType.Facebook.name) as String
                        }
                    }
                }

                // The helper's tag string becomes the single ShareHashtag on the link content,
                // alongside the short link as URL and the message as quote.
                val announcementsTagsAsHashTags = GroupsManager.getInstance().getAnnouncementsTagsAsHashTags(announcementTagsArrayList, announcementData)
                val content: ShareLinkContent = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(shareLink))
                        .setQuote(strFacebookMessage)
                        .setShareHashtag(ShareHashtag.Builder().setHashtag(announcementsTagsAsHashTags).build())
                        .build()


                // The callback is registered again on every Facebook share, on the shared dialog
                // and callback manager. CallbackManager delivers results only when the hosting
                // activity forwards them from onActivityResult.
                mFacebookShareDialog?.registerCallback(mFacebookCallbackManager!!, object : FacebookCallback<Sharer.Result> {
                    // On success, a share event is posted on the EventBus. The server is updated
                    // only when Facebook is not yet recorded as shared for this announcement, so
                    // repeat shares skip the request.
                    override fun onSuccess(sharerResult: Sharer.Result) {
                        AppLogger.d("FB Sharing Success", sharerResult.toString())
                        ToastUtils.showToast(context, ca?.getResourceString(R.string.facebook_share_success))
                        EventBus.getDefault().post(StemEventTriggers.socialEventShare(AnnouncementData.SocialMediaType.Facebook))
                        if (!announcementData!!.isSocialMediaTypeAlreadyShared(AnnouncementData.SocialMediaType.Facebook)) {
                            callUpdateShareOnSocialMediaAli(AnnouncementData.SocialMediaType.Facebook, shareLink)
                        }
                    }

                    override fun onCancel() {
                        ToastUtils.showToast(context, ca?.getResourceString(R.string.facebook_share_cancel))
                    }

                    override fun onError(e: FacebookException) {
                        AppLogger.d("FB Sharing Error", e.toString())
                        ToastUtils.showToast(context, ca?.getResourceString(R.string.facebook_share_unable))
                    }
                })

                mFacebookShareDialog?.show(content)


            }
            1 -> {

                // The composer receives the shared member, announcement and tags and is marked as
                // LinkedIn. When it reports a share, its listener forwards the reported type t to
                // callUpdateShareOnSocialMediaAli, and a null type throws.
                val socialShareMessageLinkedInComposer = SocialShareMessageComposerDialogFragment.newInstance(context as BaseActivity)
                socialShareMessageLinkedInComposer.run {
                    groupObject = ShareDataOnSocialMedia.groupObject
                    announcementData = ShareDataOnSocialMedia.announcementData
                    announcementTagsArrayList = ShareDataOnSocialMedia.announcementTagsArrayList
                    setSocialMediaType(AnnouncementData.SocialMediaType.LinkedIn)
                    setShareLink(shareLink)
                    setSocialShareListener { s, t ->
                        callUpdateShareOnSocialMediaAli(t!!, shareLink)
                    }
                }

                // A new helper is built per click. After sign-in, onLinkedInProfileReceived hides
                // the progress and shows the composer.
                mLinkedInHelper = LinkedInHelper(context!! as BaseActivity, object : LinkedInResponse {
                    override fun onLinkedInSignInSuccess(accessToken: String) {
                        Log.i("mLinkedInHelper", "onLinkedInSignInSuccess")
                    }

                    override fun onLinkedInSignInFail() {
                        ca?.hideProgress()
                        Toast.makeText(context, R.string.linked_in_signedIn_fail, Toast.LENGTH_SHORT).show()
                    }

                    override fun onLinkedInProfileReceived(user: LinkedInUser) {
                        ca?.hideProgress()
                        socialShareMessageLinkedInComposer.show(fragmentManager!!, "")
                    }

                    override fun onLinkedInShareResponse(responseBean: ShareResponseBean) {
                        Log.i("mLinkedInHelper", "onLinkedInShareResponse")
                    }

                    override fun onLinkedInShareFailed(errorMessage: String) {
                        Log.i("mLinkedInHelper", "onLinkedInShareFailed")
                    }
                })

                // With an active session, the composer opens at once. Otherwise any earlier login
                // is cleared before sign-in starts, and the composer waits for the profile
                // callback.
                if (mLinkedInHelper?.isSessionActive()!!) {
                    socialShareMessageLinkedInComposer.show(fragmentManager!!, "")
                } else {
                    ca?.hideProgress()
                    mLinkedInHelper?.logout()
                    mLinkedInHelper?.performSignIn()
                }


            }
            2 -> {
                // Uses the same composer setup as LinkedIn with the Twitter type; the composer is
                // shown only after Twitter authentication succeeds.
                val socialShareMessageTwitterComposer = SocialShareMessageComposerDialogFragment.newInstance(context as BaseActivity)
                socialShareMessageTwitterComposer.run {
                    groupObject = ShareDataOnSocialMedia.groupObject
                    announcementData = ShareDataOnSocialMedia.announcementData
                    announcementTagsArrayList = ShareDataOnSocialMedia.announcementTagsArrayList
                    setSocialMediaType(AnnouncementData.SocialMediaType.Twitter)
                    setShareLink(shareLink)
                    setSocialShareListener { s, t ->
                        callUpdateShareOnSocialMediaAli(t!!, shareLink)
                    }
                }
                connectTwitter(socialShareMessageTwitterComposer)
            }

            5 -> {
                // Instagram sharing is left to GroupsManager. Its completion callback records the
                // share on the server only when Instagram is not yet marked as shared for the
                // announcement.
                GroupsManager.getInstance().sharePostImageOnInstagram(context as BaseActivity?, announcementData, shareLink) {
                    if (!announcementData!!.isSocialMediaTypeAlreadyShared(AnnouncementData.SocialMediaType.Instagram)) {
                        callUpdateShareOnSocialMediaAli(AnnouncementData.SocialMediaType.Instagram, shareLink)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Runs Twitter authentication and, on success, shows the given composer on the stored fragment
     * manager; with no manager stored, nothing is shown. An error and a cancellation both show the
     * same failure toast.
     */
    fun connectTwitter(socialShareMessageTwitterComposer: SocialShareMessageComposerDialogFragment) {
        SimpleAuth.connectTwitter(object : AuthCallback {
            override fun onSuccess(profile: SocialUser) {
                if (fragmentManager != null)
                    socialShareMessageTwitterComposer.show(fragmentManager!!, "")
            }

            override fun onError(error: Throwable) {
                Toast.makeText(context, R.string.twitter_signed_in_fail, Toast.LENGTH_SHORT).show()
            }

            override fun onCancel() {
                Toast.makeText(context, R.string.twitter_signed_in_fail, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Records on the server that the announcement was shared on a platform, then updates local
     * state, the caller's activity result and Firestore. The announcement and group member must be
     * set, since both are unwrapped with !!. An exception thrown here is caught and dropped.
     */
    internal fun callUpdateShareOnSocialMediaAli(socialMediaType: AnnouncementData.SocialMediaType, shortLink: String) {
        try {
            // The group id gains the sub-group suffix when one is present; see getFinalGroupId.
            val finalGroupId = getFinalGroupId(announcementData!!)
            val instanceId: String? = announcementData!!.instanceId
            val request = PutGroupAnnouncementSharedOnNetworkRequest(138, finalGroupId, instanceId, socialMediaType)
            setAnnouncementDataObject(announcementData!!)
            ca?.showProgress(context!!)
            // The callback hides the progress first. On failure it reports to Crashlytics and
            // shows a server error alert, and local state stays unchanged.
            NetworkManager.getInstance().execute(request) { requestId, failureException, responseObject ->
                ca?.hideProgress()
                if (failureException != null) {
                    FirebaseCrashlytics.getInstance().recordException(failureException)
                    with(ca) {
                        this?.showAlertMessage(this?.getResourceString(
                                R.string.error), this?.getResourceString(R.string.error_message_failure_server), context!!)
                    }
                } else {
                    // On success, the platform is appended to sharedByMeOn, which
                    // showSocialShareActionSheet reads to show the already-shared labels. No
                    // duplicate check is made here.
                    with(announcementData?.sharedByMeOn) {
                        this?.add(socialMediaType)
                    }
                    checkAndShowSocialShareFooter()
                    // The updated announcement goes back to the calling activity as a Parcelable
                    // extra named announcementData, with RESULT_OK. The cast throws if the object
                    // is not Parcelable.
                    val resultIntent = Intent()
                    resultIntent.putExtra("announcementData", (announcementData as Parcelable?))
                    context?.setResult(Activity.RESULT_OK, resultIntent)
                    GroupsManager.getInstance().getUpdatedSocialScoreAndDoAnimation(true)

                    val metaDataFireBaseMap = HashMap<String, Any>()
                    // Facebook, Twitter and LinkedIn map to their dynamic link mediums. Any other
                    // type, Instagram included, stores an empty medium string.
                    val medium: String = when (socialMediaType) {
                        AnnouncementData.SocialMediaType.Facebook -> DynamicLinkMedium.FACEBOOK.medium
                        AnnouncementData.SocialMediaType.Twitter -> DynamicLinkMedium.TWITTER.medium
                        AnnouncementData.SocialMediaType.LinkedIn -> DynamicLinkMedium.LINKED_IN.medium
                        else -> ""
                    }
                    metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SHARED_LINK] = shortLink
                    metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE] = DynamicLinkSource.ANNOUNCEMENT.source
                    if (announcementData != null) {
                        metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_SOURCE_ID] = announcementData!!.instanceId!!
                    }
                    metaDataFireBaseMap[IdenediEnums.KEY_FIRE_BASE_FUNCTION_MEDIUM] = medium
                    FireBaseManager.getInstance().addLoggedInUsersDataToFireStoreForDynamicLinks(metaDataFireBaseMap)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Joins the member's Idenedi and the sub-group id with an underscore when the sub-group id is
     * not empty; for example, Idenedi g1 and sub-group 7 give g1_7. Otherwise it returns the
     * Idenedi alone, and a missing member throws on !!.
     */
    private fun getFinalGroupId(announcementData: AnnouncementData): String {
        val finalGroupId = groupObject!!.Idenedi
        if (!CommonObjects.testEmpty(announcementData.subGroupId)) {
            return "${finalGroupId}_${announcementData.subGroupId}"
        }
        return finalGroupId
    }

    /**
     * Converts a blog item into AnnouncementData by serialising it to JSON with Gson and parsing
     * it back. Only fields whose JSON names match AnnouncementData carry over, and the result
     * shares no objects with the input.
     */
    fun deepCopy(blogData: BlogsDAOItem?): AnnouncementData {
        return Gson().fromJson(Gson().toJson(blogData), AnnouncementData::class.java)
    }

    @SuppressLint("InflateParams")
    fun showSocialShareActionSheet(context: AppCompatActivity, isCameFromBlogs: Boolean) {
        val socialShareBottomSheet = BottomSheetDialog(context)
        // Inflating with a null parent is what the InflateParams suppression covers.
        val socialShareBottomSheetView: View = context.layoutInflater.inflate(R.layout.layout_bottomsheet_social_share, null)
        socialShareBottomSheet.setContentView(socialShareBottomSheetView)
        // Clearing the material sheet container's background lets the inflated layout's own
        // background show.
        val bottomSheetLayout: View? = socialShareBottomSheet.window?.findViewById(R.id.design_bottom_sheet)
        bottomSheetLayout?.setBackgroundResource(android.R.color.transparent)
        // Labels are shown only for public announcements; a private one shows none even when
        // sharedByMeOn has entries.
        if (announcementData != null) {
            if (announcementData!!.isPublic) {
                for (`object` in announcementData!!.sharedByMeOn) {

                    when (`object`) {
                        AnnouncementData.SocialMediaType.Facebook -> {
                            socialShareBottomSheetView.findViewById<View>(R.id.tvAlreadySharedFacebook).visibility = View.VISIBLE
                        }

                        AnnouncementData.SocialMediaType.Twitter -> {
                            socialShareBottomSheetView.findViewById<View>(R.id.tvAlreadySharedTwitter).visibility = View.VISIBLE
                        }

                        AnnouncementData.SocialMediaType.LinkedIn -> {
                            socialShareBottomSheetView.findViewById<View>(R.id.tvAlreadySharedLinkedIn).visibility = View.VISIBLE
                        }

                        AnnouncementData.SocialMediaType.Instagram -> {
                            socialShareBottomSheetView.findViewById<View>(R.id.tvAlreadySharedInstagram).visibility = View.VISIBLE
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        when {
            // The flavor checks run in order and the first match wins. Flavors in neither group
            // keep every share button, except Instagram.
            AndroidApplication.isStemeXeEBuildFlavor() -> {
                socialShareBottomSheetView.findViewById<View>(R.id.btnFb).visibility = View.GONE
                // The layouts become INVISIBLE rather than GONE, so they still take up their space
                // in the sheet.
                socialShareBottomSheetView.findViewById<View>(R.id.layout_fb).visibility = View.INVISIBLE
                socialShareBottomSheetView.findViewById<View>(R.id.layout_twitter).visibility = View.INVISIBLE
                socialShareBottomSheetView.findViewById<View>(R.id.btnTwitter).visibility = View.GONE
            }
            AndroidApplication.isStemeXeAMSFlavor()
                    || AndroidApplication.isStemeXeAlberwazFlavor()
                    || AndroidApplication.isMyDayFlavor()
                    || AndroidApplication.isStemeXeBahrainCouncilFlavor()
                    || AndroidApplication.isStemeXevvipbahrainFlavor()
                    || AndroidApplication.isStemeXeNSCPFlavor() -> {
                socialShareBottomSheetView.findViewById<View>(R.id.btnFb).visibility = View.GONE
                socialShareBottomSheetView.findViewById<View>(R.id.layout_fb).visibility = View.INVISIBLE
                socialShareBottomSheetView.findViewById<View>(R.id.layout_twitter).visibility = View.INVISIBLE
                socialShareBottomSheetView.findViewById<View>(R.id.btnTwitter).visibility = View.GONE
                // This group also hides LinkedIn, leaving the in-app chat and More as the only
                // share buttons.
                socialShareBottomSheetView.findViewById<View>(R.id.btnLinkedIn).visibility = View.GONE

            }
            else -> {
            }
        }
        // Instagram is hidden on every flavor, so the Instagram branch of onSocialShareClicked is
        // not reached from this sheet.
        socialShareBottomSheetView.findViewById<View>(R.id.btnInstagram).visibility = View.GONE

        // The click handlers read the stored fragmentManager with !!, so initializeObjects must
        // have run before any tap.
        socialShareBottomSheetView.findViewById<View>(R.id.btnFb).setOnClickListener {
            createDynamicLinkByMedium(fragmentManager!!, DynamicLinkMedium.FACEBOOK, isCameFromBlogs)
            socialShareBottomSheet.dismiss()
        }
        socialShareBottomSheetView.findViewById<View>(R.id.btnLinkedIn).setOnClickListener {
            createDynamicLinkByMedium(fragmentManager!!, DynamicLinkMedium.LINKED_IN, isCameFromBlogs)
            socialShareBottomSheet.dismiss()
        }
        socialShareBottomSheetView.findViewById<View>(R.id.btnTwitter).setOnClickListener {
            createDynamicLinkByMedium(fragmentManager!!, DynamicLinkMedium.TWITTER, isCameFromBlogs)
            socialShareBottomSheet.dismiss()
        }

        // Show StemeXe share option
        socialShareBottomSheetView.findViewById<View>(R.id.btnShareInStemeXe).visibility = View.VISIBLE
        // The in-app chat option is made visible on every flavor.
        socialShareBottomSheetView.findViewById<View>(R.id.layout_share_in_stemexe).visibility = View.VISIBLE

        // Uses the CHAT medium, which opens the conversation picker with the composed message and
        // link.
        socialShareBottomSheetView.findViewById<View>(R.id.btnShareInStemeXe).setOnClickListener {
            createDynamicLinkByMedium(fragmentManager!!, DynamicLinkMedium.CHAT, isCameFromBlogs)
            socialShareBottomSheet.dismiss()
        }
        socialShareBottomSheetView.findViewById<View>(R.id.btnMore).setOnClickListener {
            // More uses the OTHER medium, which opens the system share sheet.
            createDynamicLinkByMedium(fragmentManager!!, DynamicLinkMedium.OTHER, isCameFromBlogs)
            socialShareBottomSheet.dismiss()
        }
        socialShareBottomSheetView.findViewById<View>(R.id.btnCancel).setOnClickListener { socialShareBottomSheet.dismiss() }
        // Skips showing when the activity is finishing, since the dialog's window could not attach
        // to it.
        if (!context.isFinishing) {
            socialShareBottomSheet.show()
        }
    }


    private fun checkAndShowSocialShareFooter() {
    }

}
