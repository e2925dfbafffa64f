// Stands in for the rich-text editor library's link tool item: a button that links the selected
// text to a URL the user types.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Link;

public class ARE_ToolItem_Link extends ARE_ToolItem_Abstract {
    @Override
    public IARE_Style getStyle() {
        if (mStyle == null) mStyle = new ARE_Style_Link(getEditText(), (ImageView) mToolItemView);
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        if (mToolItemView == null && context != null) mToolItemView = ToolIcon.button(context, "\uD83D\uDD17");
        return mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        return null;
    }
}
