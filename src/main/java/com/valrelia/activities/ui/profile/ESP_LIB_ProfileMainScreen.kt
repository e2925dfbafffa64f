/*
 * Hosts the profile screen: it sets up a toolbar with the profile heading and a back button, then
 * adds a profile fragment into the container. Results from activities started under this screen
 * come back here. When the result is OK, they are posted on the default EventBus as ImageData
 * together with the request code. Back navigation restarts the task at the navigation drawer
 * rather than popping this screen.
 */
package com.valrelia.activities.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ESP_LIB_NavigationDrawerActivity
import com.valrelia.eventbustriggers.EventTriggers
import org.greenrobot.eventbus.EventBus

class ESP_LIB_ProfileMainScreen:ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_generic_activity)
        changeStatusBarColor(true)
        val toolbar = findViewById<Toolbar>(R.id.gradientcurvetoolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle("")
        val headingTextView = findViewById<AppCompatTextView>(R.id.headingtext)
        headingTextView.text = getString(R.string.esp_lib_text_profile)
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }

        // Add the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = ESP_LIB_ProfileFragment()
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.request_fragment_org, fragment)
            fragmentTransaction.commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped, and data can still be null when the result is OK.
        if (resultCode == Activity.RESULT_OK) {
            EventBus.getDefault()
                .post(EventTriggers.ImageData(data, requestCode))
        }
    }

    override fun onBackPressed() {
        val i = Intent(getBContext(), ESP_LIB_NavigationDrawerActivity::class.java)
        // makeRestartActivityTask clears the current task and makes the drawer its new root, so
        // this screen is not kept behind it and super.onBackPressed is never called.
        startActivity(Intent.makeRestartActivityTask(i.component))
    }
}
