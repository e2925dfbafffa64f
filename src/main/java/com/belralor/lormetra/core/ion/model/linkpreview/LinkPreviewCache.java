package com.belralor.lormetra.core.ion.model.linkpreview;

import android.util.LruCache;

/**
 * The link previews read in this run of the app, by the address they were stored under.
 */
public class LinkPreviewCache {

    private static final int MAX_ENTRIES = 200;

    private static LinkPreviewCache instance;

    private final LruCache<String, LinkMetaDataModel> memoryCache = new LruCache<>(MAX_ENTRIES);

    public static synchronized LinkPreviewCache sharedInstance() {
        if (instance == null) {
            instance = new LinkPreviewCache();
        }
        return instance;
    }

    public boolean hasURLInMemoryCache(String url) {
        return url != null && memoryCache.get(url) != null;
    }

    public LinkMetaDataModel getLinkMetaDataModelFromMemoryCache(String url) {
        return url == null ? null : memoryCache.get(url);
    }

    public void putLinkMetaDataModelInMemoryCache(String url, LinkMetaDataModel model) {
        if (url != null && model != null) {
            memoryCache.put(url, model);
        }
    }
}
