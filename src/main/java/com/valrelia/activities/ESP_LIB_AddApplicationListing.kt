/*
 * Hosts the add-application-listing fragment under a toolbar whose heading is a select prompt
 * followed by the configured application label. It hides the keyboard when the user taps outside
 * the focused text field. It closes itself when an EventBus event asks it to go back or to end.
 */
package com.valrelia.activities

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ESP_LIB_AddApplicationListing : ESP_LIB_BaseActivity() {
    var pref: ESP_LIB_SharedPreference? = null
    var TAG:String = this.javaClass.simpleName
    var apiService:ESP_LIB_APIs?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_application_listing)
        val myRequestFragment: Fragment = ESP_LIB_AddApplicationListingFragment()
        val fm = supportFragmentManager
        val orderedFragment = fm.beginTransaction()
        // The fragment manager restores the fragment after recreation, so adding it only on a
        // fresh start keeps a second copy out of the container.
        if (savedInstanceState == null) orderedFragment.add(R.id.request_fragment_org, myRequestFragment)
        orderedFragment.commit()
        initialize()
    }
    private fun initialize() {
        pref = ESP_LIB_SharedPreference(bContext!!)
        val toolbar = findViewById<Toolbar>(R.id.gradienttoolbar)
        setSupportActionBar(toolbar)

        val ab = supportActionBar
        if (ab != null) {
            ab.title = ""
        }
        val toolbartext: AppCompatTextView = findViewById(R.id.toolbarheading)


        // A stored label of exactly "Application" is replaced by the localized string; any other
        // label, e.g. "Request", is shown as stored after the select text and a space.
        toolbartext.text = getString(R.string.esp_lib_text_select) + " " + (if (pref?.getlabels()?.application == "Application") bContext?.getString(
            R.string.esp_lib_text_application
        ) else pref?.getlabels()?.application)

        val ibToolbarBack = findViewById<ImageButton>(R.id.ibToolbarBack)
        ibToolbarBack.setOnClickListener {
            onBackPressed()
        }
    }

    //dispatch touch event for the view container to remove the focus
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the first press of a gesture is checked; a press outside the focused EditText's
        // visible rectangle clears its focus and closes the keyboard.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.getRawX().toInt(), event.getRawY().toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(event)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws if a subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens only here, so events still arrive while the activity is stopped
        // but not yet destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataRefreshEvent(eventclick: EventTriggers.CustomEvent) {
        // Any other action is ignored.
        if (eventclick.action == "isgoback" || eventclick.action == "killactivity"){
            finish()
        }
    }
}
