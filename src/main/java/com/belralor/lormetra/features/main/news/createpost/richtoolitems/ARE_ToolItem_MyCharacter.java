/*
 * Defines the base for a toolbar button of one character style in the rich text editor; each
 * subclass supplies only the style kind and its two icon resources. getView lazily builds a 30 dp
 * ImageView that shows the unchecked icon. getStyle then lazily creates an ARE_Style_MyCharacter
 * bound to the editor, that view and the updater, which is built with both icons. On every
 * selection change the style is asked whether the selection carries it, and the answer goes to the
 * updater. The view should exist before getStyle first runs, because the style keeps whatever
 * mToolItemView holds at that moment.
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

/**
 * The tool button of one character style (see ARE_Style_MyCharacter); it shows whether the
 * selection carries the style.
 */
abstract class ARE_ToolItem_MyCharacter extends ARE_ToolItem_Abstract {

    /**
     * Handed to the style object when getStyle first creates it.
     */
    private final ARE_Style_MyCharacter.Kind kind;
    /**
     * Drawable resources given to the updater; the unchecked one is also the view's first image.
     */
    private final int checkedIcon;
    private final int uncheckedIcon;

    ARE_ToolItem_MyCharacter(ARE_Style_MyCharacter.Kind kind, int checkedIcon, int uncheckedIcon) {
        this.kind = kind;
        this.checkedIcon = checkedIcon;
        this.uncheckedIcon = uncheckedIcon;
    }

    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {
        AREditText editText = getEditText();
        // Before getView has built the button there is nothing to update, so the call is skipped,
        // as it is without an editor.
        if (editText == null || mToolItemView == null) return;
        // The cast relies on getStyle having created an ARE_Style_MyCharacter.
        boolean applied = ((ARE_Style_MyCharacter) getStyle()).isApplied(editText.getEditableText(), selectionStart, selectionEnd);
        getToolItemUpdater().onCheckStatusUpdate(applied);
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        // Created once and registered through setToolItemUpdater, so every later call returns the
        // same updater.
        if (mToolItemUpdater == null) {
            mToolItemUpdater = new ARE_ToolItem_UpdaterCustom(this, checkedIcon, uncheckedIcon);
            this.setToolItemUpdater(mToolItemUpdater);
        }
        return mToolItemUpdater;
    }

    @Override
    public IARE_Style getStyle() {
        if (mStyle == null) {
            // mToolItemView is captured as it is now; if getView has not run yet, the style
            // receives null.
            mStyle = new ARE_Style_MyCharacter(this.getEditText(), (ImageView) mToolItemView, this.getToolItemUpdater(), kind);
        }
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        // A null context cannot build a view, so this returns the existing one, which is still
        // null before the first call with a context.
        if (context == null) {
            return mToolItemView;
        }
        if (mToolItemView == null) {
            ImageView imageView = new ImageView(context);
            // A 30 dp square, converted to pixels for the screen density.
            int size = Util.getPixelByDp(context, 30);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(size, size);
            // Horizontal margins of 5 px; the start and end margins repeat them for layout
            // direction.
            linearLayoutParams.setMargins(5, 0, 5, 0);
            linearLayoutParams.setMarginStart(5);
            linearLayoutParams.setMarginEnd(5);
            imageView.setLayoutParams(linearLayoutParams);
            imageView.setImageResource(uncheckedIcon);
            imageView.bringToFront();
            mToolItemView = imageView;
        }
        return mToolItemView;
    }
}
