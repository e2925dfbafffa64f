/*
 * Switches a toolbar icon between two drawables when the library reports a change in check state.
 * It pushes the state into the item's style first, then sets the image on that style's ImageView.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import com.chinalwb.are.styles.toolitems.IARE_ToolItem;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

public class ARE_ToolItem_UpdaterCustom implements IARE_ToolItem_Updater {

    private IARE_ToolItem mToolItem;

    private int mCheckedDrawableResId;

    private int mUncheckedDrawableResId;

    public ARE_ToolItem_UpdaterCustom(IARE_ToolItem toolItem,
                                      int checkedDrawableRestId,
                                      int uncheckedDrawableResId) {
        this.mToolItem = toolItem;
        this.mCheckedDrawableResId = checkedDrawableRestId;
        this.mUncheckedDrawableResId = uncheckedDrawableResId;
    }

    @Override
    public void onCheckStatusUpdate(boolean checked) {
        // getStyle() is called each time, but the list items here cache their style, so all three
        // calls reach the same object.
        this.mToolItem.getStyle().setChecked(checked);
        if (checked) {
            this.mToolItem.getStyle().getImageView().setImageResource(this.mCheckedDrawableResId);
        } else {
            this.mToolItem.getStyle().getImageView().setImageResource(this.mUncheckedDrawableResId);
        }
    }
}
