/*
 * Supplies the font-size button. getView builds a 30 dp icon, and getStyle wraps it in
 * ARE_Style_MyFontSize, which opens the size picker when the icon is tapped. That style attaches
 * its click listener to the view in its constructor, so getView with a real context has to run
 * before getStyle. No updater is returned, so there is no checked-icon swap.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.Util;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;
import com.belralor.lormetra.R;

public class ARE_ToolItem_MyFontSize extends ARE_ToolItem_Abstract {
    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {

    }

    @Override
    public IARE_Style getStyle() {
        if (mStyle == null) {
            AREditText editText = this.getEditText();
            // Built once, so the same style, with its picker window and stored size, is reused
            // afterwards.
            mStyle = new ARE_Style_MyFontSize(editText, (ImageView) mToolItemView);
        }
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        // With a null context, the cached icon is returned, or null if none was built.
        if (context == null) {
            return mToolItemView;
        }
        if (mToolItemView == null) {
            ImageView imageView = new ImageView(context);
            int size = Util.getPixelByDp(context, 30);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    size, size
            );
            linearLayoutParams.setMargins(5, 0, 5, 0);
            linearLayoutParams.setMarginStart(5);
            linearLayoutParams.setMarginEnd(5);
            imageView.setLayoutParams(linearLayoutParams);
            imageView.setImageResource(R.drawable.ic_fontsize);
            imageView.bringToFront();
            mToolItemView = imageView;
        }
        return mToolItemView;
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        return null;
    }
}
