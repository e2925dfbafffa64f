package com.belralor.lormetra.core.helper.linkpreview;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads a link's page and takes its preview from the Open Graph tags, falling back to the page title, the
 * description meta tag and the first image. Runs on the calling thread.
 */
public class TextCrawler {

    private static final int TIMEOUT_MS = 15000;

    public SourceContent getLinkPreviewWithoutAsync(String link) {
        SourceContent content = new SourceContent();
        String url = link == null ? "" : link.trim();
        if (!url.isEmpty() && !url.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
            url = "http://" + url;
        }
        content.setUrl(url);
        content.setFinalUrl(url);
        if (url.isEmpty()) {
            return content;
        }
        try {
            Connection.Response response = Jsoup.connect(url).timeout(TIMEOUT_MS).followRedirects(true)
                    .ignoreContentType(true).execute();
            content.setFinalUrl(response.url().toString());
            String type = response.contentType() == null ? "" : response.contentType();
            if (type.startsWith("image/")) {
                content.setMediaType("image");
                content.getImages().add(content.getFinalUrl());
                content.setSuccess(true);
                return content;
            }
            Document document = response.parse();
            content.setTitle(firstOf(meta(document, "og:title"), document.title()));
            content.setDescription(firstOf(meta(document, "og:description"), meta(document, "description")));
            content.setMediaType(firstOf(meta(document, "og:type"), "website"));
            content.setText(document.body() == null ? "" : document.body().text());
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
        String value = name.endsWith("image") ? element.absUrl("content") : element.attr("content");
        return value == null ? "" : value.trim();
    }

    private static String firstOf(String first, String second) {
        return first != null && !first.isEmpty() ? first : (second == null ? "" : second);
    }
}
