package utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paints an icon and a label behind a RecyclerView row while it is swiped: the right-swipe ones
 * on the uncovered left side, the left-swipe ones on the uncovered right side.
 */
public class RecyclerViewSwipeDecorator {

    protected final Canvas canvas;
    protected final RecyclerView recyclerView;
    protected final RecyclerView.ViewHolder viewHolder;
    protected final float dX;
    protected final int actionState;
    int rightIcon;
    int leftIcon;
    String rightLabel;
    String leftLabel;
    Typeface rightTypeface;
    Typeface leftTypeface;
    int labelColor = Color.DKGRAY;
    int labelSize = Util.pxFromDp(14);
    int margin = Util.pxFromDp(16);

    protected RecyclerViewSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                         float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
    }

    public void decorate() {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || dX == 0) return;
        View item = viewHolder.itemView;
        boolean right = dX > 0;
        int iconRes = right ? rightIcon : leftIcon;
        String label = right ? rightLabel : leftLabel;
        int centerY = (item.getTop() + item.getBottom()) / 2;
        int x = right ? item.getLeft() + margin : item.getRight() - margin;
        canvas.save();
        if (right) canvas.clipRect(item.getLeft(), item.getTop(), item.getLeft() + dX, item.getBottom());
        else canvas.clipRect(item.getRight() + dX, item.getTop(), item.getRight(), item.getBottom());
        if (iconRes != 0) {
            Drawable icon = ContextCompat.getDrawable(recyclerView.getContext(), iconRes);
            if (icon != null) {
                int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
                int left = right ? x : x - w;
                icon.setBounds(left, centerY - h / 2, left + w, centerY + h / 2);
                icon.draw(canvas);
                x = right ? x + w + margin / 2 : x - w - margin / 2;
            }
        }
        if (label != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(labelColor);
            paint.setTextSize(labelSize);
            Typeface typeface = right ? rightTypeface : leftTypeface;
            if (typeface != null) paint.setTypeface(typeface);
            float width = paint.measureText(label);
            canvas.drawText(label, right ? x : x - width, centerY + labelSize / 3f, paint);
        }
        canvas.restore();
    }

    public static class Builder {
        protected final RecyclerViewSwipeDecorator decorator;

        public Builder(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                       float dX, float dY, int actionState, boolean isCurrentlyActive) {
            this(new RecyclerViewSwipeDecorator(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive));
        }

        protected Builder(RecyclerViewSwipeDecorator decorator) {
            this.decorator = decorator;
        }

        public Builder addSwipeRightActionIcon(int drawableId) {
            decorator.rightIcon = drawableId;
            return this;
        }

        public Builder addSwipeLeftActionIcon(int drawableId) {
            decorator.leftIcon = drawableId;
            return this;
        }

        public Builder addSwipeRightLabel(String label) {
            decorator.rightLabel = label;
            return this;
        }

        public Builder addSwipeLeftLabel(String label) {
            decorator.leftLabel = label;
            return this;
        }

        public Builder setSwipeRightLabelTypeface(Typeface typeface) {
            decorator.rightTypeface = typeface;
            return this;
        }

        public Builder setSwipeLeftLabelTypeface(Typeface typeface) {
            decorator.leftTypeface = typeface;
            return this;
        }

        public RecyclerViewSwipeDecorator create() {
            return decorator;
        }
    }
}
