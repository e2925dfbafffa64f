package com.belralor.lormetra.features.main.events

/**
 * What postShareCard sends: the cards to share, the addresses to send them to, and the event
 * they are shared for.
 */
class EventShareDAO {
    var CardInstanceIds: ArrayList<String>? = null
    var EmailAddresses: ArrayList<String>? = null
    var Event: Event? = null
}
