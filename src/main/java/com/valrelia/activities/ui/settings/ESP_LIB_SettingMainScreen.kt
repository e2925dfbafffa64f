/*
 * Hosts the settings screen by inflating a generic layout and showing the settings heading in a
 * custom toolbar text view. It then attaches an ESP_LIB_Settings fragment into the
 * request_fragment_org container. Both the toolbar's back arrow and the system back action lead to
 * the same overridden onBackPressed, which rebuilds the task around the navigation drawer instead
 * of popping this screen.
 */
package com.valrelia.activities.ui.settings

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

class ESP_LIB_SettingMainScreen : ESP_LIB_BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esp_lib_generic_activity)
        changeStatusBarColor(true);
        val toolbar = findViewById<Toolbar>(R.id.gradientcurvetoolbar);
        setSupportActionBar(toolbar);
        // The action bar title is blanked so that only the headingtext view labels the toolbar.
        supportActionBar?.setTitle("")
        val headingText = findViewById<AppCompatTextView>(R.id.headingtext);
        headingText.text = getString(R.string.esp_lib_text_settings)
        val backArrow = findViewById<ImageButton>(R.id.ibToolbarBack);
        // The arrow goes through the overridden onBackPressed, so it restarts the task rather than
        // finishing only this activity.
        backArrow.setOnClickListener {
            onBackPressed()
        }
        val settingfragment = ESP_LIB_Settings()
        val fm: FragmentManager = supportFragmentManager
        // A transaction is begun on every creation but is committed only inside the first-creation
        // branch below.
        val ft: FragmentTransaction = fm.beginTransaction()
        // Added only on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            ft.add(R.id.request_fragment_org,settingfragment)
            ft.commit()
        }
    }

    // Restarts the task with the navigation drawer as its root
    override fun onBackPressed() {
        val intent = Intent(bContext, ESP_LIB_NavigationDrawerActivity::class.java)
        // makeRestartActivityTask clears the current task, so this screen is removed without
        // calling super.onBackPressed.
        startActivity(Intent.makeRestartActivityTask(intent.component))
    }
}
