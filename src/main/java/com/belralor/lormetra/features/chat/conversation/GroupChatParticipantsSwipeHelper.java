/*
 * Lets rows slide left to reveal drawn buttons and turns taps on those buttons into callbacks
 * carrying the row's position. While a row is swiped, onChildDraw asks the subclass for that row's
 * buttons once, caches them, scales the slide and paints each button. onSwiped then makes that
 * row's list the active buttons and records the row in swipedPos. The touch listener sends taps
 * inside the open row to a gesture detector, which tests them against the buttons' last drawn
 * rectangles. attachToRecyclerView must run before any touch, because the listener reads the
 * recycler view field.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.core.ion.responsebeans.members.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swiping a participant's row to the left uncovers the buttons instantiateUnderlayButton gives for
 * it (removing the participant); tapping a button calls it with the row's position. Rows of the
 * participants that may not be removed (the admins, one's own) don't swipe.
 */
public abstract class GroupChatParticipantsSwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Pixel width each button takes when the row is fully open. It sets both the drawn slide and
     * the swipe threshold.
     */
    private static final int BUTTON_WIDTH = 200;

    public interface UnderlayButtonClickListener {
        void onClick(int position);
    }

    public static class UnderlayButton {
        private final String text;
        private final Bitmap image;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        /**
         * Set by each draw to the rectangle just painted, so hit tests use where the button last
         * appeared. It is null until the first draw, and until then no click can match.
         */
        private RectF clickRegion;
        private int position;

        public UnderlayButton(String text, Bitmap image, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.image = image;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * Returns true when the point hits this button, which lets the caller stop at the first
         * match.
         */
        boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(position);
                return true;
            }
            return false;
        }

        void draw(Canvas canvas, RectF rect, int position) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            if (image != null) {
                // An image takes priority over text. The bitmap is centred by offsetting half its
                // size from the rectangle's centre.
                canvas.drawBitmap(image, rect.centerX() - image.getWidth() / 2f, rect.centerY() - image.getHeight() / 2f, null);
            } else if (text != null) {
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(36);
                // The text's baseline sits at the rectangle's centre, so the text appears slightly
                // above centre.
                canvas.drawText(text, rect.centerX(), rect.centerY(), paint);
            }
            clickRegion = rect;
            this.position = position;
        }
    }

    /**
     * Member ids whose rows refuse to swipe, compared against Member.Idenedi in getSwipeDirs.
     * Duplicates are harmless because only contains is used.
     */
    private final ArrayList<String> notRemoveAbleIds = new ArrayList<>();
    /**
     * Buttons per adapter position made during the current swipe, so instantiateUnderlayButton
     * runs once per row per swipe rather than on every frame. The map is emptied when a swipe
     * completes.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /**
     * The buttons of the row that finished swiping; taps are tested against these.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * -1 while no row is open.
     */
    private int swipedPos = -1;
    private GestureDetector gestureDetector;

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener onTouchListener = (view, e) -> {
        // With no open row, the event is left to the recycler view untouched.
        if (swipedPos < 0) return false;
        RecyclerView.ViewHolder swiped = recyclerView.findViewHolderForAdapterPosition(swipedPos);
        if (swiped == null) return false;
        View swipedItem = swiped.itemView;
        // A touch above or below the open row closes it and is still passed on, so the list
        // handles it as usual.
        if (e.getY() < swipedItem.getTop() || e.getY() > swipedItem.getBottom()) {
            recoverSwipedItem();
            return false;
        }
        gestureDetector.onTouchEvent(e);
        // Returning false leaves every event to the recycler view's own handling as well.
        return false;
    };

    public GroupChatParticipantsSwipeHelper(Context context) {
        // Drag directions are 0, and swipes go left only.
        super(0, ItemTouchHelper.LEFT);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (UnderlayButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) break;
                }
                // The tap counts as handled whether or not a button was hit.
                return true;
            }
        });
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    public void setNotRemoveAbleParticipantsIds(List<String> ids) {
        notRemoveAbleIds.clear();
        if (ids != null) notRemoveAbleIds.addAll(ids);
    }

    public void addNotRemoveAbleId(String id) {
        if (id != null) notRemoveAbleIds.add(id);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnTouchListener(onTouchListener);
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int position = viewHolder.getBindingAdapterPosition();
        // Only the participants adapter is checked. With any other adapter, or a row without a
        // position, the default swipe directions apply.
        if (adapter instanceof GroupConversationParticipantsListRecyclerAdapter && position != RecyclerView.NO_POSITION) {
            Member member = ((GroupConversationParticipantsListRecyclerAdapter) adapter).getArrayList().get(position);
            if (notRemoveAbleIds.contains(member.Idenedi)) return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Dragging is off, so no move is accepted.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // Opening a different row first closes the one already open.
        if (swipedPos != position && swipedPos >= 0) recoverSwipedItem();
        swipedPos = position;
        // Takes the buttons made while this row was drawn; if none were cached, the list is empty
        // and no tap can match. Clearing the buffer makes the next swipe ask the subclass for
        // fresh buttons.
        buttons = buttonsBuffer.containsKey(swipedPos) ? buttonsBuffer.get(swipedPos) : new ArrayList<>();
        buttonsBuffer.clear();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The row counts as swiped once it is dragged half the buttons' width. With 2 buttons on a
        // 1000-px row: 0.5 * 2 * 200 / 1000 = 0.2 of the width. Math.max avoids dividing by zero
        // for a row with width 0.
        return 0.5f * buttons.size() * BUTTON_WIDTH / Math.max(1, viewHolder.itemView.getWidth());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getBindingAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;
        // A row without an adapter position resets swipedPos and returns before super is called,
        // so nothing is drawn for it here.
        if (position < 0) {
            swipedPos = position;
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = buttonsBuffer.get(position);
            if (rowButtons == null) {
                rowButtons = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, rowButtons);
                buttonsBuffer.put(position, rowButtons);
            }
            // The finger's travel is scaled to the buttons' total width. With 2 buttons on a
            // 1000-px row, a full swipe (dX = -1000) moves the row -400 px, and a half swipe (dX =
            // -500) gives -500 * 400 / 1000 = -200.
            translationX = dX * rowButtons.size() * BUTTON_WIDTH / Math.max(1, itemView.getWidth());
            float right = itemView.getRight();
            // The uncovered strip is shared evenly, so each button widens with the slide until it
            // reaches BUTTON_WIDTH.
            float width = -translationX / Math.max(1, rowButtons.size());
            // Buttons are laid out from the right edge leftward, so the list's first button sits
            // at the far right.
            for (UnderlayButton button : rowButtons) {
                float left = right - width;
                button.draw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), position);
                right = left;
            }
        }
        // The scaled translation is passed on instead of dX, so the row moves by the scaled
        // amount.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void recoverSwipedItem() {
        // notifyItemChanged makes the list rebind the open row. swipedPos returns to -1 either
        // way.
        if (swipedPos >= 0 && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyItemChanged(swipedPos);
        swipedPos = -1;
    }
}
