package com.lormetra.indicators.activities

import com.lormetra.indicators.utils.hideProgress

/**
 * This class is only handling the result of update indicator following activity callback
 */
internal class AddActivityFollowingUpdateCallback(private val following: AddActivityFollowing) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        hideProgress()
        // Progress is hidden, then the screen is left through the back path.
        following.onBackPressed()
    }
}
