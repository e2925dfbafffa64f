// Stands in for the rich-text editor library's ARE_ToolbarDefault: a horizontally scrolling row
// holding the views of its tool items.
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds tool items in order in a sideways-scrolling row, passes every activity result to each one,
 * and builds an item's style on adding only if setEditText came first.
 */
public class ARE_ToolbarDefault extends HorizontalScrollView implements IARE_Toolbar {
    private final LinearLayout container;
    private final List<IARE_ToolItem> toolItems = new ArrayList<>();
    private AREditText editText;

    public ARE_ToolbarDefault(Context context) {
        this(context, null);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container);
    }

    @Override
    public void addToolbarItem(IARE_ToolItem toolItem) {
        toolItem.setToolbar(this);
        toolItems.add(toolItem);
        container.addView(toolItem.getView(getContext()));
        if (editText != null) toolItem.getStyle();
    }

    @Override
    public List<IARE_ToolItem> getToolItems() {
        return toolItems;
    }

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    @Override
    public AREditText getEditText() {
        return editText;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IARE_ToolItem item : toolItems) item.onActivityResult(requestCode, resultCode, data);
    }
}
