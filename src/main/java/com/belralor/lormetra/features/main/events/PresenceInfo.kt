package com.belralor.lormetra.features.main.events

/**
 * An event attendee's presence, as the server sends it; none is read.
 */
class PresenceInfo
