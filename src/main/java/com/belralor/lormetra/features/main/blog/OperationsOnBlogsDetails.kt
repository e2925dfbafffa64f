/*
 * Runs the network calls and view binding for a blog details screen from one process-wide
 * singleton. Callers first store an activity, a CommonActions helper, the API service and target
 * views through initializeObjects and the setters, and the Retrofit callbacks then read those
 * fields. Loading a blog is a chain: callGetBlogsDetailsApi fetches the post, publishes it on
 * EventBus and renders its message, then calls callBlogsCommentsApi, whose result setCommentsData
 * binds before scrolling. The other actions enqueue one call each and report back by posting a
 * StemEventTriggers.CustomEvent with a string key and a position. Every failure callback clears
 * the refresh spinner, hides progress and shows the same server-error alert.
 */
package com.belralor.lormetra.features.main.blog

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.DateTimeUtils
import com.belralor.lormetra.core.helper.utils.TimeAgo
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.CommentsData
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.news.details.AnnouncementsTagsHRVAdapter
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.viewholders.BlogsCommentsViewHolderStem
import com.belralor.lormetra.features.viewholders.StemBaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import org.greenrobot.eventbus.EventBus

object OperationsOnBlogsDetails {

    /**
     * These references live in a singleton object, so they keep whatever values the most recent
     * caller stored until another caller overwrites them.
     */
    var ca: CommonActions? = null
    var apiService: StemAPIs? = null
    var swipeRefreshView: SwipeRefreshLayout? = null
    var rvtags: RecyclerView? = null
    var rv_comments: RecyclerView? = null
    var context: Activity? = null
    var txtcontent: AppCompatTextView? = null
    var nested_scroll: NestedScrollView? = null

    /**
     * Must run before any call* method, because those force-unwrap context and throw if it is
     * still null. It does not set txtcontent or nested_scroll; those come only from
     * setMarkdownView and setNestedScroll.
     */
    fun initializeObjects(
        context: Activity,
        ca: CommonActions,
        apiService: StemAPIs,
        swipeRefreshView: SwipeRefreshLayout?,
        rvtags: RecyclerView?,
        rv_comments: RecyclerView?
    ) {
        this.ca = ca
        this.apiService = apiService
        this.swipeRefreshView = swipeRefreshView
        this.rvtags = rvtags
        this.context = context
        this.rv_comments = rv_comments
    }

    fun setNestedScroll(nested_scroll: NestedScrollView) {
        this.nested_scroll = nested_scroll
    }

    fun setCommonActionObject(ca: CommonActions) {
        this.ca = ca
    }

    fun setMarkdownView(txtcontent: AppCompatTextView) {
        this.txtcontent = txtcontent
    }

