/*
 * Holds one vacancy message template as read by Gson: each field is bound to the JSON key named in
 * its annotation and stays null when that key is absent.
 */
package models.VacanciesModels

import com.google.gson.annotations.SerializedName

data class VacancyTemplate(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("candidateEmail")
	val candidateEmail: Any? = null,

	@field:SerializedName("body")
	val body: String? = null,

	@field:SerializedName("isVacancyLink")
	val isVacancyLink: Boolean? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("vacancyLink")
	val vacancyLink: String? = null
)
