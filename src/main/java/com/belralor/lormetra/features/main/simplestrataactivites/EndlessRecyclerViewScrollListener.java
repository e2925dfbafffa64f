package com.belralor.lormetra.features.main.simplestrataactivites;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Asks for the next page as a list nears its end, and tells when the list scrolls down or up: the main app's scroll listener.
 */
public abstract class EndlessRecyclerViewScrollListener extends com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener {

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
