package com.lormetra.indicators.data.extras;

import com.skydoves.powermenu.AbstractMenuBuilder;

/**
 * Power menu settings with the library's defaults, plus the View system UI visibility flags that
 * MyAbstractPowerMenu applies to the menu's background view (0 by default: no flags).
 */
public class MyAbstractMenuBuilder extends AbstractMenuBuilder {
    protected int backgroundSystemUiVisibility;
}
