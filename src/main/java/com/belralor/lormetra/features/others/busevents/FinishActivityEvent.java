package com.belralor.lormetra.features.others.busevents;

/** Posted on the bus to close the screens that listen for it. */
public class FinishActivityEvent {
}
