// Stands in for stfalcon-imageviewer: a full-screen dialog that pages through a list of images,
// each put into its view by the caller's ImageLoader, optionally zoomable and closed by a vertical
// swipe.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the start position, status bar, zooming and swipe options take effect. There is no overlay
 * view, no transition from a source image and no image change listener. Swipe-to-dismiss is a
 * quick vertical fling here, not the library's drag that follows the finger.
 */
public class StfalconImageViewer<T> {
    private final Builder<T> builder;
    private Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.context;
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            if (builder.hiddenStatusBar) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        final ViewPager pager = new ViewPager(context) {
            private final GestureDetector swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    // A fling counts only when its vertical speed passes 1500 pixels per second
                    // and is over twice the horizontal speed. For example, vy 2000 with vx 500
                    // dismisses, but vy 2000 with vx 1200 does not.
                    if (builder.swipeToDismiss && Math.abs(vy) > 2 * Math.abs(vx) && Math.abs(vy) > 1500) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });

            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                swipe.onTouchEvent(ev);
                return super.dispatchTouchEvent(ev);
            }
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = builder.zooming ? new PhotoView(context) : new ImageView(context);
                if (!builder.zooming) view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                builder.loader.loadImage(view, builder.images.get(position));
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(builder.startPosition, builder.images.size() - 1)), false);
        dialog.setContentView(pager);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> loader;
        private int startPosition;
        private boolean hiddenStatusBar = true;
        private boolean zooming = true;
        private boolean swipeToDismiss = true;

        public Builder(Context context, List<T> images, ImageLoader<T> loader) {
            this.context = context;
            this.images = new ArrayList<>(images);
            this.loader = loader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            hiddenStatusBar = hidden;
            return this;
        }

        public Builder<T> allowZooming(boolean allow) {
            zooming = allow;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        public StfalconImageViewer<T> build() {
            return new StfalconImageViewer<>(this);
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = build();
            viewer.show();
            return viewer;
        }
    }
}
