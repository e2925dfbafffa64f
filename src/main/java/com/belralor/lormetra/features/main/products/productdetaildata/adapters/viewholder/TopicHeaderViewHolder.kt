/*
 * Binds the header row of a topic's slide list from a topic model and the slide entry at the bound
 * position. configureTopicHeaderViewHolder fills in the status badge, image or video thumbnail,
 * name, category, expandable description, tags and the slide switch. It then calls
 * setupProductRating, which may start a detail request through getTopicFullInfoById. That
 * request's callback writes the average rating and, when no video is shown, a cover image into the
 * same holder. The itemView tag under R.id.llAverageRating carries the topic id, so a late reply
 * for a recycled holder is dropped. Switch changes go to OperationOnProductSlidesData, and the
 * more button goes to OperationOnHeaderBottomSheet.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.view.RatingBarSvg
import com.makeramen.roundedimageview.RoundedImageView
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.valrelia.common.setVisible
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.products.details.ProductsTagsHRVAdapter
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnHeaderBottomSheet
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreen
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.others.VideoPlayerActivity
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.widget.CompoundButton

/**
 * The view references here are filled in by configureTopicHeaderViewHolder and updated later by
 * the detail request callback.
 */
class TopicHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var txtstatus : AppCompatTextView = v.findViewById(R.id.txtstatus)
    var ibMoreProductDetail : ImageButton = v.findViewById(R.id.ibMoreProductDetail)
    var rlstatus : RelativeLayout = v.findViewById(R.id.rlstatus)
    var switchslidesheadericon : SwitchCompat = v.findViewById(R.id.switchslidesheadericon)
    var rlproductoptionheader : RelativeLayout = v.findViewById(R.id.rlproductoptionheader)
    var cvProductInfo: CardView = v.findViewById(R.id.cvProductInfo)
    var ivProduct: RoundedImageView = v.findViewById(R.id.ivProduct)
    var ivVideo: RoundedImageView = v.findViewById(R.id.ivVideo)
    var tvName: AppCompatTextView = v.findViewById(R.id.tvName)
    var tvProviderName: AppCompatTextView = v.findViewById(R.id.tvProviderName)
    var llAverageRating: LinearLayout = v.findViewById(R.id.llAverageRating)
    var rbRating: RatingBarSvg = v.findViewById(R.id.rbRating)
    var tvAvgRatingCount: AppCompatTextView = v.findViewById(R.id.tvAvgRatingCount)
    var tvSubTitle : AppCompatTextView = v.findViewById(R.id.tvSubTitle)
    var tvSummery : AppCompatTextView = v.findViewById(R.id.tvSummery)
    var rvTags: RecyclerView = v.findViewById(R.id.rvTags)
    var flVideoCont: FrameLayout = v.findViewById(R.id.flVideoCont)
    var ivvideoicon: AppCompatImageView = v.findViewById(R.id.ivvideoicon)
}

/**
 * The slide at position supplies the rating count and the switch state, and productObject supplies
 * everything else. productObject must be non-null by the time the code past the click listener
 * runs.
 */
