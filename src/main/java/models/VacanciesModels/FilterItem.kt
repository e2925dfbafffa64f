/*
 * Holds one filter choice as Gson reads it: optional id, text and result count.
 */
package models.VacanciesModels

import com.google.gson.annotations.SerializedName

data class FilterItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("resultCount") val resultCount: Int? = null,
)
