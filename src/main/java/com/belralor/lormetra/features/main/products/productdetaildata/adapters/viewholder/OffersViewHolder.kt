/*
 * Binds a pricing card in a product detail list. configureOffersViewHolder sets the slide's active
 * switch and wires a bottom sheet for adding a price or copying a slide link, then calls
 * executePricesFromServer. That function fetches every price for the product's topic and hands a
 * non-empty list to checkAndShowPrices, which fills a nested list. The fetched list is kept in the
 * top-level allPricingList, which every holder shares and which decides whether the copy button
 * appears. Deleting a price goes through executedeleteTopicPrice, which posts a refresh event on
 * success.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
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
import com.valrelia.common.setVisible
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.AppManager.DynamicBottomSheetMenuItem
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.belralor.lormetra.features.main.products.productowner.AddEditPriceActivity
import com.belralor.lormetra.features.main.products.productowner.ProductPricingRecyclerAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the card's view references, looked up once per holder in init, so the inflated row layout
 * must contain each of these ids.
 */
class OffersViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var cvPricing: CardView
    var txtprice: AppCompatTextView



    // Pricing Layout Specific
    var ibMorePrice: ImageButton
    var priceframe: FrameLayout
    var rvProductPricing: RecyclerView
    var pbLoadingPricing: ProgressBar
    var switchslidesprice: SwitchCompat

    init {
        cvPricing = v.findViewById(R.id.cvPricing)
        txtprice = v.findViewById(R.id.txtprice)


        ibMorePrice = v.findViewById(R.id.ibMorePrice)
        priceframe = v.findViewById(R.id.priceframe)
        rvProductPricing = v.findViewById(R.id.rvProductPricing)
        pbLoadingPricing = v.findViewById(R.id.pbLoadingPricing)
        switchslidesprice = v.findViewById(R.id.switchslidesprice)
    }
}

/**
 * Shared by all holders and only replaced by a non-empty response. Empty responses and failures
 * leave the previous value in place, so it reflects the last product that returned prices.
 */
var allPricingList: ArrayList<TechnadoptTopicPriceModel>? = null

fun configureOffersViewHolder(
    offersViewHolder: OffersViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?

) {

    // position must be a valid index into simpleSlideList, or get throws
    // IndexOutOfBoundsException.
    val slidemodel = simpleSlideList.get(position)
    val commonActions = CommonActions(context)

    // Only productType 1 makes the more button visible. Other types leave its visibility as the
    // layout or an earlier binding set it.
    if (productType == 1) {
        offersViewHolder.ibMorePrice.setVisible(true)
    }

    // The old listener is removed before isChecked is assigned, so restoring the state of a
    // recycled holder does not fire the switch API call.
    offersViewHolder.switchslidesprice.setOnCheckedChangeListener(null)
    offersViewHolder.switchslidesprice.isChecked = slidemodel.active

    // Only user toggles reach here, because the listener is attached after the checked state is
    // set. The slide and position are the ones captured at this bind.
    offersViewHolder.switchslidesprice.setOnCheckedChangeListener { compoundButton, isChecked ->
        OperationOnProductSlidesData.executeSwitchCheckApiCall(
            apiService,
            productObject,
            context,
            slidemodel,
            position,
            isChecked
        )
    }

    // A fresh bottom sheet view is inflated on every tap, so the copy button's visibility is
    // decided anew each time.
    offersViewHolder.ibMorePrice.setOnClickListener {

        val layoutInflaterAndroid: LayoutInflater = LayoutInflater.from(context)
        val bottomSheetView: View =
            layoutInflaterAndroid.inflate(R.layout.layout_bottomsheet_single_action, null)
        val btnSingleAction: Button = bottomSheetView.findViewById(R.id.btnSingleAction)
        btnSingleAction.text =
            commonActions.getResourceString(R.string.bottom_sheet_btn_product_owner_add_price)

        // Reads the shared list at tap time, so the copy option appears once any fetch has stored
        // a non-empty list.
        if (allPricingList!=null && allPricingList!!.size > 0) {
            val btnCopy: View = bottomSheetView.findViewById(R.id.btnCopy)
            btnCopy.visibility = View.VISIBLE
        }

        // The callback receives which button was pressed. Any type other than SINGLE_ACTION or
        // COPY does nothing.
        ProductsManager.getInstance().showOptionsBottomSheet(
            bottomSheetView,
            context
        ) { bottomSheetButtonType ->

            if (bottomSheetButtonType === ProductsManager.BottomSheetButtonType.SINGLE_ACTION) {

                // Passes only the product, with no price extra, unlike the edit path in
                // checkAndShowPrices, which also passes the tapped price.
                val intent = Intent(context, AddEditPriceActivity::class.java)
                intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
                context.startActivity(intent)

            } else if (bottomSheetButtonType === ProductsManager.BottomSheetButtonType.COPY) {

                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData


                // Uses the group's custom domain when present. When CommonObjects.testEmpty
                // reports it empty, it falls back to CommonObjects.getBaseUrl().
                var customDomain: String? =
                    GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.groupApp.customDomain
                val baseLink: String? = "https://"
                customDomain =
                    if (!CommonObjects.testEmpty(customDomain)) customDomain else CommonObjects.getBaseUrl()


                // The link is scheme, then domain, then "/pages/products/", then the product slug,
                // then "#" and the slide id.
                val deepLink: String =
                    baseLink + customDomain + "/pages/products/" + productObject?.getSlug() + "#" + slidemodel.slideId

                // If the domain already starts with the scheme, the prefix ends up doubled, and
                // this collapses it. The match is case-sensitive.
                val uri: String = deepLink.replace(oldValue = "https://https://", "https://", false)
                clip = ClipData.newPlainText("text", uri)
                clipboard.setPrimaryClip(clip)

                ToastUtils.showToast(context, context.getString(R.string.slide_link_is_now_on_clipboard))

            }
        }



    }

    // Runs on every bind, so each rebinding of a holder issues its own price request.
    executePricesFromServer(productObject, context, offersViewHolder, slidemodel, apiService,productType,commonActions)

}


