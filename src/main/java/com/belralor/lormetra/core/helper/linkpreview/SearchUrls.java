package com.belralor.lormetra.core.helper.linkpreview;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Finds the web links in a text.
 */
public class SearchUrls {

    /** The links of the text in order of appearance; empty for no text. */
    public static ArrayList<String> matches(String text) {
        ArrayList<String> urls = new ArrayList<>();
        if (text == null) {
            return urls;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }
}
