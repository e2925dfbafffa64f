/*
 * Stand-in for at.huber.youtubeExtractor.YouTubeExtractor of the android-youtubeExtractor library (not
 * served by the registry): finding a video's stream urls needs YouTube's pages, which can't be had
 * here, so every extraction fails: onExtractionComplete(null, null) on the main thread.
 */
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public abstract class YouTubeExtractor {

    public YouTubeExtractor(Context context) {
    }

    /** ytFiles is null when the extraction failed. */
    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(null, null));
    }
}
