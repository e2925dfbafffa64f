/*
 * Lets power-menu subclasses take a MyAbstractMenuBuilder whose background system UI visibility is
 * applied to the menu's background view at construction.
 */
package com.lormetra.indicators.data.extras;

import android.content.Context;

import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.MenuBaseAdapter;

public abstract class MyAbstractPowerMenu<T, E extends MenuBaseAdapter<T>> extends AbstractPowerMenu {

    protected MyAbstractPowerMenu(Context context) {
        // This path uses a fresh default builder and does not call
        // setBackgroundSystemUiVisibility.
        super(context, new MyAbstractMenuBuilder());
    }

    // applies the builder's system UI visibility to the background view
    protected MyAbstractPowerMenu(Context context, MyAbstractMenuBuilder builder) {
        super(context, builder);
        setBackgroundSystemUiVisibility(builder.backgroundSystemUiVisibility);
    }

    public void setBackgroundSystemUiVisibility(int backgroundSystemUiVisibility) {
        // backgroundView comes from AbstractPowerMenu, and the int uses View's system UI
        // visibility flags.
        backgroundView.setSystemUiVisibility(backgroundSystemUiVisibility);
    }
}
