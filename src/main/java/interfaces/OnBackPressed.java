package interfaces;

/**
 * A screen that reacts to the back button.
 */
public interface OnBackPressed {
    void onBackPressed();
}
