package com.belralor.lormetra.features.main.simplestrataactivites;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Asks for the next page as a list nears its end: the indicators module's scroll listener.
 */
public abstract class EndlessRecyclerViewScrollListener extends com.lormetra.indicators.views.EndlessRecyclerViewScrollListener {

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
