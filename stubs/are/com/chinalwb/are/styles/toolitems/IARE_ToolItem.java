// Stands in for the rich-text editor library's IARE_ToolItem: one button of the editor's toolbar
// with the style it switches.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public interface IARE_ToolItem {
    IARE_Style getStyle();

    View getView(Context context);

    void onSelectionChanged(int selectionStart, int selectionEnd);

    IARE_ToolItem_Updater getToolItemUpdater();

    void setToolItemUpdater(IARE_ToolItem_Updater updater);

    void setToolbar(IARE_Toolbar toolbar);

    IARE_Toolbar getToolbar();

    AREditText getEditText();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
