/*
 * Builds the "My Day" tab screen, which hosts a set of child fragments: two EventWidgetFragment
 * widgets and several library cards, each placed into its own container by a separate transaction
 * on childFragmentManager. Every card gets the same two click callbacks, which wrap the clicked
 * item in a MyDayTabsIterationEvent and post it on the shared bus from BusProvider. The toolbar
 * title comes from remote config when it is present. The right toolbar button either asks a guest
 * to log in or opens the chat view. All setup happens in onActivityCreated, after the fragment's
 * view exists, so the view!! lookups can reach the layout.
 */
package com.belralor.lormetra.features.main.pwc

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.valrelia.activities.ui.pwc.ESP_LIB_PWCCounterFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCNewsUpdatesFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCSocialSentimentsFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCSpecialProjectsFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCStaffFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCTravelAssistantFragment
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.DateTimeUtils
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.MainTabsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.events.pwc.fragments.EventWidgetFragment
import com.belralor.lormetra.features.others.busevents.MyDayTabsIterationEvent

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MyDayTabFragment : BaseMainFragment() {

    /**
     * Nullable because it can only be filled once the hosting activity is attached; it is assigned
     * in onActivityCreated.
     */
    private var commonActions: CommonActions? = null

    override fun layoutId(): Int {
        return R.layout.activity_myday_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The unchecked cast throws ClassCastException if the host activity is not a BaseActivity.
        commonActions = (mBaseActivity as BaseActivity).ca

        // The library configuration runs before any child fragment below is created and added.
        if (RequestsManager.getInstance().isEspAddOnConfigured()) {
            RequestsManager.getInstance().setupConfigESPLib(requireActivity() as BaseActivity, true)
        }

        initViews()

        loadSSCalendarFragments()

        setupStaffFragment()
        setupPendingApprovalFragment()
        setupDocumentReviewFragment()
        setupDecisionDirectionFragment()
        setupTravelAssistantFragment()
        setupSpecialProjectsFragment()
        setupSocialSentimentsFragment()
        setupNewsUpdatesFragment()

        // Formats the current instant in UTC rather than in the device zone, so near midnight the
        // shown day can differ from the local day; for example, the fifth day of the third month
        // renders as 05/03 followed by the four-digit year.
        val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        df.setTimeZone(TimeZone.getTimeZone("UTC"))
        val date = df.format(DateTimeUtils.nowUTC())

        // Keeps whatever text the layout already has in txtdate as a prefix and appends a space
        // and the formatted date to it.
        val todayDate = view!!.findViewById<TextView>(R.id.txtdate).getText().toString() + " " + date
        view!!.findViewById<TextView>(R.id.txtdate).setText(todayDate)
    }

    private fun initViews() {

        // Starts from the bundled string resource and uses the remote config name only when the
        // config object exists and its My Day name passes the testEmpty check.
        var menu_title = getString(R.string.menu_title_myday)

        val menuTitles = RemoteConfigManager.getInstance().getAppMenuTitles()
        if (menuTitles != null && !CommonObjects.testEmpty(menuTitles.getMyDayMenuName())) {
            menu_title = menuTitles.getMyDayMenuName()
        }

        // The title chosen above, whether local or remote, always passes through MainTabsManager
        // before it is shown.
        menu_title = MainTabsManager.getInstance().getMenuDisplayNameByArabic(menu_title)
        view!!.findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = menu_title
        view!!.findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.VISIBLE

        // INVISIBLE hides the back button but keeps its layout space, unlike GONE, so the toolbar
        // layout does not shift.
        view!!.findViewById<ImageButton>(R.id.ibToolbarBack).visibility = View.INVISIBLE
        view!!.findViewById<ImageButton>(R.id.ibToolbarRight).setOnClickListener(View.OnClickListener {
            // The guest check runs on every click rather than once at setup, so it uses the login
            // state at the time of the tap; a guest is sent to the login flow and the chat is not
            // opened.
            if (UserConfig.getInstance().isGuestLogIn()) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
                return@OnClickListener
            }
            ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
        })
    }

    /**
     * Builds two EventWidgetFragment instances with arguments 0 and 1 in two separate containers;
     * replace swaps out any fragment already held by each container.
     */
    private fun loadSSCalendarFragments() {
        childFragmentManager.beginTransaction()
            .replace(R.id.frag_container_simple, EventWidgetFragment.newInstance(0))
            .commit()

        childFragmentManager.beginTransaction()
            .replace(R.id.frag_container_hp, EventWidgetFragment.newInstance(1))
            .commit()
    }

    /**
     * The staff card and the cards below follow one pattern: both the view callback and the item
     * callback post the same event type, so subscribers on the bus cannot tell which callback
     * produced the event.
     */
    private fun setupStaffFragment() {
        val fragment = ESP_LIB_PWCStaffFragment()
        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // commit() schedules the transaction asynchronously rather than running it immediately, so
        // the child fragment is attached later on the main thread.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentStaffContainer, fragment).commit()
    }

    /**
     * The counter fragment is reused for three cards, told apart only by the key string passed to
     * newInstance.
     */
    private fun setupPendingApprovalFragment() {
        val fragment = ESP_LIB_PWCCounterFragment.newInstance("pending_approvals")

        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentPendingApprovalsContainer, fragment).commit()
    }

    /**
     * Same counter fragment as the pending approvals card, with a different key and a different
     * container.
     */
    private fun setupDocumentReviewFragment() {
        val fragment = ESP_LIB_PWCCounterFragment.newInstance("document_review")

        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentDocumentReviewContainer, fragment).commit()
    }

    /**
     * A third counter card; each container id is used by only one setup method, so the cards do
     * not replace each other.
     */
    private fun setupDecisionDirectionFragment() {
        val fragment = ESP_LIB_PWCCounterFragment.newInstance("decisions_and_directions")

        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentDecisionDirectionContainer, fragment).commit()
    }

    /**
     * Same callback wiring as the other cards; the clicked item is forwarded unchanged inside the
     * event.
     */
    private fun setupTravelAssistantFragment() {
        val fragment = ESP_LIB_PWCTravelAssistantFragment()
        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentTravelAssistantContainer, fragment).commit()
    }

    /**
     * Added after the social sentiments card in call order, but each card goes into its own
     * container, so the order of these calls does not change their layout position.
     */
    private fun setupNewsUpdatesFragment() {
        val fragment = ESP_LIB_PWCNewsUpdatesFragment()
        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentNewsUpdatesContainer, fragment).commit()
    }

    /**
     * Both callbacks are set before the transaction, so they are already in place when the
     * fragment is attached.
     */
    private fun setupSocialSentimentsFragment() {
        val fragment = ESP_LIB_PWCSocialSentimentsFragment()
        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentSocialSentimentsContainer, fragment).commit()
    }

    /**
     * Last card following the shared pattern; its transaction is committed separately from the
     * others.
     */
    private fun setupSpecialProjectsFragment() {
        val fragment = ESP_LIB_PWCSpecialProjectsFragment()
        // observe on click view
        fragment.onClickView = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        // observe on click item
        fragment.onClickViewItem = { item ->
            BusProvider.bus()
                .post(MyDayTabsIterationEvent(item))
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentSpecialProjectsContainer, fragment).commit()
    }

}
