// Stands in for the rich-text editor library's ARE_ToolItem_Abstract: the common part of toolbar
// items (their view, style, updater and toolbar).
package com.chinalwb.are.styles.toolitems;

import android.content.Intent;
import android.view.View;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

/**
 * Shared state of tool items; getEditText reaches the editor through the toolbar, giving null
 * until setToolbar is called.
 */
public abstract class ARE_ToolItem_Abstract implements IARE_ToolItem {
    protected IARE_Style mStyle;
    protected View mToolItemView;
    protected IARE_ToolItem_Updater mToolItemUpdater;
    private IARE_Toolbar mToolbar;

    @Override
    public void setToolItemUpdater(IARE_ToolItem_Updater updater) {
        mToolItemUpdater = updater;
    }

    @Override
    public void setToolbar(IARE_Toolbar toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public IARE_Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public AREditText getEditText() {
        return mToolbar == null ? null : mToolbar.getEditText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
