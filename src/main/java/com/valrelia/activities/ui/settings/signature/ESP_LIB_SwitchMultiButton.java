/*
 * A horizontal row of equal-width TextView tabs, with the tabs list holding them in the same order
 * as the child views. setText rebuilds both and selects the first tab. setSelectedTab repaints
 * every tab: the selected one is filled with selectedColor and has white text, and the others are
 * outlined in that color. setSelectedColor repaints with the current selection kept. A tap selects
 * its tab and then calls the listener, if one is set, with the position and the tab's current
 * text. Calling setSelectedTab directly notifies nobody, and the setters return this so calls can
 * be chained.
 */
package com.valrelia.activities.ui.settings.signature;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs of which one is selected (a yes/no toggle field, the users/groups switch). Tapping a
 * tab selects it and reports its position and text.
 */
public class ESP_LIB_SwitchMultiButton extends LinearLayout {

    /**
     * Receives the tapped tab's position and its displayed text.
     */
    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    /**
     * The index in this list is the tab position used by setSelectedTab and the click handlers.
     */
    private final List<TextView> tabs = new ArrayList<>();
    private OnSwitchListener listener;
    private int selectedTab = 0;
    /**
     * Used as the selected fill, every stroke and the text color of unselected tabs.
     */
    private int selectedColor = Color.parseColor("#2E7D32");

    public ESP_LIB_SwitchMultiButton(Context context) {
        this(context, null);
    }

    public ESP_LIB_SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Starts with two tabs taken from the platform yes/no strings until setText replaces them.
        setText(context.getString(android.R.string.yes), context.getString(android.R.string.no));
    }

    /** Replaces the tabs with one per text; the first is selected. */
    public ESP_LIB_SwitchMultiButton setText(String... texts) {
        // Views and list are cleared together so that positions keep matching children.
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < texts.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(texts[i]);
            tab.setGravity(Gravity.CENTER);
            // 8dp becomes pixels by the screen density, e.g. 16px at density 2.0.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> {
                setSelectedTab(position);
                if (listener != null) listener.onSwitch(position, tabs.get(position).getText().toString());
            });
            // Zero width with weight 1 shares the row equally among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        // With no texts there are no tabs to paint, but selectedTab still becomes 0.
        setSelectedTab(0);
        return this;
    }

    public ESP_LIB_SwitchMultiButton setSelectedTab(int position) {
        // The position is not range-checked, and an out-of-range value paints every tab as
        // unselected.
        selectedTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == position;
            // Each tab gets its own drawable so that changing one tab's background leaves the
            // others alone.
            GradientDrawable background = new GradientDrawable();
            background.setStroke(2, selectedColor);
            background.setColor(selected ? selectedColor : Color.TRANSPARENT);
            tab.setBackground(background);
            tab.setTextColor(selected ? Color.WHITE : selectedColor);
        }
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public ESP_LIB_SwitchMultiButton setSelectedColor(int color) {
        selectedColor = color;
        // Repaints with the new color while keeping the current selection.
        return setSelectedTab(selectedTab);
    }

    public ESP_LIB_SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
        return this;
    }
}
