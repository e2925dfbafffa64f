package ui.Fragments.resume.models

/**
 * A position (job title) the position search finds.
 */
data class Position(
    val id: Int = 0,
    val name: String = ""
)
