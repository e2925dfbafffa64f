/*
 * Binds one slide from a list into a card-group row, either as a wrapping grid of cards or as a
 * swipeable pager of card fragments with dot tabs. configureCarouselCardViewHolder picks the
 * layout from the slide's render type, default view and maxRows, and hands pager cases to
 * setUpViewpager. It then wires the row tag, the More button and the active switch. The holder
 * keeps its TabLayoutMediator across binds, so a recycled row can detach the old mediator before a
 * new one is attached.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belralor.lormetra.R
import com.google.android.material.tabs.TabLayout
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.valrelia.common.setVisible
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.SlideType
import com.belralor.lormetra.features.main.products.adapter.CardSlideFragmentAdapter
import com.belralor.lormetra.features.main.products.adapter.InsideCardGroupRecyclerAdapter
import com.belralor.lormetra.features.main.products.details.slides.ViewAllProductsGroupSlidesListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationsOnBottomSheets
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreenOperations
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import java.util.ArrayList

class CarouselCardTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {


	var cvGroupSlide: CardView = v.findViewById<View>(R.id.cvGroupSlide) as CardView
	var tvCardGroupTitle: TextView = v.findViewById<View>(R.id.tvCardGroupTitle) as TextView
	var switchslides: SwitchCompat = v.findViewById<View>(R.id.switchslides) as SwitchCompat
	var rlswitchslidelayout: RelativeLayout = v.findViewById<View>(R.id.rlswitchslidelayout) as RelativeLayout
	var ibMore: ImageButton = v.findViewById<View>(R.id.ibMore) as ImageButton
	var txttitlname: AppCompatTextView = v.findViewById<View>(R.id.txttitlname) as AppCompatTextView
	var viewdivider: View = v.findViewById<View>(R.id.viewdivider)
	var cardViewPager: ViewPager2 = v.findViewById<View>(R.id.cardViewPager) as ViewPager2
	var rvCardSlides: RecyclerView = v.findViewById<View>(R.id.rvCardSlides) as RecyclerView
	var tabLayout: TabLayout = v.findViewById<View>(R.id.tabDots) as TabLayout
	var btnSeeAll: AppCompatTextView = v.findViewById<View>(R.id.btnSeeAll) as AppCompatTextView
	/**
	 * This is null until setUpViewpager attaches a mediator for a slide with two or more cards,
	 * and it is reset on every pager bind.
	 */
	var tabLayoutMediator: TabLayoutMediator? = null
}

fun configureCarouselCardViewHolder(
    carouselCardTypeViewHolder: CarouselCardTypeViewHolder,
    position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?
) {

    // position must be a valid index into simpleSlideList. mapData holds the slide's inner cards,
    // and the later steps sort it, show it and tag the row with it.
    val slideModel = simpleSlideList[position]
    val technadoptTopicSlideModel = slideModel.mapData
    val commonAction = CommonActions(context)

    carouselCardTypeViewHolder.txttitlname.text = slideModel.slideName

    // The render type is compared ignoring case, so "Card" and "CARD" also take this branch and
    // show the group title.
    if (slideModel.slideContentObject.renderType.equals("card", true)) {
        carouselCardTypeViewHolder.tvCardGroupTitle.visibility = View.VISIBLE
        carouselCardTypeViewHolder.tvCardGroupTitle.text = slideModel.slideContentObject.title

        if (slideModel.slideContentObject.defaultView.equals("Grid", true)) {

            // The grid is used only when there are cards and maxRows converts to 0. Every other
            // case, including a null or empty mapData, falls back to the pager.
            if (slideModel.mapData != null && slideModel.mapData.size > 0 && slideModel.slideContentObject.maxRows.toInt() == 0) {

                carouselCardTypeViewHolder.rvCardSlides.visibility = View.VISIBLE
                carouselCardTypeViewHolder.rvCardSlides.isNestedScrollingEnabled = false
                carouselCardTypeViewHolder.rvCardSlides.isNestedScrollingEnabled = false
                // The flexbox manager lays the cards out in rows that start at the left edge and
                // wrap, instead of in a single scrolling line.
                val flexLayoutManager = FlexboxLayoutManager(carouselCardTypeViewHolder.rvCardSlides.context)
                flexLayoutManager.flexDirection = FlexDirection.ROW
                flexLayoutManager.justifyContent = JustifyContent.FLEX_START
                carouselCardTypeViewHolder.rvCardSlides.layoutManager = flexLayoutManager
                carouselCardTypeViewHolder.rvCardSlides.setVisible(true)

                // Sort the grid cards in place by their order
                technadoptTopicSlideModel.sortWith(compareBy { it.order })

                val slideList = ProductDetailScreenOperations.getSlideListForGridCard(slideModel)

                // A new adapter is created on each bind, so a recycled row never shows the
                // previous slide's cards.
                val adapter = InsideCardGroupRecyclerAdapter(context, slideList, slideModel.slideContentJson)
                carouselCardTypeViewHolder.rvCardSlides.adapter = adapter

                // In this branch maxRows is 0 and mapData is not empty, so the check is true. For
                // example, 3 cards > 0 makes See All visible.
                if (slideModel.mapData.size > slideModel.slideContentObject.maxRows.toInt()) {
                    carouselCardTypeViewHolder.btnSeeAll.visibility = View.VISIBLE
                } else {
                    carouselCardTypeViewHolder.btnSeeAll.visibility = View.GONE
                }

                carouselCardTypeViewHolder.btnSeeAll.setOnClickListener { startProductViewActivity(context, productObject, slideModel, productType) }

            } else {
                setUpViewpager(context, carouselCardTypeViewHolder, technadoptTopicSlideModel, slideModel, productObject)
            }
        } else {
            setUpViewpager(context, carouselCardTypeViewHolder, technadoptTopicSlideModel, slideModel, productObject)
        }

    } else {
        // The title is hidden first, but setUpViewpager shows it again for a price slide that has
        // a title.
        carouselCardTypeViewHolder.tvCardGroupTitle.visibility = View.GONE
        setUpViewpager(context, carouselCardTypeViewHolder, technadoptTopicSlideModel, slideModel, productObject)

    }

    // The tag, More button and switch are bound once per bind, whatever the size of the list.
    run {
        // The tag is the card list (mapData), not the slide model itself.
        carouselCardTypeViewHolder.itemView.tag = technadoptTopicSlideModel

        // Only product type 1 forces the switch row visible. Other types keep whatever visibility
        // a recycled row already had, unless the hide rule below applies.
        if (productType == 1) {
            carouselCardTypeViewHolder.rlswitchslidelayout.setVisible(true)
        }

        carouselCardTypeViewHolder.ibMore.setOnClickListener {

            // The bottom sheet receives the whole list and this position, so it can act on this
            // slide's place in the list. The trailing booleans are positional flags.
            OperationsOnBottomSheets.showBottomSheet(
                simpleSlideList,
                position,
                slideModel, false, context, commonAction, productObject, productType,
                true, false, false,
                false, false
            )
        }

        // Removing the listener before setting isChecked stops the programmatic state change from
        // firing the switch API call for a recycled row.
        carouselCardTypeViewHolder.switchslides.setOnCheckedChangeListener(null)
        carouselCardTypeViewHolder.switchslides.isChecked = slideModel.active

        // For type 0, an inactive slide hides its switch row.
        if (productType == 0 && !slideModel.active) {
            carouselCardTypeViewHolder.rlswitchslidelayout.setVisible(false)
        }
        // The listener is attached only after the state is set, so only a user toggle sends the
        // new state and this position to the API.
        carouselCardTypeViewHolder.switchslides.setOnCheckedChangeListener { _, isChecked ->
            OperationOnProductSlidesData.executeSwitchCheckApiCall(
                apiService,
                productObject, context, slideModel, position, isChecked
            )
        }
    }

}

