package ui.Fragments.Vacancies.filters

/**
 * The candidate lists a filter applies to (the FILTER_BY values of the candidates screens).
 */
enum class CandidateType(val value: Int) {
    CANDIDATE(1),
    SUGGESTED(2),
    POTINTAIL(3),
    ALL(4)
}
