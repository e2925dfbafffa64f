/*
 * Holds one sent message: subject, body, recipient, linked ids and delete permission.
 */
package models.Activity

/**
 * Because type is declared as Any, it accepts any non-null value.
 */
data class MessageEmailResult(
    val body: String,
    val canDelete: Boolean,
    val createdBy: String,
    val id: Int,
    val potentialCandidateID: Int,
    val sentTo: String,
    val subject: String,
    val type: Any,
    val vacancyId: Int
)
