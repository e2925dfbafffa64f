// Stands in for Nachos' NachoValidator: turns what is left of the typed text into valid content
// when the NachoTextView loses focus.
package com.hootsuite.nachos.validator;

import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;

public interface NachoValidator {
    boolean isValid(SpanChipTokenizer<?> chipTokenizer, CharSequence text);

    CharSequence fixText(SpanChipTokenizer<?> chipTokenizer, CharSequence invalidText);
}
