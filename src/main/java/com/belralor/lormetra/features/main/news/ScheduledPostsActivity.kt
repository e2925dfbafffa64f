/*
 * Hosts an AnnouncementFragment set to show scheduled posts. On create, a fragment that already
 * exists (for example, one restored after recreation) is kept, so no duplicate is added. Otherwise
 * a new one is built from the launching intent's mainTabMenu parcelable and feed stream extras and
 * loaded as the root fragment of fl_container.
 */
package com.belralor.lormetra.features.main.news

import android.os.Bundle
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import me.yokeyword.fragmentation.ISupportFragment

class ScheduledPostsActivity : BaseActivity() {
    var mainTabMenu: MainTabsViewPagerItem.MainTabMenu? = null

    override fun layoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        val fragment: AnnouncementFragment? = findFragment(
            AnnouncementFragment::class.java
        )
        if (fragment == null) {
            // mainTabMenu is set only on this path, so it stays null when an existing fragment is
            // reused.
            mainTabMenu = intent.getParcelableExtra<MainTabsViewPagerItem.MainTabMenu>("mainTabMenu")
            val fragment = AnnouncementFragment(mainTabMenu)
            val bundle = Bundle()
            bundle.putBoolean("isShowingScheduledPost", true)
            // Both feed extras are copied as they are and end up null when the intent lacks them.
            bundle.putString(
                IdenediEnums.KEY_FEED_STREAM,
                intent.getStringExtra(IdenediEnums.KEY_FEED_STREAM)
            )
            bundle.putString(
                IdenediEnums.KEY_FEED_STREAM_DESIGN,
                intent.getStringExtra(IdenediEnums.KEY_FEED_STREAM_DESIGN)
            )
            fragment.arguments = bundle

            loadRootFragment(
                R.id.fl_container,
                fragment as ISupportFragment
            )
        }
    }
}
