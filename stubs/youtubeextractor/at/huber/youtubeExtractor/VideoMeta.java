/*
 * Stand-in for at.huber.youtubeExtractor.VideoMeta of the android-youtubeExtractor library (not served
 * by the registry): a video's details. Only its type is used by the app.
 */
package at.huber.youtubeExtractor;

public class VideoMeta {
}
