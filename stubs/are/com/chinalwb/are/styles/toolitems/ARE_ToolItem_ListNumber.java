// Stands in for the rich-text editor library's numbered list tool item: a button that turns the
// selected paragraphs into a numbered list, or back.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_ListNumber;

public class ARE_ToolItem_ListNumber extends ARE_ToolItem_Abstract {
    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        if (mToolItemUpdater == null) {
            mToolItemUpdater = checked -> ToolIcon.setChecked((ImageView) mToolItemView, checked);
        }
        return mToolItemUpdater;
    }

    @Override
    public IARE_Style getStyle() {
        if (mStyle == null) mStyle = new ARE_Style_ListNumber(getEditText(), (ImageView) mToolItemView, getToolItemUpdater());
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        if (mToolItemView == null && context != null) mToolItemView = ToolIcon.button(context, "1.");
        return mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {
    }
}
