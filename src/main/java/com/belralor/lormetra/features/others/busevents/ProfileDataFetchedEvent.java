package com.belralor.lormetra.features.others.busevents;

/** Posted once the signed-in user profile has been fetched. */
public class ProfileDataFetchedEvent {
}
