// Stands in for the rich-text editor library's copy of Html: converts between HTML and styled text
// by handing on to android.text.Html.
package com.chinalwb.are.android.inner;

import android.content.Context;
import android.text.Spanned;

public class Html {
    /** The context image getters use while parsing. */
    public static Context sContext;

    private Html() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return android.text.Html.fromHtml(source == null ? "" : source, flags);
    }

    public static Spanned fromHtml(String source, int flags, android.text.Html.ImageGetter imageGetter,
                                   android.text.Html.TagHandler tagHandler) {
        return android.text.Html.fromHtml(source == null ? "" : source, flags, imageGetter, tagHandler);
    }

    public static String toHtml(Spanned text, int option) {
        return android.text.Html.toHtml(text, option);
    }
}
