/*
 * Renders a feed of announcements in a RecyclerView using three row kinds: an optional engagement
 * card at position 0, bare media rows, and full announcement rows. Rows are backed by objectList.
 * When showHeader is on, every adapter position is one more than its objectList index, and every
 * notify call and click handler converts between the two. Binding a full row fills, in order, its
 * header, options menu, message text, tags, one attachment block, an optional link-topic strip and
 * its footer. Link previews are crawled on downloadQueue, cached, and the matching rows are then
 * rebound. Voice notes share one MediaPlayer, tracked by playingPosition and playingHolder and
 * driven by a Handler message loop that refreshes the seek bar.
 */
package com.belralor.lormetra.features.main.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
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
import com.belralor.lormetra.core.helper.utils.AppLogger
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
import com.belralor.lormetra.databinding.LayoutMediaFeedItemBinding
import com.belralor.lormetra.databinding.LayoutSupportHotlineCardBinding
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.main.blog.OperationsOnBlogsDetails
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.gson.Gson
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status

import java.util.Collections

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperationQueue

/**
 * Besides being the adapter, the class is the Handler.Callback for uiUpdateHandler, so seek-bar
 * refresh messages arrive in handleMessage below. The context is kept for inflation, Glide and
 * resources. Several click paths cast it to BaseActivity, so it must be one.
 */
