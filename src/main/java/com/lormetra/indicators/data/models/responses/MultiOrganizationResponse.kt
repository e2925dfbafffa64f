/*
 * Wraps a list of MultiOrganizationData; the list itself may be null.
 */
package com.lormetra.indicators.data.models.responses

data class MultiOrganizationResponse(
    val organizations: List<MultiOrganizationData>?
)
