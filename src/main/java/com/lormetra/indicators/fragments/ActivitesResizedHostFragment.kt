package com.lormetra.indicators.fragments

import android.view.WindowManager

/**
 * The start fragment for hosts that asked for AUTO_RESIZE: while it shows, the window resizes for the keyboard.
 */
class ActivitesResizedHostFragment : ActivitesHostFragment() {

    private var previousSoftInputMode: Int? = null

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            previousSoftInputMode = it.attributes.softInputMode
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onPause() {
        super.onPause()
        previousSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
    }
}
