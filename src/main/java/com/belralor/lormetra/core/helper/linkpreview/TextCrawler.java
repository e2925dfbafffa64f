/*
 * getLinkPreviewWithoutAsync gives an address a scheme, fetches it with Jsoup and fills a
 * SourceContent. A response that is not HTML ends early as media; HTML is parsed and each field is
 * taken through meta and first. meta reads a tag matched by property or by name and resolves image
 * values to absolute URLs, and first takes that value or its fallback. Any exception during the
 * fetch or parse returns content with success false, keeping the url and finalUrl already set.
 */
package com.belralor.lormetra.core.helper.linkpreview;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads a web page and takes its preview from the Open Graph tags (og:title, og:description,
 * og:image, og:type), falling back to the page's title, description meta tag and first image.
 * Runs on the calling thread: callers run it off the main thread.
 */
public class TextCrawler {

    private static final int TIMEOUT_MS = 15000;

    public SourceContent getLinkPreviewWithoutAsync(String url) {
        SourceContent content = new SourceContent();
        // Blank input returns empty content with success false, and no request is made.
        if (url == null || url.trim().isEmpty()) {
            return content;
        }
        String address = url.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        content.setUrl(url);
        content.setFinalUrl(address);
        try {
            Connection.Response response = Jsoup.connect(address)
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .timeout(TIMEOUT_MS)
                    .execute();
            content.setFinalUrl(response.url().toString());
            String contentType = response.contentType();
            // A missing content type is treated as HTML and parsed.
            if (contentType != null && !contentType.contains("html")) {
                // A direct link to an image or a video is its own preview.
                content.setMediaType(contentType);
                if (contentType.startsWith("image")) {
                    content.getImages().add(content.getFinalUrl());
                }
                content.setSuccess(true);
                return content;
            }
            Document document = response.parse();
            content.setTitle(first(meta(document, "og:title"), document.title()));
            content.setDescription(first(meta(document, "og:description"), meta(document, "description")));
            content.setMediaType(first(meta(document, "og:type"), ""));
            String image = meta(document, "og:image");
            if (image.isEmpty()) {
                Element img = document.selectFirst("img[src]");
                image = img == null ? "" : img.absUrl("src");
            }
            if (!image.isEmpty()) {
                content.getImages().add(image);
            }
            content.setSuccess(true);
        } catch (Exception e) {
            content.setSuccess(false);
        }
        return content;
    }

    private static String meta(Document document, String name) {
        Element element = document.selectFirst("meta[property=" + name + "], meta[name=" + name + "]");
        if (element == null) {
            return "";
        }
        // For the image tag, absUrl resolves a relative value such as '/a.png' against the page's
        // final address; it gives an empty string when it cannot resolve.
        String value = name.endsWith("image") ? element.absUrl("content") : element.attr("content");
        return value == null ? "" : value.trim();
    }

    private static String first(String value, String fallback) {
        // Only a null or empty tag value falls back; the fallback is trimmed, and a null fallback
        // gives an empty string.
        return value != null && !value.isEmpty() ? value : (fallback == null ? "" : fallback.trim());
    }
}
