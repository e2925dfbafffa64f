/*
 * Shows the VVIP my-page screen. It sets the layout and a custom toolbar whose heading text view
 * carries the title, hides the back button, and hosts ESP_LIB_VVIPMyPageFragment in the fragment
 * container.
 */
package com.valrelia.activities.ui.vvip

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R

class ESP_LIB_ActivityVVIPMyPage : ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esp_lib_vvip_my_page)
        changeStatusBarColor(true)

        setSupportActionBar(findViewById<Toolbar>(R.id.gradientcurvetoolbar))
        // The action bar's own title is blanked so only the heading text view below shows the page
        // name.
        supportActionBar?.title = ""

        val toolbarHeading = findViewById<AppCompatTextView>(R.id.headingtext)
        toolbarHeading.text = getString(R.string.esp_lib_text_my_page)

        findViewById<ImageButton>(R.id.ibToolbarBack).visibility = View.GONE

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupFragment() {
        val fragment = ESP_LIB_VVIPMyPageFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commit()
    }
}
