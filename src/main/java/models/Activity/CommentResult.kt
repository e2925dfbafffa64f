/*
 * Holds one comment tied to a job application, with its author, stage, score, attached files and
 * delete or edit permissions; several fields typed Any accept values of any type.
 */
package models.Activity

import models.Attachement

/**
 * Only createdByName is mutable and nullable, and it defaults to an empty string when the
 * constructor omits it.
 */
data class CommentResult(
    val audioSource: Any,
    val canBeDeleted: Boolean,
    val canBeEdit: Boolean,
    val commentType: Any,
    val commentatorRole: Any,
    var createdByName: String? = "",
    val createdByPictureUrl: Any,
    val createdOn: String,
    val files: ArrayList<Attachement>,
    val id: Int,
    val idenediKey: Any,
    val isDeleted: Boolean,
    val isPublic: Boolean,
    val jobApplicationId: Int,
    val jobApplicationStage: String,
    val jobApplicationStageId: Int,
    val potentialCandidateId: Int,
    val recruiterId: Any,
    val score: Float,
    val text: String,
    val vacancyId: Int,
    val vacancyName: Any
)
