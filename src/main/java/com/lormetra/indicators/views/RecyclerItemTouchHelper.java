/*
 * Swipe and drag callback for list rows whose holders carry a foreground card over left and right
 * backgrounds. getSwipeDirs reads the row's tagged item and turns swiping off for rows that fail
 * its checks; other rows keep the directions given to the constructor. During a swipe the default
 * helper moves, draws and clears only the foreground card. Meanwhile onChildDraw reveals one
 * background beneath it, using the minimized pair when the adapter's static array marks that row.
 * Finished swipes and drags go to the listener with their positions.
 */
package com.lormetra.indicators.views;

import android.graphics.Canvas;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.lormetra.indicators.data.models.GroupList;
import com.lormetra.indicators.data.models.UnGrouped;

import java.util.Locale;

/**
 * Swipe callback of the activity lists: it decides per row whether swiping is allowed, slides only the
 * foreground card and shows the background of the swipe side (the minimized one for minimized rows).
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private final RecyclerItemTouchHelperListener listener;
    private boolean mLongPressDragEnabled = true;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    /**
     * Rows whose tag is not a GroupList skip every check and use the default directions.
     */
    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Object tag = viewHolder.itemView.getTag();
        if (tag instanceof GroupList) {
            GroupList item = (GroupList) tag;
            // shared (2) and linked-system (3) items never swipe; in grouped lists neither do headers and type 1
            if (item.getAppType() == 2 || item.getAppType() == 3) {
                return 0;
            }
            if (!(tag instanceof UnGrouped) && (item.isGroupHeader() || item.getAppType() == 1)) {
                return 0;
            }
            // A null status counts as not closed.
            Integer status = item.getStatus();
            boolean closed = status != null && (status == 2 || status == 4);
            // Closed rows swipe only when isForUserContainer is true.
            if (!item.isForUserContainer() && closed) {
                return 0;
            }
            // Open rows swipe only once accepted, and closed rows only if not reassigned. Example:
            // status 4, in the user container and not reassigned, keeps the default directions,
            // while an open row that is not accepted returns 0.
            if (!closed && !item.isAccepted() || closed && item.isReassigned()) {
                return 0;
            }
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Always accepts the move and leaves reordering to the listener, which gets the adapter
        // positions of both rows.
        listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    public void setmLongPressDragEnabled(boolean longPressDragEnabled) {
        mLongPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The layout position is passed along with the holder and the swipe direction.
        listener.onSwiped(viewHolder, direction, viewHolder.getLayoutPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder instanceof IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) {
            // Only the foreground card is lifted, so the backgrounds stay in place and show
            // through as it slides. Other holder types are left unchanged.
            getDefaultUIUtil().onSelected(((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) {
            CardView foregroundView = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
            getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) {
            getDefaultUIUtil().clearView(((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // Holders of other types are not drawn by this callback at all, not even with the default
        // translation.
        if (!(viewHolder instanceof IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder)) {
            return;
        }
        IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder holder = (IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            int position = viewHolder.getLayoutPosition();
            // The row counts as minimized only when the static array exists, covers this position
            // and holds 1 there; otherwise the normal backgrounds are used.
            boolean minimized = position >= 0 && IndicatorsStemexListRecyclerAdapter.shouldShowMinimizedView != null
                    && position < IndicatorsStemexListRecyclerAdapter.shouldShowMinimizedView.length
                    && IndicatorsStemexListRecyclerAdapter.shouldShowMinimizedView[position] == 1;
            View left = minimized ? holder.viewBackgroundMinimizedLeft : holder.viewBackgroundLeft;
            View right = minimized ? holder.viewBackgroundMinimizedRight : holder.viewBackgroundRight;
            // the left background shows for a rightward swipe in English; otherwise the right one
            boolean showLeft = dX > 0 && "en".equals(Locale.getDefault().getLanguage());
            // If the holder lacks either background view, their visibility stays as it was and
            // only the card moves.
            if (left != null && right != null) {
                left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
                right.setVisibility(showLeft ? View.GONE : View.VISIBLE);
            }
        }
        getDefaultUIUtil().onDraw(c, recyclerView, holder.viewForeground, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A row counts as swiped once the card has travelled a quarter of its width.
        return 0.25f;
    }

    /** Implemented by the screen that owns the list: a swiped row (holder, direction, position) and a dragged one. */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);

        void onMove(int fromPosition, int toPosition);
    }
}
