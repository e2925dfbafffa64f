/*
 * Groups four non-null counts for stages, resumes, users and teams.
 */
package models

data class SettingsCount(
    val stages: Int,
    val resume: Int,
    val users: Int,
    val teams: Int
)
