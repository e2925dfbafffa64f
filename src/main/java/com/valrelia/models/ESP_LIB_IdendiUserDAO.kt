/*
 * Serializable user record with an optional id string and optional profile.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_IdendiUserDAO : Serializable{
    var Idenedi: String? = null
    var Profile: ProfileDAO? = null

    /**
     * As a data class, two profiles with equal names and URL compare equal.
     */
    data class ProfileDAO(
        val FirstName: String,
        val LastName: String,
        val ProfileImageUrl: String?
    ) : Serializable
}
