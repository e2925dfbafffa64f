/*
 * Decides which list rows may be swiped, draws a left or right background behind a sliding
 * foreground card, and passes finished swipes and drags to a listener. The model stored as the tag
 * of each row's itemView picks both the swipe rule and the holder type used: a
 * TechnadoptMaterialWebinarModel tag means an EventsRecyclerAdapter holder, and other rows are
 * treated as IndicatorsStemexListRecyclerAdapter holders. ItemTouchHelper asks getSwipeDirs first,
 * then calls onSelectedChanged, onChildDraw and onChildDrawOver each frame, and finally onSwiped
 * or onMove and clearView. The static shouldShowMinimizedView array on the list adapter is shared
 * state that chooses between the full and the minimized backgrounds.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.uicomponents;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.GroupList;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.features.main.events.EventsRecyclerAdapter;

/**
 * Extends SimpleCallback, so the drag and swipe directions given here are the defaults that each
 * override either keeps or narrows to zero.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private static final String TAG = "RecyclerItemTouchHelper";

    /**
     * Receives every completed swipe and move; no other state is kept besides the long-press flag.
     */
    private final RecyclerItemTouchHelperListener listener;

    /**
     * SimpleCallback stores swipeDirs, and every super.getSwipeDirs call below returns that value
     * for rows allowed to swipe.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    /**
     * Returning 0 blocks swiping for a row. The result depends on the tag type and its fields, and
     * status values 2 and 4 are handled as a pair in each branch.
     */
    @Override
    public int getSwipeDirs(RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder) {
        try {
            if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel) {
                // For a webinar tag, only a calendar-meeting type that is not converted can swipe,
                // and it does so through the final super call. Any other type returns 0.
                if (((TechnadoptMaterialWebinarModel) viewHolder.itemView.getTag()).getWebinarType().equals(IdenediEnums.KEY_EVENT_TYPE_CALENDAR_MEETING)) {
                    if (((TechnadoptMaterialWebinarModel) viewHolder.itemView.getTag()).isConvertedEvent()) {
                        return 0;
                    }
                } else {
                    return 0;
                }
            } else if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof UnGrouped) {
                // Example for an UnGrouped tag: appType 1, in the user container, status 2, not
                // reassigned, skips every zero return and reaches super. With status 1 and not
                // accepted, the same row returns 0.
                if (((UnGrouped) viewHolder.itemView.getTag()).getAppType() == 2 || ((UnGrouped) viewHolder.itemView.getTag()).getAppType() == 3) {
                    return 0;
                } else if (!((UnGrouped) viewHolder.itemView.getTag()).isForUserContainer() && ((((UnGrouped) viewHolder.itemView.getTag()).getStatus() == 2 || ((UnGrouped) viewHolder.itemView.getTag()).getStatus() == 4))) {
                    return 0;
                } else {
                    final int status = ((UnGrouped) viewHolder.itemView.getTag()).getStatus();
                    boolean isAccepted = ((UnGrouped) viewHolder.itemView.getTag()).isAccepted();
                    boolean isReassigned = ((UnGrouped) viewHolder.itemView.getTag()).isReassigned();


                    // Any status other than 2 or 4 needs the accepted flag, and status 2 or 4 must
                    // not be reassigned.
                    if ((status != 2 && status != 4) && !isAccepted) {
                        return 0;
                    } else if (((status == 2 || status == 4) && isReassigned)) {
                        return 0;
                    } else {
                        return super.getSwipeDirs(recyclerView, viewHolder);
                    }
                }
            } else if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof GroupList) {
                // Group headers, and GroupList rows with appType 1, 2 or 3, never swipe. This is
                // stricter than UnGrouped, which still lets appType 1 through.
                if (((GroupList) viewHolder.itemView.getTag()).getAppType() == 2 || (((GroupList) viewHolder.itemView.getTag()).getAppType() == 3) || ((GroupList) viewHolder.itemView.getTag()).isGroupHeader() || ((GroupList) viewHolder.itemView.getTag()).getAppType() == 1) {
                    return 0;
                } else if (!((GroupList) viewHolder.itemView.getTag()).isForUserContainer() && ((((GroupList) viewHolder.itemView.getTag()).getStatus() == 2 || ((GroupList) viewHolder.itemView.getTag()).getStatus() == 4))) {
                    return 0;
                } else {
                    final int status = ((GroupList) viewHolder.itemView.getTag()).getStatus();
                    boolean isAccepted = ((GroupList) viewHolder.itemView.getTag()).isAccepted();
                    boolean isReassigned = ((GroupList) viewHolder.itemView.getTag()).isReassigned();

                    if ((status != 2 && status != 4) && !isAccepted) {
                        return 0;
                    } else if (((status == 2 || status == 4) && isReassigned)) {
                        return 0;
                    } else {
                        return super.getSwipeDirs(recyclerView, viewHolder);
                    }
                }
            }
            // Rows with no tag, or with a tag of another type, keep the constructor's swipe
            // directions.
            return super.getSwipeDirs(recyclerView, viewHolder);
        } catch (Exception e) {
            // Any exception, such as equals on a null webinar type, falls back to the default
            // directions, so that row can still be swiped.
            Log.d(TAG, "getSwipeDirs:Exception " + e.getMessage());
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Every move is reported as accepted; the listener is told the two adapter positions.
        listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the layout position, while onMove passes adapter positions, so a listener that
        // mixes them must account for pending adapter changes.
        listener.onSwiped(viewHolder, direction, viewHolder.getLayoutPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Only delegates, so START and END flags are still turned into LEFT or RIGHT according to
        // the layout direction.
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    /**
     * Called with a null holder when a gesture ends, and that case does nothing here.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        CardView foregroundView;
        if (viewHolder != null) {
            if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel) {
                // For event rows the foreground is only read and no selection call follows.
                foregroundView = ((EventsRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
            } else {
                try {
                    // The cast throws for holders of any other type. The exception is logged, and
                    // onSelected is skipped.
                    foregroundView = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
                    getDefaultUIUtil().onSelected(foregroundView);
                } catch (Exception e) {
                    Log.d(TAG, "onSelectedChanged: " + e);
                }
            }
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                                boolean isCurrentlyActive) {
        CardView foregroundView = null;
        // Holders of neither known type leave foregroundView null, so nothing is drawn over them.
        if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel) {
            foregroundView = ((EventsRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
        } else if (viewHolder instanceof IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) {
            foregroundView = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
        }
        if (foregroundView != null) {
            getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        try {
            CardView foregroundView;
            if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel) {
                foregroundView = ((EventsRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
            } else {
                // A holder of neither type makes this cast throw, and the catch then leaves
                // clearView with no effect.
                foregroundView = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
            }
            // Resets the translation that onChildDraw applied to the foreground card, so recycled
            // rows start back in place.
            getDefaultUIUtil().clearView(foregroundView);
        } catch (Exception e) {

        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        CardView foregroundView = null;
        View backgroundViewLeft = null;
        View backgroundViewRight = null;
        View backgroundViewMinimizedLeft = null;
        View backgroundViewMinimizedRight = null;

        // Event holders have no minimized backgrounds, so those two views stay null for them.
        if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel) {
            foregroundView = ((EventsRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
            backgroundViewLeft = ((EventsRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewBackgroundLeft;
            backgroundViewRight = ((EventsRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewBackgroundRight;
        } else if (viewHolder instanceof IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) {
            foregroundView = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewForeground;
            backgroundViewLeft = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewBackgroundLeft;
            backgroundViewRight = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewBackgroundRight;
            backgroundViewMinimizedLeft = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewBackgroundMinimizedLeft;
            backgroundViewMinimizedRight = ((IndicatorsStemexListRecyclerAdapter.RecyclerItemViewHolder) viewHolder).viewBackgroundMinimizedRight;
        }

        // Backgrounds are switched only during a swipe. Drags and idle states just move the
        // foreground.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // A rightward swipe counts only in the English locale. In any other locale every
            // swipe, whatever the sign of dX, shows the right background.
            if (dX > 0 && LocaleManager.isEnglish()) {
                if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel) {
                    if (backgroundViewRight != null && backgroundViewLeft != null) {
                        // Visibility is changed only when the wanted side is not already visible,
                        // so frames after the first leave both views as they are.
                        if (backgroundViewLeft.getVisibility() != View.VISIBLE) {
                            backgroundViewLeft.setVisibility(View.VISIBLE);
                            backgroundViewRight.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The array is indexed by layout position, so it must hold an entry for every
                    // visible row. A value of 1 selects the minimized backgrounds. The following
                    // list's constructor leaves it unallocated.
                    if (IndicatorsStemexListRecyclerAdapter.shouldShowMinimizedView != null && IndicatorsStemexListRecyclerAdapter.shouldShowMinimizedView[viewHolder.getLayoutPosition()] == 1) {
                        if (backgroundViewMinimizedLeft != null && backgroundViewMinimizedRight != null) {
                            if (backgroundViewMinimizedLeft.getVisibility() != View.VISIBLE) {
                                backgroundViewMinimizedLeft.setVisibility(View.VISIBLE);
                                backgroundViewMinimizedRight.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (backgroundViewLeft != null && backgroundViewRight != null) {
                            if (backgroundViewLeft.getVisibility() != View.VISIBLE) {
                                backgroundViewLeft.setVisibility(View.VISIBLE);
                                backgroundViewRight.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                if (viewHolder.itemView.getTag() != null && viewHolder.itemView.getTag() instanceof TechnadoptMaterialWebinarModel) {
                    if (backgroundViewRight != null && backgroundViewLeft != null) {
                        if (backgroundViewRight.getVisibility() != View.VISIBLE) {
                            backgroundViewRight.setVisibility(View.VISIBLE);
                            backgroundViewLeft.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Same lookup as the rightward branch, so the array has the same sizing rule
                    // here.
                    if (IndicatorsStemexListRecyclerAdapter.shouldShowMinimizedView != null && IndicatorsStemexListRecyclerAdapter.shouldShowMinimizedView[viewHolder.getLayoutPosition()] == 1) {
                        if (backgroundViewMinimizedRight != null && backgroundViewMinimizedLeft != null) {
                            if (backgroundViewMinimizedRight.getVisibility() != View.VISIBLE) {
                                backgroundViewMinimizedRight.setVisibility(View.VISIBLE);
                                backgroundViewMinimizedLeft.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (backgroundViewRight != null && backgroundViewLeft != null) {
                            if (backgroundViewRight.getVisibility() != View.VISIBLE) {
                                backgroundViewRight.setVisibility(View.VISIBLE);
                                backgroundViewLeft.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Drawing through the default UI util translates only the foreground card by dX. That
            // uncovers the background chosen above while the row itself stays put.
            if (foregroundView != null) {
                getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
            }
        } else {
            if (foregroundView != null) {
                getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public float getSwipeThreshold(final RecyclerView.ViewHolder viewHolder) {
        // A swipe is accepted once the card has moved a quarter of its size; on a 400 px wide row
        // that is 100 px.
        return 0.25f;
    }

    /**
     * Implemented by the screen that owns the list; it gets one call per finished swipe and one
     * per drag step.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);

        void onMove(int fromPosition, int toPosition);
    }

    /**
     * Starts as true, so long-press dragging is on until the setter turns it off.
     */
    private boolean mLongPressDragEnabled = true;

    /** Whether a long press starts dragging a row; swiping stays as the directions given. */
    public void setmLongPressDragEnabled(boolean longPressDragEnabled) {
        this.mLongPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // ItemTouchHelper reads this when a long press begins, so a change takes effect from the
        // next press.
        return mLongPressDragEnabled;
    }
}
