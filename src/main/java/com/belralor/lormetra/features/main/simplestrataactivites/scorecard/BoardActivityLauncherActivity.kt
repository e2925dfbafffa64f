/*
 * Opens the board-scoped view of the indicators module inside this activity. startIntent packs the
 * board id, owner id and update flag as extras. onCreate combines them with the remote settings
 * into a string map and hands it to the module's activate. The module answers with a fragment,
 * which showList places in frag_container. The result becomes RESULT_OK only after that fragment
 * has been shown.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belralor.lormetra.R
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.IStemexeHostImplementer
import com.lormetra.indicators.utils.IndicatorConfig

/**
 * The activities of one board: the activities module opens scoped to the board (TEAM_ID), its owner (TEAM_OWNER_ID)
 * and whether the owner's board may be updated here, and its list fills the screen under the toolbar.
 */
class BoardActivityLauncherActivity : BaseActivity() {

    companion object {
        private const val BOARD_ID = "BOARD_ID"
        private const val OWNER_ID = "OWNER_ID"
        private const val CAN_UPDATE = "CAN_UPDATE"

        fun startIntent(context: Context, boardId: Int, ownerId: Int, canUpdate: Boolean): Intent =
            Intent(context, BoardActivityLauncherActivity::class.java)
                .putExtra(BOARD_ID, boardId)
                .putExtra(OWNER_ID, ownerId)
                .putExtra(CAN_UPDATE, canUpdate)
    }

    override fun layoutId() = R.layout.activity_board_launcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // The back button sits inside the toolbar; the ?. skips the setup when the toolbar has no
        // such view.
        findViewById<View>(R.id.toolbar).findViewById<View>(R.id.ibToolbarBack)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onBackPressed() }
        }
        val settings = RemoteConfigManager.getInstance()
        val config = HashMap<String, String>()
        config["IS_CONNECTEXE_AVAILABLE"] = IStemexeHostImplementer.isConnecteXeAvailable.toString()
        // The map holds only non-null strings, so missing settings JSON is sent as an empty
        // string.
        config["SIMPLE_STRATA_MULTI_ORGANIZATION_DATA"] = settings.simpleStrataSettings.jsonData ?: ""
        config["SIMPLE_STRATA_ORGANIZATION_ID"] = settings.simpleStrataSettings.organizationId
        config["IDENEDI_GROUP_ID"] = settings.groupSettings.idenedi
        config["STEMEXE_FLAVOR"] = "production"
        // Every value is a string, so ints and booleans go through toString. A missing board or
        // owner extra becomes "-1" and a missing update flag becomes "true".
        config["TEAM_ID"] = intent.getIntExtra(BOARD_ID, -1).toString()
        config["TEAM_OWNER_ID"] = intent.getIntExtra(OWNER_ID, -1).toString()
        config["TEAM_OWNER_CAN_UPDATE"] = intent.getBooleanExtra(CAN_UPDATE, true).toString()
        // The fragment arrives through a callback, which may run after the activity has started
        // finishing or saved its state.
        IndicatorConfig.getIStemexeModule().activate(config) { fragment: Fragment -> showList(fragment) }
    }

    private fun showList(fragment: Fragment) {
        // Committing a fragment transaction after state is saved throws, and a finishing activity
        // has nowhere to show it, so in both cases the fragment is dropped.
        if (isFinishing || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment).commit()
        // Tells the caller that a list was actually shown.
        setResult(RESULT_OK)
    }
}
