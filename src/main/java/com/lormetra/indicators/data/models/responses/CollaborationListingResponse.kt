package com.lormetra.indicators.data.models.responses

/**
 * Same Activities key as CollaborationActivitiesListingResponse, but holding the status-grouped
 * listing.
 */
data class CollaborationListingResponse(val Activities : CollaborationInitialListing)
