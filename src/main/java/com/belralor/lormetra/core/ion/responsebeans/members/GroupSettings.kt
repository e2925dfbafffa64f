package com.belralor.lormetra.core.ion.responsebeans.members

import java.io.Serializable

/**
 * The GroupSettings object of a phone-book entry; the sync reads nothing of it, it is kept as received.
 */
class GroupSettings : Serializable
