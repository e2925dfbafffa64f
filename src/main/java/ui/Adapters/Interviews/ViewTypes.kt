package ui.Adapters.Interviews

/**
 * The row types of the interview sets list.
 */
enum class ViewTypes(val value: Int) {
    QUESTION_VIEW(0),
    RATING_VIEW(1),
    FACT_VIEW(2)
}
