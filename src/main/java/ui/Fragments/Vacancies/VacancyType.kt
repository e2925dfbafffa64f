package ui.Fragments.Vacancies

/**
 * The "EntityType" of a vacancies list.
 */
enum class VacancyType(val value: String) {
    OPEN("Vacancies"),
    MY_VACANCIES("MyVacancies")
}
