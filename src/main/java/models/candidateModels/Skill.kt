package models.candidateModels

/**
 * A skill typed in on the resume builder.
 */
data class Skill(
    var id: Int? = null,
    var name: String = ""
)
