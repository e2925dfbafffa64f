package com.belralor.lormetra.features.main.events

/**
 * The group settings of an event attendee's membership, as the server sends them; none is read.
 */
class GroupSettings
