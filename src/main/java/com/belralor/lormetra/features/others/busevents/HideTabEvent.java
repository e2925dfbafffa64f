package com.belralor.lormetra.features.others.busevents;

/** Posted to show or hide a tab bar. */
public class HideTabEvent {

    private final boolean hideTab;

    public HideTabEvent(boolean hideTab) {
        this.hideTab = hideTab;
    }

    public boolean getHideTab() {
        return hideTab;
    }
}