fun configureTopicHeaderViewHolder(
    topicHeaderViewHolder: TopicHeaderViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?,
    isCameForSharingProductMaterials: Boolean,
    isComingFromCustomTab: Boolean
) {
    val topicSlideModel = simpleSlideList[position]
    var productDesc: String
    val actions = CommonActions(context)
    // Product type 1 reveals the option header and switch. No branch hides them again for other
    // types.
    if (productType == 1) {
        topicHeaderViewHolder.rlproductoptionheader.setVisible(true)
        topicHeaderViewHolder.switchslidesheadericon.setVisible(true)
    }
    // Only the first paging entry's originalCount is used. A count of 1 or less takes the singular
    // format string, and a count above 1 takes the plural one. For example, 3 becomes "3 "
    // followed by the plural label.
    if (topicSlideModel.ratingdata != null && topicSlideModel.ratingdata.paging != null && topicSlideModel.ratingdata.paging.size > 0) {
        val p: TopicRatingResponseBean.Paging = topicSlideModel.ratingdata.paging[0]
        var countRate = p.originalCount
        productDesc = countRate.toString() + " " + actions.getResourceString(R.string.format_rating_count)
        if (countRate > 1) productDesc =
            countRate.toString() + " " + actions.getResourceString(R.string.format_ratings_count)
        topicHeaderViewHolder.tvAvgRatingCount.setVisible(true)
        topicHeaderViewHolder.tvAvgRatingCount.setText(productDesc)
    }


    setStatus(productObject, topicHeaderViewHolder, context)

    topicHeaderViewHolder.cvProductInfo.setVisible(true)
    val topicIcon: Drawable? = actions.getResourceDrawable(R.drawable.ic_technadopt)
    // Taps with no topic do nothing, and guest users are sent to the login-required handler
    // instead of the sheet. Otherwise the Facebook share dialog and callback manager are fetched
    // with the true and false flags and passed to the products bottom sheet.
    topicHeaderViewHolder.ibMoreProductDetail.setOnClickListener(View.OnClickListener {
        if (productObject == null) return@OnClickListener
        if (UserConfig.getInstance().isGuestLogIn) {
            ProductDetailScreen().context?.onLoginRequiredActionPerformed(
                RequiresLoginAction.DEFAULT
            )
            return@OnClickListener
        }
        val shareDialog: ShareDialog =
            actions.getFacebookSocialObject(context, true) as ShareDialog
        val callbackManager: CallbackManager =
            actions.getFacebookSocialObject(context, false) as CallbackManager
        val mInflater: LayoutInflater? = LayoutInflater.from(context)
        if (mInflater != null) OperationOnHeaderBottomSheet.Companion.bottomSheetOfProducts(
            productObject,
            productType,
            actions,
            context,
            mInflater,
            shareDialog,
            callbackManager
        )

    })

    // This starts as true and changes only when the group has a non-empty membership status. It is
    // then true just for "admin" in any letter case, so "Admin" gives true and "member" gives
    // false. Any exception while reading the group keeps the default true.
    var isRegisteredGroup: Boolean? = true
    try {
        val groupObj = GroupsManager.getInstance().lormetraGroupObject
        if (groupObj != null && !CommonObjects.testEmpty(groupObj.GroupMembershipStatus)) {
            isRegisteredGroup = "admin".equals(groupObj.GroupMembershipStatus, ignoreCase = true)
        }
    } catch (ignored: Exception) {
    }
    // From here on productObject is required; the !! throws when it is null, and later lines rely
    // on it without further null checks.
    productObject!!
    // The more button needs product type 1 plus either edit rights on the topic or the admin or
    // default flag above.
    if ((productObject.isCanEdit() || isRegisteredGroup!!
                ) && productType == 1) topicHeaderViewHolder.ibMoreProductDetail.setVisible(true)
    // The topic icon is used both while loading and when the image fails to load.
    GlideApp.with(context)
        .load(productObject.imageUrl)
        .error(topicIcon)
        .placeholder(topicIcon)
        .into(topicHeaderViewHolder.ivProduct)
    // The play icon is shown only for a real video URL. The click handler and the cover image
    // fallback in getTopicFullInfoById both read this visibility.
    topicHeaderViewHolder.flVideoCont.setVisible(false)
    if (!CommonObjects.testEmpty(productObject.defaultVideoURL)) {
        topicHeaderViewHolder.flVideoCont.setVisible(true)
        topicHeaderViewHolder.ivvideoicon.setVisible(true)
        setVideoImage(topicHeaderViewHolder.ivVideo, productObject.defaultVideoURL)
    }
    topicHeaderViewHolder.tvName.setText(productObject.topicName)
    topicHeaderViewHolder.tvProviderName.setVisible(false)
    if (productObject.topicCategory != null) {
        topicHeaderViewHolder.tvProviderName.setVisible(true)
        topicHeaderViewHolder.tvProviderName.setText(productObject.topicCategory.topicCategoryName)
    }

    // setup product description
    topicHeaderViewHolder.tvSummery.setText(productObject.getTopicDescription())
    // This local flag is captured by the click listener, so each bind starts collapsed. The
    // collapsed call passes 8 as its first argument and the expanded call passes 1000.
    var facilitySummeryExpanded = false
    actions.applyCustomEllipsizeSpanningWithExpandCollapse(
        8,
        " " + actions.getResourceString(R.string.label_read_more),
        topicHeaderViewHolder.tvSummery, false, "", 1
    )
    topicHeaderViewHolder.tvSummery.setOnClickListener(View.OnClickListener {
        // The full description is restored before each toggle, so the ellipsize call always starts
        // from the original text.
        topicHeaderViewHolder.tvSummery.setText(productObject.getTopicDescription())
        facilitySummeryExpanded =
            !facilitySummeryExpanded // toggle between expanded and collapsed state
        if (facilitySummeryExpanded) actions.applyCustomEllipsizeSpanningWithExpandCollapse(
            1000,
            " " + actions.getResourceString(R.string.label_read_more),
            topicHeaderViewHolder.tvSummery, false, "", 1
        ) else actions.applyCustomEllipsizeSpanningWithExpandCollapse(
            8,
            " " + actions.getResourceString(R.string.label_read_more),
            topicHeaderViewHolder.tvSummery, false, "", 1
        )
    })

    topicHeaderViewHolder.flVideoCont.setOnClickListener(View.OnClickListener {
        // A container shown only for a cover image has its play icon hidden, so a tap there opens
        // no player.
        if (topicHeaderViewHolder.ivvideoicon.getVisibility() == View.VISIBLE) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("videoUrl", productObject.defaultVideoURL)
            context.startActivity(intent)
        }
    })
    // The listener is cleared before setChecked so that restoring a recycled row's state does not
    // trigger the switch API call.
    topicHeaderViewHolder.switchslidesheadericon.setOnCheckedChangeListener(null)
    topicHeaderViewHolder.switchslidesheadericon.setChecked(topicSlideModel.active)
    if (productType == 1) topicHeaderViewHolder.switchslidesheadericon.setVisible(true) else topicHeaderViewHolder.switchslidesheadericon.setVisible(false)
    topicHeaderViewHolder.switchslidesheadericon.setOnCheckedChangeListener(
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            OperationOnProductSlidesData.executeSwitchCheckApiCall(
                apiService,
                productObject,
                context,
                topicSlideModel,
                position,
                isChecked
            )
        })

    //this line help us to know if topic tab has open from custom tab from product details
    if (productType == 0 && isComingFromCustomTab && !topicSlideModel.active) {
        // The card is hidden, and removeItemByType is posted with -1 for this slide. This happens
        // only for type 0 opened from a custom tab when the slide is inactive.
        topicHeaderViewHolder.cvProductInfo.setVisible(false)
        EventBus.getDefault()
            .post(StemEventTriggers.CustomEvent(topicSlideModel, -1, "removeItemByType"))
    }

    topicHeaderViewHolder.rvTags.setVisible(false)
    // Tags are laid out in left-aligned wrapping rows, and a new adapter is built on every bind.
    if (productObject.topicTags.size > 0) {
        topicHeaderViewHolder.rvTags.setVisible(true)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        topicHeaderViewHolder.rvTags.setLayoutManager(layoutManager)
        val adapter = ProductsTagsHRVAdapter()
        topicHeaderViewHolder.rvTags.setAdapter(adapter)
        adapter.setRefreshList(productObject.topicTags)
    }
    setupProductRating(
        topicHeaderViewHolder,
        productObject,
        isCameForSharingProductMaterials,
        context,
        apiService
    )
}

