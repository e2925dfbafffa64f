// Stands in for the rich-text editor library's IARE_ToolItem_Updater: shows a tool button as on or off.
package com.chinalwb.are.styles.toolitems;

public interface IARE_ToolItem_Updater {
    void onCheckStatusUpdate(boolean checked);
}
