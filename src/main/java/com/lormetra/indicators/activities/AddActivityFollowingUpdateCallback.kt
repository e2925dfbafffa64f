package com.lormetra.indicators.activities

import android.widget.Toast
import com.lormetra.indicators.utils.hideProgress

/**
 * This class is only handling the result of update indicator following activity callback
 */
internal class AddActivityFollowingUpdateCallback(private val following: AddActivityFollowing) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        hideProgress()
        if (!result) {
            // On failure the screen stays open and the user is told.
            Toast.makeText(following, "Update failed", Toast.LENGTH_SHORT).show()
            return
        }
        // Progress is hidden, then the screen is left through the back path.
        following.onBackPressed()
    }
}
