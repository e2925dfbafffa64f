/*
 * Holds one contact entry: a required type id plus a type value and type name, either of which may
 * be null.
 */
package models.candidateModels

data class CandidateContact(
    val contactTypeId: Int,
    val contactTypeValue: String?,
    val contactTypeName: String?)
