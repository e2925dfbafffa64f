package com.belralor.lormetra.features.main.events

/**
 * One contact record of an event attendee's member (an e-mail address, a phone number ...).
 */
data class Record(
    val Type: String,
    val Value: String
)
