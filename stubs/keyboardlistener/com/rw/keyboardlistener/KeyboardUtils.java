// Stands in for android-keyboardlistener's KeyboardUtils: tells an activity when the soft keyboard
// opens or closes, judged from how much of the window the keyboard covers.
package com.rw.keyboardlistener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private final View rootView;
    private final SoftKeyboardToggleListener listener;
    private Boolean lastVisible;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        this.listener = listener;
        this.rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Reports every change of the keyboard's visibility in this activity to the listener. */
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(activity, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        if (screenHeight == 0) return;
        // A keyboard covers well over a sixth of the screen; smaller gaps are bars.
        boolean isVisible = screenHeight - visible.bottom > screenHeight / 6;
        if (lastVisible == null || lastVisible != isVisible) {
            lastVisible = isVisible;
            listener.onToggleSoftKeyboard(isVisible);
        }
    }
}
