/*
 * Feeds fragments to a ViewPager2 from a list filled through addFragment, so page count and
 * positions follow insertion order.
 */
package com.valrelia.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ESP_LIB_ViewPager2Adapter(fragment: Fragment)
    : FragmentStateAdapter(fragment) {

    val mFragmentList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    override fun getItemCount() = mFragmentList.size

    override fun createFragment(position: Int): Fragment = mFragmentList[position]
}
