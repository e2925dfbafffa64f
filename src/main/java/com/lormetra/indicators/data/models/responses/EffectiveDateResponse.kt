/*
 * Gson reads the EffectivePeriodStartDate key as an unparsed String.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class EffectiveDateResponse(@SerializedName("EffectivePeriodStartDate") val effectivePeriodStartDate : String)
