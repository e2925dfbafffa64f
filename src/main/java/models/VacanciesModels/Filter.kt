/*
 * Pairs an optional search filter type with its list of FilterItem choices, read through Gson.
 */
package models.VacanciesModels

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("searchFilterType") val searchFilterType: Int? = null,
    @SerializedName("items") val items : ArrayList<FilterItem>,
)
