package com.lormetra.indicators.data.extras;

import com.skydoves.powermenu.AbstractMenuBuilder;

/**
 * Menu builder of MyAbstractPowerMenu: the power menu's settings plus the system UI visibility
 * flags that the menu's background view takes.
 */
public abstract class MyAbstractMenuBuilder extends AbstractMenuBuilder {

    /** View system UI visibility flags for the background view; 0 leaves the bars as they are. */
    protected int backgroundSystemUiVisibility = 0;
}
