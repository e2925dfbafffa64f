// Stands in for material-dialogs 0.9.6.0's DialogAction (the library is built on the old support
// library, so it can't load in this androidx app): which of a dialog's buttons was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
