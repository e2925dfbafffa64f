package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.UnGrouped

/**
 * Activities is declared non-null, so callers read it without null checks.
 */
data class KeyPointDashboardActivityResponse(val Activities: List<UnGrouped>)
