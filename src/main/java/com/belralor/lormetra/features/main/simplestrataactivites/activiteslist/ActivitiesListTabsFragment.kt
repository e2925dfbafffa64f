/*
 * Hosts the activities tab. It sets the toolbar title and a right button that opens chat, or asks
 * guests to log in. It then activates the indicator module with a string config map and places the
 * fragment the module returns into mainFragmentContainer under TAG. It registers itself as the
 * module's listener, so the module can route dynamic links and calendar launches back through it.
 * Bus events re-run the setup when the tab is selected and toggle the unread-chat dot.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.invisible
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.IStemexeHostImplementer
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.events.EventSupportActivity
import com.belralor.lormetra.features.main.simplestrataactivites.ActivityModuleHandler
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent
import com.lormetra.indicators.data.models.GroupList
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.fragments.ActivitesMineListFragment
import com.lormetra.indicators.interfaces.ActivityModuleListener
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.java.DynamicLinkMedium
import com.google.gson.Gson
import com.squareup.otto.Subscribe

class ActivitiesListTabsFragment : BaseMainFragment, ActivityModuleListener {

    /**
     * Stays null when the no-argument constructor is used. The title then keeps its default and
     * the calendar intent carries a null extra.
     */
    private var mainTabMenu: MainTabsViewPagerItem.MainTabMenu? = null

    constructor() : super()

    constructor(mainTabMenu: MainTabsViewPagerItem.MainTabMenu) {
        this.mainTabMenu = mainTabMenu
    }

    override fun layoutId(): Int {
        return R.layout.fragment_activities_tabs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("####", "On View Created")
        initializeView()
        setupIndicatorComponent()
        // This runs after initializeView has made the button visible, so for child accounts the
        // hide must come later to win.
        if (UserConfig.getInstance().isChildAccount) {
            val imageButton = requireView().findViewById<ImageButton>(R.id.ibToolbarRight)
            imageButton.invisible()
        }
    }

    /**
     * All values are passed as strings, and missing multi-organization data becomes an empty
     * string. The flavor is fixed to "production". Each call also registers this fragment as
     * listener again.
     */
    private fun setupIndicatorComponent() {
        val map = HashMap<String, String>()
        map["IS_CONNECTEXE_AVAILABLE"] = IStemexeHostImplementer.isConnecteXeAvailable.toString()
        val multiOrgData = RemoteConfigManager.getInstance().simpleStrataSettings.jsonData
        map["SIMPLE_STRATA_MULTI_ORGANIZATION_DATA"] = multiOrgData ?: ""
        val simpleStrataOrgId = RemoteConfigManager.getInstance().simpleStrataSettings.organizationId
        map["SIMPLE_STRATA_ORGANIZATION_ID"] = simpleStrataOrgId
        val idenediGroupId = RemoteConfigManager.getInstance().groupSettings.idenedi
        map["IDENEDI_GROUP_ID"] = idenediGroupId
        map["STEMEXE_FLAVOR"] = "production"
        // The module hands its fragment back through this callback, and the callback attaches it.
        IndicatorConfig.getIStemexeModule()
                .activate(map) { fragment: Fragment -> attachIndicatorFragment(fragment) }
        IndicatorConfig.registerListener(this)
    }

    /**
     * Replacing under TAG leaves at most one indicator fragment in the container, even when setup
     * runs again. Any exception from the transaction is printed and swallowed, so attaching then
     * does nothing.
     */
    private fun attachIndicatorFragment(fragment: Fragment) {
        try {
            childFragmentManager.beginTransaction().replace(
                    R.id.mainFragmentContainer, fragment,
                    TAG
            ).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeView() {
        (requireView().findViewById(R.id.tvToolbarTitle) as AppCompatTextView).text = getString(R.string.menu_title_activities)
        // The menu's own name replaces the default title only when testEmpty reports it non-empty.
        if (!CommonObjects.testEmpty(mainTabMenu?.groupTabOrderMenuData?.name)) {
            (requireView().findViewById(R.id.tvToolbarTitle) as AppCompatTextView).text = mainTabMenu?.groupTabOrderMenuData?.name
        }
        requireView().findViewById<ImageButton>(R.id.ibToolbarRight).visible()
        // Guests get the login flow and return early. Everyone else is handed to ChatManager with
        // the hosting activity.
        requireView().findViewById<View>(R.id.ibToolbarRight).setOnClickListener { v: View? ->
            if (UserConfig.getInstance().isGuestLogIn) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
                return@setOnClickListener
            }
            ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
        }
    }

    /**
     * Main tab change event.
     *
     * @param mainTabsSelectEvent MainTabsSelectEvent
     */
    @Subscribe
    fun onMainTabsSelectedEvent(mainTabsSelectEvent: MainTabsSelectEvent) {
        if (mainTabsSelectEvent.tabType === MainTabsViewPagerItem.MainTabType.ACTIVITIES) {
            // Whether another tab (Requests) set the module-wide source system, which the attached
            // lists may have read while building or loading.
            val setByAnotherTab = !IndicatorConfig.isFromMainActivities()
            // The flag above must be read before this reset, because the reset clears the state it
            // checks.
            IndicatorConfig.resetSourceSystemValues()
            // Attach the indicator fragment only when none is attached under TAG, so reselecting
            // the tab doesn't replace it, or when another tab had set the source system. Each
            // setup call also registers this listener again.
            if (childFragmentManager.findFragmentByTag(TAG) == null || setByAnotherTab) setupIndicatorComponent()
            val connectedSourceSystems = IndicatorConfig.getConnectedSourceSystems()
            // Takes the first connected source system whose systemId is 5. A null list or no match
            // skips the provider setup.
            val projectMgnt = connectedSourceSystems?.firstOrNull { it.systemId == 5 }
            if (projectMgnt != null) {
                // Works as a one-shot flag. It is cleared before configuring, so later selections
                // skip configPlanneXeProvider until something sets it again.
                if (IStemexeHostImplementer.enableAllProjects) {
                    IStemexeHostImplementer.enableAllProjects = false
                    IStemexeHostImplementer.getIStemexeHost(AppPreferencesHelper(requireContext(), AppPreferencesHelper.PREF_NAME, Gson()))
                            .configPlanneXeProvider()
                }
            }
        }
    }

    /**
     * Show or hide unread chat message icon.
     */
    @Subscribe
    fun showOrHideChatMessageUnReadCountIndicatorEvent(event: ShowOrHideUnReadChatMessageCountEvent?) {
        AppLogger.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Activities Tab")
        // A null event is ignored. Otherwise isShow picks VISIBLE or GONE for the unread-count
        // dot.
        if (event != null) {
            if (event.isShow) {
                (requireView().findViewById<View>(R.id.ivToolbarChatUnReadCountActiveIndicator) as ImageView).visibility = View.VISIBLE
            } else {
                (requireView().findViewById<View>(R.id.ivToolbarChatUnReadCountActiveIndicator) as ImageView).visibility = View.GONE
            }
        }
    }

    /**
     * GroupList data takes one overload. Any other data is cast to IndicatorStemexDetails, so
     * callers must pass one of these two types.
     */
    override fun <T> handleDynamicLinkByMedium(medium: DynamicLinkMedium, data: T) {
        if (data is GroupList)
            ActivityModuleHandler.handleDynamicLink(context, medium, data)
        else
            ActivityModuleHandler.handleDynamicLink(context, medium, data as IndicatorStemexDetails)
    }

    override fun launchCalendarActivity(fragment: ActivitesMineListFragment, requestCode: Int) {
        val intent = Intent(requireContext(), EventSupportActivity::class.java)
        intent.putExtra("mainTabMenu", mainTabMenu)
        // Starting from the list fragment means its own result callback receives requestCode, not
        // this host.
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        /**
         * Used both to find and to replace the indicator fragment, so both calls must use the same
         * tag.
         */
        private const val TAG = "MainActivityFragment"
    }
}
