// Stands in for Nachos' ChipCreator: makes the chips of a tokenizer and applies the view's
// chip configuration to them.
package com.hootsuite.nachos.chip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hootsuite.nachos.ChipConfiguration;

public interface ChipCreator<C extends Chip> {
    C createChip(@NonNull Context context, @NonNull CharSequence text, @Nullable Object data);

    void configureChip(@NonNull C chip, @NonNull ChipConfiguration chipConfiguration);
}
