package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R

/**
 * Child views are looked up once per holder, not on every bind. Each id must exist in the inflated
 * layout, or the cast throws at construction; tvTitle reads id txttitlname.
 */
class CarouselViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var cvGroupSlide: CardView = v.findViewById<View>(R.id.cvGroupSlide) as CardView

    var switchslides: SwitchCompat = v.findViewById<View>(R.id.switchslides) as SwitchCompat

    var tvGroupSlideType: AppCompatTextView = v.findViewById<View>(R.id.tvGroupSlideType) as AppCompatTextView

    var tvTitle: AppCompatTextView = v.findViewById<View>(R.id.txttitlname) as AppCompatTextView

    var ivrightarrow: ImageView = v.findViewById<View>(R.id.ivrightarrow) as ImageView

    var ibMore: ImageView = v.findViewById<View>(R.id.ibMore) as ImageView

    var viewdivider: View = v.findViewById<View>(R.id.viewdivider) as View
}
