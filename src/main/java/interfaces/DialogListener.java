package interfaces;

/**
 * The two buttons of a confirmation dialog.
 */
public interface DialogListener {
    void onPositiveClicked();

    void onNegativeClicked();
}
