package com.lormetra.allappproviders.data.idenedi

import kotlinx.serialization.Serializable

/**
 * A PlanneXe user as its sign-in answers, with the token its later calls send.
 */
@Serializable
class PlanneXeUserDAO {
    var id: Int? = null
    var access_token: String? = null
    var idenedi: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var organizationId: Int? = null
    var langugeCode: String? = null
    var projectInfo: UserInfo? = null
}
