package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.UnGrouped

/**
 * activities here is a flat List<UnGrouped>, unlike the status-grouped activities in
 * CollaborationListingResponse.
 */
data class CollaborationActivitiesListingResponse(@SerializedName("Activities") val activities : List<UnGrouped>)
