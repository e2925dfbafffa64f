package com.belralor.lormetra.features.main.events

/**
 * The summary of the group an event attendee belongs to, as the server sends it; none is read.
 */
class GroupSummary
