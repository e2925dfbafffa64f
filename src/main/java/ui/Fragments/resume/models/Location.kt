/*
 * Pairs a numeric location id with its display name as a plain value holder.
 */
package ui.Fragments.resume.models

data class Location(
    var locationId: Int,
    var locationName: String
)
