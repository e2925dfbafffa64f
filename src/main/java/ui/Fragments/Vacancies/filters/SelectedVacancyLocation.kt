package ui.Fragments.Vacancies.filters

import java.io.Serializable

/**
 * A country picked in the public vacancies filter.
 */
data class SelectedVacancyLocation(
    val locationId: Int,
    val locationName: String?,
    var isSelected: Boolean = false
) : Serializable
