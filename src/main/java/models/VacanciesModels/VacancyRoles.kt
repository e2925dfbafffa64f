/*
 * Holds optional ids for a vacancy's owner, hiring manager, coordinator and recruiter.
 */
package models.VacanciesModels

data class VacancyRoles(
    val ownerId: Int? = null,
    val hiringManagerId: Int? = null,
    val coordinatorId: Int? = null,
    val recruiterId: Int? = null,
)
