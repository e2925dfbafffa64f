// Stands in for Nachos' ChipSpanChipCreator: creates ChipSpans and applies the configuration's
// corner radius, colours and text size to them.
package com.hootsuite.nachos.chip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hootsuite.nachos.ChipConfiguration;

public class ChipSpanChipCreator implements ChipCreator<ChipSpan> {
    @Override
    public ChipSpan createChip(@NonNull Context context, @NonNull CharSequence text, @Nullable Object data) {
        return new ChipSpan(context, text, null, data);
    }

    /**
     * Applies only four settings; the real creator also applies spacing, height and maximum width,
     * which this stub lacks.
     */
    @Override
    public void configureChip(@NonNull ChipSpan chip, @NonNull ChipConfiguration chipConfiguration) {
        if (chipConfiguration.getChipCornerRadius() >= 0) chip.setCornerRadius(chipConfiguration.getChipCornerRadius());
        if (chipConfiguration.getChipBackground() != 0) chip.setBackgroundColor(chipConfiguration.getChipBackground());
        if (chipConfiguration.getChipTextColor() != 0) chip.setTextColor(chipConfiguration.getChipTextColor());
        if (chipConfiguration.getChipTextSize() > 0) chip.setTextSize(chipConfiguration.getChipTextSize());
    }
}
