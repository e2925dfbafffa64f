/*
 * Shows a dashboard screen that inflates one layout and fills nine of its containers with
 * fragments, then listens for refresh events on the default EventBus. Each setup method first
 * looks for a fragment already sitting in its container, which the FragmentManager restores after
 * the activity is recreated, and creates one only when none is found. Click callbacks are assigned
 * on both paths, and a fragment is added only when it is not attached yet, so recreation never
 * stacks duplicates. EventBus registration happens in onStart and is released in onDestroy, and
 * the subscriber method receives events only while registered.
 */
package com.valrelia.activities.ui.myday

import android.os.Bundle
import android.widget.Toast

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_SlideFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCCounterFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCNewsUpdatesFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCSocialSentimentsFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCSpecialProjectsFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCStaffFragment
import com.valrelia.activities.ui.pwc.ESP_LIB_PWCTravelAssistantFragment
import com.valrelia.eventbustriggers.EventTriggers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ESP_LIB_MyDayActivity : ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every container id used by the setup methods comes from this layout, so it must be set
        // before any of them run.
        setContentView(R.layout.esp_lib_activity_my_day)

        setupSlideFragment()
        setupStaffFragment()
        setupPendingApprovalFragment()
        setupDocumentReviewFragment()
        setupDecisionDirectionFragment()
        setupTravelAssistantFragment()
        setupSpecialProjectsFragment()
        setupSocialSentimentsFragment()
        setupNewsUpdatesFragment()
    }

    private fun setupSlideFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentSlideContainer) as? ESP_LIB_SlideFragment
            ?: ESP_LIB_SlideFragment.newInstance(1915)
        // On first launch the lookup returns null, a new instance is made and added. After a
        // rotation the restored fragment is found, isAdded is true and no transaction runs, which
        // avoids a second copy in the same container.
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentSlideContainer, fragment)
            .commit()
    }

    private fun setupStaffFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentStaffContainer) as? ESP_LIB_PWCStaffFragment
            ?: ESP_LIB_PWCStaffFragment()
        // A fragment rebuilt by the framework does not keep lambda properties, so both callbacks
        // are set here even when the fragment was found rather than created. The first callback
        // shows the clicked item's definitionId and the second its applicationId, each as a short
        // toast.
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentStaffContainer, fragment)
            .commit()
    }

    private fun setupPendingApprovalFragment() {
        // The same counter fragment class fills three containers, and each gets its own instance
        // built with a different string key. The cast only checks the type, so the container id is
        // what keeps the three instances apart.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentPendingApprovalsContainer) as? ESP_LIB_PWCCounterFragment
            ?: ESP_LIB_PWCCounterFragment.newInstance("pending_approvals")
        // These callbacks behave exactly like the staff fragment's, and they are reassigned for
        // the same restore reason.
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentPendingApprovalsContainer, fragment)
            .commit()
    }

    private fun setupDocumentReviewFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentDocumentReviewContainer) as? ESP_LIB_PWCCounterFragment
            ?: ESP_LIB_PWCCounterFragment.newInstance("document_review")
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentDocumentReviewContainer, fragment)
            .commit()
    }

    private fun setupDecisionDirectionFragment() {
        // The lookup, callbacks and add check follow the pattern of setupPendingApprovalFragment;
        // only the container and key differ.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentDecisionDirectionContainer) as? ESP_LIB_PWCCounterFragment
            ?: ESP_LIB_PWCCounterFragment.newInstance("decisions_and_directions")
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentDecisionDirectionContainer, fragment)
            .commit()
    }

    private fun setupTravelAssistantFragment() {
        // This reuses the find-or-create, callback and add-once steps used above.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentTravelAssistantContainer) as? ESP_LIB_PWCTravelAssistantFragment
            ?: ESP_LIB_PWCTravelAssistantFragment()
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentTravelAssistantContainer, fragment)
            .commit()
    }

    private fun setupNewsUpdatesFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentNewsUpdatesContainer) as? ESP_LIB_PWCNewsUpdatesFragment
            ?: ESP_LIB_PWCNewsUpdatesFragment()
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentNewsUpdatesContainer, fragment)
            .commit()
    }

    private fun setupSocialSentimentsFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentSocialSentimentsContainer) as? ESP_LIB_PWCSocialSentimentsFragment
            ?: ESP_LIB_PWCSocialSentimentsFragment()
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentSocialSentimentsContainer, fragment)
            .commit()
    }

    private fun setupSpecialProjectsFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentSpecialProjectsContainer) as? ESP_LIB_PWCSpecialProjectsFragment
            ?: ESP_LIB_PWCSpecialProjectsFragment()
        fragment.onClickView = {
            Toast.makeText(this, it.definitionId.toString(), Toast.LENGTH_SHORT).show()
        }
        fragment.onClickViewItem = {
            Toast.makeText(this, it.applicationId.toString(), Toast.LENGTH_SHORT).show()
        }
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragmentSpecialProjectsContainer, fragment)
            .commit()
    }

    /**
     * onStart runs every time the screen becomes visible again, while registration lasts until
     * onDestroy.
     */
    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, so this check lets a second
        // onStart pass without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is paired with the registration in onStart, so events are still delivered while the
        // activity is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers the event on the UI thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.RefreshDefinitionListEvent) {
        val definitionId = eventclick.definitionId
        // The only effect is writing the id to standard output without a newline. No fragment or
        // view is updated.
        System.out.print(definitionId)
    }
}
