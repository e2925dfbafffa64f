/*
 * Holds one skill entry with a verified flag and count; skillId is typed Any.
 */
package models.ResumeDetails

data class Skill(
    val id: Int,
    val indicativeCount: Int,
    val isVerified: Boolean,
    val name: String,
    val skillId: Any
)
