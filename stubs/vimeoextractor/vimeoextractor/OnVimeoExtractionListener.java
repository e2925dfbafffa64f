/*
 * Stand-in for vimeoextractor.OnVimeoExtractionListener of the AndroidVimeoExtractor library (not
 * served by the registry): the outcome of looking up a Vimeo video's streams.
 */
package vimeoextractor;

public interface OnVimeoExtractionListener {

    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
