/*
 * Holds the public vacancies filter's picks. Id lists, experience values and locations become
 * request values through commaList or locationListToComma, while the published date, display id
 * and salary bounds are kept as single nullable values.
 */
package ui.Fragments.Vacancies.filters

import extentions.locationListToComma
import java.io.Serializable

/**
 * The public vacancies filter (PublicVacancyFilterFragment). The get...Ids functions give the
 * comma lists the vacancies request sends, or null when nothing is picked.
 */
class VacancyPublicFilter : Serializable {
    @get:JvmName("isApplied")
    var applied: Boolean = false
    var appliedCount: Int = 0
    var vacancyType: String? = null
    var selectedContractTypeIds: ArrayList<Int> = ArrayList()
    var selectedWorkTimeIds: ArrayList<Int> = ArrayList()
    var selectedPresenceIds: ArrayList<Int> = ArrayList()
    var selectedExperienceIds: ArrayList<Int> = ArrayList()
    var selectedExperienceValues: ArrayList<String> = ArrayList()
    var selectedLocations: ArrayList<SelectedVacancyLocation> = ArrayList()
    var publishedExpression: String? = null
    var publishedOn: String? = null
    var displayId: Int? = null
    var minimumSalary: Int? = null
    var maximumSalary: Int? = null

    fun getContractIds(): String? = commaList(selectedContractTypeIds)

    fun getWorkTimeIds(): String? = commaList(selectedWorkTimeIds)

    fun getPresenceIds(): String? = commaList(selectedPresenceIds)

    /**
     * Experience is sent by its values, not by selectedExperienceIds; two picked values come out
     * joined by one comma.
     */
    fun getExperinceIds(): String? = commaList(selectedExperienceValues)

    fun getCountriesIds(): String? = selectedLocations.locationListToComma()

    /**
     * Takes List<Any>, so Int ids and String values share one helper; joinToString uses each
     * item's toString, and an empty list gives null.
     */
    private fun commaList(values: List<Any>): String? =
        if (values.isEmpty()) null else values.joinToString(",")
}
