/*
 * Scroll listener that both pages a linear list and hides or shows a bar. Vertical scroll in the
 * direction that would flip the bar is summed, and once the sum passes 20 px the next callback
 * fires onHide or onShow and resets it. Paging watches the layout manager's item count: after
 * onLoadMore, loading stays true until the count grows.
 */
package com.lormetra.indicators.views.duplicate;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging of a list that also hides its bar while the user scrolls down (onHide) and shows it again on the
 * way up (onShow); near the end of what is loaded, onLoadMore asks for the next page.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private static final int HIDE_THRESHOLD = 20;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // The check runs before this event's dy is added, so the flip happens on the callback
        // after the sum crosses 20.
        if (controlsVisible && scrolledDistance > HIDE_THRESHOLD) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (!controlsVisible && scrolledDistance < -HIDE_THRESHOLD) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
            scrolledDistance += dy;
        }
        if (layoutManager == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        // A smaller count means the list was reset: paging restarts at page 0, and waits for items
        // only if the list is now empty.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: with 20 items loaded and item 16 last visible, 16 + 5 > 20, so a downward
        // scroll asks for page 1.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD > totalItemCount && dy > 0) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    public abstract void onHide();

    public abstract void onShow();

    public abstract int getFooterViewType(int defaultNoFooterViewType);
}
