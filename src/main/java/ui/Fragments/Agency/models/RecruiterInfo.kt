/*
 * Pairs a recruiter's integer id with a status string.
 */
package ui.Fragments.Agency.models

data class RecruiterInfo(
    var id: Int,
    var status: String
)
