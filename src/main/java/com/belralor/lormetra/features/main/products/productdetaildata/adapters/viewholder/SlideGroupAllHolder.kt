/*
 * Binds one row of a product detail list that stands for a group of slides. It reads the group at
 * the given position and picks one of two looks: its child slides shown inline in a wrapping
 * flexbox grid with a See All link, or only an arrow. Binding writes the group's isCollapse flag
 * back into the shared list and sorts the group's mapData in place by order. Every tap route ends
 * in startProductViewActivity, which puts the product, the group and its slides into Intent extras
 * for the full list screen.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.products.details.slides.ProductSlidesRecyclerAdapter
import com.belralor.lormetra.features.main.products.details.slides.ViewAllProductsGroupSlidesListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationsOnBottomSheets
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreenOperations
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Comparator

/**
 * Looks up the row's four views once per holder, so each later bind reuses them instead of
 * searching the layout again.
 */
class SlideGroupAllHolder(v: View) : RecyclerView.ViewHolder(v) {
    var tvTitle: TextView = v.findViewById<View>(R.id.tvTitle) as TextView
    var tvSeeAll: TextView = v.findViewById<View>(R.id.tvSeeAll) as TextView
    var rvSlides: RecyclerView = v.findViewById<View>(R.id.rvSlides) as RecyclerView
    var ivArrow: ImageView = v.findViewById<View>(R.id.ivArrow) as ImageView
}


fun configureSlideGroupAllHolder(

    viewHolder: SlideGroupAllHolder,
    position: Int,
    simpleSlideList: ArrayList<TechnadoptTopicSlideModel>,
    productType: Int,
    context: BaseActivity,
    productObject: TechnadoptTopicModel?
) {
    val slideGroup = simpleSlideList[position]
    viewHolder.tvTitle.text = slideGroup.slideName
    // Stored on the list item itself, so the flag outlives this bind. It is false only when
    // renderType is exactly Collapsed, and the child adapter below gets the negated value.
    simpleSlideList[position].isCollapse = !slideGroup.slideContentObject.renderType.equals("Collapsed")
    // Stays 0 when maxOutside is empty, which forces the arrow-only branch; for example maxOutside
    // "3" gives 3 and lets the grid show if the group has slides.
    var maxOutsiveToShow = 0
    if (!CommonObjects.testEmpty(slideGroup.slideContentObject.maxOutside)) maxOutsiveToShow =
        slideGroup.slideContentObject.maxOutside.toInt()
    val slidesInsideGroup = slideGroup.mapData
    // All three checks must pass for the inline grid, so a group with 5 slides but maxOutside "0"
    // still shows only the arrow.
    if (slidesInsideGroup != null && slidesInsideGroup.size > 0 && maxOutsiveToShow != 0) {
        // Lets this inner list size itself inside the outer scrolling list instead of scrolling on
        // its own.
        viewHolder.rvSlides.isNestedScrollingEnabled = false
        val layoutManager = FlexboxLayoutManager(viewHolder.rvSlides.context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewHolder.rvSlides.layoutManager = layoutManager
        viewHolder.rvSlides.setVisible(true)
        val adapter = ProductSlidesRecyclerAdapter()
        adapter.setCollapsedSlide(!simpleSlideList[position].isCollapse)
        adapter.setmBaseActivity(WeakReference(context))
        adapter.setproductType(productType)
        adapter.setInsideGroupDetailScreen(true)
        viewHolder.rvSlides.adapter = adapter
        // Sorts the group's own slide list in place by ascending order, before the collapse view
        // list is built from slideGroup; the same sorted list is later sent to the full list
        // screen.
        Collections.sort(slidesInsideGroup, Comparator.comparingInt { obj: TechnadoptTopicSlideModel -> obj.order })
        val actions = CommonActions(context)
        adapter.setRefreshList(
            ProductDetailScreenOperations.getSlideListForCollapseView(
                productType,
                slideGroup,
                true
            ), actions
        )
        viewHolder.tvSeeAll.setVisible(true)
        viewHolder.ivArrow.setVisible(false)
    } else {
        // Grid and See All are hidden together and the arrow is shown, so exactly one way to
        // navigate is visible.
        viewHolder.rvSlides.setVisible(false)
        viewHolder.tvSeeAll.setVisible(false)
        viewHolder.ivArrow.setVisible(true)
    }

    viewHolder.tvTitle.setOnClickListener {
        // The title only navigates when the arrow shows, that is, when no inline grid was drawn.
        if (viewHolder.ivArrow.visibility == View.VISIBLE) {
            startProductViewActivity(context, productObject, slideGroup, productType)
        }
    }

    viewHolder.ivArrow.setOnClickListener {
        startProductViewActivity(context, productObject, slideGroup, productType)
    }

    viewHolder.tvSeeAll.setOnClickListener {
        startProductViewActivity(context, productObject, slideGroup, productType)
    }
}

    /**
     * Starts the full slide list screen for one group. It passes the product as a Parcelable, the
     * group's slides and the group itself as Serializable extras, the product type, and a display
     * name from OperationsOnBottomSheets.
     */
    private fun startProductViewActivity(
        context: BaseActivity,
        mProductObject: TechnadoptTopicModel?,
        slideGroup: TechnadoptTopicSlideModel,
        productType: Int
    ) {
        val intent = Intent(context, ViewAllProductsGroupSlidesListActivity::class.java)
        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, mProductObject as Parcelable?)
        intent.putExtra(IdenediEnums.KEY_PRODUCT_GROUP_SLIDES, slideGroup.mapData as Serializable?)
        intent.putExtra("slideModel", slideGroup as Serializable?)
        intent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, mProductObject as Parcelable?)
        intent.putExtra("productType", productType)
        intent.putExtra("slideGroupName", OperationsOnBottomSheets.getSlideGroupName(slideGroup))
        context.startActivity(intent)

    }
