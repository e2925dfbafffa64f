/*
 * Holds one app-wide stream of network-connectivity flags. Callers push a Boolean through
 * notifyNetworkChange, and subscribers of listenNetworkChange receive it.
 */
package com.belralor.lormetra.features.singlecontroller;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class StemConnectionListener {

    /**
     * A BehaviorSubject replays the most recent flag to each new subscriber, so a late listener
     * still learns the current state.
     */
    private final BehaviorSubject<Boolean> publisher = BehaviorSubject.create();

    private static StemConnectionListener mInstance;

    /**
     * The single instance is created lazily on the first call and reused afterwards.
     */
    public static StemConnectionListener getInstance() {
        if (mInstance == null) {
            mInstance = new StemConnectionListener();
        }
        return mInstance;
    }

    private StemConnectionListener() {}

    public void notifyNetworkChange(Boolean isNetworkConnected) {
        publisher.onNext(isNetworkConnected);
    }

    public Observable<Boolean> listenNetworkChange() {
        return publisher;
    }
}
