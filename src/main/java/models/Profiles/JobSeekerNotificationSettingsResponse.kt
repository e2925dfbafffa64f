/*
 * Carries a job seeker's notification settings as integer ids plus a list of speciality ids.
 */
package models.Profiles

data class JobSeekerNotificationSettingsResponse(var potentialCandidateId: Int, var notifyVacancyMatchStatus: Int ,
                                                 var workTimeId: Int ,var contractTypeID: Int ,var areasOfSpecialityIds: List<Int>)
