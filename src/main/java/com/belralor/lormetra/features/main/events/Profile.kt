/*
 * Plain data holder for a person's profile: names, entity type, instance id, child-account flag,
 * image URL.
 */
package com.belralor.lormetra.features.main.events

data class Profile(
    val CountryISOCode: Any,
    val EntityType: String,
    val FirstName: String,
    val InstanceId: String,
    val IsChildAccount: Boolean,
    val LastName: String,
    val ProfileImageUrl: String
)
