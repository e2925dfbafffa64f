package ui.Fragments.Agency

/**
 * Agency statuses as the server sends them.
 */
enum class AgencyStatus(val status: String) {
    ACTIVE("Active")
}
