/*
 * Holds one interviewer's id, image string and name, as listed inside InterviewResult.
 */
package models.Activity

data class Interviewer(
    val id: Int,
    val image: String,
    val name: String
)
