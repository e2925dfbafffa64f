// Stands in for the rich-text editor library's IARE_Toolbar: the row of tool items of an AREditText.
package com.chinalwb.are.styles.toolbar;

import android.content.Intent;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

import java.util.List;

public interface IARE_Toolbar {
    void addToolbarItem(IARE_ToolItem toolItem);

    List<IARE_ToolItem> getToolItems();

    void setEditText(AREditText editText);

    AREditText getEditText();

    /** Passes an activity result (such as a picked image) on to the tool items. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
