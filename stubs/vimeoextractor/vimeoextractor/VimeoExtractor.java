/*
 * Stand-in for vimeoextractor.VimeoExtractor of the AndroidVimeoExtractor library (not served by the
 * registry): looking up a video's streams needs Vimeo's server, which can't be had here, so every
 * lookup fails through onFailure, on the main thread.
 */
package vimeoextractor;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public final class VimeoExtractor {

    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    private VimeoExtractor() {
    }

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    public void fetchVideoWithURL(String videoURL, String referer, OnVimeoExtractionListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFailure(new IOException("Vimeo can't be reached for " + videoURL)));
    }
}
