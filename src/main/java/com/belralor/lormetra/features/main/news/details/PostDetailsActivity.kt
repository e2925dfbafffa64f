/*
 * Shows the detail screen for one group announcement: the poster header, the body text, an
 * attachment or link card, tags, a like/follow/share footer and a paged comment list. onCreate
 * reads the announcement, the group Member, the tag list and several flags from Intent extras. It
 * renders them through initObjects and setupViews, then keeps announcementData current by
 * reloading it from the server on pull-to-refresh, tag edits, bus events and comment
 * notifications. Each successful like, comment, follow or reload changes announcementData, runs
 * setupViews again and stores a fresh result Intent, so only the last setResult call reaches the
 * caller. Attachment downloads report through fetchListener, which is added in onResume and
 * removed in onPause.
 */
package com.belralor.lormetra.features.main.news.details

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.helper.BetterLinkMovementMethod
import com.belralor.lormetra.core.helper.YouTubeHelper
import com.belralor.lormetra.core.helper.linkpreview.SearchUrls
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DateTimeUtils
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.view.CountAnimationTextView
import com.belralor.lormetra.core.ion.IdenediApiException
import com.belralor.lormetra.core.ion.NetworkManager
import com.belralor.lormetra.core.ion.model.UnSeenAnnouncementCommentData
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel
import com.belralor.lormetra.core.ion.requests.groups.announcements.DeleteAnnouncementLikeNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.announcements.DeleteGroupAnnouncementCommentNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.announcements.FollowUnFollowAnnouncementNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetAnnouncementsDetail
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetGroupAnnouncementsCommentsNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetTagsNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostGroupAnnouncementCommentNetworkRequest
import com.belralor.lormetra.core.ion.requests.groups.announcements.PutGroupAnnouncementLikeNetworkRequest
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementCommentsResponseBean
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTagsResponseBean
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.CommentsData
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.ion.responsebeans.technadopt.LinkTopicData
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicFileModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.BalloonManager
import com.belralor.lormetra.core.managers.FetchManager
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.LinkPreviewManager
import com.belralor.lormetra.core.managers.PushNotificationsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityAnnouncementDetailBinding
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.chat.chatroom.ExoVideoPlayerActivity
import com.belralor.lormetra.features.main.MainTabsActivity
import com.belralor.lormetra.features.main.blog.OperationsOnBlogsDetails
import com.belralor.lormetra.features.main.blog.ShareDataOnSocialMedia
import com.belralor.lormetra.features.main.news.AnnouncementManageTagsActivity
import com.belralor.lormetra.features.main.news.createpost.CreatePostActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.others.ImageViewActivity
import com.belralor.lormetra.features.others.VideoPlayerActivity
import com.belralor.lormetra.features.others.busevents.AnnouncementEvent
import com.belralor.lormetra.features.others.busevents.BalloonSocialScoreEarningEvent
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent
import com.belralor.lormetra.features.others.busevents.PostUpdateCallEvent
import com.belralor.lormetra.features.others.busevents.UserLoggedInFromGuestEvent
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.skydoves.balloon.Balloon
import com.squareup.otto.Subscribe
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import java.util.Collections
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener so initViews can pass this to every tappable view. onClick then
 * picks the action by comparing view identity against the binding's views.
 */
class PostDetailsActivity : BaseActivity(), View.OnClickListener {

    /**
     * The post being shown. callGetAnnouncementDetailApi replaces it, and the like, comment,
     * follow and delete callbacks change it in place. Most methods dereference it with !!, so the
     * starting Intent must carry it.
     */
    var announcementData: AnnouncementData? = null

    /**
     * Holds every tag of the group, not only this post's tags. showTagsRecyclerView filters it by
     * announcementData.tagIds. When it is null or empty, one automatic callGetTagsApi fills it.
     */
    private var announcementTagsArrayList: ArrayList<AnnouncementTag>? = null
    /**
     * The group the post belongs to. Its Idenedi is the base of every group id sent to the server
     * and, through hashCode, of the Fetch download group. fetchRefreshGroupData replaces it
     * whenever its LiveData emits a Member.
     */
    private var groupObject: Member? = null

    /**
     * Limits showTagsRecyclerView to one automatic tag fetch. It goes from 0 to 1 on the first
     * fetch and is only set back to 0 in onCreate.
     */
    private var getTagsAttempts = 0
    var commentsAdapter: CommentsRecyclerAdapter? = null
    var commentsLayoutManager: LinearLayoutManager? = null

    /**
     * Created on first use by showActionDialog and reused afterwards. Its content view is replaced
     * each time the sheet opens.
     */
    var singleNegativeActionBottomSheet: BottomSheetDialog? = null

    /**
     * Read from the Intent. When true, onBackPressedSupport opens MainTabsActivity instead of
     * simply finishing.
     */
    private var isComingFromNotifiction = false

    /**
     * Created once by showFilesView. It receives per-download updates from refreshAttachmentUi
     * through the ?. call, so updates arriving before it exists are dropped.
     */
    var adapterFiles: FilesDownloadAbleRecyclerAdapter? = null

    /**
     * Only exists while a locally stored audio attachment is shown. showAudioView recreates it and
     * releaseAudioPlayer frees it.
     */
    var audioPlayer: MediaPlayer? = null

    /**
     * Drives the seek-bar loop in seekUpdation. releaseAudioPlayer clears its pending callbacks
     * before the player is freed.
     */
    var seekHandler: Handler? = null

    private var balloon: Balloon? = null

    /**
     * The page size for comments. It is sent as the string "20" in every
     * GetGroupAnnouncementsCommentsNetworkRequest.
     */
    var top: Int = 20
    /**
     * When non-empty, setupViews highlights this text in the poster name, the poster title and the
     * body.
     */
    var searchValue: String? = ""

    /**
     * The post's index in the caller's list, or -1 when the Intent has none. It is passed to the
     * options-menu builder and to the delete call. postSendToTop sets it back to -1 after its
     * request returns.
     */
    var position = -1

    override fun layoutId() = R.layout.activity_announcement_detail

