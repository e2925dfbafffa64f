/*
 * Lists six profile kinds; declaration order sets each constant's ordinal, from AGENCY at 0 to
 * APPLY_VACANCY at 5.
 */
package ui.Fragments.Agency.models

enum class ProfileTypes{
    AGENCY,
    CLIENT,
    JOB_SEEKER,
    RECRUITER,
    HIGHER,
    APPLY_VACANCY
}
