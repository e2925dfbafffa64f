/*
 * Pairs a location id with its name; neither may be null.
 */
package models.client

data class Location(
    val locationId: Int,
    val locationName: String
)
