/*
 * Holds an event's fields for a request; every property is nullable and defaults to null, so
 * callers set only what they need.
 */
package com.belralor.lormetra.features.main.simplestrataactivites

data class MicrosoftEventRequestModel(
    val allowNewTimeProposals: Boolean?=null,
    val attendees: List<Attendee>?=null,
    val body: Body?=null,
    val end: End?=null,
    val location: Location?=null,
    val start: Start?=null,
    val subject: String?=null,
    val transactionId: String?=null
)
