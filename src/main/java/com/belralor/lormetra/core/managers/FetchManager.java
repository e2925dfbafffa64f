/*
 * Keeps one shared Fetch download manager that allows at most four downloads at once, each run by
 * the parallel HttpURLConnection downloader. Callers build requests tagged with a group id, then
 * enqueue them. Enqueuing first deletes any download already held under the same request id.
 * Pause, resume, close and listener removal are passed straight to that one Fetch instance.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Downloader;

public class FetchManager {

    private final String TAG = getClass().getName();
    private Context context = AndroidApplication.Companion.applicationContext();
    private CommonActions commonActions = new CommonActions(context);
    private FetchConfiguration fetchConfiguration;

    private static FetchManager INSTANCE;
    private Fetch mFetch;

    private FetchManager() {

        fetchConfiguration = new FetchConfiguration.Builder(context)
                .setDownloadConcurrentLimit(4)
                .setHttpDownloader(new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL))
                .build();

        // Created once, in the private constructor, so every caller of getInstance shares the same
        // configuration and download queue.
        this.mFetch = Fetch.Impl.getInstance(fetchConfiguration);
    }

    public static synchronized FetchManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FetchManager();
        }
        return INSTANCE;
    }

    public Fetch getmFetch() {
        return mFetch;
    }

    public Request getRequestByGroup(int groupId, String url, String file_path) {
        Request request = new Request(url, file_path);
        request.setGroupId(groupId);

        return request;
    }

    /**
     * Builds its request exactly as getRequestByGroup does, with the given id set as the group id.
     */
    public Request getRequestByChatConversationId(int groupId, String url, String file_path) {
        Request request = new Request(url, file_path);
        request.setGroupId(groupId);

        return request;
    }

    public void enqueueRequest(Request request) {

        // Deletes any download already held under this request id, so the enqueue that follows
        // starts it fresh instead of running into the existing entry.
        mFetch.delete(request.getId());
        mFetch.enqueue(request,
                updatedRequest -> {
                    //Request was successfully enqueued for download.
                },
                error -> AppLogger.INSTANCE.e(TAG, error.toString()));
    }

    public void removeFetchListener(FetchListener fetchListener) {
        mFetch.removeListener(fetchListener);
    }

    public void resume(int requestId) {
        mFetch.resume(requestId);
    }

    public void pause(int requestId) {
        mFetch.pause(requestId);
    }

    /**
     * Closes the shared Fetch instance, which affects every user of this manager.
     */
    public void close() {
        mFetch.close();
    }


}
