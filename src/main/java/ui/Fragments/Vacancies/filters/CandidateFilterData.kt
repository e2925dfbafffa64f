/*
 * Extends the vacancies filter with candidate-specific picks: date filters each paired with its
 * own expression, the referring, creating and moving users, and id lists for close-at stages,
 * vacancy stages and candidate statuses. Each id list becomes a request value only through
 * commaList, so an untouched list yields null rather than an empty string.
 */
package ui.Fragments.Vacancies.filters

import models.Recruiter
import ui.Fragments.Vacancies.VacancyFilterData

/**
 * The candidates filter chosen in AppliedCandidateFilterFragment. Dates are ISO strings, each with
 * its comparison expression; the get...Ids functions give the comma lists the requests send.
 */
class CandidateFilterData : VacancyFilterData() {
    var candidateType: Int = 0
    var sourcedDate: String? = null
    var sourcedExpression: String? = null
    var lastMoveDate: String? = null
    var lastMoveExpression: String? = null
    var lastContacted: String? = null
    var lastContactedExpression: String? = null
    var refferdBy: ArrayList<Recruiter>? = null
    var createdById: Int? = null
    var createdByName: String? = null
    var movedById: Int? = null
    var movedByName: String? = null
    var closeAt: ArrayList<Int> = ArrayList()
    var vacancyStages: ArrayList<Int> = ArrayList()
    var vacancyStagesNames: ArrayList<String> = ArrayList()
    var candidateStatus: ArrayList<Int> = ArrayList()
    var candidateStatusNames: ArrayList<String> = ArrayList()
    var myCandidatestatus: ArrayList<Int> = ArrayList()

    fun getVacancyStagesIds(): String? = commaList(vacancyStages)

    fun getCandidateStatusIds(): String? = commaList(candidateStatus)

    fun getCloseAtString(): String? = commaList(closeAt)

    /**
     * Example: [3, 7, 12] gives "3,7,12"; [5] gives "5" with no comma; an empty list gives null,
     * never "".
     */
    private fun commaList(values: List<Int>): String? =
        if (values.isEmpty()) null else values.joinToString(",")
}
