/*
 * Pairs a numeric major id with its display name as a plain value holder.
 */
package ui.Fragments.resume.models

data class Major(
    var majorId: Int,
    var majorName: String
)
