package com.belralor.lormetra.core.ion.model.linkpreview;

import android.util.LruCache;

/**
 * The link previews fetched in this run of the app, by URL, kept in memory only (the most recent
 * 200). A URL whose fetch failed is kept with the empty model, so it is not fetched again.
 */
public class LinkPreviewCache {
    private static final int MAX_ENTRIES = 200;
    private static LinkPreviewCache instance;

    private final LruCache<String, LinkMetaDataModel> memoryCache = new LruCache<>(MAX_ENTRIES);

    private LinkPreviewCache() {
    }

    public static synchronized LinkPreviewCache sharedInstance() {
        if (instance == null) {
            instance = new LinkPreviewCache();
        }
        return instance;
    }

    public void putLinkMetaDataModelInMemoryCache(String url, LinkMetaDataModel model) {
        if (url != null && model != null) {
            memoryCache.put(url, model);
        }
    }

    public LinkMetaDataModel getLinkMetaDataModelFromMemoryCache(String url) {
        return url == null ? null : memoryCache.get(url);
    }

    public boolean hasURLInMemoryCache(String url) {
        return url != null && memoryCache.get(url) != null;
    }
}
