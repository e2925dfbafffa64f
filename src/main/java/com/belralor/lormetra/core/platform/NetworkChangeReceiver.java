/*
 * Each connectivity broadcast is re-checked through NetworkUtils, and the result goes to observers
 * of one static Observable. Observers register through getObservable and receive a Boolean
 * argument in update.
 */
package com.belralor.lormetra.core.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belralor.lormetra.core.helper.utils.NetworkUtils;

import java.util.Observable;

/**
 * Hears connectivity changes and tells the observers (the resumed screens) whether the device is connected.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance and every registered observer share this one observable.
     */
    private static final NetworkObservable observable = new NetworkObservable();

    public static Observable getObservable() {
        return observable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the current state instead of parsing the intent, so the value sent is the state at
        // the moment the broadcast is handled.
        observable.connectionChanged(NetworkUtils.checkConnection(context));
    }

    private static class NetworkObservable extends Observable {
        void connectionChanged(boolean connected) {
            // Observable.notifyObservers does nothing unless setChanged was called first, so this
            // line is required for each notice.
            setChanged();
            notifyObservers(connected);
        }
    }
}
