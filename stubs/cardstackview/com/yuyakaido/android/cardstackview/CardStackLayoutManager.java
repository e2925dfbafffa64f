// Stands in for CardStackView's CardStackLayoutManager: lays the adapter's items out as a stack, the
// item at the top position in front and the next few behind it, each smaller and shifted toward the
// StackFrom side; it keeps the settings that govern swiping and reports to the CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    final CardStackListener listener;
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    float swipeThreshold = 0.3f;
    float maxDegree = 20f;
    List<Direction> directions = Direction.HORIZONTAL;
    boolean canScrollHorizontal = true;
    boolean canScrollVertical = true;
    SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private int topPosition;
    private int reportedTop = -1;
    private Interpolator overlayInterpolator;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.max(0, Math.min(topPosition, count));
        int last = Math.min(count, topPosition + visibleCount) - 1;
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            float shift = translationInterval * density * depth;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(stackFrom == StackFrom.Left ? -shift : stackFrom == StackFrom.Right ? shift : 0);
            view.setTranslationY(stackFrom == StackFrom.Top ? -shift : stackFrom == StackFrom.Bottom ? shift : 0);
            view.setRotation(0);
        }
        View top = getTopView();
        if (top != null && reportedTop != topPosition) {
            reportedTop = topPosition;
            if (listener != null) listener.onCardAppeared(top, topPosition);
        }
    }

    /** The view of the card in front, or null when the stack is empty. */
    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        requestLayout();
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
    }

    /** Shift between stacked cards, in dp. */
    public void setTranslationInterval(float interval) {
        translationInterval = interval;
    }

    public void setScaleInterval(float interval) {
        scaleInterval = interval;
    }

    /** Share of the card's width (or height) a drag must pass to swipe the card away. */
    public void setSwipeThreshold(float threshold) {
        swipeThreshold = threshold;
    }

    public void setMaxDegree(float degree) {
        maxDegree = degree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean can) {
        canScrollHorizontal = can;
    }

    public void setCanScrollVertical(boolean can) {
        canScrollVertical = can;
    }

    public void setSwipeableMethod(SwipeableMethod method) {
        swipeableMethod = method;
    }

    /** The interpolator of the overlay shown while a card is dragged (no overlay is drawn here). */
    public void setOverlayInterpolator(Interpolator interpolator) {
        overlayInterpolator = interpolator;
    }
}
