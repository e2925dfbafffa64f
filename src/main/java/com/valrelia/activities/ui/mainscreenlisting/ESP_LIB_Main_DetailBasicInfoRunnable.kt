/*
 * Posted 500 ms after the basic-info callback sets the application id; loads the application
 * detail.
 */
package com.valrelia.activities.ui.mainscreenlisting

internal class ESP_LIB_Main_DetailBasicInfoRunnable(
    private val callback: ESP_LIB_Main_DetailExecuteBasicInfoCallback
) : Runnable {
    override fun run() {
        callback.detail.loadApplicationDetail()
    }

}
