/*
 * Fetches a link's preview metadata on a background operation, stores it in the shared
 * LinkPreviewCache under the final URL, then calls the callback on the UI thread with that URL.
 * Callers are expected to read the cache with the URL they receive, since the callback carries no
 * metadata. A failed fetch stores an empty LinkMetaDataModel, so a lookup still finds an entry for
 * that URL. sharedInstance creates one manager lazily, and each call builds its own queue.
 */
package com.belralor.lormetra.core.managers;

import android.os.Bundle;

import com.belralor.lormetra.core.helper.linkpreview.SourceContent;
import com.belralor.lormetra.core.helper.linkpreview.TextCrawler;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel;
import com.belralor.lormetra.core.ion.model.linkpreview.LinkPreviewCache;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperationQueue;
import kr.pe.burt.android.lib.androidoperationqueue.Operation;

public class LinkPreviewManager {

    private static LinkPreviewManager instance;

    private String TAG = getClass().getName();

    private LinkPreviewCache mLinkPreviewCache;

    public LinkPreviewManager() {
        mLinkPreviewCache = LinkPreviewCache.sharedInstance();
    }

    public static LinkPreviewManager sharedInstance() {
        if (instance == null) {
            instance = new LinkPreviewManager();
        }
        return instance;
    }

    public void getLinkPreviewByUrl(final String p_link, final ILinkPreviewCachedCallBack p_linkPreviewCachedCallBack) {

        AppLogger.INSTANCE.d(TAG, "getLinkPreviewByUrl CALLED: " + p_link);

        // A new queue is created for each request, so separate links are fetched independently
        // rather than one after another on a shared queue.
        AndroidOperationQueue untracedQueue = new AndroidOperationQueue("DownloadQueue");
        untracedQueue.stop();
        untracedQueue.addOperation(new Operation() {
            @Override
            public void run(AndroidOperationQueue operationQueue, Bundle operationData) {

                // getLinkPreviewWithoutAsync returns the crawl result on this operation's thread,
                // so the code below runs only after the fetch ends.
                final SourceContent sc = new TextCrawler().getLinkPreviewWithoutAsync(p_link);


                if (sc.isSuccess()) {
                    // The first image becomes the preview image, or "" when the crawl found none.
                    LinkMetaDataModel linkMetaDataModel = new LinkMetaDataModel(sc.getTitle(), sc.getDescription(), sc.getUrl(), sc.getFinalUrl(), sc.getImages().size() == 0 ? "" : sc.getImages().get(0), sc.getMediaType());
                    LinkPreviewManager.sharedInstance().getmLinkPreviewCache().putLinkMetaDataModelInMemoryCache(linkMetaDataModel.getFinalUrl(), linkMetaDataModel);
                } else {
                    // The placeholder is keyed by the final URL, the same key the callback
                    // receives.
                    LinkPreviewManager.sharedInstance().getmLinkPreviewCache().putLinkMetaDataModelInMemoryCache(sc.getFinalUrl(), new LinkMetaDataModel());
                }
                AndroidOperation.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The final URL may differ from p_link after redirects, so the cache must
                        // be looked up by this value, not by the link that was passed in.
                        p_linkPreviewCachedCallBack.onSuccess(sc.getFinalUrl());
                    }
                });
                // The queue is stopped after its single operation has finished.
                operationQueue.stop();

            }
        });

        untracedQueue.start();

    }

    /**
     * Receives only the final URL; the metadata itself is read from the cache.
     */
    public interface ILinkPreviewCachedCallBack {
        void onSuccess(String p_link);
    }

    public LinkPreviewCache getmLinkPreviewCache() {
        return mLinkPreviewCache;
    }
}
