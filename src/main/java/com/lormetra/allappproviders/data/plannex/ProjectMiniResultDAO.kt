/*
 * One listed project: its numeric id and title, both optional.
 */
package com.lormetra.allappproviders.data.plannex

import kotlinx.serialization.Serializable

@Serializable
class ProjectMiniResultDAO {
    var projectId: Int? = null
    var title: String? = null
}
