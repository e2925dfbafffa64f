// Stand-in for com.arthurivanets.bottomsheets.BaseBottomSheet (BottomSheets library): a view-based
// bottom sheet. The subclass's content view (from onCreateSheetContentView, called while constructing)
// sits at the bottom of a dimmed full-screen layer that show() adds over the host activity's content
// and dismiss() removes; a tap on the dimmed area dismisses the sheet.
package com.arthurivanets.bottomsheets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.arthurivanets.bottomsheets.config.BaseConfig;

public abstract class BaseBottomSheet extends FrameLayout {

    private final Activity mHostActivity;
    private final BaseConfig mConfig;
    private final View mSheetView;
    private boolean mShowing;

    protected BaseBottomSheet(@NonNull Activity hostActivity, @NonNull BaseConfig config) {
        super(hostActivity);
        mHostActivity = hostActivity;
        mConfig = config;
        setBackgroundColor(Color.argb(Math.round(255 * config.getDimAmount()), 0, 0, 0));
        setOnClickListener(v -> dismiss());
        mSheetView = onCreateSheetContentView(hostActivity);
        // taps on the sheet itself must not reach the dimmed layer
        mSheetView.setClickable(true);
        ViewGroup.LayoutParams params = mSheetView.getLayoutParams();
        LayoutParams sheetParams = params instanceof LayoutParams ? (LayoutParams) params
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.BOTTOM;
        addView(mSheetView, sheetParams);
    }

    /** The sheet's content; called once, from the constructor. */
    @NonNull
    public abstract View onCreateSheetContentView(@NonNull Context context);

    /** Shows the sheet over the host activity's content, sliding it up. */
    public void show() {
        if (mShowing || mHostActivity.isFinishing()) {
            return;
        }
        mShowing = true;
        ViewGroup content = mHostActivity.findViewById(android.R.id.content);
        if (getParent() == null) {
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mSheetView.setTranslationY(content.getHeight());
        mSheetView.animate().translationY(0f).setDuration(mConfig.getSheetAnimationDuration()).start();
    }

    /** Slides the sheet down and removes it; does nothing when it isn't showing. */
    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        mSheetView.animate().translationY(mSheetView.getHeight()).setDuration(mConfig.getSheetAnimationDuration())
                .withEndAction(() -> {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null && !mShowing) {
                        parent.removeView(this);
                    }
                }).start();
    }
}
