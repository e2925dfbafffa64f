// Stands in for the rich-text editor library's IARE_Style: one formatting style of the editor, tied
// to its tool button; applyStyle formats newly typed text while the style is on.
package com.chinalwb.are.styles;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

public interface IARE_Style {
    void setListenerForImageView(ImageView imageView);

    void applyStyle(Editable editable, int start, int end);

    ImageView getImageView();

    void setChecked(boolean isChecked);

    boolean getIsChecked();

    EditText getEditText();
}
