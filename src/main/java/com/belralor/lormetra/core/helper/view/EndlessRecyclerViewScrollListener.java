package com.belralor.lormetra.core.helper.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end; pages count from 0. A footer
 * row (a loading row of the type getFooterViewType names) is not counted.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /** The view type that means "no footer row". */
    public static final int NO_FOOTER_VIEW_TYPE = -1;

    /** Rows left below the last visible one when the next page is asked for. */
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
        int totalItemCount = layoutManager.getItemCount();
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        int footerType = getFooterViewType(NO_FOOTER_VIEW_TYPE);
        if (adapter != null && totalItemCount > 0 && footerType != NO_FOOTER_VIEW_TYPE
                && adapter.getItemViewType(totalItemCount - 1) == footerType) {
            totalItemCount--;
        }
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount < previousTotalItemCount) {
            // the list was emptied or shrunk: start over
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
        // scrolling down hides what a screen shows over the list, scrolling up shows it again
        if (dy > 0) {
            onHide();
        } else if (dy < 0) {
            onShow();
        }
    }

    /** The footer row's view type, or the given default when the list has none. */
    public abstract int getFooterViewType(int defaultNoFooterViewType);

    public abstract void onLoadMore(int page, int totalItemsCount);

    /** Called while the list scrolls down; does nothing unless a screen hides something then. */
    public void onHide() {
    }

    /** Called while the list scrolls up; does nothing unless a screen shows something then. */
    public void onShow() {
    }
}
