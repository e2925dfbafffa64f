package com.lormetra.indicators.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging of a list: when the user scrolls within a few rows of the end of what is loaded, onLoadMore asks
 * for the next page. A shrinking list (a refresh) starts the count again.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        if (layoutManager == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (!loading && lastVisible + VISIBLE_THRESHOLD > totalItemCount && dy > 0) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /** The view type of a loading footer row, or the default when the list has none. */
    public int getFooterViewType(int defaultNoFooterViewType) {
        return defaultNoFooterViewType;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
