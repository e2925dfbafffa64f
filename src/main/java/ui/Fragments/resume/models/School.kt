package ui.Fragments.resume.models

/**
 * A school the school search finds.
 */
data class School(
    val schoolId: Int = 0,
    val schoolName: String = ""
)
