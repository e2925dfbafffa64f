// Stands in for Nachos' Chip: one chip of a NachoTextView, its text and the data it carries.
package com.hootsuite.nachos.chip;

public interface Chip {
    CharSequence getText();

    Object getData();
}
