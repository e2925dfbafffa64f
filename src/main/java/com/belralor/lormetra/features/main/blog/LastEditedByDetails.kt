/*
 * Country code, first and last name, and profile image URL; Java-serializable.
 */
package com.belralor.lormetra.features.main.blog

import java.io.Serializable

data class LastEditedByDetails(
    val CountryISOCode: String,
    val FirstName: String,
    val LastName: String,
    val ProfileImageUrl: String
) : Serializable
