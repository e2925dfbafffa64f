/*
 * Listener for a confirmation dialog that dismisses it on either button, so both buttons only
 * close the dialog.
 */
package com.lormetra.indicators.fragments

class ActionCantBePerformedListener(private val confirmationDialogFragment: ConfirmationSSDialogFragment) :
    ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener {
    override fun onPositiveClicked() {
        confirmationDialogFragment.dismiss()
    }

    override fun onNegativeClicked() {
        confirmationDialogFragment.dismiss()
    }
}
