package ui.Fragments.Vacancies

import java.io.Serializable

/**
 * The vacancies list filter chosen in VacancyFilterFragment: the statuses ticked, their comma
 * list (status) and the entity type (tab) it was chosen for.
 */
open class VacancyFilterData : Serializable {
    @get:JvmName("isApplied")
    var applied: Boolean = false
    var appliedCount: Int = 0
    var entityType: String = ""
    var selectedStatuses: ArrayList<Int> = ArrayList()
    var status: String = ""
    var ownerId: Int = 0
    var selectedDate: String? = null
    var expression: String? = null
    @get:JvmName("isFlagged")
    var flagged: Boolean = false
}
