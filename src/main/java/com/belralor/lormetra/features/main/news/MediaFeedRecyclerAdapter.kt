/*
 * Shows a feed of AnnouncementData posts in a RecyclerView, optionally preceded by one support
 * card when showHeader is set, so every adapter position is one higher than its objectList index.
 * onBindViewHolder fills each post row in a fixed order: poster header, options menu, message text
 * with search highlight and links, tags, then the first attached file as image or video or else a
 * link preview, and finally either the scheduled-post header or the like, comment and follow
 * footer. Link previews are read from LinkPreviewManager's memory cache; on a miss a TextCrawler
 * job runs on downloadQueue, stores the result and rebinds the rows that use that URL. Taps go out
 * through AnnouncementsAdapterListener, PrivatePublicTopClickListener, TagClickListener and
 * EngagementCardClickListener. The setters for header, search text, tags, group and scheduled mode
 * take effect only on the next bind, and isViewTypeScheduledPosts also shapes each holder when it
 * is created.
 */
package com.belralor.lormetra.features.main.news

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.BetterLinkMovementMethod
import com.belralor.lormetra.core.helper.linkpreview.SearchUrls
import com.belralor.lormetra.core.helper.linkpreview.TextCrawler
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DateTimeUtils
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.model.Attachment
import com.belralor.lormetra.core.ion.model.UnSeenAnnouncementCommentData
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.ion.responsebeans.technadopt.LinkTopicData
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicFileModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.LinkPreviewManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.LayoutItemGroupAnnouncementBinding
import com.belralor.lormetra.databinding.LayoutSupportHotlineCardBinding
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.main.blog.OperationsOnBlogsDetails
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.gson.Gson
import com.tonyodev.fetch2.Status
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperationQueue

/**
 * Takes the hosting Context, which the options sheet and the link-topic card cast to BaseActivity,
 * so it must be a BaseActivity for those taps to work. The listener may be null: link taps and
 * every post-row tap then produce no callback.
 */
