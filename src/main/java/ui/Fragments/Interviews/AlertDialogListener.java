/*
 * Dismisses the given dialog whichever button is pressed, so both callbacks end the same way.
 */
package ui.Fragments.Interviews;

import interfaces.DialogListener;
import ui.CustomDialogs.AlertDailog;

/**
 * Closes an information dialog on either of its buttons.
 */
public class AlertDialogListener implements DialogListener {
    /**
     * The dialog this listener closes, fixed at construction.
     */
    private final AlertDailog dialog;

    public AlertDialogListener(AlertDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClicked() {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClicked() {
        dialog.dismiss();
    }
}
