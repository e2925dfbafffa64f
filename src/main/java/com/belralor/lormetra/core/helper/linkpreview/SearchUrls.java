package com.belralor.lormetra.core.helper.linkpreview;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Finds the web addresses written in a text, in the order they appear.
 */
public class SearchUrls {

    private SearchUrls() {
    }

    public static ArrayList<String> matches(String text) {
        ArrayList<String> urls = new ArrayList<>();
        if (text == null) {
            return urls;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            // A bare domain ("example.com") counts as a link only with a path or a scheme; plain
            // words with dots ("e.g.") are left out.
            if (url.contains("://") || url.startsWith("www.") || url.contains("/")) {
                urls.add(url);
            }
        }
        return urls;
    }
}
