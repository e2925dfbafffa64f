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

/**
 * Every view is looked up once, when the holder is built. A layout that lacks any of these ids, or
 * uses another view class for one, makes construction throw.
 */
class CarouselCardTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {


	var cvGroupSlide: CardView = v.findViewById<View>(R.id.cvGroupSlide) as CardView
	var tvCardGroupTitle: TextView = v.findViewById<View>(R.id.tvCardGroupTitle) as TextView
	var switchslides: SwitchCompat = v.findViewById<View>(R.id.switchslides) as SwitchCompat
	var rlswitchslidelayout: RelativeLayout = v.findViewById<View>(R.id.rlswitchslidelayout) as RelativeLayout
	var ibMore: ImageButton = v.findViewById<View>(R.id.ibMore) as ImageButton
	var txttitlname: AppCompatTextView = v.findViewById<View>(R.id.txttitlname) as AppCompatTextView
	var viewdivider: View = v.findViewById<View>(R.id.viewdivider) as View
	var cardViewPager: ViewPager2 = v.findViewById<View>(R.id.cardViewPager) as ViewPager2
	var rvCardSlides: RecyclerView = v.findViewById<View>(R.id.rvCardSlides) as RecyclerView
	/**
	 * This field is bound to the id tabDots, not to an id matching its own name.
	 */
	var tabLayout: TabLayout = v.findViewById<View>(R.id.tabDots) as TabLayout
	var btnSeeAll: AppCompatTextView = v.findViewById<View>(R.id.btnSeeAll) as AppCompatTextView
}
