/*
 * Carries evaluation and activity counts from JSON, each null when its key is absent.
 */
package models.VacanciesModels

import com.google.gson.annotations.SerializedName

data class ResumeCount(
    @SerializedName("evaluationCount") val evaluationCount: Int? = null,
    @SerializedName("activityCount") val activityCount: Int? = null,
)
