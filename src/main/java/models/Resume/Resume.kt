/*
 * Holds one candidate's resume and invitation state as nullable fields and derives a display name.
 */
package models.Resume

import java.util.ArrayList

import models.candidateModels.CandidateContact

/**
 * Every field defaults to null except linkedin, which each caller must pass, even if null.
 */
data class Resume(
    val isInvitationFilled: Boolean? = null,
    val invitationExpirationDate: Any? = null,
    val isInvitationCanceled: Boolean? = null,
    val invitationLink: String? = null,
    val isJobSeeker: Boolean? = null,
    val isRegister: Boolean? = null,
    val isInvited: Boolean? = null,
    val canEdit: Boolean? = null,
    val pictureUrl: Any? = null,
    val isOwner: Boolean? = null,
    val pictureFileId: Int? = null,
    val potentialCandidateId: Int? = null,
    val name: String? = null,
    val firstName: Any? = null,
    val lastName: String? = null,
    val linkedin: ArrayList<CandidateContact>?,
    val phone: String? = null,
    val linkedInURL: String? = null,
    val email: String? = null,
    val nationalityId: Int? = null,
    val nationality: String? = null,
    val location: String? = null,
    val locationId: Int? = null,
) {
    /**
     * Computed on each read: name "Ana" with lastName "Lee" gives "Ana Lee"; with lastName null or
     * empty it gives "Ana".
     */
    val fullName: String
        get() = if (lastName.isNullOrEmpty()) {
            // A missing name yields an empty string here.
            name ?: ""
        } else {
            "$name $lastName"
        }
}
