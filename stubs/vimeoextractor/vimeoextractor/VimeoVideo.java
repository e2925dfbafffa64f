/*
 * Stand-in for vimeoextractor.VimeoVideo of the AndroidVimeoExtractor library (not served by the
 * registry): a video's stream urls by quality ("360p" ...). None is made here, as lookups always fail.
 */
package vimeoextractor;

import java.util.Map;

public class VimeoVideo {

    private final Map<String, String> streams;

    VimeoVideo(Map<String, String> streams) {
        this.streams = streams;
    }

    public boolean hasStreams() {
        return !streams.isEmpty();
    }

    public Map<String, String> getStreams() {
        return streams;
    }
}
