/*
 * Shows the blog area of the main tabs: a toolbar with a title and a chat button, above a
 * ViewPager whose adapter holds one BlogFragment listing all posts. onActivityCreated reads the
 * group id from remote config, then builds the toolbar and then the pager. The chat button's
 * visibility follows a shared preference and is re-applied on each AppConfigChangeEvent received
 * between onStart and onStop.
 */
package com.belralor.lormetra.features.main.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.lormetra.indicators.utils.java.SharedPrefsUtil
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DisplayUtils
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.news.TabsPagerAdapter
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BlogsTabFragment(mainTabmenu: MainTabsViewPagerItem.MainTabMenu? = null) : BaseMainFragment() {
    private var commonActions: CommonActions? = null
    lateinit var apiService: StemAPIs
    private var GROUP_ID:String =""
    private var mainTabMenu: MainTabsViewPagerItem.MainTabMenu? = null
    private var tabsPagerAdapter: TabsPagerAdapter? = null

    init {
        this.mainTabMenu = mainTabmenu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This runs after the view exists, so requireView() in initViews and setupCustomTabs finds the
     * inflated layout. The group id is read before either helper runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        GROUP_ID = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi()
        initViews()
        setupCustomTabs()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_blog_tabs
    }

    private fun initViews() {
        // Precondition: the host activity must be a BaseActivity, or this cast throws. Its
        // CommonActions supplies the localized strings used below.
        commonActions = (mBaseActivity as BaseActivity).ca
        apiService = StemCompRoot().getService(requireContext(), ApiURLs.getTechnaDoptBaseURL(), "")
        // The localized blog title is only the fallback. The next statement replaces it with the
        // menu entry's name whenever testEmpty does not report that name as empty, and a null menu
        // keeps the fallback.
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.text = commonActions?.getResourceString(R.string.blog)
        if (!CommonObjects.testEmpty(mainTabMenu?.groupTabOrderMenuData?.name))
            requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.text = mainTabMenu?.groupTabOrderMenuData
            ?.name
        requireView().findViewById<ImageButton>(R.id.ibToolbarRight).visible()
        requireView().findViewById<ImageButton>(R.id.ibToolbarRight).setOnClickListener {
            // Guests are sent to the login-required flow with the DEFAULT action instead of chat.
            // Other users are handed to ChatManager.checkAndOpenViewByUser.
            if (UserConfig.getInstance().isGuestLogIn) mBaseActivity.onLoginRequiredActionPerformed(
                RequiresLoginAction.DEFAULT
            ) else ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
        }
        // This must follow the visible() call above. It sets VISIBLE or INVISIBLE from the chat
        // preference, so the preference decides the button's final state.
        setChatIconEnable()

    }

    private fun setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            requireView().findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.INVISIBLE
        }
    }
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop are paired, so config-change events reach
        // this fragment only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onAppConfigChangeEvent(appConfigChangeEvent: AppConfigChangeEvent?) {
        setChatIconEnable()
    }
    private fun setupCustomTabs() {
        val member = GroupsManager.getInstance().lormetraGroupObject
        if (member != null && !CommonObjects.testEmpty(member.GroupMembershipStatus)) {
             member.GroupMembershipStatus.equals("admin", ignoreCase = true)
         }
        // The adapter is created once per fragment instance and then reused. The count check below
        // keeps a repeated call from adding a second All tab.
        if (tabsPagerAdapter == null)
            tabsPagerAdapter = TabsPagerAdapter(childFragmentManager)

        // The tab row is hidden even though the tabs are still wired to the pager below, so the
        // single page shows with no tab header.
        requireView().findViewById<TabLayout>(R.id.tabs).setVisible(false)

        val allPostFragment = BlogFragment()
        if (tabsPagerAdapter!!.count == 0)
            tabsPagerAdapter!!.addFragment(getString(R.string.label_product_owner_tab_all), allPostFragment)
        allPostFragment.setIsMine(false)
         requireView().findViewById<ViewPager>(R.id.viewpager).adapter = tabsPagerAdapter
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewpager))
        // Keeping as many off-screen pages as the adapter holds means no page is destroyed. With
        // only the All page this limit is 1.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = tabsPagerAdapter!!.count

        requireView().findViewById<TabLayout>(R.id.tabs).tabMode = TabLayout.MODE_FIXED
        val tabsData = tabsPagerAdapter!!.getTITLES()

        // Each tab gets an inflated custom_tab TextView showing its title. getTabAt(i)!! relies on
        // setupWithViewPager having made one tab per adapter title.
        for (i in tabsData.indices) {
            val name = tabsData[i]
            val inflater = LayoutInflater.from(mBaseActivity)
            val view = inflater.inflate(R.layout.custom_tab, null) as TextView
            view.text = name
            requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(i)!!.customView = view
        }
        //margins
        val spotsDynamicTabSpaces = DisplayUtils.dpToPx(mBaseActivity, 25)
        // The TabLayout's first child is used as the strip that holds one view per tab. Each of
        // those views gets 25dp side margins, converted to pixels by DisplayUtils.
        val tabStrip = requireView().findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup

        val tabCount = requireView().findViewById<TabLayout>(R.id.tabs).tabCount
        for (i in 0 until tabCount) {
            val childAt = tabStrip.getChildAt(i)
            val params = childAt.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(spotsDynamicTabSpaces, 0, spotsDynamicTabSpaces, 0)
            params.marginStart = spotsDynamicTabSpaces
            params.marginEnd = spotsDynamicTabSpaces
            childAt.requestLayout()
        }

    }
}
