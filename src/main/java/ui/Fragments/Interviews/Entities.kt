package ui.Fragments.Interviews

/**
 * The kinds of interview set items, as the server names them.
 */
enum class Entities(val entity: String) {
    RATING("Rating"),
    FACTS("Facts"),
    QUESTION("Question")
}
