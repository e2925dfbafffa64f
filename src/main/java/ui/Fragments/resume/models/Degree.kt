/*
 * Pairs a numeric degree id with its display name as a plain value holder.
 */
package ui.Fragments.resume.models

data class Degree(
    var degreeId: Int,
    var degreeName: String
)
