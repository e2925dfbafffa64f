/*
 * Groups the agency, client, job seeker and recruiter records into one value, each with its own
 * status string.
 */
package ui.Fragments.Agency.models

data class CheckAgency(
    var agency: CheckAgencyInfo,
    var client: ClientInfo,
    var jobSeeker: JobSeekerInfo,
    var recruiter: RecruiterInfo
)
