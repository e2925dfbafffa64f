// Stands in for the rich-text editor library's AreImageGetter: gives android.text.Html a drawable for
// each <img>, which Glide fills once the image has loaded; the text view is then laid out again.
package com.chinalwb.are.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AreImageGetter implements android.text.Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public AreImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LoadedDrawable drawable = new LoadedDrawable();
        if (source == null || source.isEmpty()) return drawable;
        Glide.with(context.getApplicationContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable image = new BitmapDrawable(context.getResources(), bitmap);
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                image.setBounds(0, 0, width, height);
                drawable.inner = image;
                drawable.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    /** Draws the loaded image, or nothing while it loads. */
    private static class LoadedDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) inner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
