package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.UnGrouped

/**
 * activities is declared non-null, so callers read it without null checks.
 */
data class KeyPointDashboardActivityResponse(@SerializedName("Activities") val activities: List<UnGrouped>)
