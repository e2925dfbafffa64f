/*
 * A lazy, synchronized singleton around one PublishSubject that every subscriber shares.
 */
package com.valrelia.singlecontroller;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Process-wide channel for losses of connection: producers push, screens subscribe and tell the user.
 */
public class ConnectionListener {

    /**
     * A PublishSubject replays nothing, so a screen sees only the changes pushed after it
     * subscribed.
     */
    private final PublishSubject<Boolean> publisher = PublishSubject.create();

    private static ConnectionListener mInstance;

    public static synchronized ConnectionListener getInstance() {
        if (mInstance == null) {
            mInstance = new ConnectionListener();
        }
        return mInstance;
    }

    private ConnectionListener() {}

    /**
     * A null value throws, since RxJava 2 rejects null items.
     */
    public void notifyNetworkChange(Boolean isNetworkConnected) {
        publisher.onNext(isNetworkConnected);
    }

    public Observable<Boolean> listenNetworkChange() {
        return publisher;
    }
}