fun executePricesFromServer(
    productObject: TechnadoptTopicModel?,
    context: Context,
    offersViewHolder: OffersViewHolder,
    slideModel: TechnadoptTopicSlideModel,
    apiService: StemAPIs?,
    productType: Int,
    ca: CommonActions
) {

    // The spinner is shown before the request. Both callbacks hide it on every path.
    offersViewHolder.pbLoadingPricing.setVisible(true)

    // When apiService is null, call is null and nothing is enqueued, so neither callback runs.
    val call: Call<ArrayList<TechnadoptTopicPriceModel>>? =
        apiService?.getAllProductPrices(productObject?.getTopicId())

    call?.enqueue(object : Callback<ArrayList<TechnadoptTopicPriceModel>> {


        override fun onResponse(
            call: Call<ArrayList<TechnadoptTopicPriceModel>>,
            response: Response<ArrayList<TechnadoptTopicPriceModel>>
        ) {

            // Retrofit returns a null body for non-2xx statuses, so server errors take the same
            // else branch as an empty list.
            val list: ArrayList<TechnadoptTopicPriceModel>? = response.body()


            if (list!=null &&  list.size > 0) {

                // Overwrites the shared list that the copy option in configureOffersViewHolder
                // reads.
                allPricingList = list

                if (allPricingList != null) {
                    checkAndShowPrices(
                        allPricingList!!, context, offersViewHolder,
                        productObject!!, productType, apiService, ca
                    )
                }
                offersViewHolder.pbLoadingPricing.setVisible(false)
            } else {
                // With no prices, the price frame and switch are hidden for every product type.
                offersViewHolder.priceframe.setVisible(false)
                offersViewHolder.switchslidesprice.setVisible(false)

                // For productType 0, the slide is announced for removal with position -1 and the
                // whole card is hidden. Other types keep the card visible without prices.
                if (productType == 0) {
                    EventBus.getDefault()
                        .post(StemEventTriggers.CustomEvent(slideModel, -1, "removeItemByType"))

                    offersViewHolder.cvPricing.setVisible(false)

                }
                offersViewHolder.pbLoadingPricing.setVisible(false)
            }

        }

        // Network or conversion failures get the same hiding and removal treatment as an empty
        // response.
        override fun onFailure(
            call: Call<ArrayList<TechnadoptTopicPriceModel>>,
            t: Throwable
        ) {
            offersViewHolder.pbLoadingPricing.setVisible(false)
            offersViewHolder.priceframe.setVisible(false)
            offersViewHolder.switchslidesprice.setVisible(false)

            if (productType == 0) {
                EventBus.getDefault()
                    .post(StemEventTriggers.CustomEvent(slideModel, -1, "removeItemByType"))
                offersViewHolder.cvPricing.setVisible(false)

            }
            t.printStackTrace()
        }
    })

}

/**
 * Resets the pricing views to hidden, then re-shows them when prices exist, so a recycled holder
 * never keeps visibility from a previous binding.
 */
