/*
 * Holds four integer application counts, each defaulting to zero until assigned.
 */
package models.Profiles

class JobSeekerApplicationsCountResponse {
    var allCount: Int=0
    var offersCount: Int=0
    var archivedCount: Int=0
    var potentialCount: Int=0
}