class AnnouncementsRecyclerAdapter(context: Context, listener: AnnouncementsAdapterListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {

    /**
     * View-type codes are returned by getItemViewType and switched on in onCreateViewHolder. The
     * message code is the what value used on uiUpdateHandler.
     */
    companion object {
        /**
         * Full announcement row, bound by onBindViewHolder into an ItemHolder. It is also the
         * default whenever the row is neither the header nor in media design.
         */
        private const val TYPE_ITEM = 1
        /**
         * Engagement card shown only at adapter position 0, and only while showHeader is true.
         */
        private const val TYPE_HEADER = 0
        /**
         * Chosen for every non-header row when feedStreamDesign is exactly "media". Its holder
         * binds no content.
         */
        private const val TYPE_MEDIA = 2

        /**
         * Only identifies seek-bar refresh messages. updatePlayingView, handleMessage and
         * updateNonPlayingView all send or remove this same code.
         */
        private const val MSG_UPDATE_SEEK_BAR = 1845

    }

    /**
     * Called by the header card's row and button clicks. While it is null those clicks do nothing.
     */
    private var engagementCardClickListener: EngagementCardClickListener? = null

    var totalContWidth: Int = 0
    private var itemsWidth: Int = 0
    /**
     * Receives every announcement-row action. When it is null, ItemHolder.onClick returns without
     * acting, so rows become inert.
     */
    private val listener: AnnouncementsAdapterListener?
    private val context: Context
    /**
     * Backing list for all non-header rows. Index i is shown at adapter position i, or i + 1 when
     * showHeader is true. It is assigned in init, so reading it never hits an uninitialised
     * lateinit.
     */
    lateinit var objectList: ArrayList<AnnouncementData>
    private var mGson: Gson? = null
    /**
     * Read by showAnnouncementFooter to look up a stored unseen-comment count per announcement.
     */
    private val preferencesHelper: PreferencesHelper
    /**
     * When testEmpty reports it non-empty, message text, poster name and title are rebuilt with
     * highlight spans. Setting it does not rebind rows by itself.
     */
    private var searchValue: String? = null
    private val commonActions: CommonActions
    private var clicked: Boolean = false
    /**
     * Adapter position of the row whose voice note is loaded into mediaPlayer, with the header
     * counted. It is -1 when nothing is loaded. It is compared with holder.adapterPosition, so it
     * identifies the right row only while rows keep their positions.
     */
    private var playingPosition: Int = 0
    /**
     * A single player shared by every row, so only one voice note plays at a time. Starting
     * another row's audio releases the previous player first.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holder currently showing the live seek bar and pause icon. It is set on play or on rebinding
     * the playing row, and cleared when that row is recycled.
     */
    var playingHolder: ItemHolder? = null
    /**
     * Created in init with this adapter as its callback, so handleMessage runs on the thread that
     * constructed the adapter.
     */
    private val uiUpdateHandler: Handler
    /**
     * Used only inside downloadQueue operations, where it fetches link metadata synchronously.
     */
    private val mTextCrawler: TextCrawler
    /**
     * Must be set through setOnPrivatePublicClickListener before the options sheet is used. The
     * menu tags other than delete call it, and an unset lateinit throws when read.
     */
    lateinit var privatePublicTopClickListener: PrivatePublicTopClickListener
    /**
     * Passed to the options-menu builder. setAdmin sets it directly, and setGroupObject overwrites
     * it from the membership status.
     */
    private var isAdmin: Boolean = false
    /**
     * When true, getItemCount adds one row and every index/position conversion shifts by one.
     * Changing it without a full notify leaves positions out of step.
     */
    private var showHeader: Boolean = false
    /**
     * When true, the read-more indicator is never shown, however many lines the message takes.
     */
    private var isShowingScheduledPost: Boolean = false
    /**
     * Read in ItemHolder's init as well as in binding. It must therefore be set before holders are
     * created; holders created earlier keep the header and footer layout chosen at their creation.
     */
    var isViewTypeScheduledPosts: Boolean = false
    /**
     * Called when a tag chip is tapped. It may be null, in which case taps do nothing.
     */
    var tagClickListener: TagClickListener? = null
    /**
     * Catalog that a post's tagIds are resolved against. Ids with no catalog entry are not shown.
     */
    private var announcementTagsArrayList: ArrayList<AnnouncementTag>? = null
    var shouldDrawDots: Boolean = false
    /**
     * Only the exact value "media" changes row types. null, "feed" or anything else keeps
     * TYPE_ITEM rows.
     */
    var feedStreamDesign: String? = "feed"
    /**
     * Forwarded to commonActions.menuItemForAnnoucementBottomSheet when each row builds its
     * options menu.
     */
    var isFilterApplied: Boolean = false

    /**
     * checkAndShowLinkPreView stops this queue, adds a crawl operation to it and starts it again.
     * Nothing else in the adapter enqueues work.
     */
    var downloadQueue = AndroidOperationQueue("DownloadQueue")

    /**
     * Supplies the membership status used by setGroupObject, isNotSubGroupPost and the
     * active-member check in showAnnouncementFooter. When it is null, the footer check and
     * sub-group eligibility both fall back to their permissive or false defaults.
     */
    private var groupObject: Member? = null


    /**
     * Field setup only; no data is loaded here. The adapter starts empty with nothing playing.
     */
    init {

        objectList = ArrayList()
        this.listener = listener
        this.context = context
        commonActions = CommonActions(this.context)

        // -1 never equals a bound holder's adapter position, so no row starts in the playing
        // state.
        playingPosition = -1
        // Handler(Callback) attaches to the current thread's Looper, so construction must happen
        // on a Looper thread, normally the main thread.
        uiUpdateHandler = Handler(this)
        mTextCrawler = TextCrawler()

        val gson = Gson()
        // Preferences read through a fresh Gson instance, which AppPreferencesHelper uses to
        // deserialise the stored unseen-comment objects.
        preferencesHelper = AppPreferencesHelper(this.context, AppPreferencesHelper.PREF_NAME, gson)

    }

    fun setItemsWidth(width: Int) {
        itemsWidth = width
    }

    fun getItemsWidth(): Int {
        return itemsWidth
    }

    fun setEngagementCardClickListener(engagementCardClickListener: EngagementCardClickListener) {
        this.engagementCardClickListener = engagementCardClickListener
    }

    fun setOnPrivatePublicClickListener(privatePublicTopClickListener: PrivatePublicTopClickListener) {
        this.privatePublicTopClickListener = privatePublicTopClickListener
    }

    fun setOnTagClickListener(tagClickListener: TagClickListener?) {
        this.tagClickListener = tagClickListener
    }

    /**
     * Only stores the flag. The caller must trigger a full rebind so item count and positions
     * agree with it.
     */
    fun setShowHeader(value: Boolean) {
        showHeader = value
    }

    fun setIsShowingScheduledPost(value: Boolean) {
        isShowingScheduledPost = value
    }



    /**
     * Stores the reference as given; later changes to that list show up on the next bind. It does
     * not notify.
     */
    fun setAnnouncementTagsArrayList(announcementTagsArrayList: ArrayList<AnnouncementTag>?) {
        this.announcementTagsArrayList = announcementTagsArrayList
    }

    /**
     * Highlighting applies only on the next bind of each row, because this setter does not notify.
     */
    fun setSearchValue(searchValue: String?) {
        this.searchValue = searchValue
    }

    /**
     * Only stored; rows pick it up when their options menu is next built during binding.
     */
    fun setIsFilterApplied(isFilterApplied: Boolean) {


        this.isFilterApplied = isFilterApplied
    }

    fun setAdmin(adminValue: Boolean) {
        this.isAdmin = adminValue
    }

    /**
     * Replaces any value given to setAdmin, so call order between the two setters decides isAdmin.
     */
    fun setGroupObject(item: Member) {
        this.groupObject = item

        // Exact, case-sensitive match. A status of "admin" yields false here, while
        // isNotSubGroupPost compares it ignoring case.
        isAdmin = groupObject?.GroupMembershipStatus == "Admin"



    }

    /**
     * Swaps in a fresh list and redraws everything.
     */
    fun setRefreshList(data: ArrayList<AnnouncementData>) {
        // clear() empties the previous list object, which matters to anyone holding it through the
        // public objectList.
        objectList.clear()
        // Shallow copy: later edits to the caller's list do not reach the adapter, but the
        // AnnouncementData objects are shared.
        objectList = ArrayList(data)

        notifyDataSetChanged()

    }

    /**
     * Appends the page to the end and redraws everything. A null argument throws at the !!.
     */
    fun loadMore(data: ArrayList<AnnouncementData>?) {
        objectList.addAll(data!!)

        notifyDataSetChanged()

    }

    /**
     * Links a Fetch Download to the attachment it belongs to, without notifying. An attachment
     * with no download yet matches by URL; once linked, it matches only by download id. The break
     * leaves only the inner loop, so every announcement is scanned. An attachment whose URL
     * appears in two posts gets the download in both.
     */
    fun addDownload(download: Download) {
        if (objectList.size > 0) {
            for (data: AnnouncementData in objectList) {
                if (data.attachedFiles != null && data.attachedFiles.size > 0) {
                    for (attachment: Attachment in data.attachedFiles) {
                        // Example: attachment downloadUrl equals download.url and download is
                        // null, so it is linked. A second call with the same id then takes the
                        // else branch and refreshes the stored object.
                        if (attachment.download == null) {
                            if (download.url == attachment.downloadUrl) {
                                attachment.download = download
                                break
                            }
                        } else {
                            // After linking, the URL is no longer compared, so a new download for
                            // the same URL with a different id is not picked up here.
                            if (attachment.download.id == download.id) {
                                attachment.download = download
                                break
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Stores the latest download state and rebinds just that row, so the progress views in
     * showVideoView, showAudioView or showFilesView redraw. It stops at the first attachment whose
     * linked download id matches, and unlinked attachments are skipped.
     */
    fun updateDownload(download: Download) {
        if (objectList.size > 0) {
            val size = objectList.size

            for (i in 0 until size) {
                val data = objectList[i]
                if (data.attachedFiles != null && data.attachedFiles.size > 0) {
                    for (attachment: Attachment in data.attachedFiles) {

                        if (attachment.download != null) {
                            if (attachment.download.id == download.id) {
                                attachment.download = download

                                // Converts the list index to an adapter position, e.g. index 2
                                // with the header shown is position 3.
                                notifyItemChanged(if (showHeader) i + 1 else i)
                                return
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * TYPE_HEADER and TYPE_MEDIA get their own holders. Every other code, TYPE_ITEM included, gets
     * an ItemHolder, so holder is always assigned before the !!.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {

            TYPE_HEADER -> {
                val binding = LayoutSupportHotlineCardBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                holder = RecyclerItemEngagementCardsViewHolder(binding)
            }
            TYPE_MEDIA -> {
                val binding = LayoutMediaFeedItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                holder = MediaViewHolder(binding)

            }
            else -> {
                val binding = LayoutItemGroupAnnouncementBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                holder = ItemHolder(binding)
            }
        }
        return holder!!
    }

    /**
     * Header and media rows bind nothing; every other holder is treated as ItemHolder. Any
     * exception thrown while binding is caught and dropped, so a row can keep whatever views the
     * failing step had not yet reset.
     */
    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holders is RecyclerItemEngagementCardsViewHolder) {
                // do nothing
                return
            } else if (holders is MediaViewHolder) {
                // media items have no bound content
            } else {
                // getData maps the adapter position back to a list index, subtracting one when the
                // header is shown.
                val data: AnnouncementData = getData(position)

                val holder = holders as ItemHolder

                var showingAttachedFile = false

                // The row's root view carries its AnnouncementData as tag.
                holder.binding.root.setTag(data)

                /** Determine whether to show Header Object or not according to viewType */


                if (!isViewTypeScheduledPosts) {
                    // Scheduled-post lists skip the normal header. showScheduledAnnouncementHeader
                    // fills the schedule time further down instead.
                    showAnnouncementHeader(holder, data)
                }

                /** Show Menu Options Button*/

                holder.binding.layoutAnnouncementHeader.ivMore.setVisibility(View.VISIBLE)



                // The menu is rebuilt on every bind from the item and the current admin and filter
                // flags. The list captured by the click lambda below is the one from this bind.
                val optionsMenuItems = commonActions.menuItemForAnnoucementBottomSheet(
                    data,
                    position,
                    isFilterApplied,
                    isAdmin,
                    isNotSubGroupPost(data)
                )
                // A row with no permitted actions hides the more button entirely. It is shown
                // again on the next bind that yields items.
                if (optionsMenuItems.size == 0) {
                    holder.binding.layoutAnnouncementHeader.ivMore.setVisibility(View.GONE)
                }

                holder.binding.layoutAnnouncementHeader.ivMore.setOnClickListener {
                    showOptionsSheet(data, optionsMenuItems, position)
                }



                /** Announcement Post Message if exist */
                holder.binding.ivReadMore.setVisibility(View.GONE)
                // ivReadMore was reset to GONE just above, so a recycled holder never keeps the
                // previous item's read-more state.
                if (!CommonObjects.testEmpty(data.message)) {
                    holder.binding.tvContent.setVisibility(View.VISIBLE)
                    val htmlPost = data.message
                    // The safe cast plus !! throws if tvContent is not a TextView, and the
                    // bind-level catch then swallows it.
                    val tvName = holder.binding.tvContent as? TextView
                    tvName!!.movementMethod = LinkMovementMethod.getInstance()
                    holder.binding.tvContent.setVisibility(View.VISIBLE)
                    holder.binding.tvContent.setText(
                        commonActions.convertTextCompleteFormating(
                            htmlPost, this.context, holder.binding.tvContent
                        )
                    )


                    /** Show Magnified Search Items */
                    if (!CommonObjects.testEmpty(searchValue)) {
                        // With a search active, the formatted text set above is replaced by plain
                        // converted text with highlight spans, so rich formatting is not shown
                        // while searching.
                        var spannableBuilder = SpannableStringBuilder()
                        commonActions.PopulateName_Search(
                            searchValue!!,
                            commonActions.convertTextSimple(htmlPost).toString(),
                            spannableBuilder,
                            commonActions.getResourceColor(R.color.colorSearchHighlight)
                        )
                        holder.binding.tvContent.setText(SpannableString(spannableBuilder))
                    }


                    // Link taps in the message go to listener.onLinkClicked with the tapped URL.
                    // Returning true reports the tap as handled.
                    BetterLinkMovementMethod.linkify(Linkify.ALL, holder.binding.tvContent)
                        .setOnLinkClickListener(BetterLinkMovementMethod.OnLinkClickListener { _, url ->
                            listener?.onLinkClicked(url)
                            true
                        })
                    // Check if we need to enable or disable read more button
                    holder.binding.tvContent.post {
                        // lineCount is only valid after layout, hence the post. Example: a message
                        // wrapping to 5 lines shows read-more unless scheduled posts are being
                        // shown.
                        if (holder.binding.tvContent.lineCount > 3 && !isShowingScheduledPost
                        ) {
                            holder.binding.ivReadMore.setVisibility(View.VISIBLE)
                        }
                    }

                } else {
                    // Empty message: the text view is hidden rather than left with a previous
                    // item's content.
                    holder.binding.tvContent.setVisibility(View.GONE)
                }


                // Hidden on every bind. showTagsRecyclerView also hides it when no tags match.
                holder.binding.tvPostedFor.setVisibility(View.GONE)
                /** show list of tags/Emjois That are used in this post */
                showTagsRecyclerView(holder, data, position)

                /** Hide All Attachment Items to clean the screen */
                holder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.GONE)
                // Every attachment container is hidden first because holders are recycled. Each
                // branch below reopens only the container it fills, so no stale attachment from
                // another post stays visible.
                holder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(View.GONE)
                holder.binding.layoutAttachmentTechnadopMaterial.flTopicImageCont.setVisibility(View.GONE)
                holder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.setVisibility(View.GONE)
                holder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.GONE)
                holder.binding.layoutAttachmentMedia.flMediaCont.setVisibility(View.GONE)
                holder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.GONE)
                holder.binding.layoutLinkTopic.layoutLinkPreview.setVisibility(View.GONE)

                /* Show the attached file by its type.
                 * Without attached files, fall back to Technadopt data or a link preview of the message */

                if (data.attachedFiles != null && data.attachedFiles.size > 0) {
                    // Shown here, but showImageView, showVideoView and showAudioView hide it
                    // again; only showFilesView keeps it.
                    holder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(
                        View.VISIBLE
                    )
                    // False means an attachment or Technadopt block occupies the row. The
                    // extraData step below then keeps its link topic to the small strip.
                    showingAttachedFile = false
                    when {
                        "image" in data.attachedFiles[0].contentType -> showImageView(
                            holder,
                            data
                        )
                        "video" in data.attachedFiles[0].contentType -> showVideoView(
                            holder,
                            data
                        )
                        "audio" in data.attachedFiles[0].contentType -> showAudioView(
                            holder,
                            data
                        )
                        else -> showFilesView(holder, data)
                    }
                } else {
                    // Both lookups run on every bind. Topic data, when present, is drawn ahead of
                    // the material object.
                    val technadoptObject = GroupsManager.getInstance().getTechnadoptDataFromAnnouncementData(data)
                    val technadoptTopicData = GroupsManager.getInstance().getTechnadoptTopicDataFromAnnouncementData(data)
                    // Topic data wins even when a material object also exists; the material view
                    // is drawn only when no topic data is found.
                    if (technadoptTopicData != null) {
                        holder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(
                            View.VISIBLE
                        )
                        showingAttachedFile = false
                        showTechnadoptTopicView(holder, technadoptTopicData)
                    } else if (technadoptObject != null) {
                        showingAttachedFile = false
                        holder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(
                            View.VISIBLE
                        )
                        showTechnadoptMaterialView(holder, technadoptObject)
                    } else {
                        // True here marks that nothing occupies the attachment area. This lets a
                        // link topic from extraData take over the Technadopt block below.
                        showingAttachedFile = true
                        val content = data.message
                        // Preview is built from the first URL found in the message, from cache or
                        // via an asynchronous crawl.
                        checkAndShowLinkPreView(holder, content, false)
                    }
                }


                // Only the first extraData entry of type TYPE_LINK_MATERIAL is used; both paths
                // below break out after it.
                if (data.extraData != null && data.extraData.size > 0) {
                    for (i in 0 until data.extraData.size) {

                        // Other extraData types are ignored by this adapter.
                        if (data.extraData[i].type == IdenediEnums.TYPE_LINK_MATERIAL) {
                            // The entry's data string is parsed as JSON. A malformed entry throws
                            // and the bind-level catch drops the rest of the bind, footer
                            // included.
                            val linkTopicModel = Gson().fromJson(
                                data.extraData[i].data,
                                LinkTopicData::class.java
                            )

                            // With no attachment drawn, the link topic is rendered as a full
                            // Technadopt topic card and the small link strip stays hidden.
                            if (showingAttachedFile) {
                                // Maps link metadata onto a topic model and flags it as a link
                                // topic. showTechnadoptTopicView then shows title, description and
                                // image, and the model becomes the container's click tag.
                                val topicModel = TechnadoptTopicModel()
                                topicModel.websiteUrl = linkTopicModel.url
                                topicModel.topicName = linkTopicModel.metadata.title
                                topicModel.topicDescription = linkTopicModel.metadata.description
                                topicModel.imageUrl = linkTopicModel.metadata.image
                                topicModel.setLinkTopic(true)
                                showTechnadoptTopicView(holder, topicModel)
                                holder.binding.layoutLinkTopic.layoutLinkPreview.setVisibility(
                                    View.GONE
                                )
                                break
                            }
                            // With an attachment present, the link topic is shown instead as the
                            // compact strip under it.
                            holder.binding.layoutLinkTopic.layoutLinkPreview.setVisibility(
                                View.VISIBLE
                            )
                            holder.binding.layoutLinkTopic.tvLinkTitle.setText(linkTopicModel.metadata.title)
                            holder.binding.layoutLinkTopic.tvLinkTitle.setText(linkTopicModel.metadata.description)
                            // Thumbnail falls back to the Technadopt drawable both while loading
                            // and on failure.
                            GlideApp.with(context)
                                .load(linkTopicModel.metadata.image)
                                .error(R.drawable.ic_technadopt)
                                .placeholder(R.drawable.ic_technadopt)
                                .into(holder.binding.layoutLinkTopic.ivLinkThumb)
                            // Opens the link through GroupsManager. The cast requires the
                            // adapter's context to be a BaseActivity, otherwise the tap throws.
                            holder.binding.layoutLinkTopic.layoutLinkPreview.setOnClickListener {
                                GroupsManager.getInstance()
                                    .onLinkClicked(linkTopicModel.url, context as BaseActivity)
                            }
                            break


                        }
                    }
                } else {
                    // Cleared on every bind without link data so recycled rows do not keep another
                    // post's strip.
                    holder.binding.layoutLinkTopic.layoutLinkPreview.setVisibility(View.GONE)
                }


                /** Announcement Bottom Actions Buttons */

                if (isViewTypeScheduledPosts) {

                    // Scheduled posts show no share footer and no like/comment/follow state; only
                    // their schedule time is filled.
                    holder.binding.layoutAnnouncementFooter.llSocialShareFooter.setVisibility(View.GONE)
                    // Runs after the body so the scheduled header's time text is set whatever
                    // happened above.
                    showScheduledAnnouncementHeader(holder, data)
                } else {

                    // Footer counts and icons come first. The social-share strip is then shown or
                    // hidden according to isPublic.
                    showAnnouncementFooter(holder, data)
                    checkAndShowSocialShareFooter(holder, data)
                }
            }
        } catch (exception: Exception) {
        }
    }


    /**
     * Opens the row's option sheet and routes the chosen tag. Most tags are forwarded unchanged to
     * privatePublicTopClickListener. "deletepost" calls the delete API directly. Any unknown tag
     * does nothing.
     */
    private fun showOptionsSheet(data: AnnouncementData, optionsMenuItems: ArrayList<AppManager.DynamicBottomSheetMenuItem>, position: Int) {
        // A service is built each time the sheet opens, because OperationsOnBlogsDetails must be
        // initialised before callDeleteBlogApi can run.
        val retrofit = StemCompRoot().getService(context, ApiURLs.getBaseUrl(false), ApiURLs.idenediAccessToken)
        // Requires the adapter context to be a BaseActivity, or opening the sheet throws.
        OperationsOnBlogsDetails.initializeObjects(context as BaseActivity,commonActions,retrofit,null,null,null)

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(context, optionsMenuItems) { menuItem ->
            when (menuItem.tag) {
                "manageTags" -> privatePublicTopClickListener.privatePublicTopClick(position, "manageTags", data)
                "sendToTop" -> privatePublicTopClickListener.privatePublicTopClick(position, "sendToTop", data)
                "makePublic" -> privatePublicTopClickListener.privatePublicTopClick(position, "makePublic", data)
                "makePrivate" -> privatePublicTopClickListener.privatePublicTopClick(position, "makePrivate", data)
                "deletepost" -> if (!CommonObjects.testEmpty(data.subGroupId)) {
                    // For a sub-group post the target id is the group's idenedi, an underscore and
                    // the sub-group id. Example: group "G1", sub-group "S9" gives "G1_S9".
                    val groupSubGroupIdenediID = GroupsManager.getInstance().lormetraGroupObject.idenedi + "_" + data.subGroupId
                    OperationsOnBlogsDetails.callDeleteBlogApi(groupSubGroupIdenediID, position, data.instanceId)
                } else {
                    // Posts without a sub-group id are deleted under the group's own idenedi.
                    OperationsOnBlogsDetails.callDeleteBlogApi(GroupsManager.getInstance().lormetraGroupObject.idenedi, position, data.instanceId)
                }

                "editmetadata" -> privatePublicTopClickListener.privatePublicTopClick(position, "editmetadata", data)
            }
        }
    }

    /**
     * True only when all of these hold: groupObject has a non-empty membership status, the user is
     * an admin (compared ignoring case) or the post's author, and the post has no sub-group id.
     * The result is passed to the menu builder.
     */
    private fun isNotSubGroupPost(data: AnnouncementData): Boolean {
        var isNotSubGroupPost = false
        if (groupObject != null && !CommonObjects.testEmpty(groupObject?.GroupMembershipStatus)) {
            // Identity is compared with postedBy ignoring case, so an author sees the same result
            // as an admin.
            if (groupObject?.GroupMembershipStatus.equals("admin", ignoreCase = true) || UserConfig.getInstance().getIdentity().equals(data.postedBy, ignoreCase = true)) {
                // Only a null subGroupId counts. Any value, even an empty one, makes the result
                // false.
                if (data.subGroupId == null) {
                    isNotSubGroupPost = true
                }
            }
        }
        return isNotSubGroupPost
    }

    /**
     * Returns the video URL, or "" when the object is null or its URL is empty. Callers test for
     * empty before comparing.
     */
    private fun getTechnadopVideoUrlIfHave(technadoptObject: TechnadoptTopicFileModel?): String {
        return if (technadoptObject != null && !CommonObjects.testEmpty(technadoptObject.videoURL)) {
            technadoptObject.videoURL
        } else ""
    }

    /**
     * Fills the scheduled-post header with a localised date and time, or the literal "Draft" when
     * no schedule is stored.
     */
    private fun showScheduledAnnouncementHeader(
        holder: ItemHolder,
        data: AnnouncementData
    ) {
        val displayTime: String
        // The schedule string is parsed as ISO-8601 and shifted from UTC to local time before
        // formatting.
        if (!CommonObjects.testEmpty(data.schecdualedOn)) {

            val dateTime = DateTimeUtils.UTCDateToLocal(
                DateTimeUtils.iso8601ToJavaDate(
                    data.schecdualedOn
                )
            )
            // formatDate codes 9 and 5 give the time and date parts, joined as date, the text_on
            // string, then time.
            val timePart = CommonObjects.formatDate(9, dateTime)
            val datePart = CommonObjects.formatDate(5, dateTime)
            val connector = commonActions.getResourceString(R.string.text_on)
            displayTime =
                String.format("%s " + connector + " %s", datePart, timePart)
        } else {
            // A missing schedule shows "Draft".
            displayTime = "Draft"
        }


        holder.binding.layoutAnnouncementHeader.tvSchedulePostsTimeDate.setText(displayTime)

    }

    /**
     * Shows the share strip only for public posts and ticks each network the current user already
     * shared to. Every tick is hidden first because holders are recycled.
     */
    private fun checkAndShowSocialShareFooter(itemHolder: ItemHolder, dataObject: AnnouncementData) {
        // Hidden up front so a private post never shows the strip left from a recycled public one.
        itemHolder.binding.layoutAnnouncementFooter.llSocialShareFooter.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncementFooter.ivFbSharedTick.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncementFooter.ivLinkedInSharedTick.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncementFooter.ivTwitterSharedTick.setVisibility(View.GONE)
        // Private posts keep everything hidden.
        if (dataObject.isPublic) {
            itemHolder.binding.layoutAnnouncementFooter.llSocialShareFooter.setVisibility(View.VISIBLE)
            val sharedMediaTypes = dataObject.sharedByMeOn
            // Each entry switches on one tick; networks absent from sharedByMeOn stay hidden.
            for (type in sharedMediaTypes) {
                when (type) {
                    AnnouncementData.SocialMediaType.Facebook -> itemHolder.binding.layoutAnnouncementFooter.ivFbSharedTick.setVisibility(View.VISIBLE)
                    AnnouncementData.SocialMediaType.LinkedIn -> itemHolder.binding.layoutAnnouncementFooter.ivLinkedInSharedTick.setVisibility(View.VISIBLE)
                    AnnouncementData.SocialMediaType.Twitter -> itemHolder.binding.layoutAnnouncementFooter.ivTwitterSharedTick.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Draws follow state, comment count with unread marker, and like count with liked state. For
     * public posts it also hides commenting and follow when the signed-in non-guest user is not an
     * active member.
     */
    private fun showAnnouncementFooter(itemHolder: ItemHolder, dataObject: AnnouncementData) {

        // The follow icon sits in the header layout but is set here together with the other
        // engagement state.
        if (dataObject.isListenedByMe) {
            itemHolder.binding.layoutAnnouncementHeader.ibFollow.setImageDrawable(
                commonActions.getResourceDrawable(
                    R.drawable.ic_follow_filled_green
                )
            )
        } else {
            itemHolder.binding.layoutAnnouncementHeader.ibFollow.setImageDrawable(
                commonActions.getResourceDrawable(
                    R.drawable.ic_follow_outlined_green
                )
            )
        }

        // Reset to the normal comment icon before the unread check, so a recycled row does not
        // keep an unread marker.
        itemHolder.binding.layoutAnnouncementFooter.btnComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_comment_green,
            0,
            0,
            0
        )
        // The unread marker is looked up only for posts that have at least one comment; zero or
        // negative counts show "0".
        if (dataObject.numberOfComments > 0) {
            var fomatedCount = dataObject.numberOfComments.toString()

            itemHolder.binding.layoutAnnouncementFooter.btnComment.setText(fomatedCount)
            // Preference key is the comment-notification prefix followed by the instanceId, e.g.
            // the prefix plus "a1b2".
            val withId =
                IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT + dataObject.instanceId
            // Reads the stored object for this post. A missing entry gives null and the normal
            // icon stays.
            val data = preferencesHelper.getObjectByClass(
                withId,
                UnSeenAnnouncementCommentData::class.java
            )
            // Only a positive stored count switches to the unread icon.
            if (data != null) {
                if (data.unSeenAnnouncementCommentsCount > 0) {
                    itemHolder.binding.layoutAnnouncementFooter.btnComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_comment_green_unread,
                        0,
                        0,
                        0
                    )
                }
            }
        } else {
            itemHolder.binding.layoutAnnouncementFooter.btnComment.setText("0")
        }

        // Zero or negative like counts display as "0".
        var fomatedCount: String = "0"

        if (dataObject.likes > 0) {
            fomatedCount = dataObject.likes.toString()
        }

        itemHolder.binding.layoutAnnouncementFooter.btnLike.setText(fomatedCount)
        if (dataObject.isLikedByMe) {
            itemHolder.binding.layoutAnnouncementFooter.btnLike
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_like_filled_green,
                    0,
                    0,
                    0
                )
        } else {
            itemHolder.binding.layoutAnnouncementFooter.btnLike
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_like_outlined_green,
                    0,
                    0,
                    0
                )
        }

        // Only public posts are checked. Active means status "Member" with a group object present,
        // or status "Admin". Example: status "Pending" is inactive.
        if (dataObject.isPublic) {
            /** Inactive Member checks */
            val isMemberActive = (groupObject != null && !CommonObjects.testEmpty(groupObject?.GroupMembershipStatus)
                    && groupObject?.GroupMembershipStatus == "Member") || groupObject?.GroupMembershipStatus == "Admin"

            // Guests and rows without a group object keep every control. Only a signed-in inactive
            // member loses comment and follow.
            if (!UserConfig.getInstance().isGuestLogIn && groupObject != null && !isMemberActive) {

                itemHolder.binding.layoutAnnouncementFooter.btnComment

                    .setVisibility(View.GONE)
                itemHolder.binding.layoutAnnouncementHeader.ibFollow.setVisibility(View.GONE)

                itemHolder.binding.layoutAnnouncementFooter.btnComment.setClickable(false)
                itemHolder.binding.layoutAnnouncementFooter.btnComment.setFocusable(false)
                // View.setForeground exists from API 23, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemHolder.binding.layoutAnnouncementFooter.btnComment.setForeground(null)
                }
            }
        }


    }


    /**
     * Fills avatar, poster name and title, with search highlighting, and the posted time. The time
     * shows one format for posts from the current period and another otherwise.
     */
    private fun showAnnouncementHeader(itemHolder: ItemHolder, dataObject: AnnouncementData) {
        // Show Image
        var postedBy = dataObject.postedByDetails.fullName
        val actions = CommonActions(context)
        // Initials of the poster's name build the text drawable used as Glide placeholder and
        // error image, so a missing photo still shows initials.
        val name = CommonObjects.getNameInitials(postedBy)
        val textDrawable = actions.getTextDrawable(name) as Drawable
        // Loads the profile image into the header avatar, replacing the initials once it arrives.
        GlideApp.with(context)
            .load(dataObject.postedByDetails.profileImageUrl)
            .error(textDrawable)
            .placeholder(textDrawable)
            .into(itemHolder.binding.layoutAnnouncementHeader.ivGroup)

        //Show posted by and time
        val customTitle = if (GroupsManager.getInstance().isLanguageAr())
            "عضو فريق"
        else
            "Member"

        // A stored title wins; otherwise a fixed label is shown, Arabic when GroupsManager reports
        // Arabic and "Member" otherwise.
        val postedByTitle = if (!CommonObjects.testEmpty(dataObject.postedByTitle)) {
            dataObject.postedByTitle
        } else {
            customTitle
        }
        itemHolder.binding.layoutAnnouncementHeader.tvPostedBy.setText(postedBy)
        itemHolder.binding.layoutAnnouncementHeader.tvTitle.setText(postedByTitle)
        // Both name and title are rebuilt with highlight spans over the plain text set just above.
        if (!CommonObjects.testEmpty(searchValue)) {
            var spannableBuilder = SpannableStringBuilder()
            commonActions.PopulateName_Search(
                searchValue!!,
                postedBy,
                spannableBuilder,
                commonActions.getResourceColor(R.color.colorSearchHighlight)
            )
            itemHolder.binding.layoutAnnouncementHeader.tvPostedBy.setText(SpannableString(spannableBuilder))

            spannableBuilder = SpannableStringBuilder()
            commonActions.PopulateName_Search(
                searchValue!!,
                postedByTitle,
                spannableBuilder,
                commonActions.getResourceColor(R.color.colorSearchHighlight)
            )
            itemHolder.binding.layoutAnnouncementHeader.tvTitle.setText(SpannableString(spannableBuilder))
        }

        // time
        val displayTime: String
        // Posted time is parsed from ISO-8601 and shifted from UTC to local time.
        val dateTime = DateTimeUtils.UTCDateToLocal(
            DateTimeUtils.iso8601ToJavaDate(
                dataObject.postedOn
            )
        )
        val currentDate = DateTimeUtils.nowUTC()
        val postedAgo = CommonObjects.formatDate(12, dateTime)
        // When formatDate code 1 gives the same string for now and for the post, the code 5 format
        // is shown; otherwise the code 12 format.
        if (CommonObjects.formatDate(1, currentDate) == CommonObjects.formatDate(1, dateTime)
        ) {
            displayTime = CommonObjects.formatDate(5, dateTime)
        } else {
            displayTime = postedAgo
        }

        itemHolder.binding.layoutAnnouncementHeader.tvTime.setText(displayTime)
        // This button stays hidden in the normal header; options open through llOptionsButtonClick
        // instead.
        itemHolder.binding.layoutAnnouncementHeader.ibMoreOptions.setVisibility(View.GONE)
    }

    /**
     * Shows up to six tag chips for the post, resolved against the catalog and sorted by name
     * ignoring case. The container is hidden when the post has no tag ids, the catalog is empty,
     * or no id matches.
     */
    private fun showTagsRecyclerView(
        holder: ItemHolder,
        announcementData: AnnouncementData,
        position: Int
    ) {


        // Both a non-empty tagIds list and a non-empty catalog are needed to continue.
        if (announcementData.tagIds != null && announcementData.tagIds.size != 0) {
            if ((announcementTagsArrayList == null) || (announcementTagsArrayList!!.size == 0)) {
                holder.binding.llTagsCont.visibility = View.GONE
                return
            }
        } else {
            holder.binding.llTagsCont.visibility = View.GONE
            return
        }
        // Made visible before matching. The else branch at the end hides it again when nothing
        // matches.
        holder.binding.llTagsCont.visibility = View.VISIBLE

        // Catalog order drives collection; ids missing from the catalog are dropped silently.
        var announcementTagsObjects: ArrayList<AnnouncementTag> = ArrayList()
        for (announcementTag in announcementTagsArrayList!!) {
            if (announcementData.tagIds.contains(announcementTag.instanceId)) {
                announcementTagsObjects.add(announcementTag)
            }
        }
        // Sorting happens before the cut, so the six kept are the first six alphabetically.
        if (announcementTagsObjects.size > 0) {
            Collections.sort(announcementTagsObjects) { announcementTag1, announcementTag2 ->
                announcementTag1.name.compareTo(
                    announcementTag2.name,
                    ignoreCase = true
                )
            }
            // at most six tags are shown
            if (announcementTagsObjects.size > 6) {
                // Copies indices 0 through 5 and stops. Example: 8 matching tags keep the first 6.
                var newList: ArrayList<AnnouncementTag> = ArrayList()
                var i = 0
                while (i < announcementTagsObjects.size) {
                    newList.add(announcementTagsObjects[i])
                    // The check runs after adding, so index 5 is included before the break.
                    if (i == 5) {
                        break
                    }
                    i++
                }
                announcementTagsObjects = newList
            }
            // Old chips from a recycled holder are removed before the new ones are added.
            holder.binding.llTagsCont.removeAllViews()
            for (tagName in announcementTagsObjects) {
                // Inflated without a parent; the layout params are then set on the inner tvTag
                // view.
                val container =
                    LayoutInflater.from(context).inflate(R.layout.row_tag, null)
                var tvTitle = container.findViewById(R.id.tvTag) as TextView
                tvTitle.text = tagName.name
                val parms = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The dimension serves as the bottom and right margin, and also as the end margin
                // for right-to-left layouts.
                val rightMargin = context.resources
                    .getDimension(R.dimen._5sdp).toInt()
                parms.setMargins(0, 0, rightMargin, rightMargin)
                parms.setMarginEnd(rightMargin)
                tvTitle.layoutParams = parms
                // The listener gets the bind-time position, which includes the header offset.
                tvTitle.setOnClickListener {
                    if (tagClickListener != null) {
                        tagClickListener!!.clickListener(
                            announcementData,
                            tagName,
                            position
                        )
                    }
                }

                holder.binding.llTagsCont.addView(container)
            }
        } else {
            // No catalog match: both the tag container and the posted-for label are hidden.
            holder.binding.tvPostedFor.visibility = View.GONE
            holder.binding.llTagsCont.visibility = View.GONE
        }
    }


    /**
     * Draws the link preview card when the model has a non-empty finalUrl. A cached model without
     * one draws nothing. The image area appears only when the image URL passes isValidUrl.
     */
    private fun showLinkPreview(
        itemHolder: ItemHolder,
        linkMetaDataModel: LinkMetaDataModel?,
        isForTechnadopt: Boolean
    ) {

        // Any other model leaves the preview container hidden as onBindViewHolder set it.
        if (linkMetaDataModel != null && !CommonObjects.testEmpty(linkMetaDataModel.finalUrl)) {


            itemHolder.binding.flAttachments.setVisibility(View.VISIBLE)
            itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(View.GONE)
            itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.VISIBLE)

            // The image area starts hidden and is reopened only after the image URL is validated
            // below.
            itemHolder.binding.layoutAttachmentLinkPreview.flImageCont.setVisibility(View.GONE)

            itemHolder.binding.layoutAttachmentLinkPreview.tvPreviewTitle.setText(linkMetaDataModel.title)
            itemHolder.binding.layoutAttachmentLinkPreview.tvDesc.setText(linkMetaDataModel.description)
            // finalUrl is stored as the tag; ItemHolder.onClick passes it to
            // listener.onLinkClicked.
            itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setTag(linkMetaDataModel.finalUrl)
            itemHolder.binding.layoutAttachmentLinkPreview.ivTechnadoptLinkPreview.setVisibility(View.GONE)
            // Technadopt previews force mediaType to "video" and prefer the matching video title.
            // They borrow its default thumbnail when the crawl found no image.
            if (isForTechnadopt) {
                linkMetaDataModel.mediaType = "video"
                val techadopDataObject: TechnadoptTopicFileModel? =
                    getTechnadoptDataForLinkPreviewByUrl(linkMetaDataModel.finalUrl)
                if (techadopDataObject != null) {
                    itemHolder.binding.layoutAttachmentLinkPreview.tvPreviewTitle.setText(techadopDataObject.videoTitle)
                    // The metadata image is kept when present; the Technadopt thumbnail is only a
                    // fallback.
                    if (CommonObjects.testEmpty(linkMetaDataModel.imageUrl)) {
                        linkMetaDataModel.imageUrl =
                            techadopDataObject.defaultThumbnail

                    }
                }
                itemHolder.binding.layoutAttachmentLinkPreview.ivTechnadoptLinkPreview.setVisibility(
                    View.VISIBLE
                )
            }
            val imageUrl = linkMetaDataModel.imageUrl
            // An invalid image URL leaves a text-only preview, since the image area is still
            // hidden.
            if (!CommonObjects.isValidUrl(imageUrl)) {
                return
            }
            itemHolder.binding.layoutAttachmentLinkPreview.flImageCont.setVisibility(View.VISIBLE)

            // A mediaType containing "video" adds a play overlay on the thumbnail.
            if ("video" in linkMetaDataModel.mediaType) {
                itemHolder.binding.layoutAttachmentLinkPreview.ivVideoIcon.setVisibility(View.VISIBLE)
            } else {
                itemHolder.binding.layoutAttachmentLinkPreview.ivVideoIcon.setVisibility(View.GONE)
            }

            // On load failure the listener hides the image area, so a broken image leaves a
            // text-only card.
            GlideApp.with(context)
                .load(imageUrl)
                .addListener(LinkPreviewRequestListener(itemHolder))
                .into(itemHolder.binding.layoutAttachmentLinkPreview.ivPreview)
        }
    }


    /**
     * Runs on the UI thread after a crawl succeeds and rebinds every row whose preview source is
     * urlString; the rebind then finds the cached metadata. Technadopt rows match on their video
     * URL. Other rows match when they have a message, no attachments, and the message's first URL
     * equals urlString.
     */
    private fun updateDataForLinkPreview(urlString: String) {
        if (objectList.size > 0) {
            val size = objectList.size
            for (i in 0 until size) {
                val data = objectList[i]
                // Rows with a Technadopt object are matched only by video URL, never by message
                // text.
                val technadoptObject = GroupsManager.getInstance().getTechnadoptDataFromAnnouncementData(data)
                if (technadoptObject != null) {
                    val videoUrl = getTechnadopVideoUrlIfHave(technadoptObject)
                    if (!CommonObjects.testEmpty(videoUrl)) {
                        if (videoUrl == urlString) {
                            notifyItemChanged(if (showHeader) i + 1 else i)
                        }
                    }
                } else {
                    // Mirrors the fallback condition in onBindViewHolder, so only rows that would
                    // show a message preview are rebound.
                    if (!CommonObjects.testEmpty(data.message) && (data.attachedFiles == null || data.attachedFiles.size == 0)) {
                        val links: ArrayList<String>? = SearchUrls.matches(data.message)
                        if ((links != null) && (links.size != 0)) {
                            // No break: every row sharing this first URL is rebound.
                            if (links[0] == urlString) {
                                notifyItemChanged(if (showHeader) i + 1 else i)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first announcement's Technadopt object whose video URL equals the given URL, or
     * null when the list is empty.
     */
    private fun getTechnadoptDataForLinkPreviewByUrl(url: String): TechnadoptTopicFileModel? {
        var dataObject: TechnadoptTopicFileModel? = null
        if (objectList.size > 0) {
            val size = objectList.size
            for (i in 0 until size) {
                val data: AnnouncementData = objectList[i]
                dataObject =  GroupsManager.getInstance().getTechnadoptDataFromAnnouncementData(data)
                if (dataObject != null) {
                    val videoUrl = getTechnadopVideoUrlIfHave(dataObject)
                    if (!CommonObjects.testEmpty(videoUrl)) {
                        if (videoUrl == url) {
                            return dataObject
                        }
                    }
                }
            }
        }
        return dataObject
    }

    /**
     * Shows a preview for the first URL in the content: from cache at once, or after a background
     * crawl refreshes the row.
     */
    private fun checkAndShowLinkPreView(itemHolder: ItemHolder, content: String, isForTechnadopt: Boolean) {
        // Empty content or no detected URL leaves the preview hidden.
        if (CommonObjects.testEmpty(content)) {
            return
        }
        // SearchUrls finds the URLs. Example: a message with two URLs previews only the first.
        val links: ArrayList<String>? = SearchUrls.matches(content)
        if ((links == null) || (links.size == 0)) {
            return
        }
        // The original URL, not the crawler's finalUrl, is the cache key for both lookup and
        // storage.
        val firstUrl = links[0]
        // check for cache
        if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache().hasURLInMemoryCache(firstUrl)) {
            // Any cache hit returns without crawling, including the empty model stored after a
            // failed crawl, so failed URLs are not retried.
            val data: LinkMetaDataModel? = LinkPreviewManager.sharedInstance().getmLinkPreviewCache().getLinkMetaDataModelFromMemoryCache(firstUrl)
            if (data != null) {
                showLinkPreview(itemHolder, data, isForTechnadopt)
            }
            return
        }

        // The queue is stopped while the operation is added and started again at the end of the
        // method.
        downloadQueue.stop()

        // The crawler runs synchronously inside the queue operation, off the UI thread. On success
        // the metadata is cached under firstUrl and matching rows are refreshed on the UI thread.
        // On failure an empty model is cached under firstUrl.
        downloadQueue.addOperation { queue, bundle ->
            var previewURL = firstUrl
            // Blocks inside the operation until the crawler returns its result.
            val previewData = mTextCrawler.getLinkPreviewWithoutAsync(previewURL)
            if (previewData.isSuccess) {
                // Takes the first crawled image, or an empty string when none was found, as the
                // image URL.
                val linkMetaDataModel = LinkMetaDataModel(previewData.title, previewData.description, previewData.url, previewData.finalUrl,
                    if (previewData.images.size == 0) "" else previewData.images.get(0) as String,
                    previewData.mediaType)
                // Stored before the UI refresh is posted, so the rebinds triggered next find the
                // entry in cache.
                LinkPreviewManager.sharedInstance().getmLinkPreviewCache().putLinkMetaDataModelInMemoryCache(firstUrl, linkMetaDataModel)
                // Adapter notifications must happen on the UI thread, so the refresh is posted
                // there.
                AndroidOperation.runOnUiThread {
                    updateDataForLinkPreview(firstUrl)
                }
            } else {
                // No UI refresh on failure; the row keeps its hidden preview and later binds hit
                // this cached entry.
                LinkPreviewManager.sharedInstance().getmLinkPreviewCache().putLinkMetaDataModelInMemoryCache(firstUrl, LinkMetaDataModel())
            }
        }

        // Restarts the queue so the newly added operation runs.
        downloadQueue.start()
    }

    /**
     * Shows the first attachment as an image, with no play button and no progress views. The file
     * container that onBindViewHolder opened is closed again here.
     */
    private fun showImageView(
        itemHolder: ItemHolder,
        dataObject: AnnouncementData
    ) {

        // Every other attachment container is hidden so only the media block shows.
        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.ivAttached.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAttachmentMedia.ivAlphaOverlay.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.setVisibility(View.GONE)
        // Only the first attachment is displayed, even when several are attached.
        val attachment = dataObject.attachedFiles[0]
        // The attachment is stored as the media container's tag; onClick itself reads the row's
        // data instead.
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.tag = attachment
        val defaultImage =
            commonActions.getResourceDrawable(R.drawable.img_loading)
        // Loads the remote download URL, with the loading drawable as placeholder and as error
        // image.
        GlideApp.with(context)
            .load(attachment.downloadUrl)
            .placeholder(defaultImage)
            .error(defaultImage)
            .into(itemHolder.binding.layoutAttachmentMedia.ivAttached)
    }

    /**
     * Shows the first attachment as a video thumbnail with a play or download button. For files
     * not stored locally it reflects the linked download's state.
     */
    private fun showVideoView(
        itemHolder: ItemHolder,
        dataObject: AnnouncementData
    ) {
        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAttachmentMedia.ivAttached.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAttachmentMedia.ivAlphaOverlay.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.setVisibility(View.GONE)
        // Only the first attachment is shown.
        val attachment = dataObject.attachedFiles[0]
        val videoDisplayPath = attachment.downloadUrl
        // The thumbnail comes from the local file when present, otherwise from the remote URL.
        val finalDisplayedPath =
            if (attachment.isFileExistLocally) attachment.fileStreamPath.path else videoDisplayPath

        // The listener returns false in both callbacks, so Glide's default success and error
        // handling applies.
        GlideApp.with(context)
            .load(finalDisplayedPath)
            .addListener(VideoViewRequestListener())
            .into(itemHolder.binding.layoutAttachmentMedia.ivAttached)
        // Local files get the play icon and no download state; otherwise the download icon shows
        // and download status overlays it.
        if (attachment.isFileExistLocally) {
            itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setImageDrawable(
                commonActions.getResourceDrawable(
                    R.drawable.ic_video_play_white
                )
            )
        } else {
            itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setImageDrawable(
                commonActions.getResourceDrawable(
                    R.drawable.ic_video_download
                )
            )
            // show downloading
            if (attachment.download != null) {
                // download.status must be non-null; the !! throws otherwise and the bind-level
                // catch drops the rest of the bind.
                val download = attachment.download
                // Statuses not listed here leave the download icon showing with no progress view.
                when (download.status!!) {
                    // A finished download keeps the play button visible and hides the spinner.
                    Status.COMPLETED -> {
                        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.VISIBLE)
                        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.setVisibility(View.GONE)
                    }
                    // Shows the circular progress at download.progress and clears the thumbnail
                    // while downloading.
                    Status.DOWNLOADING -> {
                        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.GONE)
                        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.setVisibility(View.VISIBLE)
                        itemHolder.binding.layoutAttachmentMedia.cprDownloadingMedia.progress = download.progress
                        itemHolder.binding.layoutAttachmentMedia.ivAttached.setImageBitmap(null)
                    }
                    // QUEUED and ADDED both show the indeterminate progress bar in place of the
                    // button.
                    Status.QUEUED -> {
                        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.GONE)
                        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.setVisibility(View.VISIBLE)
                    }
                    Status.ADDED -> {
                        itemHolder.binding.layoutAttachmentMedia.ibVideoPlay.setVisibility(View.GONE)
                        itemHolder.binding.layoutAttachmentMedia.progressBarMedia.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    /**
     * Shows a Technadopt topic card: name, description in the size line, and image. It stores the
     * model as the click tag that onClick forwards to onTechnadoptAttachmentClicked.
     */
    private fun showTechnadoptTopicView(
        itemHolder: ItemHolder,
        topicModel: TechnadoptTopicModel
    ) {
        // Reopens the attachments frame, which other blocks may have left hidden.
        itemHolder.binding.flAttachments.setVisibility(View.VISIBLE)

        itemHolder.binding.layoutAttachmentMedia.flMediaCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(
            View.VISIBLE
        )

        val fileName: String

        // An empty topic name hides the name line instead of showing blank text.
        if (!CommonObjects.testEmpty(topicModel.topicName)) {
            fileName = topicModel.topicName
        } else {
            fileName = ""
        }

        var internalUrl = ""
        if (!CommonObjects.testEmpty(topicModel.websiteUrl)) {
            internalUrl = topicModel.websiteUrl
        }

        // The description is shown in the file-size TextView; an empty description leaves that
        // line hidden.
        val externalUrl: String = topicModel.topicDescription

        if (CommonObjects.testEmpty(fileName)) {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileName.setVisibility(View.GONE)
        } else {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileName.setText(fileName)
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileName.setVisibility(View.VISIBLE)
        }
        itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileSize.setVisibility(View.GONE)
        // The line was hidden just above and is reopened only for non-empty text.
        if (!CommonObjects.testEmpty(externalUrl)) {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileSize.setVisibility(
                View.VISIBLE
            )
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileSize.setText(externalUrl)
        }
        // The tag is what ItemHolder.onClick forwards to listener.onTechnadoptAttachmentClicked.
        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setTag(topicModel)

        itemHolder.binding.layoutAttachmentTechnadopMaterial.flTopicImageCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentTechnadopMaterial.ivTopicAttachmentVideoIcon.setVisibility(View.GONE)
        // The image frame opens only when the topic has an image URL.
        if (!CommonObjects.testEmpty(topicModel.imageUrl)) {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.flTopicImageCont.setVisibility(View.VISIBLE)
            GlideApp.with(context)
                .load(topicModel.imageUrl)
                .into(itemHolder.binding.layoutAttachmentTechnadopMaterial.ivTopicImage)
        }
    }

    /**
     * Shows a Technadopt material card in one of three forms. Blog or webinar shows its name and
     * size. An entry with no file size shows as a video, with its title and a thumbnail. Anything
     * else shows as a file, named "name.extension" with its size.
     */
    private fun showTechnadoptMaterialView(
        itemHolder: ItemHolder,
        technadoptObject: TechnadoptTopicFileModel
    ) {
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(
            View.VISIBLE
        )
        var showThumbnail = false

        val fileName: String?
        val fileSize: String?
        val externalUrl: String
        // Exact, case-sensitive fileType values "blog" and "webinar" select the first form.
        if (technadoptObject.fileType == "blog" || technadoptObject.fileType == "webinar") {
            fileName = technadoptObject.name
            fileSize = technadoptObject.fileSize
            externalUrl = ""
        } else {
            // An empty file size is what marks the entry as a video, enabling the thumbnail.
            if (CommonObjects.testEmpty(technadoptObject.fileSize)) {
                fileName = technadoptObject.videoTitle
                fileSize = ""
                externalUrl = technadoptObject.videoURL
                showThumbnail = true
            } else {
                // Example: name "report" with extension "pdf" is shown as "report.pdf".
                fileName = technadoptObject.name + "." + technadoptObject.fileExtension
                fileSize = technadoptObject.fileSize
                externalUrl = technadoptObject.downloadURL
            }
        }

        if (CommonObjects.testEmpty(fileName)) {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileName.setVisibility(View.GONE)
        } else {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileName.setText(fileName)
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileName.setVisibility(View.VISIBLE)
        }
        itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileSize.setVisibility(View.GONE)
        if (!CommonObjects.testEmpty(fileSize)) {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileSize.setVisibility(
                View.VISIBLE
            )
            itemHolder.binding.layoutAttachmentTechnadopMaterial.tvTechnadoptFileSize.setText(fileSize)
        }
        // This object becomes the click tag passed to onTechnadoptAttachmentClicked.
        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setTag(technadoptObject)

        itemHolder.binding.layoutAttachmentTechnadopMaterial.flTopicImageCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentTechnadopMaterial.ivTopicAttachmentVideoIcon.setVisibility(View.GONE)
        // Thumbnail and video icon appear only for the video form, and only with a non-empty
        // default thumbnail.
        if (showThumbnail && !CommonObjects.testEmpty(technadoptObject.defaultThumbnail)) {
            itemHolder.binding.layoutAttachmentTechnadopMaterial.flTopicImageCont.setVisibility(View.VISIBLE)
            itemHolder.binding.layoutAttachmentTechnadopMaterial.ivTopicAttachmentVideoIcon.setVisibility(View.VISIBLE)
            GlideApp.with(context)
                .load(technadoptObject.defaultThumbnail)
                .into(itemHolder.binding.layoutAttachmentTechnadopMaterial.ivTopicImage)
        }
    }

    /**
     * Shows the voice-note player for the first attachment. For a local file it reads the duration
     * and restores live playback state if this row is the playing one. A file not stored locally
     * shows a download icon. Download status then overlays the play button.
     */
    private fun showAudioView(
        itemHolder: ItemHolder,
        dataObject: AnnouncementData
    ) {

        // Every other container is hidden and the voice-note views are reset because holders are
        // recycled.
        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.progressBarFile.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.cprDownloadingFile.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentVoiceNote.ibAudioPlay.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAttachmentVoiceNote.progressBarVoice.setVisibility(View.GONE)
        // Progress is reset here and restored below only if this row is playing.
        itemHolder.binding.layoutAttachmentVoiceNote.sbAudio.setProgress(0)
        itemHolder.binding.layoutAttachmentVoiceNote.cprDownloadingVoice.setVisibility(View.GONE)

        // Only the first attachment is played or downloaded.
        val attachment = dataObject.attachedFiles[0]
        if (attachment.isFileExistLocally) {
            itemHolder.binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageDrawable(
                commonActions.getResourceDrawable(R.drawable.ic_attach_voice_play)
            )
            // File path string of the local attachment, used as the retriever's data source.
            val uri = Uri.fromFile(attachment.fileStreamPath).path

            // Reads duration metadata from the local file. The retriever is released in finally
            // whatever happens.
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(uri)
                val durationStr =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // Missing duration metadata gives null, the !! throws, and the error is only
                // logged; the duration text then keeps its previous value.
                val millSecond = durationStr?.toInt()
                val formattedDate =
                    CommonObjects.getHumanReadableDuration(millSecond!!.toLong())
                itemHolder.binding.layoutAttachmentVoiceNote.tvAudioDuration.setText(formattedDate)
            } catch (e: Exception) {
                AppLogger.e("Audio Error", e.toString())
            } finally {
                mmr.release()
            }

            // Rebinding the playing row re-attaches it as playingHolder, so the seek bar resumes
            // after scrolling back.
            if (itemHolder.adapterPosition == playingPosition) {
                playingHolder = itemHolder
                updatePlayingView()
            } else {
                updateNonPlayingView(itemHolder)
            }
        } else {
            // Files not stored locally show the download icon; a tap then goes to
            // onAttachmentClicked.
            itemHolder.binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageDrawable(
                commonActions.getResourceDrawable(
                    R.drawable.ic_download_file
                )
            )
        }


        // show downloading
        if (attachment.download != null) {
            // download.status must be non-null. COMPLETED and other unlisted statuses leave the
            // button as set above.
            val download = attachment.download
            when (download.status!!) {
                Status.DOWNLOADING -> {
                    itemHolder.binding.layoutAttachmentVoiceNote.ibAudioPlay.setVisibility(View.GONE)
                    itemHolder.binding.layoutAttachmentVoiceNote.cprDownloadingVoice.setVisibility(View.VISIBLE)
                    itemHolder.binding.layoutAttachmentVoiceNote.cprDownloadingVoice.progress = download.progress
                }
                Status.QUEUED -> {
                    itemHolder.binding.layoutAttachmentVoiceNote.ibAudioPlay.setVisibility(View.GONE)
                    itemHolder.binding.layoutAttachmentVoiceNote.progressBarVoice.setVisibility(View.VISIBLE)
                }
                Status.ADDED -> {
                    itemHolder.binding.layoutAttachmentVoiceNote.ibAudioPlay.setVisibility(View.GONE)
                    itemHolder.binding.layoutAttachmentVoiceNote.progressBarVoice.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Shows the file card. Several attachments show one multiple-documents row with the summed
     * size. A single attachment shows a type icon when stored locally, or a download icon
     * otherwise, plus its name, size and download state.
     */
    private fun showFilesView(
        itemHolder: ItemHolder,
        dataObject: AnnouncementData
    ) {

        itemHolder.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentMedia.flMediaCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentVoiceNote.llAudioPlayerCont.setVisibility(View.GONE)
        itemHolder.binding.layoutAttachmentLinkPreview.flLinkPreview.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.llFileCont.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setVisibility(View.VISIBLE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.progressBarFile.setVisibility(View.GONE)
        itemHolder.binding.layoutAnnouncmentAttachmentFile.cprDownloadingFile.setVisibility(View.GONE)



        // These totals are filled only when there is more than one attachment.
        var isMultiplefiles = false
        var totalFiles = 0
        var allFilesSizeString = ""
        // With several attachments the download state of individual files is not shown.
        if (dataObject.attachedFiles.size > 1) {
            isMultiplefiles = true
            itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setImageDrawable(
                commonActions.getResourceDrawable(
                    R.drawable.ic_attach_multiple_files
                )
            )
            itemHolder.binding.layoutAnnouncmentAttachmentFile.tvFileName.setText(
                commonActions.getResourceString(R.string.label_multiple_documents)
            )
            // Sizes are summed in an Int before widening to Long, so totals beyond Int.MAX_VALUE
            // wrap. Example: 1200 and 800 give 2000 bytes.
            for (attachedFile in dataObject.attachedFiles) {
                totalFiles += attachedFile.fileSize
            }
            allFilesSizeString = CommonObjects.getHumanReadableFileSize(
                false,
                totalFiles.toLong()
            )
        }


        // Single attachment: the first file decides icon, name and size.
        if (!isMultiplefiles) {
            val attachment = dataObject.attachedFiles[0]
            // Files not yet stored locally always show the download icon, whatever their type.
            if (!attachment.isFileExistLocally) {
                itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setImageDrawable(
                    commonActions.getResourceDrawable(
                        R.drawable.ic_download_file
                    )
                )
            } else {
                // Exact content-type strings pick the icon. Both Excel types share one icon, both
                // Word types share another, and unmatched types get the unknown-file icon.
                when (attachment.contentType) {
                    "application/msexcel" -> itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setImageDrawable(
                        commonActions.getResourceDrawable(
                            R.drawable.ic_attach_upload_excel
                        )
                    )
                    "application/pdf" -> itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setImageDrawable(
                        commonActions.getResourceDrawable(
                            R.drawable.ic_attach_upload_pdf
                        )
                    )
                    "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setImageDrawable(
                        commonActions.getResourceDrawable(
                            R.drawable.ic_attach_upload_word
                        )
                    )
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setImageDrawable(
                        commonActions.getResourceDrawable(
                            R.drawable.ic_attach_upload_excel
                        )
                    )
                    else -> itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setImageDrawable(
                        commonActions.getResourceDrawable(
                            R.drawable.unknownfile
                        )
                    )
                }
            }
            // Name and human-readable size come from this single attachment.
            itemHolder.binding.layoutAnnouncmentAttachmentFile.tvFileName.setText(attachment.fileName)
            val allFilesSizeStr = CommonObjects.getHumanReadableFileSize(
                false,
                attachment.fileSize.toLong()
            )
            itemHolder.binding.layoutAnnouncmentAttachmentFile.tvFileSize.setText(allFilesSizeStr)


            // show downloading
            if (attachment.download != null) {
                // Status must be non-null. COMPLETED and other unlisted statuses keep the file
                // icon visible.
                val download = attachment.download
                when (download.status!!) {
                    Status.DOWNLOADING -> {
                        itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setVisibility(View.GONE)
                        itemHolder.binding.layoutAnnouncmentAttachmentFile.cprDownloadingFile.setVisibility(
                            View.VISIBLE
                        )
                        itemHolder.binding.layoutAnnouncmentAttachmentFile.cprDownloadingFile.progress =
                            download.progress
                    }
                    Status.QUEUED -> {
                        itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setVisibility(View.GONE)
                        itemHolder.binding.layoutAnnouncmentAttachmentFile.progressBarFile.setVisibility(
                            View.VISIBLE
                        )
                    }
                    Status.ADDED -> {
                        itemHolder.binding.layoutAnnouncmentAttachmentFile.ivFile.setVisibility(View.GONE)
                        itemHolder.binding.layoutAnnouncmentAttachmentFile.progressBarFile.setVisibility(
                            View.VISIBLE
                        )
                    }
                }
            }
        } else {
            // The multiple-file row shows only the summed size computed above.
            val allFilesSizeStr = allFilesSizeString
            itemHolder.binding.layoutAnnouncmentAttachmentFile.tvFileSize.setText(allFilesSizeStr)
        }
    }

    /**
     * If the recycled row is the playing one, its playing view is reset and playingHolder is
     * dropped, which also cancels the seek-bar loop. The player itself keeps playing, and
     * showAudioView reattaches the row when it is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Compared by adapter position, the same key onClick and showAudioView use for
        // playingPosition.
        if ((playingPosition == holder.adapterPosition)) {
            playingHolder?.let { updateNonPlayingView(it) }
            playingHolder = null
        }
    }

    /**
     * Resets a row to its idle look. The seek-bar loop is cancelled only when this row is the
     * playing one, so resetting another row never stops live updates.
     */
    private fun updateNonPlayingView(holder: ItemHolder) {
        // Identity check: a different holder with the same layout does not cancel the loop.
        if (holder === playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR)
        }
        holder.binding.layoutAttachmentVoiceNote.sbAudio.setProgress(0)
        holder.binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageResource(R.drawable.ic_attach_voice_play)
    }

    /**
     * Syncs the playing row with the player: seek range, position and counter. It also starts or
     * stops the refresh loop and picks the pause or play icon. Both playingHolder and mediaPlayer
     * must be non-null, or the !! throws.
     */
    private fun updatePlayingView() {
        // The seek bar's maximum is the track duration in milliseconds, so progress maps directly
        // to currentPosition.
        playingHolder!!.binding.layoutAttachmentVoiceNote.sbAudio.setMax(mediaPlayer!!.duration)
        playingHolder!!.binding.layoutAttachmentVoiceNote.sbAudio.setProgress(mediaPlayer!!.currentPosition)
        playingHolder!!.binding.layoutAttachmentVoiceNote.tvAudioCounter.setText(
            CommonObjects.getHumanReadableDuration(
                mediaPlayer?.currentPosition!!.toLong()
            )
        )
        playingHolder!!.binding.layoutAttachmentVoiceNote.sbAudio.setEnabled(true)
        // Playing: start the loop and show pause. Paused: cancel the loop and show play.
        if ((mediaPlayer != null) && mediaPlayer!!.isPlaying) {
            // The first refresh comes after 100 ms; handleMessage keeps the loop running from
            // there.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100)
            playingHolder!!.binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageResource(
                R.drawable.ic_attach_voice_pause
            )
        } else {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR)
            playingHolder!!.binding.layoutAttachmentVoiceNote.ibAudioPlay.setImageResource(R.drawable.ic_attach_voice_play)
        }
    }

    /**
     * Creates and starts a player for the attachment's local file. When playback completes,
     * releaseMediaPlayer resets the row and frees the player.
     */
    private fun startMediaPlayer(attachedFile: Attachment) {
        // MediaPlayer.create prepares synchronously and returns null on failure. The ?. calls then
        // do nothing and no playback starts.
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(attachedFile.fileStreamPath))
        // On completion playingPosition returns to -1, so the next tap on that row starts a fresh
        // player.
        mediaPlayer?.setOnCompletionListener {
            releaseMediaPlayer()
        }
        mediaPlayer?.start()
    }


    /**
     * Lets the host release playback, for example when the list goes away; with no player it does
     * nothing.
     */
    fun stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer()
        }
    }


    /**
     * Order matters. The view is reset first, which also cancels pending MSG_UPDATE_SEEK_BAR
     * messages, so handleMessage never reads the player after it is released. playingHolder may
     * be null once its row was recycled, and playingPosition -1 marks that nothing is playing.
     */
    private fun releaseMediaPlayer() {
        playingHolder?.let { updateNonPlayingView(it) }
        mediaPlayer?.release()
        mediaPlayer = null
        playingPosition = -1
        return
    }

    /**
     * Handles the seek-bar refresh: it copies the player position to the seek bar and counter,
     * then reposts itself at once. Every path that nulls playingHolder or mediaPlayer first
     * removes pending messages, which keeps the !! reads valid.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_UPDATE_SEEK_BAR -> {
                playingHolder!!.binding.layoutAttachmentVoiceNote.sbAudio.setProgress(mediaPlayer!!.currentPosition)
                playingHolder!!.binding.layoutAttachmentVoiceNote.tvAudioCounter.setText(
                    CommonObjects.getHumanReadableDuration(
                        mediaPlayer!!.currentPosition.toLong()
                    )
                )
                // Reposted with no delay, so the loop runs until removeMessages cancels it in
                // updateNonPlayingView or updatePlayingView.
                uiUpdateHandler.sendEmptyMessage(MSG_UPDATE_SEEK_BAR)
                return true
            }
        }
        // Unknown message codes return false so the Handler's own handling applies.
        return false
    }

    /**
     * Maps an adapter position to a list item. It is never called for the header position, since
     * header holders return before binding data.
     */
    fun getData(position: Int): AnnouncementData {
        val i = if (showHeader) position - 1 else position
        return objectList[i]
    }

    /**
     * Linear search by instanceId; returns the first match or null.
     */
    fun getAnnouncementById(announcementId: String): AnnouncementData? {
        if (objectList.size > 0) {
            for (data: AnnouncementData in objectList) {
                if (data.instanceId == announcementId) {
                    return data
                }
            }
        }
        return null
    }

    /**
     * Returns the objectList index, header not counted, or -1 when no attachment matches.
     */
    fun getAdapterPositionByAttachmentId(attachmentId: String): Int {
        var position: Int = -1
        val size: Int = objectList.size

        for (i in 0 until size) {
            val data = objectList[i]
            // Posts with a null attachedFiles list are skipped by the continue.
            for (attachedFile: Attachment in data.attachedFiles ?: continue) {
                if (attachedFile.id == attachmentId) {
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
     * Removes the first item with the same instanceId. A null argument or an empty list does
     * nothing.
     */
    fun deleteObject(objectToDelete: AnnouncementData?) {
        if ((objectToDelete != null) && (objectList.size > 0)) {
            val size = objectList.size
            for (i in 0 until size) {
                if (objectList[i].instanceId == objectToDelete.instanceId) {
                    removeObjectByPos(i)
                    break
                }
            }
        }
    }

    /**
     * pos is an objectList index, not an adapter position; an out-of-range index throws. Every row
     * is redrawn afterwards.
     */
    fun removeObjectByPos(pos: Int) {
        objectList.removeAt(pos)
        notifyDataSetChanged()
    }

    /**
     * Inserts the post at the top unless an item with the same instanceId already exists. An
     * existing entry is left unchanged; updateObjectByData replaces content.
     */
    fun checkAndAddAnnouncementData(newPost: AnnouncementData) {
        var canUpdate = false
        for (data: AnnouncementData in objectList) {
            if (data.instanceId == newPost.instanceId) {
                canUpdate = true
                break
            }
        }
        // Only new posts are prepended; duplicates cause no notify.
        if (!canUpdate) {
            objectList.add(0, newPost)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the first item with the same instanceId at the same index. An id not in the list
     * does nothing.
     */
    fun updateObjectByData(updatedObject: AnnouncementData) {
        val size = objectList.size
        for (i in 0 until size) {
            if (objectList[i].instanceId == updatedObject.instanceId) {
                // Remove then add at i keeps the item's place in the feed.
                objectList.removeAt(i)
                objectList.add(i, updatedObject)
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * Rebinds the first row holding an attachment with this id, so its download view refreshes. An
     * unknown id does nothing.
     */
    fun updateObjectByDownloadingDataId(downloadingFileId: String) {
        val size = objectList.size
        for (i in 0 until size) {
            val data = objectList[i]
            if (data.attachedFiles != null && data.attachedFiles.size > 0) {
                for (attachement: Attachment in data.attachedFiles) {
                    if (attachement.id == downloadingFileId) {
                        notifyItemChanged(if (showHeader) i + 1 else i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Position 0 is the header only while showHeader is true. Every other position is TYPE_MEDIA
     * in media design and TYPE_ITEM otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0) {
            return TYPE_HEADER
        } else {
            // Media design applies to every data row at once; rows are never mixed.
            feedStreamDesign?.let {
                if (it == "media") {
                    return TYPE_MEDIA
                }
            }

        }

        return TYPE_ITEM
    }

    /**
     * Data rows plus one for the header. Example: 10 announcements with the header shown give 11
     * rows.
     */
    override fun getItemCount(): Int {

        val size = objectList.size
        return if (showHeader) {
            objectList.size + 1
        } else size

    }

    /**
     * Id of the last loaded announcement, or "" when the list is empty.
     */
    fun getLastAnnouncementtId(): String {

        return if (objectList.size > 0) {
            objectList.get(objectList.size - 1).instanceId
        } else ""
    }


    /**
     * Full announcement row. Its init sets flavor-specific share buttons, wires every tappable
     * view to the single onClick below, and picks the normal or scheduled layout once at creation.
     */
    inner class ItemHolder(val binding: LayoutItemGroupAnnouncementBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {


        /**
         * Runs once per holder, not per bind, so everything here applies to every item this holder
         * later shows.
         */
        init {
            ButterKnife.bind(this, itemView)
            binding.layoutAnnouncementFooter.llSocialShareFooter.setVisibility(View.GONE)
            binding.layoutAnnouncementFooter.ivFbSharedTick.setVisibility(View.GONE)
            binding.layoutAnnouncementFooter.ivLinkedInSharedTick.setVisibility(View.GONE)
            binding.layoutAnnouncementFooter.ivTwitterSharedTick.setVisibility(View.GONE)


            // All share targets route to onClick, which tells them apart by view identity.
            binding.layoutAnnouncementFooter.flShareCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flFacebookCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flLinkedInCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flTwitterCont.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flChatShare.setOnClickListener(this)
            binding.layoutAnnouncementFooter.flOtherShare.setOnClickListener(this)

            // Flavor checks decide which share buttons exist. The first flavor keeps LinkedIn and
            // adds chat and other-app sharing. The grouped flavors also drop LinkedIn. Any other
            // flavor keeps the layout's defaults.
            if (AndroidApplication.isStemeXeEBuildFlavor()) {
                binding.layoutAnnouncementFooter.flTwitterCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flFacebookCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flChatShare.setVisibility(View.VISIBLE)
                binding.layoutAnnouncementFooter.flOtherShare.setVisibility(View.VISIBLE)
                binding.layoutAnnouncementFooter.flShareCont.setVisibility(View.GONE)
            } else if (AndroidApplication.isStemeXeAMSFlavor() || AndroidApplication.isStemeXeAlberwazFlavor() ||
                AndroidApplication.isMyDayFlavor() || AndroidApplication.isStemeXeBahrainCouncilFlavor()
            ) {
                // These flavors show only chat and other-app sharing.
                binding.layoutAnnouncementFooter.flTwitterCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flFacebookCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flLinkedInCont.setVisibility(View.GONE)
                binding.layoutAnnouncementFooter.flChatShare.setVisibility(View.VISIBLE)
                binding.layoutAnnouncementFooter.flOtherShare.setVisibility(View.VISIBLE)
                binding.layoutAnnouncementFooter.flShareCont.setVisibility(View.GONE)
            }

            // The close button belongs to the composer variant of this layout and is always hidden
            // in the feed.
            binding.layoutAttachmentTechnadopMaterial.ibCloseTechnadopt.setVisibility(View.GONE)

            // Preview rows start with content visible and no loading spinner; nothing later
            // toggles them.
            binding.layoutAttachmentLinkPreview.pbPreviewLoading.setVisibility(View.GONE)
            binding.layoutAttachmentLinkPreview.llPreviewContent.setVisibility(View.VISIBLE)

            // Taps anywhere else on the row fall to the final else branch of onClick as a row
            // click.
            itemView.setOnClickListener(this)
            binding.tvContent.setOnClickListener(this)
            binding.layoutAttachmentMedia.flMediaCont.setOnClickListener(this)
            binding.layoutAnnouncmentAttachmentFile.llFileCont.setOnClickListener(this)
            binding.layoutAttachmentVoiceNote.ibAudioPlay.setOnClickListener(this)
            binding.layoutAttachmentLinkPreview.flLinkPreview.setOnClickListener(this)
            binding.layoutAnnouncementFooter.btnLike.setOnClickListener(this)
            binding.layoutAnnouncementFooter.btnComment.setOnClickListener(this)
            binding.layoutAnnouncementHeader.ibFollow.setOnClickListener(this)
            // Options are opened through llOptionsButtonClick; this inner button does not take
            // clicks itself.
            binding.layoutAnnouncementHeader.ibMoreOptions.setClickable(false)
            binding.layoutAnnouncementHeader.llOptionsButtonClick.setOnClickListener(this)
            binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont.setOnClickListener(this)
            // Consumes every touch, so users cannot drag the seek bar; it moves only through code.
            binding.layoutAttachmentVoiceNote.sbAudio.setOnTouchListener(View.OnTouchListener { view, motionEvent -> true })

            /** Scheduled Posts View Handling */

            if (isViewTypeScheduledPosts) {
                // Scheduled rows drop the whole-row click and swap to the scheduled header and its
                // options button.
                itemView.setOnClickListener(null)
                binding.layoutAnnouncementHeader.llPostHeaderView.setVisibility(View.GONE)
                binding.layoutAnnouncementHeader.llScheduledPostHeaderView.setVisibility(View.VISIBLE)
                binding.layoutAnnouncementFooter.llActionButtonsContainer.setVisibility(View.GONE)
                binding.layoutAnnouncementHeader.ibMoreOptionsScheduledPost.setOnClickListener(this)
            } else {
                // Normal rows keep the regular header.
                binding.layoutAnnouncementHeader.llScheduledPostHeaderView.setVisibility(View.GONE)
                binding.layoutAnnouncementHeader.llPostHeaderView.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Dispatches a tap to the listener by comparing the view with this row's views. The list
         * index strips the header offset, but the callbacks receive adapterPosition with the
         * header counted. Any exception, such as an invalid position during a layout change, is
         * caught and dropped.
         */
        override fun onClick(view: View) {
            try
            {
                // No listener means every tap in the row is ignored, audio playback included.
                if (listener != null) {
                    // Example: with the header shown, adapter position 2 reads objectList[1].
                    val tempPosition = if (showHeader) adapterPosition - 1 else adapterPosition
                    val `object` =
                        objectList[tempPosition]
                    // The tag is a TechnadoptTopicModel or a TechnadoptTopicFileModel, depending
                    // on which view filled the block.
                    if ((view === this.binding.layoutAttachmentTechnadopMaterial.llTechnadoptCont)) {
                        listener.onTechnadoptAttachmentClicked(view.tag)
                    } else if ((view === this.binding.layoutAttachmentLinkPreview.flLinkPreview)) {
                        // The tag is the finalUrl stored by showLinkPreview.
                        listener.onLinkClicked(view.tag.toString())
                    } else if ((view === this.binding.layoutAttachmentMedia.flMediaCont
                            || view === this.binding.layoutAnnouncmentAttachmentFile.llFileCont)) {
                        // Image, video and file blocks all report an attachment click with the
                        // row's data.
                        listener.onAttachmentClicked(adapterPosition, `object`)
                    } else if (view === this.binding.layoutAttachmentVoiceNote.ibAudioPlay) {
                        // Only the first attachment is playable, matching showAudioView.
                        val attachedFile = `object`.attachedFiles[0]
                        if (attachedFile.isFileExistLocally) {
                            // Same row again: toggle between pause and resume on the existing
                            // player.
                            if (adapterPosition == playingPosition) {
                                if (mediaPlayer!!.isPlaying) {
                                    mediaPlayer!!.pause()
                                } else {
                                    mediaPlayer!!.start()
                                }
                            } else {
                                // Another row: the previous row is reset and its player released
                                // before the new one starts.
                                playingPosition = adapterPosition
                                // updateNonPlayingView runs before release, which cancels the
                                // refresh loop so handleMessage never reads a released player.
                                if (mediaPlayer != null) {
                                    playingHolder?.let { updateNonPlayingView(it) }
                                    mediaPlayer!!.release()
                                }
                                // Set before startMediaPlayer so the completion callback resets
                                // this row.
                                playingHolder = this
                                startMediaPlayer(attachedFile)
                            }
                            // Refreshes icon and seek bar, and starts or stops the loop to match
                            // the player's new state.
                            updatePlayingView()
                        } else {
                            // Forwarded so the listener can fetch the file; download progress
                            // later arrives through updateDownload.
                            listener.onAttachmentClicked(adapterPosition, `object`)
                        }
                    } else if (view === this.binding.layoutAnnouncementFooter.btnLike) {
                        listener.onLikeClicked(adapterPosition, `object`)
                    } else if (view === this.binding.layoutAnnouncementFooter.btnComment) {
                        listener.onCommentClicked(adapterPosition, `object`)
                    } else if (view === this.binding.layoutAnnouncementHeader.ibFollow) {
                        listener.onFollowClicked(adapterPosition, `object`)
                    } else if (view === this.binding.layoutAnnouncementFooter.flFacebookCont) {
                        // The view's tag must hold a number string. Otherwise toInt throws and the
                        // catch drops the tap.
                        val position = view.tag.toString().toInt()
                        // A network-specific share text from socialMetaData wins; otherwise the
                        // post message is used. The chosen text is written into the item's
                        // shareMessage before the callback.
                        if (`object`.socialMetaData.shareMessages.containsKey(AnnouncementData.SocialMediaType.Facebook.name)) {
                            `object`.shareMessage = `object`.socialMetaData.shareMessages!!
                                .get(AnnouncementData.SocialMediaType.Facebook.name) as String?
                        } else {
                            `object`.shareMessage = `object`.message
                        }
                        // The LinkedIn and Twitter branches below follow the same pattern with
                        // their own keys.
                        listener.onSocialShareClicked(adapterPosition, `object`, position)
                    } else if (view === this.binding.layoutAnnouncementFooter.flLinkedInCont) {
                        val position = view.tag.toString().toInt()
                        if (`object`.socialMetaData.shareMessages.containsKey(AnnouncementData.SocialMediaType.LinkedIn.name)) {
                            `object`.shareMessage = `object`.socialMetaData.shareMessages!!
                                .get(AnnouncementData.SocialMediaType.LinkedIn.name) as String?
                        } else {
                            `object`.shareMessage = `object`.message
                        }
                        listener.onSocialShareClicked(adapterPosition, `object`, position)
                    } else if (view === this.binding.layoutAnnouncementFooter.flTwitterCont) {
                        val position = view.tag.toString().toInt()
                        if (`object`.socialMetaData.shareMessages.containsKey(AnnouncementData.SocialMediaType.Twitter.name)) {
                            `object`.shareMessage = `object`.socialMetaData.shareMessages!!
                                .get(AnnouncementData.SocialMediaType.Twitter.name) as String?
                        } else {
                            `object`.shareMessage = `object`.message
                        }
                        listener.onSocialShareClicked(adapterPosition, `object`, position)
                    } else if (view === this.binding.layoutAnnouncementFooter.flChatShare) {
                        // Chat and other-app sharing pass only the position and the item.
                        listener.onStemexeChatShare(adapterPosition, `object`)
                    } else if (view === this.binding.layoutAnnouncementFooter.flOtherShare) {
                        listener.onOtherAppsShare(adapterPosition, `object`)
                    } else if ((view === this.binding.layoutAnnouncementFooter.flShareCont)) {
                        listener.onShareClicked(adapterPosition, `object`)
                    } else if (view === this.binding.layoutAnnouncementHeader.llOptionsButtonClick) {
                        listener.onOptionsClicked(adapterPosition, `object`)
                    } else if (view === this.binding.layoutAnnouncementHeader.ibMoreOptionsScheduledPost) {
                        listener.onScheduledPostOptionsClicked(adapterPosition, `object`)
                    } else {
                        // Any other registered view, including the row itself and the message
                        // text, counts as a row click.
                        listener.onRowClicked(adapterPosition, `object`)
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Media rows bind no content, and no view registers this holder as its click listener, so its
     * onClick is never reached.
     */
    inner class MediaViewHolder(val binding: LayoutMediaFeedItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * No action for media rows.
         */
        override fun onClick(v: View?) {}

    }


    /**
     * Header engagement card; only the binding passed to it is used, to register the button.
     */
    inner class RecyclerItemEngagementCardsViewHolder(binding: LayoutSupportHotlineCardBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {

            // Both the card body and its button trigger the same callback.
            itemView.setOnClickListener(this)
            binding.btnGetHelpFast.setOnClickListener(this)
        }

        /**
         * Ignored when no engagement listener has been set.
         */
        override fun onClick(v: View) {

            if (engagementCardClickListener != null) {
                engagementCardClickListener!!.onCardClicked()
            }
        }

    }

    /**
     * Nested, not inner, so it holds only the row it was created for. It hides that row's image
     * area when the preview image fails to load.
     */
    private class LinkPreviewRequestListener(private val itemHolder: ItemHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Leaves a text-only preview after a failed image load.
            itemHolder.binding.layoutAttachmentLinkPreview.flImageCont.setVisibility(View.GONE)
            // false lets Glide continue with its normal failure handling on the target.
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
     * Both callbacks return false, so video thumbnail loads behave exactly as without a listener.
     */
    private class VideoViewRequestListener : RequestListener<Drawable> {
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

    /////////////////////// Interfaces ////////////////////////////////////////////

    interface TagClickListener {
        /**
         * Receives the tapped tag, its announcement and the bind-time adapter position, header
         * counted.
         */
        fun clickListener(
            data: AnnouncementData,
            announcementTag: AnnouncementTag,
            position: Int
        )
    }

    interface PrivatePublicTopClickListener {
        /**
         * makePublic carries whichever option tag was chosen, e.g. "sendToTop", "manageTags" or
         * "editmetadata", not only the visibility choices.
         */
        fun privatePublicTopClick(
            position: Int,
            makePublic: String,
            data: AnnouncementData
        )
    }

    /**
     * Fired by a tap on the header card or its button.
     */
    interface EngagementCardClickListener {
        fun onCardClicked()
    }




}
