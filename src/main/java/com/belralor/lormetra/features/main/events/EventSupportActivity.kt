/*
 * Hosts the events list screen for a tab menu item passed in through the launching intent. The
 * list fragment is created with a flag marking that it was opened from this activity. A companion
 * flag shared by all instances decides whether going back returns RESULT_OK. The flag is cleared
 * when the activity finishes for good.
 */
package com.belralor.lormetra.features.main.events

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.belralor.lormetra.R
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.MainTabsViewPagerItem

class EventSupportActivity : BaseActivity() {
    var mainTabMenu : MainTabsViewPagerItem.MainTabMenu? = null
    override fun layoutId(): Int = R.layout.activity_event_support

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        mainTabMenu = intent.getParcelableExtra<MainTabsViewPagerItem.MainTabMenu?>("mainTabMenu")

        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val eventsListFragment = EventsListFragment(mainTabMenu)
        val bundle = Bundle()
        bundle.putBoolean(FROM_ACTIVITIES, true)
        eventsListFragment.arguments = bundle
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) fragmentTransaction.add(R.id.fragment_container, eventsListFragment)
        fragmentTransaction.commit()
    }

    companion object {
        const val FROM_ACTIVITIES = "FROM_ACTIVITIES"
        /**
         * Process-wide, so it outlives any single activity instance.
         */
        var shouldReload = false
    }

    override fun onBackPressedSupport() {

        if (shouldReload)
            // Without this the result stays at its default, not RESULT_OK.
            setResult(Activity.RESULT_OK)
        super.onBackPressedSupport()

    }

    override fun onDestroy() {
        // Kept across rotation so a reload request set before it still reaches the caller.
        if (!isChangingConfigurations) shouldReload = false
        super.onDestroy()
    }

}
