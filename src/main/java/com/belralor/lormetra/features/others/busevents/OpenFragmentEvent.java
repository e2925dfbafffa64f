/*
 * A mutable message holding one show-bottom-bar flag, set in the constructor and changeable
 * through the setter.
 */
package com.belralor.lormetra.features.others.busevents;

public class OpenFragmentEvent {
    /**
     * Package-private, so classes in this package can read it directly as well as through the
     * getter.
     */
    boolean isShowBottomBar;

    public OpenFragmentEvent (boolean isShowBottomBar) {
        this.isShowBottomBar = isShowBottomBar;
    }
    public boolean isShowBottomBar() {
        return isShowBottomBar;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        isShowBottomBar = showBottomBar;
    }
}
