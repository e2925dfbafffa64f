package ui.Fragments.resume.models

/**
 * An organization the organization search finds.
 */
data class Organization(
    val id: Int = 0,
    val name: String = ""
)
