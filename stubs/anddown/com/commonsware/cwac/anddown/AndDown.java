/*
 * Stand-in for com.commonsware.cwac.anddown.AndDown (CWAC AndDown, a native Markdown converter not
 * served by the registry): converts Markdown to HTML with org.commonmark.
 */
package com.commonsware.cwac.anddown;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class AndDown {

    private static final Parser PARSER = Parser.builder().build();
    private static final HtmlRenderer RENDERER = HtmlRenderer.builder().build();

    public String markdownToHtml(String raw) {
        return RENDERER.render(PARSER.parse(raw == null ? "" : raw));
    }
}
