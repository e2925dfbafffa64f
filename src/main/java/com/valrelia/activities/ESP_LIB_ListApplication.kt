/*
 * Hosts an ESP_LIB_Tabs_Fragment list whose setup comes from intent extras. With a
 * RequestListTypes "requestTab" extra, it builds a request tab titled from that type. Otherwise it
 * uses "definitionName" as the heading and builds a definition list, with or without filters
 * depending on "isHideSubmissionTitle". The fragment is added only on first creation. The activity
 * listens on EventBus from onStart until onDestroy and turns a "refresh" event into a
 * RefreshDefinitionListEvent for the current definition id.
 */
package com.valrelia.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Tabs_Fragment
import com.valrelia.common.RequestListTypes
import com.valrelia.eventbustriggers.EventTriggers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public class ESP_LIB_ListApplication : ESP_LIB_BaseActivity()
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_list)
        val toolbar = findViewById<Toolbar>(R.id.gradienttoolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            this.setTitle("")
        }
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?)
            {
                onBackPressed()
            }
        })
        // A missing extra gives 0, and dataRefreshEvent treats 0 as no definition, so it posts
        // nothing.
        val dynamicDefinitionId = intent.getIntExtra("definitionId", 0)
        val heading = intent.getStringExtra("definitionName")
        val defaultFilterParams = intent.getStringExtra("filters")
        val isSubmissionList = intent.getBooleanExtra("isSubmission", false)
        val isSubmissionWithoutTitle = intent.getBooleanExtra("isHideSubmissionTitle", false)

        // The safe cast gives null when the extra is absent or not a RequestListTypes, and the
        // definition path runs instead.
        val requestTabs = intent.extras?.getSerializable("requestTab") as? RequestListTypes
        if(requestTabs != null){
            val toolbarTextView = findViewById<AppCompatTextView>(R.id.headingtext)
            // getTitle may return null; the heading is then empty instead of a string lookup
            // failing.
            toolbarTextView.text = requestTabs.type.getTitle()?.let { getString(it) } ?: ""
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = ESP_LIB_Tabs_Fragment.newRequestTab(requestTabs, null)
            // On recreation the fragment manager restores the earlier fragment, so adding it again
            // would stack a duplicate. The empty transaction is still committed, and
            // commitAllowingStateLoss does not throw if state has already been saved.
            if (savedInstanceState == null) fragmentTransaction.add(R.id.framelayout, fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }else {
            val toolbarTextView = findViewById<AppCompatTextView>(R.id.headingtext)
            toolbarTextView.text = heading

            // With isHideSubmissionTitle set, the filters extra is ignored and the fragment gets a
            // fixed true flag in its place.
            if (isSubmissionWithoutTitle) {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val fragment =
                    ESP_LIB_Tabs_Fragment.newInstance(dynamicDefinitionId, isSubmissionList, true)
                if (savedInstanceState == null) fragmentTransaction.add(R.id.framelayout, fragment)
                fragmentTransaction.commitAllowingStateLoss()
            } else {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val fragment = ESP_LIB_Tabs_Fragment.newInstance(
                    dynamicDefinitionId,
                    defaultFilterParams,
                    isSubmissionList,
                    null
                )
                if (savedInstanceState == null) fragmentTransaction.add(R.id.framelayout, fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }

    }

    override fun onStart()
    {
        super.onStart()
        // onStart runs each time the activity comes back to the foreground, but unregistering
        // happens only in onDestroy. Registering the same subscriber twice makes EventBus throw,
        // so this check is needed.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only the "refresh" action is handled; other actions are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent)
    {
        if(eventclick.action == "refresh")
        {
            val dynamicDefinitionId = intent.getIntExtra("definitionId", 0)
            if(dynamicDefinitionId != 0)
                // The id is read again from the intent so the event carries this screen's
                // definition, and it is posted to subscribers of that event type.
                EventBus.getDefault().post(EventTriggers.RefreshDefinitionListEvent(dynamicDefinitionId))
        }
    }

}
