/*
 * Holds one interview as immutable values: permission flags, date strings, numeric codes each
 * paired with a display name, linked ids, and Interviewer entries.
 */
package models.Activity

import java.util.ArrayList

/**
 * Only the interviewers reference is fixed; that ArrayList can still gain or lose entries.
 */
data class InterviewResult(
    val canDelete: Boolean,
    val canEdit: Boolean,
    val canStartInterview: Boolean,
    val createdBy: String,
    val description: String,
    val endDate: String,
    val id: Int,
    val interviewMedium: Int,
    val interviewMediumName: String,
    val interviewStatus: Int,
    val interviewStatusName: String,
    val interviewType: Int,
    val interviewTypeName: String,
    val interviewers: ArrayList<Interviewer>,
    val jobApplicationId: Int,
    val matchingScore: Double,
    val meetingLink: String,
    val potentialCandidateId: Int,
    val potentialCandidateName: Any,
    val startDate: String,
    val vacancyName: Any
)
