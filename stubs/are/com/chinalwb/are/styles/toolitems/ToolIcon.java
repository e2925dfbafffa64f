// Part of the rich-text editor stand-in: the label a tool button shows, drawn in code.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.Util;

/**
 * Draws a text label as a tool button's icon: bold dark gray, centered both ways, sized to 60% of
 * its bounds' height; a checked button gets a faint dark background.
 */
class ToolIcon extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;

    private ToolIcon(String label) {
        this.label = label;
        paint.setColor(Color.DKGRAY);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** A square tool button of 30 dp showing label. */
    static ImageView button(Context context, String label) {
        ImageView view = new ImageView(context);
        int size = Util.getPixelByDp(context, 30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(5, 0, 5, 0);
        view.setLayoutParams(params);
        view.setImageDrawable(new ToolIcon(label));
        return view;
    }

    /** Shows view as on (shaded) or off. */
    static void setChecked(ImageView view, boolean checked) {
        view.setBackgroundColor(checked ? 0x33000000 : Color.TRANSPARENT);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        paint.setTextSize(b.height() * 0.6f);
        canvas.drawText(label, b.exactCenterX(), b.exactCenterY() - (paint.ascent() + paint.descent()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
