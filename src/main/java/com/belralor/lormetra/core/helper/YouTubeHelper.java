package com.belralor.lormetra.core.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells YouTube video links apart and gives the thumbnail image of the video they point at.
 */
public class YouTubeHelper {

    /** youtube.com/watch?v=ID, youtube.com/embed/ID, youtube.com/shorts/ID, youtube.com/v/ID, youtu.be/ID. */
    private static final Pattern VIDEO_ID = Pattern.compile(
            "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|v/)|youtu\\.be/)([A-Za-z0-9_-]{11})",
            Pattern.CASE_INSENSITIVE);

    private static YouTubeHelper instance;

    private YouTubeHelper() {
    }

    public static synchronized YouTubeHelper getInstance() {
        if (instance == null) {
            instance = new YouTubeHelper();
        }
        return instance;
    }

    public boolean isYouTubeUrl(String url) {
        return getVideoId(url) != null;
    }

    /** The video's high-quality thumbnail, or null when the link is not a YouTube video. */
    public String getYoutubeVideoThumbnailFromVideoUrl(String url) {
        String videoId = getVideoId(url);
        return videoId == null ? null : "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
    }

    private String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID.matcher(url.trim());
        return matcher.find() ? matcher.group(1) : null;
    }
}
