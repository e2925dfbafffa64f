package ui.Adapters.Interviews

/**
 * The group types of candidate interview sets.
 */
enum class SetsGroups(val type: String) {
    RATING("Rating"),
    FACTS("Facts"),
    QUESTION("Question")
}
