package interfaces;

/**
 * Asks the comments list to load again after a comment changed.
 */
public interface CommentsListener {
    void reloadComments();
}
