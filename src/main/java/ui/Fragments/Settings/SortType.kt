package ui.Fragments.Settings

/**
 * The sorts of the organisation users list, as sent to the server.
 */
enum class SortType(val value: String) {
    NAME("Name"),
    ROLE("Role"),
    STATUS("Status")
}
