/*
 * Hands out one shared Otto bus, created on first call under double-checked locking;
 * ThreadEnforcer.ANY allows posting from any thread.
 */
package com.belralor.lormetra.core.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Singleton provider for the event bus
 */
public class BusProvider {
    private static volatile Bus instance;

    private BusProvider() {
    }

    public static Bus bus() {

        // One volatile read serves the common, already-created path.
        Bus lBus = instance;
        if (lBus == null) {
            synchronized (Bus.class) {
                lBus = instance;
                if (lBus == null) {
                    instance = lBus = new Bus(ThreadEnforcer.ANY);
                }
            }
        }
        return lBus;
    }
}
