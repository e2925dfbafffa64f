/*
 * Gson fills these nullable fields from the listed JSON keys, and any absent key leaves its field
 * null.
 */
package models.VacanciesModels

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("symbole") val symbole: String? = null,
    @SerializedName("code") val code: String? = null,
)
