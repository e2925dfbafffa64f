/*
 * Pager adapter backed by two parallel lists: page titles and page fragments. The page count comes
 * from the titles and the pages from the fragments, so the same index must refer to the same page
 * in both.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.ResponseResultSuccess
import com.belralor.lormetra.core.platform.BaseMainFragment
import java.util.ArrayList
import java.util.Locale

class ActivitiesPagerFragmentAdapter(context: Context, fm: FragmentManager, mutableLiveData: ResponseResultSuccess, engProModel: EngProResponseModel?) : FragmentPagerAdapter(fm) {

    private val TITLES = ArrayList<String>()
    private val listFragments = ArrayList<BaseMainFragment>()

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are lowercased in the default locale, so "Mine" shows as "mine".
        return TITLES[position].lowercase(Locale.getDefault())
    }

    override fun getCount(): Int {
        // getItem indexes listFragments up to this count, so listFragments must hold at least as
        // many entries.
        return TITLES.size
    }

    override fun getItem(position: Int): BaseMainFragment {
        return listFragments[position]
    }
}
