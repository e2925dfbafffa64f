// Stands in for expandable-fab's FabOption: one of the small floating buttons an ExpandableFabLayout
// shows when expanded; a tap runs its click listener and folds the layout up again.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabOption extends FloatingActionButton {

    public FabOption(Context context) {
        this(context, null);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSize(SIZE_MINI);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (getParent() instanceof ExpandableFabLayout) ((ExpandableFabLayout) getParent()).onOptionClicked();
        return handled;
    }
}
