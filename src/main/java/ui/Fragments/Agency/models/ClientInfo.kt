/*
 * Pairs a client's integer team id with a status string.
 */
package ui.Fragments.Agency.models

data class ClientInfo(
    var teamId: Int,
    var status: String
)
