package com.belralor.lormetra.features.main.simplestrataactivites.scorecard

import android.content.Context
import android.content.Intent
import com.belralor.lormetra.features.main.simplestrataactivites.Board
import com.google.gson.Gson

/**
 * The score card's add-job screen is the activities module's one: this opens it for a board of the score card.
 */
class AddJobActivity private constructor() {
    companion object {
        fun getIntent(ctx: Context, board: Board): Intent =
            com.lormetra.indicators.activities.AddJobActivity.getIntent(ctx, board.toModuleBoard())
    }
}

/**
 * The same board as the activities module reads it (both carry the server's JSON names).
 */
internal fun Board.toModuleBoard(): com.lormetra.indicators.data.extras.Board =
    Gson().let { it.fromJson(it.toJsonTree(this), com.lormetra.indicators.data.extras.Board::class.java) }
