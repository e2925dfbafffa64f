/*
 * Binds the related-products slide of a product detail list: it sets the slide's on/off switch and
 * options sheet, then loads the product's related topics into a nested list.
 * configureRelatedTopicViewHolder wires the controls and then calls
 * executeRelatedProductsByProductId on every bind. executeRelatedProductsByProductId tags the
 * nested RecyclerView with the call in flight and ignores any response whose call no longer
 * matches the tag, so a recycled holder shows only its latest request. An empty result removes the
 * slide from the list through an EventBus event unless productType is 1.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.valrelia.common.setVisible
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptRelatedTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptRelatedTopicResponseBean
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.chat.SelectProductsActivity
import com.belralor.lormetra.features.main.blog.OperationsOnBlogsDetails
import com.belralor.lormetra.features.main.products.details.RelatedProductsListRecyclerAdapter
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * progressBar shows during the fetch; pbLoadingRelatedProducts is only hidden, and only on
 * failure, in this file.
 */
class RelatedTopicViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var flRelatedProduct: FrameLayout = v.findViewById(R.id.flRelatedProduct)
    var tvRelatedTopicSectionTitle: AppCompatTextView = v.findViewById(R.id.tvRelatedTopicSectionTitle)
    var rvRelatedProducts: RecyclerView = v.findViewById(R.id.rvRelatedProducts)
    var progressBar: ProgressBar = v.findViewById(R.id.pb_load_more_related_products)
    var pbLoadingRelatedProducts: ProgressBar = v.findViewById(R.id.pbLoadingRelatedProducts)
    var switchslidesRelatedProducts: SwitchCompat = v.findViewById(R.id.switchslidesRelatedProducts)
    var ibMore: ImageButton = v.findViewById(R.id.ibMore)

}

fun configureRelatedTopicViewHolder(

    relatedTopicViewHolder: RelatedTopicViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?
) {
    val slidesObject = simpleSlideList[position]
    // productType 1 shows the switch and the more button; other types hide both.
    if (productType == 1) {
        relatedTopicViewHolder.switchslidesRelatedProducts.visibility = View.VISIBLE
        relatedTopicViewHolder.ibMore.visibility = View.VISIBLE
    } else {
        relatedTopicViewHolder.switchslidesRelatedProducts.visibility = View.GONE
        relatedTopicViewHolder.ibMore.visibility = View.GONE
    }
    // Detaching the listener before setting isChecked keeps a recycled holder from sending the
    // switch call for its restored state.
    relatedTopicViewHolder.switchslidesRelatedProducts.setOnCheckedChangeListener(null)
    relatedTopicViewHolder.switchslidesRelatedProducts.isChecked = slidesObject.active
    relatedTopicViewHolder.switchslidesRelatedProducts.setOnCheckedChangeListener { compoundButton, isChecked ->
        OperationOnProductSlidesData.executeSwitchCheckApiCall(
            apiService,
            productObject,
            context,
            slidesObject,
            position,
            isChecked
        )
    }

    relatedTopicViewHolder.ibMore.setOnClickListener { view ->
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.layout_bottomsheet_single_action, null)
        v.findViewById<View>(R.id.btnCopy).visibility = View.VISIBLE
        val button = v.findViewById<View>(R.id.btnSingleAction) as Button
        // The label comes through OperationsOnBlogsDetails.ca; when that is null, the button text
        // is null.
        button.text =
            OperationsOnBlogsDetails.ca?.getResourceString(R.string.bottom_sheet_btn_manage_related_topics)
        ProductsManager.getInstance().showOptionsBottomSheet(v, context) { buttonType ->
            if (buttonType == ProductsManager.BottomSheetButtonType.SINGLE_ACTION) {
                val intent = Intent(context, SelectProductsActivity::class.java)
                intent.putExtra("isLinkTopic", true)
                intent.putExtra("categoryId", productObject?.topicId)
                context.startActivity(intent)
            } else if (buttonType == ProductsManager.BottomSheetButtonType.COPY) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val settings = GroupsManager.getInstance().getLormetraGroupObject()
                val domain = settings.GroupSettings.getGroupApp().customDomain
                var url: String?
                url = if (CommonObjects.testEmpty(domain)) CommonObjects.getBaseUrl() else domain
                var linkUrl = "https://" + url + "/pages/products/" + productObject?.slug + "#" + slidesObject.slideId
                // the domain may already carry the scheme
                linkUrl = linkUrl.replace("https://https://", "https://")
                val clip = ClipData.newPlainText("text", linkUrl)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToast(context, context.getString(R.string.slide_link_is_now_on_clipboard))
            }
        }
    }
    // This runs on every bind, so scrolling a recycled holder back requests the related topics
    // again.
    executeRelatedProductsByProductId(
        productObject,
        context,
        relatedTopicViewHolder,
        slidesObject,
        apiService,
        productType,
        position
    )
}

