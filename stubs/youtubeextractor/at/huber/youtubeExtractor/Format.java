/*
 * Stand-in for at.huber.youtubeExtractor.Format of the android-youtubeExtractor library (not served by
 * the registry): the picture size of a stream.
 */
package at.huber.youtubeExtractor;

public class Format {

    private final int height;

    Format(int height) {
        this.height = height;
    }

    /** Height in pixels, or -1 for a stream without picture size. */
    public int getHeight() {
        return height;
    }
}
