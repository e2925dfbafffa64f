// Stand-in for com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment (SuperBottomSheet library): a
// material BottomSheetDialogFragment whose look and behaviour come from the getters a subclass may
// override (dim, background colour and corner radius, status bar colour, peek and expanded height,
// cancel on outside touch, always expanded), applied when the dialog starts.
package com.andrefrsousa.superbottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    public float getDim() {
        return 0.5f;
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /** Radius of the sheet's top corners, in pixels. */
    public float getCornerRadius() {
        return 16 * getResources().getDisplayMetrics().density;
    }

    public boolean isSheetCancelableOnTouchOutside() {
        return true;
    }

    /** Height of the fully expanded sheet (a size in pixels, or a ViewGroup.LayoutParams constant). */
    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Height of the collapsed sheet in pixels, or BottomSheetBehavior.PEEK_HEIGHT_AUTO. */
    public int getPeekHeight() {
        return BottomSheetBehavior.PEEK_HEIGHT_AUTO;
    }

    public boolean isSheetAlwaysExpanded() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(getDim());
            window.setStatusBarColor(getStatusBarColor());
        }
        dialog.setCanceledOnTouchOutside(isSheetCancelableOnTouchOutside());
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(getBackgroundColor());
            float r = getCornerRadius();
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            sheet.setBackground(background);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = getExpandedHeight();
            sheet.setLayoutParams(params);
        }
        BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) dialog).getBehavior();
        behavior.setPeekHeight(getPeekHeight());
        if (isSheetAlwaysExpanded()) {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