    /**
     * onCreate inflates this binding itself and sets its root as the content view.
     */
    lateinit var binding: ActivityAnnouncementDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncementDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // announcementData and groupObject must both be present. onCreate and most methods use
        // them with !! and fail without them.
        announcementData = intent.getParcelableExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA)
        groupObject = intent.getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT)

        position = intent.getIntExtra("position", -1)

        announcementTagsArrayList =
            intent.getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST)
        getTagsAttempts = 0

        searchValue = intent.getStringExtra("searchValue")

        // When true, initObjects also reloads the post details. The first comment page then
        // scrolls to the footer and marks comment notifications as read.
        isCameFromCommentsEvents = intent.getBooleanExtra("onCommentClicked", false)

        isComingFromNotifiction = intent.getBooleanExtra("isComingFromNotifiction", false)
        // Used only to build the options-menu items below.
        val isFilterApplied = intent.getBooleanExtra("isFilterApplied", false)

        val fragmentManager = this.supportFragmentManager
        val decorView = this.window.decorView
        // Gives the static sharing helper the activity, the post, the group and the decor view.
        // Later share clicks rely on this state. groupObject!! here throws if the Intent carried
        // no group.
        ShareDataOnSocialMedia.initializeObjects(
            this,
            ca,
            announcementData,
            groupObject!!,
            fragmentManager,
            decorView, announcementTagsArrayList
        )

        // Builds a client service from the base URL and access token. OperationsOnBlogsDetails
        // keeps it, and the "deletepost" menu action uses it through callDeleteBlogApi.
        val stemCompRoot = StemCompRoot()
        val clientService = stemCompRoot.getService(
            this,
            ApiURLs.getBaseUrl(false),
            ApiURLs.getIdenediAccessToken()
        )
        OperationsOnBlogsDetails.initializeObjects(
            this, ca,
            clientService, null, null, null
        )
        // initViews runs first so every attachment container starts hidden and every listener is
        // attached. Only then can the show methods inside initObjects make a single container
        // visible.
        initViews()
        initObjects()
        setupRefreshLayout()

        binding.layoutAnnouncementHeader.ivMore.visibility = View.VISIBLE
        // The menu items are computed once here from the current admin flag and post. The ivMore
        // listener below reuses this same list, and the button is hidden when the list is empty.
        val bottomSheetOptionMenuDynamicItems = ArrayList<AppManager.DynamicBottomSheetMenuItem>()
        bottomSheetOptionMenuDynamicItems.addAll(
            ca.menuItemForAnnoucementBottomSheet(
                announcementData!!, position, isFilterApplied, isAdmin,
                isNotSubGroupPost()
            )
        )
        if (bottomSheetOptionMenuDynamicItems.size == 0)
            binding.layoutAnnouncementHeader.ivMore.visibility = View.GONE

        binding.layoutAnnouncementHeader.ivMore.setOnClickListener {
            showOptionsSheet(announcementData, bottomSheetOptionMenuDynamicItems)
        }

        // Starts a group refresh and a detail reload right after the first render. This runs even
        // though initObjects has already asked for the first comment page.
        pullToRefresh()
        // Build-flavor footer layouts. The first branch hides the per-network buttons and the
        // combined share container and shows chat share and other share. The second branch does
        // the same and also hides LinkedIn.
        if (AndroidApplication.isStemeXeEBuildFlavor()) {
            binding.layoutAnnouncmentFooter.flTwitterCont.setVisibility(View.GONE)
            binding.layoutAnnouncmentFooter.flFacebookCont.setVisibility(View.GONE)
            binding.layoutAnnouncmentFooter.flChatShare.setVisibility(View.VISIBLE)
            binding.layoutAnnouncmentFooter.flOtherShare.setVisibility(View.VISIBLE)
            binding.layoutAnnouncmentFooter.flShareCont.setVisibility(View.GONE)
        } else if (AndroidApplication.isStemeXeAMSFlavor() || AndroidApplication.isStemeXeAlberwazFlavor() || AndroidApplication.isMyDayFlavor() || AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
            binding.layoutAnnouncmentFooter.flTwitterCont.setVisibility(View.GONE)
            binding.layoutAnnouncmentFooter.flFacebookCont.setVisibility(View.GONE)
            binding.layoutAnnouncmentFooter.flLinkedInCont.setVisibility(View.GONE)
            binding.layoutAnnouncmentFooter.flChatShare.setVisibility(View.VISIBLE)
            binding.layoutAnnouncmentFooter.flOtherShare.setVisibility(View.VISIBLE)
            binding.layoutAnnouncmentFooter.flShareCont.setVisibility(View.GONE)
        }
    }

    // Admins and the poster may manage the post, as long as it is not a sub-group post
    private fun isNotSubGroupPost(): Boolean {
        // The identity check ignores case. For example, a non-admin whose identity differs from
        // postedBy gets false. An admin on a post with a null subGroupId gets true. Only a null
        // subGroupId counts as "not a sub-group post" here, while getFinalGroupId tests for empty
        // instead.
        if (!isAdmin && !UserConfig.getInstance().identity.equals(announcementData!!.postedBy, true)) {
            return false
        }
        return announcementData!!.subGroupId == null
    }

    /**
     * Maps the tag string of the chosen menu item to an action, and ignores any unknown tag.
     * "makePublic" and "editmetadata" both open CreatePostActivity in metadata-edit mode.
     */
    private fun showOptionsSheet(
        data: AnnouncementData?,
        dynamicBottomSheetMenuItems: ArrayList<AppManager.DynamicBottomSheetMenuItem>
    ) {
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(
            this, dynamicBottomSheetMenuItems
        ) { dynamicBottomSheetMenuItem ->

            when (dynamicBottomSheetMenuItem.tag) {

                "manageTags" -> {
                    startManageTagsActivity(data)
                }

                "sendToTop" -> {
                    postSendToTop(announcementData)
                }

                "makePublic" -> {
                    callMetaDataIntent(data)
                }

                "editmetadata" -> {
                    callMetaDataIntent(data)
                }

                "makePrivate" -> {
                    // Always passes false as the visibility flag for this post's instanceId in the
                    // group. The callback then hides progress and refreshes whether or not the
                    // call failed.
                    updatePrivatePublicVisibility(
                        announcementData!!.instanceId,
                        data
                    )
                }
                "deletepost" -> {
                    // Deletion goes through the helper set up in onCreate, with the list position
                    // and the post's instanceId.
                    OperationsOnBlogsDetails.callDeleteBlogApi(
                        data!!.userIdenedi,
                        position,
                        data.instanceId
                    )
                }
            }
        }
    }

    /**
     * Opens the tag manager through activityLauncher. The callback acts only when the returned
     * Intent carries an AnnouncementData. It then refreshes the group, reloads that returned
     * post's details and sets isTagChange, so a later back press returns an "isAddEdit" result.
     */
    private fun startManageTagsActivity(data: AnnouncementData?) {
        val manageAnnouncementTagsIntent =
            Intent(this, AnnouncementManageTagsActivity::class.java)
        manageAnnouncementTagsIntent.putExtra(
            IdenediEnums.KEY_ANNOUNCEMENT_DATA,
            data
        )
        manageAnnouncementTagsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject)
        activityLauncher.launch(manageAnnouncementTagsIntent, { result: ActivityResult ->
            result.data?.let {
                val announcementData =
                    it.getParcelableExtra<AnnouncementData>(IdenediEnums.KEY_ANNOUNCEMENT_DATA)
                if (announcementData != null) {
                    fetchRefreshGroupData()
                    // The group id comes from the returned post's subGroupId, not from the current
                    // field. This matters if the tag manager returned a different copy.
                    callGetAnnouncementDetailApi(getFinalGroupId(announcementData), announcementData.instanceId, false)
                    isTagChange = true
                }
            }
        })
    }

    /**
     * Set only after the tag manager returns data. onBackPressedSupport reads it to decide whether
     * to send the updated post and group back to the caller.
     */
    var isTagChange = false

    /**
     * Opens the post editor in edit and metadata-edit mode with the post, group and tag list. It
     * uses startActivity, so no result is read back here.
     */
    private fun callMetaDataIntent(data: AnnouncementData?) {
        val intent = Intent(applicationContext, CreatePostActivity::class.java)
        intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, data)
        intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject)
        intent.putExtra("isEdit", true)
        intent.putExtra("iseditMetadata", true)
        intent.putExtra(
            IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST,
            announcementTagsArrayList
        )

        startActivity(intent)
    }

    /**
     * Picks the group id for the request. Without a subGroupId it is the group's Idenedi. With
     * one, it is userIdenedi when that is set, or otherwise "<group>_<sub>". For example, group
     * "g1" with sub "s2" and an empty userIdenedi gives "g1_s2".
     */
    private fun postSendToTop(data: AnnouncementData?) {

        showProgress()

        var groupId = groupObject!!.Idenedi
        if (!CommonObjects.testEmpty(data!!.subGroupId)) {
            if (CommonObjects.testEmpty(data.userIdenedi)) {
                groupId = groupObject!!.Idenedi + "_" + data.subGroupId
            } else {
                groupId = data.userIdenedi
            }
        }
        GroupsManager.getInstance()
            .postAnnouncementSendToTop(groupId!!, data.instanceId, { code, error, responseBean ->
                position = -1

                hideProgress()

                if (error != null) {
                    showGeneralErrorDialog()
                } else {
                    // On success it posts a "refresh" PostUpdateCallEvent on the Otto bus.
                    // onpostUpdateCallEvent turns that into pullToRefresh in any registered
                    // subscriber, including this screen.
                    BusProvider.bus().post(PostUpdateCallEvent("refresh", null))
                }
            })
    }

    private fun updatePrivatePublicVisibility(
        instanceId: String,
        data: AnnouncementData?
    ) {
        showProgress()
        GroupsManager.getInstance().updatePrivatePublicVisibility(
            groupObject!!.Idenedi,
            instanceId, false
        ) { code, error, responseBean ->
            hideProgress()
            pullToRefresh()
        }
    }

    @Subscribe
    fun onpostUpdateCallEvent(postUpdateCallEvent: PostUpdateCallEvent) {
        // Matches "refresh" without regard to case. Any other status is ignored.
        if (postUpdateCallEvent.eventStatus.equals("refresh", true)) {
            pullToRefresh()
        }
    }

    private fun initViews() {

        // INVISIBLE rather than GONE keeps the button's layout space in the toolbar.
        binding.layoutToolbar.ibToolbarRight.visibility = View.INVISIBLE

        binding.layoutToolbar.tvToolbarTitle.text =
            ca.getResourceString(R.string.title_new_post_details)

        binding.layoutToolbar.ibToolbarBack.visibility = View.VISIBLE
        binding.layoutToolbar.ibToolbarBack.setOnClickListener { onBackPressed() }

        // Every attachment and link container starts hidden. initObjects, setupAttachmentViews and
        // the link-preview code each switch one of them on later.
        binding.layoutLinkPreview.flLinkPreview.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
        binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.GONE

        binding.ibSendComment.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.btnLike.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.btnComment.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.flShareCont.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.flChatShare.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.flOtherShare.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.flFacebookCont.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.flLinkedInCont.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.flTwitterCont.setOnClickListener(this)
        binding.layoutAnnouncmentFooter.flTwitterCont.setOnClickListener(this)
        binding.layoutAnnouncementHeader.llOptionsButtonClick.setOnClickListener(this)

        binding.layoutAnnouncementHeader.ibFollow.setOnClickListener(this)
        binding.layoutTechnadoptMaterial.llTechnadoptCont.setOnClickListener(this)
        binding.layoutLinkPreview.flLinkPreview.setOnClickListener(this)
        binding.layoutAttachmentFile.llFileCont.setOnClickListener(this)
        binding.layoutAttachmentMedia.flMediaCont.setOnClickListener(this)

        binding.layoutAttachmentVoiceNote.ibAudioPlay.setOnClickListener(this)
        binding.layoutAnnouncementHeader.llOptionsButtonClick.setOnClickListener(this)
    }

    /**
     * Becomes true only when GroupMembershipStatus is exactly "Admin". Nothing sets it back to
     * false, so a later group refresh can grant admin but not remove it. The menu,
     * isNotSubGroupPost and the comments adapter read it.
     */
    var isAdmin = false

    /**
     * Runs once from onCreate and again each time fetchRefreshGroupData delivers a Member. Each
     * run re-renders the header, rebuilds the comments adapter and asks for the first comment page
     * again.
     */
    private fun initObjects() {

        if (groupObject != null) {
            if (!CommonObjects.testEmpty(groupObject!!.GroupMembershipStatus)) {
                if (groupObject!!.GroupMembershipStatus == "Admin") {
                    isAdmin = true
                }
            }
        }

        setupViews()

        setupCommentView()

        var isShowLinkPreviewProceed = false
        if (announcementData != null) {
            // Only posts without attached files reach this choice. The order is a Technadopt
            // topic, then Technadopt material, then a link preview built from the first URL in the
            // message. Posts with files are drawn later by onResume through setupAttachmentViews.
            if (announcementData!!.attachedFiles == null || announcementData!!.attachedFiles.size == 0) {
                val technadoptTopicFileModel =
                    GroupsManager.getInstance()
                        .getTechnadoptDataFromAnnouncementData(announcementData)
                val technadoptTopicModel =
                    GroupsManager.getInstance()
                        .getTechnadoptTopicDataFromAnnouncementData(announcementData)
                if (technadoptTopicModel != null) {
                    showTechnadoptTopicView(technadoptTopicModel)
                } else if (technadoptTopicFileModel != null) {
                    showTechnadoptMaterialView(technadoptTopicFileModel)
                } else {
                    checkAndShowLinkPreView(announcementData!!.message)
                    isShowLinkPreviewProceed = true
                }
            }
        }

        binding.layoutLinkTopic.layoutLinkPreview.visibility = View.GONE
        // Only the first extraData entry of type TYPE_LINK_MATERIAL is used, because of the break.
        // Its JSON is parsed with Gson into LinkTopicData.
        if (announcementData!!.extraData != null && announcementData!!.extraData.size > 0) {

            val extraDataList = announcementData!!.extraData
            val listSize = extraDataList.size
            for (i in 0 until listSize) {

                if (extraDataList[i].type == IdenediEnums.TYPE_LINK_MATERIAL) {

                    val linkTopicData = Gson().fromJson<LinkTopicData>(
                        extraDataList[i].data,
                        LinkTopicData::class.java
                    )
                    // When the message link-preview path was taken, the link topic becomes a
                    // Technadopt-style card marked isLinkTopic, so onClick opens its URL.
                    // Otherwise it appears in the separate layoutLinkTopic card under whatever
                    // attachment is shown.
                    if (isShowLinkPreviewProceed) {
                        val technadoptTopicModel = TechnadoptTopicModel()
                        technadoptTopicModel.websiteUrl = linkTopicData.url
                        technadoptTopicModel.topicName = linkTopicData.metadata.title
                        technadoptTopicModel.topicDescription = linkTopicData.metadata.description
                        technadoptTopicModel.imageUrl = linkTopicData.metadata.image
                        technadoptTopicModel.isLinkTopic = true

                        showTechnadoptTopicView(technadoptTopicModel)
                    } else {

                        binding.layoutLinkTopic.layoutLinkPreview.visibility = View.VISIBLE
                        binding.layoutLinkTopic.tvLinkTitle.text = linkTopicData.metadata.title
                        binding.layoutLinkTopic.tvLinkDescription.text = linkTopicData.metadata.description
                        GlideApp.with(this)
                            .load(linkTopicData.metadata.image)
                            .error(R.drawable.ic_technadopt)
                            .placeholder(R.drawable.ic_technadopt)
                            .into(binding.layoutLinkTopic.ivLinkThumb)

                        binding.layoutLinkTopic.layoutLinkPreview.setOnClickListener {
                            GroupsManager.getInstance().onLinkClicked(linkTopicData.url, this)
                        }
                    }
                    break
                }
            }
        }
        // The adapter is replaced on every initObjects run, so comments loaded into the earlier
        // adapter are dropped until callGetCommentsApi answers.
        setupCommentsAdapter()

        // Opened from a comment event: this reloads details with isFromComments true, so no tag
        // fetch follows and the spinner is cleared as soon as the details arrive.
        if (isCameFromCommentsEvents) {
            callGetAnnouncementDetailApi(getFinalGroupId(announcementData), announcementData!!.instanceId, true)
        }
        // An empty cursor asks for the first page. isInitialHit true shows the main loader instead
        // of the bottom loader.
        callGetCommentsApi("", true)

        if (intent.hasExtra(IdenediEnums.KEY_IS_CAME_FROM_PUSH)) {
            checkUnSeenAnnouncement()
        }
        // Runs on every initObjects pass, so opening a post always clears its stored
        // unseen-comment state.
        checkUnSeenCommentsNotification()
    }

    private var isCameFromCommentsEvents = false

    /**
     * Builds the group id used by the detail, comment, like, follow and delete requests. For
     * example, group "g1" with subGroupId "s2" gives "g1_s2", and an empty or null subGroupId
     * gives "g1". postSendToTop uses its own rule instead.
     */
    private fun getFinalGroupId(announcementData: AnnouncementData?): String {
        var finalGroupId = groupObject!!.Idenedi
        if (!CommonObjects.testEmpty(announcementData!!.subGroupId)) {
            finalGroupId = finalGroupId + "_" + announcementData.subGroupId
        }
        return finalGroupId
    }

    private fun checkUnSeenAnnouncement() {
    }

    /**
     * Clears two stored "unseen" markers. The first is this post's id inside the string set stored
     * under the group's Idenedi. The second is the per-post comment record, whose key is a
     * constant plus instanceId; its count is set to 0, its last system notification is cleared,
     * and a result is set saying the comments were read.
     */
    private fun checkUnSeenCommentsNotification() {
        if (announcementData == null) {
            return
        }

        val unSeenAnnouncementData = preferencesHelper.getStringSetPreference(groupObject!!.Idenedi)
        if (unSeenAnnouncementData != null && !unSeenAnnouncementData.isEmpty()) {
            // Removing an id that is not in the set leaves it unchanged. The set is still written
            // back in that case.
            val remainingIds = unSeenAnnouncementData.toMutableList()
            remainingIds.remove(announcementData!!.instanceId)
            preferencesHelper.setStringSetPreference(groupObject!!.Idenedi, remainingIds.toSet())
        }

        val key = IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT + announcementData!!.instanceId
        val unseenCommentData =
            preferencesHelper.getObjectByClass(key, UnSeenAnnouncementCommentData::class.java)
        if (unseenCommentData != null) {
            unseenCommentData.unSeenAnnouncementCommentsCount = 0
            preferencesHelper.saveObject(key, unseenCommentData)
            PushNotificationsManager.getInstance().clearNotificationById(unseenCommentData.lastNotificationId)

            val resultData = Intent()
            resultData.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_COMMENTS_READ, true)
            setResult(Activity.RESULT_OK, resultData)
        }
    }

    private fun setupRefreshLayout() {
        binding.swipeContainer.setColorSchemeColors(
            ca.getResourceColorByAttr(
                R.attr.colorPrimary
            )
        )
        binding.swipeContainer.isRefreshing = false
        binding.swipeContainer.setOnRefreshListener {
            pullToRefresh()
        }
    }

    /**
     * Does nothing except stop the spinner when there is no post or no network. Otherwise it
     * resets paging and refreshes the group, which re-runs initObjects and reloads the comments
     * when the Member arrives. It also reloads the post details.
     */
    private fun pullToRefresh() {
        if (announcementData == null || !isNetworkConnected) {
            binding.swipeContainer.isRefreshing = false
            return
        }
        isLoadMore = false
        fetchRefreshGroupData()
        callGetAnnouncementDetailApi(getFinalGroupId(announcementData), announcementData!!.instanceId, false)
    }

    /**
     * Redraws the header, body, counters, icons, tags and share ticks from announcementData, and
     * is called after every change. The outer catch swallows any exception, so a failure at one
     * step skips the remaining steps silently.
     */
    private fun setupViews() {
        try {
            // announcement header and content views
            val fullName = announcementData!!.postedByDetails.fullName
            val nameInitials = CommonObjects.getNameInitials(fullName)
            // The initials drawable serves as both the placeholder and the error image for the
            // poster's avatar.
            val textDrawable: Drawable? = ca.getTextDrawable(nameInitials)
            try {
                GlideApp.with(applicationContext).load(
                    announcementData!!.postedByDetails.profileImageUrl
                ).error(
                    textDrawable
                ).placeholder(textDrawable).into(
                    binding.layoutAnnouncementHeader.ivGroup
                )
            } catch (e: Exception) {
            }

            // A post with commenting blocked hides the whole input row. The footer's comment
            // button then no longer opens the keyboard either, because onClick checks the same
            // flag.
            if (announcementData!!.isCommentingBlocked) {
                binding.llAddCommentCont.setVisibility(View.GONE)
            } else {
                binding.llAddCommentCont.setVisibility(View.VISIBLE)
            }

            // The default role label is English, or an Arabic label when GroupsManager reports
            // Arabic. A non-empty postedByTitle from the server always replaces it.
            var postedByTitle = "Member"
            if (GroupsManager.getInstance().isLanguageAr) {
                postedByTitle = "عضو فريق"
            }

            if (!CommonObjects.testEmpty(announcementData!!.postedByTitle)) {
                postedByTitle = announcementData!!.postedByTitle
            }
            binding.layoutAnnouncementHeader.tvPostedBy.setText(fullName)
            binding.layoutAnnouncementHeader.tvTitle.setText(postedByTitle)

            // With a search term, both header texts are rebuilt as spans that highlight the term
            // in the search-highlight color.
            if (!CommonObjects.testEmpty(searchValue)) {
                val strBuilder = SpannableStringBuilder()
                ca.PopulateName_Search(
                    searchValue!!, fullName!!, strBuilder,
                    ca.getResourceColor(R.color.colorSearchHighlight)
                )
                binding.layoutAnnouncementHeader.tvPostedBy.setText(SpannableString(strBuilder))

                val strBuilder2 = SpannableStringBuilder()
                ca.PopulateName_Search(
                    searchValue!!, postedByTitle!!, strBuilder2,
                    ca.getResourceColor(R.color.colorSearchHighlight)
                )
                binding.layoutAnnouncementHeader.tvTitle.setText(SpannableString(strBuilder2))
            }

            // postedOn is parsed as ISO-8601 UTC and moved to local time. When the format-1
            // strings of the current UTC date and the local post date are equal, the format-5
            // string is shown. Otherwise the format-12 string is shown.
            val postedOnDateUTC =
                DateTimeUtils.iso8601ToJavaDate(announcementData!!.postedOn)
            val postedOnDateLocal =
                DateTimeUtils.UTCDateToLocal(postedOnDateUTC)
            val currentDateUTC = DateTimeUtils.nowUTC()
            val dateString = CommonObjects.formatDate(12, postedOnDateLocal)
            val dateVal: String = if (CommonObjects.formatDate(1, currentDateUTC) == CommonObjects.formatDate(1, postedOnDateLocal)) {
                val timeString = CommonObjects.formatDate(5, postedOnDateLocal)
                timeString
            } else {
                dateString
            }
            binding.layoutAnnouncementHeader.tvTime.setText(dateVal)

            binding.layoutAnnouncementHeader.ibMoreOptions.visibility = View.GONE

            if (CommonObjects.testEmpty(
                    announcementData!!.message
                )
            ) {
                binding.tvContent.visibility = View.GONE
            } else {
                binding.tvContent.visibility = View.VISIBLE
                val message = announcementData!!.message
                binding.tvContent.visibility = View.VISIBLE
                // The body first gets full formatting. If a search term is set, it is replaced by
                // the plain converted text with the term highlighted, so that formatting is lost
                // while searching.
                binding.tvContent.text =
                    ca.convertTextCompleteFormating(message, this, binding.tvContent)

                if (!CommonObjects.testEmpty(searchValue)) {
                    val strBuilder = SpannableStringBuilder()
                    ca.PopulateName_Search(
                        searchValue!!,
                        ca.convertTextSimple(message).toString(), strBuilder,
                        ca.getResourceColor(R.color.colorSearchHighlight)
                    )
                    binding.tvContent.setText(SpannableString(strBuilder))
                }
                // Linkify.ALL turns web, email, phone and map text into links. Every click goes to
                // GroupsManager.onLinkClicked, and returning true marks the click as handled.
                BetterLinkMovementMethod.linkify(
                    Linkify.ALL,
                    binding.tvContent
                ).setOnLinkClickListener { textView: TextView?, url: String? ->
                    GroupsManager.getInstance()
                        .onLinkClicked(url, this)
                    true
                }
            }
            binding.tvPostedFor.visibility = View.GONE

            // Each setupViews call clears the comment box and hides the send button, including
            // calls made after a like or follow. Any text the user is typing is therefore lost.
            binding.ibSendComment.visibility = View.INVISIBLE
            binding.etComment.setText("")
            // Counts of zero or below show "0". For example, likes of -1 displays "0".
            if (announcementData!!.numberOfComments > 0) {
                val commentsCount = announcementData!!.numberOfComments.toString()
                binding.layoutAnnouncmentFooter.btnComment.text = commentsCount
            } else {
                binding.layoutAnnouncmentFooter.btnComment.text = "0"
            }
            var likesCount = "0"
            if (announcementData!!.likes > 0) {
                likesCount = announcementData!!.likes.toString()
            }
            binding.layoutAnnouncmentFooter.btnLike.text = likesCount

            if (announcementData!!.isLikedByMe) {
                binding.layoutAnnouncmentFooter.btnLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_like_filled_green,
                    0,
                    0,
                    0
                )
            } else {
                binding.layoutAnnouncmentFooter.btnLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_like_outlined_green,
                    0,
                    0,
                    0
                )
            }
            if (announcementData!!.isListenedByMe) {
                binding.layoutAnnouncementHeader.ibFollow.setImageDrawable(
                    ca
                        .getResourceDrawable(R.drawable.ic_follow_filled_green)
                )
            } else {
                binding.layoutAnnouncementHeader.ibFollow.setImageDrawable(
                    ca
                        .getResourceDrawable(R.drawable.ic_follow_outlined_green)
                )
            }
            // For a public post, viewers with status "Member" or "Admin" count as group members. A
            // logged-in non-member loses the like, follow and comment input, and the comment
            // button stops taking clicks. Guests keep these controls so that onClick can send them
            // to log in.
            if (announcementData!!.isPublic) {
                val isGroupMember =
                    if (groupObject != null && !CommonObjects.testEmpty(groupObject!!.GroupMembershipStatus)
                        && groupObject!!.GroupMembershipStatus == "Member"
                    ) {
                        true
                    } else {
                        groupObject!!.GroupMembershipStatus == "Admin"
                    }
                // Logged-in users outside the group cannot interact with a public post
                if (!UserConfig.getInstance().isGuestLogIn && groupObject != null && !isGroupMember) {
                    binding.layoutAnnouncmentFooter.btnLike.visibility = View.GONE
                    binding.layoutAnnouncementHeader.ibFollow.visibility = View.GONE
                    binding.layoutAnnouncmentFooter.btnComment.isClickable = false
                    binding.layoutAnnouncmentFooter.btnComment.isFocusable = false
                    binding.llAddCommentCont.visibility = View.GONE
                }
            }
            showTagsRecyclerView()
            checkAndShowSocialShareFooter()
        } catch (e: Exception) {
        }
    }

    /**
     * Resets the footer first, then shows it only for public posts. A tick appears for each
     * Facebook, LinkedIn or Twitter entry in sharedByMeOn. Other media types are ignored.
     */
    private fun checkAndShowSocialShareFooter() {
        binding.layoutAnnouncmentFooter.llSocialShareFooter.visibility = View.GONE
        binding.layoutAnnouncmentFooter.ivFbSharedTick.visibility = View.GONE
        binding.layoutAnnouncmentFooter.ivLinkedInSharedTick.visibility = View.GONE
        binding.layoutAnnouncmentFooter.ivTwitterSharedTick.visibility = View.GONE

        if (announcementData!!.isPublic) {
            binding.layoutAnnouncmentFooter.llSocialShareFooter.visibility = View.VISIBLE

            for (mediumType in announcementData!!.sharedByMeOn) {
                when (mediumType) {
                    AnnouncementData.SocialMediaType.Facebook -> {
                        binding.layoutAnnouncmentFooter.ivFbSharedTick.visibility = View.VISIBLE
                    }
                    AnnouncementData.SocialMediaType.LinkedIn -> {
                        binding.layoutAnnouncmentFooter.ivLinkedInSharedTick.visibility = View.VISIBLE
                    }
                    AnnouncementData.SocialMediaType.Twitter -> {
                        binding.layoutAnnouncmentFooter.ivTwitterSharedTick.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Uses only the first URL that SearchUrls finds in the message. A memory-cache hit is drawn
     * right away. On a miss it fetches only when online, and the callback checks the cache again
     * for the URL it was given before drawing. Offline with no cache entry shows nothing.
     */
    private fun checkAndShowLinkPreView(content: String) {
        if (CommonObjects.testEmpty(content)) {
            return
        }
        val matches = SearchUrls.matches(content)
        if (matches!!.size == 0) {
            return
        }
        val firstUrl = matches.get(0)
        if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache().hasURLInMemoryCache(firstUrl)) {
            val model = LinkPreviewManager.sharedInstance().getmLinkPreviewCache()
                .getLinkMetaDataModelFromMemoryCache(firstUrl)
            if (model != null) {
                showLinkPreviewViaMetaData(model, false)
            }
            return
        }
        if (!isNetworkConnected) {
            return
        }
        LinkPreviewManager.sharedInstance().getLinkPreviewByUrl(firstUrl) { urlTobeLoaded: String ->
            if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache()
                    .hasURLInMemoryCache(urlTobeLoaded)
            ) {
                val model = LinkPreviewManager.sharedInstance().getmLinkPreviewCache()
                    .getLinkMetaDataModelFromMemoryCache(urlTobeLoaded)
                if (model != null) {
                    showLinkPreviewViaMetaData(model, false)
                }
            }
        }
    }

    /**
     * Needs a model with a non-empty finalUrl. It hides the other content containers and stores
     * finalUrl as the card's tag, which onClick opens.
     */
    private fun showLinkPreviewViaMetaData(
        linkMetaDataModel: LinkMetaDataModel?,
        isForTechnadopt: Boolean
    ) {
        if (linkMetaDataModel == null || CommonObjects.testEmpty(linkMetaDataModel.finalUrl)) {
            return
        }
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
        binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
        binding.layoutLinkPreview.flLinkPreview.visibility = View.VISIBLE

        binding.layoutLinkPreview.pbPreviewLoading.visibility = View.GONE
        binding.layoutLinkPreview.llPreviewContent.visibility = View.VISIBLE
        binding.layoutLinkPreview.flImageCont.visibility = View.GONE

        binding.layoutLinkPreview.tvPreviewTitle.text = linkMetaDataModel.title
        binding.layoutLinkPreview.tvDesc.text = linkMetaDataModel.description
        binding.layoutLinkPreview.flLinkPreview.tag = linkMetaDataModel.finalUrl
        binding.layoutLinkPreview.ivTechnadoptLinkPreview.visibility = View.GONE

        // In Technadopt mode the media type is forced to "video". The card can take the Technadopt
        // video title, and the default thumbnail when the model has no image.
        if (isForTechnadopt) {
            linkMetaDataModel.mediaType = "video"
            val technadoptTopicFileModel =
                getTechnadoptDataForLinkPreviewByUrl(linkMetaDataModel.finalUrl)
            if (technadoptTopicFileModel != null) {
                binding.layoutLinkPreview.tvPreviewTitle.text = technadoptTopicFileModel.videoTitle
                if (CommonObjects.testEmpty(linkMetaDataModel.imageUrl)) {
                    linkMetaDataModel.imageUrl = technadoptTopicFileModel.defaultThumbnail
                }
            }
            binding.layoutLinkPreview.ivTechnadoptLinkPreview.visibility = View.VISIBLE
        }

        val imageUrl = linkMetaDataModel.imageUrl
        // Without a valid image URL the image frame stays hidden and only the title and
        // description show.
        if (!CommonObjects.isValidUrl(imageUrl)) {
            return
        }
        binding.layoutLinkPreview.flImageCont.visibility = View.VISIBLE
        if (linkMetaDataModel.mediaType!!.contains("video")) {
            binding.layoutLinkPreview.ivVideoIcon.visibility = View.VISIBLE
        } else {
            binding.layoutLinkPreview.ivVideoIcon.visibility = View.GONE
        }
        // The listener hides the image frame if loading fails and shows it once loaded. Both
        // handlers return false, so Glide still places the result or error into ivPreview as
        // usual.
        GlideApp.with(applicationContext)
            .load(imageUrl)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.layoutLinkPreview.flImageCont.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any,
                    target: Target<Drawable>, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.layoutLinkPreview.flImageCont.visibility = View.VISIBLE
                    return false
                }
            })
            .into(binding.layoutLinkPreview.ivPreview)
    }

    /**
     * Returns "" for a null model or an empty videoURL, and the model's videoURL otherwise.
     */
    private fun getTechnadopVideoUrlIfHave(technadoptTopicFileModel: TechnadoptTopicFileModel?): String {
        if (technadoptTopicFileModel == null || CommonObjects.testEmpty(
                technadoptTopicFileModel.videoURL
            )
        ) {
            return ""
        }
        return technadoptTopicFileModel.videoURL
    }

    private fun getTechnadoptDataForLinkPreviewByUrl(urlForLinkPreview: String): TechnadoptTopicFileModel? {
        val technadoptTopicFileModel =
            GroupsManager.getInstance().getTechnadoptDataFromAnnouncementData(announcementData)
        if (technadoptTopicFileModel != null) {
            val videoUrl = getTechnadopVideoUrlIfHave(technadoptTopicFileModel)
            if (!CommonObjects.testEmpty(videoUrl)) {
                if (videoUrl == urlForLinkPreview) {
                    return technadoptTopicFileModel
                }
            }
        }
        return technadoptTopicFileModel
    }

    /**
     * Shows a topic card. The name is set but its view stays hidden. The description appears in
     * the size view when it is non-empty. The model is stored as the container tag for onClick,
     * and the image frame shows only when imageUrl is non-empty.
     */
    private fun showTechnadoptTopicView(technadoptTopicModel: TechnadoptTopicModel) {
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
        binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
        binding.layoutLinkPreview.flLinkPreview.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.VISIBLE
        binding.layoutTechnadoptMaterial.ibCloseTechnadopt.visibility = View.GONE
        var fileName = ""
        if (!CommonObjects.testEmpty(technadoptTopicModel.topicName)) {
            fileName = technadoptTopicModel.topicName
        }
        if (!CommonObjects.testEmpty(technadoptTopicModel.websiteUrl)) {
            technadoptTopicModel.websiteUrl
        }
        val description = technadoptTopicModel.topicDescription
        binding.layoutTechnadoptMaterial.tvTechnadoptFileName.text = fileName
        binding.layoutTechnadoptMaterial.tvTechnadoptFileName.visibility = View.GONE
        if (!CommonObjects.testEmpty(description)) {
            binding.layoutTechnadoptMaterial.tvTechnadoptFileSize.visibility = View.VISIBLE
            binding.layoutTechnadoptMaterial.tvTechnadoptFileSize.text = description
        }

        binding.layoutTechnadoptMaterial.llTechnadoptCont.tag = technadoptTopicModel
        binding.layoutTechnadoptMaterial.flTopicImageCont.visibility = View.GONE
        binding.layoutTechnadoptMaterial.ivTopicAttachmentVideoIcon.visibility = View.GONE
        if (!CommonObjects.testEmpty(technadoptTopicModel.imageUrl)) {
            binding.layoutTechnadoptMaterial.flTopicImageCont.visibility = View.VISIBLE

            GlideApp.with(this).load(technadoptTopicModel.imageUrl)
                .into(binding.layoutTechnadoptMaterial.ivTopicImage)
        }
    }

    /**
     * Picks the labels from fileType and fileSize. A "blog" or "webinar" shows its name and size.
     * An empty size shows the videoTitle plus a video thumbnail. Anything else shows
     * name.extension with the size; for example, "report", "pdf" and "2 MB" display "report.pdf"
     * and "2 MB".
     */
    private fun showTechnadoptMaterialView(technadoptTopicFileModel: TechnadoptTopicFileModel) {
        binding.layoutTechnadoptMaterial.ibCloseTechnadopt.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
        binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
        binding.layoutLinkPreview.flLinkPreview.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.VISIBLE
        var fileName = ""
        var fileSize = ""
        var isAttachmentIcon = false
        if (technadoptTopicFileModel.fileType == "blog" || technadoptTopicFileModel.fileType == "webinar") {
            fileName = technadoptTopicFileModel.name
            fileSize = technadoptTopicFileModel.fileSize
        } else if (CommonObjects.testEmpty(technadoptTopicFileModel.fileSize)) {
            fileName = technadoptTopicFileModel.videoTitle
            isAttachmentIcon = true
        } else {
            fileSize = technadoptTopicFileModel.fileSize
            fileName = technadoptTopicFileModel.name
            fileName += "." + technadoptTopicFileModel.fileExtension
        }
        binding.layoutTechnadoptMaterial.tvTechnadoptFileName.text = fileName
        binding.layoutTechnadoptMaterial.tvTechnadoptFileSize.visibility = View.GONE
        if (!CommonObjects.testEmpty(fileSize)) {
            binding.layoutTechnadoptMaterial.tvTechnadoptFileSize.visibility = View.VISIBLE
            binding.layoutTechnadoptMaterial.tvTechnadoptFileSize.text = fileSize
        }

        binding.layoutTechnadoptMaterial.llTechnadoptCont.tag = technadoptTopicFileModel
        binding.layoutTechnadoptMaterial.flTopicImageCont.visibility = View.GONE
        binding.layoutTechnadoptMaterial.ivTopicAttachmentVideoIcon.visibility = View.GONE
        if (isAttachmentIcon && !CommonObjects.testEmpty(technadoptTopicFileModel.defaultThumbnail)) {
            binding.layoutTechnadoptMaterial.flTopicImageCont.visibility = View.VISIBLE
            binding.layoutTechnadoptMaterial.ivTopicAttachmentVideoIcon.visibility = View.VISIBLE

            GlideApp.with(this).load(technadoptTopicFileModel.defaultThumbnail)
                .into(binding.layoutTechnadoptMaterial.ivTopicImage)
        }
    }

    /**
     * With no tagIds, the tag row stays hidden. With tagIds but no tag list, it asks for the list
     * once and stays hidden until callGetTagsApi calls back into this method. With both, it shows
     * only the group tags whose instanceId appears in tagIds.
     */
    private fun showTagsRecyclerView() {
        binding.llTags.visibility = View.GONE
        if (announcementData!!.tagIds == null || announcementData!!.tagIds.size == 0) {
            binding.llTags.visibility = View.GONE
        } else if (announcementTagsArrayList == null || announcementTagsArrayList!!.size == 0) {
            if (getTagsAttempts == 0) {
                callGetTagsApi()
                getTagsAttempts = 1
            }
        } else {
            // FlexboxLayoutManager in row direction lays the tag chips out left to right from the
            // start edge.
            val layoutManager: FlexboxLayoutManager
            layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            binding.rvTags.layoutManager = layoutManager
            val recyclerAdapter: AnnouncementsTagsHRVAdapter
            recyclerAdapter = AnnouncementsTagsHRVAdapter()
            binding.rvTags.adapter = recyclerAdapter
            val filterTags = ArrayList<AnnouncementTag>()
            for (eachTag in announcementTagsArrayList!!) {
                if (announcementData!!.tagIds.contains(eachTag.instanceId)) {
                    filterTags.add(eachTag)
                }
            }
            if (filterTags.size > 0) {
                binding.llTags.visibility = View.VISIBLE
                recyclerAdapter.setRefreshList(filterTags)
            } else {
                binding.llTags.visibility = View.GONE
            }
            // Tapping a tag ends the screen with a RESULT_OK Intent carrying "selectedTagId". This
            // replaces any earlier result, such as an updated post.
            recyclerAdapter.setListener { announcementTag: AnnouncementTag ->
                val resultData = Intent()
                resultData.putExtra("selectedTagId", announcementTag.instanceId)
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
        }
    }

    private fun setupCommentView() {
        // A guest tapping the comment box is sent to log in. Returning true consumes the touch, so
        // the field does not take focus.
        binding.etComment.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (UserConfig.getInstance().isGuestLogIn) {
                    onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
                    return@setOnTouchListener true
                }
            }
            false
        }
        // Posting happens on ACTION_UP of the send button's touch listener. Returning false lets
        // the normal click through, which onClick ignores. The button is invisible while the box
        // is empty, so empty text cannot be sent from it.
        binding.ibSendComment.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val comment = CommonObjects.getEditTextValue(binding.etComment)
                callPostCommentApi(comment)
            }
            false
        }
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Shows the send button only while the trimmed box value is non-empty, judged by
            // testEmpty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (CommonObjects.testEmpty(
                        CommonObjects.getEditTextValue(
                            binding.etComment
                        )
                    )
                ) {
                    binding.ibSendComment.visibility = View.INVISIBLE
                } else {
                    binding.ibSendComment.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    // comments
    var isLoadMore = false
    /**
     * Long-press or option callbacks from the adapter open the delete sheet for that comment's id
     * and position. Nested scrolling is off because the list sits inside the outer
     * NestedScrollView, which does the scrolling.
     */
    private fun setupCommentsAdapter() {
        commentsAdapter =
            CommentsRecyclerAdapter(this) { itemPosition: Int, comments: CommentsData ->
                val commentId = comments.commentId
                showActionDialog(commentId, itemPosition)
            }

        commentsLayoutManager = LinearLayoutManager(this)

        binding.rvComments.layoutManager = commentsLayoutManager
        binding.rvComments.isNestedScrollingEnabled = false
        commentsAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // After rows are inserted, it scrolls the outer view to the row just before the first
            // inserted one, minus its top margin. For example, an insert at 20 scrolls to row 19.
            // It does nothing if that row has no view yet.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                val itemView =
                    binding.rvComments.findViewHolderForAdapterPosition(positionStart - 1)?.itemView ?: return
                val layoutParams = itemView.layoutParams as? RecyclerView.LayoutParams ?: return
                binding.nestedScroll.smoothScrollTo(0, itemView.top - layoutParams.topMargin)
            }
        })
        commentsAdapter!!.setAdmin(isAdmin)
        // Non-admins in a group whose MemberListVisibility is "AdminOnly" see comments in
        // incognito mode.
        if (!isAdmin && groupObject != null && groupObject!!.GroupSettings != null) {
            if (groupObject!!.GroupSettings.MemberListVisibility == "AdminOnly") {
                commentsAdapter!!.setIncognito(true)
            }
        }
        binding.rvComments.adapter = commentsAdapter
    }

    /**
     * Inflates a new view into the reused sheet each time. Delete starts callDeleteCommentApi and
     * dismisses at once, without waiting for the result.
     */
    private fun showActionDialog(commentId: String, itemPosition: Int) {
        if (singleNegativeActionBottomSheet == null) {
            singleNegativeActionBottomSheet = BottomSheetDialog(this)
        }
        val bottomSheetView: View = layoutInflater
            .inflate(R.layout.layout_bottomsheet_single_negative_action, null)
        singleNegativeActionBottomSheet!!.setContentView(bottomSheetView)
        // Makes the bottom sheet container background transparent
        Objects.requireNonNull(singleNegativeActionBottomSheet!!.window)
            .findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(
                android.R.color.transparent
            )
        val btnNegativeAction: Button = bottomSheetView.findViewById(R.id.btnNegativeAction)
        btnNegativeAction.setText(ca.getResourceString(R.string.action_delete))
        btnNegativeAction.setOnClickListener { v: View? ->
            callDeleteCommentApi(commentId, itemPosition)
            singleNegativeActionBottomSheet!!.dismiss()
        }
        val btnCancel = bottomSheetView.findViewById<View>(R.id.btnCancel)
        btnCancel.setOnClickListener { v: View? -> singleNegativeActionBottomSheet!!.dismiss() }
        if (!singleNegativeActionBottomSheet!!.isShowing) {
            singleNegativeActionBottomSheet!!.show()
        }
    }

    /**
     * Installs the paging trigger, and is called again after each first-page load. The bottom is
     * reached when scrollY is at least the last child's height minus the view's height; for
     * example, 3000 - 1200 triggers at scrollY 1800 or more while scrolling down. The last loaded
     * comment's id is sent as the cursor.
     */
    private fun setupLoadMore() {
        binding.nestedScroll.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //check for scroll down
            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    if (isNetworkConnected && commentsAdapter != null) {
                        if (commentsAdapter!!.itemCount > 0) {
                            if (!isLoadMore) {

                                isLoadMore = true
                                val lastCommentData =
                                    commentsAdapter!!.getData(commentsAdapter!!.itemCount - 1)

                                callGetCommentsApi(lastCommentData.commentId, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolls the outer view vertically so the given view's top sits at the top edge. Its offset
     * is summed through every parent up to the scroll view.
     */
    private fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        // Get deepChild Offset
        val childOffset = Point()
        getDeepChildOffset(
            scrollViewParent as ViewGroup,
            view.parent,
            view, childOffset
        )
        // Scroll to child.
        scrollViewParent.smoothScrollTo(0, childOffset.y)
    }

    /**
     * Adds each level's left and top on the way up and stops when the parent is mainParent. For
     * example, a child at top 40 inside a layout at top 300 gives y = 340. Every parent on the way
     * must be a ViewGroup, because of the cast.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent, child: View, accumulatedOffset: Point
    ) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(
            mainParent,
            parentGroup.parent, parentGroup, accumulatedOffset
        )
    }

    /**
     * Shows the spinner and loads the latest post. A "record not found" or "not found" error opens
     * the deleted-post dialog, and any other error only stops the spinner. The class check is
     * exact, so subclasses of IdenediApiException take the silent path.
     */
    fun callGetAnnouncementDetailApi(groupId: String, announcementInstanceId: String, isFromComments: Boolean) {
        val apiRequest = GetAnnouncementsDetail(103, groupId, announcementInstanceId)
        binding.swipeContainer.isRefreshing = true
        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, requestException, responseBean ->

            if (requestException != null) {
                binding.swipeContainer.isRefreshing = false
                if (requestException.javaClass == IdenediApiException::class.java) {
                    val idenediApiException: IdenediApiException =
                        requestException as IdenediApiException
                    if (idenediApiException.IdenediExceptionType == IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND ||
                        idenediApiException.IdenediExceptionType == IdenediApiException.EXCEPTION_TYPE_NOT_FOUND
                    ) {
                        showPostDeletedDialogMessage()
                    }
                }
                return@execute
            }
            try {
                // The callback only acts when requestCode matches the code given to the request.
                // On success it replaces announcementData, updates the share helper, stores the
                // post as the result and redraws.
                if (requestCode == 103) {

                    val announcementResponseBean = responseBean as AnnouncementData

                    announcementData = announcementResponseBean
                    ShareDataOnSocialMedia.setAnnouncementDataObject(announcementData!!)

                    val resultData = Intent()
                    resultData.putExtra(
                        IdenediEnums.KEY_ANNOUNCEMENT_DATA,
                        announcementData
                    )
                    setResult(Activity.RESULT_OK, resultData)

                    setupViews()

                    // A normal reload chains callGetTagsApi, which stops the spinner when it
                    // answers. A reload from comments stops the spinner here instead.
                    if (!isFromComments) {
                        callGetTagsApi()
                    } else {
                        binding.swipeContainer.isRefreshing = false
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fetches all tags of the group. A null list in the response keeps the old list. It then
     * redraws the tags and stores both the post and the tag list as the result. Errors show the
     * general dialog.
     */
    private fun callGetTagsApi() {
        val apiRequest =
            GetTagsNetworkRequest(
                108, groupObject!!.Idenedi
            )

        binding.swipeContainer.isRefreshing = true

        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, e, responseBean ->
            binding.swipeContainer.isRefreshing = false

            if (e != null) {
                showGeneralErrorDialog()
            } else if (responseBean != null) {
                try {
                    val finalResponseBean = responseBean as AnnouncementTagsResponseBean
                    if (finalResponseBean.announcementTagsArrayList != null) {
                        announcementTagsArrayList =
                            ArrayList(finalResponseBean.announcementTagsArrayList)
                    }
                    showTagsRecyclerView()

                    val resultData = Intent()
                    resultData.putExtra(
                        IdenediEnums.KEY_ANNOUNCEMENT_DATA,
                        announcementData
                    )
                    resultData.putExtra(
                        IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST,
                        announcementTagsArrayList
                    )
                    setResult(Activity.RESULT_OK, resultData)

                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Deletes one comment on the server. On success it removes the row at itemPosition, lowers
     * numberOfComments by one and redraws. The post is stored under the literal key
     * "announcementData". A not-found error opens the deleted-post dialog, other API errors show
     * nothing, and non-API errors show the general dialog.
     */
    private fun callDeleteCommentApi(commentId: String, itemPosition: Int) {
        val apiRequest =
            DeleteGroupAnnouncementCommentNetworkRequest(
                89, getFinalGroupId(announcementData), announcementData!!.instanceId, commentId
            )

        showProgress()

        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, e, responseBean ->
            hideProgress()

            if (e != null) {
                if (e.javaClass == IdenediApiException::class.java) {
                    val idenediApiException = e as IdenediApiException
                    if (idenediApiException.IdenediExceptionType ==
                        IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND
                    ) {
                        showPostDeletedDialogMessage()
                    }
                } else {
                    showGeneralErrorDialog()
                }
                return@execute
            }
            commentsAdapter!!.deleteCommentsLocally(itemPosition)

            announcementData!!.numberOfComments = announcementData!!.numberOfComments - 1
            setupViews()
            val resultData = Intent()
            resultData.putExtra(
                "announcementData",
                announcementData
            )
            setResult(Activity.RESULT_OK, resultData)
        }
    }

    private fun callGetCommentsApi(afterCommentId: String, isInitialHit: Boolean) {
        // Picks a loader. Paging shows the bottom loader, the first open shows the main loader,
        // and an event-driven reload shows neither.
        if (isLoadMore) {
            binding.pbLoaderMore.visibility = View.VISIBLE
            binding.pbLoader.visibility = View.GONE
        } else {
            if (isInitialHit) {
                binding.pbLoader.visibility = View.VISIBLE
            }
            binding.pbLoaderMore.visibility = View.GONE
        }

        val apiRequest =
            GetGroupAnnouncementsCommentsNetworkRequest(
                85, getFinalGroupId(announcementData), announcementData!!.instanceId, afterCommentId,
                top.toString()
            )
        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, requestException, responseBean ->

            binding.pbLoader.visibility = View.GONE
            binding.pbLoaderMore.visibility = View.GONE

            // A failed or empty response clears isLoadMore, so the next scroll to the bottom can
            // try the same cursor again.
            if (requestException != null || responseBean == null) {
                isLoadMore = false
                return@execute
            }
            val announcementGetCommentsResponseBean =
                responseBean as AnnouncementCommentsResponseBean
            var objectsList: ArrayList<CommentsData> = ArrayList<CommentsData>()
            if (announcementGetCommentsResponseBean.commentsDataArrayList != null && announcementGetCommentsResponseBean.commentsDataArrayList.size > 0) {
                objectsList = announcementGetCommentsResponseBean.commentsDataArrayList
            }

            // A first page replaces the adapter's list and reinstalls the paging listener. A later
            // page is appended and isLoadMore is cleared.
            if (!isLoadMore) {
                commentsAdapter!!.objectList = objectsList

                setupLoadMore()

                if (isCameFromCommentsEvents) {
                    // Waits 100 ms so the footer's offset is measured after the new rows are laid
                    // out. The flag is then cleared, so only the first page after a comment event
                    // scrolls and marks comments read.
                    binding.nestedScroll.postDelayed({
                        scrollToView(
                            binding.nestedScroll,
                            binding.layoutAnnouncmentFooter.llActionButtonsContainer
                        )
                    }, 100)
                    isCameFromCommentsEvents = false
                    checkUnSeenCommentsNotification()
                }
            } else {
                commentsAdapter!!.loadMoreComments(objectsList)
                isLoadMore = false
            }
        }
    }

    private fun callPostCommentApi(comment: String) {
        val apiRequest =
            PostGroupAnnouncementCommentNetworkRequest(
                84, getFinalGroupId(announcementData), announcementData!!.instanceId, comment
            ).also {
                // The comment is posted with notifyAllMembers set to false on the request.
                it.setNotifyAllMembers(false)
            }

        showProgress()

        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, e, responseBean ->
            hideProgress()

            if (e != null) {
                if (e.javaClass == IdenediApiException::class.java) {
                    val idenediApiException = e as IdenediApiException
                    if (idenediApiException.IdenediExceptionType ==
                        IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND
                    ) {
                        showPostDeletedDialogMessage()
                    }
                } else if (!CommonObjects.testEmpty(e.message)) {
                    // If the error message contains KEY_COMMENTING_NOT_ALLOWED, a dialog explains
                    // it. Pressing OK hides the input row and reloads the details, which brings
                    // back the current isCommentingBlocked flag.
                    if (e.message!!.contains(IdenediApiException.KEY_COMMENTING_NOT_ALLOWED)) {
                        ca.showMaterialErrorDialog(
                            "",
                            ca.getResourceString(R.string.dialog_message_commenting_disabled),
                            ca.getResourceString(R.string.dialog_btn_positive_ok),
                            ""
                        ) { dialog: MaterialDialog, which: DialogAction ->
                            if (which == DialogAction.POSITIVE) {
                                binding.llAddCommentCont.visibility = View.GONE
                                callGetAnnouncementDetailApi(getFinalGroupId(announcementData), announcementData!!.instanceId, true)
                            }
                            dialog.dismiss()
                        }
                    } else {
                        showGeneralErrorDialog()
                    }
                } else {
                    showGeneralErrorDialog()
                }
                return@execute
            }
            if (responseBean != null && requestCode == 84) {

                val finalResponseBean = responseBean as CommentsData

                // New comments go to index 0, so the list is newest first. notifyDataSetChanged
                // does not trigger onItemRangeInserted, so the delayed scrollToView below handles
                // the scroll.
                commentsAdapter!!.objectList.add(0, finalResponseBean)
                commentsAdapter!!.notifyDataSetChanged()

                binding.nestedScroll.postDelayed({
                    scrollToView(
                        binding.nestedScroll,
                        binding.layoutAnnouncmentFooter.llActionButtonsContainer
                    )
                }, 100)

                // Commenting marks the post as followed on this device, raises the count by one
                // and redraws, which also clears the input. It then asks GroupsManager to refresh
                // and animate the social score.
                announcementData!!.isListenedByMe = true
                announcementData!!.numberOfComments = announcementData!!.numberOfComments + 1
                setupViews()

                val resultData = Intent()
                resultData.putExtra(
                    "announcementData",
                    announcementData
                )
                setResult(Activity.RESULT_OK, resultData)

                GroupsManager.getInstance().getUpdatedSocialScoreAndDoAnimation(true)
            }
        }
    }

    private fun callFollowUnFollowApi() {
        // The target follow state is computed before the call but applied only after a success
        // with a matching requestCode. A failure leaves the icon unchanged.
        val updatedListenStatus: Boolean = !announcementData!!.isListenedByMe
        val apiRequest =
            FollowUnFollowAnnouncementNetworkRequest(
                90, getFinalGroupId(announcementData), announcementData!!.instanceId, updatedListenStatus
            )

        showProgress()

        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, requestException, responseBean ->
            hideProgress()

            if (requestException != null) {
                if (requestException.javaClass == IdenediApiException::class.java) {
                    if ((requestException as IdenediApiException).IdenediExceptionType == IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND) {
                        showPostDeletedDialogMessage()
                    }
                } else {
                    showGeneralErrorDialog()
                }
                return@execute
            }
            if (responseBean != null && requestCode == 90) {
                announcementData!!.isListenedByMe = updatedListenStatus
                setupViews()
                val resultData = Intent()
                resultData.putExtra(
                    IdenediEnums.KEY_ANNOUNCEMENT_DATA,
                    announcementData
                )
                setResult(Activity.RESULT_OK, resultData)
            }
        }
    }

    /**
     * Adds a like. On success the local state is set to liked and the count goes up by one; for
     * example, 4 becomes 5. It then redraws, refreshes the social score and stores the post as the
     * result.
     */
    private fun callLikeApi() {
        val apiRequest =
            PutGroupAnnouncementLikeNetworkRequest(
                82, getFinalGroupId(announcementData), announcementData!!.instanceId
            )
        showProgress()
        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, requestException, responseBean ->

            hideProgress()

            if (requestException != null) {
                if (requestException.javaClass == IdenediApiException::class.java) {
                    if ((requestException as IdenediApiException).IdenediExceptionType == IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND) {
                        showPostDeletedDialogMessage()
                    }
                } else {
                    showGeneralErrorDialog()
                }
                return@execute
            }
            if (responseBean != null && requestCode == 82) {
                announcementData!!.isLikedByMe = true
                announcementData!!.likes = announcementData!!.likes + 1
                setupViews()
                GroupsManager.getInstance().getUpdatedSocialScoreAndDoAnimation(true)
                val resultData = Intent()
                resultData.putExtra(
                    IdenediEnums.KEY_ANNOUNCEMENT_DATA,
                    announcementData
                )
                setResult(Activity.RESULT_OK, resultData)
            }
        }
    }

    /**
     * Removes the like. On success isLikedByMe becomes false and the count goes down by one; for
     * example, 5 becomes 4. No social-score refresh follows.
     */
    private fun callDisLikeApi() {
        val apiRequest =
            DeleteAnnouncementLikeNetworkRequest(
                83, getFinalGroupId(announcementData), announcementData!!.instanceId
            )
        showProgress()
        NetworkManager.getInstance().execute(
            apiRequest
        ) { requestCode, requestException, responseBean ->
            hideProgress()

            if (requestException != null) {
                if (requestException.javaClass == IdenediApiException::class.java) {
                    if ((requestException as IdenediApiException).IdenediExceptionType == IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND) {
                        showPostDeletedDialogMessage()
                    }
                } else {
                    showGeneralErrorDialog()
                }
                return@execute
            }
            if (responseBean != null && requestCode == 83) {
                announcementData!!.isLikedByMe = false
                announcementData!!.likes = announcementData!!.likes - 1
                setupViews()
                val resultData = Intent()
                resultData.putExtra(
                    IdenediEnums.KEY_ANNOUNCEMENT_DATA,
                    announcementData
                )
                setResult(Activity.RESULT_OK, resultData)
            }
        }
    }

    /**
     * OK returns a result with KEY_POST_DELETED set to true plus the current post, then finishes.
     * Any button dismisses the dialog.
     */
    private fun showPostDeletedDialogMessage() {
        ca.showMaterialErrorDialog(
            ca.getResourceString(R.string.dialog_title_information),
            ca.getResourceString(R.string.dialog_message_announcement_removed),
            ca.getResourceString(R.string.dialog_btn_positive_ok),
            ""
        ) { dialog: MaterialDialog, which: DialogAction ->
            if (which == DialogAction.POSITIVE) {
                val resultData = Intent()
                resultData.putExtra(IdenediEnums.KEY_POST_DELETED, true)
                resultData.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData)
                setResult(Activity.RESULT_OK, resultData)
                finish()
            }
            dialog.dismiss()
        }
    }

    private fun showGeneralErrorDialog() {
        // Skipped while the activity is finishing.
        if (!isFinishing) {
            ca.showMaterialErrorDialog(
                ca.getResourceString(R.string.dialog_title_error),
                ca.getResourceString(R.string.error_message_failure_server),
                ca.getResourceString(R.string.dialog_btn_positive_ok),
                ""
            )
        }
    }

    @Subscribe
    fun onUserLoggedInFromGuestEvent(userLoggedInFromGuestEvent: UserLoggedInFromGuestEvent?) {
        // After a guest logs in, reloading the group re-runs initObjects with the new membership
        // and admin state.
        fetchRefreshGroupData()
    }

    @Subscribe
    fun onAnnouncementEvent(announcementEvent: AnnouncementEvent?) {
        // Acts only on comment events for this post while online. It sets
        // isCameFromCommentsEvents, reloads the details without a tag fetch and reloads the first
        // comment page without the main loader. That first page then scrolls to the footer and
        // marks comments read.
        if (!isFinishing && groupObject != null && announcementEvent != null && announcementEvent.announcementType
            == AnnouncementEvent.AnnouncementType.COMMENT_ANNOUNCEMENT) {
            if (announcementData != null && announcementData!!.instanceId == announcementEvent.announcementId) {
                if (isNetworkConnected) {
                    isCameFromCommentsEvents = true
                    callGetAnnouncementDetailApi(getFinalGroupId(announcementData), announcementData!!.instanceId, true)
                    isLoadMore = false
                    callGetCommentsApi("", false)
                }
            }
        }
    }

    /**
     * Each call creates a new LiveData and observes it with this activity's lifecycle. The network
     * callback only stops the spinner and reports errors. The fresh Member arrives through the
     * observer, which replaces groupObject and re-runs initObjects.
     */
    private fun fetchRefreshGroupData() {
        if (groupObject != null) {
            val mediatorLiveDataQuery = MutableLiveData<Member>()
            binding.swipeContainer.isRefreshing = true
            GroupsManager.getInstance().getGroupObjectById(
                groupObject!!.Idenedi, mediatorLiveDataQuery
            ) { code, error, responseBean ->
                binding.swipeContainer.isRefreshing = false
                if (error != null) {
                    ca.showError(error)
                }
            }
            mediatorLiveDataQuery.observe(this, Observer { member: Member? ->
                if (member != null) {
                    groupObject = member
                    initObjects()
                }
            })
        }
    }

    @com.squareup.otto.Subscribe
    fun onShowBalloonEvent(balloonSocialScoreEarningEvent: BalloonSocialScoreEarningEvent?) {
        // Only the SOCIAL_POINT_EARNING balloon type is handled, and only while the activity is
        // not finishing.
        if (balloonSocialScoreEarningEvent != null && balloonSocialScoreEarningEvent.balloonType != null && !isFinishing) {
            if (balloonSocialScoreEarningEvent.balloonType === BalloonManager.BalloonType.SOCIAL_POINT_EARNING) {
                showProfileTabSocialScoreEarningBalloon(balloonSocialScoreEarningEvent)
            }
        }
    }

    /**
     * Dismisses any balloon already showing, then anchors a new one above the send button. It
     * counts for 2000 ms from scoreStartValue to scoreEndValue + 1; for example, 10 and 15 give a
     * target of 16. The balloon closes when the animation ends.
     */
    private fun showProfileTabSocialScoreEarningBalloon(balloonSocialScoreEarningEvent: BalloonSocialScoreEarningEvent) {
        try {
            if (balloon != null && balloon!!.isShowing) {
                balloon!!.dismiss()
            }
            balloon = BalloonManager.getInstance().getSocialShareEarningPostDetailsBalloon(this)
            if (balloon != null) {
                balloon!!.showAlignTop(binding.ibSendComment, 0, 0)
                val tvSocialPoints = balloon!!.getContentView()
                    .findViewById<CountAnimationTextView>(R.id.tvSocialPoints)
                val startValue = balloonSocialScoreEarningEvent.scoreStartValue
                val endValue = balloonSocialScoreEarningEvent.scoreEndValue
                tvSocialPoints.setCountAnimationListener(object : CountAnimationTextView.CountAnimationListener {
                    override fun onAnimationStart(animatedValue: Any) {}
                    override fun onAnimationEnd(animatedValue: Any) {
                        balloon!!.dismiss()
                    }
                })
                tvSocialPoints.setAnimationDuration((2 * 1000).toLong()).countAnimation(
                    startValue,
                    endValue + 1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        // Downloads are grouped by the hashCode of the group's Idenedi, the same value
        // onAttachmentClicked uses when enqueuing. Sorting by creation time means an attachment
        // with no download gets the oldest matching one by URL. An attachment that already has a
        // download is matched by download id.
        FetchManager.getInstance().getmFetch().getDownloadsInGroup(groupObject!!.Idenedi.hashCode()) { downloads ->
            val sortedDownloads = ArrayList(downloads)
            Collections.sort(sortedDownloads) { first, second ->
                first.created.compareTo(
                    second.created
                )
            }

            for (download in sortedDownloads) {
                if (announcementData!!.attachedFiles != null) {
                    if (announcementData!!.attachedFiles.size > 0) {
                        for (i in 0 until announcementData!!.attachedFiles.size) {
                            if (announcementData!!.attachedFiles.get(i).download == null) {
                                if (announcementData!!.attachedFiles[i].downloadUrl == download.url) {
                                    announcementData!!.attachedFiles[i].download = download
                                }
                            } else {
                                if (announcementData!!.attachedFiles[i].download!!.id == download.id) {
                                    announcementData!!.attachedFiles[i].download = download
                                }
                            }
                        }
                    }
                }
            }

            // Redraws the attachment only while the activity is alive. The fetch listener is then
            // added on the returned Fetch instance, and onPause removes it.
            if (!isFinishing) {
                setupAttachmentViews()
            }
        }.addListener(fetchListener)
    }

    /**
     * Ignores removed and deleted downloads. A single attachment of exactly audio/wav, video/mp4
     * or audio/mpeg stores the download and redraws its view. Any other case passes the download
     * to adapterFiles, which does nothing while the adapter is null.
     */
    private fun refreshAttachmentUi(download: Download?) {
        if (download == null) {
            return
        }
        when (download.status) {
            Status.REMOVED, Status.DELETED -> {
                return
            }

            else -> {}
        }

        if (announcementData!!.attachedFiles != null) {
            if (announcementData!!.attachedFiles.size > 0) {
                if (announcementData!!.attachedFiles.size == 1) {
                    val mediaType: String? = announcementData!!.attachedFiles.get(0).contentType
                    if (mediaType != null && (mediaType == "audio/wav"
                                || mediaType == "video/mp4"
                                || mediaType == "audio/mpeg")
                    ) {
                        announcementData!!.attachedFiles.get(0).download = download
                        setupAttachmentViews()
                    } else {
                        adapterFiles?.updateDownload(download)
                    }
                } else {
                    adapterFiles?.updateDownload(download)
                }
            }
        }
    }

    /**
     * Sends every Fetch status change, including progress ticks, to refreshAttachmentUi. Each
     * event for a single media file therefore redraws the whole attachment view.
     */
    val fetchListener: FetchListener = object : AbstractFetchListener() {
        override fun onAdded(download: Download) {
            super.onAdded(download)
            refreshAttachmentUi(download)
        }

        override fun onCompleted(download: Download) {
            super.onCompleted(download)
            refreshAttachmentUi(download)
        }

        override fun onError(download: Download, error: com.tonyodev.fetch2.Error, throwable: Throwable?) {
            super.onError(download, error, throwable)
            refreshAttachmentUi(download)
        }

        override fun onPaused(download: Download) {
            super.onPaused(download)
            refreshAttachmentUi(download)
        }

        override fun onProgress(
            download: Download,
            etaInMilliSeconds: Long,
            downloadedBytesPerSecond: Long
        ) {
            super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond)
            refreshAttachmentUi(download)
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            super.onQueued(download, waitingOnNetwork)
            refreshAttachmentUi(download)
        }

        override fun onResumed(download: Download) {
            super.onResumed(download)
            refreshAttachmentUi(download)
        }

        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
            super.onStarted(download, downloadBlocks, totalBlocks)
            refreshAttachmentUi(download)
        }

        override fun onWaitingNetwork(download: Download) {
            super.onWaitingNetwork(download)
            refreshAttachmentUi(download)
        }
    }

    /**
     * Only the first attachment's contentType picks the view, by substring match. For example,
     * "image/png" gives the image view, "video/mp4" the video view, "audio/mpeg" the audio player,
     * and "application/pdf" the list of all files. contentType must be non-null.
     */
    private fun setupAttachmentViews() {
        if (announcementData!!.attachedFiles != null) {
            if (announcementData!!.attachedFiles.size > 0) {
                binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.GONE
                binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
                binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
                binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
                binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
                val attachment = announcementData!!.attachedFiles[0]
                val mediaType = attachment.contentType
                if (mediaType!!.contains("image")) {
                    showImageView()
                } else if (mediaType.contains("video")) {
                    showVideoView()
                } else if (mediaType.contains("audio")) {
                    showAudioView()
                } else {
                    showFilesView()
                }
            }
        }
    }

    /**
     * Loads the image from downloadUrl, with the loading drawable as placeholder and error image.
     * The attachment is stored as the container tag.
     */
    private fun showImageView() {
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE

        binding.layoutAttachmentMedia.flMediaCont.visibility = View.VISIBLE
        binding.layoutAttachmentMedia.ibVideoPlay.visibility = View.GONE
        binding.layoutAttachmentMedia.ivAttached.visibility = View.VISIBLE
        binding.layoutAttachmentMedia.ivAlphaOverlay.visibility = View.GONE
        binding.layoutAttachmentMedia.progressBarMedia.visibility = View.GONE
        binding.layoutAttachmentMedia.cprDownloadingMedia.visibility = View.GONE
        val attachment = announcementData!!.attachedFiles[0]

        binding.layoutAttachmentMedia.flMediaCont.tag = attachment
        val drawable = ca.getResourceDrawable(R.drawable.img_loading)
        GlideApp.with(this)
            .load(attachment.downloadUrl)
            .placeholder(drawable)
            .error(drawable)
            .into(binding.layoutAttachmentMedia.ivAttached)
    }

    /**
     * The thumbnail is loaded by Glide straight from the video's downloadUrl. A local file shows
     * the play icon. Otherwise the download icon shows, and the download's status decides which
     * overlay appears.
     */
    private fun showVideoView() {
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE

        binding.layoutAttachmentMedia.flMediaCont.visibility = View.VISIBLE
        binding.layoutAttachmentMedia.ibVideoPlay.visibility = View.VISIBLE
        binding.layoutAttachmentMedia.ivAttached.visibility = View.VISIBLE
        binding.layoutAttachmentMedia.ivAlphaOverlay.visibility = View.VISIBLE
        binding.layoutAttachmentMedia.progressBarMedia.visibility = View.GONE
        binding.layoutAttachmentMedia.cprDownloadingMedia.visibility = View.GONE

        val attachment = announcementData!!.attachedFiles[0]

        GlideApp.with(this)
            .load(attachment.downloadUrl)
            .into(binding.layoutAttachmentMedia.ivAttached)

        if (attachment.isFileExistLocally()) {
            binding.layoutAttachmentMedia.ibVideoPlay.setImageDrawable(
                ca
                    .getResourceDrawable(R.drawable.ic_video_play_white)
            )
        } else {
            binding.layoutAttachmentMedia.ibVideoPlay.setImageDrawable(
                ca
                    .getResourceDrawable(R.drawable.ic_video_download)
            )
            val download = attachment.download
            if (download != null) {
                when (download.status) {
                    Status.COMPLETED -> {
                        binding.layoutAttachmentMedia.ibVideoPlay.visibility = View.VISIBLE
                        binding.layoutAttachmentMedia.progressBarMedia.visibility = View.GONE
                    }
                    // While downloading, the circular bar shows the progress and the thumbnail is
                    // cleared.
                    Status.DOWNLOADING -> {
                        binding.layoutAttachmentMedia.ibVideoPlay.visibility = View.GONE
                        binding.layoutAttachmentMedia.cprDownloadingMedia.visibility = View.VISIBLE
                        binding.layoutAttachmentMedia.cprDownloadingMedia.setProgress(download.progress)
                        binding.layoutAttachmentMedia.ivAttached.setImageBitmap(null)
                    }
                    Status.ADDED, Status.QUEUED -> {
                        binding.layoutAttachmentMedia.ibVideoPlay.visibility = View.GONE
                        binding.layoutAttachmentMedia.progressBarMedia.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A locally stored file gets a fresh MediaPlayer on every call, and any earlier player is
     * released first. A file that is not local shows the download icon. The status overlays below
     * apply in both cases.
     */
    private fun showAudioView() {
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.GONE
        binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.VISIBLE
        binding.layoutAttachmentVoiceNote.ibAudioPlay.visibility = View.VISIBLE
        binding.layoutAttachmentVoiceNote.progressBarVoice.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.cprDownloadingVoice.visibility = View.GONE

        val attachment = announcementData!!.attachedFiles[0]

        if (attachment.isFileExistLocally()) {
            binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageDrawable(
                ca
                    .getResourceDrawable(R.drawable.ic_attach_voice_play)
            )

            try {
                releaseAudioPlayer()
                seekHandler = Handler()
                audioPlayer = MediaPlayer.create(this, Uri.fromFile(attachment.fileStreamPath))
                // The touch listener consumes every event, so the seek bar only shows progress and
                // cannot be dragged.
                binding.layoutAttachmentVoiceNote.sbAudio.setOnTouchListener { v, event -> true }
                if (audioPlayer != null) {
                    // The seek bar's maximum is the duration in milliseconds, so currentPosition
                    // maps onto it directly.
                    binding.layoutAttachmentVoiceNote.sbAudio.setMax(audioPlayer!!.duration)
                    binding.layoutAttachmentVoiceNote.tvAudioDuration.text =
                        CommonObjects.getHumanReadableDuration(audioPlayer!!.duration.toLong())

                    // When playback ends, the play icon comes back and the seek bar returns to
                    // zero.
                    audioPlayer!!.setOnCompletionListener {

                        binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageDrawable(
                            ca.getResourceDrawable(
                                R.drawable.ic_attach_voice_play
                            )
                        )
                        binding.layoutAttachmentVoiceNote.sbAudio.setProgress(0)
                    }
                    seekUpdation()
                }
            } catch (e: Exception) {
                AppLogger.e(
                    "Audio Error", e.toString()
                )
            }
        } else {
            binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageDrawable(
                ca
                    .getResourceDrawable(R.drawable.ic_download_file)
            )
        }

        val download = attachment.download
        if (download != null) {
            when (download.status) {
                Status.DOWNLOADING -> {
                    binding.layoutAttachmentVoiceNote.ibAudioPlay.visibility = View.GONE
                    binding.layoutAttachmentVoiceNote.cprDownloadingVoice.visibility = View.VISIBLE
                    binding.layoutAttachmentVoiceNote.cprDownloadingVoice.setProgress(download.progress)
                }
                Status.ADDED, Status.QUEUED -> {
                    binding.layoutAttachmentVoiceNote.ibAudioPlay.visibility = View.GONE
                    binding.layoutAttachmentVoiceNote.progressBarVoice.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Calls seekUpdation again each time seekHandler runs it.
     */
    var run: Runnable = object : Runnable {
        override fun run() {
            seekUpdation()
        }
    }

    /**
     * Sets the seek bar and the counter from currentPosition, then posts run with no delay so it
     * repeats on the next handler turn. The loop continues until releaseAudioPlayer removes the
     * callbacks. It needs both audioPlayer and seekHandler to be non-null.
     */
    fun seekUpdation() {
        binding.layoutAttachmentVoiceNote.sbAudio.setProgress(audioPlayer!!.currentPosition)

        seekHandler!!.post(run)

        binding.layoutAttachmentVoiceNote.tvAudioCounter.text =
            CommonObjects.getHumanReadableDuration(audioPlayer!!.currentPosition.toLong())
    }

    /**
     * Stops playback and removes the fetch listener, so no download updates reach the views while
     * paused. onResume adds the listener again and re-syncs the download state.
     */
    override fun onPause() {
        super.onPause()
        if (audioPlayer != null) {
            audioPlayer!!.stop()
        }
        FetchManager.getInstance().removeFetchListener(fetchListener)
    }

    private fun releaseAudioPlayer() {
        // Pending seek updates are removed before release, so seekUpdation never reads a released
        // player.
        seekHandler?.removeCallbacks(run)
        audioPlayer?.release()
        audioPlayer = null
    }

    /**
     * Builds the files list only on the first call. Later calls only make it visible, and row
     * updates come through adapterFiles.updateDownload. Change animations are off, so frequent
     * progress updates rebind rows without animating.
     */
    private fun showFilesView() {
        binding.layoutTechnadoptMaterial.llTechnadoptCont.visibility = View.GONE
        binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
        binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
        binding.layoutAttachmentFile.llFileCont.visibility = View.VISIBLE
        if (adapterFiles == null) {
            val linearLayoutManager = LinearLayoutManager(this)
            binding.layoutAttachmentFile.rvFiles.layoutManager = linearLayoutManager
            binding.layoutAttachmentFile.rvFiles.setHasFixedSize(true)
            binding.layoutAttachmentFile.rvFiles.isNestedScrollingEnabled = false
            val itemAnimator = binding.layoutAttachmentFile.rvFiles.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapterFiles = FilesDownloadAbleRecyclerAdapter()
            adapterFiles!!.setGroupId(groupObject!!.Idenedi)
            binding.layoutAttachmentFile.rvFiles.adapter = adapterFiles
            adapterFiles!!.setRefreshList(announcementData!!.attachedFiles)
        }
    }

    /**
     * Acts on the first attachment, and only when there is at most one. Images open
     * ImageViewActivity with the URL. A video or audio file that is not local resumes a download
     * that is running or paused, or enqueues a new request in the group's hashCode group. Progress
     * then returns through fetchListener.
     */
    fun onAttachmentClicked() {

        if (announcementData!!.attachedFiles.size <= 1) {
            val attachment = announcementData!!.attachedFiles[0]
            val mediaType = attachment.contentType
            if (mediaType!!.contains("image")) {
                val openImageViewActivityIntent = Intent(
                    applicationContext,
                    ImageViewActivity::class.java
                )
                openImageViewActivityIntent.putExtra(
                    IdenediEnums.KEY_IMAGE_URL,
                    attachment.downloadUrl
                )
                startActivity(openImageViewActivityIntent)
            } else if (mediaType.contains("video")) {
                if (!attachment.isFileExistLocally()) {
                    val download = attachment.download
                    if (download != null) {
                        when (download.status) {
                            Status.DOWNLOADING, Status.PAUSED -> {
                                FetchManager.getInstance().resume(download.id)
                            }
                            else -> {
                                val request =
                                    FetchManager.getInstance().getRequestByGroup(
                                        groupObject!!.Idenedi.hashCode(),
                                        attachment.downloadUrl,
                                        attachment.fileStreamPath.path
                                    )
                                FetchManager.getInstance().enqueueRequest(request)
                            }
                        }
                    } else {
                        val request =
                            FetchManager.getInstance().getRequestByGroup(
                                groupObject!!.Idenedi.hashCode(),
                                attachment.downloadUrl,
                                attachment.fileStreamPath.path
                            )
                        FetchManager.getInstance().enqueueRequest(request)
                    }
                } else {
                    val openVideoActivityIntent: Intent
                    openVideoActivityIntent =
                        if (YouTubeHelper.getInstance().isYouTubeUrl(attachment.fileStreamPath.absolutePath) || CommonObjects.isVimeoUrl(
                                attachment.fileStreamPath.absolutePath
                            )
                        ) {
                            Intent(applicationContext, VideoPlayerActivity::class.java)
                        } else {
                            Intent(applicationContext, ExoVideoPlayerActivity::class.java)
                        }
                    openVideoActivityIntent.putExtra(
                        "videoUrl",
                        attachment.fileStreamPath.absolutePath
                    )
                    openVideoActivityIntent.putExtra(
                        "videoShareUrl",
                        attachment.downloadUrl
                    )
                    startActivity(openVideoActivityIntent)
                }
            } else if (mediaType.contains("audio")) {
                if (!attachment.isFileExistLocally()) {
                    val download = attachment.download
                    if (download != null) {

                        when (download.status) {
                            Status.DOWNLOADING, Status.PAUSED -> {
                                FetchManager.getInstance().resume(download.id)
                            }
                            else -> {
                                val request =
                                    FetchManager.getInstance().getRequestByGroup(
                                        groupObject!!.Idenedi.hashCode(),
                                        attachment.downloadUrl,
                                        attachment.fileStreamPath.path
                                    )
                                FetchManager.getInstance().enqueueRequest(request)
                            }
                        }
                    } else {
                        val request =
                            FetchManager.getInstance().getRequestByGroup(
                                groupObject!!.Idenedi.hashCode(),
                                attachment.downloadUrl,
                                attachment.fileStreamPath.path
                            )
                        FetchManager.getInstance().enqueueRequest(request)
                    }
                } else {
                    // A local audio file switches between pause and start on the existing player
                    // and updates the icon. Nothing happens if no player was created.
                    if (audioPlayer != null) {
                        if (audioPlayer!!.isPlaying) {
                            audioPlayer!!.pause()
                            binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageDrawable(
                                ca.getResourceDrawable(
                                    R.drawable.ic_attach_voice_play
                                )
                            )
                        } else {
                            audioPlayer!!.start()
                            binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageDrawable(
                                ca.getResourceDrawable(
                                    R.drawable.ic_attach_voice_pause
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v === binding.layoutAnnouncementHeader.llOptionsButtonClick) {
            onOptionsClicked()
        } else if (v === binding.layoutTechnadoptMaterial.llTechnadoptCont) {

            val technadopObject = v.tag
            if (technadopObject is TechnadoptTopicModel) {
                if (technadopObject.isLinkTopic) {
                    GroupsManager.getInstance().onLinkClicked(technadopObject.websiteUrl, this)
                    return
                }
            }
            GroupsManager.getInstance().onTechnadoptAttachmentClicked(this, v.tag)
        } else if (v === binding.layoutLinkPreview.flLinkPreview) {
            GroupsManager.getInstance().onLinkClicked(v.tag.toString(), this)
        } else if (v === binding.layoutAttachmentMedia.flMediaCont
            || v === binding.layoutAttachmentFile.llFileCont
            || v === binding.layoutAttachmentVoiceNote.ibAudioPlay
        ) {
            onAttachmentClicked()
        } else if (v === binding.layoutAnnouncmentFooter.flFacebookCont
            || v === binding.layoutAnnouncmentFooter.flLinkedInCont
            || v === binding.layoutAnnouncmentFooter.flTwitterCont
        ) {
            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
            } else {
                // The view's tag is parsed as an integer: 0 is Facebook, 1 is LinkedIn, 2 is
                // Twitter. Other numbers do nothing, and a non-numeric tag makes Integer.valueOf
                // throw.
                val mediaType = Integer.valueOf(v.tag.toString())

                // Gives the share helper the latest post before a link is created.
                ShareDataOnSocialMedia.announcementData = announcementData
                when (mediaType) {
                    0 -> {
                        ShareDataOnSocialMedia.createDynamicLinkByMedium(
                            supportFragmentManager,
                            FireBaseManager.DynamicLinkMedium.FACEBOOK, false
                        )
                    }
                    1 -> {
                        ShareDataOnSocialMedia.createDynamicLinkByMedium(
                            supportFragmentManager,
                            FireBaseManager.DynamicLinkMedium.LINKED_IN, false
                        )
                    }
                    2 -> {
                        ShareDataOnSocialMedia.createDynamicLinkByMedium(
                            supportFragmentManager,
                            FireBaseManager.DynamicLinkMedium.TWITTER, false
                        )
                    }
                }
            }
        } else if (v === binding.layoutAnnouncmentFooter.flOtherShare) {
            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
            } else {
                ShareDataOnSocialMedia.createDynamicLinkByMedium(
                    supportFragmentManager,
                    FireBaseManager.DynamicLinkMedium.OTHER, false
                )
            }
        } else if (v == binding.layoutAnnouncmentFooter.flChatShare) {
            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
            } else {
                ShareDataOnSocialMedia.createDynamicLinkByMedium(
                    supportFragmentManager,
                    FireBaseManager.DynamicLinkMedium.CHAT, false
                )
            }
        } else if (v == binding.layoutAnnouncmentFooter.flShareCont) {
            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
            } else {
                ShareDataOnSocialMedia.showSocialShareActionSheet(
                    this, false
                )
            }
        } else if (v === binding.layoutAnnouncmentFooter.btnComment) {

            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
                return
            }

            // Opens the keyboard on the comment box only while commenting is allowed.
            if (!announcementData!!.isCommentingBlocked) {
                ca.showKeyboard(binding.etComment, applicationContext)
            }
        } else if (v === binding.layoutAnnouncmentFooter.btnLike) {

            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
                return
            }

            // Likes or unlikes depending on the current local isLikedByMe flag.
            if (!announcementData!!.isLikedByMe) {
                callLikeApi()
            } else {
                callDisLikeApi()
            }
        } else if (v === binding.layoutAnnouncementHeader.ibFollow) {

            if (UserConfig.getInstance().isGuestLogIn) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
                return
            }
            callFollowUnFollowApi()
        }
    }

    private fun onOptionsClicked() {
    }

    /**
     * Sticky greenrobot subscription run on the main thread. It only ever turns a tick on, and the
     * last matching sticky event is delivered as soon as onStart registers.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun socialRefreshEvent(eventclick: StemEventTriggers.socialEventShare) {
        when (eventclick.mediaType) {
            AnnouncementData.SocialMediaType.Facebook -> binding.layoutAnnouncmentFooter.ivFbSharedTick.visibility = View.VISIBLE
            AnnouncementData.SocialMediaType.LinkedIn -> binding.layoutAnnouncmentFooter.ivLinkedInSharedTick.visibility = View.VISIBLE
            AnnouncementData.SocialMediaType.Twitter -> binding.layoutAnnouncmentFooter.ivTwitterSharedTick.visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * A "refreshEvent" action acts as a back press. Because the subscription is sticky, one
     * already posted is delivered again each time this screen registers.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: StemEventTriggers.CustomEvent) {
        if (eventclick.action == "refreshEvent") {
            onBackPressed()
        }
    }

    /**
     * After a tag edit, it returns the original position, the post, the group and "isAddEdit" as
     * the result, then finishes. From a notification, it opens MainTabsActivity and posts
     * FinishActivityEvent without calling finish here. Otherwise it just finishes.
     */
    override fun onBackPressedSupport() {
        if (isTagChange) {
            val intent = Intent()
            intent.putExtra("position", getIntent().getIntExtra("position", -1))
            intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementData)
            intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject)
            intent.putExtra("isAddEdit", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (isComingFromNotifiction) {

            startActivity(MainTabsActivity.callingIntent(this))
            BusProvider.bus().post(FinishActivityEvent())

        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible. The isRegistered check stops EventBus
        // from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from EventBus and frees the audio player together with its pending seek
        // callbacks.
        EventBus.getDefault().unregister(this)
        releaseAudioPlayer()
    }
}
