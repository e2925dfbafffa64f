package com.belralor.lormetra.features.utils

import com.belralor.lormetra.core.ion.BaseNetworkRequest
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

object Utility {

    /**
     * Records the failure of WS call.
     *
     * @param method      Request method of WS.
     * @param header      Headers of WS; only their names are recorded.
     * @param url         Url of WS.
     * @param body        Body of WS.
     * @param t           Failure cause of WS.
     */
    fun recordRetrofitFailureOnFirebase(method: String,
                                        header: String,
                                        url: String,
                                        body: String,
                                        t: Throwable?) {

        // These four keys are attached to the Crashlytics report whether or not a cause is given.
        val customKeysAndValues = CustomKeysAndValues.Builder()
            .putString("method", method)
            .putString("header", header.lines().joinToString(", ") { it.substringBefore(":").trim() })
            .putString("body", body)
            .putString("url", url)
            .build()

        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues)
        } else {
            // With no cause, a RuntimeException is created so that a non-fatal report still exists
            // for a failed call.
            try {
                throw RuntimeException("Server Error Occurred.")
            } catch (exception: Exception) {
                // In this branch the keys are set before the exception is recorded.
                FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues)
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Records the failure of WS call.
     *
     * @param networkRequest Request of WS.
     * @param serverResponse Response of the server.
     * @param t              Failure cause of WS.
     */
    fun recordIonFailureOnFirebase(networkRequest: BaseNetworkRequest?,
                                   serverResponse: String,
                                   t: Throwable?) {

        val builder = CustomKeysAndValues.Builder()

        // A null request adds no keys, and the block below then never sets any.
        networkRequest?.let {
            val method = it.requestMethod
            val header = it.headers.valueSet().toString()
            val url = it.requestUrl
            val body = it.requestBody
            builder.putString("method", method)
            builder.putString("header", header)
            // The "body" key is left out when the request body is null.
            body?.let { _ -> builder.putString("body", body) }
            builder.putString("url", url)
            builder.putString("server_response", serverResponse)
        }

        // Only a failure with a cause is recorded; with a null t the collected keys are dropped.
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
            networkRequest?.let {
                FirebaseCrashlytics.getInstance().setCustomKeys(builder.build())
            }
        }
    }
}
