// Stands in for Nachos' ChipSpan: a span that draws the text it covers as a rounded chip, with an
// optional icon, and carries the chip's data.
package com.hootsuite.nachos.chip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChipSpan extends ReplacementSpan implements Chip {
    private final CharSequence text;
    private final Drawable icon;
    private final Object data;
    private final float density;
    private float cornerRadius;
    private int backgroundColor = Color.rgb(224, 224, 224);
    private int textColor = Color.rgb(33, 33, 33);
    private float textSize = -1;

    public ChipSpan(@NonNull Context context, @NonNull CharSequence text, @Nullable Drawable icon, @Nullable Object data) {
        this.text = text;
        this.icon = icon;
        this.data = data;
        this.density = context.getResources().getDisplayMetrics().density;
        this.cornerRadius = 16 * density;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public Object getData() {
        return data;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    private float padding() {
        return 8 * density;
    }

    private float iconSize(Paint paint) {
        return icon == null ? 0 : paint.getTextSize() * 1.2f;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence source, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        float size = paint.getTextSize();
        if (textSize > 0) paint.setTextSize(textSize);
        float width = paint.measureText(text, 0, text.length()) + 2 * padding() + iconSize(paint) + 2 * density;
        if (fm != null) {
            paint.getFontMetricsInt(fm);
            int extra = Math.round(3 * density);
            fm.top -= extra;
            fm.ascent -= extra;
            fm.bottom += extra;
            fm.descent += extra;
        }
        paint.setTextSize(size);
        return Math.round(width);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        float size = paint.getTextSize();
        if (textSize > 0) paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float chipTop = y + fm.ascent - 3 * density, chipBottom = y + fm.descent + 3 * density;
        float width = paint.measureText(text, 0, text.length()) + 2 * padding() + iconSize(paint);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x + density, chipTop, x + density + width, chipBottom), cornerRadius, cornerRadius, paint);
        float textX = x + density + padding();
        if (icon != null) {
            int s = Math.round(iconSize(paint));
            icon.setBounds(Math.round(textX - padding() / 2), Math.round((chipTop + chipBottom - s) / 2),
                    Math.round(textX - padding() / 2) + s, Math.round((chipTop + chipBottom + s) / 2));
            icon.draw(canvas);
            textX += s;
        }
        paint.setColor(textColor);
        canvas.drawText(text, 0, text.length(), textX, y, paint);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
