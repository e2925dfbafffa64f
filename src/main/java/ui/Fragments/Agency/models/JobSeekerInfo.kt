/*
 * Pairs a job seeker's integer id with a status string.
 */
package ui.Fragments.Agency.models

data class JobSeekerInfo(
    var jobSeekerId: Int,
    var status: String
)
