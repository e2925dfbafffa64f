package com.belralor.lormetra.features.others.busevents;

/** Posted when the app configuration changed and screens should read it again. */
public class AppConfigChangeEvent {
}
