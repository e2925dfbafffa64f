package com.belralor.lormetra.features.main.simplestrataactivites.scorecard

import android.content.Context
import android.content.Intent
import com.belralor.lormetra.features.main.simplestrataactivites.Board

/**
 * The score card's add-result screen is the activities module's one: this opens it for a board of the score card.
 */
class AddResultsActivity private constructor() {
    companion object {
        fun getIntent(ctx: Context, board: Board): Intent =
            com.lormetra.indicators.activities.AddResultsActivity.getIntent(ctx, board.toModuleBoard())
    }
}
