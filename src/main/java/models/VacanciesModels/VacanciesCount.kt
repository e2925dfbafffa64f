/*
 * Holds three optional vacancy and candidate totals, each null unless set.
 */
package models.VacanciesModels

data class VacanciesCount(
    val publicVacancyCount: Int? = null,
    val myCandidateCount: Int? = null,
    val myVacanciesCount: Int? = null

)
