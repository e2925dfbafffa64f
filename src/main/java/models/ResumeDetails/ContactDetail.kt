/*
 * Holds one contact entry: type id and name, its value, and candidate id.
 */
package models.ResumeDetails

data class ContactDetail(
    val contactTypeId: Int,
    val contactTypeName: String,
    val contactTypeValue: String,
    val id: Int,
    val potentialCandidateId: Int
)