private fun checkAndShowPrices(
    allPricing: ArrayList<TechnadoptTopicPriceModel>,
    context: Context,
    offersViewHolder: OffersViewHolder,
    productObject: TechnadoptTopicModel,
    productType: Int,
    apiService: StemAPIs?,
    commonActions: CommonActions
) {

    offersViewHolder.rvProductPricing.setVisible(false)
    offersViewHolder.priceframe.setVisible(false)
    offersViewHolder.switchslidesprice.setVisible(false)

    // The shown caller passes only non-empty lists, but an empty one would leave everything
    // hidden.
    if (allPricing.size > 0) {

        offersViewHolder.rvProductPricing.setVisible(true)
        offersViewHolder.priceframe.setVisible(true)

        // The active switch is shown only for productType 1, matching the more button in
        // configureOffersViewHolder.
        if (productType == 1) {
            offersViewHolder.switchslidesprice.setVisible(true)
        }


        // A new layout manager and adapter are created on each call, so no adapter state carries
        // over between bindings.
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(context)
        offersViewHolder.rvProductPricing.layoutManager = linearLayoutManager



        val recyclerAdapter: ProductPricingRecyclerAdapter = ProductPricingRecyclerAdapter()

        // Group admins count as owners even when the product itself is not editable. A null or
        // empty membership status never grants ownership.
        val groupObj: Member? = GroupsManager.getInstance().lormetraGroupObject

        var cameAsProductOwner = false


        if (groupObj != null && !CommonObjects.testEmpty(groupObj.GroupMembershipStatus)) {
            if (groupObj.GroupMembershipStatus.equals(
                    "admin",
                    ignoreCase = true
                )
            ) {
                cameAsProductOwner = true
            }
        }

        // Owner mode is on if either the product allows editing or the user is a group admin.
        recyclerAdapter.setCameAsProductOwner(productObject.isCanEdit() || cameAsProductOwner)
        recyclerAdapter.setProductObject(productObject)
        recyclerAdapter.setproductType(productType)

        offersViewHolder.rvProductPricing.adapter = recyclerAdapter
        // The list is handed over after the adapter is attached to the RecyclerView.
        recyclerAdapter.setRefreshList(allPricing)

        // Runs when a price row is tapped and receives that row's position and price. It builds an
        // edit and delete menu whose tags drive the dispatch below.
        recyclerAdapter.setAdapterListener { position, productPricingModel ->

             val bottomsheetItems = ArrayList<DynamicBottomSheetMenuItem>()
             bottomsheetItems.add(
                 DynamicBottomSheetMenuItem(
                     commonActions.getResourceString(R.string.bottom_sheet_btn_edit),
                     DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                     "edit"
                 )
             )
             bottomsheetItems.add(
                 DynamicBottomSheetMenuItem(
                     commonActions.getResourceString(R.string.bottom_sheet_btn_delete),
                     DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE,
                     "delete"
                 )
             )


             // The cast holds because configureOffersViewHolder passes a BaseActivity through the
             // Context parameter.
             AppManager.getInstance().showDynamicBottomSheetOptionMenu(context as BaseActivity?, bottomsheetItems) { menuItem ->

                 when {
                     // Edit reopens AddEditPriceActivity with both the product and the tapped
                     // price, unlike the add path, which passes only the product.
                     menuItem.tag==("edit") -> {
                         val intent = Intent(context, AddEditPriceActivity::class.java)
                         intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject)
                         intent.putExtra(IdenediEnums.KEY_PRODUCT_PRICE_OBJECT, productPricingModel)
                         context.startActivity(intent)
                     }
                     menuItem.tag==("delete") -> {
                        // Delete needs a non-null apiService here. A null one throws before any
                        // request is made.
                        executedeleteTopicPrice(productObject.getTopicId(), productPricingModel.getOfferId(),apiService!!,commonActions,context as BaseActivity)
                    }
                 }

                }

        }

    }

}

/**
 * Shows a blocking progress indicator, deletes one offer, then either posts a refresh event or
 * shows an error alert. topicId is passed twice to deleteTopicPrice.
 */
fun executedeleteTopicPrice(topicId: String, offerId: String, apiService: StemAPIs, ca: CommonActions, context: BaseActivity) {

    ca.showProgress(context)
    val call: Call<Any> = apiService.deleteTopicPrice(topicId, offerId,topicId)
    call.enqueue(object : Callback<Any?> {
        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {

            // The progress indicator is hidden before either outcome is handled, so the alert
            // never appears beneath it.
            ca.hideProgress()
            // Retrofit calls onResponse for any HTTP status, so the refresh event is posted
            // only when the server reports success.
            if (!response.isSuccessful) {
                ca.showAlertMessage(
                    ca.getResourceString(R.string.error),
                    ca.getResourceString(R.string.error_message_failure_server),
                    context
                )
                return
            }
            // The refresh event carries no slide model and position -1.
            EventBus.getDefault().post(StemEventTriggers.CustomEvent(null,-1,"refreshEvent"))

        }

        // Transport failures are logged to Crashlytics, then shown with the same alert as a
        // non-successful status.
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            ca.hideProgress()
            ca.showAlertMessage(
                ca.getResourceString(R.string.error),
                ca.getResourceString(R.string.error_message_failure_server),
                context
            )

        }

    })

}
