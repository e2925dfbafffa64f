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

/**
 * Holds the pricing slide's views, looked up once when the holder is created so binding code does
 * not search the view tree again.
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
