/*
 * Holds one task record as an immutable value whose equality, hash code, copy and string form are
 * built from all twenty-nine constructor properties.
 */
package models.Activity

/**
 * Properties typed Any accept any non-null value, so readers must check or cast before use, and
 * because no property is nullable every argument must be supplied at construction.
 */
data class TaskResult(
    val assignedBy: Any,
    val canDelete: Boolean,
    val canEdit: Boolean,
    val candidateName: Any,
    val company: Any,
    val companyId: Int,
    val companyProfile: Any,
    val createdBy: String,
    val createdOn: String,
    val description: String,
    val dueDate: String,
    val image: Any,
    val jobApplicationId: Int,
    val ownerId: Int,
    val ownerName: String,
    val position: Any,
    val potentialCandidateId: Int,
    val priority: Int,
    val recruiterName: Any,
    val recruiterPosition: Any,
    val recruiterPositionId: Int,
    val status: Int,
    val taskId: Int,
    val taskPriority: String,
    val taskStatus: String,
    val vacancyId: Int,
    val vacancyName: Any,
    val vacancySetIds: Any,
    val vacancySets: Any
)
