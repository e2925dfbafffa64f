package com.belralor.lormetra.core.helper.view.maskformatter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an EditText's input to a mask as the user types: each 'd' of the mask takes the next
 * character typed, every other mask character is put in between as it stands ("dddd-dd-ddd"
 * turns "123456789" into "1234-56-789"). Input beyond the mask is dropped.
 */
public class MaskFormatter implements TextWatcher {

    private final String mask;
    private final EditText editText;
    private final char separator;
    private boolean editing;

    public MaskFormatter(String mask, EditText editText, char separator) {
        this.mask = mask;
        this.editText = editText;
        this.separator = separator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String raw = s.toString().replace(String.valueOf(separator), "");
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            if (m == 'd') {
                out.append(raw.charAt(next++));
            } else {
                out.append(m);
            }
        }
        if (!out.toString().equals(s.toString())) {
            editing = true;
            editText.setText(out.toString());
            editText.setSelection(out.length());
            editing = false;
        }
    }
}
