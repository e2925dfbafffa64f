package com.belralor.lormetra.features.others.busevents;

/** Posted once an ESP access token has been fetched. */
public class EspTokenFetchedEvent {
}
