/*
 * Binds the feedback card shown among a product's slides in a RecyclerView and loads its ratings
 * over Retrofit. FeedbackViewHolder only finds the card's views, and configureFeedbackViewHolder
 * sets them up for one slide: it wires the buttons, the slide's active switch and the copy-link
 * sheet, then calls startFetchRattingProcess. That call first asks for the user's own rating of
 * the product, and only when that answer arrives does it request the product's rating list.
 * populateRatingResponse then posts that list on the EventBus and shows its three newest entries.
 * The holder's topicRatingModel field carries the own-rating answer from the first request to the
 * leave-feedback click.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valrelia.common.setVisible
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DateTimeUtils
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.products.feedback.LeaveFeedbackActivity
import com.belralor.lormetra.features.main.products.feedback.ProductFeedbackListRecyclerAdapter
import com.belralor.lormetra.features.main.products.feedback.ProductsAllFeedbackListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import java.util.Date
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Feedback View Holder class **/
class FeedbackViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Hidden while ratings load and shown again when the rating list request finishes or any
     * request fails.
     */
    var btnLeaveFeedBack: FrameLayout
    var btnReadAllFeedback: AppCompatButton
    /** global variables in feedback view holder **/
    var pbLoadingFeedback: ProgressBar
    var rvFeedback: RecyclerView
    /**
     * Label inside the leave button; it reads as "update" once an own rating exists, and as
     * "leave" otherwise.
     */
    var tvBtnLeaveFeedback: TextView
    /**
     * Shows and sets the slide's active flag; it is visible only when productType is 1.
     */
    var switchslidesfeedback: SwitchCompat
    var ibMore: ImageButton
    /**
     * Whole feedback card, hidden when the list is bound for sharing product materials.
     */
    var cvFeedback: CardView
    /** The body of this page's own-rating answer, sent to LeaveFeedbackActivity only when non-null. */
    var topicRatingModel: TopicRatingModel? = null

    /** initialize the variables from xml **/
    init {
        // A missing id or a view of another type makes these casts throw when the holder is
        // created.
        cvFeedback = v.findViewById<View>(R.id.cvFeedback) as CardView

        /** variable initialization for leave a new feedback **/
        btnLeaveFeedBack = v.findViewById<View>(R.id.btnLeaveFeedBack) as FrameLayout

        /** read all comments for a product **/
        btnReadAllFeedback = v.findViewById<View>(R.id.btnReadAllFeedback) as AppCompatButton
        /** global initialize for feedback **/
        pbLoadingFeedback = v.findViewById<View>(R.id.pbLoadingFeedback) as ProgressBar
        rvFeedback = v.findViewById<View>(R.id.rvFeedback) as RecyclerView
        switchslidesfeedback = v.findViewById<View>(R.id.switchslidesfeedback) as SwitchCompat
        tvBtnLeaveFeedback = v.findViewById<View>(R.id.tvBtnLeaveFeedback) as TextView
        ibMore = v.findViewById<View>(R.id.ibMore) as ImageButton
    }
}

/**
 * Binds one slide position; a recycled holder gets fresh listeners and a fresh rating fetch on
 * each bind.
 */
