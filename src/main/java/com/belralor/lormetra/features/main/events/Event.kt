package com.belralor.lormetra.features.main.events

/**
 * The event a card is shared for, as the event details screen shows it.
 */
class Event {
    var Day: String? = null
    var Date: String? = null
    var Title: String? = null
    var Time: String? = null
}
