package ui.Fragments.Interviews

/**
 * Which user a users selection picks for the candidate filter.
 */
enum class UserType(val type: Int?) {
    REFFERED_BY(1),
    CREATED_BY(2),
    MOVED_BY(3)
}
