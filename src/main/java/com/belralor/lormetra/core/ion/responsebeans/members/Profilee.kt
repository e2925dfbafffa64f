package com.belralor.lormetra.core.ion.responsebeans.members

import java.io.Serializable

/**
 * The profile part of a phone-book entry: the name and picture the synced contact shows.
 */
data class Profilee(
    val FirstName: String?,
    val ProfileImageUrl: String?
) : Serializable
