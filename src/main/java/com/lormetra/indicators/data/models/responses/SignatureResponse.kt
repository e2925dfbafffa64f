package com.lormetra.indicators.data.models.responses

/**
 * SignedOn is held as a raw string and is not parsed into a date here.
 */
data class SignatureResponse(
    val UserId: Int,
    val UserFullName: String,
    val SignedOn: String,
    val HasLoggedInUserSign: Boolean,
)
