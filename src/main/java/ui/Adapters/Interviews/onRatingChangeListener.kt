package ui.Adapters.Interviews

import models.Interviews.RatingItem

/**
 * A rating item was rated; totalRated is how many items of the set are rated now.
 */
interface onRatingChangeListener {
    fun onCompleteRate(totalRated: Int, item: RatingItem)
}
