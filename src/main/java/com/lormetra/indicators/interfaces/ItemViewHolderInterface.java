package com.lormetra.indicators.interfaces;

import android.view.View;

/**
 * A swipeable row: the card that slides and the backgrounds shown on either side of it.
 */
public interface ItemViewHolderInterface {

    View getForegroundView();

    View getBackgroundViewLeft();

    View getBackgroundViewRight();

    View getBackgroundViewMinimizedLeft();

    View getBackgroundViewMinimizedRight();
}
