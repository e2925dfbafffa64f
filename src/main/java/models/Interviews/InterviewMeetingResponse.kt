/*
 * Carries the details of one interview meeting as a data class: company, vacancy, candidate,
 * dates, interviewers, meeting link and flags, with medium, status and type each held both as a
 * numeric code and as display text.
 */
package models.Interviews

import java.util.ArrayList

/**
 * Fields typed Any accept any non-null value of any type, and interviewers is a mutable ArrayList,
 * so val fixes only the reference and not the list's contents.
 */
data class InterviewMeetingResponse(
    val canStartInterview: Boolean,
    val company: String,
    val companyId: Int,
    val companyProfile: String,
    val description: String,
    val duration: Any,
    val endDate: String,
    val id: Int,
    val interviewMedium: Int,
    val interviewMediumName: String,
    val interviewStartTime: Any,
    val interviewStatus: Int,
    val interviewStatusText: String,
    val interviewType: Int,
    val interviewTypeName: String,
    val interviewers: ArrayList<Interviewer>,
    val isAllSetsFilled: Boolean,
    val isOverDue: Boolean,
    val jobApplicationId: Int,
    val jobApplicationStatus: Any,
    val jobApplicationStatusId: Int,
    val matchingScore: Double,
    val meetingLink: String,
    val potentialCandidateId: Int,
    val potentialCandidateName: String,
    val startDate: String,
    val vacancyId: Int,
    val vacancyName: String,
    val vacancySetIds: Any,
    val vacancySets: Any
)
