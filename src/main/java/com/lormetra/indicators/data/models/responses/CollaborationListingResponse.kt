package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Same activities key as CollaborationActivitiesListingResponse, but holding the status-grouped
 * listing.
 */
data class CollaborationListingResponse(@SerializedName("Activities") val activities : CollaborationInitialListing)
