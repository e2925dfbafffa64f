/*
 * Hosts a three-page score card screen: a pager over "mine", "all" and "teams" pages, linked to a
 * TabLayout whose tabs get custom label views. The nested adapter builds two
 * ScoreCardDetailsFragment pages and one TeamFragment. It keeps its list pointing at the fragments
 * the pager actually attaches, so this host can reach the teams page by index 2.
 * changeTabVisibility sets the toolbar title, shows or hides the tabs and can reveal a back
 * button; that button returns the teams page to its root. Chat icon visibility follows a shared
 * preference and is re-read on app config events received between onStart and onStop.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.lormetra.indicators.fragments.ActivitesFollowingListFragment
import com.lormetra.indicators.utils.java.SharedPrefsUtil
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.lormetra.indicators.views.CustomViewPager
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.fragments.TeamFragment
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent
import com.google.android.material.tabs.TabLayout

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mainTabMenu supplies an optional group menu name that replaces the default toolbar title.
 */
class ScoreCardTabFragment(var mainTabMenu: MainTabsViewPagerItem.MainTabMenu = MainTabsViewPagerItem.MainTabMenu()) :
    BaseMainFragment() {

    private val TAG = "ScoreCardTabFragment"

    lateinit var ca: CommonActions
    lateinit var mScoreCardPagerFragmentAdapter: ScoreCardPagerFragmentAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_score_card_tab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host activity is a BaseActivity; any other host makes this cast throw.
        ca = (mBaseActivity as BaseActivity).ca
        initializeView()
    }

    private fun initializeView() {

        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
            getString(R.string.menu_title_social_card)
        // The default title is set first and is overwritten only when testEmpty rejects the group
        // name.
        if (!CommonObjects.testEmpty(mainTabMenu.groupTabOrderMenuData?.name)) {
            requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text=mainTabMenu.groupTabOrderMenuData?.name
        }
        requireView().findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener {
            // The back button acts only while shown and hides itself after sending the teams page,
            // at index 2, back to its root; if that page is not a TeamFragment the safe cast gives
            // null and only the button is hidden.
            if (requireView().findViewById<ImageButton>(R.id.ibToolbarBack).visibility == View.VISIBLE) {
                (mScoreCardPagerFragmentAdapter.listFragments[2] as? TeamFragment)?.backToRoot()
                requireView().findViewById<ImageButton>(R.id.ibToolbarBack).visibility =
                    View.INVISIBLE
            }
        }

        setupAdapter()

        setChatIconEnable()
    }

    fun setupAdapter() {
        // childFragmentManager nests the pages inside this fragment, so they share its lifecycle.
        mScoreCardPagerFragmentAdapter =
            ScoreCardPagerFragmentAdapter(requireContext(), childFragmentManager)
        requireView().findViewById<CustomViewPager>(R.id.vpRequests).adapter =
            mScoreCardPagerFragmentAdapter
        requireView().findViewById<CustomViewPager>(R.id.vpRequests).setPagerEnabled(false)
        // With three pages and a limit of 2, every page stays within range of any position (from
        // page 0, pages 1 and 2 are both within 2), so all three stay attached.
        requireView().findViewById<CustomViewPager>(R.id.vpRequests).offscreenPageLimit = 2
        requireView().findViewById<CustomViewPager>(R.id.vpRequests)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Closes the keyboard on each page change so input opened on one page does not
                    // stay over the next.
                    hideSoftInput()

                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views below
        // must be assigned after this call or they would be replaced.
        requireView().findViewById<TabLayout>(R.id.tabs)
            .setupWithViewPager(requireView().findViewById<CustomViewPager>(R.id.vpRequests))
        requireView().findViewById<TabLayout>(R.id.tabs)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The teams tab reloads its list each time it is selected
                    if (tab?.position == 2) {
                        (mScoreCardPagerFragmentAdapter.listFragments[tab.position] as? TeamFragment)?.fetchTeamsFromServer()
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        // Inflating with a null root drops the layout root's XML params and lets the tab size the
        // view; the label uses the raw string, not the lowercased page title.
        val minePageTabView =
            LayoutInflater.from(context).inflate(R.layout.custom_tab_view, null) as LinearLayout
        minePageTabView.findViewById<TextView>(R.id.tab_text).text = getString(R.string.label_mine)
        requireView().findViewById<TabLayout>(R.id.tabs)?.getTabAt(0)?.customView = minePageTabView
        val allPageTabView =
            LayoutInflater.from(context).inflate(R.layout.custom_tab_view, null) as LinearLayout
        allPageTabView.findViewById<TextView>(R.id.tab_text).text = getString(R.string.label_all)
        requireView().findViewById<TabLayout>(R.id.tabs)?.getTabAt(1)?.customView = allPageTabView

        val teamsPageTabView =
            layoutInflater.inflate(R.layout.custom_tab_view, null) as LinearLayout
        teamsPageTabView.findViewById<TextView>(R.id.tab_text).text = getString(R.string.teams)
        requireView().findViewById<TabLayout>(R.id.tabs)?.getTabAt(2)?.customView = teamsPageTabView
    }

    override fun onResume() {
        super.onResume()

        try {
            // Each page is cast to LifecycleParentFragment; a page that does not implement it
            // throws ClassCastException, which is logged and skips notifying every later page.
            mScoreCardPagerFragmentAdapter.listFragments.forEachIndexed { _, fragment ->
                (fragment as ActivitesFollowingListFragment.LifecycleParentFragment).onSupportVisibleParent()
            }
        } catch (e: Exception) {
            Log.d(TAG, "onSupportVisible: ${e.message}")
        }
    }

    private fun setChatIconEnable() {
        // INVISIBLE rather than GONE keeps the icon's space in the toolbar, so the layout does not
        // shift when chat is toggled.
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            requireView().findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.INVISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is limited to the started state, so config events update the icon only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Re-reads the chat preference whenever the app config changes.
     */
    @Subscribe
    fun onAppConfigChangeEvent(appConfigChangeEvent: AppConfigChangeEvent) {
        setChatIconEnable()
    }

    class ScoreCardPagerFragmentAdapter(context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * TITLES and listFragments are filled in step, so index i in both refers to the same page;
         * getCount reads TITLES, giving 3.
         */
        private val TITLES = ArrayList<String>()
        var listFragments = ArrayList<BaseMainFragment>()
        init {
            TITLES.add(context.getString(R.string.label_mine))
            listFragments.add(ScoreCardDetailsFragment.getInstance(1))
            TITLES.add(context.getString(R.string.label_all))
            listFragments.add(ScoreCardDetailsFragment.getInstance(2))
            TITLES.add(context.getString(R.string.teams))
            listFragments.add(TeamFragment.newInstance())
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Lowercases with the device locale, e.g. "Mine" becomes "mine".
            return TITLES[position].lowercase(Locale.getDefault())
        }

        override fun getCount(): Int {
            return TITLES.size
        }

        /**
         * Returns the prebuilt instance; FragmentPagerAdapter asks for it only when its manager
         * holds no fragment for that position.
         */
        override fun getItem(position: Int): BaseMainFragment {
            return listFragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            (fragment as? BaseMainFragment)?.let { listFragments[position] = it }
            return fragment
        }
    }

    /**
     * Only makes the back button visible, never hides it; the back click handler hides it. Tabs
     * use gone(), so hidden tabs take no space.
     */
    fun changeTabVisibility(
        show: Boolean,
        labelText: String = getString(R.string.menu_title_social_card),
        fromTeams: Boolean = false
    ) {
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = labelText
        if (fromTeams) {
            requireView().findViewById<ImageButton>(R.id.ibToolbarBack).visibility = View.VISIBLE
        }
        if (show) requireView().findViewById<TabLayout>(R.id.tabs).visible()
        else requireView().findViewById<TabLayout>(R.id.tabs).gone()
    }

     @OnClick(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    protected fun onClickListener(v: View) {
        when (v.id) {
            // Guests are sent to the login-required flow with the DEFAULT action and return early;
            // signed-in users go to ChatManager to open chat.
            com.lormetra.exceedersattachments.R.id.ibToolbarRight -> if (UserConfig.getInstance().isGuestLogIn) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
                return
            } else {
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
            }


            else -> {}
        }
    }

     @com.squareup.otto.Subscribe
    fun showOrHideChatMessageUnReadCountIndicatorEvent(showOrHideUnReadChatMessageCountEvent: ShowOrHideUnReadChatMessageCountEvent?) {
        AppLogger.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Events Tab")
        // A null event changes nothing; otherwise the unread dot shows only when the event asks
        // for it and chat is enabled, and any other case hides it with GONE.
        if (showOrHideUnReadChatMessageCountEvent != null) {
            if (showOrHideUnReadChatMessageCountEvent.isShow && SharedPrefsUtil.getIsChatEnablePreference()) {
                requireView().findViewById<ImageView>(R.id.ivToolbarChatUnReadCountActiveIndicator).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.ivToolbarChatUnReadCountActiveIndicator).visibility =
                    View.GONE
            }
        }
    }
}
