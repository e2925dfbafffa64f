/*
 * Request body for one page of an organization's opportunities; every field is optional.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class AccountOppPOST {
    var pageNo: Int? = null
    var pageSize: Int? = null
    var organizationId: String? = null
}
