/*
 * Immutable value pairing an interview count with a task count.
 */
package models.Interviews

data class InterviewCountResponse(
    val interviewCount: Int,
    val taskCount: Int
)