private fun setupProductRating(
    topicHeaderViewHolder: TopicHeaderViewHolder,
    productObject: TechnadoptTopicModel,
    isCameForSharingProductMaterials: Boolean,
    context: Context?,
    apiService: StemAPIs?
) {
    // The tag is written before the early return, so even a sharing bind marks the holder with its
    // current topic. Any earlier request's reply then no longer matches and is ignored.
    topicHeaderViewHolder.itemView.setTag(R.id.llAverageRating, productObject.topicId)
    if (isCameForSharingProductMaterials) return
    val topicId = productObject.topicId

    getTopicFullInfoById(topicId, apiService, topicHeaderViewHolder);
}

/**
 * When apiService is null or yields no call, nothing is requested and the rating views keep their
 * current state.
 */
fun getTopicFullInfoById(
    topicId: String,
    apiService: StemAPIs?,
    topicHeaderViewHolder: TopicHeaderViewHolder
) {
    topicHeaderViewHolder.itemView.setTag(R.id.llAverageRating, topicId)
    val call = apiService?.getTopicFullInfoById(topicId)
    if (call != null) {
        call.enqueue(object : Callback<GetTopicDetailModelResponseBean> {
            override fun onResponse(
                call: Call<GetTopicDetailModelResponseBean>,
                response: Response<GetTopicDetailModelResponseBean>
            ) {
                // Kotlin's != compares the tag with equals. A holder rebound to another topic
                // therefore ignores this reply.
                if (topicHeaderViewHolder.itemView.getTag(R.id.llAverageRating) != topicId) return
                // The rating is hidden before the body check, so an empty body leaves it hidden.
                topicHeaderViewHolder.llAverageRating.setVisible(false)
                if (response.body() == null) return
                // A cover image fills the video slot only when no video is shown. The play icon
                // stays hidden so taps do not start the player.
                if (topicHeaderViewHolder.flVideoCont.getVisibility() == View.GONE) {
                    if (!CommonObjects.testEmpty(response.body()!!.coverImageURL)) {
                        topicHeaderViewHolder.flVideoCont.setVisible(true)
                        topicHeaderViewHolder.ivvideoicon.setVisible(false)
                        setVideoImage(
                            topicHeaderViewHolder.ivVideo,
                            response.body()!!.coverImageURL
                        )
                    }
                }
                // A rating of zero or below keeps the rating bar hidden.
                if (response.body()!!.rating > 0) {
                    topicHeaderViewHolder.llAverageRating.setVisible(true)
                    topicHeaderViewHolder.rbRating.setRating(response.body()!!.rating.toFloat())
                }
            }

            // Failures are ignored, and the rating views stay as they were left.
            override fun onFailure(call: Call<GetTopicDetailModelResponseBean>, t: Throwable) {}
        })
    }
}

