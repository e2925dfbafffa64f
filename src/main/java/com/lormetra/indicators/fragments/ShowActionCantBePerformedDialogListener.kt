package com.lormetra.indicators.fragments

/**
 * Dismisses the confirmation dialog when either of its buttons is clicked.
 *
 * @param confirmationDialogFragment the fragment
 */
class ShowActionCantBePerformedDialogListener(
    private val confirmationDialogFragment: ConfirmationSSDialogFragment
) : ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener {
    /**
     * Both buttons only dismiss the dialog, and neither one starts any further action from here.
     */
    override fun onPositiveClicked() {
        confirmationDialogFragment.dismiss()
    }

    override fun onNegativeClicked() {
        confirmationDialogFragment.dismiss()
    }

}
