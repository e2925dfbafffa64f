package interfaces;

import models.OptionItem;

/**
 * Callbacks of the option dialogs.
 */
public interface OptionDialog {

    interface OptionDialogClickListener {
        /** An option was clicked: the dialog's operation, the row and the option's id. */
        void onOptionDialogClicked(int operation, int position, Object item);

        /** An option was selected or unselected. */
        void onOptionDialogSelected(int operation, boolean isSelected, OptionItem item);
    }
}
