package com.lormetra.indicators.utils.java;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Observable;

/**
 * Hears connectivity changes and tells the observers (the open screens), which then read the state again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final NetworkObservable OBSERVABLE = new NetworkObservable();

    public static Observable getObservable() {
        return OBSERVABLE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        OBSERVABLE.connectionChanged(NetworkUtils.checkConnection(context));
    }

    private static class NetworkObservable extends Observable {
        void connectionChanged(boolean connected) {
            setChanged();
            notifyObservers(connected);
        }
    }
}