class MediaFeedRecyclerAdapter(
    private val context: Context,
    private val listener: AnnouncementsAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the posts in display order. getData, getItemCount and the click handlers all index
     * into it. setRefreshList replaces it with a fresh copy, and loadMore appends to it.
     */
    lateinit var objectList: ArrayList<AnnouncementData>
    /**
     * Read in onBindViewHolder and also in ItemHolder's init block. A holder created before this
     * flag changes keeps the header layout and click wiring chosen at its creation.
     */
    var isViewTypeScheduledPosts: Boolean = false
    private var playingPosition = -1
    private val commonActions: CommonActions
    private var isShowingScheduledPost = false
    private var isAdmin = false
    private var showHeader = false
    var isFilterApplied = false
    private var searchValue: String? = null
    var tagClickListener: TagClickListener? = null
    private var announcementTagsArrayList: ArrayList<AnnouncementTag>? = null
    private var clicked = false
    private var engagementCardClickListener: EngagementCardClickListener? = null
    private var mGson: Gson? = null
    var totalContWidth: Int = 0
    var itemsWidth: Int = 0
    /**
     * A single queue for link-preview crawls. checkAndShowLinkPreView stops it, adds one crawl
     * operation and starts it again on each cache miss.
     */
    var downloadQueue: AndroidOperationQueue = AndroidOperationQueue("DownloadQueue")
    private var groupObject: Member? = null
    var shouldDrawDots: Boolean = false
    /**
     * Used inside queued operations to fetch preview metadata synchronously, off the main thread.
     */
    private val mTextCrawler: TextCrawler
    /**
     * Read only by showAnnouncementFooter, which looks up a stored UnSeenAnnouncementCommentData
     * per post to choose the unread comment icon.
     */
    private val preferencesHelper: PreferencesHelper

    /**
     * Each helper is built once per adapter from the constructor's context. AppPreferencesHelper
     * gets its own Gson instance under its standard preference name.
     */
    init {
        objectList = ArrayList()
        commonActions = CommonActions(context)
        mTextCrawler = TextCrawler()
        val gson = Gson()
        preferencesHelper = AppPreferencesHelper(context, AppPreferencesHelper.PREF_NAME, gson)
    }

    /**
     * Declared lateinit. Before an options-sheet item other than deletepost is chosen, it must be
     * set through setOnPrivatePublicClickListener, or Kotlin throws
     * UninitializedPropertyAccessException when it is read.
     */
    lateinit var privatePublicTopClickListener: PrivatePublicTopClickListener

    interface PrivatePublicTopClickListener {
        /**
         * type is the tag of the chosen sheet item: manageTags, sendToTop, makePublic, makePrivate
         * or editmetadata. position is the adapter position captured when the row was bound.
         */
        fun privatePublicTopClick(position: Int, type: String, data: AnnouncementData)
    }

    /**
     * The flag is passed to menuItemForAnnoucementBottomSheet whenever a row is bound. A change
     * therefore alters the options menu only for rows bound afterwards.
     */
    fun setIsFilterApplied(isFilterApplied: Boolean) {
        this.isFilterApplied = isFilterApplied
    }

    fun setOnPrivatePublicClickListener(privatePublicTopClickListener: PrivatePublicTopClickListener) {
        this.privatePublicTopClickListener = privatePublicTopClickListener
    }

    fun setOnTagClickListener(tagClickListener: TagClickListener?) {
        this.tagClickListener = tagClickListener
    }

    fun setEngagementCardClickListener(engagementCardClickListener: EngagementCardClickListener) {
        this.engagementCardClickListener = engagementCardClickListener
    }

    /**
     * Changes both the item count and the position-to-index mapping. No notify call happens here,
     * so the RecyclerView keeps the old count until the caller notifies it.
     */
    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
    }

    fun setIsShowingScheduledPost(isShowingScheduledPost: Boolean) {
        this.isShowingScheduledPost = isShowingScheduledPost
    }

    /**
     * This is the lookup table that turns each post's tagIds into AnnouncementTag objects. When it
     * is null or empty, every row hides its tag container.
     */
    fun setAnnouncementTagsArrayList(announcementTagsArrayList: ArrayList<AnnouncementTag>?) {
        this.announcementTagsArrayList = announcementTagsArrayList
    }

    /**
     * A non-empty value makes the message, poster name and title render as plain text with the
     * matches highlighted, in place of the formatted text.
     */
    fun setSearchValue(searchValue: String?) {
        this.searchValue = searchValue
    }

    fun setAdmin(admin: Boolean) {
        isAdmin = admin
    }

    /**
     * Admin status here needs an exact, case-sensitive "Admin". isNotSubGroupPost instead compares
     * with "admin" ignoring case, and showAnnouncementFooter accepts exactly "Member" or "Admin"
     * as belonging to the group.
     */
    fun setGroupObject(groupObject: Member) {
        this.groupObject = groupObject
        isAdmin = groupObject.GroupMembershipStatus == "Admin"
    }

    /**
     * The old list is cleared first, and then the argument is copied into a new ArrayList, so
     * later changes to the caller's list do not reach the adapter. If the caller passes the
     * adapter's own objectList, clear() empties it before the copy and the adapter ends up empty.
     */
    fun setRefreshList(objectList: ArrayList<AnnouncementData>) {
        this.objectList.clear()
        this.objectList = ArrayList<AnnouncementData>(objectList)
        notifyDataSetChanged()
    }

    /**
     * Appends with no duplicate check, unlike checkAndAddAnnouncementData. A null list throws
     * NullPointerException through !!. The whole list is redrawn afterwards.
     */
    fun loadMore(list: ArrayList<AnnouncementData>?) {
        objectList.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * getItemViewType returns TYPE_HEADER only for position 0 while showHeader is set, and that
     * view type gets the support card. Every other position gets a post row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val binding =
                LayoutSupportHotlineCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = RecyclerItemEngagementCardsViewHolder(binding)
        } else {
            val binding =
                LayoutItemGroupAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ItemHolder(binding)
        }
        return holder
    }

    /**
     * Binds one post row. Holders are recycled, so each block first hides or resets its views and
     * then shows only what this post needs. The scheduled-post branch at the end depends on
     * isViewTypeScheduledPosts, which the holder also read at creation. Any exception thrown while
     * binding ends the bind early, leaving the row partly filled.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The header card has no per-position data, so it needs no binding, and getData must
            // not be called for it (position 0 would map to index -1).
            if (holder is RecyclerItemEngagementCardsViewHolder) {
                return
            }
            val data = this.getData(position)
            val itemHolder = holder as ItemHolder
            // The bound post is stored on the root view's tag so code holding only the view can
            // recover it.
            itemHolder.binding.root.tag = data

            // In scheduled mode the normal poster header stays unfilled. The schedule text is
            // written by showScheduledAnnouncementHeader near the end of this method.
            if (!isViewTypeScheduledPosts) showAnnouncementHeader(itemHolder, data)
            itemHolder.binding.layoutAnnouncementHeader.ivMore.visibility = View.VISIBLE

            // The menu items are rebuilt on every bind from the current flags: isFilterApplied,
            // isAdmin, and whether this user may manage a post that is not a sub-group post.
            val customButtonListHeaderAnnounc =
                commonActions.menuItemForAnnoucementBottomSheet(
                    data,
                    position,
                    isFilterApplied,
                    isAdmin,
                    isNotSubGroupPost(data)
                )

            // With no menu items the more button is hidden, and its listener below is still set
            // but cannot be tapped.
            if (customButtonListHeaderAnnounc.size == 0)
                itemHolder.binding.layoutAnnouncementHeader.ivMore.visibility = View.GONE


            // The sheet opens with the item list and position captured at bind time, not
            // recomputed at tap time.
            itemHolder.binding.layoutAnnouncementHeader.ivMore.setOnClickListener {
                showOptionsSheet(
                    data,
                    customButtonListHeaderAnnounc,
                    position
                )
            }
            // Hidden by default. It is shown only from the deferred line-count check below.
            itemHolder.binding.ivReadMore.visibility = View.GONE

            if (!CommonObjects.testEmpty(data.message)) {
                itemHolder.binding.tvContent.visibility = View.VISIBLE

                val contentHtml = data.message

                // The movement method makes link spans in the text respond to taps. The linkify
                // call further down replaces it with BetterLinkMovementMethod.
                itemHolder.binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                itemHolder.binding.tvContent.visibility = View.VISIBLE
                itemHolder.binding.tvContent.text =
                    commonActions.convertTextCompleteFormating(contentHtml, context, itemHolder.binding.tvContent)

                // While searching, the formatted text set above is discarded. The message is
                // flattened with convertTextSimple and rebuilt with each match coloured
                // colorSearchHighlight.
                if (!CommonObjects.testEmpty(searchValue)) {
                    val s = SpannableStringBuilder()
                    commonActions.PopulateName_Search(
                        searchValue!!, commonActions.convertTextSimple(contentHtml).toString(), s,
                        commonActions.getResourceColor(R.color.colorSearchHighlight)
                    )

                    itemHolder.binding.tvContent.text = SpannableString(s)
                }

                // Linkify.ALL covers web URLs, email addresses, phone numbers and map addresses.
                // Every tapped link goes to listener.onLinkClicked, and the handler returns true,
                // marking the tap as handled even when the listener is null.
                val linkify =
                    BetterLinkMovementMethod.linkify(Linkify.ALL, itemHolder.binding.tvContent)
                linkify.setOnLinkClickListener { textView, url ->
                    listener?.onLinkClicked(url)
                    true
                }

                // lineCount is only meaningful after layout, so the check is posted to run
                // afterwards. For example, a message wrapping to 5 lines shows ivReadMore unless
                // scheduled posts are being shown, while one of 3 lines never does.
                itemHolder.binding.tvContent.post {
                    if (itemHolder.binding.tvContent.lineCount > 3) {
                        if (!isShowingScheduledPost) itemHolder.binding.ivReadMore.visibility =
                            View.VISIBLE
                    }
                }
            } else {
                itemHolder.binding.tvContent.visibility = View.GONE
            }

            itemHolder.binding.tvPostedFor.visibility = View.GONE
            showTagsRecyclerView(itemHolder, data, position)



            // Every attachment area is hidden first, because a recycled holder may still show the
            // previous post's image, audio, file or preview. The branches below turn on only the
            // area this post needs.
            itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.visibility = View.GONE
            itemHolder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.visibility = View.GONE
            itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.visibility = View.GONE

            itemHolder.binding.layoutAttachmentMedia.flMediaCont.visibility = View.GONE
            itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.visibility = View.GONE
            itemHolder.binding.layoutLinkTopic.layoutLinkPreview.visibility = View.GONE

            // Set to true only on the path with no attached files. The link-topic block below
            // reads it to choose between filling the link-topic card and hiding it.
            var isAttachmentShown = false
            // Only the first attachment is looked at. A content type containing "image" shows it
            // as an image, and one containing "video" shows it as a video. Any other type, such as
            // "application/pdf", leaves only the file container visible with no media.
            if (data.attachedFiles != null && data.attachedFiles.size > 0) {
                itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.visibility = View.VISIBLE
                val attachment = data.attachedFiles[0] as Attachment
                val contentType = attachment.contentType
                if (contentType.contains("image"))
                    showImageView(itemHolder, data)
                else if (attachment.getContentType().contains("video")) {
                    showVideoView(itemHolder, data)
                }
            } else {
                GroupsManager.getInstance().getTechnadoptDataFromAnnouncementData(data)
                GroupsManager.getInstance().getTechnadoptTopicDataFromAnnouncementData(data)
                // With no attachments, the first URL in the message may produce a link preview. It
                // is drawn now if cached, or later after a background crawl.
                checkAndShowLinkPreView(itemHolder, data.message, false)
                isAttachmentShown = true
            }
            // Only the first extra-data entry of type TYPE_LINK_MATERIAL is used, because the loop
            // breaks after it. Its data string is parsed as JSON into a LinkTopicData with a new
            // Gson each time.
            if (data.extraData != null && data.extraData.size > 0) {
                val list = data.extraData
                for (i in list.indices) {
                    if ((list[i] as AnnouncementData.ExtraData).type == IdenediEnums.TYPE_LINK_MATERIAL) {
                        val linkTopicData = Gson().fromJson(
                            (list[i] as AnnouncementData.ExtraData).data,
                            LinkTopicData::class.java
                        )
                        if (!isAttachmentShown) {
                            itemHolder.binding.layoutLinkTopic.layoutLinkPreview.visibility = View.VISIBLE
                            itemHolder.binding.layoutLinkTopic.tvLinkTitle
                                .text = linkTopicData.metadata.title
                            itemHolder.binding.layoutLinkTopic.tvLinkTitle
                                .text = linkTopicData.metadata.description
                            // The Technadopt icon serves as both placeholder and error image for
                            // the link thumbnail.
                            GlideApp.with(context)
                                .load(linkTopicData.metadata.image)
                                .error(R.drawable.ic_technadopt)
                                .placeholder(R.drawable.ic_technadopt)
                                .into(itemHolder.binding.layoutLinkTopic.ivLinkThumb)
                            // A tap passes the topic URL to GroupsManager.onLinkClicked with the
                            // context cast to BaseActivity.
                            itemHolder.binding.layoutLinkTopic.layoutLinkPreview
                                .setOnClickListener(View.OnClickListener {
                                    GroupsManager.getInstance()
                                        .onLinkClicked(
                                            linkTopicData.url,
                                            (context as BaseActivity)
                                        )
                                })
                        } else {
                            val topicFileModel = TechnadoptTopicModel()
                            topicFileModel.websiteUrl = linkTopicData.url
                            topicFileModel.topicName = linkTopicData.metadata.title
                            topicFileModel.topicDescription = linkTopicData.metadata.description
                            topicFileModel.imageUrl = linkTopicData.metadata.image
                            topicFileModel.isLinkTopic = true
                            itemHolder.binding.layoutLinkTopic.layoutLinkPreview.visibility = View.GONE
                        }
                        break
                    }
                }
            } else {
                itemHolder.binding.layoutLinkTopic.layoutLinkPreview.visibility = View.GONE
            }


            // Scheduled posts hide the social footer and show the scheduled date instead. Normal
            // posts get the like, comment and follow footer and the social-share ticks.
            if (isViewTypeScheduledPosts) {
                itemHolder.binding.layoutAnnouncementFooter.llSocialShareFooter.visibility = View.GONE
                showScheduledAnnouncementHeader(itemHolder, data)
            } else {
                showAnnouncementFooter(itemHolder, data)
                checkAndShowSocialShareFooter(itemHolder, data)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Runs on each tap of the more button. It builds a service and hands the current context,
     * CommonActions and service to OperationsOnBlogsDetails, so that deletepost can call
     * callDeleteBlogApi right away.
     */
    private fun showOptionsSheet(
        data: AnnouncementData, customButtonListHeaderAnnounc: ArrayList<AppManager.DynamicBottomSheetMenuItem>,
        position: Int
    ) {
        // The service is made with the base URL from ApiURLs.getBaseUrl(false) and the stored
        // access token from ApiURLs.
        val service =
            StemCompRoot().getService(
                context,
                ApiURLs.getBaseUrl(false),
                ApiURLs.idenediAccessToken
            )

        // Passing Context for BlogsDetail
        OperationsOnBlogsDetails.initializeObjects(
            context as BaseActivity,
            commonActions,
            service, null, null, null
        )

        // The callback receives the chosen menu item. Its tag string selects the action.
        AppManager.getInstance()
            .showDynamicBottomSheetOptionMenu(
                context,
                customButtonListHeaderAnnounc
            ) { item ->

                val tagType = item.tag
                // Five tags are handed to privatePublicTopClickListener with the same string, and
                // deletepost is sent to the delete API with the poster's user id, position and
                // instance id. Any other tag does nothing.
                when (tagType) {
                    ("manageTags") ->
                        privatePublicTopClickListener.
                        privatePublicTopClick(position, "manageTags", data)

                    ("sendToTop") ->
                        privatePublicTopClickListener.
                        privatePublicTopClick(position, "sendToTop", data)

                    ("makePublic") ->
                        privatePublicTopClickListener.
                        privatePublicTopClick(position, "makePublic", data)

                    ("makePrivate") ->
                        privatePublicTopClickListener.
                        privatePublicTopClick(position, "makePrivate", data)

                    ("deletepost") ->
                        OperationsOnBlogsDetails.callDeleteBlogApi(
                            data.getUserIdenedi(),
                            position,
                            data.instanceId
                        )

                    ("editmetadata") ->
                        privatePublicTopClickListener.
                        privatePublicTopClick(position, "editmetadata", data)

                }
            }
    }

    /**
     * Returns true only when a group with a non-empty membership status is set, and the user is
     * either an admin (ignoring case) or the poster (identity equals postedBy, ignoring case), and
     * the post has no subGroupId. For example, status "Admin" with subGroupId set gives false.
     */
    private fun isNotSubGroupPost(data: AnnouncementData): Boolean {
        if (groupObject != null && !CommonObjects.testEmpty(groupObject!!.GroupMembershipStatus)) {
            if (((groupObject!!.GroupMembershipStatus).equals(
                    "admin",
                    true
                ) ||
                        UserConfig.getInstance().identity.equals(
                            data.postedBy,
                            true
                        )
                        ) &&
                data.subGroupId == null
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Gives the topic's videoURL, or "" for a null model or an empty URL. Callers treat "" as
     * having no video and skip that row.
     */
    private fun getTechnadopVideoUrlIfHave(technadoptTopicFileModel: TechnadoptTopicFileModel?): String {
        return if (technadoptTopicFileModel != null && !CommonObjects.testEmpty(technadoptTopicFileModel.videoURL)) {
            technadoptTopicFileModel.videoURL
        } else {
            ""
        }
    }

    /**
     * The schedule time is parsed from ISO 8601, converted from UTC to local time and formatted
     * twice with CommonObjects.formatDate. The two parts are joined as "<date> <on> <time>", using
     * the localized text_on string. A post with no schedule shows the literal "Draft".
     */
    private fun showScheduledAnnouncementHeader(itemHolder: ItemHolder, data: AnnouncementData) {
        val timeDate: String
        if (!CommonObjects.testEmpty(data.schecdualedOn)) {
            val date = DateTimeUtils.iso8601ToJavaDate(data.schecdualedOn)
            val localDate = DateTimeUtils.UTCDateToLocal(date)
            val time = CommonObjects.formatDate(
                9,
                localDate
            )
            val date1 = CommonObjects.formatDate(
                5,
                localDate
            )
            val on = commonActions.getResourceString(R.string.text_on)
            timeDate = String.format("%s " + on + " %s", date1, time)
        } else {
            timeDate = "Draft"
        }

        itemHolder.binding.layoutAnnouncementHeader.tvSchedulePostsTimeDate.text = timeDate
    }

    /**
     * Every tick and the whole footer are hidden first, because the holder may be recycled. Only
     * public posts get the footer, plus one tick for each network listed in sharedByMeOn. Types
     * other than Twitter, Facebook and LinkedIn are ignored.
     */
    private fun checkAndShowSocialShareFooter(itemHolder: ItemHolder, data: AnnouncementData) {
        itemHolder.binding.layoutAnnouncementFooter.llSocialShareFooter.visibility = View.GONE
        itemHolder.binding.layoutAnnouncementFooter.ivFbSharedTick.visibility = View.GONE
        itemHolder.binding.layoutAnnouncementFooter.ivLinkedInSharedTick.visibility = View.GONE
        itemHolder.binding.layoutAnnouncementFooter.ivTwitterSharedTick.visibility = View.GONE
        if (data.isPublic) {    //Show social share icons for public messages
            itemHolder.binding.layoutAnnouncementFooter.llSocialShareFooter.visibility = View.VISIBLE
            for (socialMediaType in data.sharedByMeOn) {
                when (socialMediaType) {
                    AnnouncementData.SocialMediaType.Twitter -> itemHolder.binding.layoutAnnouncementFooter.ivTwitterSharedTick
                        .visibility = View.VISIBLE
                    AnnouncementData.SocialMediaType.Facebook -> itemHolder.binding.layoutAnnouncementFooter.ivFbSharedTick
                        .visibility = View.VISIBLE
                    AnnouncementData.SocialMediaType.LinkedIn -> itemHolder.binding.layoutAnnouncementFooter.ivLinkedInSharedTick
                        .visibility = View.VISIBLE

                    else -> {}
                }
            }
        }
    }

    /**
     * Fills the follow icon, the comment and like counts and their icons, and then decides whether
     * this user may interact with a public post at all.
     */
    private fun showAnnouncementFooter(itemHolder: ItemHolder, data: AnnouncementData) {
        if (data.isListenedByMe) {
            itemHolder.binding.layoutAnnouncementHeader.ibFollow
                .setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_follow_filled_green))
        } else {
            itemHolder.binding.layoutAnnouncementHeader.ibFollow
                .setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_follow_outlined_green))
        }

        // The plain comment icon is set on every bind, so a recycled holder does not keep the
        // unread icon from another post.
        itemHolder.binding.layoutAnnouncementFooter
            .btnComment
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_comment_green,
                0,
                0,
                0
            )
        // Counts of zero or less show "0". A positive count also triggers the unread check, which
        // can swap in the unread icon.
        if (data.numberOfComments > 0) {
            val comment = data.numberOfComments.toString()
            itemHolder.binding.layoutAnnouncementFooter.btnComment.text = comment

            // The key is the comment message-type prefix followed by the post's instanceId. A
            // stored record with a count above 0 marks the post as having unread comments.
            val key = IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT + data.instanceId
            val unSeenComments = preferencesHelper.
                getObjectByClass(key, UnSeenAnnouncementCommentData::class.java)

            if (unSeenComments != null && unSeenComments.unSeenAnnouncementCommentsCount > 0) {
                itemHolder.binding.layoutAnnouncementFooter.btnComment
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_comment_green_unread,
                        0,
                        0,
                        0
                    )
            }
        } else {
            itemHolder.binding.layoutAnnouncementFooter.btnComment.text = "0"
        }

        // Likes of zero or less show as "0", just like the comment count.
        var likeCount = "0"
        if (data.likes > 0) {
            likeCount = data.likes.toString()
        }

        itemHolder.binding.layoutAnnouncementFooter.btnLike.text = likeCount
        if (data.isLikedByMe) {
            val button = itemHolder.binding.layoutAnnouncementFooter.btnLike
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_like_filled_green,
                0,
                0,
                0
            )
        } else {
            val button = itemHolder.binding.layoutAnnouncementFooter.btnLike
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_like_outlined_green,
                0,
                0,
                0
            )
        }

        // Like, follow and comment are restored on every bind, because the outsider branch below
        // may have turned them off for the previous post in this holder.
        itemHolder.binding.layoutAnnouncementFooter.btnLike.visibility = View.VISIBLE
        itemHolder.binding.layoutAnnouncementHeader.ibFollow.visibility = View.VISIBLE
        itemHolder.binding.layoutAnnouncementFooter.btnComment.isClickable = true
        itemHolder.binding.layoutAnnouncementFooter.btnComment.isFocusable = true
        // Being a group user means having a membership status of exactly "Member" or "Admin".
        // Interaction is removed only on public posts, only for users who are not guests, and only
        // when a group object is known.
        if (data.isPublic) {
            var isUser = false
            if (groupObject != null && !CommonObjects.testEmpty(groupObject!!.GroupMembershipStatus)) {
                if (groupObject!!.GroupMembershipStatus == "Member") {
                    isUser = true
                } else if (groupObject!!.GroupMembershipStatus == "Admin") {
                    isUser = true
                }
            }
            // Outsiders of the group cannot like, follow or comment on public posts
            if (!UserConfig.getInstance().isGuestLogIn && groupObject != null && !isUser) {
                val button = itemHolder.binding.layoutAnnouncementFooter.btnLike
                button.visibility = View.GONE
                itemHolder.binding.layoutAnnouncementHeader.ibFollow.visibility = View.GONE
                itemHolder.binding.layoutAnnouncementFooter.btnComment.isClickable = false
                itemHolder.binding.layoutAnnouncementFooter.btnComment.isFocusable = false
                // View.setForeground exists only from API 23 (M), so the comment button's
                // foreground drawable is cleared only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemHolder.binding.layoutAnnouncementFooter.btnComment.foreground =
                        null
                }
            }
        }
    }

    /**
     * Loads the poster's avatar, with an initials drawable as placeholder and error image. It then
     * writes the name and title, with search highlighting, and the post time.
     */
    private fun showAnnouncementHeader(itemHolder: ItemHolder, data: AnnouncementData) {
        val postedBy = data.postedByDetails.fullName
        val actions = CommonActions(context)

        val nameInitials = CommonObjects.getNameInitials(postedBy)
        val textDrawable = actions.getTextDrawable(nameInitials)


        GlideApp.with(context).load(data.postedByDetails.profileImageUrl)
            .error(textDrawable)
            .placeholder(textDrawable)
            .into(itemHolder.binding.layoutAnnouncementHeader.ivGroup)

        // The title falls back to "Member", or to the Arabic text when GroupsManager reports
        // Arabic, and a non-empty postedByTitle always overrides both.
        var title = "Member"
        if (GroupsManager.getInstance().isLanguageAr) title = "عضو فريق"

        if (!CommonObjects.testEmpty(data.postedByTitle)) title = data.postedByTitle

        itemHolder.binding.layoutAnnouncementHeader.tvPostedBy.text = postedBy
        itemHolder.binding.layoutAnnouncementHeader.tvTitle.text = title
        // The name and the title are highlighted separately, each into its own builder, because
        // each TextView needs its own spannable.
        if (!CommonObjects.testEmpty(searchValue)) {
            var spannableStringBuilder = SpannableStringBuilder()
            commonActions.PopulateName_Search(
                searchValue!!,
                postedBy,
                spannableStringBuilder,
                commonActions.getResourceColor(R.color.colorSearchHighlight)
            )
            itemHolder.binding.layoutAnnouncementHeader.tvPostedBy.text = SpannableString(spannableStringBuilder)

            spannableStringBuilder = SpannableStringBuilder()
            commonActions.PopulateName_Search(
                searchValue!!,
                title,
                spannableStringBuilder,
                commonActions.getResourceColor(R.color.colorSearchHighlight)
            )
            itemHolder.binding.layoutAnnouncementHeader.tvTitle.text = SpannableString(spannableStringBuilder)
        }

        // The post time is parsed from ISO 8601 and converted to local time, then formatted with
        // pattern 12 by default. When pattern 1 gives the same string for the current UTC time and
        // for the post time, pattern 5 is used instead.
        val date = DateTimeUtils.iso8601ToJavaDate(data.postedOn)
        val localDate = DateTimeUtils.UTCDateToLocal(date)
        val currentDate = DateTimeUtils.nowUTC()
        val time = CommonObjects.formatDate(
            12,
            localDate
        )
        var timeDate = time
        val dateFormat = CommonObjects.formatDate(1, currentDate)
        val dateFormat2 = CommonObjects.formatDate(1, localDate)
        if (dateFormat == dateFormat2) {
            timeDate = CommonObjects.formatDate(
                5,
                localDate
            )
        }
        itemHolder.binding.layoutAnnouncementHeader.tvTime.text = timeDate

        // This header button stays hidden. The more options are reached through ivMore and
        // llOptionsButtonClick.
        itemHolder.binding.layoutAnnouncementHeader.ibMoreOptions.visibility = View.GONE
    }


    /**
     * Draws a post's tags as inflated row_tag views inside llTagsCont. It hides the container when
     * the post has no tagIds, when no lookup list is set, or when none of the ids match.
     */
    private fun showTagsRecyclerView(
        itemHolder: ItemHolder,
        announcementData: AnnouncementData,
        position: Int
    ) {
        if (announcementData.tagIds == null || announcementData.tagIds.size == 0) {
            itemHolder.binding.llTagsCont.visibility = View.GONE
            return
        } else if (announcementTagsArrayList == null || announcementTagsArrayList!!.size == 0) {
            itemHolder.binding.llTagsCont.visibility = View.GONE
            return
        }

        itemHolder.binding.llTagsCont.visibility = View.VISIBLE

        var selectedTagList: ArrayList<AnnouncementTag> = ArrayList()
        for (af in announcementTagsArrayList!!) {
            // Matching is by instance id against the lookup list, so a tag id missing from that
            // list is silently dropped.
            if (announcementData.tagIds.contains(af.getInstanceId())) {
                selectedTagList.add(af)
            }
        }

        if (selectedTagList.size > 0) {

            // Names are compared ignoring case, so "alpha", "Beta" and "gamma" keep that order.
            selectedTagList.sortWith(Comparator { o1, o2 -> o1.name.compareTo(o2.name, ignoreCase = true) })
            // At most six tags are shown per post
            val tempList = java.util.ArrayList<AnnouncementTag>()
            // For example, 8 matched tags sorted A to H are cut to A to F: the loop copies indices
            // 0 to 5 and stops at index 5.
            if (selectedTagList.size > 6) {
                for (i in selectedTagList.indices) {
                    tempList.add(selectedTagList[i])
                    if (i == 5) {
                        break
                    }
                }
                selectedTagList = tempList
            }
            // The old tag views of a recycled holder are removed before the new ones are added, so
            // tags do not pile up.
            itemHolder.binding.llTagsCont.removeAllViews()
            for (interest in selectedTagList) {
                val view = LayoutInflater.from(context).inflate(R.layout.row_tag, null)
                val interestTv = view.findViewById<TextView>(R.id.txt_name)
                interestTv.text = interest.name
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The _5sdp dimension is truncated to whole pixels. It is applied as the end and
                // bottom margin, and marginEnd is also set so the end spacing holds in
                // right-to-left layouts.
                val margin = context.resources.getDimension(R.dimen._5sdp).toInt()
                params.setMargins(0, 0, margin, margin)
                params.marginEnd = margin
                interestTv.layoutParams = params
                // The tap reports the post, the tapped tag and the adapter position captured at
                // bind time.
                interestTv.setOnClickListener {
                    tagClickListener?.clickListener(
                        announcementData,
                        interest,
                        position
                    )
                }
                itemHolder.binding.llTagsCont.addView(view)
            }
        } else {
            itemHolder.binding.tvPostedFor.visibility = View.GONE
            itemHolder.binding.llTagsCont.visibility = View.GONE
        }
    }

    /**
     * Fills the generic link-preview card. It returns at once for a null model or an empty
     * finalUrl, and it shows the image area only when the image URL is valid.
     */
    private fun showLinkPreview(
        itemHolder: ItemHolder,
        linkMetaDataModel: LinkMetaDataModel?,
        isForTechnadopt: Boolean
    ) {
        if (linkMetaDataModel == null || CommonObjects.testEmpty(linkMetaDataModel.finalUrl))
            return

        itemHolder.binding.flAttachments.visibility = View.VISIBLE
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.visibility = View.VISIBLE
        itemHolder.binding.layoutAttachmentLinkPreview.flImageCont.visibility = View.GONE
        itemHolder.binding.layoutAttachmentLinkPreview.tvPreviewTitle.text = linkMetaDataModel.title
        itemHolder.binding.layoutAttachmentLinkPreview.tvDesc.text = linkMetaDataModel.description
        // The final URL is stored on the preview container's tag for whoever later reads it from
        // the view.
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.tag = linkMetaDataModel.finalUrl
        itemHolder.binding.layoutAttachmentLinkPreview.ivTechnadoptLinkPreview.visibility = View.GONE

        // In Technadopt mode the media type is forced to "video", so the play icon appears. The
        // title comes from the matching topic, and its default thumbnail is used when the model
        // has no image URL.
        if (isForTechnadopt) {
            linkMetaDataModel.mediaType = "video"

            val topicUrl = linkMetaDataModel.finalUrl
            val technadoptTopicFileModel = getTechnadoptDataForLinkPreviewByUrl(topicUrl)

            if (technadoptTopicFileModel != null) {
                itemHolder.binding.layoutAttachmentLinkPreview.tvPreviewTitle
                    .text = technadoptTopicFileModel.videoTitle
                if (CommonObjects.testEmpty(linkMetaDataModel.imageUrl))
                    linkMetaDataModel.imageUrl = technadoptTopicFileModel.defaultThumbnail
            }

            itemHolder.binding.layoutAttachmentLinkPreview.ivTechnadoptLinkPreview.visibility = View.VISIBLE
        }
        val imageUrl = linkMetaDataModel.imageUrl
        // With an invalid image URL the card shows title and description only, because flImageCont
        // was hidden above and stays hidden.
        if (!CommonObjects.isValidUrl(imageUrl)) {
            return
        }
        itemHolder.binding.layoutAttachmentLinkPreview.flImageCont.visibility = View.VISIBLE
        // A media type containing "video" adds the play icon over the preview image.
        if (linkMetaDataModel.mediaType.contains("video")) {
            itemHolder.binding.layoutAttachmentLinkPreview.ivVideoIcon.visibility = View.VISIBLE
        } else {
            itemHolder.binding.layoutAttachmentLinkPreview.ivVideoIcon.visibility = View.GONE
        }

        // If the image fails to load, LinkPreviewRequestListener hides the image area, leaving a
        // text-only card.
        GlideApp.with(context)
            .load(imageUrl)
            .addListener(LinkPreviewRequestListener(itemHolder))
            .into(itemHolder.binding.layoutAttachmentLinkPreview.ivPreview)
    }

    // Hides the preview image area when the image cannot be loaded
    private class LinkPreviewRequestListener(private val itemHolder: ItemHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            itemHolder.binding.layoutAttachmentLinkPreview.flImageCont.visibility = View.GONE
            // Returning false lets Glide go on with its normal failure handling for the target
            // after the container is hidden.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide place the loaded image into the target as usual.
            return false
        }
    }

    /**
     * Runs on the main thread after a crawl finishes. It finds every row that shows the given URL
     * and notifies it, so that rebinding picks up the newly cached preview.
     */
    private fun updateDataForLinkPreview(url: String) {
        if (objectList.size <= 0) {
            return
        }
        for (i in objectList.indices) {
            val data = objectList[i]
            val technadoptTopicFileModel =
                GroupsManager.getInstance().getTechnadoptDataFromAnnouncementData(data)
            // Rows with Technadopt data match on their video URL. Other rows match on the first
            // URL in the message, and only when they have no attached files, just as
            // onBindViewHolder chooses them.
            if (technadoptTopicFileModel != null) {
                val urlVideo = getTechnadopVideoUrlIfHave(technadoptTopicFileModel)
                if (CommonObjects.testEmpty(urlVideo)) {
                    continue
                } else if (urlVideo == url) {
                    // The value passed is the objectList index i. With showHeader set, that row's
                    // adapter position is i + 1.
                    notifyItemChanged(i)
                }
            } else {
                if (!CommonObjects.testEmpty(data.message) &&
                    (data.attachedFiles == null || data.attachedFiles.size == 0)
                ) {
                    val urls = SearchUrls.matches(data.message)
                    if (urls != null && urls.size != 0) {
                        val urlOrg = urls[0]
                        if (urlOrg == url) {
                            notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the model of the first row whose Technadopt video URL equals the given URL. Rows
     * with no video URL are skipped, and an empty list gives null.
     */
    private fun getTechnadoptDataForLinkPreviewByUrl(url: String): TechnadoptTopicFileModel? {
        var technadoptTopicFileModel: TechnadoptTopicFileModel? = null
        if (objectList.size <= 0) {
            return null
        }
        for (i in objectList.indices) {
            val data = objectList[i]
            technadoptTopicFileModel = GroupsManager.getInstance().getTechnadoptDataFromAnnouncementData(data)
            if (technadoptTopicFileModel != null) {
                val urlVideo = getTechnadopVideoUrlIfHave(technadoptTopicFileModel)
                if (CommonObjects.testEmpty(urlVideo)) {
                    continue
                } else if (urlVideo == url) {
                    return technadoptTopicFileModel
                }
            }
        }
        return technadoptTopicFileModel
    }

    /**
     * Only the first URL that SearchUrls finds in the text is previewed. For a message with two
     * links, only the first one is looked up or crawled.
     */
    private fun checkAndShowLinkPreView(
        itemHolder: ItemHolder,
        content: String,
        isForTechnadopt: Boolean
    ) {
        if (CommonObjects.testEmpty(content))
            return

        val urls = SearchUrls.matches(content)
        if (urls == null || urls.size == 0) {
            return
        }
        val urlOrg = urls[0]

        // A failed crawl also stores an entry, an empty LinkMetaDataModel. That URL then takes
        // this cached path on later binds and is not crawled again.
        if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache().hasURLInMemoryCache(urlOrg)) {
            val linkMetaDataModel = LinkPreviewManager.sharedInstance().getmLinkPreviewCache()
                .getLinkMetaDataModelFromMemoryCache(urlOrg)
            if (linkMetaDataModel != null)
                showLinkPreview(itemHolder, linkMetaDataModel, isForTechnadopt)
        } else {
            // Fetch the preview in the background, cache it and refresh the matching rows
            downloadQueue.stop()
            // The crawl runs synchronously inside the queued operation. A successful result is
            // converted with its first image, or "" when there is none, and cached under the
            // original URL, not the final one.
            downloadQueue.addOperation { queue1, extraData ->
                val metaData = mTextCrawler.getLinkPreviewWithoutAsync(urlOrg)

                if (metaData.isSuccess) {
                    var imageUrl = ""
                    if (metaData.images.size != 0) imageUrl = metaData.images[0]
                    val model = LinkMetaDataModel(
                        metaData.title, metaData.description,
                        metaData.url, metaData.finalUrl, imageUrl, metaData.mediaType
                    )
                    LinkPreviewManager.sharedInstance().getmLinkPreviewCache()
                        .putLinkMetaDataModelInMemoryCache(urlOrg, model)

                    // Adapter notifications must run on the main thread, so the row refresh is
                    // posted there. A failed crawl refreshes nothing.
                    AndroidOperation.runOnUiThread {
                        updateDataForLinkPreview(urlOrg)
                    }
                } else {
                    val noModel = LinkMetaDataModel()
                    LinkPreviewManager.sharedInstance().getmLinkPreviewCache()
                        .putLinkMetaDataModelInMemoryCache(urlOrg, noModel)
                }
            }
            downloadQueue.start()
        }
    }

    /**
     * Shows the first attachment as a still image. The link preview, play button, overlay and both
     * progress views are hidden, and img_loading serves as placeholder and error image.
     */
    private fun showImageView(itemHolder: ItemHolder, data: AnnouncementData) {
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.visibility = View.GONE
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.visibility = View.VISIBLE
        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.visibility = View.GONE
        itemHolder.binding.layoutAttachmentMedia.ivAttached.visibility = View.VISIBLE
        itemHolder.binding.layoutAttachmentMedia.ivAlphaOverlay.visibility = View.GONE
        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.visibility = View.GONE
        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.visibility = View.GONE

        val attachment = data.attachedFiles[0] as Attachment

        // The attachment is kept on the media container's tag, so a tap on the container can tell
        // which file it belongs to.
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.tag = attachment
        val drawable = commonActions.getResourceDrawable(R.drawable.img_loading)

        GlideApp.with(context).load(attachment.getDownloadUrl())
            .placeholder(drawable)
            .error(drawable)
            .into(itemHolder.binding.layoutAttachmentMedia.ivAttached)
    }


    /**
     * Shows the first attachment as a video. The thumbnail comes from the local file when it
     * exists, or else from the download URL, and the play button's icon and the progress views
     * follow the download state.
     */
    private fun showVideoView(itemHolder: ItemHolder, data: AnnouncementData) {
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.visibility = View.GONE
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.visibility = View.VISIBLE
        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.visibility = View.VISIBLE
        itemHolder.binding.layoutAttachmentMedia.ivAttached.visibility = View.VISIBLE
        itemHolder.binding.layoutAttachmentMedia.ivAlphaOverlay.visibility = View.GONE
        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.visibility = View.GONE
        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.visibility = View.GONE

        val attachment = data.attachedFiles[0] as Attachment

        val downloadUrl = attachment.getDownloadUrl()

        var thumbnailUrl: String = downloadUrl
        if (attachment.isFileExistLocally)
            // When isFileExistLocally is true, fileStreamPath must be non-null, or !! throws.
            thumbnailUrl = attachment.fileStreamPath!!.path

        GlideApp.with(context).load(thumbnailUrl).
        addListener(VideoRequestListener()).into(itemHolder.binding.layoutAttachmentMedia.ivAttached)

        if (attachment.isFileExistLocally) {
            itemHolder.binding.layoutAttachmentMedia.ibVideoPlay
                .setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_video_play_white))
        } else {
            itemHolder.binding.layoutAttachmentMedia.ibVideoPlay
                .setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_video_download))

            if (attachment.download != null) {
                val download = attachment.download

                // COMPLETED shows the play button. DOWNLOADING hides it, shows cprDownloadingMedia
                // with the download's progress and clears the thumbnail. QUEUED and ADDED show
                // progressBarMedia. Other states leave the views as set above.
                when (download.status) {
                    Status.COMPLETED -> {
                        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.VISIBLE)
                        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.setVisibility(View.GONE)
                    }

                    Status.DOWNLOADING -> {
                        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.GONE)
                        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.setVisibility(View.VISIBLE)
                        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.progress = download.progress
                        itemHolder.binding.layoutAttachmentMedia.ivAttached.setImageBitmap(null)
                    }

                    Status.QUEUED, Status.ADDED -> {
                        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.GONE)
                        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.setVisibility(View.VISIBLE)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Both callbacks return false, so Glide handles load failures and loaded images in its usual
     * way.
     */
    private class VideoRequestListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * Converts an adapter position into an objectList index. With showHeader set, position 1 maps
     * to index 0. An index outside the list throws IndexOutOfBoundsException.
     */
    fun getData(defPosition: Int): AnnouncementData {
        var defPosition = defPosition
        if (showHeader) {
            --defPosition
        }

        val data = objectList[defPosition]
        return data
    }

    /**
     * A linear search by instance id. It returns the first match, or null when the list is empty
     * or has no such id.
     */
    fun getAnnouncementById(announcementId: String): AnnouncementData? {
        if (objectList.size <= 0) {
            return null
        }

        for (tempData in objectList) {
            if (tempData.getInstanceId() == announcementId)
                return tempData
        }
        return null
    }

    /**
     * Returns the objectList index of the first post that has an attachment with this id, or -1.
     * Posts whose attachedFiles is null are skipped. With showHeader set, the adapter position is
     * one more than the returned value.
     */
    fun getAdapterPositionByAttachmentId(attachmentId: String): Int {
        var position = -1
        for (i in objectList.indices) {
            val ad = objectList[i]
            for (attachment in ad.attachedFiles ?: continue) {
                if (attachment.getId() == attachmentId) {
                    position = i
                    break
                }
            }
            if (position != -1) {
                break
            }
        }
        return position
    }

    /**
     * Removes only the first post whose instance id matches. A null argument, an empty list or no
     * match changes nothing.
     */
    fun deleteObject(objectToDelete: AnnouncementData?) {
        if (objectToDelete == null || objectList.size <= 0) {
            return
        }
        for (i in objectList.indices) {
            val tempData = objectList[i]
            if (tempData.getInstanceId() == objectToDelete.getInstanceId()) {
                removeObjectByPos(i)
                break
            }
        }
    }

    /**
     * pos is an objectList index, not an adapter position. An index out of range throws, and the
     * whole list is redrawn afterwards.
     */
    fun removeObjectByPos(pos: Int) {
        objectList.removeAt(pos)
        notifyDataSetChanged()
    }

    /**
     * Puts a new post at the top unless a post with the same instance id is already in the list. A
     * duplicate is ignored without any redraw.
     */
    fun checkAndAddAnnouncementData(newPost: AnnouncementData) {
        var isContain = false
        if (objectList.size > 0) {
            for (data in objectList) {
                if (data.getInstanceId() == newPost.getInstanceId()) {
                    isContain = true
                    break
                }
            }
        }

        if (!isContain) {
            objectList.add(0, newPost)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the first post with the same instance id at the same index, keeping the order. No
     * match changes nothing.
     */
    fun updateObjectByData(updatedObject: AnnouncementData) {
        if (objectList.size > 0) {
            for (i in objectList.indices) {
                val data = objectList[i]
                if (data.getInstanceId() == updatedObject.getInstanceId()) {
                    objectList.removeAt(i)
                    objectList.add(i, updatedObject)
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (showHeader && position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * The header adds one row. For example, 10 posts with showHeader set give 11 items.
     */
    override fun getItemCount(): Int {
        var count = objectList.size
        if (showHeader) {
            count = objectList.size + 1
        }
        return count
    }

    /**
     * The instance id of the last post in the list, or "" when the list is empty.
     */
    val lastAnnouncementtId: String
        get() {
            var id = ""
            if (this.objectList.size > 0) {
                id = objectList[this.objectList.size - 1].getInstanceId()
            }
            return id
        }

    interface TagClickListener {
        fun clickListener(
            data: AnnouncementData,
            interest: AnnouncementTag,
            position: Int
        )
    }

    abstract interface AdapterListener {

        fun onRowClicked(pos: Int, data: AnnouncementData)

        fun onLikeClicked(pos: Int, data: AnnouncementData)

        fun onCommentClicked(pos: Int, data: AnnouncementData)

        fun onFollowClicked(pos: Int, data: AnnouncementData)

        fun onSocialShareClicked(pos: Int, data: AnnouncementData, socialShareType: Int)

        fun onOptionsClicked(pos: Int, data: AnnouncementData)

        fun onShareClicked(pos: Int, data: AnnouncementData)

        fun onOtherAppsShare(pos: Int, data: AnnouncementData)

        fun onStemexeChatShare(pos: Int, data: AnnouncementData)

        fun onTechnadoptAttachmentClicked(item: Any)

        fun onScheduledPostOptionsClicked(pos: Int, data: AnnouncementData)

        fun onLinkClicked(link: String)

        fun onAttachmentClicked(pos: Int, announcementData: AnnouncementData)
    }

    interface EngagementCardClickListener {
        fun onCardClicked()
    }

    /**
     * The root and the get-help button both call onCardClicked. Taps do nothing while no
     * EngagementCardClickListener is set.
     */
    inner class RecyclerItemEngagementCardsViewHolder(binding: LayoutSupportHotlineCardBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.btnGetHelpFast.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (engagementCardClickListener == null) {
                return
            }

            engagementCardClickListener!!.onCardClicked()
        }
    }

    /**
     * Sets up each post row once, at creation. It chooses share buttons by build flavor, wires
     * every tap to onClick, and picks the normal or scheduled layout from isViewTypeScheduledPosts
     * as it is at that moment.
     */
    inner class ItemHolder(val binding: LayoutItemGroupAnnouncementBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        init {
            ButterKnife.bind(this, this.itemView)

            // The social footer and its ticks start hidden. checkAndShowSocialShareFooter shows
            // them per post when the row is bound.
            binding.layoutAnnouncementFooter.llSocialShareFooter.visibility = View.GONE
            binding.layoutAnnouncementFooter.ivFbSharedTick.visibility = View.GONE
            binding.layoutAnnouncementFooter.ivLinkedInSharedTick.visibility = View.GONE
            binding.layoutAnnouncementFooter.ivTwitterSharedTick.visibility = View.GONE

            binding.layoutAnnouncementFooter.flShareCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flFacebookCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flLinkedInCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flTwitterCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flChatShare.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flOtherShare.setOnClickListener(this)

            // One flavor hides Twitter, Facebook and the generic share, and shows chat and
            // other-app share. The listed group of flavors also hides LinkedIn. All other flavors
            // keep the layout's default buttons.
            if (AndroidApplication.isStemeXeEBuildFlavor()) {
                binding.layoutAnnouncementFooter.flTwitterCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flFacebookCont.setVisibility(View.GONE)

                binding.layoutAnnouncementFooter.flChatShare.setVisibility(View.VISIBLE)
                binding.layoutAnnouncementFooter.flOtherShare.setVisibility(View.VISIBLE)

                binding.layoutAnnouncementFooter.flShareCont.setVisibility(View.GONE)
            } else if (AndroidApplication.isStemeXeAMSFlavor() || AndroidApplication.isStemeXeAlberwazFlavor()
                || AndroidApplication.isMyDayFlavor() || AndroidApplication.isStemeXeBahrainCouncilFlavor()
            ) {
                binding.layoutAnnouncementFooter.flTwitterCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flFacebookCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flLinkedInCont.setVisibility(View.GONE)


                binding.layoutAnnouncementFooter.flChatShare.setVisibility(View.VISIBLE)
                binding.layoutAnnouncementFooter.flOtherShare.setVisibility(View.VISIBLE)

                binding.layoutAnnouncementFooter.flShareCont.setVisibility(View.GONE)
            }

            // The preview card always shows its content area and never its loading indicator,
            // because previews are drawn only once their metadata is cached.
            binding.layoutAttachmentLinkPreview.pbPreviewLoading.visibility = View.GONE
            binding.layoutAttachmentLinkPreview.llPreviewContent.visibility = View.VISIBLE

            binding.root.setOnClickListener(this)
            binding.tvContent.setOnClickListener(this)
            binding.layoutAttachmentMedia.flMediaCont.setOnClickListener(this)
            binding.layoutAnnouncmentAttachmentFile.llFileCont.setOnClickListener(this)
            binding.layoutAttachmentLinkPreview.flLinkPreview.setOnClickListener(this)
            binding.layoutAnnouncementFooter.btnLike.setOnClickListener(this)
            binding.layoutAnnouncementFooter.btnComment.setOnClickListener(this)
            binding.layoutAnnouncementHeader.ibFollow.setOnClickListener(this)
            // ibMoreOptions does not take taps. The options tap is caught by llOptionsButtonClick,
            // which surrounds it.
            binding.layoutAnnouncementHeader.ibMoreOptions.isClickable = false
            binding.layoutAnnouncementHeader.llOptionsButtonClick.setOnClickListener(this)
            // Scheduled rows drop the whole-row tap, swap to the scheduled header, hide the action
            // buttons and route the scheduled options button to onClick.
            if (isViewTypeScheduledPosts) {
                binding.root.setOnClickListener(null)
                binding.layoutAnnouncementHeader.llPostHeaderView.visibility = View.GONE
                binding.layoutAnnouncementHeader.llScheduledPostHeaderView.visibility =
                    View.VISIBLE
                binding.layoutAnnouncementFooter.llActionButtonsContainer.visibility =
                    View.GONE
                binding.layoutAnnouncementHeader.ibMoreOptionsScheduledPost.setOnClickListener(this)
            } else {
                binding.layoutAnnouncementHeader.llScheduledPostHeaderView.visibility =
                    View.GONE
                binding.layoutAnnouncementHeader.llPostHeaderView.visibility = View.VISIBLE
            }
        }

        /**
         * The tapped view selects the callback. The post is looked up with the header offset, but
         * the listener receives the raw adapterPosition: with showHeader, adapterPosition 3 reads
         * objectList[2] and reports 3. Any exception, such as a holder with no position, ends the
         * tap without a callback.
         */
        @SuppressLint("NonConstantResourceId")
        override fun onClick(v: View) {

            try {
                if (this@MediaFeedRecyclerAdapter.listener == null) {
                    return
                }
                var pos = adapterPosition
                if (this@MediaFeedRecyclerAdapter.showHeader) {
                    pos = adapterPosition - 1
                }
                val data = this@MediaFeedRecyclerAdapter.objectList[pos]
                if (v == binding.layoutAnnouncementFooter.btnLike) {
                    listener.onLikeClicked(adapterPosition, data)
                } else if (v == binding.layoutAnnouncementFooter.btnComment) {
                    listener.onCommentClicked(adapterPosition, data)
                } else if (v == binding.layoutAnnouncementHeader.ibFollow) {
                    listener.onFollowClicked(adapterPosition, data)
                } else if (v == binding.layoutAnnouncementFooter.flFacebookCont) {
                    // The share type is the tapped view's tag parsed as an integer, so a
                    // non-numeric tag throws and the tap is dropped. The Facebook-specific text in
                    // socialMetaData is used when present, or else the plain message, and it is
                    // written into data.shareMessage before the callback.
                    val socialType = Integer.valueOf(v.tag.toString())
                    if (data.socialMetaData.shareMessages
                            .containsKey(AnnouncementData.SocialMediaType.Facebook.name)
                    ) {
                        data.shareMessage = data.socialMetaData.shareMessages[AnnouncementData.SocialMediaType.Facebook.name] as String?
                    } else
                        data.shareMessage = data.message

                    listener.onSocialShareClicked(adapterPosition, data, socialType)
                } else if (v == binding.layoutAnnouncementFooter.flLinkedInCont) {
                    // Same as for Facebook, but the share text is keyed by the LinkedIn enum name.
                    val socialType = Integer.valueOf(v.tag.toString())

                    if (data.socialMetaData.shareMessages
                            .containsKey(AnnouncementData.SocialMediaType.LinkedIn.name)
                    ) {
                        data.shareMessage = data.socialMetaData.shareMessages[AnnouncementData.SocialMediaType.LinkedIn.name] as String?
                    } else
                        data.shareMessage = data.message

                    listener.onSocialShareClicked(adapterPosition, data, socialType)
                } else if (v == binding.layoutAnnouncementFooter.flTwitterCont) {
                    // Same as for Facebook, but the share text is keyed by the Twitter enum name.
                    val socialType = Integer.valueOf(v.tag.toString())
                    if (data.socialMetaData.shareMessages
                            .containsKey(AnnouncementData.SocialMediaType.Twitter.name)
                    ) {
                        data.shareMessage = data.socialMetaData.shareMessages[AnnouncementData.SocialMediaType.Twitter.name] as String?
                    } else
                        data.shareMessage = data.message

                    listener.onSocialShareClicked(adapterPosition, data, socialType)
                } else if (v == binding.layoutAnnouncementFooter.flChatShare)
                    listener.onStemexeChatShare(adapterPosition, data)
                else if (v == binding.layoutAnnouncementFooter.flOtherShare)
                    listener.onOtherAppsShare(adapterPosition, data)
                else if (v == binding.layoutAnnouncementFooter.flShareCont)
                    listener.onShareClicked(adapterPosition, data)
                else if (v == binding.layoutAnnouncementHeader.llOptionsButtonClick) {
                    listener.onOptionsClicked(adapterPosition, data)
                } else if (v == binding.layoutAnnouncementHeader.ibMoreOptionsScheduledPost) {
                    listener.onScheduledPostOptionsClicked(adapterPosition, data)
                } else {
                    listener.onRowClicked(adapterPosition, data)
                }
            } catch (ignored: Exception) {
            }
        }

    }

    companion object {

        private const val MSG_UPDATE_SEEK_BAR = 1845
        /**
         * These view-type values are returned by getItemViewType and compared in
         * onCreateViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
