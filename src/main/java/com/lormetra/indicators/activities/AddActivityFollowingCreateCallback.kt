package com.lormetra.indicators.activities

import com.lormetra.indicators.utils.hideProgress

/**
 * this class will handle create indicator following activity callback
 */
internal class AddActivityFollowingCreateCallback(private val following: AddActivityFollowing) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        hideProgress()
        // Progress is hidden before the screen checks whether to close.
        following.checkAndCloseActivity()
    }
}
