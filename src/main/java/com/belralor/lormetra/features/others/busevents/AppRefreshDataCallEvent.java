package com.belralor.lormetra.features.others.busevents;

/** Posted when the data shown should be fetched again. */
public class AppRefreshDataCallEvent {
}
