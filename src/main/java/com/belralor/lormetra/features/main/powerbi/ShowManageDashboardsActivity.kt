/*
 * Hosts a PowerBiDashboardsFragment in the container layout and passes a successful result on to
 * whoever launched the activity. In onCreate it builds the fragment's argument bundle, always
 * setting the manage-dashboards flag to true. It copies the linked account token and email from
 * the launching intent only when both extras are present. If findFragment already returns an
 * instance, nothing is created or loaded, so a second copy is not added. A RESULT_OK result for
 * request code 1179 is handed unchanged to setResult, and the activity does not finish itself
 * here.
 */
package com.belralor.lormetra.features.main.powerbi

import android.content.Intent
import android.os.Bundle

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.platform.BaseActivity

class ShowManageDashboardsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        var fragment = findFragment(PowerBiDashboardsFragment::class.java)
        if (fragment == null) {
            fragment = PowerBiDashboardsFragment(null)
            var bundleforPowerBiDashboardsFragment = Bundle()
            bundleforPowerBiDashboardsFragment.putBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_MANAGE_DASHBOARDS, true)
            // Both extras are required: with only one present, neither is copied, and the fragment
            // gets no account data.
            if(intent.hasExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_TOKEN) && intent.hasExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_EMAIL)) {
                bundleforPowerBiDashboardsFragment.putString(
                    IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_TOKEN,
                    intent.getStringExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_TOKEN)
                )
                bundleforPowerBiDashboardsFragment.putString(
                    IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_EMAIL,
                    intent.getStringExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_EMAIL)
                )
            }
            fragment.arguments = bundleforPowerBiDashboardsFragment
            loadRootFragment(R.id.container, fragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Any other request code or non-OK result leaves this activity's own result as it
                // was.
                1179 -> {
                    setResult(RESULT_OK, data)
                }
            }
        }
    }

    /**
     * The layout must contain R.id.container, which onCreate passes to loadRootFragment.
     */
    override fun layoutId(): Int {
        return R.layout.activity_fragment_container
    }
}
