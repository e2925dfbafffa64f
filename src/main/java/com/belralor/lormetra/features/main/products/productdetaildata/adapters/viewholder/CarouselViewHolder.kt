/*
 * Binds one slide-group row of a product detail list. CarouselViewHolder caches the row's views,
 * configureCarouselViewHolder fills them from the slide at the given position and wires the switch
 * and the card tap, and getSlideGroupName turns the slide's render type into the group label.
 * productType picks the row's mode: 1 shows the switch and the more icon and opens a bottom sheet
 * on tap, while other values hide the more icon and start ProductsGroupSlidesListActivity. Each
 * switch toggle hands the new checked state to executeSwitchCheckApiCall.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import android.content.Intent
import android.os.Parcelable
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.SlideType
import com.belralor.lormetra.features.main.products.details.slides.ProductsGroupSlidesListActivity
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationsOnBottomSheets
import java.io.Serializable

/**
 * Views are looked up once per inflated row so that rebinding does not repeat findViewById; each
 * cast throws if the layout lacks the id or holds another view type.
 */
class CarouselViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var cvGroupSlide: CardView = v.findViewById<View>(R.id.cvGroupSlide) as CardView

    var switchslides: SwitchCompat = v.findViewById<View>(R.id.switchslides) as SwitchCompat

    var tvGroupSlideType: AppCompatTextView = v.findViewById<View>(R.id.tvGroupSlideType) as AppCompatTextView

    var tvTitle: AppCompatTextView = v.findViewById<View>(R.id.txttitlname) as AppCompatTextView

    var ivrightarrow: ImageView = v.findViewById<View>(R.id.ivrightarrow) as ImageView

    var ibMore: ImageView = v.findViewById<View>(R.id.ibMore) as ImageView

    var viewdivider: View = v.findViewById<View>(R.id.viewdivider)
}

/**
 * position must be a valid index into simpleSlideList, and the slide at that index supplies every
 * value shown in the row.
 */
fun configureCarouselViewHolder(
    carouselViewHolder: CarouselViewHolder, position: Int,
    simpleSlideList: List<TechnadoptTopicSlideModel>, productType: Int,
    context: BaseActivity, apiService: StemAPIs?,
    productObject: TechnadoptTopicModel?
) {


    val simpleSlideModel = simpleSlideList[position]
    val commonActions = CommonActions(context)


    // A title that testEmpty rejects hides both the title and its divider, so no empty line or
    // separator is left in the card.
    if (!CommonObjects.testEmpty(simpleSlideModel.slideContentObject.title)) {
        carouselViewHolder.tvTitle.text = simpleSlideModel.slideContentObject.title
        carouselViewHolder.tvTitle.visibility = View.VISIBLE
        carouselViewHolder.viewdivider.visibility = View.VISIBLE
    } else {
        carouselViewHolder.tvTitle.text = ""
        carouselViewHolder.tvTitle.visibility = View.GONE
        carouselViewHolder.viewdivider.visibility = View.GONE
    }
    carouselViewHolder.tvGroupSlideType.text =
        getSlideGroupName(simpleSlideModel)
    // The listener is cleared before isChecked is set, so a recycled row's old listener cannot
    // fire an API call for a state change that comes only from binding.
    carouselViewHolder.switchslides.setOnCheckedChangeListener(null)
    carouselViewHolder.switchslides.isChecked = simpleSlideModel.active

    // With productType 0 an inactive slide has no switch shown. The visibility is only set to
    // VISIBLE again in the productType 1 branch.
    if (productType == 0 &&  !simpleSlideModel.active) {
        carouselViewHolder.switchslides.visibility = View.GONE
    }

    //activate & deactivate code
    carouselViewHolder.switchslides.setOnCheckedChangeListener { buttonView, isChecked ->
        OperationOnProductSlidesData.executeSwitchCheckApiCall(
            apiService,
            productObject,
            context,
            simpleSlideModel,
            position,
            isChecked
        )

    }

    // Mode 1 shows the switch and the more icon. The right arrow is hidden in both branches.
    if (productType == 1) {

        carouselViewHolder.switchslides.visibility = View.VISIBLE
        carouselViewHolder.ibMore.visibility = View.VISIBLE
        carouselViewHolder.ivrightarrow.visibility = View.GONE
    } else {

        carouselViewHolder.ibMore.visibility = View.GONE
        carouselViewHolder.ivrightarrow.visibility = View.GONE
    }


    carouselViewHolder.cvGroupSlide.setOnClickListener {

        // The tap uses the same mode check as the visibility setup, so the more icon is shown
        // exactly when the tap opens the bottom sheet.
        if (productType == 1) {
            OperationsOnBottomSheets.showBottomSheet(
                simpleSlideList,
                position,
                simpleSlideList[position],
                true,
                context,
                commonActions,
                productObject,
                productType,
                true,
                true,
                false,
                false,
                false
            )
        } else {


            // The activity gets the product, the slide, its mapData, productType and the group
            // label as extras. The second putExtra under KEY_PRODUCT_OBJECT replaces the first
            // value stored under that key.
            val intent = Intent(context, ProductsGroupSlidesListActivity::class.java)
            intent.putExtra(
                IdenediEnums.KEY_PRODUCT_OBJECT,
                productObject
            )
            // The cast throws ClassCastException when mapData is not Serializable.
            intent.putExtra(
                IdenediEnums.KEY_PRODUCT_GROUP_SLIDES,
                simpleSlideModel.mapData as Serializable
            )
            intent.putExtra(
                "slideModel",
                simpleSlideModel
            )
            intent.putExtra(
                IdenediEnums.KEY_PRODUCT_OBJECT,
                productObject as Parcelable?
            )

            intent.putExtra(
                "productType", productType
            )

            intent.putExtra(
                "slideGroupName", OperationsOnBottomSheets.getSlideGroupName(simpleSlideModel)
            )

            context.startActivity(intent)

        }
    }




}



/**
 * Link and Collapse both map to SLIDE_GROUP. The match is case-sensitive, so "link", an unknown
 * type or a null renderType all return an empty string.
 */
fun getSlideGroupName(technadoptTopicSlideModel: TechnadoptTopicSlideModel):String {

    var slideModel =""
    technadoptTopicSlideModel.slideContentObject.renderType?.let {

        if ( it.equals("Link")){
            slideModel= SlideType.SLIDE_GROUP.slideType
        }else if ( it.equals("Collapse")){
            slideModel=SlideType.SLIDE_GROUP.slideType
        }else if ( it.equals("Card")){
            slideModel=SlideType.CARD_GROUP.slideType
        }else if ( it.equals("Price")){
            slideModel=SlideType.PRICING_GROUP.slideType
        }else if ( it.equals("Carousel")){
            slideModel=SlideType.CAROUSEL_GROUP.slideType
        }

    }
    return slideModel
}
