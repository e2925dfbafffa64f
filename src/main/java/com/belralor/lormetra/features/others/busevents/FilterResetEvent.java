package com.belralor.lormetra.features.others.busevents;

/** Posted when a list filter is cleared. */
public class FilterResetEvent {
}
