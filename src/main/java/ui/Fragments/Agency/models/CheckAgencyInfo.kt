/*
 * Pairs an agency's integer id with a status string.
 */
package ui.Fragments.Agency.models

data class CheckAgencyInfo(
    var agencyId: Int,
    var status: String
)
