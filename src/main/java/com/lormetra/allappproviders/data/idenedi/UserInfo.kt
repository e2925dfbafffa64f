package com.lormetra.allappproviders.data.idenedi

import kotlinx.serialization.Serializable

/**
 * Where a signed-in PlanneXe user's project calls go, kept with the user.
 */
@Serializable
class UserInfo {
    var project_base_url: String? = null
    var themeId: Int? = null
}
