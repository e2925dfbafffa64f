/*
 * Holds one selectable profile entry: its name, description, icon id and selection flag.
 */
package ui.Fragments.Agency

data class AgencyProfile(
    var profileName: String,
    var profileDesc: String,
    var icon: Int,
    var isSelected: Boolean = false)
