package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.UnGrouped

/**
 * Activities here is a flat List<UnGrouped>, unlike the status-grouped Activities in
 * CollaborationListingResponse.
 */
data class CollaborationActivitiesListingResponse(val Activities : List<UnGrouped>)
