/*
 * Holds one stage's current and earlier names with who changed them and when; the five annotated
 * fields map to JSON keys of the same names, and every field has a default, either null or false.
 */
package models

import com.google.gson.annotations.SerializedName

data class StageEditHistory(@SerializedName("stageId") val stageId: Int? = null,
                            @SerializedName("stageName") var stageName: String? = null,
                            @SerializedName("previouslyStageName") val previouslyStageName: String? = null,
                            @SerializedName("lastUpdateBy") val lastUpdateBy: String? = null,
                            @SerializedName("updateOn") val updateOn: String? = null,
                            var createdOn: String? = null,
                            var createdBy: String? = null,
                            var icon: String? = null,
                            var isLocked: Boolean = false

)
