/*
 * Shows one blog post (title, author, formatted message, tags, comments, like button and share
 * row) and lets the user comment, like, share or delete. The screen opens either from intent
 * extras carrying the blog object, its list position and tag list, or from a dynamic link, where
 * only an instance id is cut from the link and the details are fetched. Network calls go through
 * OperationsOnBlogsDetails, which initViews sets up with this activity's views and API service
 * before any fetch. ShareDataOnSocialMedia holds a deep copy of the blog for sharing. Results come
 * back as EventBus events handled by dataRefreshEvent and socialRefreshEvent, with registration in
 * onStart and removal in onDestroy.
 */
package com.belralor.lormetra.features.main.blog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.valrelia.common.setVisible
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData.SocialMediaType
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.CommentsData
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.MainTabsActivity
import com.belralor.lormetra.features.main.news.details.AnnouncementsTagsHRVAdapter
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import kotlinx.android.synthetic.main.activity_blog_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlogDetails : BaseActivity() {
    private var mAuthClient: TwitterAuthClient? = null
    lateinit var annoucmentData: AnnouncementData
    var CONSUMER_KEY: String? = null
    var CONSUMER_SECRET: String? = null
    /**
     * Set from the intent in initViews; when true, blogData starts out null and is filled only by
     * the "updateBlogDataObject" event.
     */
    var isDynamicLinkView = false

    var groupObject: Member? = null

    /**
     * Filled in initViews from remote config group settings and passed to every blog, comment,
     * like and tag API call.
     */
    private var GROUP_ID = ""

    /**
     * Stem apis will be called through this interface
     */
    lateinit var apiService: StemAPIs
    var isMine = false
    /**
     * Comes from the "blogdata" extra in normal mode, or from an "updateBlogDataObject" event in
     * dynamic link mode.
     */
    var blogData: BlogsDAOItem? = null

    override fun layoutId(): Int {
        return R.layout.activity_blog_details
    }

    private var announcementsTagsArrayList: ArrayList<AnnouncementTag>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        initViews()
        // initViews must run first because it sets isDynamicLinkView and blogData; in dynamic link
        // mode the footer waits for the event that delivers the blog.
        if (!isDynamicLinkView) {
            OperationsOnBlogsDetails.populateSocialFooter(blogData!!, window.decorView)
            callBlogDetailsApi()
        }
        // Flavor checks hide some or all of the Twitter, Facebook and LinkedIn containers, while
        // the general share container stays available.
        if (AndroidApplication.isStemeXeEBuildFlavor()) {
            flTwitterCont.visibility = View.GONE
            flFacebookCont.visibility = View.GONE
        } else if (AndroidApplication.isStemeXeAMSFlavor() || AndroidApplication.isStemeXeAlberwazFlavor()
            || AndroidApplication.isMyDayFlavor() || AndroidApplication.isStemeXeBahrainCouncilFlavor() || AndroidApplication.isStemeXeNSCPFlavor()
        ) {
            flTwitterCont.visibility = View.GONE
            flFacebookCont.visibility = View.GONE
            flLinkedInCont.visibility = View.GONE
        }
        flLinkedInCont.setOnClickListener {
            ShareDataOnSocialMedia.createDynamicLinkByMedium(
                supportFragmentManager,
                FireBaseManager.DynamicLinkMedium.LINKED_IN,
                true
            )
        }

        flTwitterCont.setOnClickListener {
            ShareDataOnSocialMedia.createDynamicLinkByMedium(
                supportFragmentManager,
                FireBaseManager.DynamicLinkMedium.TWITTER,
                true
            )
        }

        flFacebookCont.setOnClickListener {
            ShareDataOnSocialMedia.createDynamicLinkByMedium(
                supportFragmentManager,
                FireBaseManager.DynamicLinkMedium.FACEBOOK,
                true
            )
        }
        flShareCont.setOnClickListener {
            // Guest users get the login prompt for the NEWS action instead of the share sheet.
            if (UserConfig.getInstance().isGuestLogIn()) {
                onLoginRequiredActionPerformed(RequiresLoginAction.NEWS)
                return@setOnClickListener
            }
            ShareDataOnSocialMedia.showSocialShareActionSheet(this as AppCompatActivity, true)
        }

        et_comment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Uses the trimmed length, so text made only of spaces, e.g. "   ", counts as 0
                // and keeps the send button hidden.
                val charsNum: Int? = et_comment.text?.trim()?.length
                if (charsNum!! > 0)
                    ib_send_comment.visibility = View.VISIBLE
                else
                    ib_send_comment.visibility = View.INVISIBLE
            }
        })
        // Acts only on ACTION_UP and returns false so the touch is not consumed. The emptiness
        // check uses trimmed text, but the untrimmed text is posted.
        ib_send_comment.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                if (!CommonObjects.testEmpty(et_comment.text.toString().trim())) {
                    OperationsOnBlogsDetails.callPostCommentsApi(
                        blogData!!,
                        GROUP_ID,
                        et_comment.text.toString()
                    )
                    // Clearing the field fires onTextChanged again, which hides the send button.
                    et_comment.setText("")
                }
            }
            false
        }

        btn_like.setOnClickListener {
            // LikedByMe chooses between the unlike and like calls, both given -1 as their last
            // argument.
            if (blogData?.LikedByMe!!) {
                OperationsOnBlogsDetails.callUnLikeBlogApi(blogData!!, GROUP_ID,-1)
            } else {
                OperationsOnBlogsDetails.callLikeBlogApi(blogData!!, GROUP_ID,-1)
            }
        }
    }

    var top = 100

    /**
     * Set up for existing variables
     */
    private fun initViews() {
        CONSUMER_KEY = ca.getResourceString(R.string.twitter_api_key)
        CONSUMER_SECRET = ca.getResourceString(R.string.twitter_secrete_key)

        ib_send_comment.visibility = View.INVISIBLE
        // Group id from remote config, used as GROUP_ID by the API calls in this screen.
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().idenedi
        groupObject = GroupsManager.getInstance().getLormetraGroupObject()
        apiService = StemCompRoot().getService(
            this as Context,
            ApiURLs.getBaseUrl(false),
            ApiURLs.getIdenediAccessToken()
        )
        tvToolbarTitle?.text = ca?.getResourceString(R.string.blog_detail)
        ibToolbarBack?.visibility = View.VISIBLE

        isMine = intent.getBooleanExtra("isMine", false)
        // The toolbar's right button opens the delete sheet for the whole blog, using the list
        // position read from the intent.
        ibToolbarRight?.setOnClickListener {
            showActionDialog(blogData?.InstanceId!!, position, true)
        }
        ibToolbarBack?.setOnClickListener {
            onBackPressedSupport()
        }
        // Called before the dynamic link branch below, so callGetBlogsDetailsApi there finds the
        // tags and comments views and the API service already set.
        OperationsOnBlogsDetails.initializeObjects(
            this, ca, apiService, null,
            rvtags, rv_comments
        )

        isDynamicLinkView = intent.getBooleanExtra("isDynamicLinkView", false)
        if (isDynamicLinkView) {
            val extraString = intent.getStringExtra("dynamicLink")
            // The blog instance id is the last 16 characters of the link path
            var len = 16
            // The query string after "?" is dropped and the last 16 characters of the rest are
            // kept. For example, "…/abcdefghijklmnopq?x=1" gives "bcdefghijklmnopq", because
            // reversing, taking 16 characters and reversing back equals taking the last 16.
            var segmentsArray = extraString!!.split("?")
            val blogInstanceId = segmentsArray[0].reversed().substring(0, len).reversed()
            blogData?.InstanceId = blogInstanceId
            OperationsOnBlogsDetails.callGetBlogsDetailsApi(
                GROUP_ID,
                blogInstanceId,
                txtcontent,top
            )
        } else {
            // Normal mode: the blog, its list position (later used for deletion) and the full tag
            // list all come from extras.
            blogData = intent.getSerializableExtra("blogdata") as BlogsDAOItem
            position = intent.getIntExtra("position", -1)
            announcementsTagsArrayList =
                intent.getParcelableArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST)
            initData()
        }
    }

    var position = -1


    private fun initData() {
        // The share helper gets a deep copy, so later changes to blogData do not reach it until an
        // event handler pushes annoucmentData again.
        annoucmentData = ShareDataOnSocialMedia.deepCopy(blogData)

        // A missing tag list extra becomes an empty list before it is handed to the share helper.
        if (announcementsTagsArrayList == null) {
            announcementsTagsArrayList = ArrayList()
        }
        ShareDataOnSocialMedia.initializeObjects(
            this, ca, annoucmentData,
            groupObject!!, supportFragmentManager,
            window.decorView, announcementsTagsArrayList
        )

        setTagList(blogData!!)
        populateBlogData(blogData!!)
        // The menu button is shown only when isMine is set and PostedBy matches the user's
        // identity, ignoring case.
        if (isMine) {
            ibToolbarRight.setVisible(false)
            if (blogData?.PostedBy.equals(UserConfig.getInstance().getIdentity(), true)) {
                ibToolbarRight.setVisible(true)
            }

            ibToolbarRight?.setImageDrawable(
                ca.getResourceDrawable(
                    R.drawable.esp_lib_drawable_ic_vertical_dots
                )
            )
        }
    }

    private fun setTagList(blogData: BlogsDAOItem) {
        // The TypeToken keeps the generic element type so Gson can build
        // ArrayList<AnnouncementTag> from the TagsList JSON string. A null result, as Gson gives
        // for null input, falls back to an empty list.
        val listTypeNewReported = object : TypeToken<ArrayList<AnnouncementTag>>() {}.type
        val tagsList: ArrayList<AnnouncementTag>? = Gson().fromJson(blogData.TagsList, listTypeNewReported)

        if (tagsList != null) {
            setTagsData(tagsList)
        } else {
            setTagsData(ArrayList())
        }
    }

    /**
     * Each call builds a new Flexbox manager and adapter, so tags flow in rows from the start
     * edge, and the previous list is replaced, not appended.
     */
    private fun setTagsData(tagsList: ArrayList<AnnouncementTag>) {
        val manager = FlexboxLayoutManager(OperationsOnBlogsDetails.context)
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        rvtags.layoutManager = manager
        var adapter = AnnouncementsTagsHRVAdapter()
        rvtags.adapter = adapter
        adapter.setRefreshList(tagsList)
    }

    /**
     * To fetch the blog details for refreshing the blog details
     */
    private fun callBlogDetailsApi() {
        // Details are refreshed only with Wi-Fi or mobile data connected; otherwise a network
        // error alert is shown.
        if (ca?.isWifiConnected(this)!!) {
            // The refresh reuses the instance id of the blog already shown; txtcontent and top are
            // passed on to the helper.
            val blogInstanceId = blogData!!.InstanceId
            OperationsOnBlogsDetails.callGetBlogsDetailsApi(
                GROUP_ID,
                blogInstanceId,
                txtcontent,top
            )
        } else {
            ca?.showAlertMessage(
                ca?.getResourceString(R.string.error),
                ca?.getResourceString(R.string.error_message_failure_network_connection),
                this
            )
        }
    }

    private fun populateBlogData(blogData: BlogsDAOItem) {
        txtTitle?.text = blogData.SocialMetaData.Title
        txtwrittenbyvalue?.text = blogData.PostedByName

        val messageText = blogData.Message
        // The raw message goes through convertTextCompleteFormating, which is given the target
        // TextView, instead of being set as plain text.
        txtcontent.text = ca.convertTextCompleteFormating(messageText, this, txtcontent)
    }

    /**
     * Runs on the main thread because every branch touches views or starts dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: StemEventTriggers.CustomEvent) {
        when (eventclick.action) {
            "updateBlogDataObject" -> {
                // The posted object replaces blogData. In dynamic link mode this is the first
                // moment blog data exists, so the tags are requested and initData builds the
                // screen.
                blogData = eventclick.DAO as BlogsDAOItem
                OperationsOnBlogsDetails.populateSocialFooter(blogData!!, window.decorView)
                if (isDynamicLinkView) {
                    OperationsOnBlogsDetails.callTagsApi(null, GROUP_ID)
                    initData()
                }
            }
            "refreshCommentsEvent" -> {
                // Besides re-fetching details, the scroll container and the content view are
                // handed to the helper after comments change.
                callBlogDetailsApi()
                OperationsOnBlogsDetails.setNestedScroll(nested_scroll)
                OperationsOnBlogsDetails.setMarkdownView(txtcontent)
            }
            "refreshEvent" -> {
                callBlogDetailsApi()
            }
            "deleteComment" -> {
                // A comment delete reuses the bottom sheet with the comment id and its adapter
                // position, with isDeleteBlog false.
                showActionDialog(
                    (eventclick.DAO as CommentsData).getCommentId(),
                    eventclick.adapterPosition,
                    false
                )
            }
            "getTagsList" -> {
                // Used only in dynamic link mode, where no tag list came through the intent. The
                // fetched tags are matched against blogData.TagIds with a nested loop. For
                // example, if tags a, b and c are fetched and TagIds is [b], only b is kept; an id
                // listed twice adds its tag twice.
                if (isDynamicLinkView) {
                    announcementsTagsArrayList =
                        eventclick.DAO as ArrayList<AnnouncementTag>

                    var allTags: ArrayList<AnnouncementTag> = ArrayList()
                    announcementsTagsArrayList?.let {
                        for (i in 0 until it.size) {
                            for (j in 0 until blogData?.TagIds!!.size) {
                                if (it[i].getInstanceId() == blogData?.TagIds!![j])
                                    allTags.add(it[i])
                            }
                        }
                    }

                    // The matched tags are written back as JSON into TagsList so setTagList can
                    // parse them the same way as in normal mode.
                    val tagsListArrayInGson = Gson().toJson(allTags)
                    blogData?.TagsList = tagsListArrayInGson

                    setTagList(blogData!!)
                }
            }
        }
        // After every event the share copy is pushed again to the share helper.
        ShareDataOnSocialMedia.setAnnouncementDataObject(annoucmentData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun socialRefreshEvent(eventclick: StemEventTriggers.socialEventShare) {
        // A tick is shown next to the network reported in the share event; other media types
        // change nothing visible.
        when (eventclick.mediaType) {
            SocialMediaType.Facebook -> {
                ivFbSharedTick.setVisible(true)
            }
            SocialMediaType.Twitter -> {
                ivTwitterSharedTick.setVisible(true)
            }
            SocialMediaType.LinkedIn -> {
                ivLinkedInSharedTick.setVisible(true)
            }
        }
        ShareDataOnSocialMedia.setAnnouncementDataObject(annoucmentData)
    }

    /**
     *  Show a bottom sheet to delete the blog or a comment
     */
    private fun showActionDialog(blogInstanceId: String, position: Int, isDeleteBlog: Boolean) {
        val dialog = BottomSheetDialog(this)
        var view =
            layoutInflater.inflate(R.layout.layout_bottomsheet_single_negative_action, null)
        dialog.setContentView(view)
        // Makes the sheet's own container transparent so only the inflated layout's background
        // shows.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(
            android.R.color.transparent
        )
        view.findViewById<Button>(R.id.btnNegativeAction).apply {
            text = OperationsOnBlogsDetails.ca?.getResourceString(R.string.action_delete)
            setOnClickListener {
                // Deleting the blog also leaves the screen, while deleting a comment keeps it
                // open; both dismiss the sheet.
                if (isDeleteBlog) {
                    OperationsOnBlogsDetails.callDeleteBlogApi(
                        GROUP_ID,
                        position,
                        blogData!!.InstanceId
                    )
                    onBackPressed()
                } else {
                    OperationsOnBlogsDetails.callDeleteCommentsApi(
                        blogData!!, GROUP_ID,
                        blogInstanceId, position
                    )
                }
                dialog.dismiss()
            }
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
        // Guards against calling show on a sheet that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * When activity comes to foreground this block of code runs
     */

    override fun onStart() {
        super.onStart()

        // onStart can run many times per instance, and EventBus throws if the same subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only in onDestroy means events are still handled while the activity is
        // stopped in the background.
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // In dynamic link mode, going back also starts MainTabsActivity.
        if (isDynamicLinkView) {
            startActivity(MainTabsActivity.callingIntent(this))
        }
    }

}
