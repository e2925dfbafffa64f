/*
 * Event request body in which every field is optional, assembled from the shared Attendee, Body,
 * Start, End and Location models.
 */
package com.lormetra.indicators.data.models.requests

import com.lormetra.indicators.data.models.Attendee
import com.lormetra.indicators.data.models.Body
import com.lormetra.indicators.data.models.End
import com.lormetra.indicators.data.models.Location
import com.lormetra.indicators.data.models.Start

data class MicrosoftEventRequestModel(
    val allowNewTimeProposals: Boolean? = null,
    val attendees: List<Attendee>? = null,
    val body: Body? = null,
    val end: End? = null,
    val location: Location? = null,
    val start: Start? = null,
    val subject: String? = null,
    val transactionId: String? = null
)
