package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.CreateMeasures

import android.content.Context
import android.content.Intent
import com.belralor.lormetra.features.main.simplestrataactivites.Board
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.toModuleBoard

/**
 * The score card's add-measure screen is the activities module's one: this opens it to create a measure on a board
 * of the score card.
 */
class AddMeasuresActivity private constructor() {
    companion object {
        fun getIntent(ctx: Context, board: Board): Intent =
            com.lormetra.indicators.activities.AddMeasuresActivity.getIntent(ctx, board.toModuleBoard(), null, false, true)
    }
}
