/*
 * Hosts one key-point dashboard list screen chosen by intent extras, either the measure list
 * fragment or the activity list fragment, placed into fragment_container for the id from the KP_ID
 * extra. onCreate also sets the matching toolbar title and shows and wires the toolbar back
 * button.
 */
package com.lormetra.indicators.scoreboard.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.scoreboard.fragments.KPDashActivityFragment
import com.lormetra.indicators.scoreboard.fragments.KPDashMeasureFragment

class DashboardContainerActivity : BaseActivity() {

    companion object {
        const val FOR_MEASURE = "FOR_MEASURE"
        const val FOR_ACTIVITY = "FOR_ACTIVITY"
        const val KP_ID = "KP_ID"
    }

    private val isForMeasure by lazy { intent.getBooleanExtra(FOR_MEASURE, false) }
    private val isForActivity by lazy { intent.getBooleanExtra(FOR_ACTIVITY, false) }
    /**
     * A missing KP_ID extra yields 0, which is still passed to whichever fragment is created.
     */
    private val keyPointId by lazy { intent.getIntExtra(KP_ID, 0) }
    /**
     * Resolved lazily on first access, which here happens in onCreate after super.onCreate.
     */
    private val toolbarTitle by lazy { findViewById<TextView>(R.id.tvToolbarTitle) }
    private val backButton by lazy { findViewById<ImageView>(R.id.ibToolbarBack) }

    override fun layoutId(): Int = R.layout.activity_dashboard_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        backButton.visibility = View.VISIBLE
        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp))
        backButton.setOnClickListener { super.onBackPressed() }

        when {
            // FOR_MEASURE is checked first, so if both extras are true only the measure list
            // appears; if neither is set, no fragment is added and the title is left unchanged.
            isForMeasure ->  {
                // A label of "Targets" gives the title "Targets List".
                toolbarTitle.text = if (KeyPointDetailActivity.measureLabel.isNullOrEmpty())
                    getString(R.string.measures_list)
                else
                    "${KeyPointDetailActivity.measureLabel} List"

                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                                KPDashMeasureFragment.newInstance(keyPointId))
                        .commit()
            }
            isForActivity -> {
                toolbarTitle.text = getString(R.string.activities_list)

                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container,
                                KPDashActivityFragment.newInstance(keyPointId))
                        .commit()
            }
        }
    }
}
