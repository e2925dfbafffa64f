/*
 * Builds a popup with a number label and a slider for picking a font size between 12 and 32. The
 * slider's progress runs from 0 to 20 and is offset by the minimum, so progress 4 means size 16.
 * Every change updates the label, but only changes made by the user reach the listener, so
 * setFontSize can show the current size without reporting it back.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chinalwb.are.Util;
import com.chinalwb.are.styles.windows.FontSizeChangeListener;

/**
 * The post editor's font size picker: a slider from 12 to 32 sp under the font size button that
 * tells the listener each size picked.
 */
public class MyFontSizePickerWindow extends PopupWindow {

    private static final int MIN_SIZE = 12;
    private static final int MAX_SIZE = 32;

    private final TextView sizeView;
    private final SeekBar seekBar;

    public MyFontSizePickerWindow(Context context, FontSizeChangeListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = Util.getPixelByDp(context, 8);
        root.setPadding(padding, padding, padding, padding);
        sizeView = new TextView(context);
        seekBar = new SeekBar(context);
        // The bar starts at 0, so its max is the width of the range: 32 − 12 = 20 steps.
        seekBar.setMax(MAX_SIZE - MIN_SIZE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                int size = MIN_SIZE + progress;
                sizeView.setText(String.valueOf(size));
                // Changes made through setFontSize arrive with fromUser false and are not
                // reported.
                if (fromUser) listener.onFontSizeChange(size);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // The label gets a fixed 32 dp width and the slider 220 dp, both converted for the screen
        // density.
        root.addView(sizeView, new LinearLayout.LayoutParams(Util.getPixelByDp(context, 32), ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(seekBar, new LinearLayout.LayoutParams(Util.getPixelByDp(context, 220), ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, an outside touch dismisses the popup; being focusable lets it
        // take key events such as back.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Shows the size in use. */
    public void setFontSize(int size) {
        // Sizes outside the slider's range are clamped: 40 shows as 32 and 8 as 12.
        int clamped = Math.max(MIN_SIZE, Math.min(MAX_SIZE, size));
        // setProgress only triggers onProgressChanged when the progress actually changes, so the
        // label is also set directly below; the listener is not called either way.
        seekBar.setProgress(clamped - MIN_SIZE);
        sizeView.setText(String.valueOf(clamped));
    }
}
