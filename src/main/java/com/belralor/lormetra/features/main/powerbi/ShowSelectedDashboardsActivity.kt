/*
 * Hosts a PowerBiDashboardsFragment in the container layout, creating it only when findFragment
 * finds none. Its arguments set only the manage-dashboards flag and carry no account extras. A
 * RESULT_OK result for request code 1179 is forwarded unchanged through setResult, and every other
 * code or result is ignored.
 */
package com.belralor.lormetra.features.main.powerbi

import android.content.Intent
import android.os.Bundle

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.platform.BaseActivity

class ShowSelectedDashboardsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        var fragment = findFragment(PowerBiDashboardsFragment::class.java)
        if (fragment == null) {
            fragment = PowerBiDashboardsFragment(null)
            var bundleforPowerBiDashboardsFragment = Bundle()
            // This is the same true value that ShowManageDashboardsActivity sets, so the fragment
            // cannot tell from this flag which activity hosts it.
            bundleforPowerBiDashboardsFragment.putBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_MANAGE_DASHBOARDS, true)

            fragment.arguments = bundleforPowerBiDashboardsFragment
            loadRootFragment(R.id.container, fragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1179 -> {
                    setResult(RESULT_OK, data)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_fragment_container
    }
}
