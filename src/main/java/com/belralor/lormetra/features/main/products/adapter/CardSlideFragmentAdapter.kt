/*
 * Supplies pages to a ViewPager2 with one CardSlideFragment for each entry in slideList, so the
 * page count equals slideList.size. Each page is built by CardSlideFragment.newInstance from the
 * slide at its position plus the same nullable productObject and slideContentJson.
 */
package com.belralor.lormetra.features.main.products.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.features.main.products.CardSlideFragment

class CardSlideFragmentAdapter(
    activity: FragmentActivity,
    val productObject: TechnadoptTopicModel?,
    val slideList: List<TechnadoptTopicSlideModel>,
    val slideContentJson: String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return slideList.size
    }

    override fun createFragment(position: Int): Fragment {
        return CardSlideFragment.newInstance(productObject, slideList[position], slideContentJson)
    }
}
