/*
 * Hosts a tab fragment for the reference passed in the "reference" intent extra and shows that
 * reference's definitionName as the heading.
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
import com.valrelia.models.form.ESP_LIB_RefDAO

class ESP_LIB_ReferenceApplication : ESP_LIB_BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.esp_lib_activity_reference)

        val reference = intent.getSerializableExtra("reference") as ESP_LIB_RefDAO
        val toolbar = findViewById<View>(R.id.gradienttoolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""

        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        findViewById<AppCompatTextView>(R.id.headingtext).text = reference.definitionName

        val fragment = ESP_LIB_Tabs_Fragment.newReferenceInstance(reference)
        val transaction = supportFragmentManager.beginTransaction()
        // On recreation the fragment manager restores the earlier fragment, so the fragment is
        // added only on first creation. In that case the newly built instance goes unused.
        if (savedInstanceState == null) transaction.add(R.id.framelayout, fragment)
        // commitAllowingStateLoss still commits if the activity state was already saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
