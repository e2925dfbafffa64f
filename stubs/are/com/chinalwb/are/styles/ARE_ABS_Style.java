// Stands in for the rich-text editor library's ARE_ABS_Style: the common part of the editor's tool
// styles (editor, tool button, on/off state); a tap on the button runs onClick.
package com.chinalwb.are.styles;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;

public abstract class ARE_ABS_Style implements IARE_Style {
    protected final AREditText mEditText;
    protected final ImageView mImageView;
    protected boolean mChecked;

    protected ARE_ABS_Style(AREditText editText, ImageView imageView) {
        mEditText = editText;
        mImageView = imageView;
        if (imageView != null) setListenerForImageView(imageView);
    }

    protected abstract void onClick();

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(v -> {
            if (mEditText != null) onClick();
        });
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
    }

    @Override
    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    public void setChecked(boolean isChecked) {
        mChecked = isChecked;
    }

    @Override
    public boolean getIsChecked() {
        return mChecked;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }
}
