/*
 * Holds one user entry: ids, role, status, organization, name, email, picture, permission and the
 * isChecked and allowMultipleSelect flags.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_UsersListDAO: Serializable {
    /**
     * Internal fields are visible only within this module; numeric ids default to 0 rather than
     * null.
     */
    internal var status: Int = 0
    internal var role: Int = 0
    internal var organizationId: Int = 0
    internal var id: Int = 0
    internal var delegatedToUserId: Int = 0
    internal var isApplicant: Boolean = false
    internal var organizationName: String = ""
    internal var fullName: String = ""
    internal var pictureUrl: String = ""
    internal var email: String = ""
    internal var isJobRole: Boolean=false
    internal var isChecked: Boolean=false
    internal var permission: String?=null
    internal var idendiId: String?=null
    internal var allowMultipleSelect: Boolean=false
}
