/*
 * Describes one activity entry: its type and creation time, plus four nullable result objects.
 */
package models.Activity

data class ActivityResponseItem(
    val activityType: String,
    val activityTypeId: Int,
    val commentResult: CommentResult?,
    val createdOn: String,
    val interviewResult: InterviewResult?,
    val messageEmailResult: MessageEmailResult?,
    val taskResult: TaskResult?
)
