package interfaces;

/**
 * Asks the interviews list to load again.
 */
public interface InterviewsListener {
    void reloadViewsData();
}