fun configureFeedbackViewHolder(
    feedbackViewHolder: FeedbackViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?,
    isCameForSharingProductMaterials: Boolean
) {
    val slideModel = simpleSlideList[position]
    val commonActions = CommonActions(context)
    // In sharing mode the card is hidden and a "removeItemByType" event carrying this slide and -1
    // is posted; no listeners are set and no ratings are fetched.
    if (isCameForSharingProductMaterials) {
        feedbackViewHolder.cvFeedback.setVisible(false)
        EventBus.getDefault().post(
            StemEventTriggers.CustomEvent(
                slideModel, -1,
                "removeItemByType"
            )
        )
    } else {
        feedbackViewHolder.cvFeedback.setVisible(true)

        // setOnclickListeners
        feedbackViewHolder.btnReadAllFeedback.setVisible(false)
        // The button is hidden on every bind and only populateRatingResponse shows it again, when
        // more than three ratings come back.
        feedbackViewHolder.btnReadAllFeedback.setOnClickListener {
            val intent = Intent(context, ProductsAllFeedbackListActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
            context.startActivity(intent)
        }

        feedbackViewHolder.btnLeaveFeedBack.setOnClickListener {

            when {
                // Guests get the login prompt instead of the feedback screen.
                UserConfig.getInstance().isGuestLogIn -> {
                    context.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
                }
                else -> {
                    val intent = Intent(context, LeaveFeedbackActivity::class.java)
                    intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
                    // The field is set by an asynchronous response, so a click before that
                    // response arrives sends whatever value the holder kept from an earlier bind.
                    if (feedbackViewHolder.topicRatingModel != null) intent.putExtra(
                        IdenediEnums.KEY_MINE_PRODUCT_RATING_OBJECT,
                        feedbackViewHolder.topicRatingModel

                    )
                    context.startActivity(intent)
                }
            }
        }

        // setup switch//
        feedbackViewHolder.switchslidesfeedback.setOnCheckedChangeListener(null)
        // The listener was cleared just above, so restoring the recycled switch state here does
        // not fire the API call; the listener is attached again only after this.
        feedbackViewHolder.switchslidesfeedback.isChecked = slideModel.active
        // When productType is 1, both the switch and the more button show; any other value hides
        // both.
        if (productType == 1) {
            feedbackViewHolder.switchslidesfeedback.setVisible(true)
            feedbackViewHolder.ibMore.setVisible(true)
        } else {
            feedbackViewHolder.switchslidesfeedback.setVisible(false)
            feedbackViewHolder.ibMore.setVisible(false)
        }
        feedbackViewHolder.switchslidesfeedback.setOnCheckedChangeListener { buttonView, isChecked ->
            OperationOnProductSlidesData.executeSwitchCheckApiCall(
                apiService,
                productObject,
                context,
                slideModel,
                position,
                isChecked
            )
        }

        // fetch ratings and update on views
        startFetchRattingProcess(
            productObject,
            feedbackViewHolder,
            apiService,
            true,
            commonActions,
            context,
            slideModel
        )

        // on more click
        feedbackViewHolder.ibMore.setOnClickListener {
            // The sheet layout is reused with its single-action button hidden, so only the copy
            // button is offered.
            val view = LayoutInflater.from(context).inflate(
                R.layout.layout_bottomsheet_single_action,
                null
            )

            // Set buttons
            view.findViewById<View>(R.id.btnSingleAction).setVisibility(View.GONE)
            view.findViewById<View>(R.id.btnCopy).setVisibility(View.VISIBLE)
            ProductsManager.getInstance()
                .showOptionsBottomSheet(view, context) { whichButton ->
                    if (whichButton == ProductsManager.BottomSheetButtonType.COPY) {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        var domain_url: String? =
                            GroupsManager.getInstance().lormetraGroupObject.GroupSettings.groupApp.customDomain
                        domain_url = if (CommonObjects.testEmpty(domain_url)) {
                            "https://" + CommonObjects.getBaseUrl()
                        } else {
                            "https://$domain_url"
                        }
                        val clip = ClipData.newPlainText(
                            "text",
                            (domain_url + "/pages/products/" + productObject?.slug + "#" + slideModel.slideId).replace(
                                "https://https://",
                                "https://"
                            )
                        )
                        clipboard.setPrimaryClip(clip)
                        ToastUtils.showToast(context, context.getString(R.string.slide_link_is_now_on_clipboard))
                    }
                }
        }
    }
}


/**
 * Starts the two chained requests that fill the card; showLoading decides whether the spinner
 * replaces the leave button meanwhile.
 */
private fun startFetchRattingProcess(
    productObject: TechnadoptTopicModel?,
    feedbackViewHolder: FeedbackViewHolder,
    apiService: StemAPIs?,
    showLoading: Boolean,
    commonActions: CommonActions,
    context: Context,
    slideModel: TechnadoptTopicSlideModel
) {
    // Starts from a hidden spinner, so with showLoading false no spinner shows at all.
    feedbackViewHolder.pbLoadingFeedback.setVisible(false)
    // With showLoading, the progress bar replaces the leave button until the rating requests
    // below finish and restore it.
    if (showLoading) {
        feedbackViewHolder.pbLoadingFeedback.setVisible(true)
        feedbackViewHolder.btnLeaveFeedBack.setVisible(false)
    }

    // The rating list is only requested from inside this callback's onResponse. With a null
    // apiService neither request is made and the progress state stays as set above. A failed call
    // hides the spinner and restores the leave button.
    apiService?.getMineProductRatingByProductId(productObject?.topicId)
        ?.enqueue(object : Callback<TopicRatingModel> {
            override fun onResponse(
                call: Call<TopicRatingModel>,
                response: Response<TopicRatingModel>
            ) {
                // The list request is sent before the own-rating body is stored; the spinner stays
                // until that second request ends, not this one.
                fetchFeedbackFromServer(
                    productObject,
                    feedbackViewHolder,
                    apiService,
                    commonActions,
                    context,
                    slideModel
                )
                // A null body (no rating of this product yet) clears the holder's last rating.
                feedbackViewHolder.topicRatingModel = response.body()
                // This label choice is the only visible effect of the own-rating answer.
                if (feedbackViewHolder.topicRatingModel != null) {
                    feedbackViewHolder.tvBtnLeaveFeedback.text =
                        commonActions.getResourceString(R.string.btn_product_update_feedback)
                } else {
                    feedbackViewHolder.tvBtnLeaveFeedback.text =
                        commonActions.getResourceString(R.string.btn_product_leave_feedback)
                }
            }

            // A failure hides the spinner and shows the leave button again.
            override fun onFailure(call: Call<TopicRatingModel>, t: Throwable) {
                feedbackViewHolder.pbLoadingFeedback.setVisible(false)
                feedbackViewHolder.btnLeaveFeedBack.setVisible(true)
            }
        })


}

/**
 * Fetches the product's rating list and always restores the leave button when the call ends,
 * whatever the outcome.
 */
private fun fetchFeedbackFromServer(
    productObject: TechnadoptTopicModel?,
    feedbackViewHolder: FeedbackViewHolder,
    apiService: StemAPIs?,
    commonActions: CommonActions,
    context: Context,
    slideModel: TechnadoptTopicSlideModel
) {
    // Nothing happens when apiService is null; the state set by the caller remains.
    apiService?.getProductRatingByProductId(productObject?.topicId, 0, 20)
        ?.enqueue(object : Callback<TopicRatingResponseBean> {
            override fun onResponse(
                call: Call<TopicRatingResponseBean>,
                response: Response<TopicRatingResponseBean>
            ) {
                // hide progress view and show leave feedback button
                feedbackViewHolder.pbLoadingFeedback.setVisible(false)
                feedbackViewHolder.btnLeaveFeedBack.setVisible(true)
                val ratingResponseBean = response.body()
                // A null body or an empty list leaves the RecyclerView as it was and the read-all
                // button hidden as the bind left it.
                if (ratingResponseBean != null) {
                    if (ratingResponseBean.topicRatingList.size > 0) {
                        populateRatingResponse(
                            ratingResponseBean,
                            commonActions,
                            feedbackViewHolder,
                            context
                        )
                    }
                }
            }

            override fun onFailure(call: Call<TopicRatingResponseBean>, t: Throwable) {
                feedbackViewHolder.pbLoadingFeedback.setVisible(false)
                feedbackViewHolder.btnLeaveFeedBack.setVisible(true)
            }
        })
}

/**
 * Turns a non-empty rating list into an event and a short list of rating rows.
 */
private fun populateRatingResponse(
    ratingResponseBean: TopicRatingResponseBean,
    commonActions: CommonActions,
    feedbackViewHolder: FeedbackViewHolder,
    context: Context
) {
    if (ratingResponseBean.topicRatingList.size > 0) {
        // The whole response, before sorting or trimming, goes to EventBus subscribers with -1 and
        // the "ratingResponse" tag.
        EventBus.getDefault().post(
            StemEventTriggers.CustomEvent(
                ratingResponseBean,
                -1,
                "ratingResponse"
            )
        )
        if (ratingResponseBean.paging != null && ratingResponseBean.paging.size > 0) {
            val ratingsCount = ratingResponseBean.paging[0].originalCount
            commonActions.getResourceString(R.string.format_rating_count)
            if (ratingsCount > 1) commonActions.getResourceString(R.string.format_ratings_count)
        }
        // Four or more ratings reveal the read-all button; with exactly three it stays hidden
        // because the card already shows them all.
        if (ratingResponseBean.topicRatingList.size > 3) {
            feedbackViewHolder.btnReadAllFeedback.setVisible(true)
        }
        // A new layout manager and adapter are set on each call, replacing any earlier ones;
        // requireNonNull throws if the RecyclerView has no item animator.
        val linearLayoutManager = LinearLayoutManager(context)
        feedbackViewHolder.rvFeedback.layoutManager = linearLayoutManager
        (Objects.requireNonNull(feedbackViewHolder.rvFeedback.itemAnimator) as SimpleItemAnimator)
            .supportsChangeAnimations = false
        val adapter = ProductFeedbackListRecyclerAdapter()
        adapter.setFromProductDetails(true)
        // Tapping a row opens a sheet whose single button is relabelled for editing; choosing it
        // clicks the first view with id btnLeaveFeedBack in the activity, reusing that button's
        // login check and launch.
        adapter.setAdapterListener { view, item ->
            val layoutView: View =
                LayoutInflater.from(context).inflate(R.layout.layout_bottomsheet_single_action, null)
            (layoutView.findViewById<View>(R.id.btnSingleAction) as Button).text =
                commonActions.getResourceString(R.string.bottom_sheet_btn_product_owner_edit)
            ProductsManager.getInstance().showOptionsBottomSheet(
                layoutView, context as BaseActivity
            ) { whichButton ->
                if (whichButton == ProductsManager.BottomSheetButtonType.SINGLE_ACTION) {
                    (context as BaseActivity).findViewById<View>(R.id.btnLeaveFeedBack)
                        .performClick()
                }
            }
        }
        feedbackViewHolder.rvFeedback.adapter = adapter

        // This is the same list object as topicRatingList, so the in-place sort below also
        // reorders the loop that follows.
        val serverFeedbackList = ratingResponseBean.topicRatingList

        sortFeedbackListByLastDate(serverFeedbackList)

        val updatedFeedbackList: ArrayList<TopicRatingModel> = ArrayList<TopicRatingModel>()

        // show at most the first three feedbacks
        for (feedback in ratingResponseBean.topicRatingList) {
            // With five sorted ratings, the first three are added and the loop stops at the
            // fourth.
            if (updatedFeedbackList.size == 3) {
                break
            } else {
                updatedFeedbackList.add(feedback)
            }
        }
        adapter.setRefreshList(updatedFeedbackList)

    } else {
        // With an empty list the read-all button is hidden.
        feedbackViewHolder.btnReadAllFeedback.setVisible(false)
    }
}

// Newest first, by update date or else by create date
private fun sortFeedbackListByLastDate(serverFeedbackList: ArrayList<TopicRatingModel>): Int {
    // Each comparison parses both ratings' dates from ISO 8601 and converts them from UTC to local
    // time.
    serverFeedbackList.sortWith(Comparator<TopicRatingModel> { o1, o2 ->

        val date1: Date? = if (o1.updateDate != null && !CommonObjects.testEmpty(o1.updateDate)) {
            DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(o1.updateDate))
        } else {
            DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(o1.createDate))
        }

        val date2: Date? = if (o2.updateDate != null && !CommonObjects.testEmpty(o2.updateDate)) {
            DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(o2.updateDate))
        } else {
            DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(o2.createDate))
        }

        // date2.compareTo(date1) puts later dates first, so a rating updated on the 5th sorts
        // ahead of one created on the 3rd; if either date is null the pair returns 1.
        if (date1 != null && date2 != null) date2.compareTo(date1) else 1
    })
    // The returned value is a constant and does not reflect the sort.
    return 1
}
