/*
 * Maps a job application record from JSON through Gson, with each field bound to the JSON key
 * given in its annotation.
 */
package models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it, and
 * keys absent from the JSON keep these defaults.
 */
data class JobApplication(
    @SerializedName("jobApplicationId")
    val jobApplicationId: Int= 0,
    @SerializedName("vacancyId")
    val vacancyId: Int= 0,
    @SerializedName("vacancyName")
    val vacancyName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("stage")
    val stage: String? = null,
    @SerializedName("stageId")
    val stageId: Int? = null,
    @SerializedName("potentialCandidateId")
    val potentialCandidateId: Int? = null,
    @SerializedName("potentialCandidateName")
    val potentialCandidateName: Any? = null,
    @SerializedName("recruiterName")
    val recruiterName: String? = null,
    @SerializedName("group")
    val group: Any? = null
)
