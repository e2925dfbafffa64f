// Stands in for the rich-text editor library's image tool item: a button that lets the user pick an
// image, which is then put into the text at the cursor.
package com.chinalwb.are.styles.toolitems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;

public class ARE_ToolItem_Image extends ARE_ToolItem_Abstract {
    @Override
    public IARE_Style getStyle() {
        if (mStyle == null) mStyle = new ARE_Style_Image(getEditText(), (ImageView) mToolItemView);
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        if (mToolItemView == null && context != null) mToolItemView = ToolIcon.button(context, "\uD83D\uDDBC");
        return mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ARE_Style_Image.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ((ARE_Style_Image) getStyle()).insertImage(data.getData());
        }
    }
}
