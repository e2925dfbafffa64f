/*
 * Stand-in for net.nightwhistler.htmlspanner.HtmlSpanner (HtmlSpanner library, not served by the
 * registry): turns HTML into styled text with android.text.Html.
 */
package net.nightwhistler.htmlspanner;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class HtmlSpanner {

    public Spannable fromHtml(String html) {
        return new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
