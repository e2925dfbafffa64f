package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One task of the tasks list (TasksResponse.tasks), as the server sends it.
 */
@Parcelize
data class TaskX(
    val taskId: Int? = null,
    val description: String? = null,
    val dueDate: String? = null,
    val createdOn: String? = null,
    val priority: Int? = null,
    val taskPriority: String? = null,
    val status: Int? = null,
    val taskStatus: String? = null,
    val ownerId: Int? = null,
    val ownerName: String? = null,
    val assignedBy: String? = null,
    val candidateName: String? = null,
    val company: String? = null,
    val vacancyId: Int? = null,
    val vacancyName: String? = null,
    val potentialCandidateId: Int? = null
) : Parcelable
