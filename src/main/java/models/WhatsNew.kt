/*
 * Carries one feed entry with activity, interview, score and attachment details in read-only
 * properties.
 */
package models

import java.util.ArrayList

/**
 * ownerName is typed Any, so callers must check its type before use; the val lists can still be
 * changed in place.
 */
data class WhatsNew(
    val activityType: String,
    val createdBy: String,
    val createdOn: String,
    val fireBaseNotificationId: Int,
    val id: Int,
    val interviewers: ArrayList<Interview.Interviewer>,
    val name: String,
    val ownerName: Any,
    val position: String,
    val status: String,
    val text: String,
    val activityTypeId: Int,
    val iterviewStartTime: String,
    val interviewEndTime: String,
    val interviewType: String,
    val interviewMeduim: String,
    val blobFileResult:ArrayList<Attachement>,
  val score:Float
)
