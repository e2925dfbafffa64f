package com.belralor.lormetra.features.others;

/** Posted when the unread chat count changes, to show or hide its badge. */
public class ShowOrHideUnReadChatMessageCountEvent {

    private final boolean show;

    public ShowOrHideUnReadChatMessageCountEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
