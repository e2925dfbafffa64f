/*
 * Shares one lazily created Otto bus and lets callers post events later on the main thread via a
 * main-looper handler.
 */
package com.belralor.lormetra.core.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Event bus to pass data between activities or fragments or between any anything
 */
public class ActivityResultBus extends Bus {
    private static ActivityResultBus instance;

    public static ActivityResultBus getInstance() {

        if (instance == null) {
            instance = new ActivityResultBus();
        }
        return instance;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void postQueue(final Object event) {

        try {
            // The event goes to the shared instance, whichever bus postQueue was called on.
            mHandler.post(() -> getInstance().post(event));
        } catch (Exception ignored) {

        }
    }
}
