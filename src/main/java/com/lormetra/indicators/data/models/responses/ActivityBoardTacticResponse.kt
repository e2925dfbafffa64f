/*
 * Gson fills this model from a response that holds the parent allowed actions, a tactic list and
 * four label texts.
 */
package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.AllowedAction
import com.lormetra.indicators.data.models.Tactic
import com.google.gson.annotations.SerializedName

/**
 * Both lists default to null when their keys are absent; the four label fields have no default.
 */
data class ActivityBoardTacticResponse(
    @SerializedName("ParentAllowedActions")
    val allowedActionList: List<AllowedAction>? = null,

    @SerializedName("Tactics")
    val tacticList: List<Tactic>? = null,

    @SerializedName("TacticLabelText")
    val tacticLabelText: String,

    @SerializedName("TacticLabelArText")
    val tacticLabelArText: String,

    @SerializedName("TacticsLabelText")
    val tacticsLabelText: String,

    @SerializedName("TacticsLabelArText")
    val tacticsLabelArText: String

)