private fun setUpViewpager(
    context: BaseActivity,
    carouselCardTypeViewHolder: CarouselCardTypeViewHolder,
    technadoptTopicSlideModel: ArrayList<TechnadoptTopicSlideModel>,
    slideModel: TechnadoptTopicSlideModel,
    productObject: TechnadoptTopicModel?
) {

    // The title shows for a price slide only when its title is not empty. This applies even when
    // the non-card branch hid it just before.
    if (slideModel.slideContentObject.renderType.equals(SlideType.PRICE.slideType, true) && !CommonObjects.testEmpty(slideModel.slideContentObject.title)) {
        carouselCardTypeViewHolder.tvCardGroupTitle.visibility = View.VISIBLE
        carouselCardTypeViewHolder.tvCardGroupTitle.text = slideModel.slideContentObject.title
    }

    // context must also be a FragmentActivity, or this cast throws a ClassCastException.
    val cardSlideFragmentAdapter = CardSlideFragmentAdapter(
        context as FragmentActivity,
        productObject, technadoptTopicSlideModel, slideModel.slideContentJson
    )
    // The mediator from an earlier bind is detached before the adapter changes, so it stops
    // syncing tabs to this pager.
    carouselCardTypeViewHolder.tabLayoutMediator?.detach()
    carouselCardTypeViewHolder.tabLayoutMediator = null
    // The pager mode always hides the grid list, which may still be visible from an earlier grid
    // bind of this holder.
    carouselCardTypeViewHolder.rvCardSlides.visibility = View.GONE
    carouselCardTypeViewHolder.cardViewPager.adapter = cardSlideFragmentAdapter
    // Connect the TabLayout and ViewPager2
    if (technadoptTopicSlideModel.size > 1) {
        carouselCardTypeViewHolder.tabLayout.visibility = View.VISIBLE
        val mediator = TabLayoutMediator(
            carouselCardTypeViewHolder.tabLayout, carouselCardTypeViewHolder.cardViewPager
        ) { _, _ ->
        }
        mediator.attach()
        carouselCardTypeViewHolder.tabLayoutMediator = mediator
    } else {
        carouselCardTypeViewHolder.tabLayout.visibility = View.GONE
    }

    // See All is used only by the grid, so it is always hidden here.
    carouselCardTypeViewHolder.btnSeeAll.visibility = View.GONE

}

private fun startProductViewActivity(
    context: BaseActivity,
    productObject: TechnadoptTopicModel?,
    slideModel: TechnadoptTopicSlideModel,
    productType: Int
) {
    // The extras below are read by the list activity. The string keys must match the names that
    // activity reads.
    val intent = Intent(
        context,
        ViewAllProductsGroupSlidesListActivity::class.java
    )
    intent.putExtra(
        IdenediEnums.KEY_PRODUCT_OBJECT,
        productObject as Parcelable?
    )
    // mapData must be non-null, or this cast throws a NullPointerException. slideModel must be
    // Serializable, or its cast below throws a ClassCastException.
    intent.putExtra(
        IdenediEnums.KEY_PRODUCT_GROUP_SLIDES,
        slideModel.mapData as Serializable
    )
    intent.putExtra("slideModel", slideModel as Serializable)
    intent.putExtra(
        IdenediEnums.KEY_PRODUCT_OBJECT,
        productObject as Parcelable?
    )
    intent.putExtra("productType", productType)
    // The group name is computed from the slide at click time, not at bind time.
    intent.putExtra(
        "slideGroupName",
        OperationsOnBottomSheets.getSlideGroupName(slideModel)
    )
    context.startActivity(intent)
}
