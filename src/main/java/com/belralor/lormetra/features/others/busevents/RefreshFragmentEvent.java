package com.belralor.lormetra.features.others.busevents;

/** Posted to ask a fragment to reload. */
public class RefreshFragmentEvent {

    private final boolean isrefresh;

    public RefreshFragmentEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }

    public boolean isIsrefresh() {
        return isrefresh;
    }
}
