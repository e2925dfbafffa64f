/*
 * Holds a nullable user id and role id, both reassignable after construction.
 */
package ui.Fragments.Settings

class LinkUserModel(
    userId: Int?,
    userRole: Int?
) {
    var userId = userId
    var roleId = userRole
}
