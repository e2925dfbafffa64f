/*
 * Stand-in for com.jaychang.sa.twitter.SimpleAuth of the SimpleAuth library (not served by the
 * registry): Twitter sign-in. The Twitter SDK and its server can't be had here, so sign-in fails
 * through onError, on the main thread, as it would without a connection.
 */
package com.jaychang.sa.twitter;

import android.os.Handler;
import android.os.Looper;

import com.jaychang.sa.AuthCallback;

public final class SimpleAuth {

    private SimpleAuth() {
    }

    public static void connectTwitter(AuthCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onError(new IllegalStateException("Twitter sign-in is not available")));
    }
}
