/*
 * Holds a named specialty with its id and flags saying whether it can be edited or deleted.
 */
package models.client

data class AreasOfSpecialty(
    val canDelete: Boolean,
    val canEdit: Boolean,
    val id: Int,
    val name: String
)