/**
 * Loads up to 1000 related topics, starting at page 0, for the product and fills the nested list.
 * The list is hidden and its tag cleared first; without a topicId nothing else happens.
 */
fun executeRelatedProductsByProductId(
    productObject: TechnadoptTopicModel?,
    context: Context,
    relatedTopicViewHolder: RelatedTopicViewHolder,
    technadoptTopicSlideModel: TechnadoptTopicSlideModel,
    apiService: StemAPIs?,
    productType: Int,
    position: Int
) {


    relatedTopicViewHolder.rvRelatedProducts.setVisible(false)
    relatedTopicViewHolder.rvRelatedProducts.tag = null
    val topicId = productObject?.topicId ?: return
    relatedTopicViewHolder.progressBar.setVisible(true)
    if (apiService != null) {
        val responseBeanCall = apiService.getRelatedProductsByProductId(topicId, 0, 1000, null)
        // The call object becomes the tag. Both callbacks compare it by identity and return if the
        // holder has since started a different request or cleared the tag.
        relatedTopicViewHolder.rvRelatedProducts.tag = responseBeanCall
        responseBeanCall?.enqueue(object : Callback<TechnadoptRelatedTopicResponseBean?> {
            override fun onResponse(
                call: Call<TechnadoptRelatedTopicResponseBean?>,
                response: Response<TechnadoptRelatedTopicResponseBean?>
            ) {
                if (relatedTopicViewHolder.rvRelatedProducts.tag !== responseBeanCall) return
                if (response.body() == null || (response.body()?.getAllRelatedTopicsList()!!
                        .size <= 0)
                ) {
                    // On a missing or empty result, pages of other types remove the slide through
                    // removeItemByType, while productType 1 keeps the empty slide.
                    if (productType != 1) {
                        EventBus.getDefault().post(
                            StemEventTriggers.CustomEvent(
                                technadoptTopicSlideModel,
                                position,
                                "removeItemByType"
                            )
                        )
                    }
                    relatedTopicViewHolder.progressBar.setVisible(false)
                    return
                }
                relatedTopicViewHolder.rvRelatedProducts.setVisible(true)
                val list = response.body()?.getAllRelatedTopicsList()
                relatedTopicViewHolder.rvRelatedProducts.isNestedScrollingEnabled = false
                val _layoutManager: RecyclerView.LayoutManager
                // Orientation "Vertical" gives a vertical list without padding; any other value
                // gives a horizontal list that snaps to items.
                val isVerticalOrientation =
                    technadoptTopicSlideModel.slideContentObject.orientation == "Vertical"
                if (isVerticalOrientation) {
                    _layoutManager = LinearLayoutManager(context)
                    relatedTopicViewHolder.rvRelatedProducts.setPadding(0, 0, 0, 0)
                } else {
                    val snapHelper: SnapHelper = LinearSnapHelper()
                    // attachToRecyclerView throws if a fling listener is already set, so the snap
                    // helper is attached only on the first horizontal bind of this RecyclerView.
                    if (relatedTopicViewHolder.rvRelatedProducts.onFlingListener == null) snapHelper.attachToRecyclerView(
                        relatedTopicViewHolder.rvRelatedProducts
                    )
                    _layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                relatedTopicViewHolder.rvRelatedProducts.layoutManager = _layoutManager
                val adapter = RelatedProductsListRecyclerAdapter()
                adapter.setVerticalOrientation(isVerticalOrientation)
                // Tapping a related topic fetches it from the server and opens its details screen.
                adapter.setAdapterListener { _, viewModel: TechnadoptRelatedTopicModel ->
                    ProductsManager.getInstance()
                        .openProductDetailsScreenByFetchingFromServer(
                            context as BaseActivity,
                            viewModel.topicId,
                            null
                        )
                }
                relatedTopicViewHolder.rvRelatedProducts.adapter = adapter
                adapter.setRefreshList(list)
                relatedTopicViewHolder.progressBar.setVisible(false)
            }

            // A failure hides both progress bars and leaves the list hidden.
            override fun onFailure(call: Call<TechnadoptRelatedTopicResponseBean?>, t: Throwable) {
                if (relatedTopicViewHolder.rvRelatedProducts.tag !== responseBeanCall) return
                relatedTopicViewHolder.pbLoadingRelatedProducts.setVisible(false)
                relatedTopicViewHolder.progressBar.setVisible(false)
            }
        })
    }
}
