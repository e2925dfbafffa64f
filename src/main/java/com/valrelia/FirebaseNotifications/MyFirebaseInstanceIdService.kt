/*
 * Firebase messaging service whose new token is only logged and whose incoming messages are
 * ignored.
 */
package com.valrelia.FirebaseNotifications

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseInstanceIdService : FirebaseMessagingService() {

    override fun onNewToken(s: String) {
        Log.e("NEW_TOKEN", "New token received")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

    }
}
