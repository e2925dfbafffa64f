/*
 * Enumerates route actions: splash, main tabs, close screen, none, blog detail.
 */
package com.belralor.lormetra.core.navigation;

import java.io.Serializable;

public enum DynamicLinkRouteAction implements Serializable {
    SHOW_SPLASH,
    SHOW_MAIN_TABS,
    CLOSE_SCREEN,
    NONE,
    BLOGSDETAIL
}
