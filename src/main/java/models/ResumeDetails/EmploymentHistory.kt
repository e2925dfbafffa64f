/*
 * Records one job: employer, title and location by name and id, plus dates, duration and a current
 * flag.
 */
package models.ResumeDetails

data class EmploymentHistory(
    val current: Boolean,
    val dateFrom: String,
    val dateTo: String,
    val duration: String,
    val employer: String,
    val employerId: Int,
    val id: Int,
    val location: String,
    val locationId: Int,
    val resposibility: String,
    val title: String,
    val titleId: Int
)
