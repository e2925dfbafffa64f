/*
 * Carries one resume's details as a single data class value: the candidate's name and contact
 * data, education, employment history, languages, references, skills and files, plus invitation
 * and ownership flags, with equality, copying and a string form generated from all its properties.
 */
package models.ResumeDetails

import models.candidateModels.CandidateContact
import models.candidateModels.Education
import models.candidateModels.Language
import models.candidateModels.Position
import models.candidateModels.Referance

/**
 * Every property is read-only and non-null except currentJob; fields typed Any accept any non-null
 * value, and the ArrayList fields can still be changed in place, which changes equality.
 */
data class ResumeDetailResponse(
    val canEdit: Boolean,
    val contactDetails: ArrayList<CandidateContact>,
    val currentJob: String?,
    val education: ArrayList<Education>,
    val email: String,
    val employmentHistory: ArrayList<Position>,
    val expectedSalary: Any,
    val experience: Any,
    val files: List<File>,
    val firstName: String,
    val invitationExpirationDate: Any,
    val invitationLink: String,
    val isInvitationCanceled: Boolean,
    val isInvitationFilled: Boolean,
    val isInvited: Boolean,
    val isJobSeeker: Boolean,
    val isOwner: Boolean,
    val isRegister: Boolean,
    val isSuggested: Boolean,
    val jobSeekerKey: Any,
    val jobTitles: List<Any>,
    val languages: ArrayList<Language>,
    val lastName: String,
    val linkedInURL: String,
    val linkedin: Any,
    val location: String,
    val locationId: Int,
    val name: String,
    val nationality: String,
    val nationalityId: Int,
    val phone: String,
    val pictureFileId: Int,
    val pictureUrl: Any,
    val potentialCandidateId: Int,
    val references: ArrayList<Referance>,
    val skills: List<Skill>,
    val status: Any
)
