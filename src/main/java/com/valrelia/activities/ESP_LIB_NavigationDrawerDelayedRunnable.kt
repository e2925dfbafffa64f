package com.valrelia.activities

/**
 * Run shortly after the drawer screen opens: closes the drawer if it was left open.
 */
class ESP_LIB_NavigationDrawerDelayedRunnable(private val activity: ESP_LIB_NavigationDrawerActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.drawerClose()
    }
}