    /**
     * Uses the txtcontent parameter for rendering, not the field. The field is used only for the
     * scroll in setCommentsData. top is passed on to the comments request as a string.
     */
    fun callGetBlogsDetailsApi(
        GROUP_ID: String,
        instanceId: String?,
        txtcontent: AppCompatTextView,
        top: Int
    ) {
        // On the success path this progress indicator stays up until the comments callback hides
        // it. Only the empty-body branch hides it here.
        ca?.showProgress(context!!)
        apiService?.getBlogsDetail(GROUP_ID, instanceId)?.enqueue(object : retrofit2.Callback<BlogsDAOItem?> {
            override fun onResponse(
                call: retrofit2.Call<BlogsDAOItem?>,
                response: retrofit2.Response<BlogsDAOItem?>
            ) {
                if (response.body() != null) {
                    val blogData = response.body()
                    // Position -1 marks this as a whole-object update rather than a list-row
                    // change. Subscribers keyed on "updateBlogDataObject" receive the fetched
                    // item.
                    EventBus.getDefault().post(
                        StemEventTriggers.CustomEvent(
                            blogData,
                            -1,
                            "updateBlogDataObject"
                        )
                    )
                    // When Message is null, let is skipped and the text is set to null, which
                    // clears the view.
                    txtcontent.text =
                        blogData?.Message?.let {
                            ca?.convertTextCompleteFormating(
                                it,
                                context!!,
                                txtcontent
                            )
                        }
                    // The body was checked non-null just above, so the !! holds. The comments call
                    // that follows is the one that hides the progress indicator.
                    callBlogsCommentsApi(blogData!!, GROUP_ID, top.toString())
                } else {
                    ca?.hideProgress()
                }

                // The pull-to-refresh spinner is cleared here even though the comments request may
                // still be in flight.
                swipeRefreshView?.isRefreshing = false
            }

            override fun onFailure(call: retrofit2.Call<BlogsDAOItem?>, t: Throwable) {
                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    /**
     * Retrofit calls onResponse for any HTTP reply, including error status codes. So
     * "refreshEvent" with this position is posted whether or not the server actually deleted the
     * blog.
     */
    fun callDeleteBlogApi(
        GROUP_ID: String,
        position: Int,
        instanceId: String
    ) {
        ca?.showProgress(context!!)
        apiService?.deleteBlog(GROUP_ID, instanceId)?.enqueue(object : retrofit2.Callback<BlogsDAOItem?> {
            override fun onResponse(
                call: retrofit2.Call<BlogsDAOItem?>,
                response: retrofit2.Response<BlogsDAOItem?>
            ) {
                EventBus.getDefault().post(StemEventTriggers.CustomEvent(null, position, "refreshEvent"))
                ca?.hideProgress()
                swipeRefreshView?.isRefreshing = false
            }

            override fun onFailure(call: retrofit2.Call<BlogsDAOItem?>, t: Throwable) {
                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    /**
     * Works in two modes. With a blog item, it keeps only the server tags whose instanceId appears
     * in that item's TagIds and binds them to rvtags. With null, it posts the full list as
     * "getTagsList". It never calls showProgress itself, but it still hides progress at the end.
     */
    fun callTagsApi(blogsDAOItem: BlogsDAOItem?, GROUP_ID: String) {
        apiService?.getAnnouncementTags(GROUP_ID)?.enqueue(object : retrofit2.Callback<ArrayList<AnnouncementTag>?> {
            override fun onResponse(
                call: retrofit2.Call<ArrayList<AnnouncementTag>?>,
                response: retrofit2.Response<ArrayList<AnnouncementTag>?>
            ) {
                if (response.body() != null) {
                    val tagsList = response.body()!!

                    if(blogsDAOItem != null) {
                        val finalTagList: ArrayList<AnnouncementTag> = ArrayList()

                        // Output order follows the server list, not TagIds. For example, server
                        // tags [A, B, C] and TagIds [C, A] give [A, C]. The break adds each tag at
                        // most once even if TagIds repeats an id.
                        for (i in 0 until tagsList.size) {
                            val data = tagsList[i]

                            for (j in 0 until blogsDAOItem.TagIds.size) {
                                if (data.instanceId == blogsDAOItem.TagIds[j]) {
                                    finalTagList.add(data)
                                    break
                                }
                            }
                        }
                        setTagsData(finalTagList)
                    } else {
                        // Any exception thrown while posting is ignored, so the progress and
                        // spinner cleanup below still runs.
                        try {
                            EventBus.getDefault()
                                .post(StemEventTriggers.CustomEvent(tagsList, -1, "getTagsList"))
                        } catch (e: Exception) {
                        }
                    }
                }

                ca?.hideProgress()
                swipeRefreshView?.isRefreshing = false
            }

            override fun onFailure(call: retrofit2.Call<ArrayList<AnnouncementTag>?>, t: Throwable) {
                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    fun setTagsData(announcementTagsList: ArrayList<AnnouncementTag>) {

        // A new Flexbox layout manager and adapter are built on every call, so earlier tag
        // bindings are replaced rather than appended to. Items flow in a row, packed toward the
        // start edge.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = (FlexDirection.ROW)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        rvtags?.layoutManager = layoutManager

        val adapter = AnnouncementsTagsHRVAdapter()
        rvtags?.adapter = adapter
        adapter.setRefreshList(announcementTagsList)
    }


    /**
     * Shows no progress of its own. It relies on the indicator already opened by
     * callGetBlogsDetailsApi and hides it when done.
     */
    fun callBlogsCommentsApi(
        blogData: BlogsDAOItem,
        GROUP_ID: String,
        top: String
    ) {
        apiService?.getBlogsComments(GROUP_ID, blogData.InstanceId, top)?.enqueue(object : retrofit2.Callback<ArrayList<CommentsData>?> {
            override fun onResponse(
                call: retrofit2.Call<ArrayList<CommentsData>?>,
                response: retrofit2.Response<ArrayList<CommentsData>?>
            ) {
                if (response.body() != null) {
                    val timeAgo = TimeAgo()
                    val commentsList = response.body()!!

                    // Each comment is changed in place before binding. Its placeholder drawable is
                    // built from the poster's initials, and postedOn is replaced by relative-time
                    // text derived from the ISO-8601 UTC timestamp converted to local time.
                    for (i in 0 until commentsList.size) {
                        val commentItem = commentsList[i]
                        commentItem.defaultDrawable = ca?.getTextDrawable(commentItem.postedByDetails.nameInitials)
                        commentItem.postedOn = timeAgo.getTimeAgoForConversation(context, DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(commentItem.postedOn)), ca, true)
                    }
                    setCommentsData(commentsList)
                }
                ca?.hideProgress()
                swipeRefreshView?.isRefreshing = false

            }

            override fun onFailure(call: retrofit2.Call<ArrayList<CommentsData>?>, t: Throwable) {

                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    /**
     * Nested scrolling is turned off so the comments list moves with the surrounding
     * NestedScrollView instead of scrolling on its own. The item click listener does nothing.
     */
    fun setCommentsData(commentsList: ArrayList<CommentsData>) {
        val manager = LinearLayoutManager(context)
        rv_comments?.setLayoutManager(manager)
        rv_comments?.setNestedScrollingEnabled(false)
        val adapter = RecyclerAdapter( commentsList,
            BlogsCommentsViewHolderStem::class,
            object : StemBaseViewHolder.ItemListener {
                override fun onClick(
                    v: View,
                    position: Int
                ) {
                }
            },
        )
        rv_comments?.setAdapter(adapter)

        // Posting defers the scroll until after the new adapter's layout pass, so
        // txtcontent.bottom reflects the measured text. If setMarkdownView was never called, no
        // scroll happens.
        nested_scroll?.post(Runnable {  //scroll to the end of the blog text
            if(txtcontent != null) {
                nested_scroll?.smoothScrollTo(0, txtcontent!!.bottom)
            }
        })

    }

    /**
     * Reports completion through "moveBeforeEvent" with itemPosition. As with blog deletion, this
     * is posted for any HTTP response, whatever the status.
     */
    fun callDeleteCommentsApi(
        blogData: BlogsDAOItem,
        GROUP_ID: String,
        commentId: String,
        itemPosition: Int
    ) {
        ca?.showProgress(context!!)
        apiService?.getDeleteComments(GROUP_ID, blogData.InstanceId, commentId)?.enqueue(object : retrofit2.Callback<Any?> {
            override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
                EventBus.getDefault().post(StemEventTriggers.CustomEvent(null, itemPosition, "moveBeforeEvent"))

                ca?.hideProgress()

                swipeRefreshView?.isRefreshing = false
            }

            override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    /**
     * The false argument is sent as shown. Only a non-null body triggers "refreshCommentsEvent" at
     * position 0, and the created comment itself is not passed on; subscribers must reload.
     */
    fun callPostCommentsApi(
        blogData: BlogsDAOItem,
        GROUP_ID: String,
        message: String
    ) {
        ca?.showProgress(context!!)
        apiService?.getPostComments(GROUP_ID, blogData.InstanceId, message, false)?.enqueue(object : retrofit2.Callback<CommentsData?> {
            override fun onResponse(call: retrofit2.Call<CommentsData?>, response: retrofit2.Response<CommentsData?>) {
                if (response.body() != null) {
                    EventBus.getDefault().post(StemEventTriggers.CustomEvent(null, 0, "refreshCommentsEvent"))

                }
                ca?.hideProgress()

                swipeRefreshView?.isRefreshing = false
            }

            override fun onFailure(call: retrofit2.Call<CommentsData?>, t: Throwable) {
                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    /**
     * "refreshEvent" with adapterPosition is posted only when the response has a body. An empty or
     * error reply just clears the progress and spinner with no alert.
     */
    fun callLikeBlogApi(blogData: BlogsDAOItem, GROUP_ID: String, adapterPosition: Int) {
        ca?.showProgress(context!!)
        apiService?.putLikeBlog(GROUP_ID, blogData.InstanceId)?.enqueue(object : retrofit2.Callback<Any?> {
            override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
                if (response.body() != null) {
                    EventBus.getDefault()
                        .post(StemEventTriggers.CustomEvent(null, adapterPosition, "refreshEvent"))
                }

                ca?.hideProgress()

                swipeRefreshView?.isRefreshing = false
            }

            override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {

                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    /**
     * Mirrors callLikeBlogApi, but uses the unlike endpoint and posts the same "refreshEvent" key
     * and position.
     */
    fun callUnLikeBlogApi(blogData: BlogsDAOItem, GROUP_ID: String, adapterPosition: Int) {
        ca?.showProgress(context!!)
        apiService?.deleteUnLikeBlog(GROUP_ID, blogData.InstanceId)?.enqueue(object : retrofit2.Callback<Any?> {
            override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
                if (response.body() != null) {
                    EventBus.getDefault()
                        .post(StemEventTriggers.CustomEvent(null, adapterPosition, "refreshEvent"))
                }

                ca?.hideProgress()

                swipeRefreshView?.isRefreshing = false
            }

            override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
                swipeRefreshView?.isRefreshing = false

                ca?.hideProgress()

                ca?.showAlertMessage(
                    ca?.getResourceString(R.string.error),
                    ca?.getResourceString(R.string.error_message_failure_server),
                    context!!
                )
            }
        })
    }

    /**
     * Binds counts and share state onto a given row view. The like and comment buttons show the
     * numbers as text, and the like icon is filled or outlined according to LikedByMe.
     */
    fun populateSocialFooter(blogData: BlogsDAOItem, itemView: View) {
        itemView.findViewById<AppCompatTextView>(R.id.btn_like)?.text = blogData.Likes.toString()
        itemView.findViewById<AppCompatTextView>(R.id.btn_comment)?.text = blogData.NumberOfComments.toString()

        if (blogData.LikedByMe) {
            // The relative variant places the icon at the start edge, and each zero leaves that
            // side with no drawable.
            itemView.findViewById<AppCompatTextView>(R.id.btn_like).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_like_filled_green, 0, 0, 0)
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.btn_like).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_like_outlined_green, 0, 0, 0)
        }
        // All three ticks are hidden first so that a reused itemView does not keep ticks from an
        // earlier blog. The loop then turns on only those listed.
        itemView.findViewById<ImageView>(R.id.ivFbSharedTick).setVisible(false)
        itemView.findViewById<ImageView>(R.id.ivLinkedInSharedTick).setVisible(false)
        itemView.findViewById<ImageView>(R.id.ivTwitterSharedTick).setVisible(false)

        // For example, SharedByMeOn [Twitter, Facebook] leaves the Facebook and Twitter ticks
        // visible and the LinkedIn tick hidden. Duplicate entries just show the same tick again,
        // and any other enum value is ignored.
        for (sharedOn in blogData.SharedByMeOn) {
            when (sharedOn) {
                AnnouncementData.SocialMediaType.Facebook -> {
                    itemView.findViewById<ImageView>(R.id.ivFbSharedTick).setVisible(true)
                }
                AnnouncementData.SocialMediaType.LinkedIn -> {
                    itemView.findViewById<ImageView>(R.id.ivLinkedInSharedTick).setVisible(true)
                }
                AnnouncementData.SocialMediaType.Twitter -> {
                    itemView.findViewById<ImageView>(R.id.ivTwitterSharedTick).setVisible(true)
                }
                else -> {
                }
            }
        }
    }
}
