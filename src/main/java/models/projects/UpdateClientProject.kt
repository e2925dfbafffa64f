/*
 * Holds a project's editable fields plus serviceTypeId and idenediKey, with every string non-null
 * and defaulting to empty.
 */
package models.projects

data class UpdateClientProject(
    var serviceType: String = "",
    var idenediKey: String = "",
    var endDate: String = "",
    var teamId: Int = 0,
    var serviceTypeId: Int = 0,
    var id: Int = 0,
    var title: String = "",
    var startDate: String = "",
    var description: String = ""
)
