/*
 * Retry click handler: when the Wi-Fi check passes it reruns the activity's password token call,
 * otherwise it shows an internet error alert.
 */
package com.valrelia.activities

import android.view.View

import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods

internal class ESP_LIB_NavigationDrawerRetryClickListener(val activity: ESP_LIB_NavigationDrawerActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		val internet = ESP_LIB_CommonMethods().isWifiConnected(activity.getBContext()!!)
		if (internet) {
			// The activity's call shows its own progress bar and handles both outcomes.
			activity.executeTokenApiCall()
		} else if (!internet) {
			ESP_LIB_CommonMethods().showAlertMessage(
				activity.getString(R.string.esp_lib_text_internet_error_heading),
				activity.getString(R.string.esp_lib_text_internet_connection_error),
                activity.getBContext()!!
			)
		}
	}

}