private fun setVideoImage(ivVideo: RoundedImageView?, imageURL: String) {
    ProductsManager.getInstance().showProductsVideoThumbnail(ivVideo, imageURL)
}

fun setRating() {}


/**
 * Locked takes precedence over active, and a null topic falls through to Hidden. Each branch sets
 * a matching text color and badge fill color.
 */
private fun setStatus(
    productObject: TechnadoptTopicModel?,
    topicHeaderViewHolder: TopicHeaderViewHolder,
    context: Context
) {

    // The background is set again on every bind before being cast, so the GradientDrawable cast
    // applies to this status drawable.
    topicHeaderViewHolder.rlstatus.setBackgroundResource(R.drawable.esp_lib_drawable_status_background)

    val drawable = topicHeaderViewHolder.rlstatus.background as GradientDrawable
    val tvStatus =  topicHeaderViewHolder.txtstatus
    val status: String =
        if (productObject != null && productObject.isLocked)
        {
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_draft))
            drawable.setColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_draft_background))
            "Locked"
        }
    else if (productObject != null&&productObject.isActive)
    {
      tvStatus.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_accepted))
      drawable.setColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_accepted_background))
          "Visible"
    }
        else
    {
       tvStatus.setTextColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_rejected))
       drawable.setColor(ContextCompat.getColor(context, R.color.esp_lib_color_status_rejected_background))
           "Hidden"
    }

    tvStatus.setText(status)

}
