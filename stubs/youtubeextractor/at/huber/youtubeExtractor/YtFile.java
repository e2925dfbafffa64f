/*
 * Stand-in for at.huber.youtubeExtractor.YtFile of the android-youtubeExtractor library (not served by
 * the registry): one stream of a video. None is made here, as extraction always fails.
 */
package at.huber.youtubeExtractor;

public class YtFile {

    private final Format format;
    private final String url;

    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public Format getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
