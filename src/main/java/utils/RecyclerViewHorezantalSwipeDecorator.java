package utils;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The swipe decorator of the horizontally swiped candidate rows; it paints as
 * RecyclerViewSwipeDecorator does.
 */
public class RecyclerViewHorezantalSwipeDecorator extends RecyclerViewSwipeDecorator {

    private RecyclerViewHorezantalSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                                 float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public static class Builder extends RecyclerViewSwipeDecorator.Builder {
        public Builder(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                       float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super(new RecyclerViewHorezantalSwipeDecorator(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive));
        }
    }
}
