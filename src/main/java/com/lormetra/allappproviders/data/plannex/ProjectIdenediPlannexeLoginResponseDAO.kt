/*
 * Answer of a PlanneXe sign-in, with the signed-in user under result.
 */
package com.lormetra.allappproviders.data.plannex

import com.lormetra.allappproviders.data.idenedi.PlanneXeUserDAO
import kotlinx.serialization.Serializable

@Serializable
class ProjectIdenediPlannexeLoginResponseDAO {
    var result: PlanneXeUserDAO? = null
}
