// Stands in for Nachos' SpanChipTokenizer: the tokenizer of a NachoTextView. Chips are spans over
// their own text, each followed by a space; a token is the plain text between two chips.
package com.hootsuite.nachos.tokenizer;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipCreator;

import java.util.Arrays;

public class SpanChipTokenizer<C extends Chip> implements MultiAutoCompleteTextView.Tokenizer {
    private final Context context;
    private final ChipCreator<C> chipCreator;
    private final Class<C> chipClass;
    private ChipConfiguration chipConfiguration;

    public SpanChipTokenizer(Context context, @NonNull ChipCreator<C> chipCreator, @NonNull Class<C> chipClass) {
        this.context = context;
        this.chipCreator = chipCreator;
        this.chipClass = chipClass;
    }

    public void applyConfiguration(Editable text, ChipConfiguration configuration) {
        chipConfiguration = configuration;
        for (C chip : findAllChips(0, text.length(), text)) chipCreator.configureChip(chip, configuration);
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int start = 0;
        if (text instanceof Spanned) {
            for (C chip : findAllChips(0, cursor, (Spanned) text)) {
                int end = ((Spanned) text).getSpanEnd(chip);
                if (end <= cursor) start = Math.max(start, end);
            }
        }
        while (start < cursor && Character.isWhitespace(text.charAt(start))) start++;
        return start;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int end = text.length();
        if (text instanceof Spanned) {
            for (C chip : findAllChips(cursor, text.length(), (Spanned) text)) {
                int start = ((Spanned) text).getSpanStart(chip);
                if (start >= cursor) end = Math.min(end, start);
            }
        }
        return end;
    }

    /** Makes a chip of text with no data. */
    @Override
    public CharSequence terminateToken(CharSequence text) {
        return terminateToken(text, null);
    }

    /** Makes a chip of text carrying data: the chip's text under its span, then a space. */
    public CharSequence terminateToken(CharSequence text, @Nullable Object data) {
        C chip = chipCreator.createChip(context, text, data);
        if (chipConfiguration != null) chipCreator.configureChip(chip, chipConfiguration);
        CharSequence chipText = chip.getText() == null || chip.getText().length() == 0 ? " " : chip.getText().toString();
        SpannableString spanned = new SpannableString(chipText);
        spanned.setSpan(chip, 0, chipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannableStringBuilder(spanned).append(' ');
    }

    /** The chips that overlap start..end, in text order. */
    @SuppressWarnings("unchecked")
    public C[] findAllChips(int start, int end, Spanned text) {
        C[] chips = text.getSpans(start, end, chipClass);
        Arrays.sort(chips, (a, b) -> Integer.compare(text.getSpanStart(a), text.getSpanStart(b)));
        return chips;
    }

    public int findChipStart(Chip chip, Spanned text) {
        return text.getSpanStart(chip);
    }

    public int findChipEnd(Chip chip, Spanned text) {
        return text.getSpanEnd(chip);
    }

    /** Removes chip and its text (with the space after it) from text. */
    public void deleteChip(Chip chip, Editable text) {
        int start = text.getSpanStart(chip), end = text.getSpanEnd(chip);
        text.removeSpan(chip);
        if (start < 0 || end < start) return;
        if (end < text.length() && text.charAt(end) == ' ') end++;
        text.delete(start, end);
    }
}
