// Stands in for the rich-text editor library's AreTagHandler: handles the tags android.text.Html
// does not know; a horizontal rule becomes a line break, other unknown tags keep only their text.
package com.chinalwb.are.render;

import android.text.Editable;

import org.xml.sax.XMLReader;

public class AreTagHandler implements android.text.Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening && "hr".equalsIgnoreCase(tag)) output.append('\n');
    }
}
