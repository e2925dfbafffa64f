/*
 * Provides the font-size style for the rich editor toolbar. Tapping its icon focuses the editor
 * and opens a size picker, and the picked size comes back through onFontSizeChange. The current
 * size lives in mSize, which newSpan() and the picker read, and which the picker callback,
 * setmSize and featureChangedHook write. A size reaches the text only through applyNewStyle,
 * either on a non-empty selection or where an existing span's size differs from mSize.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreFontSizeSpan;
import com.chinalwb.are.styles.ARE_ABS_Dynamic_Style;
import com.chinalwb.are.styles.windows.FontSizeChangeListener;

public class ARE_Style_MyFontSize extends ARE_ABS_Dynamic_Style<AreFontSizeSpan> implements FontSizeChangeListener {

    /**
     * Current size, starting at 15. It is used for new spans and is preset into the picker each
     * time the picker opens.
     */
    private int mSize = 15;

    private MyFontSizePickerWindow mFontPickerWindow;

    private ImageView mFontsizeImageView;

    private AREditText mEditText;

    /**
     * Becomes true on the first size pick. setChecked ignores its argument, and nothing here sets
     * this back to false.
     */
    private boolean mIsChecked;

    public ARE_Style_MyFontSize(AREditText editText, ImageView imageView) {
        super(editText.getContext());
        this.mEditText = editText;
        this.mFontsizeImageView = imageView;
        this.setListenerForImageView(imageView);
    }

    public void setmSize(int mSize) {
        this.mSize = mSize;
    }

    public void setEditText(AREditText mEditText) {
        this.mEditText = mEditText;
    }

    @Override
    public EditText getEditText() {
        return this.mEditText;
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mEditText.hasFocus()) {
                    mEditText.requestFocus();
                }
                showFontsizePickerWindow();
            }
        });
    }

    private void showFontsizePickerWindow() {
        // The picker is built once, on the first tap, with this style as its size listener, and is
        // reused after that.
        if (mFontPickerWindow == null) {
            mFontPickerWindow = new MyFontSizePickerWindow(mContext, this);
        }
        mFontPickerWindow.setFontSize(mSize);
        mFontPickerWindow.showAsDropDown(mFontsizeImageView, -10, 0);
    }

    @Override
    protected void changeSpanInsideStyle(Editable e, int start, int end, AreFontSizeSpan span) {
        int spanSize = span.getSize();
        // A span whose size already equals mSize is left alone. For example, a span of 18 with
        // mSize 15 is re-styled to 15 over start..end.
        if (spanSize != this.mSize) {
            this.applyNewStyle(e, start, end, this.mSize);
        }
    }

    @Override
    public AreFontSizeSpan newSpan() {
        return new AreFontSizeSpan(this.mSize);
    }

    @Override
    public ImageView getImageView() {
        return mFontsizeImageView;
    }

    @Override
    public void setChecked(boolean state) {
        // No Need.
    }

    @Override
    public boolean getIsChecked() {
        return mIsChecked;
    }

    @Override
    public void onFontSizeChange(int size) {
        mIsChecked = true;
        this.mSize = size;
        if (mEditText != null) {
            Editable editable = this.mEditText.getEditableText();
            int selectionStart = this.mEditText.getSelectionStart();
            int selectionEnd = this.mEditText.getSelectionEnd();
            // With a collapsed cursor (start equals end) nothing is applied. Only mSize changes,
            // and later newSpan() calls use it.
            if (selectionEnd > selectionStart) {
                this.applyNewStyle(editable, selectionStart, selectionEnd, this.mSize);
            }
        }
    }

    @Override
    protected void featureChangedHook(int size) {
        this.mSize = size;
        // Keeps the picker, if it has been built, showing the same size as mSize.
        if (mFontPickerWindow != null) {
            mFontPickerWindow.setFontSize(size);
        }
    }

    @Override
    protected AreFontSizeSpan newSpan(int size) {
        return new AreFontSizeSpan(size);
    }
}
