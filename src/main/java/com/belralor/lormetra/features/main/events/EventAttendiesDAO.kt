/*
 * A named list type holding EventAttendiesDAOItem entries, adding no members.
 */
package com.belralor.lormetra.features.main.events

class EventAttendiesDAO : ArrayList<EventAttendiesDAOItem>()
